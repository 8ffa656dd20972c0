/*
 * Horizontal, transparent level bar with a range from 0 to 13125 and no border. Its look comes
 * from UMProgressBarUI, which updateUI installs with separate "off" and "on" level images. Any
 * failure while installing the UI is logged, and the bar keeps its previous UI.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMJProgressBar;
import com.dravelia.ui.UMProgressBarUI;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JProgressBar;

/**
 * my Progress Bar
 * 
 *
 */
public class MyUMProgressBar extends UMJProgressBar {
	
	private Logger logger = Logger.getLogger(getClass().getName()); 

	private boolean isInitialized = false;

	public MyUMProgressBar() {
		isInitialized = true;
		setMinimum(0);
		setMaximum(13125);
		setValue(0);
		setOrientation(JProgressBar.HORIZONTAL);
		setOpaque(false);
		setBorderPainted(false);
	}

	@Override
	public void updateUI() {
		UMProgressBarUI  ui = null;
		try {
			ui = new UMProgressBarUI();
			// Both image URLs are set before setUI, so the UI has them when it is installed.
			ui.inactiveUrl = getClass().getResource("/res/pics/levels-off.png");
			ui.activeUrl = getClass().getResource("/res/pics/levels-on.png");
			setUI(ui);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
}
