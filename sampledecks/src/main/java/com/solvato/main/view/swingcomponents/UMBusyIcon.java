/*
 * Shows an animated spinner as a Swing icon by drawing a SwingX BusyPainter and driving it with a
 * Swing Timer. Each paintIcon call draws the current frame and records the component area it was
 * drawn into. Each timer tick moves on one frame, asks that recorded area to repaint, and then
 * clears it. The animation therefore runs only while the icon keeps being painted, and setShowing
 * starts or stops the timer. The timer fires on the Swing event thread, the same thread that
 * paints.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.CellRendererPane;
import javax.swing.Icon;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.jdesktop.swingx.painter.BusyPainter;

/**
 * Diese Klasse erlaubt es Rotierende Lade-Icons mit einfacher paint() Logik zu
 * erstellen.
 */
public class UMBusyIcon implements ActionListener, Icon{

	/**
	 * Holds the current frame; with 12 points the frames cycle through 0 to 11.
	 */
	private BusyPainter busyPainter;
	/**
	 * Area of the last paintIcon call, or null once a tick has repainted it and before the next
	 * paint.
	 */
	private RepaintArea repaintArea;
    private Timer repaintTimer;
	private int iconSize; 
	
	/**
	 * Only mirrors the timer state; paintIcon draws whether or not this is set.
	 */
	private boolean showing = false;
	
	public boolean isShowing() {
		return showing;
	}
	public void setShowing(boolean show) {
		this.showing = show;
		if (show) {
			repaintTimer.start();
		} else {
			repaintTimer.stop();
		}
	}
	
	public UMBusyIcon() {
		this(16);
	}
	
	public UMBusyIcon(int iconSize) {
		this.iconSize = iconSize;
		// The point shape length uses integer division, so the default size 16 gives bars 5 px
		// long and 2 px thick.
		this.busyPainter = new BusyPainter( this.iconSize );
		this.busyPainter.setPoints(12);
		this.busyPainter.setPaintCentered(true);
		this.busyPainter.
			   setPointShape(new Rectangle2D.Double(0, 0, this.iconSize/3, 2));
		// At 67 ms per tick, one full cycle of 12 frames takes about 0.8 s.
		this.repaintTimer = 
				new Timer(67, this); // about 15 frames/s
		this.repaintTimer.setRepeats(true);
		this.repaintTimer.setInitialDelay(0);
		// With coalescing off, ticks that queue up are not merged, so each one advances a frame.
		this.repaintTimer.setCoalesce(false);
	}

	@Override
	public void paintIcon(	Component c,
							Graphics g,
							int x,
							int y) {
		// The painter draws at the origin, so the Graphics is moved to (x, y) and then moved back
		// at the end, leaving the caller's origin unchanged.
		g.translate(x, y);
		busyPainter.paint((Graphics2D)g, c, this.iconSize, this.iconSize);
		// With no component there is nothing to repaint, so later ticks only advance the frame.
		if (c != null) {
		  this.registerRepaintArea(c, x, y, this.iconSize, this.iconSize);
		}
		g.translate(-x, -y);
	}

	@Override
	public int getIconWidth() {
		return this.iconSize;
	}

	@Override
	public int getIconHeight() {
		return this.iconSize;
	}

	/**
	 * Clearing the area stops the same area from being repainted again until paintIcon registers
	 * it anew.
	 */
	protected synchronized void repaint() {
		if (this.repaintArea != null) {
			this.repaintArea.repaint();
			this.repaintArea = null;
		}
	}
	
	protected void registerRepaintArea(	Component c,
										int x,
										int y,
										int w,
										int h) {
		this.repaintArea = new RepaintArea(c, x, y, w, h);
	}
	
	/**
	 * Advances the painter to the next frame and repaints the last painted area.
	 */
	@Override
	public void actionPerformed(final ActionEvent e) {
		int frame = this.busyPainter.getFrame();
		// Wraps to the start, for example frame 11 becomes (11 + 1) % 12 = 0.
		frame = (frame + 1 ) % this.busyPainter.getPoints();

		this.busyPainter.setFrame(frame);
		
		this.repaint();
	}
	
	class RepaintArea {
		public int x, y, w, h;
		public Component component;
		private int hashCode;

		public RepaintArea(Component c, int x, int y, int w, int h) {
			Component newC;
			// components inside a CellRendererPane are repainted through their real ancestor
			if ((newC = this.findNonRendererAncestor(c)) != c) {
				Point p = SwingUtilities.convertPoint(c, x, y, newC);
				x = p.x;
				y = p.y;
				c = newC;
			}
			this.component = c;
			this.x = x;
			this.y = y;
			this.w = w;
			this.h = h;
			// The hash uses only x, y and the component, which agrees with equals because equal
			// areas share these values.
			String s = String.valueOf(x) + "," + y + ":" + c.hashCode();
			this.hashCode = s.hashCode();
		}

		private Component findNonRendererAncestor(Component c) {
			Component ancestor;
			// Recurses upward so that nested renderer panes are all skipped; it stops when no pane
			// is found or the pane has no parent.
			if ((ancestor = SwingUtilities.
						getAncestorOfClass(CellRendererPane.class, c)) != null
				&& ancestor != c && ancestor.getParent() != null) {
		    	c = findNonRendererAncestor(ancestor.getParent());
			}
			return c;
		}

		/**
		 * The 65 ms bound sits just below the 67 ms timer period.
		 */
		public void repaint() {
			// schedule paint in 65 milliseconds instead of immediately...
			this.component.repaint(65L, this.x, this.y, this.w, this.h);
		}

		@Override
		public boolean equals(Object o) {
			if (o instanceof RepaintArea) {
				RepaintArea ra = (RepaintArea) o;
				// Compares components by identity, not with equals.
				if (ra.component == this.component && ra.x == this.x && ra.y == this.y && ra.w == this.w && ra.h == this.h) {
					return true;
				} else {
					return false;
				}
		    } else {
		    	return false;
			}
		}

		@Override
		public int hashCode() {
			return this.hashCode;
		}

		@Override
		public String toString() {
			return "Repaint(" + this.component.getClass().getName() + "@" + this.x + "," + this.y + " " + this.w + "x" + this.h + ")";
		}
	}
	
}
