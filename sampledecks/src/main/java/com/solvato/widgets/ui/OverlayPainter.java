/*
 * Lockable layer UI that covers the layer with a translucent rectangle while locked. A black
 * rectangle painter is wrapped in an alpha painter at 0.5 and painted after the layer's normal
 * content.
 */
package com.solvato.widgets.ui;

import java.awt.Color;
import java.awt.Graphics2D;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.AbstractLayerUI;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.jdesktop.swingx.painter.AlphaPainter;
import org.jdesktop.swingx.painter.Painter;
import org.jdesktop.swingx.painter.RectanglePainter;

public class OverlayPainter extends LockableUI {


	private RectanglePainter rectPainter;
	private AlphaPainter alphaPainter;

	private AbstractLayerUI delegate = null;

	public OverlayPainter() {

		this.rectPainter = new RectanglePainter();
		this.rectPainter.setFillPaint(Color.black);
		this.rectPainter.setBorderPaint(Color.black);
		this.rectPainter.setBorderWidth(0.0f);

		this.alphaPainter = new AlphaPainter();
		this.alphaPainter.setPainters(new Painter[] { this.rectPainter });
		this.alphaPainter.setAlpha(0.5f);
		// The painter is not cached, so each paint renders with the current fill and alpha.
		this.alphaPainter.setCacheable(false);

	}

	/**
	 * Only the fill changes; the border stays black.
	 */
	public final void setFillColor(Color fillColor) {
		this.rectPainter.setFillPaint(fillColor);
	}

	protected void paintLayer(Graphics2D g2, JXLayer l) {

		super.paintLayer(g2, l);

		AbstractLayerUI u = this.delegate;

		if (this.isLocked()) {
			this.alphaPainter.paint(g2, l, l.getWidth(), l.getHeight());
		}
	}

	public final void setAlpha(final float alpha) {
		this.alphaPainter.setAlpha(alpha);
		// Marking the layer dirty makes the new alpha show on the next repaint.
		setDirty(true);
	}

}
