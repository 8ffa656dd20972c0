/*
 * Paints alternating row bands behind a table, with even rows in the table's background colour and
 * odd rows a darker shade, and draws a grid-coloured line along each row's top before BasicTableUI
 * draws the cells over them.
 */
package com.solvato.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;

public class StrippedTableUI extends BasicTableUI {

	private Color evenRowColor;
	private Color oddRowColor;
	private Color gridColor;

	@Override
	protected void installDefaults() {
		super.installDefaults();
		evenRowColor = table.getBackground();
		// The colours are captured once at install, so later changes to the table's background or
		// grid colour don't reach the bands.
		oddRowColor = evenRowColor != null ? evenRowColor.darker() : null;
		gridColor = table.getGridColor();
	}

	@Override
	public void paint(Graphics g, JComponent c) {

		int rows = table.getRowCount();

		for (int row = 0; row < rows; row++) {
			int rowHeight = table.getRowHeight(row);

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

		// This is called last so that the cells and grid are painted on top of the bands.
		super.paint(g, c);

	}
}
