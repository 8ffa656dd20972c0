/*
 * Wraps a native audio engine, both for single deck players and for the engine as a whole. Each
 * instance drives one engine player by its id. loadFile fits the device indices to a cached
 * soundcard count, then loads the file, reads its length through a direct buffer and records the
 * current file; play, stop, unload, mute and gain then act on that same id and update local flags.
 * Static methods cover shared engine work: one-time setup of buffer sizes, latencies and driver,
 * sample slots, mixdown output, levels, extension lists and feature queries. Most methods return
 * early with a neutral value while the static debugEnabled flag is set, and native codes treat 1
 * as success.
 */
package com.solvato.model.audio;

import com.solvato.model.AbstractPlayer;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.model.pn.mixdownformat.MixdownFormats;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SilenceDetector;
import com.solvato.util.UMBufferUtils;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Observer;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.PlayerNative;
import model.playernative.gotcha.GException;
import model.playernative.gotcha.GFeature;
import model.playernative.gotcha.GPlayer;
import model.playernative.gotcha.Gotcha;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Each instance is bound to one engine player id for its whole life; several fields keep settings
 * and state alongside the engine and are updated only by the methods of this class.
 */
public final class NativePlayer extends AbstractPlayer
{
	/** The id of the player. */
	public int playerId;
	/**
	 * Fetched in the constructor only when debugEnabled is off; it stays null if the lookup
	 * throws, and free() releases it.
	 */
	private GPlayer gotchaPlayer;
	/** The current file of the player. */
	private String currentFile;
	private boolean stopFlag = false;
	private Observer observer = null;
	private long trackLength; // The length of the current track.

	private boolean loadedFlag = false;
	private boolean stoppedFlag = false;
	private long positionOffset = 0;

	private PlayerGroup playerGroup;
	private boolean activeFlag = true;

	private long playStartMillis; // The time of the last play.

	public int outputDevice = 1;
	private int inputDevice = 1;

	/**
	 * Two-int direct buffer allocated per instance and exposed to other classes.
	 */
	public IntBuffer infoBuffer;

	/**
	 * Filled by the engine's GetLength call in loadFile and then copied into trackLength.
	 */
	private IntBuffer lengthBuffer;
	private IntBuffer positionBuffer;

	private FloatBuffer volumeBuffer;
	private IntBuffer probeBuffer = UMBufferUtils.newIntBuffer(1);

	private boolean recordingFlag = false;
	private int recordBufferMs = 10000; // The length of the recording buffer.
	private int recordPositionMs = 0;
	private boolean reverseFlag = false;

	static
	{
		UMBufferUtils.newIntBuffer(1);
		UMBufferUtils.newFloatBuffer(1);
	}

	// warning: those values are ONLY DEFAULTS
	// > you may have to change them for your soundcard
	private static int bufferSizeMs = 10000;
	/**
	 * Set with the other engine settings below by initAudioEngine before the native setup, and
	 * sent with bufferSizeMs to SetBufferSizesMS.
	 */
	private static int latencyMs = 20;
	private static int inputLatencyMs = 60;
	private static MixerQuality mixerQuality = MixerQuality.MIXER_QUALITY_NORMAL;
	private static TimeStretchingQuality timeStretchQuality = TimeStretchingQuality.TIMESTRETCHING_QUALITY_COMPROMISE;
	private static SampleRate frequency = SampleRate.FREQUENCY_44100;
	private static ScratchingQuality scratchingQuality = ScratchingQuality.SCRATCHING_QUALITY_NORMAL;
	private static BpmMode bpmMode = BpmMode.BPM_STANDARD;
	private static int preferredAsioDevice = 0;
	private int scratchLatencyMs = 5000;
	private int playLatencyMs = 5000;
	private int loadTimeoutMs = 5000;

	private boolean monitorEnabled = false;
	private double gainFactor = 1.0;
	private double tempoPercent = 100.0;
	private double frequencyPercent = 100.0;
	private int volumePercent = 100;

	private static HashMap<Integer, String> timers = new HashMap<Integer, String>();
	private static HashMap<String, Integer> sampleToSlotNr = new HashMap<String, Integer>();
	private static HashMap<Integer, Integer> samplePositions = new HashMap<Integer, Integer>();

	/**
	 * One lazily allocated buffer shared by all getSamplePosition callers; the value is read back
	 * right after the native call fills it.
	 */
	private static IntBuffer samplePositionBuffer;
	private static IntBuffer sampleLengthBuffer;

	private static SoundSystem soundSystem = SoundSystem.AUTODETECT;
	private static BpmMode bpmDetectionMode = BpmMode.BPM_STANDARD;
	private static int detectionSensitivity = DetectionSensitivity.MEDIUM.value;

	private int currentSlot = 0;

	/** When set, the sample recorder does not ask the engine for the input levels. */
	public static boolean levelsDisabled = false;

