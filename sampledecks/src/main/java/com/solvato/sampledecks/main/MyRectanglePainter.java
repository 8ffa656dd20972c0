/*
 * Rectangle painter that fills a rounded rectangle and then draws its border with a stroke that
 * matches the border width. setBorderWidth replaces the stroke, and paintIt uses it with the
 * shared rendering hints and the inherited corner sizes and paints.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMUIManager_AC;

import java.awt.BasicStroke;
import java.awt.Graphics2D;

import org.jdesktop.swingx.painter.RectanglePainter;

/**
 * 
 * Paints a filled rounded rectangle with a border.
 * 
 *
 */
public class MyRectanglePainter extends RectanglePainter {
	private BasicStroke borderStroke;

	/**
	 * creates MyRectanglePainter
	 */
	public MyRectanglePainter() {
		// The stroke defaults to 2 until setBorderWidth replaces it.
		borderStroke = new BasicStroke(2f);
	}

	/*
	 * paints this.
	 */
	public void paintIt(Graphics2D g, Object component, int width, int height) {
		g.setRenderingHints(UMUIManager_AC.renderingHints);
		g.setPaint(getFillPaint());
		// The fill is drawn before the border, so the border always lies on top of the filled
		// area.
		g.fillRoundRect(0, 0, width, height, getRoundWidth(), getRoundHeight());

		g.setPaint(getBorderPaint());
		g.setStroke(borderStroke);
		g.drawRoundRect(0, 0, width, height, getRoundWidth(), getRoundHeight());
	}
	
	

	@Override
	public void setBorderWidth(float width) {
		super.setBorderWidth(width);
		borderStroke = new BasicStroke(width);
	}
}
