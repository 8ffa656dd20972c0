/*
 * Declares the bridge from Java to a native audio and video playback library. Every method here is
 * a static native method, apart from the two static dispatchers near the end. The proxy classes in
 * this package hold a native address in a long and pass it here along with the proxy itself.
 * Methods named new_ return a fresh address and those named delete_ release one, while methods
 * ending in _get fetch constant values from native code. Native code calls back into Java through
 * the two dispatchers, and the static initializer must finish before any other call can work.
 */
package model.playernative.gotcha;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * All members are static and the class keeps no Java state, so every object it touches lives in
 * native memory and is known to Java only by its address. A proxy object only stands for native
 * memory and does not hold it, so whatever owns that memory decides when the address stops being
 * valid.
 */
public class GotchaJNI {
  
  static {
        // Runs once, when the class is first initialized. swig_module_init is itself native, so
        // the native library must already be loaded by then. If it is not, the
        // UnsatisfiedLinkError it throws is an Error, so Java passes it on unwrapped and marks the
        // class unusable. Every later use of the class then fails with NoClassDefFoundError rather
        // than repeating the link error.
        swig_module_init();
    }
	
  /**
   * Each _get method in this run returns the native value of a named constant at call time. The
   * numbers live only in native code, so Java code should compare against the results of these
   * calls and not against literals that could drift from the native definitions.
   */
  public final static native int AUTODETECT_get();
  public final static native int DIRECTX_get();
  public final static native int WINMM_get();
  public final static native int WASAPI_get();
  public final static native int ASIO_get();
  public final static native int OSS_get();
  public final static native int ALSA_get();
  public final static native int ESD_get();
  public final static native int PULSEAUDIO_get();
  public final static native int COREAUDIO_get();
  public final static native int SOUNDSYSTEM_FORCEINT_get();
  /**
   * The feature constants also come from native code. GSystem_isfa takes an int and returns a
   * boolean, but nothing in this class ties it to these values, so check how callers pass them
   * before relying on any pairing.
   */
  public final static native int FEATUREAVAILABLE_LOOPS_get();
  public final static native int FEATUREAVAILABLE_EFFECTS_get();
  public final static native int FEATUREAVAILABLE_NORMALIZE_BPM_CALC_get();
  public final static native int FEATUREAVAILABLE_MIDI_LIGHT_KEY_MAPPING_get();
  public final static native int FEATUREAVAILABLE_TOV_get();
  public final static native int FEATUREAVAILABLE_FREE_SPLASH_DEACTIVATE_get();
  public final static native int FEATUREAVAILABLE_XFADE_BUTTONS_get();
  public final static native int FEATUREAVAILABLE_MASTER_SECTION_get();
  public final static native int FEATUREAVAILABLE_BASIC_EDITION_get();
  public final static native int FEATUREAVAILABLE_PRODEMO1_get();
  public final static native int FEATUREAVAILABLE_PRODEMO2_get();
  public final static native int FEATUREAVAILABLE_PITCH_get();
  public final static native int FEATUREAVAILABLE_ASIO_get();
  public final static native int FEATUREAVAILABLE_SAMPLER_get();
  public final static native int FEATUREAVAILABLE_BPM_SILENCE_CALC_get();
  public final static native int FEATUREAVAILABLE_UMX_EXCHANGE_get();
  public final static native int FEATUREAVAILABLE_VIDEO_get();
  public final static native int FEATUREAVAILABLE_KARAOKE_get();
  public final static native int FEATUREAVAILABLE_JUKEBOX_get();
  public final static native int FEATUREAVAILABLE_BLACKLIST_get();
  public final static native int FEATUREAVAILABLE_PRIVATE_CLOUD_SERVER_get();
  public final static native int FEATUREAVAILABLE_PRIVATE_CLOUD_CLIENT_get();
  public final static native int FEATUREAVAILABLE_MUSIC_ENCRYPTION_get();
  public final static native int FEATUREAVAILABLE_AUTOMATIC_LIBRARY_UPDATE_get();
  public final static native int FEATUREAVAILABLE_RIGHTS_MANAGEMENT_get();
  public final static native int FEATUREAVAILABLE_VIDEO_SAMPLER_get();
  public final static native int FEATUREAVAILABLE_FOUR_PLAYER_get();
  public final static native int FEATUREAVAILABLE_MIXWAVEFORM_get();
  public final static native int FEATUREAVAILABLE_FORCEINT_get();
  /**
   * Three named unit constants and a FORCEINT value. Several getLength and getPosition methods
   * below take an extra int, and these values are read the same way as the others, through native
   * calls.
   */
  public final static native int MICROSECONDS_get();
  public final static native int MILLISECONDS_get();
  public final static native int SAMPLES_get();
  public final static native int GRANULARITY_FORCEINT_get();
  /**
   * Field accessors follow one pattern. The long is the native address of the struct, and the
   * second argument is the Java proxy for that same struct. Passing the proxy keeps it reachable
   * for the whole native call, so it cannot be collected in the middle of the call while the
   * address is being used.
   */
  public final static native void GVideoFrame_width_set(long jarg1, GVideoFrame jarg1_, int jarg2);
  public final static native int GVideoFrame_width_get(long jarg1, GVideoFrame jarg1_);
  public final static native void GVideoFrame_height_set(long jarg1, GVideoFrame jarg1_, int jarg2);
  public final static native int GVideoFrame_height_get(long jarg1, GVideoFrame jarg1_);
  public final static native void GVideoFrame_newimage_set(long jarg1, GVideoFrame jarg1_, boolean jarg2);
  public final static native boolean GVideoFrame_newimage_get(long jarg1, GVideoFrame jarg1_);
  /**
   * imageNr crosses as a Java long in both directions, so values read here can be wider than the
   * int fields of the same struct.
   */
  public final static native void GVideoFrame_imageNr_set(long jarg1, GVideoFrame jarg1_, long jarg2);
  public final static native long GVideoFrame_imageNr_get(long jarg1, GVideoFrame jarg1_);
  /**
   * Allocates a new native GVideoFrame and returns its address. The caller owns that memory until
   * delete_GVideoFrame is called with the same address.
   */
  public final static native long new_GVideoFrame();
  /**
   * Frees the struct at the given address. The address must not be used again afterward, and
   * passing the same address twice frees it twice.
   */
  public final static native void delete_GVideoFrame(long jarg1);
  /**
   * Releases the native half of a progress object. Because this type is a director, its native
   * half also refers back to a Java object, so its lifetime concerns both sides.
   */
  public final static native void delete_GProgressInterface(long jarg1);
  /**
   * This normal entry is virtual on the native side, so for a director-connected object it can
   * come back into Java through SwigDirector_GProgressInterface_setValue and reach a Java
   * override.
   */
  public final static native void GProgressInterface_setValue(long jarg1, GProgressInterface jarg1_, int jarg2);
  /**
   * This variant calls the native base implementation directly and skips the virtual dispatch. A
   * Java override that wants the base behavior must call this one, because calling the normal
   * entry from inside the override would loop back into Java indefinitely.
   */
  public final static native void GProgressInterface_setValueSwigExplicitGProgressInterface(long jarg1, GProgressInterface jarg1_, int jarg2);
  /**
   * Creates the native half of a progress object. The object cannot call back into Java until
   * GProgressInterface_director_connect links it to its Java counterpart.
   */
  public final static native long new_GProgressInterface();
  /**
   * Links a Java GProgressInterface to the native object at cptr, so that native calls to setValue
   * reach the Java object. The two booleans are passed through to native code and set how the link
   * treats ownership of that object.
   */
  public final static native void GProgressInterface_director_connect(GProgressInterface obj, long cptr, boolean mem_ownField, boolean weak_ownField);
  /**
   * Switches ownership of the native object at cptr, with take_or_release choosing the direction.
   * This must be called on an object that is already connected, because it acts on the link made
   * by director_connect.
   */
  public final static native void GProgressInterface_change_ownership(GProgressInterface obj, long cptr, boolean take_or_release);
  /**
   * Result-code constants, fetched from native code like the other _get methods. The shown
   * GException methods read their codes back as plain ints through getResult and getResultInt,
   * which can then be compared with these values.
   */
  public final static native int OK_get();
  public final static native int DUMMY_get();
  public final static native int NOINIT_get();
  public final static native int NOPLAYER_get();
  public final static native int WRONGFILENAME_get();
  public final static native int FAIL_INVALID_PARAM_get();
  public final static native int INTERNAL_ERROR_get();
  public final static native int RECORDER_get();
  public final static native int FRAMESEARCHING_get();
  public final static native int NOCHANNELAVAIL_get();
  public final static native int WRONGLICENSE_get();
  public final static native int HACKERATTACK_get();
  public final static native int PUIDINVALID_get();
  public final static native int NOVALIDEQOBJECT_get();
  public final static native int NOTENOUGHMEMORY_get();
  public final static native int WRONGFMODVERSION_get();
  public final static native int UMREMIX_PLUGIN_NOT_FOUND_get();
  public final static native int UNSUPPORTED_FILE_FORMAT_get();
  public final static native int UMTIMESTRECH_PLUGIN_NOT_FOUND_get();
  public final static native int UMREMIX_PLUGIN_WRONG_VERSION_get();
  public final static native int UMTIMESTRECH_PLUGIN_WRONG_VERSION_get();
  public final static native int NOCDFOUND_get();
  public final static native int WRONG_BUFFER_SIZES_get();
  public final static native int BPMINVALID_get();
  public final static native int NOTENOUGHSAMPLERSLOTS_get();
  public final static native int NOSUCHSAMPLESLOT_get();
  public final static native int NOT_IMPLEMENTED_get();
  public final static native int NOREADERATTACHED_get();
  public final static native int POSSIBLE_DROPOUT_get();
  public final static native int NULLPOINTER_get();
  public final static native int CANTOPENFILE_get();
  public final static native int NOSUCHSYSTEM_get();
  public final static native int ACCELERATION_DISABLED_get();
  public final static native int QUICKTIME_MISSING_get();
  public final static native int WRONG_QUICKTIME_get();
  public final static native int QTIMAGEBUFFER_MISSING_get();
  public final static native int QTIMAGEBUFFER_SIZE_get();
  public final static native int WAVEACCESSDEACTIVATED_get();
  public final static native int VERSION_NOT_VALID_OLD_LICENSE_get();
  public final static native int FILENOTOPEN_get();
  public final static native int NOT_SUPPORTED_get();
  public final static native int NO_NEWIMAGE_get();
  /**
   * Virtual entry for a listener's change event. For a connected listener it may be sent back to a
   * Java override through SwigDirector_GValueChangedListener_onChangedEvent.
   */
  public final static native void GValueChangedListener_onChangedEvent(long jarg1, GValueChangedListener jarg1_);
  /**
   * Direct call to the base implementation. Use it from inside a Java override of onChangedEvent
   * so the call does not come back into the same override.
   */
  public final static native void GValueChangedListener_onChangedEventSwigExplicitGValueChangedListener(long jarg1, GValueChangedListener jarg1_);
  public final static native void delete_GValueChangedListener(long jarg1);
  public final static native long new_GValueChangedListener();
  /**
   * Links a Java GValueChangedListener to its native half in the same way as the progress
   * interface. Until this is done, native events do not reach the Java subclass.
   */
  public final static native void GValueChangedListener_director_connect(GValueChangedListener obj, long cptr, boolean mem_ownField, boolean weak_ownField);
  public final static native void GValueChangedListener_change_ownership(GValueChangedListener obj, long cptr, boolean take_or_release);
  /**
   * Listener registration passes the listener by native address, alongside its proxy. The proxy
   * stays reachable only during this call, so Java code must keep its own reference for as long as
   * the listener is registered. Removal uses the same pair of arguments.
   */
  public final static native void GValue_addListener(long jarg1, GValue jarg1_, long jarg2, GValueChangedListener jarg2_);
  public final static native void GValue_removeListener(long jarg1, GValue jarg1_, long jarg2, GValueChangedListener jarg2_);
  /**
   * Triggers the value's change notification on the native side. Any Java listeners are reached
   * only through their director links, so a listener that was never connected cannot run Java code
   * from here.
   */
  public final static native void GValue_fireChanged(long jarg1, GValue jarg1_);
  /**
   * Returns an address, not a Java collection. The proxy built from it reads native storage, so
   * its contents can change as listeners are added or removed.
   */
  public final static native long GValue_getListeners(long jarg1, GValue jarg1_);
  public final static native void delete_GValue(long jarg1);
  public final static native long new_GValue();
  /**
   * GBoolValue and GIntValue each have set, get and delete entries. Their upcast methods near the
   * end turn their addresses into GValue addresses, so the listener methods above can be used with
   * them.
   */
  public final static native void GBoolValue_set(long jarg1, GBoolValue jarg1_, boolean jarg2);
  public final static native boolean GBoolValue_get(long jarg1, GBoolValue jarg1_);
  public final static native void delete_GBoolValue(long jarg1);
  public final static native void GIntValue_set(long jarg1, GIntValue jarg1_, int jarg2);
  public final static native int GIntValue_get(long jarg1, GIntValue jarg1_);
  public final static native void delete_GIntValue(long jarg1);
  /**
   * Builds a native exception object from an int code. Most natives from GFile onward declare
   * GException, so native code can throw it and callers must handle it as a checked exception.
   */
  public final static native long new_GException(int jarg1);
  public final static native void delete_GException(long jarg1);
  /**
   * Returns the native message as a Java String. Calling it after delete_GException uses a freed
   * address.
   */
  public final static native String GException_what(long jarg1, GException jarg1_);
  public final static native int GException_getResult(long jarg1, GException jarg1_);
  public final static native int GException_getResultInt(long jarg1, GException jarg1_);
  /**
   * Constants for analyzer options, read from native code like the rest.
   */
  public final static native int GAOPTIONS_WAVEDATA_get();
  public final static native int GAOPTIONS_SILENCE_get();
  public final static native int GAOPTIONS_REPLAYGAIN_get();
  public final static native int GAOPTIONS_BEATTRACK_get();
  public final static native int GAOPTIONS_BEATCALCULATION_get();
  public final static native int GAOPTIONS_FILTEREDWAVEDATA_get();
  public final static native int GAOPTIONS_FORCEINT_get();
  /**
   * Creates analyzer options from a single int. Every field after that can be changed through the
   * accessor pairs below before the options are passed to GFile_analyzeData.
   */
  public final static native long new_GAnalyzerOptions(int jarg1);
  /**
   * The PCM position fields cross as Java long in both getter and setter, so any value a caller
   * writes is stored in native code as is.
   */
  public final static native void GAnalyzerOptions_uiStartCalcPCMPosition_set(long jarg1, GAnalyzerOptions jarg1_, long jarg2);
  public final static native long GAnalyzerOptions_uiStartCalcPCMPosition_get(long jarg1, GAnalyzerOptions jarg1_);
  public final static native void GAnalyzerOptions_uiEndCalcPCMPosition_set(long jarg1, GAnalyzerOptions jarg1_, long jarg2);
  public final static native long GAnalyzerOptions_uiEndCalcPCMPosition_get(long jarg1, GAnalyzerOptions jarg1_);
  /**
   * fMsPerPixel crosses as double, while the other float-named fields below cross as Java float,
   * so values set through those are rounded to single precision.
   */
  public final static native void GAnalyzerOptions_fMsPerPixel_set(long jarg1, GAnalyzerOptions jarg1_, double jarg2);
  public final static native double GAnalyzerOptions_fMsPerPixel_get(long jarg1, GAnalyzerOptions jarg1_);
  public final static native void GAnalyzerOptions_fSilenceTargetDB_set(long jarg1, GAnalyzerOptions jarg1_, float jarg2);
  public final static native float GAnalyzerOptions_fSilenceTargetDB_get(long jarg1, GAnalyzerOptions jarg1_);
  public final static native void GAnalyzerOptions_uiBPMPrecision_set(long jarg1, GAnalyzerOptions jarg1_, long jarg2);
  public final static native long GAnalyzerOptions_uiBPMPrecision_get(long jarg1, GAnalyzerOptions jarg1_);
  public final static native void GAnalyzerOptions_fMinBPM_set(long jarg1, GAnalyzerOptions jarg1_, float jarg2);
  public final static native float GAnalyzerOptions_fMinBPM_get(long jarg1, GAnalyzerOptions jarg1_);
  public final static native void GAnalyzerOptions_fMaxBPM_set(long jarg1, GAnalyzerOptions jarg1_, float jarg2);
  public final static native float GAnalyzerOptions_fMaxBPM_get(long jarg1, GAnalyzerOptions jarg1_);
  public final static native void GAnalyzerOptions_bStraightCalculation_set(long jarg1, GAnalyzerOptions jarg1_, boolean jarg2);
  public final static native boolean GAnalyzerOptions_bStraightCalculation_get(long jarg1, GAnalyzerOptions jarg1_);
  /**
   * activeCalcOptions is stored as one int field on the native side. The setter writes it as
   * given, and the getter returns the stored int unchanged.
   */
  public final static native void GAnalyzerOptions_activeCalcOptions_set(long jarg1, GAnalyzerOptions jarg1_, int jarg2);
  public final static native int GAnalyzerOptions_activeCalcOptions_get(long jarg1, GAnalyzerOptions jarg1_);
  public final static native void delete_GAnalyzerOptions(long jarg1);
  /**
   * Creates an empty result struct. It is passed to GFile_analyzeData with the options and read
   * back through the accessor pairs below.
   */
  public final static native long new_GAnalyzerResult();
  public final static native void GAnalyzerResult_waveDataCalculated_set(long jarg1, GAnalyzerResult jarg1_, boolean jarg2);
  public final static native boolean GAnalyzerResult_waveDataCalculated_get(long jarg1, GAnalyzerResult jarg1_);
  /**
   * The target buffer crosses as a java.nio.ByteBuffer in both directions. Its size travels in a
   * separate long field, and that field is not derived from the buffer's own capacity here, so the
   * two have to be kept in step by the caller.
   */
  public final static native void GAnalyzerResult_targetBuffer_set(long jarg1, GAnalyzerResult jarg1_, ByteBuffer jarg2);
  public final static native ByteBuffer GAnalyzerResult_targetBuffer_get(long jarg1, GAnalyzerResult jarg1_);
  public final static native void GAnalyzerResult_targetBufferSize_set(long jarg1, GAnalyzerResult jarg1_, long jarg2);
  public final static native long GAnalyzerResult_targetBufferSize_get(long jarg1, GAnalyzerResult jarg1_);
  public final static native void GAnalyzerResult_silenceCalculated_set(long jarg1, GAnalyzerResult jarg1_, boolean jarg2);
  public final static native boolean GAnalyzerResult_silenceCalculated_get(long jarg1, GAnalyzerResult jarg1_);
  /**
   * The silence points sit next to the silenceCalculated flag, and the replay gain, beat tracker
   * and wave data values each have a matching Calculated flag too. Reading a value whose flag is
   * false returns whatever the field happens to hold.
   */
  public final static native void GAnalyzerResult_silenceStartPoint_set(long jarg1, GAnalyzerResult jarg1_, long jarg2);
  public final static native long GAnalyzerResult_silenceStartPoint_get(long jarg1, GAnalyzerResult jarg1_);
  public final static native void GAnalyzerResult_silenceEndPoint_set(long jarg1, GAnalyzerResult jarg1_, long jarg2);
  public final static native long GAnalyzerResult_silenceEndPoint_get(long jarg1, GAnalyzerResult jarg1_);
  public final static native void GAnalyzerResult_replayGainCalculated_set(long jarg1, GAnalyzerResult jarg1_, boolean jarg2);
  public final static native boolean GAnalyzerResult_replayGainCalculated_get(long jarg1, GAnalyzerResult jarg1_);
  public final static native void GAnalyzerResult_replayGain_set(long jarg1, GAnalyzerResult jarg1_, float jarg2);
  public final static native float GAnalyzerResult_replayGain_get(long jarg1, GAnalyzerResult jarg1_);
  public final static native void GAnalyzerResult_beatTrackerCalculated_set(long jarg1, GAnalyzerResult jarg1_, boolean jarg2);
  public final static native boolean GAnalyzerResult_beatTrackerCalculated_get(long jarg1, GAnalyzerResult jarg1_);
  /**
   * Assigns the beat event vector by passing its address and proxy. The getter below returns an
   * address, so the vector it yields reads native memory inside the result and is not a copy held
   * in Java.
   */
  public final static native void GAnalyzerResult_beatEvents_set(long jarg1, GAnalyzerResult jarg1_, long jarg2, GBeatEventVector jarg2_);
  public final static native long GAnalyzerResult_beatEvents_get(long jarg1, GAnalyzerResult jarg1_);
  public final static native void GAnalyzerResult_bpm_set(long jarg1, GAnalyzerResult jarg1_, float jarg2);
  public final static native float GAnalyzerResult_bpm_get(long jarg1, GAnalyzerResult jarg1_);
  public final static native void GAnalyzerResult_beatInterval_set(long jarg1, GAnalyzerResult jarg1_, double jarg2);
  public final static native double GAnalyzerResult_beatInterval_get(long jarg1, GAnalyzerResult jarg1_);
  public final static native void GAnalyzerResult_beatPhaseShift_set(long jarg1, GAnalyzerResult jarg1_, double jarg2);
  public final static native double GAnalyzerResult_beatPhaseShift_get(long jarg1, GAnalyzerResult jarg1_);
  /**
   * Frees the result struct. Any GBeatEventVector proxy built from beatEvents_get refers to memory
   * in this struct and must not be used afterward.
   */
  public final static native void delete_GAnalyzerResult(long jarg1);
  /**
   * The two constructors are distinguished by suffix. __SWIG_0 builds a default event, and
   * __SWIG_1 takes the address and proxy of an existing event to copy from.
   */
  public final static native long new_GBeatEvent__SWIG_0();
  public final static native long new_GBeatEvent__SWIG_1(long jarg1, GBeatEvent jarg1_);
  public final static native void delete_GBeatEvent(long jarg1);
  public final static native void GBeatEvent_keyDown_set(long jarg1, GBeatEvent jarg1_, double jarg2);
  public final static native double GBeatEvent_keyDown_get(long jarg1, GBeatEvent jarg1_);
  public final static native void GBeatEvent_scoreBeat_set(long jarg1, GBeatEvent jarg1_, double jarg2);
  public final static native double GBeatEvent_scoreBeat_get(long jarg1, GBeatEvent jarg1_);
  public final static native void GBeatEvent_salience_set(long jarg1, GBeatEvent jarg1_, double jarg2);
  public final static native double GBeatEvent_salience_get(long jarg1, GBeatEvent jarg1_);
  public final static native void GBeatEvent_isInterpolated_set(long jarg1, GBeatEvent jarg1_, boolean jarg2);
  public final static native boolean GBeatEvent_isInterpolated_get(long jarg1, GBeatEvent jarg1_);
  public final static native void GBeatEvent_phase_set(long jarg1, GBeatEvent jarg1_, double jarg2);
  public final static native double GBeatEvent_phase_get(long jarg1, GBeatEvent jarg1_);
  public final static native void GBeatEvent_magnitude_set(long jarg1, GBeatEvent jarg1_, double jarg2);
  public final static native double GBeatEvent_magnitude_get(long jarg1, GBeatEvent jarg1_);
  /**
   * Vector constructors use one scheme throughout this class. __SWIG_0 makes an empty vector,
   * __SWIG_1 takes one long count, and __SWIG_2 takes the address and proxy of another vector of
   * the same type to copy.
   */
  public final static native long new_ProxyCDDriveVector__SWIG_0();
  public final static native long new_ProxyCDDriveVector__SWIG_1(long jarg1);
  public final static native long new_ProxyCDDriveVector__SWIG_2(long jarg1, ProxyCDDriveVector jarg1_);
  /**
   * Capacity and reserve use Java long, while size and the index arguments use int. A vector that
   * holds more than Integer.MAX_VALUE elements therefore cannot report its size exactly through
   * this bridge.
   */
  public final static native long ProxyCDDriveVector_capacity(long jarg1, ProxyCDDriveVector jarg1_);
  public final static native void ProxyCDDriveVector_reserve(long jarg1, ProxyCDDriveVector jarg1_, long jarg2);
  public final static native boolean ProxyCDDriveVector_isEmpty(long jarg1, ProxyCDDriveVector jarg1_);
  public final static native void ProxyCDDriveVector_clear(long jarg1, ProxyCDDriveVector jarg1_);
  /**
   * Elements are passed by address with their proxy. What ends up stored depends on the native
   * element type, so check whether later changes to the original drive are visible through the
   * vector before relying on them.
   */
  public final static native void ProxyCDDriveVector_push_back(long jarg1, ProxyCDDriveVector jarg1_, long jarg2, GCDDrive jarg2_);
  /**
   * Returns the address of the element at the given int index. The proxy built from it is only as
   * valid as the vector that holds the element.
   */
  public final static native long ProxyCDDriveVector_get(long jarg1, ProxyCDDriveVector jarg1_, int jarg2);
  public final static native long ProxyCDDriveVector_set(long jarg1, ProxyCDDriveVector jarg1_, int jarg2, long jarg3, GCDDrive jarg3_);
  public final static native int ProxyCDDriveVector_size(long jarg1, ProxyCDDriveVector jarg1_);
  /**
   * Removes a range given as two int indexes. Any element addresses obtained earlier through get
   * may no longer point at the same elements afterward.
   */
  public final static native void ProxyCDDriveVector_removeRange(long jarg1, ProxyCDDriveVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_ProxyCDDriveVector(long jarg1);
  /**
   * Builds an image object around a caller-supplied ByteBuffer, a long length and two ints. The
   * buffer must stay alive and unchanged in size for as long as the native image may read from it.
   */
  public final static native long new_GVideoImage(ByteBuffer jarg1, long jarg2, int jarg3, int jarg4);
  public final static native String GVideoImage_getBuffer(long jarg1, GVideoImage jarg1_);
  public final static native long GVideoImage_getBufferLength(long jarg1, GVideoImage jarg1_);
  public final static native int GVideoImage_getWidth(long jarg1, GVideoImage jarg1_);
  public final static native int GVideoImage_getHeight(long jarg1, GVideoImage jarg1_);
  /**
   * The effective-size setters return an int, unlike the plain field setters above, which return
   * nothing. Callers can inspect that value instead of assuming the new size was accepted.
   */
  public final static native int GVideoImage_setEffectiveWidth(long jarg1, GVideoImage jarg1_, int jarg2);
  public final static native int GVideoImage_setEffectiveHeight(long jarg1, GVideoImage jarg1_, int jarg2);
  public final static native int GVideoImage_getEffectiveWidth(long jarg1, GVideoImage jarg1_);
  public final static native int GVideoImage_getEffectiveHeight(long jarg1, GVideoImage jarg1_);
  public final static native void delete_GVideoImage(long jarg1);
  /**
   * Opening a file object by path can fail on the native side and is reported as GException. A
   * failed constructor returns no address, so no proxy should be built after a throw.
   */
  public final static native long new_GFile(String jarg1) throws GException;
  public final static native String GFile_getPath(long jarg1, GFile jarg1_) throws GException;
  public final static native boolean GFile_isAvailable(long jarg1, GFile jarg1_) throws GException;
  public final static native boolean GFile_isSupported(long jarg1, GFile jarg1_) throws GException;
  /**
   * calcLength and getLength both take an extra int and return an int. Check what each one does
   * natively before treating them as the same call.
   */
  public final static native int GFile_calcLength(long jarg1, GFile jarg1_, int jarg2) throws GException;
  public final static native int GFile_getLength(long jarg1, GFile jarg1_, int jarg2) throws GException;
  public final static native float GFile_getBaseFrequency(long jarg1, GFile jarg1_) throws GException;
  /**
   * open and close return nothing and report failure only by throwing GException. A try-with-close
   * pattern must therefore expect close itself to throw.
   */
  public final static native void GFile_open(long jarg1, GFile jarg1_) throws GException;
  public final static native void GFile_close(long jarg1, GFile jarg1_) throws GException;
  /**
   * Runs analysis on this file. It takes a progress interface, an IntBuffer, options and a result,
   * each passed as an address with its proxy, plus a boolean flag. A director-connected progress
   * interface may receive setValue calls from native code while the analysis runs, so its Java
   * override can run on whatever thread native code uses. The result struct is passed by address,
   * and its Calculated flags can be read after the call.
   */
  public final static native void GFile_analyzeData(long jarg1, GFile jarg1_, long jarg2, GProgressInterface jarg2_, IntBuffer jarg3, long jarg4, GAnalyzerOptions jarg4_, long jarg5, GAnalyzerResult jarg5_, boolean jarg6) throws GException;
  public final static native void delete_GFile(long jarg1);
  /**
   * Looks up a drive by path string and returns its address. This and the constructor below can
   * both throw GException, so even building an empty drive list may fail.
   */
  public final static native long GCDDriveVector_getCDDriveByPath(long jarg1, GCDDriveVector jarg1_, String jarg2) throws GException;
  public final static native void delete_GCDDriveVector(long jarg1);
  public final static native long new_GCDDriveVector() throws GException;
  public final static native String GCDDrive_getName(long jarg1, GCDDrive jarg1_) throws GException;
  public final static native String GCDDrive_getPathName(long jarg1, GCDDrive jarg1_) throws GException;
  public final static native long GCDDrive_getTrackCount(long jarg1, GCDDrive jarg1_) throws GException;
  public final static native String GCDDrive_getDiscID(long jarg1, GCDDrive jarg1_) throws GException;
  public final static native String GCDDrive_getCDDBQuery(long jarg1, GCDDrive jarg1_) throws GException;
  public final static native void delete_GCDDrive(long jarg1);
  /**
   * A plain struct holding left and right float levels. GPlayer_getLevels returns the address of
   * one of these.
   */
  public final static native void GPlayerLevels_left_set(long jarg1, GPlayerLevels jarg1_, float jarg2);
  public final static native float GPlayerLevels_left_get(long jarg1, GPlayerLevels jarg1_);
  public final static native void GPlayerLevels_right_set(long jarg1, GPlayerLevels jarg1_, float jarg2);
  public final static native float GPlayerLevels_right_get(long jarg1, GPlayerLevels jarg1_);
  public final static native long new_GPlayerLevels();
  public final static native void delete_GPlayerLevels(long jarg1);
  /**
   * Player methods all take the player's address and proxy, and every one of them can throw
   * GException. Many also return an int, so both the thrown exception and the returned int have to
   * be checked.
   */
  public final static native String GPlayer_getName(long jarg1, GPlayer jarg1_) throws GException;
  public final static native int GPlayer_setName(long jarg1, GPlayer jarg1_, String jarg2) throws GException;
  public final static native int GPlayer_getId(long jarg1, GPlayer jarg1_) throws GException;
  public final static native boolean GPlayer_isPlaying(long jarg1, GPlayer jarg1_) throws GException;
  /**
   * Routes this player's main output to a soundcard channel. The channel is passed by address, so
   * that channel object must stay valid while the player uses it.
   */
  public final static native int GPlayer_setMainChannel(long jarg1, GPlayer jarg1_, long jarg2, GSoundcardChannel jarg2_) throws GException;
  public final static native int GPlayer_setMonitorChannel(long jarg1, GPlayer jarg1_, long jarg2, GSoundcardChannel jarg2_) throws GException;
  /**
   * Loads a file into the player and reports problems only through GException, since it returns
   * nothing. getFile later returns an address, so its proxy depends on the loaded GFile still
   * existing.
   */
  public final static native void GPlayer_load(long jarg1, GPlayer jarg1_, long jarg2, GFile jarg2_) throws GException;
  public final static native long GPlayer_getFile(long jarg1, GPlayer jarg1_) throws GException;
  public final static native int GPlayer_stop(long jarg1, GPlayer jarg1_) throws GException;
  public final static native int GPlayer_unload(long jarg1, GPlayer jarg1_) throws GException;
  /**
   * The boolean passed to play and the booleans of the other setters go straight to native code.
   * Their meaning has to come from the native library, not from this class.
   */
  public final static native int GPlayer_play(long jarg1, GPlayer jarg1_, boolean jarg2) throws GException;
  public final static native int GPlayer_setVolume(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  public final static native int GPlayer_setVolumeMonitor(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  public final static native float GPlayer_getVolume(long jarg1, GPlayer jarg1_) throws GException;
  public final static native float GPlayer_getVolumeMonitor(long jarg1, GPlayer jarg1_) throws GException;
  public final static native int GPlayer_setMute(long jarg1, GPlayer jarg1_, boolean jarg2) throws GException;
  public final static native int GPlayer_setMuteMonitor(long jarg1, GPlayer jarg1_, boolean jarg2) throws GException;
  public final static native int GPlayer_setEqHigh(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  public final static native int GPlayer_setEqMid(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  public final static native int GPlayer_setEqLow(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  public final static native int GPlayer_setEqBandWidth(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  /**
   * setPitch and setTimePitch return nothing and getPitch and getTimePitch return floats, while
   * most other player setters return an int.
   */
  public final static native void GPlayer_setPitch(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  public final static native float GPlayer_getPitch(long jarg1, GPlayer jarg1_) throws GException;
  public final static native void GPlayer_setTimePitch(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  public final static native float GPlayer_getTimePitch(long jarg1, GPlayer jarg1_) throws GException;
  public final static native int GPlayer_getLength(long jarg1, GPlayer jarg1_, int jarg2) throws GException;
  /**
   * Returns the address of a GPlayerLevels struct. Whether each call returns a new struct or the
   * same one can't be told from here, so check whether the returned address needs freeing.
   */
  public final static native long GPlayer_getLevels(long jarg1, GPlayer jarg1_) throws GException;
  /**
   * setPosition takes a long position, an int and a boolean, while getPosition takes an int and a
   * boolean and returns a long. Keep the same int argument on both calls so the two positions are
   * measured the same way.
   */
  public final static native int GPlayer_setPosition(long jarg1, GPlayer jarg1_, long jarg2, int jarg3, boolean jarg4) throws GException;
  public final static native long GPlayer_getPosition(long jarg1, GPlayer jarg1_, int jarg2, boolean jarg3) throws GException;
  public final static native int GPlayer_setGain(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  public final static native int GPlayer_setPan(long jarg1, GPlayer jarg1_, float jarg2) throws GException;
  public final static native int GPlayer_setLoop(long jarg1, GPlayer jarg1_, boolean jarg2, boolean jarg3) throws GException;
  public final static native int GPlayer_setLoopPoints(long jarg1, GPlayer jarg1_, int jarg2, int jarg3) throws GException;
  public final static native int GPlayer_addPlaybackSnippet(long jarg1, GPlayer jarg1_, long jarg2, long jarg3) throws GException;
  public final static native int GPlayer_setVirtualVelocity(long jarg1, GPlayer jarg1_, long jarg2, double jarg3) throws GException;
  public final static native int GPlayer_enableVirtualVinyl(long jarg1, GPlayer jarg1_, boolean jarg2) throws GException;
  public final static native int GPlayer_setVirtualVTMode(long jarg1, GPlayer jarg1_, double jarg2) throws GException;
  public final static native double GPlayer_getVirtualVTMode(long jarg1, GPlayer jarg1_) throws GException;
  /**
   * getSpectrum and getWaveData write into a caller-supplied FloatBuffer, with two ints passed
   * alongside it. The buffer has to be large enough for what native code writes, because nothing
   * on the Java side checks its size.
   */
  public final static native int GPlayer_getSpectrum(long jarg1, GPlayer jarg1_, FloatBuffer jarg2, int jarg3, int jarg4) throws GException;
  public final static native int GPlayer_getWaveData(long jarg1, GPlayer jarg1_, FloatBuffer jarg2, int jarg3, int jarg4) throws GException;
  public final static native int GPlayer_addImageBuffer(long jarg1, GPlayer jarg1_, int jarg2, long jarg3, long jarg4) throws GException;
  public final static native int GPlayer_getCurrentVideoFrame(long jarg1, GPlayer jarg1_, long jarg2, long jarg3, long jarg4, long jarg5) throws GException;
  /**
   * Frees the player at this address. The delete entries do not declare GException, unlike most of
   * the player methods.
   */
  public final static native void delete_GPlayer(long jarg1);
  /**
   * A player group holds players added by address. getPlayerList and getPositions return addresses
   * of native containers, not Java lists.
   */
  public final static native void GPlayerGroup_addPlayer(long jarg1, GPlayerGroup jarg1_, long jarg2, GPlayer jarg2_) throws GException;
  public final static native long GPlayerGroup_getPlayerList(long jarg1, GPlayerGroup jarg1_) throws GException;
  public final static native long GPlayerGroup_getPositions(long jarg1, GPlayerGroup jarg1_, int jarg2) throws GException;
  public final static native void delete_GPlayerGroup(long jarg1);
  /**
   * Channels and soundcards expose their identity through a name, an id and related getters.
   * getChannels returns the address of a channel collection.
   */
  public final static native String GSoundcardChannel_getName(long jarg1, GSoundcardChannel jarg1_) throws GException;
  public final static native int GSoundcardChannel_getId(long jarg1, GSoundcardChannel jarg1_) throws GException;
  public final static native void delete_GSoundcardChannel(long jarg1);
  public final static native String GSoundcard_getName(long jarg1, GSoundcard jarg1_) throws GException;
  public final static native int GSoundcard_getId(long jarg1, GSoundcard jarg1_) throws GException;
  public final static native String GSoundcard_getSoundInterface(long jarg1, GSoundcard jarg1_) throws GException;
  public final static native int GSoundcard_getSoundSystem(long jarg1, GSoundcard jarg1_) throws GException;
  public final static native long GSoundcard_getChannels(long jarg1, GSoundcard jarg1_) throws GException;
  public final static native int GSoundcard_getChannelCount(long jarg1, GSoundcard jarg1_) throws GException;
  public final static native int GSoundcard_getFrequency(long jarg1, GSoundcard jarg1_) throws GException;
  public final static native void delete_GSoundcard(long jarg1);
  /**
   * Only a delete entry exists here for GMaster. Its address comes from
   * GSystem_retrieveGlobalMaster.
   */
  public final static native void delete_GMaster(long jarg1);
  /**
   * Sample slot methods follow the player pattern, with address and proxy on every call and
   * GException on almost all of them.
   */
  public final static native String GSampleSlot_getName(long jarg1, GSampleSlot jarg1_) throws GException;
  public final static native int GSampleSlot_setName(long jarg1, GSampleSlot jarg1_, String jarg2) throws GException;
  public final static native int GSampleSlot_getId(long jarg1, GSampleSlot jarg1_) throws GException;
  public final static native boolean GSampleSlot_isPlaying(long jarg1, GSampleSlot jarg1_) throws GException;
  public final static native int GSampleSlot_setOutputChannel(long jarg1, GSampleSlot jarg1_, long jarg2, GSoundcardChannel jarg2_) throws GException;
  /**
   * load takes two booleans in addition to the file, and returns an int besides being able to
   * throw.
   */
  public final static native int GSampleSlot_load(long jarg1, GSampleSlot jarg1_, long jarg2, GFile jarg2_, boolean jarg3, boolean jarg4) throws GException;
  public final static native long GSampleSlot_getFile(long jarg1, GSampleSlot jarg1_) throws GException;
  public final static native int GSampleSlot_unload(long jarg1, GSampleSlot jarg1_) throws GException;
  public final static native int GSampleSlot_reload(long jarg1, GSampleSlot jarg1_) throws GException;
  /**
   * Two play entries with suffixes __SWIG_0 and __SWIG_1. Each suffix binds one native variant,
   * one taking a boolean and one not, so each Java call maps to a single native function.
   */
  public final static native int GSampleSlot_play__SWIG_0(long jarg1, GSampleSlot jarg1_, boolean jarg2) throws GException;
  public final static native int GSampleSlot_play__SWIG_1(long jarg1, GSampleSlot jarg1_) throws GException;
  /**
   * playingProperty does not declare GException, unlike its neighbors, and returns a value's
   * address rather than a boolean.
   */
  public final static native long GSampleSlot_playingProperty(long jarg1, GSampleSlot jarg1_);
  public final static native int GSampleSlot_pause(long jarg1, GSampleSlot jarg1_) throws GException;
  public final static native int GSampleSlot_setVolume(long jarg1, GSampleSlot jarg1_, float jarg2) throws GException;
  public final static native float GSampleSlot_getVolume(long jarg1, GSampleSlot jarg1_) throws GException;
  public final static native int GSampleSlot_setPitch(long jarg1, GSampleSlot jarg1_, float jarg2) throws GException;
  public final static native float GSampleSlot_getPitch(long jarg1, GSampleSlot jarg1_) throws GException;
  public final static native int GSampleSlot_getLength(long jarg1, GSampleSlot jarg1_, int jarg2) throws GException;
  public final static native int GSampleSlot_setPosition(long jarg1, GSampleSlot jarg1_, long jarg2, int jarg3) throws GException;
  public final static native long GSampleSlot_getPosition(long jarg1, GSampleSlot jarg1_, int jarg2) throws GException;
  public final static native int GSampleSlot_setGain(long jarg1, GSampleSlot jarg1_, float jarg2) throws GException;
  public final static native int GSampleSlot_setLoop(long jarg1, GSampleSlot jarg1_, boolean jarg2) throws GException;
  public final static native int GSampleSlot_setLoopPoints(long jarg1, GSampleSlot jarg1_, int jarg2, int jarg3) throws GException;
  /**
   * Fills a GVideoImage passed by address and proxy, with a long and an int supplied alongside it.
   * The image must have been built around a buffer large enough for what is written.
   */
  public final static native int GSampleSlot_getImageAtPosition(long jarg1, GSampleSlot jarg1_, long jarg2, GVideoImage jarg2_, long jarg3, int jarg4) throws GException;
  public final static native int GSampleSlot_getVideoFrame(long jarg1, GSampleSlot jarg1_) throws GException;
  public final static native int GSampleSlot_setVideoFrame(long jarg1, GSampleSlot jarg1_, int jarg2) throws GException;
  public final static native int GSampleSlot_setVideoFrameByMs(long jarg1, GSampleSlot jarg1_, int jarg2) throws GException;
  public final static native void delete_GSampleSlot(long jarg1);
  /**
   * The sampler owns the slots reachable through retrieveSampleSlot. Slots are returned by address
   * for an int index, and the output channel is set and read as a channel address.
   */
  public final static native String GSampler_getName(long jarg1, GSampler jarg1_) throws GException;
  public final static native int GSampler_setName(long jarg1, GSampler jarg1_, String jarg2) throws GException;
  public final static native int GSampler_setOutputChannel(long jarg1, GSampler jarg1_, long jarg2, GSoundcardChannel jarg2_) throws GException;
  public final static native long GSampler_getOutputChannel(long jarg1, GSampler jarg1_) throws GException;
  public final static native int GSampler_setVolume(long jarg1, GSampler jarg1_, float jarg2) throws GException;
  public final static native float GSampler_getVolume(long jarg1, GSampler jarg1_) throws GException;
  public final static native long GSampler_retrieveSampleSlot(long jarg1, GSampler jarg1_, int jarg2) throws GException;
  public final static native void delete_GSampler(long jarg1);
  /**
   * GSystem is the root object. Soundcards, CD drives, players, samplers, the master and player
   * groups are all reached from its address, so everything obtained through it depends on the
   * system object staying alive.
   */
  public final static native String GSystem_getVersion(long jarg1, GSystem jarg1_) throws GException;
  public final static native String GSystem_getUUID(long jarg1, GSystem jarg1_) throws GException;
  public final static native long GSystem_enumerateCDDrives(long jarg1, GSystem jarg1_) throws GException;
  /**
   * forceSoundcardChannels and the video buffer size setters take plain numbers and return an int.
   */
  public final static native int GSystem_forceSoundcardChannels(long jarg1, GSystem jarg1_, int jarg2, int jarg3) throws GException;
  public final static native long GSystem_getSoundcards(long jarg1, GSystem jarg1_) throws GException;
  public final static native long GSystem_retrieveSoundcardChannelBySoundcardIndex(long jarg1, GSystem jarg1_, int jarg2) throws GException;
  public final static native long GSystem_retrievePlayerByID(long jarg1, GSystem jarg1_, int jarg2) throws GException;
  public final static native long GSystem_getAudioSampler(long jarg1, GSystem jarg1_) throws GException;
  public final static native long GSystem_getVideoSampler(long jarg1, GSystem jarg1_) throws GException;
  public final static native long GSystem_retrieveGlobalMaster(long jarg1, GSystem jarg1_) throws GException;
  public final static native long GSystem_createPlayerGroup(long jarg1, GSystem jarg1_) throws GException;
  public final static native int GSystem_setVideoImageBufferSize(long jarg1, GSystem jarg1_, long jarg2) throws GException;
  public final static native long GSystem_getMinimalVideoImageBufferSize(long jarg1, GSystem jarg1_) throws GException;
  public final static native long GSystem_getVideoImageBufferSize(long jarg1, GSystem jarg1_) throws GException;
  public final static native boolean GSystem_isfa(long jarg1, GSystem jarg1_, int jarg2) throws GException;
  public final static native int GSystem_setForceMonophonicOutput(long jarg1, GSystem jarg1_, boolean jarg2) throws GException;
  public final static native int GSystem_setFramePerSecondLimiter(long jarg1, GSystem jarg1_, double jarg2) throws GException;
  public final static native void delete_GSystem(long jarg1);
  /**
   * Returns the address of the shared system object and can throw GException.
   * DestroyGotchaSystemInstance takes no argument, so it acts on that shared instance rather than
   * on an address held by a caller.
   */
  public final static native long GetGotchaSystemInstance() throws GException;
  /**
   * After this call, addresses obtained through the system object, such as players, slots,
   * soundcards and groups, may refer to freed memory, so they should not be used again.
   */
  public final static native void DestroyGotchaSystemInstance() throws GException;
  /**
   * GLongVector has the same entry set as the other vectors. Its elements cross as Java int in
   * push_back, get and set, so they are 32-bit on the Java side.
   */
  public final static native long new_GLongVector__SWIG_0();
  public final static native long new_GLongVector__SWIG_1(long jarg1);
  public final static native long new_GLongVector__SWIG_2(long jarg1, GLongVector jarg1_);
  public final static native long GLongVector_capacity(long jarg1, GLongVector jarg1_);
  public final static native void GLongVector_reserve(long jarg1, GLongVector jarg1_, long jarg2);
  public final static native boolean GLongVector_isEmpty(long jarg1, GLongVector jarg1_);
  public final static native void GLongVector_clear(long jarg1, GLongVector jarg1_);
  public final static native void GLongVector_push_back(long jarg1, GLongVector jarg1_, int jarg2);
  public final static native int GLongVector_get(long jarg1, GLongVector jarg1_, int jarg2);
  public final static native int GLongVector_set(long jarg1, GLongVector jarg1_, int jarg2, int jarg3);
  public final static native int GLongVector_size(long jarg1, GLongVector jarg1_);
  public final static native void GLongVector_removeRange(long jarg1, GLongVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_GLongVector(long jarg1);
  /**
   * GDoubleVector elements cross as Java double, with the same constructor and range entries as
   * the other vectors.
   */
  public final static native long new_GDoubleVector__SWIG_0();
  public final static native long new_GDoubleVector__SWIG_1(long jarg1);
  public final static native long new_GDoubleVector__SWIG_2(long jarg1, GDoubleVector jarg1_);
  public final static native long GDoubleVector_capacity(long jarg1, GDoubleVector jarg1_);
  public final static native void GDoubleVector_reserve(long jarg1, GDoubleVector jarg1_, long jarg2);
  public final static native boolean GDoubleVector_isEmpty(long jarg1, GDoubleVector jarg1_);
  public final static native void GDoubleVector_clear(long jarg1, GDoubleVector jarg1_);
  public final static native void GDoubleVector_push_back(long jarg1, GDoubleVector jarg1_, double jarg2);
  public final static native double GDoubleVector_get(long jarg1, GDoubleVector jarg1_, int jarg2);
  public final static native double GDoubleVector_set(long jarg1, GDoubleVector jarg1_, int jarg2, double jarg3);
  public final static native int GDoubleVector_size(long jarg1, GDoubleVector jarg1_);
  public final static native void GDoubleVector_removeRange(long jarg1, GDoubleVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_GDoubleVector(long jarg1);
  /**
   * GByteVector elements cross as Java byte, which is signed, so a stored value of 200 reads back
   * as -56.
   */
  public final static native long new_GByteVector__SWIG_0();
  public final static native long new_GByteVector__SWIG_1(long jarg1);
  public final static native long new_GByteVector__SWIG_2(long jarg1, GByteVector jarg1_);
  public final static native long GByteVector_capacity(long jarg1, GByteVector jarg1_);
  public final static native void GByteVector_reserve(long jarg1, GByteVector jarg1_, long jarg2);
  public final static native boolean GByteVector_isEmpty(long jarg1, GByteVector jarg1_);
  public final static native void GByteVector_clear(long jarg1, GByteVector jarg1_);
  public final static native void GByteVector_push_back(long jarg1, GByteVector jarg1_, byte jarg2);
  public final static native byte GByteVector_get(long jarg1, GByteVector jarg1_, int jarg2);
  public final static native byte GByteVector_set(long jarg1, GByteVector jarg1_, int jarg2, byte jarg3);
  public final static native int GByteVector_size(long jarg1, GByteVector jarg1_);
  public final static native void GByteVector_removeRange(long jarg1, GByteVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_GByteVector(long jarg1);
  /**
   * GStringVector converts each element to and from a Java String on every push_back, get and set.
   * Reading a long vector therefore creates a new String object for each element.
   */
  public final static native long new_GStringVector__SWIG_0();
  public final static native long new_GStringVector__SWIG_1(long jarg1);
  public final static native long new_GStringVector__SWIG_2(long jarg1, GStringVector jarg1_);
  public final static native long GStringVector_capacity(long jarg1, GStringVector jarg1_);
  public final static native void GStringVector_reserve(long jarg1, GStringVector jarg1_, long jarg2);
  public final static native boolean GStringVector_isEmpty(long jarg1, GStringVector jarg1_);
  public final static native void GStringVector_clear(long jarg1, GStringVector jarg1_);
  public final static native void GStringVector_push_back(long jarg1, GStringVector jarg1_, String jarg2);
  public final static native String GStringVector_get(long jarg1, GStringVector jarg1_, int jarg2);
  public final static native String GStringVector_set(long jarg1, GStringVector jarg1_, int jarg2, String jarg3);
  public final static native int GStringVector_size(long jarg1, GStringVector jarg1_);
  public final static native void GStringVector_removeRange(long jarg1, GStringVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_GStringVector(long jarg1);
  /**
   * The soundcard vector stores and returns elements by address, like the CD drive vector above.
   */
  public final static native long new_GSoundcardVector__SWIG_0();
  public final static native long new_GSoundcardVector__SWIG_1(long jarg1);
  public final static native long new_GSoundcardVector__SWIG_2(long jarg1, GSoundcardVector jarg1_);
  public final static native long GSoundcardVector_capacity(long jarg1, GSoundcardVector jarg1_);
  public final static native void GSoundcardVector_reserve(long jarg1, GSoundcardVector jarg1_, long jarg2);
  public final static native boolean GSoundcardVector_isEmpty(long jarg1, GSoundcardVector jarg1_);
  public final static native void GSoundcardVector_clear(long jarg1, GSoundcardVector jarg1_);
  public final static native void GSoundcardVector_push_back(long jarg1, GSoundcardVector jarg1_, long jarg2, GSoundcard jarg2_);
  public final static native long GSoundcardVector_get(long jarg1, GSoundcardVector jarg1_, int jarg2);
  public final static native long GSoundcardVector_set(long jarg1, GSoundcardVector jarg1_, int jarg2, long jarg3, GSoundcard jarg3_);
  public final static native int GSoundcardVector_size(long jarg1, GSoundcardVector jarg1_);
  public final static native void GSoundcardVector_removeRange(long jarg1, GSoundcardVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_GSoundcardVector(long jarg1);
  /**
   * Channel vector, with the same entry pattern. Its addresses are the ones passed to
   * GPlayer_setMainChannel and GSampler_setOutputChannel.
   */
  public final static native long new_GSoundcardChannelVector__SWIG_0();
  public final static native long new_GSoundcardChannelVector__SWIG_1(long jarg1);
  public final static native long new_GSoundcardChannelVector__SWIG_2(long jarg1, GSoundcardChannelVector jarg1_);
  public final static native long GSoundcardChannelVector_capacity(long jarg1, GSoundcardChannelVector jarg1_);
  public final static native void GSoundcardChannelVector_reserve(long jarg1, GSoundcardChannelVector jarg1_, long jarg2);
  public final static native boolean GSoundcardChannelVector_isEmpty(long jarg1, GSoundcardChannelVector jarg1_);
  public final static native void GSoundcardChannelVector_clear(long jarg1, GSoundcardChannelVector jarg1_);
  public final static native void GSoundcardChannelVector_push_back(long jarg1, GSoundcardChannelVector jarg1_, long jarg2, GSoundcardChannel jarg2_);
  public final static native long GSoundcardChannelVector_get(long jarg1, GSoundcardChannelVector jarg1_, int jarg2);
  public final static native long GSoundcardChannelVector_set(long jarg1, GSoundcardChannelVector jarg1_, int jarg2, long jarg3, GSoundcardChannel jarg3_);
  public final static native int GSoundcardChannelVector_size(long jarg1, GSoundcardChannelVector jarg1_);
  public final static native void GSoundcardChannelVector_removeRange(long jarg1, GSoundcardChannelVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_GSoundcardChannelVector(long jarg1);
  /**
   * Beat event vector, the type held in GAnalyzerResult.beatEvents. Its elements are read through
   * GBeatEvent's accessors after get returns their addresses.
   */
  public final static native long new_GBeatEventVector__SWIG_0();
  public final static native long new_GBeatEventVector__SWIG_1(long jarg1);
  public final static native long new_GBeatEventVector__SWIG_2(long jarg1, GBeatEventVector jarg1_);
  public final static native long GBeatEventVector_capacity(long jarg1, GBeatEventVector jarg1_);
  public final static native void GBeatEventVector_reserve(long jarg1, GBeatEventVector jarg1_, long jarg2);
  public final static native boolean GBeatEventVector_isEmpty(long jarg1, GBeatEventVector jarg1_);
  public final static native void GBeatEventVector_clear(long jarg1, GBeatEventVector jarg1_);
  public final static native void GBeatEventVector_push_back(long jarg1, GBeatEventVector jarg1_, long jarg2, GBeatEvent jarg2_);
  public final static native long GBeatEventVector_get(long jarg1, GBeatEventVector jarg1_, int jarg2);
  public final static native long GBeatEventVector_set(long jarg1, GBeatEventVector jarg1_, int jarg2, long jarg3, GBeatEvent jarg3_);
  public final static native int GBeatEventVector_size(long jarg1, GBeatEventVector jarg1_);
  public final static native void GBeatEventVector_removeRange(long jarg1, GBeatEventVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_GBeatEventVector(long jarg1);
  /**
   * Player vector, with the same by-address element handling as the other object vectors.
   */
  public final static native long new_GPlayerVector__SWIG_0();
  public final static native long new_GPlayerVector__SWIG_1(long jarg1);
  public final static native long new_GPlayerVector__SWIG_2(long jarg1, GPlayerVector jarg1_);
  public final static native long GPlayerVector_capacity(long jarg1, GPlayerVector jarg1_);
  public final static native void GPlayerVector_reserve(long jarg1, GPlayerVector jarg1_, long jarg2);
  public final static native boolean GPlayerVector_isEmpty(long jarg1, GPlayerVector jarg1_);
  public final static native void GPlayerVector_clear(long jarg1, GPlayerVector jarg1_);
  public final static native void GPlayerVector_push_back(long jarg1, GPlayerVector jarg1_, long jarg2, GPlayer jarg2_);
  public final static native long GPlayerVector_get(long jarg1, GPlayerVector jarg1_, int jarg2);
  public final static native long GPlayerVector_set(long jarg1, GPlayerVector jarg1_, int jarg2, long jarg3, GPlayer jarg3_);
  public final static native int GPlayerVector_size(long jarg1, GPlayerVector jarg1_);
  public final static native void GPlayerVector_removeRange(long jarg1, GPlayerVector jarg1_, int jarg2, int jarg3);
  public final static native void delete_GPlayerVector(long jarg1);
  /**
   * Each upcast turns a derived object's address into the address of its base part. With C++
   * multiple inheritance the base part can start at a different address, so reusing the derived
   * address unchanged could point base-class calls at the wrong memory.
   */
  public final static native long GBoolValue_SWIGUpcast(long jarg1);
  public final static native long GIntValue_SWIGUpcast(long jarg1);
  public final static native long GCDDriveVector_SWIGUpcast(long jarg1);

  /**
   * Entry point for native code when a connected progress object's setValue runs. It dispatches on
   * the Java object, so a subclass override receives newValue. The name and signature must stay as
   * they are, because native code finds this method by them.
   */
  public static void SwigDirector_GProgressInterface_setValue(GProgressInterface self, int newValue) {
    self.setValue(newValue);
  }

  /**
   * Same role for change listeners. It forwards to the Java onChangedEvent, so the override runs
   * on whichever thread native code fires the event from.
   */
  public static void SwigDirector_GValueChangedListener_onChangedEvent(GValueChangedListener self) {
    self.onChangedEvent();
  }

  /**
   * Private and called only from the static initializer. It prepares the native side for upcalls
   * into the two dispatcher methods above.
   */
  private final static native void swig_module_init();
}
