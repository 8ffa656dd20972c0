/*
 * Shared styling for a dark look: white bold text at size 11, derived from the look-and-feel's
 * button font, plus fixed colours for text fields and disabled text.
 */
package com.solvato.sampledecks.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class UMBlackUIManager {

	public static final float FONT_SIZE = 11;
	public static final Color FONT_COLOR = Color.WHITE;
	public static final Color FONT_DISABLED_COLOR = new Color( 0xAAAAAA );
	public static final Color TEXTFIELD_BORDER_COLOR = new Color( 0x555555 );
	public static final Color TEXTFIELD_BORDER_FOCUS_COLOR = new Color( 0xFCB600 );
	public static final Color TEXTFIELD_FOREGROUND = new Color( 0xEEEEEE );
	public static final Color TEXTFIELD_BACKGROUND = new Color( 0x191919 );

	public static Font getLabelFont() {
		
		return UIManager.getFont("Button.font").deriveFont(Font.BOLD, FONT_SIZE );
	}
	
	/**
	 * Applies the bold label font and white foreground, and makes the component non-opaque so the
	 * dark parent background shows through.
	 */
	public static void initComponent(JComponent c)
	{
		c.setFont(getLabelFont());
		c.setForeground(FONT_COLOR);
		c.setOpaque(false);
	}
	
	

}
