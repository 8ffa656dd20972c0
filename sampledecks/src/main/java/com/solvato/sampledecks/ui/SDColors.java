/*
 * Holds the shared colour palette of the dark theme and a helper that gives a component bold
 * 11-point white text without an opaque background.
 */
package com.solvato.sampledecks.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.UIManager;

public final class SDColors {
	private static Color whiteColor = Color.WHITE;
	public static final Color BORDER_COLOR = new Color(0x555555);
	public static final Color ACCENT_COLOR = new Color(0xFCB600);
	public static final Color TEXT_COLOR = new Color(0xEEEEEE);
	public static final Color BACKGROUND_COLOR = new Color(0x191919);
	
	public static void applyButtonStyle(JComponent component) {
		component.setFont(UIManager.getFont("Button.font").deriveFont(Font.BOLD,11f));
		component.setForeground(SDColors.whiteColor);
		// Non-opaque so the parent's background shows through.
		component.setOpaque(false);
	}
}
