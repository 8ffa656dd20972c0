/*
 * A TextPainter whose constructors switch antialiasing on after the superclass constructor has
 * run, so text edges are smoothed.
 */
package com.solvato.gui.painter;

import org.jdesktop.swingx.painter.TextPainter;

/**
 * Paints a text, antialiased, e.g. as a panel's background.
 */
public class UMTextPainter extends TextPainter {

	public UMTextPainter() {
		super();
		setAntialiasing(true);
	}

	public UMTextPainter(String text) {
		super(text);
		setAntialiasing(true);
	}
}