	public NativePlayer(int id)
	{
		// Delegates with PLAYER_GROUP_UNSET, so no group is assigned.
		this(id, PlayerGroup.PLAYER_GROUP_UNSET);
	}

	/**
	 * A player that is used for a job of its own (such as an analysis) at the given volume.
	 */
	public NativePlayer(float volume, int id)
	{
		this(id);
		// The volume is a fraction scaled to a rounded percent, e.g. 0.25 becomes 25.
		this.volumePercent = Math.round(volume * 100);
	}

	private NativePlayer(int id, PlayerGroup group)
	{
		this.playerId = id;
		this.playerGroup = group;

		logger.info("Creating new player " + id);

		// The buffers are allocated before the engine lookup, so they exist even in debug mode or
		// when the lookup fails.
		infoBuffer = UMBufferUtils.newIntBuffer(2);
		lengthBuffer = UMBufferUtils.newIntBuffer(1);
		positionBuffer = UMBufferUtils.newIntBuffer(1);
		volumeBuffer = UMBufferUtils.newFloatBuffer(1);
		if (!debugEnabled)
		{
			try
			{
				gotchaPlayer = Gotcha.GetGotchaSystemInstance().retrievePlayerByID(this.playerId);
			}
			catch (GException ex)
			{
				// A failed lookup is only logged; gotchaPlayer stays null and free() then does
				// nothing.
				logger.log(Level.WARNING, "", ex);
			}
		}
	}

	private boolean sampleEnabled = true;

	private boolean asioActiveFlag = false;
	private boolean loopFlag = false;

	private static TreeSet<String> supportedVideoFiles;
	private static TreeSet<String> supportedAudioFiles;

	public static AbstractSet<String> getVideoExtensions()
	{
		// res is the cached audio set itself, so adding the video extensions here also puts them
		// in what later getAudioExtensions calls return.
		AbstractSet<String> res = getAudioExtensions();
		// Filled once and cached; in debug mode, or if the native list is empty, an empty set is
		// cached and never refilled.
		if (supportedVideoFiles == null)
		{
			supportedVideoFiles = new TreeSet<String>();
			if (!debugEnabled)
			{
				String supFiles = PlayerNative.GetSupportedVideoFiles();
				if (supFiles != null && supFiles.length() > 0)
				{
					// The engine lists extensions separated by pipes, e.g. "mp4|avi" gives {avi,
					// lnk, mp4}; lnk is added only when the list is non-empty.
					String[] exts = supFiles.split("\\|");
					supportedVideoFiles.addAll(Arrays.asList(exts));
					supportedVideoFiles.add("lnk");
				}
			}

		}
		res.addAll(supportedVideoFiles);
		return res;
	}

	public static AbstractSet<String> getAudioExtensions()
	{
		if (supportedAudioFiles == null)
		{
			// A TreeSet keeps the extensions sorted and drops duplicates; lnk and m3u are added
			// next to the native list.
			supportedAudioFiles = new TreeSet<String>();
			if (!debugEnabled)
			{
				String supFiles = PlayerNative.GetSupportedAudioFiles();
				if (supFiles != null && supFiles.length() > 0)
				{
					String[] exts = supFiles.split("\\|");
					supportedAudioFiles.addAll(Arrays.asList(exts));
					supportedAudioFiles.add("lnk");
					supportedAudioFiles.add("m3u");
				}
			}
		}
		return supportedAudioFiles;
	}

	public static boolean isAsioSupported()
	{
		try
		{
			// A missing native library reports false instead of throwing.
			return PlayerNative.IsASIOSupported();
		}
		catch (UnsatisfiedLinkError ex)
		{
			logger.log(Level.WARNING, "", ex);
		}
		return false;
	}

	/**
	 * -1 means the engine has not been asked yet; getSoundcards and getDeckSoundcards both
	 * overwrite it, and loadFile uses it to bound device indices.
	 */
	private static int soundcardCount = -1;

	public static String[] getSoundcards()
	{
		if (debugEnabled)
		{
			return new String[] { "AutoDetect - No Sound" };
		}

		String soundcards = PlayerNative.GetSoundcards();
		// Split on unescaped commas and remove the escaping backslashes
		final ArrayList<String> resultsList = new ArrayList<String>();

		// A token is a run of characters that are neither comma nor backslash, or a backslash plus
		// any character. For example, the input A\,B,C gives A\,B and C, and the unescape step
		// then turns A\,B into A,B. Empty fields between commas yield no token.
		final Pattern spf = Pattern.compile("([^,\\\\]|\\\\.)+");
		final Pattern cpf = Pattern.compile("\\\\(.)");
		final Matcher m = spf.matcher(soundcards);
		while (m.find())
		{
			resultsList.add(cpf.matcher(m.group()).replaceAll("$1"));
		}
		final String[] results = new String[resultsList.size()];
		for (int i = 0; i < resultsList.size(); i++)
		{
			results[i] = resultsList.get(i);
		}
		// Updates the shared count that loadFile uses to bound device indices.
		soundcardCount = results.length;
		return results;
	}

