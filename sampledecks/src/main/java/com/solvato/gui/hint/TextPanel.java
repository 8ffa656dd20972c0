package com.solvato.gui.hint;

import java.awt.Color;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Displays a static Text in a hint Please use {@link HintPanel} as
 * Hint-Creator
 * 
 */
public class TextPanel extends JTextArea {

	public TextPanel(String text) {
		setOpaque(false);
		setFont(UIManager.getFont("Label.font").deriveFont(14f));
		setWrapStyleWord(true);
		setLineWrap(true);
		setText(text);

		/**
		 * Hint for foreground color
		 */
		setForeground(new Color(0xeeeeee));

		// Read-only and non-opaque, so the wrapped text reads like a label. 15 columns sets its
		// preferred width.
		setEditable(false);
		setColumns(15);
	}

}
