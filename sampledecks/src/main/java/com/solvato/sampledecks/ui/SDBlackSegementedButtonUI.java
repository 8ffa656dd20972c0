/*
 * Styles one piece of a segmented button bar: light bold text plus off and on images for the left,
 * middle or right segment picked by the constructor argument.
 */
package com.solvato.sampledecks.ui;

import com.dravelia.ui.NinePatchImage;
import com.dravelia.ui.UMStretchableButtonUI;

import java.awt.Color;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.UIManager;

public class SDBlackSegementedButtonUI extends UMStretchableButtonUI {

	private int segment;
	private Font buttonFont = null;

	public SDBlackSegementedButtonUI(int segment) {
		super();
		this.segment=segment;
		buttonFont = UIManager.getFont("Button.font").deriveFont(Font.BOLD,12f);
		// Sets a static field, so the zero gap applies to every NinePatchImage, not only this
		// button.
		NinePatchImage.gap = 0;
	}

	@Override
	public void installDefaults(AbstractButton b) {
		b.setForeground(new Color(0xEEEEEE));
		b.setFont(buttonFont);
		// Segment 0 is left, 1 middle and 3 right; 2 or any other value sets no images here.
		switch (segment){
		case 0:
			setIconUrl(getClass().getResource("/res/pics/b-segment-left-off.png")); 
			setPressedUrl(getClass().getResource("/res/pics/b-segment-left-on.png")); 
			setSelectedUrl(getClass().getResource("/res/pics/b-segment-left-on.png")); 
			break;
		case 1:
			setIconUrl(getClass().getResource("/res/pics/b-segment-middle-off.png")); 
			setPressedUrl(getClass().getResource("/res/pics/b-segment-middle-on.png")); 
			setSelectedUrl(getClass().getResource("/res/pics/b-segment-middle-on.png")); 
			break;
		case 2:
			break;
		case 3:
			setIconUrl(getClass().getResource("/res/pics/b-segment-right-off.png")); 
			setPressedUrl(getClass().getResource("/res/pics/b-segment-right-on.png")); 
			setSelectedUrl(getClass().getResource("/res/pics/b-segment-right-on.png")); 
			break;
		}
		super.installDefaults(b);
	}
}
