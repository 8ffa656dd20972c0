/*
 * Declares the abstract contract for one playback deck, covering loading, transport, pitch, EQ,
 * effects, loops, video frames and mix-down, and extends Observable so views can watch it.
 * Subclasses do the audio work, and the concrete methods here are built only on abstract methods
 * or the protected fields. isFileLoaded and toString rely on getFilename and getPlayerID,
 * getOutputs parses getSoundcards, and setMainVolumeMIDI rescales into setMainVolume. setLoopAll,
 * setLoopIn and setLoopOut all pass through setLoopPoints. The simulateWaveform helpers fill
 * interleaved stereo buffers with generated samples.
 */
package com.solvato.model;

import com.solvato.id3.ArtistTitlePair;
import com.solvato.id3.UMCDInfo;
import com.solvato.util.HC_Persistence;
import com.solvato.util.UMBufferUtils2;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Observable;
import java.util.TreeSet;
import java.util.Vector;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.VideoFrameInfo;

public abstract class Player_IF extends Observable
{

    /**
     * Public, static and non-final, so any code can change it and the change applies to every
     * player at once.
     */
    static public boolean MODEL_OFF = false;
    
	protected static Logger logger = Logger.getLogger(Player_IF.class.getName());

	/** Eingeschaltet? */
	protected boolean monitorOn = false;
	protected int monitorVolume = 100;

	/**
	 * The three EQ kill flags all start false.
	 */
	protected boolean eqHighKilled = false;
	protected boolean eqMidKilled = false;
	protected boolean eqLowKilled = false;
	/**
	 * Returned by getLoopIn and getLoopOut, and used as the unchanged end in setLoopIn and
	 * setLoopOut; this class itself never writes them, so they stay 0 unless a subclass updates
	 * them.
	 */
	protected long loopIn = 0;
	protected long loopOut = 0;

	public boolean isFileLoaded()
	{
		// Loaded means only that getFilename is non-null, so an empty filename still counts as
		// loaded.
		return getFilename() != null;
	}

	public static String getVersion() {
		return "?";
	}

	/**
	 * "mp3", "wav"
	 *
	 * @return
	 */
	public static AbstractSet<String> getSupportedFileTypes()
	{
		// A new TreeSet is built on every call, so iteration is sorted ("mp3", then "wav"), and a
		// caller may add or remove extensions without affecting other callers.
		AbstractSet<String> s = new TreeSet<String>();
		s.add("mp3");
		s.add("wav");
		return s;
	}

	protected Player_IF()
	{
	}

	public abstract UMCDInfo getCDInfo(String drive);

	/**
	 * Collects the distinct output names given in brackets at the start of each soundcard name.
	 */
	public String[] getOutputs()
	{
		ArrayList<String> outputs = new ArrayList<String>();
		// The pattern must match the whole name, and group 1 is greedy between the first '[' and
		// the last ']': "[Main] Speakers" gives "Main", while "[A] x [B]" gives "A] x [B".
		Pattern p = Pattern.compile("\\[(.*)\\].*");
		String[] soundcards = getSoundcards();
		for (String soundcard : soundcards)
		{
			Matcher m = p.matcher(soundcard);
			if (m.matches())
			{
				String output = m.group(1);
				// Names without a leading bracket are skipped, and duplicates are dropped while
				// first-seen order is kept; with no soundcards the result is an empty array.
				if (!outputs.contains(output))
					outputs.add(output);
			}
		}
		return outputs.toArray(new String[0]);
	}

    public static String debug(String msg) {
        // Always returns an empty string and ignores msg.
        return "";
    }
    
	public boolean isMonitorOn()
	{
		return monitorOn;
	}

	public void setMainVolumeMIDI(int midiValue)
	{
		// Maps the MIDI range 0..127 onto 0..10000 with integer division, e.g. 127 gives 10000 and
		// 64 gives 640000 / 127 = 5039.
		setMainVolume((midiValue * 10000) / 127);
	}

	@Override
	public String toString()
	{
		return "Player " + getPlayerID();
	}