	/**
	 * Returns the soundcards split on plain commas and logs the raw list.
	 */
	private static String[] getDeckSoundcards()
	{
		if (debugEnabled)
		{
			return new String[] { "AutoDetect - No Sound" };
		}
		String soundcards = PlayerNative.GetSoundcards();
		logger.info("Soundcards " + soundcards);
		// Plain split ignores escapes and drops trailing empty fields, so the count can differ
		// from getSoundcards for a name holding an escaped comma.
		String[] results = soundcards.split(",");
		soundcardCount = results.length;
		return results;
	}

	public static void shutdown()
	{
		if (!debugEnabled)
		{
			try
			{
				PlayerNative.cleanupPlayer();
			}
			catch (UnsatisfiedLinkError ex)
			{
				logger.log(Level.WARNING, "", ex);
			}
		}
		// Once set, every method with a debugEnabled check returns its neutral value and no longer
		// calls the engine.
		debugEnabled = true;
	}

	public static String getProductName()
	{
		if (debugEnabled)
		{
			return "?";
		}

		// Each matchesVersion call asks the engine again with the same version, and the first
		// branch whose code matches decides the name, so the order of checks matters.
		if (matchesVersion("1.3", 16) || matchesVersion("1.3", 14))
		{
			if (isFeatureAvailable(GFeature.FEATUREAVAILABLE_PRIVATE_CLOUD_CLIENT.swigValue()))
			{
				return "DeckStudio Private Cloud Client";
			}
			else if (isFeatureAvailable(GFeature.FEATUREAVAILABLE_PRIVATE_CLOUD_SERVER.swigValue()))
			{
				return "DeckStudio Private Cloud Server";
			}
			return "ERROR ?";
		}
		else if (matchesVersion("1.3", 15) || matchesVersion("1.3", 13))
		{
			if (isFeatureAvailable(GFeature.FEATUREAVAILABLE_PRIVATE_CLOUD_CLIENT.swigValue()))
			{
				return "DeckStudio Private Cloud Client Demo";
			}
			else if (isFeatureAvailable(GFeature.FEATUREAVAILABLE_PRIVATE_CLOUD_SERVER.swigValue()))
			{
				return "DeckStudio Private Cloud Server Demo";
			}
			return "ERROR ?";
		}
		else if (matchesVersion("1.3", 1))
		{
			return "DeckStudio Basic";
		}
		else if (matchesVersion("1.3", 9))
		{
			return "DeckStudio Basic Demo";
		}
		else if (matchesVersion("1.3", 2))
		{
			return "DeckStudio Professional";
		}
		else if (matchesVersion("1.3", 7))
		{
			return "DeckStudio Pro Entertain";
		}
		else if (matchesVersion("1.3", 4) || matchesVersion("1.3", 8))
		{
			if (isFeatureAvailable(31))
			{
				return "DeckStudio Pro Entertain Demo";
			}
			else
			{
				return "DeckStudio Pro Demo";
			}
		}
		else if (matchesVersion("1.3", 5))
		{
			return "DeckStudio Home";
		}
		else if (matchesVersion("1.3", 10))
		{
			return "DeckStudio Home Demo";
		}
		else if (matchesVersion("1.3", 3))
		{
			return "DeckStudio Free";
		}
		return "?";
	}

	private static boolean matchesVersion(String version, int flag)
	{
		if (debugEnabled)
		{
			return false;
		}
		// In debug mode no code is fetched, so every branch of getProductName fails and it returns
		// "?".
		return (PlayerNative.SetJava(version) == flag);
	}

	public static void setMasterVolume(int percent)
	{
		if (debugEnabled)
		{
			return;
		}
		// A failure is only logged; callers are not told.
		long errorCode = PlayerNative.SetMasterVolume(percent);
		if (errorCode != 1)
		{
			logger.warning("Couldn't set master gain to " + percent + ". error-code=" + errorCode);
		}
	}

	public static boolean isFeatureAvailable(int featureId)
	{
		// Id 18 is answered true before the debug check, so it holds even without the engine.
		if (featureId == 18)
		{
			return true;
		}

		if (debugEnabled)
		{
			return false;
		}
		try
		{
			return PlayerNative.ISFA(featureId);
		}
		catch (UnsatisfiedLinkError ex)
		{
			// A missing native library counts as the feature being absent.
			return false;
		}
	}

