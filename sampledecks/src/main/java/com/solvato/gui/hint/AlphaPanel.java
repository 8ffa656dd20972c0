package com.solvato.gui.hint;

import com.solvato.gui.fx.FadingAnimation;

import org.jdesktop.swingx.JXPanel;

/**
 * 
 * An AlphaPanel is a special kind of JXPanel that automatically could be faded
 * in and out with the use if {@linkplain showHint} method of
 * {@linkplain HintPanel}
 * 
 */
@SuppressWarnings("serial")
public class AlphaPanel extends JXPanel {

	protected HintPanel hintPanel;

	public AlphaPanel(HintPanel hintPanel) {
		this.hintPanel = hintPanel;
	}

	/**
	 * Shows or hides the panel with a fade animation; the runnables are run
	 * after fading out
	 */
	public void setVisibleAnimated(final boolean aFlag, Runnable... runnables) {
		
		// when appearing, set alpha to 0
		if (aFlag) {
			// Alpha is set to 0 before showing, so the panel does not flash at its old alpha
			// before the fade-in.
			setAlpha(0);
			
			super.setVisible(aFlag);
			FadingAnimation.fadeIn(AlphaPanel.this, 200, 0.85f);
		} else {
			// Only the fade-out uses the runnables. They run after the panel has been hidden.
			FadingAnimation.fadeOut(AlphaPanel.this, 400, true, runnables);
		}
	}

	public void hideHint() {
		hideHint(true);
	}
	
	/**
	 * Hides a hint optionally animated
	 * @param animated
	 */
	public void hideHint(boolean animated) {
		// the hint panel's layer is unlocked, as HintPanel.showHint(false, ...) does
		hintPanel.layerUI.setLocked(false);
		if (animated)
			setVisibleAnimated(false);
		else
			setVisible(false);
	}

}
