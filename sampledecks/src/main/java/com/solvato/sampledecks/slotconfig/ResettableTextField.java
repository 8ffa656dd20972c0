/*
 * A text field based on UMJTextField; only its no-argument constructor switches on the reset
 * button, while the other two leave that setting to the superclass.
 */
package com.solvato.sampledecks.slotconfig;

import com.solvato.main.view.swingcomponents.UMJTextField;

public final class ResettableTextField extends UMJTextField {

	public ResettableTextField(String str) {
		super(str);
	}
	
	public ResettableTextField() {
		super();
		setShowResetButton(true);
	}
	
	public ResettableTextField(String str, String help) {
		super(str, help);
	}
	
	@Override
	public final void updateUI() {
		super.updateUI();
	}
	
}