	/** Closes File and all Resources */
	public abstract void cleanUp();

	public abstract void frameSearchBackward(boolean onOff);

	public abstract void frameSearchForward(boolean onOff);

	public abstract void frameSearch(int value);

	public abstract void frameSearchOff();

	public abstract double getBPM();

	public abstract long getCuePoint();

	public abstract File getFile();

	public abstract String getFilename();

	public abstract long getLength();

	public abstract IntBuffer getLevels();

	public abstract int getMainVolume();

	public abstract int getMonitorVolume();

	public abstract double getPitchLevel();

	public abstract int getPlayerID();

	public abstract float getPosition();

	public abstract String[] getSoundcards();

	public abstract long getTime();

	public abstract long getPlayDuration();

	public abstract String getWrapperVersion();

	public abstract void initPlayer();

	public abstract boolean isFrameSearching();

	public abstract boolean isLooping();

	public abstract boolean isPausing();

	public abstract boolean isPlaying();

	public abstract void killEqHigh(boolean kill);

	public abstract void killEqLow(boolean kill);

	public abstract void killEqMid(boolean kill);

	public abstract long loadFile(File file);

	public abstract long loadFile(String filename);

	public abstract void mute(boolean mute);

	public abstract void muteMonitor(boolean mute);

	public abstract long play();

	public abstract void pause();

	public abstract void pause(boolean onOff);

	public abstract void pitch(double level);
	/**
	 * Setzt eine echte Pitch
	 * @param level
	 */
	public abstract void pitchEx(double level);

	/**
	 * Mindert die aktuelle Pitch.
	 *
	 * @param amount
	 *            Wert der Minderung in %.
	 */

	public abstract void pitchBendDown(double amount);

	/**
	 * Erhöht die aktuelle Pitch.
	 *
	 * @param amount
	 *            Wert der Erhöhung in %.
	 */

	public abstract void pitchBendUp(double amount);

	public abstract boolean playReverse(boolean on);

	public abstract void reinitPlayer();

	public abstract void setCompressor(boolean bypass, float fthreshvol, float fratio, float fattack, float frelease, float fmakeupgain, float fkneedb);

	public abstract void setConfiguration();

	public abstract void setCuePoint(long millis);
	public abstract boolean isHascuepoint();
	/**
	 * Setzt Cuepoint zu aktuellen Framesearch Position
	 */
	public abstract void setCuePointFromFrameSearch();

	public abstract void setEcho(boolean bypass, double delay, double decay, double wetdryratio);

	public abstract void setEqHigh(int value);

	public abstract void setEqLow(int value);

	public abstract void setEqMid(int value);

	public abstract void setGain(int gain);

	/**
	 * Method setLoopAll.
	 *
	 * @return boolean
	 */
	public boolean setLoopAll()
	{
		// Loops the whole track from 0 to getLength(); the result is whatever setLoopPoints
		// reports.
		return setLoopPoints(0, this.getLength());
	}

	public abstract boolean setLoopOn(boolean onOff, boolean keepLoopPoints);

	public abstract boolean setLoopPoints(long loopIn, long loopOut);

	public abstract void setMainSoundcard(int id);

	public abstract void setMainVolume(int percent);

	public abstract void setMonitorSoundcard(int id);

	public abstract void setMonitorVolume(int percent);

	public abstract void setPan(int pan);

	public abstract void setPitchLevel(double level);

	public abstract void setPitchOn(boolean onOff);

	public abstract void setPosition(float value);

	/** Definiert das Recordingdevice */
	public abstract void setRecordingDevice(int id);

	public abstract void setTime(long time);

	/** Tritt zurück handelt so als hätte es nie eine Queue gegeben */
	public abstract void stop();
	
	public abstract boolean enableVirtualVinyl(boolean onOff);
	public abstract boolean setVirtualVelocity(long time, double velocity);
	public abstract double getVirtualVTMode();
	public abstract boolean setVirtualVTMode(double vtMode);

    abstract public void setCutOff(int value);

