/*
 * Tree UI that paints alternating row bands before the normal tree painting: even rows take the
 * tree background, odd rows a darker shade, and each row is topped by a line in the tree's hash
 * color.
 */
package com.dravelia.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTreeUI;

public class StrippedTreeUI extends BasicTreeUI {

	private Color evenRowColor;
	private Color oddRowColor;
	private Color gridColor;

	protected void installDefaults() {
		super.installDefaults();
		evenRowColor = tree.getBackground();
		oddRowColor = evenRowColor != null ? evenRowColor.darker() : null;
		gridColor = getHashColor();
	}

	public void paint(Graphics g, JComponent c) {

		int rowHeight;
		int y;
		int cnt = tree.getRowCount();
		Rectangle rect;
		for (int ii = 0; ii < cnt; ii++) {
			rect = tree.getRowBounds(ii);
			// A row without bounds gives null and is skipped, which leaves that stripe unpainted.
			if (rect != null) {
				rowHeight = rect.height;
				y = ii * rowHeight;
				if (ii % 2 == 0)
					g.setColor(evenRowColor);
				else
					g.setColor(oddRowColor);
				g.fillRect(0, y, c.getWidth(), rowHeight);

				g.setColor(gridColor);
				g.drawLine(0, y, c.getWidth(), y);
			}

		}
		super.paint(g, c);
	}

}