	/**
	 * Shows the ASIO Control Panel for the current ASIO-Device.
	 */
	public static void openAsioPanel()
	{
		if (debugEnabled)
		{
			return;
		}
		long errorCode;
		// A failure is logged and not reported to the caller.
		if ((errorCode = PlayerNative.ASIOControlPanel()) != 1)
		{
			logger.warning("Error while opening ASIOControlPanel...errorCode=" + errorCode);
		}
	}

	/**
	 * Synchronized, so only one silence calculation runs at a time across threads.
	 */
	public static synchronized IntBuffer calcSilence(String audioFile, double maxPercent)
	{
		IntBuffer errorBuffer = UMBufferUtils.newIntBuffer(2);
		// Clamp the threshold to the range -95 .. -10 dB
		if (maxPercent < -95)
		{
			maxPercent = -95;
		}
		else if (maxPercent > -10)
		{
			maxPercent = -10;
		}

		if (debugEnabled)
		{
			// In debug mode the buffer is returned before the -1 defaults are written.
			return errorBuffer;
		}
		logger.info("CalcSilence for " + audioFile);
		// Both entries start at -1, and any failure resets them to -1, so -1 is what callers see
		// when there is no result.
		errorBuffer.put(0, -1);
		errorBuffer.put(1, -1);
		long errorCode;
		// The capacity of 2 is passed as the length; on success index 0 holds the start and index
		// 1 the end.
		if ((errorCode = PlayerNative.CalcSilenceDBUnicode(audioFile, errorBuffer, errorBuffer.capacity(), (float) maxPercent)) == 1)
		{
			logger.fine("SilencePoint start= " + errorBuffer.get(0) + " end=" + errorBuffer.get(1));
		}
		else
		{
			logger.warning("Couldn't calc silence of file " + audioFile + " ERROR-CODE: " + errorCode);
			errorBuffer.put(0, -1);
			errorBuffer.put(1, -1);
		}

		return errorBuffer;
	}

	public static long setupSampler(int numSamplers)
	{
		if (debugEnabled)
		{
			return 1;
		}
		long errorCode = 0;

		// The raw code is returned either way, so callers must check for 1 themselves.
		if ((errorCode = PlayerNative.SetupSampler(numSamplers)) != 1)
		{
			logger.warning("Error while setting up sampler. Error-Code=" + errorCode);
		}
		else
		{
			logger.info("SetupSampler: deviceID=" + numSamplers);
		}

		return errorCode;
	}

	public static long loadSample(int slotNr, String filename, boolean addToUsageList)
	{
		if (debugEnabled)
		{
			return 1;
		}
		long errorCode = 0;
		// Code -3 is logged like a success here, while loadFile treats -3 as a missing file;
		// callers get the raw code and must tell the two apart.
		if (((errorCode = PlayerNative.LoadSampleAdvanced(slotNr, filename, addToUsageList)) == 1) || errorCode == -3)
		{

			logger.info("slotNr=" + slotNr + " - file=" + filename);
		}
		else if (errorCode == -24)
		{
			logger.info("Error while load sample. slotNr=" + slotNr + ", file=" + filename + ". Error-Code=" + errorCode);
		}
		else
		{
			logger.warning("Error while load sample. slotNr=" + slotNr + ", file=" + filename + ". Error-Code=" + errorCode);
		}
		return errorCode;
	}

	public static long playSample(int slotNr, boolean retrigger)
	{
		if (debugEnabled)
		{
			return 1;
		}
		long errorCode = 0;

		if ((errorCode = PlayerNative.PlaySample(slotNr, retrigger)) != 1)
		{
			logger.warning("Error while playing sample. slotNr=" + slotNr + ", pause=" + retrigger + ". Error-Code=" + errorCode);
		}
		else
		{
			logger.info("slotNr=" + slotNr + " - pause=" + retrigger);
		}
		return errorCode;
	}

	public static long unloadSample(int slotNr)
	{
		if (debugEnabled)
		{
			return 1;
		}
		long errorCode;

		// Code -24 is logged like a success, although the raw code is still returned.
		if (((errorCode = PlayerNative.UnloadSample(slotNr)) != 1) && (errorCode != -24))
		{
			logger.warning("Error while unloading sample " + slotNr + ". error-code=" + errorCode);
		}
		else
		{
			logger.info("slotNr=" + slotNr);
		}
		return errorCode;
	}

	public static long setSampleVolume(int slotNr, int percent)
	{
		if (debugEnabled)
		{
			return 1;
		}
		long errorCode;

		if ((errorCode = PlayerNative.SetSampleVolume(slotNr, percent)) != 1)
		{
			logger.warning("Error while setting sample volume. slotNr=" + slotNr + ", volume=" + percent + ". error-code=" + errorCode);
		}
		else
		{
			logger.fine("slotNr=" + slotNr + ", volume=" + percent);
		}

		return errorCode;
	}

