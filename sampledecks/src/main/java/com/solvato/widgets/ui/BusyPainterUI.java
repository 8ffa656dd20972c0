/*
 * Overlay that draws an animated busy spinner over the dimmed layer while it is locked. Locking
 * starts a Swing timer whose ticks advance the spinner frame and mark the layer dirty, and
 * unlocking stops the timer.
 */
package com.solvato.widgets.ui;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Ellipse2D;

import javax.swing.Timer;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.painter.BusyPainter;

public class BusyPainterUI extends OverlayPainter implements ActionListener {

	BusyPainter painter;
	private Timer timer;
	int frame;

	public BusyPainterUI() {
		this.painter = new BusyPainter();

		this.painter.setAntialiasing(true);
		this.painter.setPaintCentered(true);
		this.painter.setTrailLength(3);
		this.painter.setPointShape(new Ellipse2D.Double(0.0, 0.0, 14, 14));
		this.painter.setTrajectory(new Ellipse2D.Double(0.0, 0.0, 50, 50));

		// The timer ticks about every 67 ms, roughly 15 times per second.
		timer = new Timer(67, this);
	}

	public void actionPerformed(ActionEvent e) {

		Thread frameThread = new Thread(new Runnable() {
			public void run() {
				// Frames cycle from 0 through 7, so frame 7 wraps back to 0.
				frame = (frame + 1) % 8;
				painter.setFrame(frame);
				setDirty(true);
			}
		});

		frameThread.start();

	}

	protected void paintLayer(Graphics2D g2, JXLayer l) {
		// The overlay is painted first, so the spinner sits on top of it.
		super.paintLayer(g2, l);
		if (this.isLocked()) {
			this.painter.paint(g2, l, l.getWidth(), l.getHeight());
		}
	}

	public void setLocked(boolean isLocked) {
		super.setLocked(isLocked);
		if (isLocked)
			this.timer.start();
		else
			this.timer.stop();
	}

}
