package com.solvato.sampledecks.main;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.util.logging.Logger;

import javax.swing.JFrame;

/**
 * 
 * Manages the {@link PlayerFmod4}.
 * 
 * 
 *
 */
public class PlayerManager {

	/**
	 * Only static methods wrap PlayerFmod4; the instance holds no state.
	 */
	private static Logger logger = Logger.getLogger(PlayerManager.class.getName());

	public PlayerManager() {
	}
	
	/**
	 * inits and starts FMOD. Reads from the System Preferences, which SoundCard is selected.
	 */
	public static void initPlayer() {
		int soundcardNr = SystemPreferences.getInstance().getSoundcard();
		setSamplerSoundcard(soundcardNr);
	}
	
	/**
	 * Sets the given soundcard as default FMOD SoundCard. 
	 * will change the FMOD Sampler
	 * @param soundcardNr
	 */
	public static void setSamplerSoundcard(int soundcardNr) {
		logger.info("setSamplerSoundcard="+soundcardNr);
		// Any result other than 1 counts as a failure and only shows a dialog. The dialog needs at
		// least one open frame as its parent.
		if (PlayerFmod4.SetupSampler(soundcardNr) != 1) {
			String samplePlayerErrorTitle = SwingFactory_HC.getInstance().createMessageNew("middleconsole/sampleplayer/jdialog[@id='setup_sampleplayer_error']/title");
			String samplePlayerErrorMessage = SwingFactory_HC.getInstance().createMessageNew("middleconsole/sampleplayer/jdialog[@id='setup_sampleplayer_error']/message");
			UMJOptionPane.showMessageDialog(JFrame.getFrames()[0], samplePlayerErrorMessage, samplePlayerErrorTitle);
		}
	}

	public static String[] getSoundcards() {
		return PlayerFmod4.getSoundcardsStatic();
	}
	
	/**
	 * cleans up the FMOD player.
	 */
	public static void dispose() {
		PlayerFmod4.cleanUpStatic();
	}
	
}
