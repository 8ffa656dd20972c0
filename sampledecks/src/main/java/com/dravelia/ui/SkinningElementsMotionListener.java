/*
 * Drives a drag in three steps that share pressPoint: the press records the grab point, each drag
 * moves the component by the mouse's offset from it, and the release logs the result and clears
 * it.
 */
package com.dravelia.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Logger;

import javax.swing.JComponent;

/**
 * A skinning aid: the component can be dragged with the mouse inside its parent, and its new
 * location is logged, so that it can be written into the skin.
 */
public class SkinningElementsMotionListener extends MouseAdapter {
	private static final Logger logger = Logger.getLogger(SkinningElementsMotionListener.class.getName());
	private final JComponent component;
	private Point pressPoint;

	public SkinningElementsMotionListener(JComponent component) {
		this.component = component;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		pressPoint = e.getPoint();
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// A drag with no recorded press is ignored.
		if (pressPoint == null) {
			return;
		}
		Point location = component.getLocation();
		// The grab point stays fixed relative to the moving component, so the offset is the
		// movement since the last event; e.g. pressed at (10,5) and dragged to (14,5), the
		// component moves 4 pixels right.
		location.translate(e.getX() - pressPoint.x, e.getY() - pressPoint.y);
		component.setLocation(location);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (pressPoint != null) {
			logger.info(component.getName() + " x=\"" + component.getX() + "\" y=\"" + component.getY() + "\"");
		}
		pressPoint = null;
	}
}
