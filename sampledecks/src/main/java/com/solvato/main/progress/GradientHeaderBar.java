/*
 * Paints a header strip: a vertical gradient on each half of the component, then single-pixel
 * lines along the top four and bottom three rows. The palette and the 25-pixel preferred height
 * are static and shared by every instance.
 */
package com.solvato.main.progress;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JComponent;

public class GradientHeaderBar extends JComponent {

	private static int height = 25;
	private static Color gradientTopStart = new Color(0x393939);
	private static Color gradientTopEnd = new Color(0x2E2E2E);

	private static Color gradientBottomStart = new Color(0x232323);
	private static Color gradientBottomEnd = new Color(0x282828);

	private static Color bottomEdge = new Color(0x171717);

	private static Color topEdge = new Color(0x292929);

	private static Color upperInnerEdge = new Color(0x353535);
	private static Color upperInnerLowEdge = new Color(0x383838);
	private static Color lowerInnerEdge = new Color(0x2C2C2C);
	private static Color lowerOuterEdge = new Color(0x363636);

	public GradientHeaderBar() {
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(-1, height);
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Drawing goes to a copy that is disposed at the end, so the caller's Graphics keeps its
		// own paint and colour.
		Graphics2D g2d = (Graphics2D) g.create();

		/** TOP PART OF GRADIENT **/
		int centerY = getHeight() / 2;

		// With height 25, centerY is 12. The top gradient fills rows 0 to 11, and the bottom fill
		// starts at row 12 with its gradient anchored one row lower.
		Paint gradient = new GradientPaint(0, 0, gradientTopStart, 0, centerY,
				gradientTopEnd);
		g2d.setPaint(gradient);
		g2d.fillRect(0, 0, getWidth(), centerY);
		/** BOTTOM PART OF GRADIENT **/

		gradient = new GradientPaint(0, centerY + 1, gradientBottomStart, 0,
				getHeight(), gradientBottomEnd);
		g2d.setPaint(gradient);
		g2d.fillRect(0, centerY, getWidth(), getHeight());

		/** OVERLAYING BORDER **/
		g2d.setColor(topEdge);
		g2d.drawLine(0, 1, getWidth(), 1);
		g2d.setColor(upperInnerEdge);
		g2d.drawLine(0, 2, getWidth(), 2);

		g2d.setColor(upperInnerLowEdge);
		g2d.drawLine(0, 3, getWidth(), 3);

		g2d.setColor(lowerInnerEdge);
		g2d.drawLine(0, getHeight() - 3, getWidth(), getHeight() - 3);

		g2d.setColor(lowerOuterEdge);
		g2d.drawLine(0, getHeight() - 2, getWidth(), getHeight() - 2);

		g2d.setColor(bottomEdge);
		// Row 0 is drawn last, in the same bottomEdge colour as the bottom row.
		g2d.drawLine(0, 0, getWidth(), 0);
		g2d.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);

		g2d.dispose();
	}

}
