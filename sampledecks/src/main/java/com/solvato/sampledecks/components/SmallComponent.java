/*
 * A SimpleSlider that requests the small size variant before each UI install.
 */
package com.solvato.sampledecks.components;

import com.evsatix.gui.SimpleSlider;

public class SmallComponent extends SimpleSlider {
    

	@Override
	public void updateUI() {
		putClientProperty("JComponent.sizeVariant", "small");
		super.updateUI();
	}
}
