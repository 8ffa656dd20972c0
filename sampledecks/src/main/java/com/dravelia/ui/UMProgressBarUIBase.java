/*
 * Progress bar UI whose installDefaults, installListeners and paintIndeterminate overrides each
 * only call the BasicProgressBarUI versions, so it behaves like the basic UI.
 */
package com.dravelia.ui;

import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class UMProgressBarUIBase extends BasicProgressBarUI {

	private boolean active = true;
	private Logger logger = Logger.getLogger(getClass().getName());

	@Override
	protected void installDefaults() {
		super.installDefaults();
	}

	@Override
	protected void installListeners() {
		super.installListeners();
	}

	@Override
	public void paintIndeterminate(final Graphics g, final JComponent c) {
		super.paintIndeterminate(g, c);
	}

}