	public static long setSamplePosition(int slotNr, int positionMS)
	{
		if (debugEnabled)
		{
			return 1;
		}
		long errorCode;
		if ((errorCode = PlayerNative.SetSamplePosition(slotNr, positionMS)) != 1)
		{
			logger.warning("Error while setting sample position. error-code=" + errorCode);
		}
		else
		{
			logger.info("slotNr=" + slotNr + ", position=" + positionMS);
		}
		return errorCode;
	}

	public static long setSampleLoop(int slotNr, boolean loop)
	{
		if (debugEnabled)
		{
			return 1;
		}
		long errorCode;
		if ((errorCode = PlayerNative.SetSampleMode(slotNr, loop)) != 1)
		{
			logger.warning("Error while setting sample mode. error-code=" + errorCode);
		}
		else
		{
			logger.info("slotNr=" + slotNr + ", loop=" + loop);
		}
		return errorCode;
	}

	public static long setSampleMode(int slotNr, boolean loop, int beats, int offset)
	{
		if (debugEnabled)
		{
			return 1;
		}
		// Starts at 0, not 1, so if the native entry point is missing the caller gets 0 and the
		// error is only logged at info level.
		long errorCode = 0;
		try
		{
			if ((errorCode = PlayerNative.SetSampleModeEx(slotNr, loop, beats, offset)) != 1)
			{
				logger.warning("Error while setting sample mode. error-code=" + errorCode);
			}
			else
			{
				logger.info("slotNr=" + slotNr + ", loop=" + loop);
			}
		}
		catch (UnsatisfiedLinkError e)
		{
			logger.log(Level.INFO, e.toString());
		}
		return errorCode;
	}

	public static int getSamplePosition(int slotNr)
	{
		if (!debugEnabled)
		{
			if (samplePositionBuffer == null)
			{
				samplePositionBuffer = UMBufferUtils.newIntBuffer(1);
			}
			long errorCode;
			// Returns -1 in debug mode or when the engine call fails, and the engine value
			// otherwise.
			if ((errorCode = PlayerNative.GetSamplePosition(slotNr, samplePositionBuffer, 1)) == 1)
			{
				return samplePositionBuffer.get(0);
			}
		}

		return -1;
	}

	public static long getSampleLength(int slotNr)
	{
		if (!debugEnabled)
		{
			if (sampleLengthBuffer == null)
			{
				sampleLengthBuffer = UMBufferUtils.newIntBuffer(1);
			}
			long errorCode;
			// A failed call is logged and reported as -1, the same value returned in debug mode.
			if ((errorCode = PlayerNative.GetSampleLength(slotNr, sampleLengthBuffer)) == 1)
			{
				return sampleLengthBuffer.get(0);
			}
			logger.warning("Error while getting sample length. error-code=" + errorCode);
		}
		return -1;
	}

	public static long registerDemoPhase1(Runnable runnable)
	{
		if (debugEnabled)
		{
			return 1;
		}
		// The runnable is stored with the native wrapper before the engine call; the result of
		// that call is returned as is.
		PlayerNative.setDemoPhase1Runnable(runnable);
		return PlayerNative.DDN("fgj4i94p05");
	}

	public static long registerDemoPhase2(Runnable runnable)
	{
		if (debugEnabled)
		{
			return 1;
		}
		// Uses the same engine call and argument as phase 1; only the stored runnable differs.
		PlayerNative.setDemoPhase2Runnable(runnable);
		return PlayerNative.DDN("fgj4i94p05");
	}

	/**
	 * Sets the setup used for the mixdown.
	 * 
	 * @param bitdepth
	 * @param samplerate
	 */
	public static long setMixdownSetup(int bitdepth, int samplerate)
	{
		if (debugEnabled)
		{
			return 1;
		}
		return PlayerNative.MixDownsetup(bitdepth, samplerate);
	}

	/**
	 * Returns the available mixdown formats and their bitrates, or null if the description couldn't be read.
	 */
	public static MixdownFormats getMixdownFormats2()
	{
		String xmlDescription;

		if (debugEnabled)
		{
			// In debug mode a fixed description with one format is parsed, so callers still get a
			// non-null list.
			xmlDescription = "<mixdownformats><mixdownformat id=\"1\" default=\"false\"><name>wavs</name><bitrates/><defaultbitrate>-1</defaultbitrate></mixdownformat></mixdownformats>";
		}
		else
		{
			xmlDescription = PlayerNative.MixDownqueryXMLDescription();
		}

		MixdownFormats result = null;

		try
		{
			// The Simple XML Persister maps the description onto MixdownFormats; any parse error
			// is logged and null is returned.
			Serializer ps = new Persister();
			result = ps.read(MixdownFormats.class, xmlDescription);
		}
		catch (Exception ex)
		{
			logger.log(Level.WARNING, "", ex);
		}
		return result;
	}

