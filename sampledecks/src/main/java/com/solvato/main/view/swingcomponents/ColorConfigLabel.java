/*
 * Holds its colour only as the label background, so getColor and setColor read and write that
 * property and there is no other state.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JLabel;

/**
 * A colour swatch: the label shows its colour as its background. A click opens a colour chooser;
 * the chosen colour becomes the background, so listeners hear of it as a "background" property
 * change.
 */
public class ColorConfigLabel extends JLabel {

	public ColorConfigLabel() {
		// A JLabel is transparent by default, so without this the background colour would not be
		// painted.
		setOpaque(true);
		setBorder(BorderFactory.createLineBorder(Color.gray));
		setPreferredSize(new Dimension(40, 20));
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (!isEnabled()) {
					return;
				}
				// The tooltip serves as the dialog title; the dialog returns null on cancel, which
				// leaves the colour unchanged.
				Color chosen = JColorChooser.showDialog(ColorConfigLabel.this, getToolTipText(), getBackground());
				if (chosen != null) {
					setColor(chosen);
				}
			}
		});
	}

	public Color getColor() {
		return getBackground();
	}

	/** Shows the colour (and tells the "background" listeners). */
	public void setColor(Color color) {
		setBackground(color);
	}
}
