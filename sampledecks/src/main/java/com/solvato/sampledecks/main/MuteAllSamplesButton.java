/*
 * Toggle button that switches all sample playback between audible and muted. When it is selected,
 * its item listener shows the "on" icon and restores the master volume from the footer volume
 * slider. When it is deselected, it shows the "off" icon and sets the master volume to the
 * slider's minimum. Either way the mute flag is saved in the system preferences.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;

/**
 * button to mute or unmute all samples. 
 * 
 */
public class MuteAllSamplesButton extends UMJToggleButton implements ItemListener {

	private static ImageIcon iconVol_on;
	private static ImageIcon iconVol_off;
	
	static{
		// Icons are loaded once per class from the classpath and shared by all instances.
		iconVol_on  = new ImageIcon(com.solvato.sampledecks.main.MuteAllSamplesButton.class.getResource("/res/pics/setup/item_audio_w24.png"));
		iconVol_off = new ImageIcon(com.solvato.sampledecks.main.MuteAllSamplesButton.class.getResource("/res/pics/setup/item_audio_w24_off.png"));
	}
	
	
	public MuteAllSamplesButton() {
		setIsSkinnedButton();
		addItemListener(this);
		setSelected(false);
		setUI(null);
	}
	
	
	/**
	 * if the Button is enabled/selected, then samples are played<br>
	 * if not, the samples are muted. 
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED ) {
			setIcon(iconVol_on);
			muteAllSamples(false);
		} else {
			setIcon(iconVol_off);
			muteAllSamples(true);
		}
	}


	/**
	 * @param mut true to mute all samples
	 */
	private void muteAllSamples(boolean mut) {
		// The slider itself is left unchanged, so unmuting returns to whatever value the slider
		// shows, and muting uses its minimum: a slider at 70 with range 0 to 100 gives a master
		// volume of 0.
		int vol = SampleDecksMainPanel.getInstance().getFooterPanel().getVolumeSlider().getValue();
		if (mut) {
			vol = SampleDecksMainPanel.getInstance().getFooterPanel().getVolumeSlider().getMinimum();
		}
		SystemPreferences.getInstance().setMuteAllSamples(mut);
		SampleBankManager.setMasterVolume(vol);
	}
	
}
