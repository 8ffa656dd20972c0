/*
 * Draws a progress bar from two images. The inactive image covers the whole bar, and the active
 * image is painted over it through a clip sized by the current value. installDefaults loads both
 * images, waits until they are fully loaded, and then takes the bar's orientation and fixed size
 * from the inactive image. paint then picks the determinate or indeterminate path.
 */
package com.solvato.ui;

import java.awt.Graphics;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class UMProgressBarUISVG extends BasicProgressBarUI {

	private URL inactiveImagePath;
	private URL activeImagePath;

	// Icons
	private ImageIcon inactiveIcon;
	private ImageIcon activeIcon;

	private boolean inverted = false;

	private Logger logger = Logger.getLogger(getClass().getName());

	public UMProgressBarUISVG() {
		super();

		setCellLength(1);
		setCellSpacing(1);
	}

	@Override
	protected void installDefaults() {
		super.installDefaults();

		logger.finer("Loading Images...");

		// The images are registered under ids 0 and 1, and waitForAll blocks until both have
		// loaded, so the icon sizes read below are real.
		MediaTracker tracker = new MediaTracker(progressBar);

		logger.finer("Loading bar image inactive from " + inactiveImagePath);

		inactiveIcon = ImageLoader.loadComponentIcon(progressBar, inactiveImagePath);
		tracker.addImage(inactiveIcon.getImage(), 0);

		logger.finer("Loading bar image active from " + activeImagePath);

		activeIcon = ImageLoader.loadComponentIcon(progressBar, activeImagePath);
		tracker.addImage(activeIcon.getImage(), 1);

		try {
			tracker.waitForAll();
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}

		if (progressBar != null) {

			// An image wider than tall makes the bar horizontal. For example, 200x20 gives
			// HORIZONTAL, while a square image gives VERTICAL.
			if (inactiveIcon.getIconWidth() > inactiveIcon.getIconHeight()) {
				progressBar.setOrientation(SwingConstants.HORIZONTAL);
			} else {
				progressBar.setOrientation(SwingConstants.VERTICAL);
			}

			// Minimum, maximum and preferred sizes all equal the image size, so layouts cannot
			// stretch the bar beyond the artwork.
			progressBar.setSize(inactiveIcon.getIconWidth(), inactiveIcon.getIconHeight());
			progressBar.setMinimumSize(progressBar.getSize());
			progressBar.setMaximumSize(progressBar.getSize());
			progressBar.setPreferredSize(progressBar.getSize());
			progressBar.setBorderPainted(false);
		}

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
	public void paint(Graphics g, JComponent c) {

		if (progressBar.isIndeterminate()) {
			paintIndeterminate(g, c);
		} else {
			paintDeterminate(g, c);
		}
	}

	@Override
	public void paintDeterminate(Graphics g, JComponent c) {

		// Calc percent complete
		int value = progressBar.getValue();
		// Example: a value of 30 with a range of 0 to 60 gives 50.0.
		double vPercent = value * 100.0 / (progressBar.getMaximum() - progressBar.getMinimum());

		if (inactiveIcon == null || activeIcon == null) {
			return;
		}

		inactiveIcon.paintIcon(c, g, 0, 0);

		if (progressBar.getOrientation() == SwingConstants.VERTICAL) {

			// The vertical fill rises from the bottom. At 50% of a 100 px bar, the clip runs from
			// y = 50 to 100.
			int clipHeight = (int) (vPercent * c.getHeight() / 100.0);

			g.clipRect(0, c.getHeight() - clipHeight, c.getWidth(), clipHeight);

		} else {
			// horizontal

			int clipWidth = (int) vPercent * c.getWidth() / 100;

			if (inverted) {
				g.clipRect(c.getWidth() - clipWidth, 0, clipWidth, c.getHeight());
			} else {
				g.clipRect(0, 0, clipWidth, c.getHeight());
			}

		}

		// Only the clipped part of the active image shows over the full inactive image.
		activeIcon.paintIcon(c, g, 0, 0);

	}

	@Override
	public void paintIndeterminate(Graphics g, JComponent c) {
		super.paintIndeterminate(g, c);

		// This is painted after the base class, so the inactive image lies on top of its
		// animation.
		inactiveIcon.paintIcon(c, g, 0, 0);
	}

}
