/*
 * Paints alternating row bands behind a tree, with even rows in the tree's background colour and
 * odd rows darker, and tops each band with a line in the tree's hash colour before BasicTreeUI
 * paints the nodes and lines over them.
 */
package com.solvato.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTreeUI;

public class StrippedTreeUI extends BasicTreeUI {

	private Color evenRowColor;
	private Color oddRowColor;
	private Color gridColor;

	@Override
	protected void installDefaults() {
		super.installDefaults();
		evenRowColor = tree.getBackground();
		oddRowColor = evenRowColor != null ? evenRowColor.darker() : null;
		// The hash colour is read after the superclass installs its defaults and is not refreshed
		// later.
		gridColor = getHashColor();
	}

	@Override
	public void paint(Graphics g, JComponent c) {

		int rows = tree.getRowCount();

		for (int row = 0; row < rows; row++) {
			Rectangle bounds = tree.getRowBounds(row);

			// bounds can be null, skip such rows
			if (bounds == null) {
				continue;
			}

			int rowHeight = bounds.height;

			// Example: row 2 with bounds 18 high gives a band from y = 36 to 54.
			int y = row * rowHeight;

			if ((row % 2) == 0) {
				g.setColor(evenRowColor);
			} else {
				g.setColor(oddRowColor);
			}

			g.fillRect(0, y, c.getWidth(), rowHeight);

			// border between lines
			g.setColor(gridColor);
			g.drawLine(0, y, c.getWidth(), y);

		}

		super.paint(g, c);

	}
}
