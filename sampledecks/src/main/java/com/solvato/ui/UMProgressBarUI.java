/*
 * Icons are loaded from the two URLs when the UI is installed. A worker thread then waits for the
 * images to finish loading, and on the event dispatch thread it sets the bar's orientation and
 * fixed size from their dimensions. A property listener keeps leftToRight in step with a
 * UMJProgressBar's direction, and paintDeterminate reads it to choose the side from which
 * horizontal filling starts.
 */
package com.solvato.ui;

import com.solvato.main.view.swingcomponents.UMJProgressBar;
import com.solvato.ui.skinning.SkinningCacheManager;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Uses two images, a background (inactive) and a foreground (active) image
 * that should have the same height and width. The background image is painted
 * fully, the foreground image clipped to the percentage on top of it.
 * 
 * 
 */
public class UMProgressBarUI extends BasicProgressBarUI {

	private URL backgroundIconPath; // inactive
	private URL foregroundIconPath; // active
	// Icons

	ImageIcon backgroundIcon;
	ImageIcon foregroundIcon;

	boolean leftToRight = true;

	static final Logger logger = Logger.getLogger(UMProgressBarUI.class.getName());

	@Override
	protected void installDefaults() {
		super.installDefaults();

		if (progressBar == null) {
			return;
		}

		logger.finer("Loading Images (async)...");

		// load them
		backgroundIcon = SkinningCacheManager.loadImageIcon(backgroundIconPath);
		foregroundIcon = SkinningCacheManager.loadImageIcon(foregroundIconPath);


		// If either image is missing, the bar falls back to a 146 by 12 preferred size, the same
		// fallback getPreferredSize uses.
		if (backgroundIcon == null || foregroundIcon == null) {
			logger.warning("ProgressBar Icons konnten nicht geladen werden: " + backgroundIconPath);

			progressBar.setPreferredSize(new Dimension(146, 12));

		} else {
			final JProgressBar bar = progressBar;

			// MediaTracker.waitForAll blocks until the images load, so it runs off the event
			// dispatch thread; the Swing changes are posted back with invokeLater.
			new Thread(new Runnable() {
				@Override
				public void run() {

					// Load the images to get the image sizes
					MediaTracker tracker = new MediaTracker(bar);
					tracker.addImage(backgroundIcon.getImage(),
							0);
					tracker.addImage(foregroundIcon.getImage(),
							1);
					try {
						tracker.waitForAll();

						SwingUtilities.invokeLater(new Runnable() {
							@Override
							public void run() {
								if (bar != null && foregroundIcon != null && backgroundIcon != null) {

									// A background wider than it is tall makes the bar horizontal;
									// a square or taller image makes it vertical.
									if (backgroundIcon.getIconWidth() > backgroundIcon.getIconHeight()) {
										bar.setOrientation(SwingConstants.HORIZONTAL);
									} else {
										bar.setOrientation(SwingConstants.VERTICAL);
									}

									// All size hints are fixed to the foreground image, and the
									// border is turned off so the images cover the bar exactly.
									Dimension size = new Dimension(foregroundIcon.getIconWidth(),
											foregroundIcon.getIconHeight());

									bar.setPreferredSize(size);
									bar.setMinimumSize(size);
									bar.setMaximumSize(size);
									bar.setSize(size);
									bar.setBorderPainted(false);

									bar.revalidate();
									bar.repaint();

								}
							}
						});

					} catch (InterruptedException e) {
						// An interrupted wait leaves the bar with whatever size and orientation it
						// had before this thread started.
						logger.log(Level.WARNING, "MediaTracker interrupted", e);
					}
				}
			}).start();
		}

	}

	@Override
	protected void installListeners() {
		super.installListeners();

		// The listener is only attached to a UMJProgressBar; its "left_to_right" property
		// refreshes leftToRight for later paints.
		if (progressBar instanceof UMJProgressBar) {


			progressBar.addPropertyChangeListener("left_to_right", new PropertyChangeListener() {

				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					if (progressBar instanceof UMJProgressBar) {

						UMJProgressBar ump = (UMJProgressBar) progressBar;
						leftToRight = ump.isLeftToRight();

					}

				}
			});

		}

	}

	@Override
	public Dimension getPreferredSize(JComponent c) {
		// Reports the foreground image size once it is loaded, otherwise 146 by 12; minimum and
		// maximum size reuse this value.
		if (progressBar != null && foregroundIcon != null) {
			return new Dimension(foregroundIcon.getIconWidth(), foregroundIcon.getIconHeight());
		} else {
			return new Dimension(146, 12);
		}

	}

	@Override
	public Dimension getMinimumSize(JComponent c) {
		return getPreferredSize(c);
	}

	@Override
	public Dimension getMaximumSize(JComponent c) {
		return getPreferredSize(c);
	}

	/**
	 * Cell length and cell spacing are both 1; paintDeterminate() clips the
	 * images itself.
	 */
	@Override
	protected int getCellLength() {
		return 1;
	}

	@Override
	protected int getCellSpacing() {
		return 1;
	}

	@Override
	public void paintDeterminate(Graphics g, JComponent c) {

		if (foregroundIcon == null || backgroundIcon == null || progressBar == null) {
			return;
		}

		// Calc percent complete
		int value = progressBar.getValue();
		int range;

		if (progressBar == null) {
			range = 1;
		} else {
			// The span is at least 1, so an empty range cannot divide by zero; value 30 with
			// minimum 0 and maximum 60 gives 50 percent.
			range = Math.max(1, progressBar.getMaximum() - progressBar.getMinimum());
		}

		double vPercent = range <= 0 ? 0 : value * 100.0 / range;

		backgroundIcon.paintIcon(c, g, 0, 0);

		// Clipping a copy of the graphics leaves the caller's clip untouched, and the copy is
		// disposed in finally.
		Graphics2D g2d = (Graphics2D) g.create();

		try {

			// Vertical bars fill from the bottom: 50 percent of a 100-pixel bar clips from y 50
			// with height 50.
			if (progressBar.getOrientation() == SwingConstants.VERTICAL) {

				// vertical

				int clipHeight = (int) (vPercent * c.getHeight() / 100.0);
				g2d.clipRect(0, c.getHeight() - clipHeight, c.getWidth(), clipHeight);

			} else {

				// horizontal
				double clipWidth = (vPercent * c.getWidth() / 100.0);

				// Right-to-left bars fill from the right edge: 25 percent of a 200-pixel bar clips
				// from x 150 to 200.
				if (leftToRight) {
					g2d.clipRect(0, 0, (int) clipWidth, c.getHeight());
				} else {
					int x = (int) (c.getWidth() - clipWidth);
					g2d.clipRect(x, 0, (int) clipWidth, c.getHeight());
				}

			}

			foregroundIcon.paintIcon(c, g2d, 0, 0);

		} finally {
			g2d.dispose();
		}

	}

	@Override
	public void paintIndeterminate(Graphics g, JComponent c) {
		// Indeterminate mode shows only the background image and does no animation.
		if (backgroundIcon != null) {
			backgroundIcon.paintIcon(c, g, 0, 0);
		}

	}

}
