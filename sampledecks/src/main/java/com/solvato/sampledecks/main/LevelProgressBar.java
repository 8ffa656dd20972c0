/*
 * A horizontal, transparent, borderless progress bar with a range of 0 to 13125. Its UI delegate
 * draws the level from two images, one for the inactive part and one for the active part.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMJProgressBar;
import com.dravelia.ui.UMProgressBarUI;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JProgressBar;

/**
 * Displays levels using the level images.
 */
@SuppressWarnings("serial")
public final class LevelProgressBar extends UMJProgressBar {
	
	private Logger logger = Logger.getLogger(getClass().getName());

	
	private boolean ready = false;
	
	
	
	
	public LevelProgressBar() {
		super();
		// ready becomes true only after super() returns, so it is still false during any updateUI
		// call made from the superclass constructor.
		this.ready = true;

		this.setMinimum(0);
		this.setMaximum(13125);
		this.setValue(0);
		this.setOrientation(JProgressBar.HORIZONTAL);
		this.setOpaque(false);
		this.setBorderPainted(false);

	}
	

	@Override
	public final void updateUI() {

		// Any exception while building or installing the delegate is logged as a warning and is
		// not passed to the caller.
		try {
			UMProgressBarUI progressBarUI = new UMProgressBarUI();
			progressBarUI.inactiveUrl = getClass().getResource("/res/pics/levels-off.png");
			progressBarUI.activeUrl = getClass().getResource("/res/pics/levels-on.png");
			
			setUI(progressBarUI);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}

	}//updateUI()
	


}