	public static long openMixdownFile(String formatName, int bitrate, int id, String prefix, String tracklist, int interval, int fileSize, String targetPath, String actionAfterMixdown2, String bundleFormat, String bundleOptions, boolean append)
	{
		// These three mixdown calls have no debugEnabled check and always call the native library.
		return PlayerNative.MixDownopenFileURL(formatName, bitrate, id, prefix, tracklist, interval, fileSize, targetPath, actionAfterMixdown2, bundleFormat, bundleOptions, append);
	}

	public static long startMixdown()
	{
		return PlayerNative.MixDownstart();
	}

	public static long closeMixdown()
	{
		return PlayerNative.MixDownclose();
	}

	private static IntBuffer levelsBuffer = null;

	static
	{
		// levelsBuffer is a single static buffer, so each getLevels call returns the same instance
		// and overwrites the values earlier callers hold.
		levelsBuffer = UMBufferUtils.newIntBuffer(2);
		UMBufferUtils.newIntBuffer(2);
	}

	public static IntBuffer getLevels()
	{
		if (debugEnabled)
		{
			levelsBuffer.put(0, 0);
			levelsBuffer.put(1, 0);
			return levelsBuffer;
		}

		long errorCode;
		// On failure both channels read 0; on success the engine writes the two level values into
		// the buffer.
		if ((errorCode = PlayerNative.MixDowngetLevels(levelsBuffer, 2)) != 1)
		{
			levelsBuffer.put(0, 0);
			levelsBuffer.put(1, 0);
		}
		return levelsBuffer;
	}

	public static String[] getRecordDevices()
	{
		if (!debugEnabled)
		{
			// The engine returns a comma-separated list; in debug mode an empty array comes back.
			String devices = PlayerNative.Command("GetRecorderDevices");
			return devices.split(",");
		}
		return new String[0];
	}

	public static String getVersion()
	{
		if (debugEnabled)
		{
			return "Model off";
		}
		// The engine version string is prefixed with "PN".
		return ("PN " + PlayerNative.GetVersion());
	}

	public static long initAudioEngine(SoundSystem soundSystem, MixerQuality mixerQuality, TimeStretchingQuality timestretchingQuality, SampleRate frequency, int inputLatencyMs, int outputLatencyMs, int preferredAsioDevice)
	{
		if (debugEnabled)
		{
			return 1;
		}

		// Missing quality and rate settings fall back to the class defaults, and an output latency
		// of -1 becomes 20 ms.
		if (mixerQuality == null)
		{
			mixerQuality = MixerQuality.MIXER_QUALITY_NORMAL;
		}
		if (frequency == null)
		{
			frequency = SampleRate.FREQUENCY_44100;
		}
		if (timestretchingQuality == null)
		{
			timestretchingQuality = TimeStretchingQuality.TIMESTRETCHING_QUALITY_COMPROMISE;
		}
		if (outputLatencyMs == -1)
		{
			outputLatencyMs = 20;
		}

		// The settings are stored even when the engine is already initialised, in which case
		// nothing is sent and 1 is returned.
		NativePlayer.soundSystem = soundSystem;
		NativePlayer.mixerQuality = mixerQuality;
		NativePlayer.timeStretchQuality = timestretchingQuality;
		NativePlayer.frequency = frequency;
		NativePlayer.latencyMs = outputLatencyMs;
		NativePlayer.inputLatencyMs = inputLatencyMs;
		NativePlayer.preferredAsioDevice = preferredAsioDevice;

		long errorCode = 1;

		// The three setup calls must come before initAudioEngine. Each failure, including a
		// missing library mapped to -25, is only logged and the next step still runs, so the
		// returned code reflects the final init call alone.
		if (!PlayerNative.isInitialized())
		{

			try
			{
				// latencyMs now holds outputLatencyMs, and bufferSizeMs is the static default.
				errorCode = PlayerNative.SetBufferSizesMS(bufferSizeMs, latencyMs);
			}
			catch (UnsatisfiedLinkError ex)
			{
				errorCode = -25;
			}
			if (errorCode == 1)
			{
				logger.info("Setting latency to: " + latencyMs);
			}
			else
			{
				logger.warning("Couldn't set latency. error-code=" + errorCode + ". Latency=" + latencyMs);
			}

			try
			{
				errorCode = PlayerNative.SetRecordBufferSizesMS(NativePlayer.inputLatencyMs);
			}
			catch (UnsatisfiedLinkError ex)
			{
				errorCode = -25;
			}
			if (errorCode == 1)
			{
				logger.info("Setting latency_oudio_in to: " + NativePlayer.inputLatencyMs);
			}
			else
			{
				logger.warning("Couldn't set latency_audio_in. error-code=" + errorCode + ". Latency=" + NativePlayer.inputLatencyMs);
			}

			try
			{
				errorCode = PlayerNative.SetPreferredASIODriver(NativePlayer.preferredAsioDevice);
			}
			catch (UnsatisfiedLinkError ex)
			{
				errorCode = -25;
			}
			if (errorCode == 1)
			{
				logger.info(String.format("Setting prefered ASIO device to %d", NativePlayer.preferredAsioDevice));
			}
			else
			{
				logger.warning(String.format("Couldn't set prefered ASIO device to %d. Error-code=%d", NativePlayer.preferredAsioDevice, errorCode));
			}

			int soundsystem = NativePlayer.soundSystem.systemId;

			// The sound system goes over as its numeric id, while the other settings go over as
			// enum values.
			errorCode = PlayerNative.initAudioEngine(soundsystem, NativePlayer.mixerQuality, NativePlayer.timeStretchQuality, NativePlayer.frequency);
			if (errorCode == 1)
			{
				logger.info(String.format("AudioEngine successfully initialized. SoundSystem:%s - MixerQuality:%s - Frequency: %s - ouputLatecy: %d ms - inputLatency: %d ms", String.valueOf(soundSystem), mixerQuality, frequency, outputLatencyMs, NativePlayer.inputLatencyMs));
				logger.info("Soundcards=" + PlayerNative.GetSoundcards());
			}
			else
			{
				logger.warning("AudioEngine couldn't be initialized. error-code=" + errorCode);
			}

		}
		return errorCode;
	}

