/*
 * Image-based progress bar look. installDefaults reads the two public URLs to load an inactive and
 * an active image, so both URLs need to be set before the UI is installed; it waits for both
 * images, then orients and sizes the bar from them. Painting draws the inactive image in full and
 * overlays the active image clipped to the filled share. For a UMJProgressBar, a listener on the
 * left_to_right property keeps the horizontal fill direction in step.
 */
package com.dravelia.ui;

import com.solvato.main.view.swingcomponents.UMJProgressBar;
import com.dravelia.ui.cache.ImageCache;

import java.awt.Graphics;
import java.awt.MediaTracker;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicProgressBarUI;

public class UMProgressBarUI extends BasicProgressBarUI {

	public URL inactiveUrl;
	public URL activeUrl;

	private ImageIcon inactiveIcon;
	private ImageIcon activeIcon;

	/**
	 * Only horizontal painting reads this flag; it changes only when the property listener fires,
	 * and otherwise stays true so the fill runs from the left.
	 */
	private boolean leftToRight = true;

	private Logger logger = Logger.getLogger(getClass().getName());

	@Override
	protected void installDefaults() {
		super.installDefaults();

		this.logger.finer("Loading Images...");
		final MediaTracker mt = new MediaTracker(this.progressBar);
		this.logger.finer("Loading bar image inactive from " + this.inactiveUrl);
		this.inactiveIcon = ImageCache.loadIcon(this.inactiveUrl);
		this.logger.finer("Loading bar image active from " + this.activeUrl);
		this.activeIcon = ImageCache.loadIcon(this.activeUrl);

		// waitForAll blocks the calling thread until both images have finished loading or failed,
		// so the icon sizes read below are final.
		mt.addImage(this.inactiveIcon.getImage(), 0);
		mt.addImage(this.activeIcon.getImage(), 1);

		try {
			mt.waitForAll();
		} catch (final InterruptedException e) {
			this.logger.log(Level.WARNING, "", e);
		}

		// An inactive image wider than it is tall means horizontal; a square or tall image means
		// vertical.
		if (this.inactiveIcon.getIconWidth() > this.inactiveIcon.getIconHeight())
			this.progressBar.setOrientation(SwingConstants.HORIZONTAL);
		else
			this.progressBar.setOrientation(SwingConstants.VERTICAL);
		this.progressBar.setSize(this.activeIcon.getIconWidth(), this.activeIcon.getIconHeight());
		this.progressBar.setMinimumSize(this.progressBar.getSize());
		this.progressBar.setMaximumSize(this.progressBar.getSize());
		this.progressBar.setPreferredSize(this.progressBar.getSize());

		this.progressBar.setBorderPainted(false);

	}

	@Override
	protected void installListeners() {
		super.installListeners();

		if (this.progressBar instanceof UMJProgressBar) {
			this.progressBar.addPropertyChangeListener("left_to_right", new PropertyChangeListener() {
				@Override
				public final void propertyChange(final PropertyChangeEvent evt) {
					if (UMProgressBarUI.this.progressBar instanceof UMJProgressBar) {
						final UMJProgressBar ump = (UMJProgressBar) UMProgressBarUI.this.progressBar;
						UMProgressBarUI.this.leftToRight = ump.isLeftToRight();
					}
				}
			});
		}

	}

	protected int getCellLength() {
		return 1;
	}

	protected int getCellSpacing() {
		return 1;
	}

	@Override
	public void paintDeterminate(final Graphics g, final JComponent c) {

		final int value = this.progressBar.getValue();
		// The integer division runs before the conversion to double: value 37 with range 0 to 200
		// gives 3700 / 200 = 18, not 18.5.
		double vPercent = value * 100 / (this.progressBar.getMaximum() - this.progressBar.getMinimum());

		this.inactiveIcon.paintIcon(c, g, 0, 0);

		if (this.progressBar.getOrientation() == SwingConstants.VERTICAL) {
			int h = (int) (vPercent * c.getHeight() / 100);
			// clipRect intersects the current clip, so the active image shows only over the bottom
			// h pixels; for example, 18 percent of 80 gives h 14, starting at y 66.
			g.clipRect(0, c.getHeight() - h, c.getWidth(), h);
		} else {
			double w = vPercent * c.getWidth() / 100;
			if (this.leftToRight)
				g.clipRect(0, 0, (int) w, c.getHeight());
			else {
				// Right-to-left anchors the fill at the right edge: 27 pixels out of 150 are
				// clipped from x 123.
				final int x = (int) (c.getWidth() - w);
				g.clipRect(x, 0, (int) w, c.getHeight());
			}
		}

		this.activeIcon.paintIcon(c, g, 0, 0);

	}

	@Override
	public void paintIndeterminate(final Graphics g, final JComponent c) {

		this.inactiveIcon.paintIcon(c, g, 0, 0);

	}

}
