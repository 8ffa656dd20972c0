package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.AntialiasedLabel;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.IntBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Timer;

import model.PlayerNative;

public final class SampleRecorder {
	
	private static SampleRecorder instance;
	SystemPreferences preferences;

	boolean recording = false;
	long recordStartTime;
	Timer timer;
	AntialiasedLabel timeLabel;
    public NativePlayer player;
    GainMeter levelMeter;
    SampleSlot sampleEntry;
	private Logger logger = Logger.getLogger( this.getClass().getName() );
	private int selectedRecordDevice = 0;

	File recordedFile;
	
	
	
	/** 
	 * Returns the singleton.
	 * If the singleton doesn't exist yet, it's created.
	 * @return The sample recorder instance.
	 */
	public static synchronized SampleRecorder getInstance() {
		if(instance == null) {
			instance = new SampleRecorder();
		}
		return instance;
	}

	
	
	
	/** Creates a new instance. */ 
	@SuppressWarnings("serial")
	private SampleRecorder() {
    	this.preferences = SystemPreferences.getInstance();
    	
		// Timer will update the time and level meters.
		timer = new Timer(55, new ActionListener() {      	
        	@Override
			public final void actionPerformed(ActionEvent ae) {
        		
	        	// Elapsed milliseconds become mm:ss; 125000 ms gives "02:05".
	        	long time = System.currentTimeMillis() - recordStartTime;
	        	
	        	// Update the record time label.
	        	if(timeLabel != null) { 
		        	if(recording)
		        		timeLabel.setText( String.format("%02d:%02d", time/1000/60 , time/1000%60) );
		        	else
		        		timeLabel.setText( "00:00" );
	        	}
	        	
	        	// Update the level graph.
	        	if( player != null && levelMeter != null) {
	        	    if( !NativePlayer.levelsDisabled ) {
	        	        // This fills player.infoBuffer with the current levels. With levels
	        	        // disabled, the meter gets the buffer's last contents.
	        	        PlayerNative.GetLevels(player.playerId, player.infoBuffer, 2);
	        	    }
	                IntBuffer ib = player.infoBuffer;
	        		levelMeter.setLevels( ib );
	        	}
	        } // actionPerformed
	    } );    
		
		
		// Create the recording player.
		createPlayer(4);
		if( player != null ) {
			player.mute(0);
			player.muteMonitor(0);
		}
		
	}
	
	
	
	
	
	/** Initializes the decoder. */
	public final NativePlayer createPlayer(int playerId) {
	    
		player = null;
		
    	// A failure to construct the player is logged; createPlayer then returns null and the
    	// player stays null.
    	try {
    		player = new NativePlayer(4);
    	} catch(Exception e) {
    		logger.log(Level.WARNING, "The recording player could not be created", e);
    	}
    	
    	if( player != null) {
    		// This loads the preferred record device as the player's input and sets output to the
    		// preferred soundcard.
    		setRecordDevice(preferences.getRecordDevice());
    		player.mute(0);
    		
    	}
	    
	    return player;
	}
	
	
	
	
	/**
	 * Starts a new recording.
	 */
	public final void startRecording() {
		
		// Only start if the player isn't playing yet.
		if ( player != null && !player.isPlaying() ) {
			
			// Make sure the correct record device is selected.
			setRecordDevice( preferences.getRecordDevice() );
			
			// Start the recording.
			player.play();
			timer.restart();
		}
		
	}
	
	/**
	 * Stops the active recording and loads the captured file into the sample entry.
	 */
	public final void stopRecording( boolean loadRecordedSample ) {

		// Finalize recording.
		if( player != null && PlayerNative.PlayerMixDownclose( player.playerId ) == 1L ) {
			// Recording successfull!
			
		}
	    
	    if(player != null) {
	        player.stop();
	        player.unload();
	    }
		
		
		// Load the file into the component.
	    recording = false;
        // levelMeter and timeLabel must be set before stopping, since both are used without a null
        // check.
        levelMeter.reset();
        timeLabel.setText("00:00");
        
        
		if (loadRecordedSample)
		{
			if(sampleEntry != null && recordedFile != null) {

				// Remember this path.
				SystemPreferences.getInstance().setLastSampleFile(recordedFile);
				
				// The sample entry stores the absolute path of the recorded file.
				sampleEntry.filePath = recordedFile.getAbsolutePath();
				SampleBankManager.getInstance().loadSlot(sampleEntry, true);
			}
		}
		
		// Restart the recording.
		startRecording();
		
	}
	
	public final void setRecordDevice( int device ) {
		this.selectedRecordDevice = device;
		player.outputDevice = preferences.getSoundcard();
		player.loadFile("record://" + device);
		
	}

	
	
	/**
	 * Sets the recording volume . ("Gain")
	 * @param volume The volume in percent.
	 */
	public final void setVolume(int volume) {
		
		if( player == null) return;
		
		// Pass the new volume on to the player.
		player.setGain(volume * 100);
	}

}