	public static int verifyKey(byte[] key, byte[] params)
	{
		if (debugEnabled)
		{
			return 1;
		}

		try
		{
			// The native result is narrowed to int; without the native library the method returns
			// -9, and in debug mode it returns 1.
			return (int) PlayerNative.SKK(key, params);
		}
		catch (UnsatisfiedLinkError ex)
		{
			ex.printStackTrace();
		}

		return -9;
	}

	public static byte[] toKeyBytes(String key)
	{
		// Dashes are removed and the key is lowercased before conversion with the platform
		// charset, e.g. "AB-CD" gives the bytes of "abcd".
		return key.replace("-", "").toLowerCase().getBytes();
	}

	public static byte[] purchaseIdBytes(String purchaseId)
	{
		// The id is wrapped as a key=value pair before conversion to bytes.
		return ("PURCHASE_ID=" + purchaseId).getBytes();
	}

	public static void setSamplePitch(int slotNr, double pitchPercent)
	{
		if (debugEnabled)
		{
			return;
		}
		long errorCode = 0;
		// The percent becomes a factor, e.g. 110 gives 1.1f.
		if ((errorCode = PlayerNative.SetSampleFrequencyPitch(slotNr, (float) (pitchPercent / 100.0))) != 1)
		{
			logger.warning("Error while setting sample frequency pitch. error-code=" + errorCode);
		}
	}

	/**
	 * This method returns the {@linkplain MixdownFormat} object with the specified id, or the first format if none
	 * matches.
	 * 
	 * @param id
	 * @param recording
	 * @return
	 */
	public static MixdownFormat findMixdownFormat(int id, boolean recording)
	{
		ArrayList<MixdownFormat> formatList = getMixdownFormats2().getMixdownFormats();
		if (formatList == null)
		{
			return null;
		}

		// A linear scan returns the first format whose id matches.
		for (MixdownFormat format : formatList)
		{
			if (format.getId() == id)
			{
				return format;
			}

		}

		// With no match, the first listed format is returned; e.g. id 7 against formats with ids 1
		// and 2 yields format 1.
		return formatList.get(0);
	}

	/**
	 * Loads the given file into the player.
	 * 
	 */
	public final long loadFile(String entityId)
	{
		if (debugEnabled)
		{
			return 1;
		}
		// On first use the count comes from the plain comma split, not from getSoundcards.
		if (soundcardCount == -1)
		{
			String[] deckSoundcards = NativePlayer.getDeckSoundcards();
			soundcardCount = deckSoundcards.length;
		}

		// Out-of-range device indices fall back to 0, e.g. the default outputDevice of 1 becomes 0
		// when only one soundcard is listed.
		if (outputDevice >= soundcardCount)
			outputDevice = 0;
		if (inputDevice >= soundcardCount)
			inputDevice = 0;
		long errorCode = 1;
		// A null or empty id skips the engine, returns 1 and leaves currentFile and trackLength
		// unchanged.
		if (entityId != null && entityId.length() > 0)
		{
			logger.info(String.format("Loading file %s", entityId));
			if ((errorCode = PlayerNative.Load(this.playerId, entityId, outputDevice, inputDevice)) == 1)
			{
				this.currentFile = entityId;

				// trackLength -1 means the file is loaded but its length couldn't be read, while 0
				// means nothing is loaded.
				if (!NativePlayer.debugEnabled && PlayerNative.GetLength(this.playerId, this.lengthBuffer, 1) == 1)
				{
					this.trackLength = this.lengthBuffer.get(0);
				}
				else
				{
					this.trackLength = -1;
				}

				logger.info("Player " + this.playerId + ": File " + entityId + " loaded. Length=" + this.trackLength);
				if (System.getProperty("solvato.beatbuttons", "false").equals("true"))
				{
				}
			}
			else
			{
				// Code -3 means the file doesn't exist and is logged at info level; any failure
				// clears currentFile and sets trackLength to 0.
				if (errorCode == -3)
				{
					logger.info("Player " + this.playerId + ": File " + entityId + " couldn't be loaded because it doesn't exist -> Error-Code: " + errorCode);
				}
				else
				{
					logger.warning("Player " + this.playerId + ": File " + entityId + " couldn't be loaded -> Error-Code: " + errorCode);
				}

				this.currentFile = null;
				this.trackLength = 0;
			}
		}
		return errorCode;
	}

