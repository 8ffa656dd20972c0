package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.util.logging.Logger;

import javax.swing.JFrame;

/**
 * Performs initial sampler setup.
 *
 */
public class SamplerSetup {

	private static Logger logger = Logger.getLogger( SamplerSetup.class.getName() );


	/**
	 * Checks whether a sampler can be set up on the soundcard.
	 * If not, shows a warning dialog.
	 */
	public static void checkSoundcard() {
		
		int audiodevice = SystemPreferences.getInstance().getSoundcard(); 
		logger.info("setSamplerSoundcard=" + audiodevice);
		
		long res = NativePlayer.setupSampler( audiodevice );
		// The native setup returns 1 on success. Any other value shows a localized error dialog;
		// nothing is thrown.
		if( res != 1 ) {
			
			// Pop error message.
			String title = Translator.getInstance().lookupText("middleconsole/sampleplayer/jdialog[@id='setup_sampleplayer_error']/title",true);
			String message = Translator.getInstance().lookupText("middleconsole/sampleplayer/jdialog[@id='setup_sampleplayer_error']/message",true);
			
			// At least one frame must exist, or indexing the frame array throws
			// ArrayIndexOutOfBoundsException.
			UMJOptionPane.showMessageDialog(JFrame.getFrames()[0], message, title);
		}
	}

	
	
	/** Returns a list of all available soundcards. */
	public static String[] listSoundcards() {
		return NativePlayer.getSoundcards();
	}
	
	
	/** Shuts down the player. */
	public static void resetSoundcard() {
		NativePlayer.shutdown();
	}

	
	
}
