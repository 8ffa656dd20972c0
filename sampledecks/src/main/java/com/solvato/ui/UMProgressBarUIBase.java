/*
 * A progress bar UI whose overrides all just call BasicProgressBarUI, so it installs, listens and
 * paints exactly as the basic UI does.
 */
package com.solvato.ui;

import java.awt.Graphics;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Base progress bar UI
 */
public class UMProgressBarUIBase extends BasicProgressBarUI {
	private boolean leftToRight = true;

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
	public void paintIndeterminate(Graphics g, JComponent c) {
		super.paintIndeterminate(g, c);
	}

}
