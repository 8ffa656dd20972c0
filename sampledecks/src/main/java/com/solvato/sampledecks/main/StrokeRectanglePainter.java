/*
 * A rectangle painter that keeps a BasicStroke matching its border width. The stroke starts at
 * width 2 and is rebuilt on every setBorderWidth call.
 */
package com.solvato.sampledecks.main;

import java.awt.BasicStroke;

import org.jdesktop.swingx.painter.RectanglePainter;

public final class StrokeRectanglePainter extends RectanglePainter {

	BasicStroke borderStroke = new BasicStroke(2f);
	
	
	
	@Override
	public final void setBorderWidth(float borderWidth) {
		super.setBorderWidth(borderWidth);
		this.borderStroke = new BasicStroke(borderWidth);
	}
	
	
	
}
