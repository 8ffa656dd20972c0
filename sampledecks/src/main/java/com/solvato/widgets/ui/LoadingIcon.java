/*
 * Icon that animates a SwingX BusyPainter. A Swing timer steps the painter's frame and repaints
 * the owning component, and paintIcon draws the current frame at the icon's size. start and stop
 * only control the timer, so nothing moves while it is stopped.
 */
package com.solvato.widgets.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.Timer;

import org.jdesktop.swingx.painter.BusyPainter;

/**
 * A turning busy indicator as an icon. While started it advances one frame every 100 ms and
 * repaints the component that shows it.
 */
public class LoadingIcon implements Icon {

	private final JComponent component;
	private final Timer timer;
	private Dimension size = new Dimension(16, 16);
	private BusyPainter painter;

	public LoadingIcon(JComponent component) {
		this.component = component;
		createPainter();
		timer = new Timer(100, e -> {
			// Wraps around after the last point: with 12 points, frame 11 is followed by frame 0.
			painter.setFrame((painter.getFrame() + 1) % painter.getPoints());
			this.component.repaint();
		});
	}

	private void createPainter() {
		// Sized by the shorter side, so a 24 by 16 icon gets a 16-pixel painter; setSize replaces
		// the painter with a new one.
		painter = new BusyPainter(Math.min(size.width, size.height));
		painter.setPoints(12);
		painter.setTrailLength(6);
		painter.setPaintCentered(true);
	}

	public void setSize(Dimension size) {
		// Copied, so that later changes to the caller's Dimension do not resize the icon.
		this.size = new Dimension(size);
		createPainter();
	}

	public void start() {
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	public boolean isRunning() {
		return timer.isRunning();
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing happens on a copy, so the antialiasing and the translation do not carry over to
		// the caller's graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.translate(x, y);
		painter.paint(g2, null, size.width, size.height);
		g2.dispose();
	}

	@Override
	public int getIconWidth() {
		return size.width;
	}

	@Override
	public int getIconHeight() {
		return size.height;
	}
}
