/*
 * Progress bar UI painted from two scaled images. installDefaults loads an inactive and an active
 * icon through ImageUtils, waits for both, then orients the bar and fixes its size from the
 * inactive image. paint chooses between indeterminate and determinate painting; determinate
 * painting lays the active image, clipped to the filled share, over the full inactive image.
 */
package com.dravelia.ui;

import java.awt.Graphics;
import java.awt.MediaTracker;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class UMProgressBarUISVG extends BasicProgressBarUI {

	private URL inactiveUrl;
	private URL activeUrl;

	private ImageIcon inactiveIcon;
	private ImageIcon activeIcon;

	/**
	 * Starts false, so the horizontal fill grows from the right edge.
	 */
	private boolean leftToRight = false;


	private Logger logger = Logger.getLogger(getClass().getName());

	/**
	 * Cell length and spacing are set to 1 here, and the getter overrides below also return 1.
	 */
	public UMProgressBarUISVG() {
		super();
		setCellLength(1);
		setCellSpacing(1);
	}

	protected void installDefaults() {
		super.installDefaults();

		this.logger.finer("Loading Images...");
		final MediaTracker mt = new MediaTracker(this.progressBar);
		this.logger.finer("Loading bar image inactive from " + this.inactiveUrl);
		this.inactiveIcon = ImageUtils.loadScaledIcon(this.progressBar, this.inactiveUrl);
		mt.addImage(this.inactiveIcon.getImage(), 0);
		this.logger.finer("Loading bar image active from " + this.activeUrl);
		this.activeIcon = ImageUtils.loadScaledIcon(this.progressBar, this.activeUrl);
		mt.addImage(this.activeIcon.getImage(), 1);

		try {
			mt.waitForAll();
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}

		if (this.progressBar != null) {
			if (this.inactiveIcon.getIconWidth() > this.inactiveIcon.getIconHeight())
				this.progressBar.setOrientation(SwingConstants.HORIZONTAL);
			else
				this.progressBar.setOrientation(SwingConstants.VERTICAL);
			this.progressBar.setSize(this.inactiveIcon.getIconWidth(), this.inactiveIcon.getIconHeight());
			this.progressBar.setMinimumSize(this.progressBar.getSize());
			this.progressBar.setMaximumSize(this.progressBar.getSize());
			this.progressBar.setPreferredSize(this.progressBar.getSize());
			this.progressBar.setBorderPainted(false);
		}

	}

	@Override
	protected int getCellLength() {
		return 1;
	}

	@Override
	protected int getCellSpacing() {
		return 1;
	}

	public void paint(Graphics g, JComponent c) {
		if (this.progressBar.isIndeterminate())
			this.paintIndeterminate(g, c);
		else
			this.paintDeterminate(g, c);
	}


	public void paintDeterminate(final Graphics g, final JComponent c) {

		final int value = this.progressBar.getValue();
		// Dividing by 100.0 keeps the fraction: value 37 with range 0 to 200 gives 18.5.
		double vPercent = (value * 100.0 / (this.progressBar.getMaximum() - this.progressBar.getMinimum()));

		// Nothing is painted while either icon is null.
		if ((this.inactiveIcon == null) || (this.activeIcon == null))
			return;

		this.inactiveIcon.paintIcon(c, g, 0, 0);

		if (this.progressBar.getOrientation() == SwingConstants.VERTICAL) {
			int h = (int) (vPercent * c.getHeight() / 100);
			g.clipRect(0, c.getHeight() - h, c.getWidth(), h);
		} else {
			// The cast applies to vPercent only, so the percentage is truncated first: 18.5
			// becomes 18, and 18 * 150 / 100 gives 27 in integer arithmetic.
			int w = (int) vPercent * c.getWidth() / 100;
			if (this.leftToRight)
				g.clipRect(0, 0, w, c.getHeight());
			else {
				// With leftToRight false, 27 of 150 pixels are clipped starting at x 123.
				g.clipRect(c.getWidth() - w, 0, w, c.getHeight());

			}
		}
		this.activeIcon.paintIcon(c, g, 0, 0);


	}

	@Override
	public void paintIndeterminate(final Graphics g, final JComponent c) {

		super.paintIndeterminate(g, c);
		// The inactive image is drawn after the base indeterminate painting, so it covers that
		// painting.
		this.inactiveIcon.paintIcon(c, g, 0, 0);

	}

}
