/*
 * Records audio from an input device with one shared native player. The constructor creates the
 * player with main and monitor volume at zero and sets up a 55 ms Swing timer that refreshes the
 * elapsed-time label and the level meter. startRecordingMonitor loads the configured device and
 * starts playing; startRecording opens a mixdown file and starts writing to it; stopRecording
 * closes the file, unloads the player, can load the file into the current sample slot, and then
 * restarts monitoring. The label, level meter and slot come in through setters, and stopRecording
 * uses the label and meter without null checks.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.model.Player_IF;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.IntBuffer;
import java.util.logging.Logger;

import javax.swing.Timer;

public class RecordManager {

	/**
	 * Created on first use inside the synchronized getInstance.
	 */
	private static RecordManager instance;
	
	private SystemPreferences prefs;
	/**
	 * Tells the timer whether to show the elapsed time or "00:00".
	 */
	private boolean recordingStarted = false;

	private long recordingStartTime;
	private Timer recordingTimer;
	private AntialiasedLabel l_time;

	private PlayerFmod4 player;
	private LevelMeter levels;
	private SampleBankSlot currentSampleBankSlot;
	private Logger logger = Logger.getLogger(getClass().getName());

	private int recordDevice = 0;

	private String outputFileName;
	/**
	 * Set only after the mixdown file opens, and read by loadSampleToSlot.
	 */
	private File currentOutputFile;

	public static synchronized RecordManager getInstance() {
		if (instance == null) {
			instance = new RecordManager();
		}
		return instance;
	}

	private RecordManager() {
		prefs = SystemPreferences.getInstance();

		// updates the elapsed time label and the level meter
		recordingTimer = new Timer(55, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// For example, t = 125000 ms is 125 s, which shows as "02:05".
				long t = System.currentTimeMillis() - recordingStartTime;
				if (getL_time() != null) {
					if (recordingStarted) {
						getL_time().setText(String.format("%02d:%02d", t / 1000 / 60, t / 1000 % 60));
					} else {
						getL_time().setText("00:00");
					}
				}
				if (player != null && levels != null) {
					IntBuffer levelBuffer = player.getLevels();
					levels.setLevels(levelBuffer);
				}
			}
		});

		// Uses thread priority 4, the same value getRecordPlayer uses when it recreates the
		// player.
		createPlayerNative(4);
		if (player != null) {
			player.setMainVolume(0);
			player.setMonitorVolume(0);
		}
	}

	public void startRecordingMonitor() {
		// Runs only when the player is idle, so repeated calls do not reload the device or restart
		// playback.
		if (player.isPlaying() == false) {
			setRecordingDevice(prefs.getRecordDevice());
			player.play();
			recordingTimer.restart();
		}
	}

	public boolean startRecording() {
		recordingStarted = true;
		recordingStartTime = System.currentTimeMillis();

		String mixRecordingOutputDirectory = prefs.getMixRecordingOutputDirectory();
		File dir = new File(mixRecordingOutputDirectory);
		// mkdir creates only the last directory level, so its parent must already exist.
		if (dir.exists() == false) {
			dir.mkdir();
		}

		File outputFile = null;

		String mixRecordingOutputName = prefs.getMixRecordingOutputName();

		// Joins the absolute directory, the separator and the configured name, with no suffix for
		// each recording, so every recording targets the same path.
		String fn = dir.getAbsolutePath().concat(File.separator).concat(mixRecordingOutputName);
		outputFile = new File(fn);

		// Passes the configured format id and that format's bitrate. If this returns true, the
		// file becomes current and mixdown starts; if it returns false, the method returns false.
		if (player.PlayerMixDownopenFile(outputFile.getAbsolutePath(),
				prefs.getMixRecordingOutputFormat().getId(),
				prefs.getMixRecordingOutputBitrate(prefs.getMixRecordingOutputFormat()))) {
		
			currentOutputFile = outputFile;
			recordingTimer.restart();
			player.PlayerMixDownstart();
		} else {
			System.out.println("MixdownStart fehlgeschlagen");
			return false;
		}

		return true;
	}

	public void stopRecording(boolean loadSample) {
		player.PlayerMixDownclose();
		if (player != null) {
			player.stop();
			player.unload();
		}
		recordingStarted = false;
		levels.setLevels(null);
		l_time.setText("00:00");
		if (loadSample) {
			loadSampleToSlot();
		}
		// The player was stopped above, so it is idle here, and this call reloads the record
		// device and plays again.
		startRecordingMonitor();
	}

	public void stopRecordingMonitor() {
		if (recordingTimer != null) {
			recordingTimer.stop();
		}
	}

	/**
	 * Returns without doing anything if no slot is set or no file has been recorded yet.
	 */
	private void loadSampleToSlot() {
		if (currentSampleBankSlot == null) {
			return;
		}

		if (currentOutputFile == null) {
			return;
		}
		SampleBankSlot slot = currentSampleBankSlot;
		// Also saves the file as the last sample file in preferences before the slot loads it.
		SystemPreferences.getInstance().setLastSampleFile(currentOutputFile);
		slot.setSampleFile(currentOutputFile.getAbsolutePath());
		SampleBankManager.getInstance().loadSlot(slot.getSampleSlot(), false);

	}

	public AntialiasedLabel getL_time() {
		return l_time;
	}

	public void setL_time(AntialiasedLabel l_time) {
		this.l_time = l_time;
	}

/**
 * Replaces the current player. If the constructor throws, the exception is dropped and null is
 * returned. Debug mode is turned on either way.
 */
public Player_IF createPlayerNative(int prioritiesThreads) {
		
		player=null;
		
		
		try {
			player = new PlayerFmod4(prioritiesThreads);
		}
		catch (Exception e)
		{
			
		}
		
		PlayerFmod4.setDebug(true);

		if (player != null) {
			setRecordingDevice(prefs.getRecordDevice());
			player.setMainVolume(0);

		} 

		return player;
	}
	public void setRecordingDevice(int recordDevice) {
		this.recordDevice = recordDevice;
		player.setMainSoundcard(prefs.getSoundcard());
		
		player.loadFile("record://" + recordDevice);
	}

	public PlayerFmod4 getRecordPlayer() {
		if (player == null) {
			createPlayerNative(4);
		}
		return player;
	}

	public void setLevels(LevelMeter levels) {
		this.levels = levels;
	}

	/**
	 * Scales the value by 100, so 5 becomes a gain of 500. Does nothing when there is no player.
	 */
	public void setRecordingValue(int value) {
		if (player == null) {
			return;
		}

		player.setGain(value * 100);

	}

	/**
	 * @param currentSampleBankSlot the currentSampleBankSlot to set
	 */
	public void setCurrentSampleBankSlot(SampleBankSlot currentSampleBankSlot) {
		this.currentSampleBankSlot = currentSampleBankSlot;
	}

	/**
	 * @return the outputFileName
	 */
	public String getOutputFileName() {
		return outputFileName;
	}

	/**
	 * @param outputFileName the outputFileName to set
	 */
	public void setOutputFileName(String outputFileName) {
		this.outputFileName = outputFileName;
	}

	/**
	 * Tests if a recorder-player is in play mode
	 * @return true if recording on progress, false otherwise
	 */
	public boolean isRecordplayerPlaying() {
		if (player != null) {
			if (player.isPlaying()) {
				return true;
			}
		}
		return false;
	}
}
