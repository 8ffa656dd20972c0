/*
 * Gives a stretchable button one black image, used for both its normal and pressed states.
 */
package com.solvato.sampledecks.ui;

import com.dravelia.ui.UMStretchableButtonUI;

public class SDBlackButtonUI extends UMStretchableButtonUI {
	
	public SDBlackButtonUI() {
		setIconUrl(getClass().getResource("/res/pics/b-black-off.png")); 
		setPressedUrl(getClass().getResource("/res/pics/b-black-off.png")); 
	}
	
}