	public final long play()
	{
		long errorCode = 1;

		if (!debugEnabled)
		{
			errorCode = PlayerNative.Play(this.playerId, true);
			logger.info("Player " + this.playerId + ": Play. ERROR-CODE=" + errorCode);
		}
		// In debug mode the code stays 1, so the flags are still updated as if playback started.
		if (errorCode == 1)
		{
			stoppedFlag = false;
			playStartMillis = System.currentTimeMillis();
		}

		return errorCode;
	}

	/**
	 * Finds the silence at the start and end of the slot's sample and sets the slot's cue offset
	 * and trim length from it (see {@link SilenceDetector}); the flag is not used by it.
	 */
	public final void gapAnalyze(SampleSlot slot, boolean flag)
	{
		new SilenceDetector(slot).run();
	}

	/**
	 * Releases this player's handle of the engine's player.
	 */
	public final void free()
	{
		// The handle is nulled after delete, so repeated calls do nothing.
		if (gotchaPlayer != null)
		{
			gotchaPlayer.delete();
			gotchaPlayer = null;
		}
	}

	@Override
	public final int getPlayerId()
	{
		return this.playerId;
	}

	public final boolean isPlaying()
	{
		// Always false in debug mode.
		if (!debugEnabled && PlayerNative.IsPlaying(this.playerId))
		{
			return true;
		}
		return false;
	}

	public final void mute(int releaseGroup)
	{
		if (debugEnabled)
		{
			return;
		}

		// Only the engine volume is set to 0; volumePercent is not changed, so it still holds the
		// earlier level.
		long errorCode = PlayerNative.SetVolume(this.playerId, 0);
		logger.fine("Player " + this.playerId + ": volume=0" + " ERROR-CODE=" + errorCode);
	}

	/**
	 * Mutes the monitor output of the player.
	 */
	public final void muteMonitor(int value)
	{
		if (debugEnabled)
		{
			return;
		}

		long errorCode = PlayerNative.SetVolumeMonitor(this.playerId, 0);
		logger.fine("Player " + this.playerId + ": SetVolumeMonitor=0" + ". ERROR-CODE=" + errorCode);
		// The local monitor volume is reset only after the engine call; in debug mode neither
		// changes.
		this.monitorVolume = 0;
	}

	/**
	 * Stop the player to which this deck is assigned.
	 */
	public final void stop()
	{
		if (!debugEnabled)
		{
			long errorCode = PlayerNative.Stop(this.playerId);
			logger.info("Player " + this.playerId + ": stop. ERROR-CODE=" + errorCode);
		}
		// The flags are reset even in debug mode or when the engine's stop fails.
		stoppedFlag = true;
		playStartMillis = 0;
	}

	/**
	 * This sets the gain of the player.
	 * 
	 * @param gain
	 */
	public final void setGain(int gain)
	{
		if (!debugEnabled)
		{
			long errorCode;
			// Failures are logged only; in debug mode nothing happens.
			if ((errorCode = PlayerNative.SetGain(this.playerId, gain)) == 1)
			{
				logger.fine("Player " + this.playerId + ": set gain =" + gain + " -> " + errorCode);
			}
			else
			{
				logger.warning("Player " + this.playerId + ": Couldn't set gain =" + gain + " -> Error-Code=" + errorCode);
			}
		}
	}

	/**
	 * Unloads the song of this deck from the player.
	 */
	public final long unload()
	{
		if (debugEnabled)
		{
			return 1;
		}

		long error = 0;
		// currentFile and trackLength are cleared only when the unload succeeds; on failure they
		// keep the loaded track.
		if ((error = PlayerNative.Unload(this.playerId)) != 1)
		{
			logger.info("Couldn't unload song " + this.currentFile + " => error-code: " + error);
		}
		else
		{
			logger.info("Unload track " + this.currentFile);
			this.currentFile = null;
			this.trackLength = 0;
		}
		return error;
	}
}
