/*
 * Only adds constructors that pass straight through to AppIconFrame. All frame behaviour comes
 * from that superclass.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.HeadlessException;

/**
 * The frame of the UM applications: a JFrame with the application's icons.
 */
public class UMJFrame extends AppIconFrame {

	public UMJFrame() throws HeadlessException {
		super();
	}

	public UMJFrame(String title) throws HeadlessException {
		super(title);
	}
}
