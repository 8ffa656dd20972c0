/*
 * Static-only access to the native engine, in which every method is a native entry point, grouped
 * by engine, master, players, sampler, file analysis and recording. The library is loaded once, in
 * the static initializer. If that fails, the class still initializes and libraryLoaded stays
 * false, and any native call then throws UnsatisfiedLinkError, so the flag tells whether the
 * engine can be used at all. Numeric results are not returned directly: the caller passes a
 * buffer, usually with its capacity, and the engine writes into it while the long result carries
 * the code.
 */
package model;

import com.solvato.model.audio.MixerQuality;
import com.solvato.model.audio.SampleRate;
import com.solvato.model.audio.ScratchingQuality;
import com.solvato.model.audio.TimeStretchingQuality;
import com.solvato.model.audio.WaveAnalyzerOptions;
import com.solvato.model.audio.WaveAnalyzerResult;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JProgressBar;

/**
 * The JNI binding of the native audio engine (library "PlayerNative"). Error codes come back as
 * long; 1 means success.
 */
public final class PlayerNative
{
	/** True once the native library is loaded. */
	public static boolean libraryLoaded = false;

	/**
	 * Each setter call replaces the runnable held here, so the last one set wins.
	 */
	private static Runnable demoPhase1Runnable;
	private static Runnable demoPhase2Runnable;

	static
	{
		// Never throws: the start code and the logger touch this class before anything else.
		try
		{
			// Looks the library up under its platform file name on java.library.path, for example
			// PlayerNative.dll on Windows or libPlayerNative.so on Linux.
			System.loadLibrary("PlayerNative");
			libraryLoaded = true;
		}
		catch (Throwable e)
		{
			// Only logged: if the error escaped, class initialization would fail, and every later
			// use of the class would throw NoClassDefFoundError.
			Logger.getLogger(PlayerNative.class.getName()).log(Level.WARNING, "Couldn't load native library PlayerNative", e);
		}
	}

	/**
	 * Private, since the class only has static members.
	 */
	private PlayerNative()
	{
	}

	/** The runnable that the engine runs when demo phase 1 is reached. */
	public static void setDemoPhase1Runnable(Runnable runnable)
	{
		demoPhase1Runnable = runnable;
	}

	/** The runnable that the engine runs when demo phase 2 is reached. */
	public static void setDemoPhase2Runnable(Runnable runnable)
	{
		demoPhase2Runnable = runnable;
	}

	// Engine
	public static native boolean isInitialized();
	/**
	 * This and the next overload differ only in the order of the quality and rate parameters; JNI
	 * binds each one to its own symbol by signature.
	 */
	public static native long initAudioEngine(int soundSystem, MixerQuality mixerQuality, TimeStretchingQuality timeStretchingQuality, SampleRate frequency);
	public static native long initAudioEngine(int soundSystem, MixerQuality mixerQuality, SampleRate frequency, TimeStretchingQuality timeStretchingQuality);
	public static native long cleanupPlayer();
	public static native long SetBufferSizesMS(int bufferSizeMs, int latencyMs);
	public static native long SetRecordBufferSizesMS(int latencyMs);
	public static native long SetPreferredASIODriver(int index);
	/**
	 * Boolean queries such as this one return their answer directly, with no error code.
	 */
	public static native boolean IsASIOSupported();
	public static native String GetASIODrivers();
	public static native long ASIOControlPanel();
	/**
	 * Returns one String rather than an array, as do the other list queries nearby.
	 */
	public static native String GetSoundcards();
	public static native String GetSoundcardsIndex();
	public static native String GetSupportedAudioFiles();
	public static native String GetSupportedVideoFiles();
	public static native String GetVersion();
	public static native String Command(String command);
	public static native String GD();
	public static native long SetDebug(boolean debug);
	public static native void setDumpFolder(String folder);
	public static native long SetJava(String version);
	public static native void setScratchingQuality(ScratchingQuality quality);
	public static native long setupBeatOptions(int precision, int minBpm, int maxBpm);

	// Licence and demo
	public static native long SKK(byte[] key, byte[] params);
	public static native long SKF(byte[] key, byte[] content);
	public static native long TKF(byte[] key, byte[] content);
	public static native boolean ISFA(int featureId);
	public static native long DDN(String code);

