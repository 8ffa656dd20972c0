/*
 * Text field that reinstalls SDBlackTextFieldUI on every UI update; the no-argument constructor
 * also turns on its reset button.
 */
package com.solvato.sampledecks.sidebar;

import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.sampledecks.ui.SDBlackTextFieldUI;

public class SideBarTextField extends UMJTextField {
	public SideBarTextField(String text) {
		super( text );
	}

	public SideBarTextField() {
		setShowResetButton( true );
	}

	public SideBarTextField(String text, String promptString) {
		super( text, promptString );
	}

	@Override
	public void updateUI() {
		setUI( new SDBlackTextFieldUI() );
	}
}
