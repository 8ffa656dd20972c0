/*
 * Paints a two-pixel rule along a component's bottom edge, a darker line above a lighter one,
 * picking colors from AppTheme's dark-mode flag on every paint.
 */
package com.solvato.sampledecks.slotconfig;

import com.solvato.sampledecks.main.AppTheme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.Border;

public final class SectionBorder implements Border {

	@Override
	public final Insets getBorderInsets(Component c) {
		// Only the bottom two pixels are reserved, matching the two lines drawn at height-2 and
		// height-1.
		return new Insets(0,0,2,0);
	}

	@Override
	public final boolean isBorderOpaque() {
		return false;
	}

	@Override
	public final void paintBorder(Component c, Graphics g, int x, int y,
							int width, int height) {
		Graphics2D g2 = (Graphics2D)g;
		g2.translate(x, y);
		
		g2.setColor(AppTheme.darkMode ? Color.black : AppTheme.paleGray);
		g2.drawLine(0, height-2, width, height-2);
		
		g2.setColor(AppTheme.darkMode ? Color.darkGray : AppTheme.paleBackground);
		g2.drawLine(0, height-1, width, height-1);
		
		g2.translate(-x, -y);
		
		
	}

}