	// Master
	public static native long SetMasterVolume(int percent);
	public static native long SetMasterGain(int gain);
	public static native long SetMasterEq(int band, int value, boolean enabled);
	public static native long AddMasterEq(int frequency, float bandwidth);
	/**
	 * levels is written by the engine, and size gives the capacity it may fill; a direct buffer
	 * from UMBufferUtils.newIntBuffer(size) fits this pattern.
	 */
	public static native long GetMasterLevels(IntBuffer levels, int size);
	public static native long EnableNormalizer(boolean enable);
	public static native long SetNormalizer(float fadeTime, float threshold, float maxAmp);
	public static native long SetNormalizerGain(float target);
	public static native long SetNormalizerCompressor(float attack, float release, float threshold, float makeupGain);

	// Players
	public static native long Load(int playerId, String file, int outputDevice, int inputDevice);
	public static native long Unload(int playerId);
	public static native long Play(int playerId, boolean play);
	public static native long Stop(int playerId);
	public static native boolean IsPlaying(int playerId);
	public static native boolean IsLooping(int playerId);
	/**
	 * Length and position come back through the IntBuffer, while the long result is only the code;
	 * the capacity is passed in size.
	 */
	public static native long GetLength(int playerId, IntBuffer length, int size);
	public static native long GetPosition(int playerId, IntBuffer position, int size);
	/**
	 * Takes the position directly, in milliseconds as the name says, rather than through a buffer.
	 */
	public static native long SetPosition(int playerId, int positionMs);
	public static native long GetLevels(int playerId, IntBuffer levels, int size);
	public static native long GetVolume(int playerId, IntBuffer volume, int size);
	public static native long GetVolumeMonitor(int playerId, IntBuffer volume, int size);
	public static native long SetVolume(int playerId, int volume);
	public static native long SetVolumeMonitor(int playerId, int volume);
	public static native long SetMute(int playerId, boolean on);
	public static native long SetMuteMonitor(int playerId, boolean on);
	public static native long SetGain(int playerId, int gain);
	public static native long SetPan(int playerId, int pan);
	public static native long SetLoop(int playerId, boolean on, boolean loop);
	/**
	 * Loop points are passed as longs, unlike the int millisecond position of SetPosition.
	 */
	public static native long SetLoopPoints(int playerId, long loopIn, long loopOut);
	public static native long SetReverse(int playerId, boolean on);
	public static native long GetBPM(int playerId, FloatBuffer bpm, int size);
	public static native long SetEqHigh(int playerId, int value);
	public static native long SetEqMid(int playerId, int value);
	public static native long SetEqLow(int playerId, int value);
	public static native long SetEqBandWidth(int playerId, float width);
	public static native long SetFrequencyPitch(int playerId, int pitch);
	/**
	 * Same setting as SetFrequencyPitch, but the pitch is passed as a double instead of an int.
	 */
	public static native long SetFrequencyPitchEx(int playerId, double pitch);
	public static native long SetPitchShifter(int playerId, float level);
	public static native long SetTimeStretcher(int playerId, int level);
	public static native long SetScratchMode(int playerId, boolean on);
	public static native long FrameSearchForward(int playerId, int step);
	public static native long FrameSearchBackward(int playerId, int step);
	public static native long SetFrameSearchLength(int playerId, int length);
	public static native long SetCutOff(int playerId, int cutoff);
	public static native long SetResonance(int playerId, int resonance);
	public static native long SetHighPassCutOff(int playerId, int cutoff);
	public static native long SetHighPassResonance(int playerId, int resonance);
	public static native long EnableHighPass(int playerId, boolean enabled);
	public static native long EnableLowPass(int playerId, boolean enabled);
	/**
	 * Returns its code as an int, unlike the long codes of the other player calls.
	 */
	public static native int SetEcho(int playerId, boolean on, double delay, double feedback, double wet, double dry);
	public static native long SetFlanger(int playerId, boolean on, float a, float b, float c, float d);
	public static native long enableVirtualVinyl(int playerId, boolean enable);
	public static native long setVirtualVelocity(int playerId, long id, double velocity);
	public static native long setVirtualVTMode(int playerId, double mode);
	public static native long setVirtualVTIntertia(int playerId, double inertia);
	public static native long AddPlaybackSnippet(int playerId, long offset, long length);
	public static native long GetChannelHandle(int playerId);
	public static native long setImageBuffer(int playerId, int resolution, ByteBuffer buffer);
	public static native long enterVideoFrame(int playerId);
	public static native long leaveVideoFrame(int playerId);
	public static native long getVideoFrame(int playerId, VideoFrameInfo info);
	/**
	 * Three output buffers, each followed by its capacity, with the drive given as bytes.
	 */
	public static native long GetCDInfo(byte[] drive, IntBuffer trackCount, int size1, ByteBuffer cdId, int size2, ByteBuffer cddbId, int size3);

