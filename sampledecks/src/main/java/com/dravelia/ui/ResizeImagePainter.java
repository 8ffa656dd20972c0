/*
 * Paints a background image fitted to the painted area with nine-slice scaling: corners keep their
 * size, edges stretch along one axis and the center along both. The image is loaded once in the
 * constructor; doPaint rebuilds the scaled copy only when insets are set and the size differs from
 * the last copy, then draws it at the origin. Nothing is drawn until setInsets has been called.
 */
package com.dravelia.ui;
import com.solvato.ui.ImageLoader;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.jdesktop.swingx.painter.AbstractPainter;

/**
 * Paints an image and resizes on its background depending on the given insets
 * 
 * we assume that cornerwidth and -height is equal for al corners
 * 
 */
public class ResizeImagePainter extends AbstractPainter {

	private Logger logger = Logger.getAnonymousLogger();

	/**
	 * Scaled copy of bg for the last painted size.
	 */
	private Image bgS;

	private Image bgOnS;

	protected Insets insets;

	/**
	 * Chooses between bgOnS and bgS in doPaint; if the chosen image is null nothing is drawn.
	 */
	private boolean showBgOn = false;

	private Image bg;

	public ResizeImagePainter(JComponent c, URL img) {
		new MediaTracker(c);

		logger.fine("Loading Panel Background from " + img);
		bg = ImageLoader.loadImage(img);


	}

	@Override
	protected void doPaint(Graphics2D g, Object object, int w, int h) {
		System.out.println("isDirty() = " + isDirty());
		// Rebuilding only when the copy is missing or its size differs lets repeated paints at one
		// size reuse it.
		if (insets != null && (bgS == null || bgS.getWidth(null) != w || bgS.getHeight(null) != h))
			createImgOff(new Dimension(w, h));
		if (showBgOn) {
			if (bgOnS != null)
				g.drawImage(bgOnS, 0, 0, null);
		} else {
			if (bgS != null)
				g.drawImage(bgS, 0, 0, null);
		}
	}

	/**
	 * @return Returns the insets.
	 */
	public Insets getInsets() {
		return insets;
	}

	/**
	 * @param insets
	 *            The insets to set.
	 */
	public void setInsets(Insets insets) {
		this.insets = insets;
	}

	private void createImgOff(Dimension deskSize) {
		if (bg != null) {
			bgS = createImg(bg, deskSize);
		}
	}

	/**
	 * Copies any Image into a translucent buffer so it can be sliced with getSubimage.
	 */
	protected BufferedImage makeBI(Image i) {
		BufferedImage bi = ImageLoader.createBufferedImage(i.getWidth(null), i
				.getHeight(null), BufferedImage.TRANSLUCENT);
		Graphics2D g2d = (Graphics2D) bi.getGraphics();
		g2d.drawImage(i, 0, 0, i.getWidth(null), i.getHeight(null), null);
		g2d.dispose();
		return bi;
	}

	private BufferedImage createImg(Image bgOff, Dimension deskSize) {
		BufferedImage bufScaled = ImageLoader.createBufferedImage(
				deskSize.width, deskSize.height, BufferedImage.TRANSLUCENT);
		Graphics2D g = bufScaled.createGraphics();

		BufferedImage bgOffBi = makeBI(bgOff);
		int imgW = bgOffBi.getWidth();
		int imgH = bgOffBi.getHeight();

		// Source geometry: a 60 x 60 image with 10-pixel insets gives c2x and r2y 50 and a 40 x 40
		// center. Every slice is cut unconditionally, so each inset must fit inside the image.
		int c1x = insets.left;
		int c2x = imgW - insets.right;

		int r1y = insets.top;
		int r2y = imgH - insets.bottom;

		int c1w = insets.left;
		int c2w = imgW - insets.right - insets.left;
		int c3w = insets.right;
		int r1h = insets.top;
		int r2h = imgH - insets.bottom - insets.top;
		int r3h = insets.bottom;

		// Target positions of the right column and bottom row, and the target center width; a 300
		// x 200 area with 10-pixel insets gives destC2x 290, destR2y 190 and destC2w 280.
		int destC2x = deskSize.width - insets.right;
		int destR2y = (deskSize.height - insets.bottom);
		
		int destC2w = deskSize.width - insets.right - insets.left;
		int destR2H = deskSize.height - insets.bottom;

		BufferedImage img1 = bgOffBi.getSubimage(0, 0, c1w, r1h);
		BufferedImage img2 = bgOffBi.getSubimage(c1x, 0, c2w, r1h);
		BufferedImage img3 = bgOffBi.getSubimage(c2x, 0, c3w, r1h);
		BufferedImage img4 = bgOffBi.getSubimage(0, r1y, c1w, r2h);
		BufferedImage img5 = bgOffBi.getSubimage(c1x, r1y, c2w, r2h);
		BufferedImage img6 = bgOffBi.getSubimage(c2x, r1y, c3w, r2h);
		BufferedImage img7 = bgOffBi.getSubimage(0, r2y, c1w, r3h);
		BufferedImage img8 = bgOffBi.getSubimage(c1x, r2y, c2w, r3h);
		BufferedImage img9 = bgOffBi.getSubimage(c2x, r2y, c3w, r3h);

		// top
		g.drawImage(img1, 0, 0, img1.getWidth(), img1.getHeight(), null);
		// Each draw scales its slice into the given rectangle: edges take the target center width
		// or height, corners keep their source size.
		g.drawImage(img2, c1x, 0, destC2w, img2.getHeight(), null);
		g.drawImage(img3, destC2x, 0, img3.getWidth(), img3.getHeight(), null);
		// center
		g.drawImage(img4, 0, r1y, img4.getWidth(), destR2H, null);
		g.drawImage(img5, c1x, r1y, destC2w, destR2H, null);
		g
				.drawImage(img6, destC2x, r1y, img6.getWidth(), destR2H,
						null);
		// bottom
		g
				.drawImage(img7, 0, destR2y, img7.getWidth(), img7
						.getHeight(), null);
		g.drawImage(img8, c1x, destR2y, destC2w, img8.getHeight(), null);
		g.drawImage(img9, destC2x, destR2y, img6.getWidth(), img9
				.getHeight(), null);

		// The graphics is disposed before the buffer is returned to be kept in bgS.
		g.dispose();
		return bufScaled;
	}

}
