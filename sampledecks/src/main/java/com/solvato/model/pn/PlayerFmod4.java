/*
 * Wraps a native audio engine (PlayerNative) as one deck of a multi-deck player, and adds static
 * helpers for engine-wide setup, master EQ, sampler slots, mixdown recording, file analysis and
 * edition checks. Each instance sends its playerID with every per-deck native call, and mirrors in
 * fields the values the native side accepted (pitch, loop points, EQ, filter enables), because
 * later calls build on them. A native return of 1 means success throughout. When MODEL_OFF is set,
 * most methods return early with a default, and cleanUpStatic sets it. The static engine settings
 * are read by initAudioEngine, so they must be set before the engine is first initialised.
 */
package com.solvato.model.pn;

import com.solvato.id3.ArtistTitlePair;
import com.solvato.id3.CDTrack;
import com.solvato.id3.UMCDInfo;
import com.solvato.model.Player_IF;
import com.solvato.model.audio.BeatEvent;
import com.solvato.model.audio.BpmRange;
import com.solvato.model.audio.DetectionSensitivity;
import com.solvato.model.audio.MixerQuality;
import com.solvato.model.audio.SampleRate;
import com.solvato.model.audio.ScratchingQuality;
import com.solvato.model.audio.TimeStretchingQuality;
import com.solvato.model.audio.WaveAnalyzerOptions;
import com.solvato.model.audio.WaveAnalyzerResult;
import com.solvato.model.pn.mixdownformat.MixdownFormats;
import com.solvato.util.UMBufferUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Observer;
import java.util.Properties;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JProgressBar;
import javax.xml.bind.JAXB;

import model.PlayerNative;
import model.VideoFrameInfo;

public class PlayerFmod4 extends Player_IF {
	/**
	 * Names the deck ids 1 to 4; the constructor takes an int id that every per-deck native call
	 * passes on as playerID.
	 */
	public static final int PLAYER1_ID = 1;
	public static final int PLAYER2_ID = 2;
	public static final int PLAYER3_ID = 3;
	public static final int PLAYER4_ID = 4;

	/**
	 * Set by cleanUpStatic; once it is true, cleanUp on any instance no longer calls the native
	 * cleanup.
	 */
	public static boolean hasCleanUped = false;

	/**
	 * Gates pitchBendUp and pitchBendDown only; setPitchOn toggles it, and pitch() itself does not
	 * read it.
	 */
	private boolean isPitchActive = true;

	/**
	 * Pitch percentage last accepted by the native side, held in 0..200 by pitch(). Pitch bends
	 * add to or subtract from it, so it has to track the value actually applied.
	 */
	private double pitchLevel = 100.0;

	/**
	 * Level last stored by setTimeStretching, which stores it when the native call returns 1 or
	 * -17.
	 */
	private double timeStretchingLevel = 100;

	/**
	 * Value stored and passed to SetFrameSearchLength by setFrameSearchLength.
	 */
	private int frameSearchLength = 100;

	/**
	 * Cue position in the units of getTime; set from frameSearchPoint or the current time, and
	 * reset to 0 by a successful unload.
	 */
	private long cuePoint = 0;

	/**
	 * Output card indices passed to Load. loadFile resets either one to 0 when it is not below the
	 * cached card count.
	 */
	private int mainsoundcard = 1;
	private int monitorsoundcard = 1;
	private int recordingDevice = 0;
	/**
	 * Stored band values, kept while a band is killed so that un-killing can resend them.
	 */
	private int eqHigh = 5000;
	private int eqMid = 5000;
	private int eqLow = 5000;

	/**
	 * Track length cached by a successful load (or -1 if GetLength then fails), and set to 0 after
	 * a failed load or an unload.
	 */
	private long length;

	private boolean muteOn = false;
	private boolean isFrameSearching;
	/**
	 * Wall-clock start in ms for getPlayDuration; play and un-pausing set it, while pausing and
	 * stop set it to 0.
	 */
	private long playingStartedTime;
	/**
	 * Set by pause(true) and stop, cleared by a successful play or by pause(false).
	 */
	private boolean isPausing = false;
	/**
	 * Per-instance buffers that the native getters write into: _levels holds two values, the
	 * others one each. They are reused on every call, so getLevels hands back the same buffer that
	 * the next call overwrites.
	 */
	private IntBuffer _levels;
	private FloatBuffer _bpm;
	private IntBuffer _position;
	private IntBuffer _length;
	/**
	 * Shared by getMainVolume and getMonitorVolume.
	 */
	private IntBuffer _intBuffer = UMBufferUtils.newIntBuffer(1);
	/**
	 * Position recorded after each frame-search step; setCuePointFromFrameSearch turns it into the
	 * cue point.
	 */
	private long frameSearchPoint;
	/**
	 * Created lazily by getVideoFrame and refilled on every later call.
	 */
	private VideoFrameInfo videoFrameInfo;

	/**
	 * Passed as the enable flag to SetEcho by setDelay; it starts true.
	 */
	private boolean delayOn = true;
	/**
	 * Effect switch states. The cut-off and resonance methods read cutOffOn and resonanceOn to
	 * decide which filter calls to make.
	 */
	private boolean flangerOn = false;
	private boolean cutOffOn = false;
	private boolean resonanceOn = false;
	/**
	 * Mirror of the native filter enable state, updated only when EnableHighPass or EnableLowPass
	 * returns 1. setCutOff needs both to be true before it sends cut-off values.
	 */
	private boolean highPassEnabled = false;
	private boolean lowPassEnabled = false;

	/**
	 * Number of entries in the last sound-card list, or -1 until loadFile first counts them; each
	 * getSoundcards* call refreshes it.
	 */
	private static int soundcardsCount = -1;

	/**
	 * Engine-wide settings read by initAudioEngine. Their setters only store them, so a change
	 * after the engine is initialised is not applied by that method.
	 */
	private static SoundSystem soundSystem = SoundSystem.AUTODETECT;
	private static MixerQuality mixerQuality = MixerQuality.MIXER_QUALITY_NORMAL;

	private static TimeStretchingQuality timestretchingQuality = TimeStretchingQuality.TIMESTRETCHING_QUALITY_COMPROMISE;
	private static ScratchingQuality scratchingQuality = ScratchingQuality.SCRATCHING_QUALITY_NORMAL;
	private static SampleRate frequency = SampleRate.FREQUENCY_44100;
	/**
	 * 31 centre frequencies, one for each master EQ band that createMasterEqualizer adds in index
	 * order.
	 */
	private static int[] masterEQFrequencies = { 20, 25, 32, 40, 50, 63, 80, 100, 125, 160, 200, 250, 315, 400, 500, 630, 800, 1000, 1250, 1600, 2000,
		2500, 3150, 4000, 5000, 6300, 8000, 10000, 12500, 16000, 20000 };
	private static boolean masterEffectsEqualizerEnabled = true;
	/**
	 * Used by getBPM to fold tempo values and sent to the native side by setupBeatOptions.
	 */
	private static BpmRange bpmRange = BpmRange.BPM_STANDARD;
	private static int bpmPrecisionMode = DetectionSensitivity.MEDIUM.value;
	/**
	 * Static one-slot buffer shared by getSongLength and calcSongLength.
	 */
	private static IntBuffer _songLength = UMBufferUtils.newIntBuffer(1);

	/**
	 * Result slot for calcReplayGain; that method is synchronized on the class, so its calls take
	 * turns using the slot.
	 */
	private static FloatBuffer _replayGain = UMBufferUtils.newFloatBuffer(1);

	/**
	 * Created lazily by calcBPM or calcBPM2 and shared by both.
	 */
	private static FloatBuffer _bpmValue = null;
	/**
	 * Stream buffer size and latency passed to SetBufferSizesMS, and only on the first
	 * initAudioEngine call.
	 */
	private static int audioStreamBufferSizeInMS = 10000;
	/**
	 * Created lazily by GetSamplePosition and GetSampleLength respectively.
	 */
	private static IntBuffer _samplePosition;
	private static IntBuffer sampleLength;
	private static int latencyInMS = 20;
	/**
	 * Two-slot level buffers returned as the same instance on every call; they are zeroed when the
	 * model is off or a mixdown level read fails.
	 */
	private static IntBuffer _mixrecording_levels = UMBufferUtils.newIntBuffer(2);
	private static IntBuffer _masterLevels = UMBufferUtils.newIntBuffer(2);

	/**
	 * Last cut-off input, on the same 0-based scale setCutOff divides by 50.
	 */
	private int cutOffValue = 10000;

	/**
	 * Last resonance input stored by the setResonance variants, even while resonance is off.
	 */
	private int resonanceValue = 0;

	/**
	 * Deck id sent with every per-deck native call.
	 */
	private int playerID;

	/**
	 * Last mode accepted by setVirtualVTMode.
	 */
	private double virtualVTMode = 1.0;

	/**
	 * A single listener; addBeatCallbackListener replaces it rather than adding to it.
	 */
	private Observer beatCallbackListener = null;

	private String file;

	/**
	 * Keeps one listener; a second call replaces the first.
	 */
	public void addBeatCallbackListener(final Observer beatCallbackListener) {
		this.beatCallbackListener = beatCallbackListener;
	}

	/**
	 * Passes this player and its playerID to the listener as the update argument.
	 */
	public void beatDetected() {
		System.out.println("Beat detected on channel " + playerID);
		beatCallbackListener.update(this, playerID);
	}

	/**
	 * Allocates a fresh one-slot buffer on each call and returns 0 both on native failure and when
	 * MODEL_OFF.
	 */
	public int calcSongLengthRaw() {
		if (MODEL_OFF) {
			return 0;
		}
		final IntBuffer lenbuf = UMBufferUtils.newIntBuffer(1);
		if (PlayerNative.CalcSongLengthRaw(playerID, lenbuf, 1) == 1) {
			return lenbuf.get(0);
		}
		return 0;
	}

	/**
	 * Step is -10 when fast and -100 otherwise; frameSearch turns the sign into the direction.
	 */
	@Override
	public void frameSearchBackward(final boolean fast) {
		frameSearch(fast ? -10 : -100);
	}

	/**
	 * Step is 10 when fast and 100 otherwise.
	 */
	@Override
	public void frameSearchForward(final boolean fast) {
		frameSearch(fast ? 10 : 100);
	}

	@Override
	public long getCuePoint() {
		return cuePoint;
	}

	/**
	 * Does nothing without a loaded file. Otherwise it marks the deck as searching until
	 * frameSearchOff, makes sure it plays, steps the native position and records the new position.
	 */
	@Override
	public void frameSearch(final int stepSize) {
		if (!isFileLoaded()) {
			return;
		}
		isFrameSearching = true;
		// Playback is started when stopped and is not stopped afterwards; frameSearchOff only
		// clears the flag.
		if (!isPlaying()) {
			play();
		}

		long errorcode;
		// The magnitude goes to the native call and the sign picks the direction, e.g. -100
		// becomes FrameSearchBackward(id, 100).
		if (stepSize < 0) {
			errorcode = PlayerNative.FrameSearchBackward(playerID, -stepSize);
		} else {
			errorcode = PlayerNative.FrameSearchForward(playerID, stepSize);
		}
		if (errorcode != 1) {
			logger.warning("Error while doing frame search. playerID=" + playerID + ", stepsize=" + stepSize);
		}
		// Captured after the step so setCuePointFromFrameSearch can cue to where the search
		// landed.
		frameSearchPoint = (int) getTime();
	}

	@Override
	public boolean isFrameSearching() {
		return isFrameSearching;
	}

	@Override
	public boolean isFileLoaded() {
		return getFilename() != null;
	}

	/**
	 * Queried from the native side on each call; there is no cached state.
	 */
	@Override
	public boolean isPlaying() {
		if (MODEL_OFF) {
			return false;
		}
		return PlayerNative.IsPlaying(playerID);
	}

	/**
	 * Reads through the shared _position buffer, which getPosition also fills; returns -1 when
	 * MODEL_OFF.
	 */
	@Override
	public long getTime() {
		if (!MODEL_OFF) {
			PlayerNative.GetPosition(playerID, _position, 1);
			return _position.get(0);
		}
		return -1;
	}

