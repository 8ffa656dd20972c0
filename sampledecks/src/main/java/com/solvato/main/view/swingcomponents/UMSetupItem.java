/*
 * Sets up a toggle button once, in the constructor. The id is stored with setName, the text is
 * centred below the icon, and focus is turned off so that clicking a page does not take the
 * keyboard focus.
 */
package com.solvato.main.view.swingcomponents;

import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * A page button of a setup dialog's navigation: a toggle button with its text below its icon.
 * The name identifies the page (the dialogs save it and look the item up by it).
 */
public class UMSetupItem extends JToggleButton {

	public UMSetupItem(String text, String name) {
		super(text);
		setName(name);
		setHorizontalTextPosition(SwingConstants.CENTER);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		setFocusable(false);
	}
}