	/**
	 * Method setResonance.
	 * @param value int
	 */
	abstract public void setResonance(int value);

	abstract public void setDelay(int value);

	abstract public void setFlanger(int value);

	abstract public void setFlangerOnOff(boolean value,int depth);

	abstract public void setCutOffOnOff(boolean value,int position);

	abstract public void setResonanceOnOff(boolean value,int q);

    public long getLoopIn()
    {
        return loopIn;
    }

    public boolean setLoopIn(long loopIn) {

        // Only the in point changes; the stored loopOut field is passed on as the out point.
        return setLoopPoints(loopIn, loopOut);
    }

    public long getLoopOut() {

        return loopOut;
    }

    public boolean setLoopOut(long loopOut) {

        // Only the out point changes; the stored loopIn field is passed on as the in point.
        return setLoopPoints(loopIn, loopOut);
    }

    public static long calcSongLength(String filename) {

        logger.info("Not yet implemented.");

        return 0;

    }

	/**
	 * Get list of all available CDDrives
	 */
	public static Vector<ArtistTitlePair> getCDDrives()
	{
		// Delegates the drive listing to HC_Persistence.
		return HC_Persistence.getCDDrives();
	}

	public abstract void setPitchShifter(double dPitch);
	public abstract void setPitchShifter2(float fPitch);
	public abstract void setTimeStretching(double dStretch);
	public abstract double getTimeStretchingLevel();


	protected ShortBuffer simulateWaveform(long time, int bufferSize, int factor)
	{
		// Two shorts per frame, left at the even index and right at the odd one, so bufferSize is
		// a frame count.
		ShortBuffer b = UMBufferUtils2.newShortBuffer(bufferSize*2);

		double high;
		int j=0;

		for (int i=0; i<b.capacity(); i=i+2)
		{
			// Only the first 360 frames receive a sample, one per degree of a sine period with the
			// same value on both channels; later frames keep whatever newShortBuffer put in them.
			if (j<360)
			{
				high = (Math.sin(Math.toRadians(j)) * (Short.MAX_VALUE + 1));

				b.put(i,(short)high);
				b.put(i+1,(short)high);
				j++;
			}
		}

		return b;
	}

	protected ShortBuffer simulateWaveform2(long time, int bufferSize, int factor)
	{
		ShortBuffer b = UMBufferUtils2.newShortBuffer(bufferSize*2);

		for (int i=0; i<b.capacity(); i=i+2)
		{
			// The expression parses as ((random * 1000) % factor) / 2, so values lie in [0,
			// factor/2); e.g. factor 100 gives 0..49. A factor of 0 yields NaN, which the short
			// cast turns into 0.
			short val = (short)((Math.random() * 1000)%factor/2);
			b.put(i,val);
			b.put(i+1,val);
		}
		return b;
	}

	protected ShortBuffer simulateWaveformMono(long time, int bufferSize, int factor)
	{
		ShortBuffer b = UMBufferUtils2.newShortBuffer(bufferSize*2);

		for (int i=0; i<b.capacity(); i=i+2)
		{
			short val = (short)((Math.random() * 1000)%factor/2);
			b.put(i,val);
			// Same random scheme as simulateWaveform2, but only the left channel gets the value;
			// the right channel is set to 0.
			b.put(i+1,(short)0);
		}
		return b;
	}
    public abstract long unload();
    public abstract long enableLowPass(boolean onOff);
    public abstract long enableHighPass(boolean onOff);
    public abstract long setHighPassCutOff(int volume);
    public abstract long setHighPassResonance(int volume);

	public abstract boolean isCutOffOn();

	public abstract boolean isResonanceOn();

	public abstract VideoFrameInfo getVideoFrame();

	public abstract long setImageBuffer(int i, ByteBuffer image);

	public abstract void enterVideoFrame();

	public abstract void leaveVideoFrame();

	public abstract boolean PlayerMixDownopenFile(String filename, int chunkSize, int format);

	public abstract boolean PlayerMixDownstart();

	public abstract boolean PlayerMixDownclose();

}