	/**
	 * Milliseconds since the last play or un-pause, or 0 while pausing; stop also sets isPausing,
	 * so a stopped deck reports 0.
	 */
	@Override
	public long getPlayDuration() {
		if (isPausing) {
			return 0;
		} else {
			return System.currentTimeMillis() - playingStartedTime;
		}
	}

	public int getMainsoundcard() {
		return mainsoundcard;
	}

	@Override
	public int getPlayerID() {
		return playerID;
	}

	/**
	 * Returns true only when the native call returns 1, and false when MODEL_OFF.
	 */
	@Override
	public boolean enableVirtualVinyl(final boolean enable) {
		if (MODEL_OFF) {
			return false;
		}
		if (PlayerNative.enableVirtualVinyl(playerID, enable) == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * UnsatisfiedLinkError is caught, so a native library without this entry point gives false
	 * instead of an Error.
	 */
	@Override
	public boolean setVirtualVelocity(final long id, final double velocity) {
		if (MODEL_OFF) {
			return false;
		}
		try {
			if (PlayerNative.setVirtualVelocity(playerID, id, velocity) != 1) {
				return false;
			} else {
				return true;
			}
		} catch (final UnsatisfiedLinkError ule) {
			logger.warning("PlayerNative without setVirtualVelocity");
			return false;
		}
	}

	@Override
	public double getVirtualVTMode() {
		return virtualVTMode;
	}

	/**
	 * virtualVTMode changes only on success, so getVirtualVTMode reports the last accepted mode.
	 */
	@Override
	public boolean setVirtualVTMode(final double mode) {
		if (MODEL_OFF) {
			return false;
		}
		try {
			if (PlayerNative.setVirtualVTMode(playerID, mode) != 1) {
				return false;
			} else {
				virtualVTMode = mode;
				return true;
			}
		} catch (final UnsatisfiedLinkError ule) {
			logger.warning("PlayerNative without setVirtualVelocity");
			return false;
		}
	}

	/**
	 * Same pattern as setVirtualVelocity: true only on a native 1, false when the entry point is
	 * missing.
	 */
	public boolean setVirtualVTIntertia(final double inertia) {
		if (MODEL_OFF) {
			return false;
		}
		try {
			if (PlayerNative.setVirtualVTIntertia(playerID, inertia) != 1) {
				return false;
			} else {
				return true;
			}
		} catch (final UnsatisfiedLinkError ule) {
			logger.warning("PlayerNative without setVirtualVelocity");
			return false;
		}
	}

	/**
	 * Not guarded by MODEL_OFF. The points are stored only after the native side accepts them, so
	 * setLoopOn's loopOut check sees accepted values.
	 */
	@Override
	public boolean setLoopPoints(final long loopIn, final long loopOut) {
		final long errorCode = PlayerNative.SetLoopPoints(playerID, loopIn, loopOut);
		if (errorCode != 1) {
			logger.warning("Player " + playerID + ": Couldn't set loop points to " + loopIn + "-" + loopOut + " -> Error-Code=" + errorCode);
			return false;
		}
		this.loopIn = loopIn;
		this.loopOut = loopOut;
		return true;
	}

	/**
	 * The time is cast to int before the native call; failure is only logged.
	 */
	@Override
	public void setTime(final long actualTime) {
		if (MODEL_OFF) {
			return;
		}
		final long errorCode = PlayerNative.SetPosition(playerID, (int) actualTime);
		if (errorCode != 1) {
			logger.warning("Player " + playerID + ": Couldn't set time to " + actualTime + "ms -> Error-Code=" + errorCode);
		}
	}

	/**
	 * When enabling with no out point (loopOut 0), the out point is first set to the track length,
	 * e.g. loopIn 5000 and length 180000 loop 5000 to 180000. The loop is then switched through
	 * _setLoopOn.
	 */
	@Override
	public boolean setLoopOn(final boolean loopIsOn, final boolean loop) {
		if (loopIsOn && loopOut == 0) {
			setLoopPoints(loopIn, getLength());
		}
		return _setLoopOn(loopIsOn, loop);
	}

	/**
	 * Raw switch with no MODEL_OFF check and no default out point; true only on a native 1.
	 */
	public boolean _setLoopOn(final boolean loopIsOn, final boolean loop) {
		final long errorcode = PlayerNative.SetLoop(playerID, loopIsOn, loop);
		if (errorcode != 1) {
			logger.warning("Player " + playerID + ": Couldn't switch loop to " + loopIsOn + " -> ERROR_CODE=" + errorcode);
			return false;
		}
		return true;
	}

	/**
	 * Returns the length cached at load time; there is no native call here.
	 */
	@Override
	public long getLength() {
		if (!MODEL_OFF) {
			return length;
		}
		return 0;
	}

	@Override
	public void frameSearchOff() {
		isFrameSearching = false;
	}

	/**
	 * Builds a new File from the stored path on each call, or null when nothing is loaded.
	 */
	@Override
	public File getFile() {
		if (file != null) {
			return new File(file);
		}
		return null;
	}

	@Override
	public String getFilename() {
		return file;
	}

	/**
	 * Refills and returns the same two-slot buffer; when MODEL_OFF it returns the buffer
	 * unchanged.
	 */
	@Override
	public IntBuffer getLevels() {
		if (!MODEL_OFF) {
			PlayerNative.GetLevels(playerID, _levels, 2);
		}
		return _levels;
	}

	/**
	 * Returns -1 on native failure or when MODEL_OFF; the value passes through the shared
	 * _intBuffer.
	 */
	@Override
	public int getMainVolume() {
		if (!MODEL_OFF) {
			if (PlayerNative.GetVolume(playerID, _intBuffer, 1) == 1) {
				return _intBuffer.get(0);
			}
		}
		return -1;
	}

	@Override
	public int getMonitorVolume() {
		if (!MODEL_OFF) {
			if (PlayerNative.GetVolumeMonitor(playerID, _intBuffer, 1) == 1) {
				return _intBuffer.get(0);
			}
		}
		return -1;
	}

	@Override
	public double getPitchLevel() {
		if (!MODEL_OFF) {
			return pitchLevel;
		}
		return 0;
	}

	/**
	 * Returns the position as a percentage of the cached length, e.g. 30000 of 120000 gives 25.0.
	 * It gives 0 when the length is not positive, and -1 on native failure or when MODEL_OFF.
	 */
	@Override
	public float getPosition() {
		if (!MODEL_OFF) {
			if (PlayerNative.GetPosition(playerID, _position, 1) == 1) {
				if (getLength() > 0) {
					return (_position.get(0) * 100.0f / getLength());
				} else {
					return 0;
				}
			}
		}
		return -1;
	}

	public int getRecordingDevice() {
		return recordingDevice;
	}

	/**
	 * Splits the native command result at commas.
	 */
	public static String[] getRecorderDevices() {
		if (!MODEL_OFF) {
			return PlayerNative.Command("GetRecorderDevices").split(",");
		}
		return new String[0];
	}

	@Override
	public double getTimeStretchingLevel() {
		if (!MODEL_OFF) {
			return timeStretchingLevel;
		}
		return 0;
	}

	@Override
	public String getWrapperVersion() {
		return getVersion();
	}

	/**
	 * Prefixes the native version with "PN ", or returns a fixed text when MODEL_OFF.
	 */
	public static String getVersion() {
		if (MODEL_OFF) {
			return "Model off";
		}
		return "PN " + PlayerNative.GetVersion();
	}

	@Override
	public boolean isCutOffOn() {
		return cutOffOn;
	}

	@Override
	public boolean isHascuepoint() {
		return false;
	}

	/**
	 * Queried from the native side on each call.
	 */
	@Override
	public boolean isLooping() {
		if (MODEL_OFF) {
			return false;
		} else {
			return PlayerNative.IsLooping(playerID);
		}
	}

	/**
	 * Killing sends 0 but keeps eqHigh, so un-killing resends the stored value through setEqHigh.
	 */
	@Override
	public void killEqHigh(final boolean highIsDead) {
		if (MODEL_OFF) {
			return;
		}
		eqHighKilled = highIsDead;
		if (eqHighKilled) {
			_setEqHigh(0);
		} else {
			setEqHigh(eqHigh);
		}
	}

	/**
	 * Raw native send that bypasses both the stored value and the kill flag; killEqHigh uses it to
	 * send 0.
	 */
	private boolean _setEqHigh(final int eqHigh) {
		return PlayerNative.SetEqHigh(playerID, eqHigh) == 1;
	}

	/**
	 * Always stores the value, but sends it only while the band is not killed, so a change made
	 * during a kill takes effect on un-kill.
	 */
	@Override
	public void setEqHigh(final int eqHigh) {
		if (MODEL_OFF) {
			return;
		}
		this.eqHigh = eqHigh;
		if (!eqHighKilled) {
			_setEqHigh(this.eqHigh);
		}
	}

	/**
	 * Same kill and restore scheme as killEqHigh, for the low band.
	 */
	@Override
	public void killEqLow(final boolean lowIsDead) {
		if (MODEL_OFF) {
			return;
		}
		eqLowKilled = lowIsDead;
		if (eqLowKilled) {
			_setEqLow(0);
		} else {
			setEqLow(eqLow);
		}
	}

	private boolean _setEqLow(final int eqLow) {
		return PlayerNative.SetEqLow(playerID, eqLow) == 1;
	}

	@Override
	public void setEqLow(final int eqLow) {
		if (MODEL_OFF) {
			return;
		}
		this.eqLow = eqLow;
		if (!eqLowKilled) {
			_setEqLow(this.eqLow);
		}
	}

	/**
	 * Same kill and restore scheme as killEqHigh, for the mid band.
	 */
	@Override
	public void killEqMid(final boolean midIsDead) {
		if (MODEL_OFF) {
			return;
		}
		eqMidKilled = midIsDead;
		if (eqMidKilled) {
			_setEqMid(0);
		} else {
			setEqMid(eqMid);
		}
	}

	private boolean _setEqMid(final int eqMid) {
		return PlayerNative.SetEqMid(playerID, eqMid) == 1;
	}

	@Override
	public void setEqMid(final int eqMid) {
		if (MODEL_OFF) {
			return;
		}
		this.eqMid = eqMid;
		if (!eqMidKilled) {
			_setEqMid(this.eqMid);
		}
	}

	@Override
	public boolean isResonanceOn() {
		return resonanceOn;
	}

	/**
	 * A null File becomes a null path, for which loadFile(String) returns 1 without loading.
	 */
	@Override
	public long loadFile(final File file) {
		return loadFile(file != null ? file.getAbsolutePath() : null);
	}

	/**
	 * The buffers are allocated even when MODEL_OFF, so getters that return them never return
	 * null.
	 */
	public PlayerFmod4(final int id) {
		playerID = id;
		logger.info("Creating new player " + id);
		if (!MODEL_OFF) {
			_createCommands();
		}
		_levels = UMBufferUtils.newIntBuffer(2);
		_length = UMBufferUtils.newIntBuffer(1);
		_position = UMBufferUtils.newIntBuffer(1);
		_bpm = UMBufferUtils.newFloatBuffer(1);
	}

	private void _createCommands() {
	}

	/**
	 * Loads the file right away; the load result is not returned.
	 */
	public PlayerFmod4(final int id, final String fileName) {
		this(id);
		loadFile(fileName);
	}

	/**
	 * Returns the native load code, or 1 when MODEL_OFF or when the path is null or empty.
	 */
	@Override
	public long loadFile(final String newFile) {
		long errorCode = 1;
		if (MODEL_OFF) {
			return 1;
		}
		// The card count is fetched once, lazily; later getSoundcards calls also refresh it.
		if (soundcardsCount == -1) {
			soundcardsCount = getSoundcards().length;
		}
		// Card indices not below the count fall back to 0, and the stored field changes too, e.g.
		// main card 3 with two cards loads on card 0.
		if (mainsoundcard >= soundcardsCount) {
			mainsoundcard = 0;
		}
		if (monitorsoundcard >= soundcardsCount) {
			monitorsoundcard = 0;
		}
		// A null or empty path returns 1 without loading, after the card checks above, and leaves
		// the current file fields untouched.
		if (newFile == null || newFile.length() <= 0) {
			return errorCode;
		}
		logger.info(String.format("Loading file %s", newFile));
		errorCode = PlayerNative.Load(playerID, newFile, mainsoundcard, monitorsoundcard);
		if (errorCode == 1) {
			file = newFile;

			// Length is cached here once; getLength and getPosition read this value.
			length = _getLength();
			logger.info("Player " + playerID + ": File " + file + " loaded. Length=" + length);
			if (System.getProperty("solvato.beatbuttons", "false").equals("true")) {
			}
		} else {
			// -3: file does not exist
			if (errorCode == -3) {
				logger.info("Player " + playerID + ": File " + newFile + " couldn't be loaded because it doesn't exist -> Error-Code: " + errorCode);
			} else {
				logger.warning("Player " + playerID + ": File " + newFile + " couldn't be loaded -> Error-Code: " + errorCode);
			}
			// Cleared on failure so isFileLoaded reports false and getLength reports 0.
			file = null;
			length = 0;

		}
		return errorCode;
	}

	/**
	 * Return array of output drivers, each driver is represented by a name like
	 * "[Sound-System] Driver" e.g. [DirectSound] Speakers
	 *
	 */
	@Override
	public String[] getSoundcards() {
		if (MODEL_OFF) {
			return new String[] { "AutoDetect - No Sound" };
		}
		// Plain comma split of the native list; the count is stored in soundcardsCount, which
		// loadFile uses to range-check card indices.
		final String result = PlayerNative.GetSoundcards();
		logger.info("Soundcards " + result);
		final String[] value = result.split(",");
		soundcardsCount = value.length;
		return value;
	}

	/**
	 * Same steps and result as getSoundcards.
	 */
	public String[] getSoundcardsOld() {
		if (MODEL_OFF) {
			return new String[] { "AutoDetect - No Sound" };
		}
		final String result = PlayerNative.GetSoundcards();
		logger.info("Soundcards " + result);
		final String[] value = result.split(",");
		soundcardsCount = value.length;
		return value;
	}

	/**
	 * Comma split of the native driver list; this does not update soundcardsCount.
	 */
	public static String[] getASIODrivers() {
		if (MODEL_OFF) {
			return new String[] { "AutoDetect - No ASIO Drivers" };
		}
		final String result = PlayerNative.GetASIODrivers();
		logger.info("Soundcards " + result);
		return result.split(",");
	}

	/**
	 * Returns false when the native library lacks the entry point.
	 */
	public static boolean isASIOSupported() {
		try {
			return PlayerNative.IsASIOSupported();
		} catch (final UnsatisfiedLinkError e) {
			logger.log(Level.WARNING, "", e);
			return false;
		}
	}

	/**
	 * A missing native entry point is logged and ignored.
	 */
	public static void setPreferredASIODriver(final int ASIODriverIndex) {
		try {
			PlayerNative.SetPreferredASIODriver(ASIODriverIndex);
		} catch (final UnsatisfiedLinkError e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	/**
	 * Unlike getSoundcards, this honours backslash escapes, so a card name may contain a comma.
	 */
	public static String[] getSoundcardsStatic() {
		if (MODEL_OFF) {
			return new String[] { "AutoDetect - No Sound" };
		}
		final String result = PlayerNative.GetSoundcards();
		logger.info("Soundcards " + result);
		final ArrayList<String> listValue = new ArrayList<String>();
		// splits at unescaped commas, then removes the escaping backslashes
		Pattern p11 = Pattern.compile("([^,\\\\]|\\\\.)+");
		Pattern p2 = Pattern.compile("\\\\(.)");
		Matcher m11 = p11.matcher(result);
		// For example, the result A\,B,C matches A\,B and C, and the second pattern turns A\,B
		// into A,B; an empty field between two commas gives no entry.
		while (m11.find()) {
			final String afterReplaced = p2.matcher(m11.group()).replaceAll("$1");
			listValue.add(afterReplaced);
		}
		String[] value = new String[listValue.size()];
		for (int i = 0; i < listValue.size(); i++) {
			value[i] = listValue.get(i);
		}
		soundcardsCount = value.length;
		return value;
	}

	/**
	 * Returns -1 on native failure or when MODEL_OFF.
	 */
	private long _getLength() {
		if (!MODEL_OFF) {
			final long errorcode = PlayerNative.GetLength(playerID, _length, 1);
			if (errorcode == 1) {
				return _length.get(0);
			}
		}
		return -1;
	}

	/**
	 * On success it clears the pause flag and restarts the play-duration clock; when MODEL_OFF the
	 * code stays 1, so the same update happens.
	 */
	@Override
	public long play() {
		long errorcode = 1;
		if (!MODEL_OFF) {
			errorcode = PlayerNative.Play(playerID, true);
			logger.info("Player " + playerID + ": Play. ERROR-CODE=" + errorcode);
		}
		if (errorcode == 1) {
			isPausing = false;
			playingStartedTime = System.currentTimeMillis();
		}
		return errorcode;
	}

	/**
	 * Parses a comma list of key|value integer pairs, e.g. 0|1,2|1 maps 0 to 1 and 2 to 1; a
	 * repeated key keeps its last value. Returns an empty map when MODEL_OFF or when the text is
	 * empty.
	 */
	public static HashMap<Integer, Integer> getSoundcardsIndexStatic() {
		final HashMap<Integer, Integer> soundcardIndices = new HashMap<Integer, Integer>();
		if (MODEL_OFF) {
			return soundcardIndices;
		}
		final String result = PlayerNative.GetSoundcardsIndex();
		logger.info("Soundcards " + result);
		if (result == null || result.length() <= 0) {
			return soundcardIndices;
		}
		final String[] all_indexes = result.split(",");
		for (final String pair : all_indexes) {
			// A pair without | gives -1 here, so substring(0, -1) throws and the pair is logged
			// and skipped; non-numeric parts are also logged and skipped.
			final int sepIndex = pair.indexOf("|");
			try {
				final String keyStr = pair.substring(0, sepIndex);
				final String valueStr = pair.substring(sepIndex + 1);
				try {
					final Integer key = Integer.valueOf(keyStr);
					final Integer value = Integer.valueOf(valueStr);
					soundcardIndices.put(key, value);
				} catch (final NumberFormatException nfe) {
					logger.log(Level.WARNING, "", nfe);
				}

			} catch (final StringIndexOutOfBoundsException ae) {
				logger.log(Level.WARNING, "", ae);
				continue;
			}
		}
		return soundcardIndices;
	}

	/**
	 * Returns the keys of getSoundcardsIndexStatic, filtered in basic editions; returns {0} when
	 * MODEL_OFF.
	 */
	public static int[] getAllowedSoundcardIDsStatic() {
		if (MODEL_OFF) {
			return new int[] { 0 };
		}
		final HashMap<Integer, Integer> soundcardsIndexStatic = getSoundcardsIndexStatic();
		// The array is sized to the whole map, so slots not filled in the filtered case stay 0.
		final int[] value_arr = new int[soundcardsIndexStatic.size()];
		int idx = 0;
		int oldValue = -1;
		for (final int key : soundcardsIndexStatic.keySet()) {
			// In basic editions a key is kept only when its value differs from that of the last
			// kept key, e.g. {0 to 1, 1 to 1, 2 to 2} visited in that order yields 0 and 2. The
			// visit order is the HashMap's.
			if (!isUMBasic() && !isUMBasicDemo()) {
				value_arr[idx++] = key;
			} else {
				if (oldValue != soundcardsIndexStatic.get(key)) {
					value_arr[idx++] = key;
					oldValue = soundcardsIndexStatic.get(key);
				}
			}
		}
		return value_arr;
	}

	/**
	 * Needs an initialised engine and a loaded file; pitchLevel changes only when the native call
	 * accepts.
	 */
	@Override
	public void pitch(final double pitch) {
		if (MODEL_OFF) {
			return;
		}
		if (!PlayerNative.isInitialized()) {
			return;
		}
		if (file == null) {
			return;
		}
		// Clamped into 0..200, e.g. 250 becomes 200 and -5 becomes 0.
		final double minized = Math.max(0, Math.min(200, pitch));
		final long errorCode = PlayerNative.SetFrequencyPitchEx(playerID, minized);
		if (errorCode != 1) {
			logger.warning("Player " + playerID + ": Couldn't pitch to " + minized + "%, ERROR-CODE: " + errorCode);
		} else {
			pitchLevel = minized;
		}
	}

	/**
	 * Skipped while muteOn is set; the result is only logged.
	 */
	@Override
	public void setMainVolume(final int volume) {
		if (MODEL_OFF) {
			return;
		}
		if (!muteOn) {
			final long errorCode = PlayerNative.SetVolume(playerID, volume);
			logger.fine("Player " + playerID + ": volume=" + volume + " ERROR-CODE=" + errorCode);
		}
	}

	/**
	 * Runs the static cleanup only if it has not yet run.
	 */
	@Override
	public void cleanUp() {
		if (MODEL_OFF) {
			return;
		}
		if (!hasCleanUped) {
			cleanUpStatic();
		}
	}

	/**
	 * Sets the flag and MODEL_OFF even when the native cleanup is missing, so afterwards every
	 * MODEL_OFF-guarded method returns its default.
	 */
	public static void cleanUpStatic() {
		try {
			PlayerNative.cleanupPlayer();
		} catch (final UnsatisfiedLinkError e) {
			logger.log(Level.WARNING, "", e);
		}
		hasCleanUped = true;
		MODEL_OFF = true;
	}

	/**
	 * Returns the native key/value data as Properties, or null when the native entry point is
	 * missing.
	 */
	public static Properties gd() {
		try {
			// Turns the separators into line breaks so each pair becomes one properties line, e.g.
			// a=1;b=2 gives two keys.
			final String string = PlayerNative.GD().replaceAll(";", "\n");
			ByteArrayInputStream basis = null;
			try {
				// Encoded as windows-1252, with a fallback to the platform charset;
				// Properties.load(InputStream) then reads the bytes as ISO-8859-1.
				basis = new ByteArrayInputStream(string.getBytes("windows-1252"));
			} catch (final java.io.UnsupportedEncodingException e) {
				logger.log(Level.WARNING, "", e);
				basis = new ByteArrayInputStream(string.getBytes());
			}
			final Properties bundle = new Properties();
			try {
				bundle.load(basis);
			} catch (final IOException e) {
				logger.log(Level.WARNING, "", e);
			}
			return bundle;
		} catch (final UnsatisfiedLinkError e) {
			logger.log(Level.WARNING, "", e);
		}
		return null;
	}

	/**
	 * The first matching check wins, and each check is a separate native query; "?" when none
	 * matches.
	 */
	public static String getVersionString() {
		if (isUMBasic()) {
			return "SolvaTo Basic";
		} else if (isUMBasicDemo()) {
			return "SolvaTo Basic Demo";
		} else if (isUMProfessional()) {
			return "SolvaTo Professional";
		} else if (isUMProfessionalVideo()) {
			return "SolvaTo Pro VE";
		} else if (isUMProfessionalDemo() || isUMProfessionalVideoDemo()) {
			// Both demo kinds share this branch, and isfa(31) picks the label.
			return isfa(31) ? "SolvaTo Pro VE Demo" : "SolvaTo Pro Demo";
		} else if (isUMHome()) {
			return "SolvaTo Home";
		} else if (isUMFree()) {
			return "SolvaTo Free";
		}
		return "?";
	}

	public static boolean isUMBasic() {
		return SetJava("1.3", 1);
	}

	public static boolean isUMBasicDemo() {
		return SetJava("1.3", 9);
	}

	/**
	 * Calls the native function with the given string on every use and compares its result to
	 * productId; the isUM* methods all pass the same string and differ only in the expected code.
	 */
	public static boolean SetJava(final String javaXXXXX, final int productId) {
		final long v = PlayerNative.SetJava(javaXXXXX);
		return (v == productId);
	}

	public static boolean isUMProfessional() {
		return SetJava("1.3", 2);
	}

	public static boolean isUMProfessionalVideo() {
		return SetJava("1.3", 7);
	}

	public static boolean isUMProfessionalVideoDemo() {
		return SetJava("1.3", 8);
	}

	public static boolean isUMProfessionalDemo() {
		return SetJava("1.3", 4);
	}

	public static boolean isUMHome() {
		return SetJava("1.3", 5);
	}

	/**
	 * Same test as SetJava with code 3, written inline.
	 */
	public static boolean isUMFree() {
		return PlayerNative.SetJava("1.3") == 3;
	}

	/**
	 * Returns 1 when MODEL_OFF; otherwise it returns the native code and logs a failure.
	 */
	public static long setMasterEQBand(final int band, final int value, final boolean channel1) {
		if (MODEL_OFF) {
			return 1;
		}
		final long errorCode = PlayerNative.SetMasterEq(band, value, channel1);
		if (errorCode != 1) {
			logger.warning("Couldn't set master gain to " + value + ". error-code=" + errorCode);
		}
		return errorCode;
	}

	public static void setMasterVolume(final int volume) {
		if (MODEL_OFF) {
			return;
		}
		final long errorCode = PlayerNative.SetMasterVolume(volume);
		if (errorCode != 1) {
			logger.warning("Couldn't set master gain to " + volume + ". error-code=" + errorCode);
		}
	}

	public static void setMasterGain(final int gain) {
		if (MODEL_OFF) {
			return;
		}
		final long errorCode = PlayerNative.SetMasterGain(gain);
		if (errorCode != 1) {
			logger.warning("Couldn't set master gain to " + gain + ". error-code=" + errorCode);
		}
	}

	/**
	 * Returns true when MODEL_OFF; otherwise true only on a native 1.
	 */
	@Override
	public boolean playReverse(final boolean reverseOn) {
		if (MODEL_OFF) {
			return true;
		}
		final long errorcode = PlayerNative.SetReverse(playerID, reverseOn);
		if (errorcode != 1) {
			logger.warning("Player " + playerID + ": Play reverse " + reverseOn + " -> " + errorcode);
			return false;
		}
		return true;
	}

	public static boolean isMasterEffectsEqualizerEnabled() {
		return masterEffectsEqualizerEnabled;
	}

	/**
	 * Builds the master equalizer only when isfa(11) is true; otherwise it returns 1.
	 */
	public static long initMaster() {
		final long errorCode = 1;
		if (MODEL_OFF) {
			return errorCode;
		}
		long errorCode2 = errorCode;
		if (isfa(11)) {
			errorCode2 *= createMasterEqualizer();
		}
		return errorCode2;
	}

	/**
	 * Argument 18 returns true without a native call; a missing native entry point gives false.
	 */
	public static boolean isfa(final int i) {
		if (i == 18) {
			return true;
		}
		try {
			return PlayerNative.ISFA(i);
		} catch (final UnsatisfiedLinkError ule) {
			return false;
		}
	}

	/**
	 * Adds the 31 bands from masterEQFrequencies with width 0.15 and sets each band, by index, to
	 * 5000. The codes are folded by multiplication, so the result is 1 when every call returns 1.
	 */
	public static long createMasterEqualizer() {
		final long errorCode = 1;
		if (Player_IF.MODEL_OFF) {
			return errorCode;
		}
		long errorCode2 = errorCode;
		for (int i = 0; i < 31; i++) {
			// addResult includes the previous errorCode2, so a failure in one band carries into
			// each later band's result and into the return value.
			final long addResult = errorCode2 * PlayerNative.AddMasterEq(masterEQFrequencies[i], 0.15f);
			if (addResult != 1) {
				logger.warning("Couldn't add master eq. freq=" + masterEQFrequencies[i] + ". error-code=" + addResult);
			}
			errorCode2 = addResult * PlayerNative.SetMasterEq(i, 5000, false);
			if (errorCode2 != 1) {
				logger.warning("Couldn't set master eq. band " + i + ". error-code=" + errorCode2);
			}
		}
		return errorCode2;
	}

	public static void ASIOControlPanel() {
		if (MODEL_OFF) {
			return;
		}
		final long errorCode = PlayerNative.ASIOControlPanel();
		if (errorCode != 1) {
			logger.warning("Error while opening ASIOControlPanel...errorCode=" + errorCode);
		}
	}

	/**
	 * Toggles between paused and playing.
	 */
	@Override
	public void pause() {
		if (MODEL_OFF) {
			return;
		}
		pause(!isPausing());
	}

	@Override
	public boolean isPausing() {
		return isPausing;
	}

	/**
	 * The native Play call gets the opposite of the pause flag. The local flag and clock change
	 * even when the native call fails or MODEL_OFF is set.
	 */
	@Override
	public void pause(final boolean on) {
		if (!MODEL_OFF) {

			final long error = PlayerNative.Play(playerID, !on);
			if (error != 1) {
				logger.warning("Error whiling pausing(" + on + ") player " + playerID + ". Error-Code=" + error);
			}
		}
		isPausing = on;
		// Resuming restarts the play-duration clock; pausing sets it to 0.
		playingStartedTime = on ? 0 : System.currentTimeMillis();
	}

	@Override
	@Deprecated
	public void initPlayer() {
	}

	/**
	 * Sends an int pitch with no clamping and no pitchLevel update.
	 */
	@Deprecated
	public boolean pitch2(final int pitch) {
		return PlayerNative.SetFrequencyPitch(playerID, pitch) == 1;
	}

	/**
	 * Works relative to the stored pitchLevel and goes through pitch(), which clamps, e.g. 100
	 * minus 5 gives 95; pitchLevel changes only if the native side accepts.
	 */
	@Override
	public void pitchBendDown(final double pitchbend) {
		if (MODEL_OFF) {
			return;
		}
		if (isPitchActive) {
			pitch(pitchLevel - pitchbend);
		}
	}

	@Override
	public void pitchBendUp(final double pitchbend) {
		if (MODEL_OFF) {
			return;
		}
		if (isPitchActive) {
			pitch(pitchLevel + pitchbend);
		}
	}

	/**
	 * Like pitch() but without clamping the value.
	 */
	@Override
	@Deprecated
	public void pitchEx(final double pitchLevel) {
		if (MODEL_OFF) {
			return;
		}
		if (!PlayerNative.isInitialized()) {
			return;
		}
		if (file == null) {
			return;
		}

		final long errorCode = PlayerNative.SetFrequencyPitchEx(playerID, pitchLevel);
		if (errorCode != 1) {
			logger.warning("Player " + playerID + ": Couldn't pitchex to " + pitchLevel + "% (" + this.pitchLevel + ") -> ERROR-CODE: " + errorCode);
		} else {
			this.pitchLevel = pitchLevel;
		}
	}

	/**
	 * Captures position and play state, stops, reloads the same path, restores the position and
	 * resumes if it was playing. A null path makes loadFile return 1 without loading.
	 */
	@Override
	public void reinitPlayer() {
		final long t = getTime();
		final boolean p = isPlaying();
		stop();
		logger.info("Player " + playerID + ": Actual Time = " + t);
		loadFile(file);
		setTime(t);
		if (p) {
			play();
		}
	}

	/**
	 * The pause flag and the clock are reset even when MODEL_OFF; the native result is only
	 * logged.
	 */
	@Override
	public void stop() {
		if (!MODEL_OFF) {
			final long errorcode = PlayerNative.Stop(playerID);
			logger.info("Player " + playerID + ": stop. ERROR-CODE=" + errorcode);
		}
		isPausing = true;
		playingStartedTime = 0;
	}

	/**
	 * Builds a command string such as SetCompressor(1,true,2.0,...) and passes it to the native
	 * Command call.
	 */
	public void setCompressor(final boolean on, final float ratio, final double gain, final int attack, final int release, final int maxAmp,
			final int mix) {
		if (MODEL_OFF) {
			return;
		}
		PlayerNative.Command("SetCompressor(" + playerID + "," + on + "," + ratio + "," + gain + "," + attack + "," + release + "," + maxAmp + ","
			+ mix + ")");
	}

	/**
	 * Same command text as the int overload, built with a StringBuffer from float values.
	 */
	@Override
	public void setCompressor(final boolean ON, final float Ratio, final float Gain, final float Attack, final float Release, final float maxAmp,
			final float mix) {
		if (MODEL_OFF) {
			return;
		}
		final StringBuffer str = new StringBuffer();
		str.append("SetCompressor(").append(playerID).append(",").append(ON).append(",").append(Ratio).append(",").append(Gain).append(",")
			.append(Attack).append(",").append(Release).append(",").append(maxAmp).append(",").append(mix).append(")");
		PlayerNative.Command(str.toString());
	}

	@Deprecated
	@Override
	public void setConfiguration() {
		if (MODEL_OFF) {
			return;
		}
	}

	@Override
	public void setCuePointFromFrameSearch() {
		setCuePoint(frameSearchPoint);
	}

	public void setCuePointFromCurrentTime() {
		setCuePoint(getTime());
	}

	public void startRecorder(final boolean autoPlay) {
		if (MODEL_OFF) {
			return;
		}
		loadFile("record://" + getRecordingDevice());
		if (autoPlay) {
			play();
		}
	}

	@Override
	public void setRecordingDevice(final int recordingDevice) {
		this.recordingDevice = recordingDevice;
	}

	/**
	 * Stops and then unloads the recorder pseudo-file.
	 */
	public void stopRecorder() {
		if (MODEL_OFF) {
			return;
		}
		stop();
		unload();
	}

	@Override
	public void setCuePoint(final long cuePoint) {
		this.cuePoint = cuePoint;
	}

	/**
	 * The cut-off is inverted as 10000 minus the value, e.g. 2000 sends 8000. With cut-off off and
	 * resonance on, resonanceValue drives the cut-off instead.
	 */
	public void setCutOffOld(final int cutoff) {
		if (MODEL_OFF) {
			return;
		}
		this.cutOffValue = cutoff;
		if (cutOffOn) {
			_setCutOff(10000 - cutoff);
			if (resonanceOn) {
				_setResonance(resonanceValue);
			} else {
				_setResonance(0);
			}
		} else {
			if (resonanceOn) {
				_setResonance(resonanceValue);
				_setCutOff(10000 - resonanceValue);
			} else {
				_setResonance(0);
				_setCutOff(10000);
			}
		}
	}

	/**
	 * The native result is only logged at fine level.
	 */
	private void _setResonance(final int resonance) {
		if (MODEL_OFF) {
			return;
		}
		final long errorcode = PlayerNative.SetResonance(playerID, resonance);
		logger.fine("setResonance=" + resonance + ". ERROR-CODE:" + errorcode);
	}

	private void _setCutOff(final int cutoff) {
		if (MODEL_OFF) {
			return;
		}
		final long errorcode = PlayerNative.SetCutOff(playerID, cutoff);
		logger.fine("cut off =" + cutoff + ". ERROR-CODE:" + errorcode);
	}

	/**
	 * Off disables both filters; on enables both and then applies the value through setCutOff,
	 * which needs cutOffOn already set.
	 */
	@Override
	public void setCutOffOnOff(final boolean cutOffIsOn, final int cutOffValue) {
		cutOffOn = cutOffIsOn;
		if (!cutOffOn) {
			enableHighPass(false);
			enableLowPass(false);
		} else {
			enableHighPass(true);
			enableLowPass(true);
			setCutOff(cutOffValue);
		}
	}

	/**
	 * Not guarded by MODEL_OFF; the flag changes only on success, so setCutOff sees the real
	 * native state.
	 */
	@Override
	public long enableHighPass(final boolean enabled) {
		final long error = PlayerNative.EnableHighPass(playerID, enabled);
		if (error != 1) {
			logger.warning("Couldn't enable high pass! error-code=" + error);
		} else {
			highPassEnabled = enabled;
		}
		return error;
	}

	@Override
	public long enableLowPass(final boolean enabled) {
		final long error = PlayerNative.EnableLowPass(playerID, enabled);
		if (error != 1) {
			logger.warning("Couldn't enable low pass! error-code=" + error);
		} else {
			lowPassEnabled = enabled;
		}
		return error;
	}

	/**
	 * Maps one control onto both filters: values below the midpoint drive the low-pass cut-off,
	 * values above it the high-pass, and the midpoint itself disables both. It does nothing while
	 * the cut-off switch is off.
	 */
	@Override
	public void setCutOff(final int cutOffValue) {
		if (MODEL_OFF) {
			return;
		}
		if (!cutOffOn) {
			return;
		}
		// With resonance off, both resonances are zeroed before the new cut-off is applied.
		if (!resonanceOn) {
			_setResonance(0);
			_setHighPassResonance(0);
		}
		this.cutOffValue = cutOffValue;
		// For example, 5000 gives 100 and disables both filters; 2500 gives 50, so the low-pass
		// cut-off is 50 squared, 2500; 7500 gives 150, so the high-pass cut-off is (100 minus 150)
		// squared times 0.5, 1250.
		final int cutOff = cutOffValue / 50;

		if (cutOff == 100) {
			// After this the flags are false, so the next call goes through the else branch,
			// re-enables both filters and then recurses.
			enableHighPass(false);
			enableLowPass(false);
		} else if (highPassEnabled && lowPassEnabled) {
			if (cutOff < 100) {
				final int realCutoff = (int) Math.pow(cutOff, 2);
				PlayerNative.SetCutOff(getPlayerID(), realCutoff);
			} else {
				final int realCutoff = (int) (Math.pow((200 - cutOff) - 100, 2) * 0.5);
				PlayerNative.SetHighPassCutOff(getPlayerID(), realCutoff);
			}
		} else {
			if (!highPassEnabled) {
				enableHighPass(true);
			}
			if (!lowPassEnabled) {
				enableLowPass(true);
			}
			// The recursive call is made only once both enable calls above have set their flags,
			// and then takes the middle branch. The flags only change when the native call
			// returns 1.
			if (highPassEnabled && lowPassEnabled) {
				setCutOff(cutOffValue);
			}
		}
	}

	/**
	 * The native result is only logged at fine level.
	 */
	private void _setHighPassResonance(final int resonance) {
		if (MODEL_OFF) {
			return;
		}
		final long errorcode = PlayerNative.SetHighPassResonance(playerID, resonance);
		logger.fine("setHighPassResonance=" + resonance + ". ERROR-CODE:" + errorcode);
	}

	/**
	 * Uses the stored delayOn flag, with fixed feedback and wet values.
	 */
	@Override
	public void setDelay(final int delayValue) {
		if (MODEL_OFF) {
			return;
		}
		_setDelay(delayOn, delayValue);
	}

	private void _setDelay(final boolean delayOn, final int delayValue) {
		if (MODEL_OFF) {
			return;
		}
		// The product is divided in int arithmetic before becoming a float, e.g. 5000 gives 150.0
		// and 33 gives 0.0.
		final float delayTime = delayValue * 300 / 10000;
		final float feedback = 0.5f;
		final float wetpercent = 0.5f;
		final int errorCode = PlayerNative.SetEcho(playerID, delayOn, delayTime, feedback, wetpercent, 0.5f);
		if (errorCode != 1) {
			logger.warning("Couldn't set delay. ERROR-CODE=" + errorCode);
		} else {
			logger.fine("delayValue-value =" + delayValue + ". ERROR-CODE:" + errorCode);
		}
	}

	/**
	 * The last native argument is 1 minus wetpercent, e.g. 0.3 gives 0.7.
	 */
	@Override
	public void setEcho(final boolean enabled, final double delay, final double feedback, final double wetpercent) {
		if (MODEL_OFF) {
			return;
		}
		PlayerNative.SetEcho(playerID, enabled, delay, feedback, wetpercent, 1 - wetpercent);
	}

	/**
	 * Stores the switch and then resends the value, so turning it off sends the value with the
	 * flag false.
	 */
	@Override
	public void setFlangerOnOff(final boolean flangerIsOn, final int flangeValue) {
		flangerOn = flangerIsOn;
		setFlanger(flangeValue);
	}

	@Override
	public void setFlanger(final int flangerValue) {
		if (MODEL_OFF) {
			return;
		}
		_setFlanger(flangerOn, flangerValue);
	}

	private void _setFlanger(final boolean ON, final int flangerValue) {
		if (MODEL_OFF) {
			return;
		}
		// The value is scaled by 1/10000, e.g. 5000 gives 0.5; the other arguments are fixed.
		final long errorcode = PlayerNative.SetFlanger(playerID, ON, 1.0f, flangerValue / 10000.0f, 0.91f, 0.44f);
		logger.fine("flanger-value =" + flangerValue + ". ERROR-CODE:" + errorcode);
	}

	public int getFrameSearchLength() {
		return this.frameSearchLength;
	}

	/**
	 * When MODEL_OFF the stored length stays unchanged.
	 */
	public void setFrameSearchLength(final int length) {
		if (MODEL_OFF) {
			return;
		}
		this.frameSearchLength = length;
		PlayerNative.SetFrameSearchLength(playerID, frameSearchLength);
	}

	@Override
	public void setGain(final int gain) {
		if (MODEL_OFF) {
			return;
		}
		final long errorcode = PlayerNative.SetGain(playerID, gain);
		if (errorcode == 1) {
			logger.info("Player " + playerID + ": set gain =" + gain + " -> " + errorcode);
		} else {
			logger.warning("Player " + playerID + ": Couldn't set gain =" + gain + " -> Error-Code=" + errorcode);
		}
	}

	/**
	 * Raw native send without MODEL_OFF check or flag handling; it returns the native code.
	 */
	@Override
	public long setHighPassCutOff(final int cutoff) {
		final long errorCode = PlayerNative.SetHighPassCutOff(playerID, cutoff);
		if (errorCode != 1) {
			logger.warning("Couldn't set high pass cut off! error-code=" + errorCode);
		}
		return errorCode;
	}

	@Override
	public long setHighPassResonance(final int resonance) {
		final long errorCode = PlayerNative.SetHighPassResonance(playerID, resonance);
		if (errorCode != 1) {
			logger.warning("Couldn't set high pass resonance! error-code=" + errorCode);
		}
		return errorCode;
	}

	/**
	 * Switches the loop with the second flag fixed to true.
	 */
	@Deprecated
	public boolean setIsLooping(final boolean on) {
		return _setLoopOn(on, true);
	}

	/**
	 * Applies only when testState holds.
	 */
	@Override
	public void setMainVolumeMIDI(final int volume) {
		if (MODEL_OFF) {
			return;
		}

		if (testState()) {
			// Rescales by 127/100 in int arithmetic, e.g. 100 gives 127 and 50 gives 63.
			setMainVolume(volume * 127 / 100);
		}
	}

	public boolean testState() {
		if (MODEL_OFF) {
			return false;
		}
		if (file == null) {
			return false;
		}
		if (!new File(file).exists()) {
			return false;
		}
		return true;
	}

	@Override
	public void setMonitorSoundcard(final int monitorsoundcard) {
		this.monitorsoundcard = monitorsoundcard;
	}

	@Override
	public void setPan(final int pan) {
		if (MODEL_OFF) {
			return;
		}
		final long errorcode = PlayerNative.SetPan(playerID, pan);
		if (errorcode == 1) {
			logger.info("Player " + playerID + ": set pan =" + pan);
		} else {
			logger.warning("Player " + playerID + ": Couldn't set pan =" + pan + " -> Error-Code=" + errorcode);
		}
	}

	/**
	 * When MODEL_OFF the flag is not changed.
	 */
	@Override
	public void setPitchOn(final boolean ispitchOn) {
		if (MODEL_OFF) {
			return;
		}

		this.isPitchActive = ispitchOn;
	}

	/**
	 * At 100 and above the percentage becomes a ratio, e.g. 150 gives 1.5; below 100 the range is
	 * compressed into 0.5 to 1.0, e.g. 50 gives 0.75 and 0 gives 0.5.
	 */
	@Override
	public void setPitchShifter(final double pitch) {
		if (MODEL_OFF) {
			return;
		}
		final double pitchPersent = pitch;
		float pitchPersent2;

		if (pitchPersent >= 100) {
			pitchPersent2 = (float) pitchPersent / 100;
		} else {
			pitchPersent2 = (float) ((pitchPersent / 2) / 100) + .5f;
		}

		final long errorcode = PlayerNative.SetPitchShifter(playerID, pitchPersent2);

		if (errorcode == 1) {
			logger.finest("Player " + playerID + ": shift pitch to  " + pitchPersent + "% (" + pitchPersent2 + ")");
		} else {
			logger.warning("Player " + playerID + ": Couldn't shift pitch to " + pitchPersent + "% (" + pitchPersent2 + ") -> ERROR-CODE: " + errorcode);
		}
	}

	/**
	 * Sends value divided by ten, e.g. 15 gives 1.5.
	 */
	public void setPitchShifter3(final int value) {

		final float blah = 1.0f;

		PlayerNative.SetPitchShifter(playerID, value / 10.0f);
	}

	/**
	 * Sends the ratio unchanged, with no MODEL_OFF check.
	 */
	@Override
	public void setPitchShifter2(final float level) {
		PlayerNative.SetPitchShifter(playerID, level);
	}

	/**
	 * Stores the value; while resonance is on, values up to 5000 drive low-pass resonance and a
	 * complementary cut-off, and larger values drive the high-pass resonance. For example, 2500
	 * gives 50, then 10000 minus 1250 times 2, which is 7500; 7500 gives 150, then 50 squared
	 * times 0.5 times 2, which is 2500 of high-pass resonance.
	 */
	public void setResonance2(final int reso) {
		if (MODEL_OFF) {
			return;
		}
		this.resonanceValue = reso;
		if (!resonanceOn) {
			return;
		}

		final int cutOff = resonanceValue / 50;
		if (cutOff <= 100) {
			final int realCutoff = 10000 - (int) (Math.pow(cutOff, 2.0) * 0.5) * 2;
			_setResonance(realCutoff);
			// This branch forces low-pass on and high-pass off; the flags follow only when the
			// native calls succeed.
			enableLowPass(true);
			enableHighPass(false);
			if (cutOffOn) {
				_setCutOff(10000 - realCutoff);
			} else {
				PlayerNative.SetCutOff(getPlayerID(), realCutoff);
			}
		} else {
			_setHighPassResonance((int) (Math.pow(cutOff - 100, 2.0) * 0.5) * 2);
		}

	}

	/**
	 * Inverts values against 10000 like setCutOffOld; when resonance is off, resonance goes to 0
	 * and the cut-off comes from cutOffValue or the fully open 10000.
	 */
	public void setResonanceOld(final int reso) {
		if (MODEL_OFF) {
			return;
		}
		this.resonanceValue = reso;
		if (resonanceOn) {
			_setResonance(reso);
			if (cutOffOn) {
				_setCutOff(10000 - cutOffValue);
			} else {
				_setCutOff(10000 - reso);
			}
		} else {
			if (cutOffOn) {
				_setCutOff(10000 - cutOffValue);
				_setResonance(0);
			} else {
				_setCutOff(10000);
				_setResonance(0);
			}
		}

	}

	/**
	 * Turning it off zeroes only the low-pass resonance.
	 */
	@Override
	public void setResonanceOnOff(final boolean resonanceSwitcherIsOn, final int resonanceSwitcherValue) {
		resonanceOn = resonanceSwitcherIsOn;
		if (resonanceSwitcherIsOn) {
			setResonance(resonanceSwitcherValue);
		} else {
			_setResonance(0);
		}
	}

	/**
	 * Scales value/50 squared by 0.25 and sends it to both filter resonances, e.g. 5000 gives 100
	 * and then 2500; 2000 gives 40 and then 400.
	 */
	@Override
	public void setResonance(final int cutOffParam) {
		if (MODEL_OFF) {
			return;
		}

		this.resonanceValue = cutOffParam;
		if (!resonanceOn) {
			return;
		}

		final int cutOff = resonanceValue / 50;

		final int resonance = (int) (Math.pow(cutOff, 2.0) * 0.25);
		_setResonance(resonance);
		_setHighPassResonance(resonance);
	}

	public void setScratchMode(final boolean on) {
		final long error = PlayerNative.SetScratchMode(playerID, on);
		if (error != 1) {
			logger.warning("Failed to set scratch mode to " + on + " - error-code:" + error);
		}
	}

	/**
	 * The level is mapped to 10000 minus level times 50, e.g. 100 gives 5000, 120 gives 4000 and
	 * 200 gives 0. The level is stored on 1 and also on -1.
	 */
	@Override
	public void setTimeStretching(final double timeStretchingLevel1) {
		if (MODEL_OFF) {
			return;
		}
		final int pitchLevel = 10000 - (int) Math.round(timeStretchingLevel1 * 50);
		final long errorcode = PlayerNative.SetTimeStretcher(playerID, pitchLevel);
		if (errorcode != 1 && errorcode != -17) {
			logger.warning("Error while setting time stretching...error-code=" + errorcode);
		} else {
			timeStretchingLevel = timeStretchingLevel1;
		}
	}

	/**
	 * Sends the input times 50, e.g. 100 gives 5000, with no MODEL_OFF check.
	 */
	public void setTimeStretching2(final double p_in) {
		final double p_out = 0.0;
		final int state1 = (int) (Math.pow(2, (float) (((p_in - 100) * 12 / 100 + 1) * (-1)) / 12) * 5000);
		final int state2 = (int) ((p_in) * 50);
		PlayerNative.SetTimeStretcher(playerID, state2);

	}

	/**
	 * The pitch shifter gets 2 to the power of minus (level minus 100)/100, e.g. 200 gives 0.5 and
	 * 50 about 1.414, and pitch() then gets the level itself. At exactly 100 the shifter gets 1
	 * and pitch(100) is sent twice.
	 */
	public void setTimeStretchingFmod(final double timeStretchingLevel1) {
		final double p_out = 0.0;
		if (timeStretchingLevel1 == 100) {
			setPitchShifter2(1f);
			pitch(100);
		} else {
			setPitchShifter2((float) Math.pow(2, (float) (((timeStretchingLevel1 - 100) * 12 / 100 + p_out) * (-1)) / 12));
		}
		pitch(timeStretchingLevel1);
	}

	/**
	 * Clears the path, cue point and length only when the native unload succeeds.
	 */
	@Override
	public long unload() {
		if (MODEL_OFF) {
			return 1;
		}
		final long errorcode = PlayerNative.Unload(playerID);
		if (errorcode != 1) {
			logger.info("Couldn't unload song " + file + " => error-code: " + errorcode);
		} else {
			logger.info("Unload track " + file);
			file = null;
			setCuePoint(0);
			length = 0;
		}
		return errorcode;
	}

	/**
	 * Falls back to the Player_IF list when the native command returns null; each name becomes a
	 * pair with an empty second part.
	 */
	public static Vector<ArtistTitlePair> getCDDrives() {
		final Vector<ArtistTitlePair> newDrives = new Vector<ArtistTitlePair>(2);
		final String drives = PlayerNative.Command("GetCDDrives()");
		if (drives == null) {
			return Player_IF.getCDDrives();
		}
		final String[] broken = drives.split(",");
		for (final String s : broken) {
			newDrives.add(new ArtistTitlePair(s, ""));
		}
		return newDrives;
	}

	@Override
	public UMCDInfo getCDInfo(final String drive) {
		final UMCDInfo newInfo = new UMCDInfo();

		final IntBuffer tCount = UMBufferUtils.newIntBuffer(1);
		final ByteBuffer cdId = UMBufferUtils.newByteBuffer(256);
		final ByteBuffer cddbId = UMBufferUtils.newByteBuffer(256);

		if (PlayerNative.GetCDInfo(drive.getBytes(), tCount, 1, cdId, 1, cddbId, 1) != 1) {
			return null;
		}

		// Reads the whole 256-byte buffers and trims them.
		final String cds = toString(cdId, 0, 256).trim();
		final String cddb = toString(cddbId, 0, 256).trim();
		newInfo.setCdID(cds);
		newInfo.setCddbQuery(cddb);
		final int tracks = tCount.get(0);
		final ArrayList<CDTrack> newTracks = new ArrayList<CDTrack>();
		for (int i = 1; i <= tracks; i++) {
			final CDTrack t = new CDTrack();
			t.setTrackNo(i);
			t.setTracksTotal(tracks);
			t.setTitle("Track " + i);
			t.setArtist("Unknown CD");
			t.setLength(newInfo.getTrackLength(i - 1));
			t.setPathStr("cd://" + drive + "/" + newInfo.getCdID() + "/" + i);
			newTracks.add(t);
		}
		newInfo.setTracks(newTracks);
		return newInfo;
	}

	/**
	 * Collects the bracketed prefix of each card name, e.g. [DirectSound] Speakers gives
	 * DirectSound, once each in first-seen order; names without brackets are ignored.
	 */
	@Override
	public String[] getOutputs() {
		final ArrayList<String> outputNames = new ArrayList<String>();
		final Pattern p = Pattern.compile("\\[(.*)\\].*");
		for (final String soundcard : getSoundcards()) {
			final Matcher m = p.matcher(soundcard);
			if (m.matches()) {
				final String outputName = m.group(1);
				if (!outputNames.contains(outputName)) {
					outputNames.add(outputName);
				}
			}
		}
		return outputNames.toArray(new String[] {});
	}

	/**
	 * Registers the runnable with the native side and returns the native result of a DDN call with
	 * a fixed argument.
	 */
	public static long setDemoPhase1Runnable(final Runnable runnable) {
		PlayerNative.setDemoPhase1Runnable(runnable);
		return PlayerNative.DDN("fgj4i94p05");
	}

	public static long setDemoPhase2Runnable(final Runnable runnable) {
		PlayerNative.setDemoPhase2Runnable(runnable);
		return PlayerNative.DDN("fgj4i94p05");
	}

	public static String GetTone(final int fileidx) {
		return PlayerNative.GetTone(fileidx);
	}

	/**
	 * Returns -9 when the native entry point is missing.
	 */
	public static int skk(final byte[] acticationCode, final byte[] puchaseCode) {
		try {
			return (int) PlayerNative.SKK(acticationCode, puchaseCode);
		} catch (final UnsatisfiedLinkError ule) {
			return -9;
		}
	}

	/**
	 * Removes dashes and lowercases, e.g. AB12-CD34 gives ab12cd34, as platform-charset bytes.
	 */
	public static byte[] getSKKACID(final String activationcode) {
		return activationcode.replace("-", "").toLowerCase().getBytes();
	}

	/**
	 * Prefixes PURCHASE_ID= to the code before encoding it with the platform charset.
	 */
	public static byte[] getSKKPUID(final String purchaseCode) {
		return ("PURCHASE_ID=" + purchaseCode).getBytes();
	}

	/**
	 * Key bytes are ISO-8859-1 and content bytes use the platform charset; -9 if the charset is
	 * unsupported.
	 */
	public static int tkf(final String key, final String content) {
		try {
			return (int) PlayerNative.TKF(key.getBytes("ISO-8859-1"), content.getBytes());
		} catch (final UnsupportedEncodingException e) {
			return -9;
		}
	}

	public static int skf(final String key, final String content) {
		try {
			return (int) PlayerNative.SKF(key.getBytes("ISO-8859-1"), content.getBytes());
		} catch (final UnsupportedEncodingException e) {
			return -9;
		}
	}

	/**
	 * The MixDown_* wrappers below pass native codes through unchanged; only the format query and
	 * the level read check MODEL_OFF.
	 */
	public static long MixDown_setup(final int mixdownMethod, final int mixdownLatency) {
		return PlayerNative.MixDownsetup(mixdownMethod, mixdownLatency);
	}

	/**
	 * Removes the formats wrapper so the MixdownFormat elements sit directly under the root before
	 * JAXB maps them to MixdownFormats.
	 */
	public static MixdownFormats MixDown_queryFormats() {
		String queryXMLDescription;
		if (MODEL_OFF) {
			queryXMLDescription = "<MixdownFormats><formats><MixdownFormat><id default=\"true\">1</id><name>wav</name><bitrates/><defaultBitrate>-1</defaultBitrate></MixdownFormat></formats></MixdownFormats>";
		} else {
			PlayerNative.MixDownqueryXMLDescription();
			queryXMLDescription = "<MixdownFormats><formats><MixdownFormat><id default=\"true\">1</id><name>wav</name><bitrates/><defaultBitrate>-1</defaultBitrate></MixdownFormat></formats></MixdownFormats>";
		}
		queryXMLDescription = queryXMLDescription.replace("<formats>", "").replace("</formats>", "");
		return JAXB.unmarshal(new StringReader(queryXMLDescription), MixdownFormats.class);
	}

	public static long MixDown_openFile(final String filename, final int format, final int bitrate, final int samplingRate, final String title,
			final String artist) {
		return PlayerNative.MixDownopenFile(filename, format, bitrate, samplingRate, title, artist);
	}

	public static long MixDown_setGain(final float channel1, final float channel2) {
		return PlayerNative.MixDownsetGain(channel1, channel2);
	}

	public static long MixDown_start() {
		return PlayerNative.MixDownstart();
	}

	public static long MixDown_pause() {
		return PlayerNative.MixDownpause();
	}

	public static long MixDown_close() {
		return PlayerNative.MixDownclose();
	}

	/**
	 * The same buffer is returned each call and zeroed on native failure or when MODEL_OFF.
	 */
	public static IntBuffer MixDown_getLevels() {
		if (MODEL_OFF) {
			_mixrecording_levels.put(0, 0);
			_mixrecording_levels.put(1, 0);
		} else {
			final long errorcode = PlayerNative.MixDowngetLevels(_mixrecording_levels, 2);
			if (errorcode != 1) {
				_mixrecording_levels.put(0, 0);
				_mixrecording_levels.put(1, 0);
			}
		}
		return _mixrecording_levels;
	}

	/**
	 * Per-deck mixdown wrappers, true only on a native 1.
	 */
	@Override
	public boolean PlayerMixDownopenFile(final String filename, final int outputsystem, final int latency) {
		final long createNewRecording = PlayerNative.PlayerMixDownopenFile(playerID, filename, outputsystem, latency);
		if (createNewRecording == 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean PlayerMixDownstart() {
		final long startRecording = PlayerNative.PlayerMixDownstart(playerID);
		if (startRecording == 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean PlayerMixDownclose() {
		final long closeFile = PlayerNative.PlayerMixDownclose(playerID);
		if (closeFile == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The normalizer methods log a failure and return whether the native code was 1.
	 */
	public static boolean enableNormalizer(final boolean enable) {
		final long errorcode = PlayerNative.EnableNormalizer(enable);
		if (errorcode != 1) {
			logger.warning("Failed enabling normalizer. error-code:" + errorcode);
		}
		return errorcode == 1;
	}

	public static boolean setNormalizerVolume(final float target) {
		final long errorcode = PlayerNative.SetNormalizerGain(target);
		if (errorcode != 1) {
			logger.warning("Failed setting normalizer gain. error-code:" + errorcode + " => target:" + target);
		}
		return errorcode == 1;
	}

	public static boolean setNormalizerCompressor(final float Attack, final float Release, final float Threshold, final float makeupGain) {
		final long errorcode = PlayerNative.SetNormalizerCompressor(Attack, Release, Threshold, makeupGain);
		if (errorcode != 1) {
			logger.warning("Failed setting normalizer compressor. error-code:" + errorcode + " => attack:" + Attack + " - release:" + Release + " - threshold:"
				+ Threshold + " - gainMakeup:" + makeupGain);
		}
		return errorcode == 1;
	}

	public static boolean setNormalizer(final float fadeTime, final float threshold, final float maxAmp) {
		final long errorcode = PlayerNative.SetNormalizer(fadeTime, threshold, maxAmp);
		if (errorcode != 1) {
			logger.warning("Failed setting normalizer. error-code:" + errorcode + " => fadeTime:" + fadeTime + " - threshold:" + threshold + " - maxamp:"
				+ maxAmp);
		}
		return errorcode == 1;
	}

	public static DetectionSensitivity[] getBPMAnalysisModes() {
		return DetectionSensitivity.values();
	}

	/**
	 * Returns a native song handle value; closeFileUnicode passes such a value to CloseFile.
	 */
	public static long openFileUnicode(final String fileName) {
		return PlayerNative.OpenFileUnicode(fileName);
	}

	public static long closeFileUnicode(final long songHandle) {
		return PlayerNative.CloseFile(songHandle);
	}

	/**
	 * Returns 0 on native failure or when MODEL_OFF.
	 */
	public static long getSongLength(final long songHandle) {
		if (MODEL_OFF) {
			return 0;
		}
		if (PlayerNative.GetSongLength(songHandle, _songLength) == 1) {
			return _songLength.get(0);
		}
		return 0;
	}

	/**
	 * Returns 1 when MODEL_OFF without touching samples.
	 */
	public static long calcWaveform(final long SongHandle, final long startPos, final ByteBuffer samples, final int resolution, final double factor) {
		if (MODEL_OFF) {
			return 1;
		}
		return PlayerNative.CalcWaveForm(SongHandle, startPos, samples, resolution, factor);
	}

	public static long analyzeData(final JProgressBar pb, final IntBuffer progressValue, final long songHandle, final WaveAnalyzerOptions options,
		final WaveAnalyzerResult result, final boolean analyze) {
		if (MODEL_OFF) {
			return 1;
		}
		return PlayerNative.AnalyzeData(pb, progressValue, songHandle, options, result, analyze);

	}

	/**
	 * Splits the pipe-separated native list into a sorted set, e.g. mp3|wav gives lnk, m3u, mp3
	 * and wav. The extra entries are added only when the native list is non-empty.
	 */
	public static AbstractSet<String> getSupportedAudioFileTypes() {
		final AbstractSet<String> types = new TreeSet<String>();
		if (!MODEL_OFF) {
			final String stypes = PlayerNative.GetSupportedAudioFiles();
			if (stypes != null && stypes.length() > 0) {
				String[] autest = stypes.split("\\|");
				types.addAll(Arrays.asList(autest));
				types.add("lnk");
				types.add("m3u");
			}
		}
		return types;
	}

	public static AbstractSet<String> getSupportedVideoFileTypes() {
		final AbstractSet<String> types = new TreeSet<String>();
		if (!MODEL_OFF) {
			final String stypes = PlayerNative.GetSupportedVideoFiles();
			if (stypes != null && stypes.length() > 0) {
				String[] autest = stypes.split("\\|");
				types.addAll(Arrays.asList(autest));
				types.add("lnk");
			}
		}
		return types;
	}

	/**
	 * Adds the video types into the freshly built audio set.
	 */
	public static AbstractSet<String> getSupportedFileTypes() {
		final AbstractSet<String> types = getSupportedAudioFileTypes();
		types.addAll(getSupportedVideoFileTypes());
		return types;
	}

	public static boolean setDebug(final boolean debug) {
		if (MODEL_OFF) {
			return false;
		}
		return PlayerNative.SetDebug(debug) == 1;
	}

	/**
	 * Sends any command text to the native Command call; a fixed text when MODEL_OFF.
	 */
	public static String debug(final String cmd) {
		if (MODEL_OFF) {
			return "MODEL OFF!";
		}
		return PlayerNative.Command(cmd);
	}

	/**
	 * Copies length bytes starting startIndex past the current position, restores the original
	 * position and decodes with the platform charset.
	 */
	public static String toString(final ByteBuffer buffer, final int startIndex, final int length) {
		final byte[] bstring = new byte[length];
		final int pos = buffer.position();
		buffer.position(pos + startIndex);
		buffer.get(bstring, 0, length);
		buffer.rewind();
		buffer.position(pos);
		return new String(bstring);
	}

	/**
	 * True when any of the edition checks matches; each one is a separate native query.
	 */
	public static boolean checkForCorrectVersion() {
		return isUMFree() || isUMHome() || isUMBasic() || isUMBasicDemo() || isUMProfessional() || isUMProfessionalDemo() || isUMProfessionalVideo()
			|| isUMProfessionalVideoDemo();
	}

	public long getFrameSearchPoint() {
		return this.frameSearchPoint;
	}

	public void setFrameSearchPoint(final long frameSearchPoint) {
		this.frameSearchPoint = frameSearchPoint;
	}

	@Override
	public long setImageBuffer(final int resolution, final ByteBuffer buffer) {
		return PlayerNative.setImageBuffer(playerID, resolution, buffer);
	}

	@Override
	public void enterVideoFrame() {
		PlayerNative.enterVideoFrame(playerID);
	}

	@Override
	public void leaveVideoFrame() {
		PlayerNative.leaveVideoFrame(playerID);
	}

	/**
	 * One VideoFrameInfo is reused; it is marked as having no video when the native call fails.
	 */
	@Override
	public VideoFrameInfo getVideoFrame() {
		if (videoFrameInfo == null) {
			videoFrameInfo = new VideoFrameInfo();
		}
		if (PlayerNative.getVideoFrame(playerID, videoFrameInfo) != 1) {
			videoFrameInfo.setNoVideo();
		}
		return videoFrameInfo;
	}

	/**
	 * Percentage to ratio, e.g. 150 gives 1.5.
	 */
	public static void SetSampleFrequencyPitch(final int slotnr, final double pitch) {
		if (MODEL_OFF) {
			return;
		}
		final long error = PlayerNative.SetSampleFrequencyPitch(slotnr, (float) (pitch / 100));
		if (error != 1) {
			logger.warning("Error while setting sample frequency pitch. error-code=" + error);
		}
	}

	public long getChannelHandle() {
		if (!MODEL_OFF) {
			return PlayerNative.GetChannelHandle(playerID);
		}
		return 0;
	}

	/**
	 * Only stores the value, with no native call; later pitch bends start from it.
	 */
	@Override
	public void setPitchLevel(final double pitch) {
		pitchLevel = pitch;
	}

	public void setEqBandWidth(final float width) {
		if (MODEL_OFF) {
			return;
		}
		PlayerNative.SetEqBandWidth(playerID, width);
	}

	public long addPlaybackSnippet(final long offset, final long length) {
		if (MODEL_OFF) {
			return 1;
		}
		return PlayerNative.AddPlaybackSnippet(playerID, offset, length);
	}

	/**
	 * Native mute only; muteOn is not changed, so setMainVolume still sends volumes.
	 */
	@Override
	public void mute(final boolean on) {
		if (MODEL_OFF) {
			return;
		}
		final long errorcode = PlayerNative.SetMute(playerID, on);
		if (errorcode != 1) {
			logger.warning("Error while muting player " + playerID + " - ERROR-CODE:" + errorcode);
		}
	}

	/**
	 * Only success is logged.
	 */
	@Override
	public void muteMonitor(final boolean on) {
		if (MODEL_OFF) {
			return;
		}
		final long errorcode = PlayerNative.SetMuteMonitor(playerID, on);
		if (errorcode == 1) {
			logger.info("Player " + playerID + ": muteMonitor: " + on + " -> = " + errorcode);
		}
	}

	public static void setMixerQuality(final MixerQuality mixerQuality) {
		PlayerFmod4.mixerQuality = mixerQuality;

	}

	/**
	 * Unlike the other quality setters, this goes straight to the native side.
	 */
	public static void setScratchingQuality(final ScratchingQuality quality) {
		PlayerNative.setScratchingQuality(quality);

	}

	/**
	 * Zeroes the shared slot first and returns 0 on failure or when MODEL_OFF.
	 */
	public static synchronized float calcReplayGain(final String filename, final JProgressBar pb, final IntBuffer progressValue) {
		if (MODEL_OFF) {
			return 0;
		}
		logger.info("CalcReplayGain for " + filename);
		_replayGain.put(0, 0);
		final long errorcode = PlayerNative.CalcReplayGainUnicode(filename, _replayGain, 1, pb, progressValue);
		if (errorcode != 1) {
			logger.warning("Couldn't calc ReplayGain for " + filename + " -> ERROR-CODE: " + errorcode);
			return 0;
		}
		logger.fine("ReplayGain = " + _replayGain.get(0));
		return _replayGain.get(0);
	}

	/**
	 * Failure throws PlayerNativeException with the native code, while calcBPM2 returns -1
	 * instead.
	 */
	public static synchronized float calcBPM(final String filename, final JProgressBar pb, final IntBuffer progressValue) throws PlayerNativeException {
		if (MODEL_OFF) {
			return 0;
		}
		logger.info("CalcBPM for " + filename);
		if (_bpmValue == null) {
			_bpmValue = UMBufferUtils.newFloatBuffer(1);
		}
		_bpmValue.put(0, 0);
		final long errorcode = PlayerNative.CalcBPMUnicode(filename, _bpmValue, 1, pb, progressValue, bpmPrecisionMode, null);
		if (errorcode != 1) {
			logger.warning("Couldn't calc bpm value for file " + filename + " -> ERROR-CODE: " + errorcode);
			throw new PlayerNativeException(errorcode);
		}
		return _bpmValue.get(0);
	}

	/**
	 * Like calcBPM but hands the native call the list; failure returns -1.
	 */
	public static synchronized float calcBPM2(final String filename, final JProgressBar pb, final IntBuffer progressValue, final ArrayList<BeatEvent> list) {
		if (MODEL_OFF) {
			return 0;
		}
		logger.info("CalcBPM for " + filename);
		if (_bpmValue == null) {
			_bpmValue = UMBufferUtils.newFloatBuffer(1);
		}
		_bpmValue.put(0, 0);
		final long errorcode = PlayerNative.CalcBPMUnicode(filename, _bpmValue, 1, pb, progressValue, bpmPrecisionMode, list);
		if (errorcode != 1) {
			logger.warning("Couldn't calc bpm value for file " + filename + " -> ERROR-CODE: " + errorcode);
			return -1;
		}
		return _bpmValue.get(0);
	}

	/**
	 * Slot 0 gets the integer the command returns; slot 1 stays -1, and unparsable text leaves
	 * both at -1.
	 */
	public static synchronized IntBuffer calcSilenceOld(final String absolutePath, final float percentVolume) {
		final IntBuffer silenceRet = UMBufferUtils.newIntBuffer(2);
		if (MODEL_OFF) {
			return silenceRet;
		}
		logger.info("CalcSilence for " + absolutePath);
		silenceRet.put(0, -1);
		silenceRet.put(1, -1);
		final String returnValue = PlayerNative.Command("CalcSilence(" + absolutePath + "," + percentVolume + ")");
		try {
			final int silenceValue = Integer.valueOf(returnValue);
			silenceRet.put(0, silenceValue);
		} catch (final NumberFormatException nfe) {
			logger.log(Level.WARNING, "Couldn't calc silence. silence=" + returnValue + " - file=" + absolutePath, nfe);
		}

		return silenceRet;
	}

	/**
	 * The threshold is clamped first, then slots 0 and 1 get the native start and end; both are
	 * reset to -1 on failure.
	 */
	public static synchronized IntBuffer calcSilenceDB(final String absolutePath, double threshold) {
		final IntBuffer silenceRet = UMBufferUtils.newIntBuffer(2);
		threshold = checkRangeOfSilcenceThreshold(threshold);
		if (MODEL_OFF) {
			return silenceRet;
		}
		logger.info("CalcSilence for " + absolutePath);
		silenceRet.put(0, -1);
		silenceRet.put(1, -1);
		final long errorcode = PlayerNative.CalcSilenceDBUnicode(absolutePath, silenceRet, silenceRet.capacity(), (float) threshold);
		if (errorcode == 1) {
			logger.fine("SilencePoint start= " + silenceRet.get(0) + " end=" + silenceRet.get(1));
		} else {
			logger.warning("Couldn't calc silence of file " + absolutePath + " ERROR-CODE: " + errorcode);
			silenceRet.put(0, -1);
			silenceRet.put(1, -1);
		}
		return silenceRet;
	}

	/**
	 * Clamps into -95..-10, e.g. -120 gives -95 and 0 gives -10.
	 */
	public static double checkRangeOfSilcenceThreshold(double threshold) {
		if (threshold < -95) {
			threshold = -95;
		} else if (threshold > -10) {
			threshold = -10;
		}
		return threshold;
	}

	/**
	 * The argument is passed through as length and logged as deviceID.
	 */
	public static long SetupSampler(final int length) {
		final long errorcode = PlayerNative.SetupSampler(length);
		if (errorcode != 1) {
			logger.warning("Error while setting up sampler. Error-Code=" + errorcode);
		} else {
			logger.info("SetupSampler: deviceID=" + length);
		}
		return errorcode;
	}

	/**
	 * Codes 1 and -3 are logged as info, -24 as an info-level error and the rest as warnings; the
	 * code is returned unchanged.
	 */
	public static long LoadSample(final int slotnr, final String file) {
		if (MODEL_OFF) {
			return 1;
		}
		final long errorcode = PlayerNative.LoadSampleUnicode(slotnr, file);
		if (errorcode == 1 || errorcode == -3) {
			logger.info("slotNr=" + slotnr + " - file=" + file);
		} else if (errorcode == -24) {
			logger.info("Error while load sample. slotNr=" + slotnr + ", file=" + file + ". Error-Code=" + errorcode);
		} else {
			logger.warning("Error while load sample. slotNr=" + slotnr + ", file=" + file + ". Error-Code=" + errorcode);
		}
		return errorcode;
	}

	public static long LoadSampleAdvanced(final int slotnr, final String file, final boolean loop) {
		if (MODEL_OFF) {
			return 1;
		}
		final long errorcode = PlayerNative.LoadSampleAdvanced(slotnr, file, loop);
		if (errorcode == 1 || errorcode == -3) {
			logger.info("slotNr=" + slotnr + " - file=" + file);
		} else if (errorcode == -24) {
			logger.info("Error while load sample. slotNr=" + slotnr + ", file=" + file + ". Error-Code=" + errorcode);
		} else {
			logger.warning("Error while load sample. slotNr=" + slotnr + ", file=" + file + ". Error-Code=" + errorcode);
		}
		return errorcode;
	}

	/**
	 * No MODEL_OFF guard; the loop flag is logged under the name pause.
	 */
	public static long PlaySample(final int slotnr, final boolean loop) {
		final long errorcode = PlayerNative.PlaySample(slotnr, loop);
		if (errorcode != 1) {
			logger.warning("Error while playing sample. slotNr=" + slotnr + ", pause=" + loop + ". Error-Code=" + errorcode);
		} else {
			logger.info("slotNr=" + slotnr + " - pause=" + loop);
		}
		return errorcode;
	}

	/**
	 * Code -24 is logged like success.
	 */
	public static long UnloadSample(final int slotnr) {
		if (MODEL_OFF) {
			return 1;
		}
		final long errorcode = PlayerNative.UnloadSample(slotnr);
		if (errorcode == 1 || errorcode == -24) {
			logger.info("slotNr=" + slotnr);
		} else {
			logger.warning("Error while unloading sample " + slotnr + ". error-code=" + errorcode);
		}
		return errorcode;
	}

	public static long SetSampleVolume(final int slotnr, final int volume) {
		if (MODEL_OFF) {
			return 1;
		}
		final long errorcode = PlayerNative.SetSampleVolume(slotnr, volume);
		if (errorcode != 1) {
			logger.warning("Error while setting sample volume. slotNr=" + slotnr + ", volume=" + volume + ". error-code=" + errorcode);
		} else {
			logger.fine("slotNr=" + slotnr + ", volume=" + volume);
		}
		return errorcode;
	}

	public static long SetSamplePosition(final int slotnr, final int position) {
		if (MODEL_OFF) {
			return 1;
		}
		final long errorcode = PlayerNative.SetSamplePosition(slotnr, position);
		if (errorcode != 1) {
			logger.warning("Error while setting sample position. error-code=" + errorcode);
		} else {
			logger.info("slotNr=" + slotnr + ", position=" + position);
		}
		return errorcode;
	}

	public static long SetSampleMode(final int slotnr, final boolean loop) {
		if (MODEL_OFF) {
			return 1;
		}
		final long errorcode = PlayerNative.SetSampleMode(slotnr, loop);
		if (errorcode != 1) {
			logger.warning("Error while setting sample mode. error-code=" + errorcode);
		} else {
			logger.info("slotNr=" + slotnr + ", loop=" + loop);
		}
		return errorcode;
	}

	/**
	 * Returns -1 on failure or when MODEL_OFF.
	 */
	public static int GetSamplePosition(final int slotNr) {
		if (!MODEL_OFF) {
			if (_samplePosition == null) {
				_samplePosition = UMBufferUtils.newIntBuffer(1);
			}
			final long errorcode = PlayerNative.GetSamplePosition(slotNr, _samplePosition, 1);
			if (errorcode != 1) {
				logger.warning("Error while getting sample position. error-code=" + errorcode);
			} else {
				return _samplePosition.get(0);
			}
		}
		return -1;
	}

	public static long GetSampleLength(final int slotNr) {
		if (!MODEL_OFF) {
			if (sampleLength == null) {
				sampleLength = UMBufferUtils.newIntBuffer(1);
			}
			final long errorcode = PlayerNative.GetSampleLength(slotNr, sampleLength);
			if (errorcode != 1) {
				logger.warning("Error while getting sample length. error-code=" + errorcode);
			} else {
				return sampleLength.get(0);
			}
		}
		return -1;
	}

	public static int getAudioStreamBufferSizeInMS() {
		return audioStreamBufferSizeInMS;
	}

	/**
	 * Stored only; initAudioEngine reads it before its first successful init.
	 */
	public static void setAudioStreamBufferSizeInMS(final int audioStreamBufferSizeInMS) {
		PlayerFmod4.audioStreamBufferSizeInMS = audioStreamBufferSizeInMS;
	}

	public static int getLatencyInMS() {
		return latencyInMS;
	}

	public static void setLatencyInMS(final int latencyInMS) {
		PlayerFmod4.latencyInMS = latencyInMS;
	}

	/**
	 * Parses min,max from the native text, e.g. 0,100; non-numeric text throws
	 * NumberFormatException.
	 */
	private static int[] getMainVolumeRange() {
		if (!MODEL_OFF) {
			final String temp = PlayerNative.Command("GetVolumeRange()");
			final String[] range = temp.split(",");
			final int[] temp2 = new int[2];
			temp2[0] = Integer.parseInt(range[0]);
			temp2[1] = Integer.parseInt(range[1]);
			return temp2;
		}
		return new int[] { 0, 100 };
	}

	public static void setTimeStretchQuality(final TimeStretchingQuality timestretchingQuality) {
		PlayerFmod4.timestretchingQuality = timestretchingQuality;
	}

	public static void setFrequency(final SampleRate frequency2) {
		frequency = frequency2;
	}

	/**
	 * The stored monitorVolume changes even when the native call fails.
	 */
	@Override
	public void setMonitorVolume(final int monitorVolume) {
		if (MODEL_OFF) {
			return;
		}
		final long errorCode = PlayerNative.SetVolumeMonitor(playerID, monitorVolume);
		logger.fine("Player " + playerID + ": SetVolumeMonitor=" + monitorVolume + ". ERROR-CODE=" + errorCode);
		this.monitorVolume = monitorVolume;
	}

	public static void setSoundSystem(final SoundSystem soundSystem1) {
		PlayerFmod4.soundSystem = soundSystem1;
	}

	/**
	 * Does its work only while the native engine is uninitialised: buffer sizes first, then engine
	 * init with the static settings. Later calls return 1 without reapplying them.
	 */
	public static long initAudioEngine() {
		if (MODEL_OFF) {
			return 1;
		}
		long errorcode = 1;
		if (!PlayerNative.isInitialized()) {
			final long latencyErrorcode = PlayerNative.SetBufferSizesMS(audioStreamBufferSizeInMS, latencyInMS);
			if (latencyErrorcode == 1) {
				logger.info("Setting latency to: " + latencyInMS);
			} else {
				logger.warning("Couldn't set latency. error-code=" + latencyErrorcode + ". Latency=" + latencyInMS);
			}
			errorcode = PlayerNative.initAudioEngine(soundSystem.getId(), mixerQuality, frequency, timestretchingQuality);
			if (errorcode == 1) {
				logger.info(String.format("AudioEngine successfully initialized. SoundSystem:%s - MixerQuality:%s - SampleRate: %s", soundSystem + "",
					mixerQuality, frequency));
				logger.info("Soundcards=" + PlayerNative.GetSoundcards());
			} else {
				logger.warning("AudioEngine couldn't be initialized. error-code=" + errorcode);
			}
		}
		return errorcode;
	}

	/**
	 * A non-zero value is halved or doubled into bpmRange; with a range of 70 to 140, a raw 300
	 * gives 150 and then 75. Zero is left alone because doubling would never lift it.
	 */
	@Override
	public double getBPM() {
		if (MODEL_OFF) {
			return -1;
		}
		PlayerNative.GetBPM(playerID, _bpm, 1);
		double bpm = _bpm.get(0);
		if (bpm != 0) {
			while (bpm > bpmRange.maxBpm) {
				bpm /= 2;
			}
			while (bpm < bpmRange.minBpm) {
				bpm *= 2;
			}
		}
		return bpm;
	}

	/**
	 * A null argument keeps the current value; the statics change before the native call, even if
	 * it then fails.
	 */
	public static boolean setupBeatOptions(final BpmRange bpmRange2, final DetectionSensitivity mode) {
		if (MODEL_OFF) {
			return true;
		}
		if (bpmRange2 != null) {
			bpmRange = bpmRange2;
		}
		if (mode != null) {
			bpmPrecisionMode = mode.value;
		}
		try {
			final long errorCode = PlayerNative.setupBeatOptions(bpmPrecisionMode, bpmRange.minBpm, bpmRange.maxBpm);
			if (errorCode != 1) {
				logger.warning("Can't set beat options -> ERROR-CODE: " + errorCode);
				return false;
			}
			return true;
		} catch (final UnsatisfiedLinkError e) {
			logger.warning("PlayerNative without setupBeatOptions");
			return false;
		}

	}

	@Override
	public void setMainSoundcard(final int mainsoundcardID) {
		mainsoundcard = mainsoundcardID;
	}

	/**
	 * Converts a percentage of the cached length, e.g. 25 of 120000 gives 30000.
	 */
	@Override
	public void setPosition(final float position) {
		if (MODEL_OFF) {
			return;
		}
		setTime((long) (position * getLength() / 100.0));
	}

	/**
	 * Synchronized like the other calc methods; returns 0 on failure or when MODEL_OFF.
	 */
	public static synchronized long calcSongLength(final String filenameOrLink) {
		if (MODEL_OFF) {
			return 0;
		}
		final long errorcode = PlayerNative.CalcSongLength(filenameOrLink, _songLength, 1);
		if (errorcode != 1) {
			logger.info("Couldn't calc song length for " + filenameOrLink + " -> ERROR-CODE: " + errorcode);
			return 0;
		}
		return _songLength.get(0);
	}

	public static SoundSystem getSoundSystem() {
		return soundSystem;
	}

	/**
	 * The same two-slot buffer is refilled and returned each call.
	 */
	public static IntBuffer getMasterLevels() {
		if (!MODEL_OFF) {
			PlayerNative.GetMasterLevels(_masterLevels, 2);
		}
		return _masterLevels;
	}
}
