/*
 * Table UI that paints alternating row bands before the normal table painting: even rows take the
 * table background, odd rows a darker shade, and each row is topped by a grid-colored line.
 */
package com.dravelia.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;

public class StrippedTableUI extends BasicTableUI {

	private Color evenRowColor;
	private Color oddRowColor;
	private Color gridColor;

	protected void installDefaults() {
		super.installDefaults();
		evenRowColor = table.getBackground();
		oddRowColor = evenRowColor != null ? evenRowColor.darker() : null;
		gridColor = table.getGridColor();
	}

	public void paint(Graphics g, JComponent c) {

		int rowHeight;
		int y;
		int cnt = table.getRowCount();
		for (int ii = 0; ii < cnt; ii++) {
			rowHeight = table.getRowHeight(ii);
			// A row's top is its index times its height, so row 3 at 16 pixels starts at y 48.
			y = ii * rowHeight;
			if (ii % 2 == 0)
				g.setColor(evenRowColor);
			else
				g.setColor(oddRowColor);
			g.fillRect(0, y, c.getWidth(), rowHeight);

			g.setColor(gridColor);
			g.drawLine(0, y, c.getWidth(), y);
		}
		// This runs last so the cells paint over the bands.
		super.paint(g, c);
	}

}