	// Sampler
	public static native long SetupSampler(int numSlots);
	public static native long LoadSampleUnicode(int slotNr, String file);
	public static native long LoadSampleAdvanced(int slotNr, String file, boolean streaming);
	public static native long UnloadSample(int slotNr);
	public static native long PlaySample(int slotNr, boolean retrigger);
	public static native long SetSampleVolume(int slotNr, int percent);
	public static native long SetSamplePosition(int slotNr, int positionMs);
	public static native long SetSampleMode(int slotNr, boolean loop);
	public static native long SetSampleModeEx(int slotNr, boolean loop, int beats, int offset);
	public static native long SetSampleFrequencyPitch(int slotNr, float factor);
	/**
	 * The position is read through the buffer, as with the player calls; SlotTimerAction reads
	 * sample positions through NativePlayer rather than directly here.
	 */
	public static native long GetSamplePosition(int slotNr, IntBuffer position, int size);
	/**
	 * Takes no capacity argument, unlike GetSamplePosition.
	 */
	public static native long GetSampleLength(int slotNr, IntBuffer length);

	// Files and analysis
	public static native long OpenFileUnicode(String file);
	public static native long CloseFile(long songHandle);
	public static native long GetSongLength(long songHandle, IntBuffer length);
	public static native long CalcSongLength(String file, IntBuffer length, int size);
	public static native long CalcSongLengthRaw(int playerId, IntBuffer length, int size);
	/**
	 * samples is a byte buffer that the engine fills, starting at startPos, at the given
	 * resolution.
	 */
	public static native long CalcWaveForm(long songHandle, long startPos, ByteBuffer samples, int resolution, double factor);
	/**
	 * Takes both a Swing progress bar and an IntBuffer for progress, together with an options
	 * object and a result object.
	 */
	public static native long AnalyzeData(JProgressBar pb, IntBuffer progress, long songHandle, WaveAnalyzerOptions options, WaveAnalyzerResult result, boolean analyze);
	public static native long CalcSilenceDBUnicode(String file, IntBuffer result, int size, float thresholdDb);
	/**
	 * Like the BPM call below, this takes a progress bar and an IntBuffer for progress next to the
	 * output buffer and its size.
	 */
	public static native long CalcReplayGainUnicode(String file, FloatBuffer result, int size, JProgressBar pb, IntBuffer progress);
	public static native long CalcBPMUnicode(String file, FloatBuffer result, int size, JProgressBar pb, IntBuffer progress, int precision, ArrayList<?> beatEvents);
	public static native String GetTone(int fileIndex);

	// Mixdown (master recording) and per-player recording
	public static native long MixDownsetup(int bitdepth, int samplerate);
	public static native String MixDownqueryXMLDescription();
	public static native long MixDownopenFile(String file, int format, int bitrate, int samplingRate, String title, String artist);
	/**
	 * The only open call here with an append flag; it also takes a target path, along with bundle
	 * format and options.
	 */
	public static native long MixDownopenFileURL(String fileUrl, int format, int bitrate, String prefix, String tracklist, int interval, int fileSize, String targetPath, String actionAfterMixdown, String bundleFormat, String bundleOptions, boolean append);
	public static native long MixDownsetGain(float channel1, float channel2);
	public static native long MixDownstart();
	public static native long MixDownpause();
	public static native long MixDownclose();
	public static native long MixDowngetLevels(IntBuffer levels, int size);
	/**
	 * Per-player recording takes the playerId but otherwise mirrors the master mixdown's open,
	 * start and close calls.
	 */
	public static native long PlayerMixDownopenFile(int playerId, String file, int format, int bitrate);
	public static native long PlayerMixDownstart(int playerId);
	public static native long PlayerMixDownclose(int playerId);
}
