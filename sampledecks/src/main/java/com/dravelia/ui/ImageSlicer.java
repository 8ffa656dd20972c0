/*
 * Cuts a background image into a three-by-three grid of slices and reassembles them at any target
 * size, so corners keep their pixel size while edges and center stretch or tile. setImage loads
 * the image, optionally shifts its hue, and calls createSubImages, which fills the public slice
 * and geometry fields from the insets; createScaledImg then reads those fields to draw into a new
 * buffer of a given size. When ImageLoader caching is on, createScaledImg results are kept in
 * ImageCache under a key built from the URL and size. An optional static area is cut out once and
 * painted unscaled on top of the result.
 */
package com.dravelia.ui;
import com.solvato.ui.ImageLoader;

import com.evsatix.java.color.ColorUtils;
import com.jhlabs.image.HSBAdjustFilter;
import com.dravelia.ui.cache.ImageCache;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Logger;

import org.jdesktop.swingx.painter.RectanglePainter;

public class ImageSlicer {

	/**
	 * Slices in row-major order: img1 to img3 are the top row (left corner, edge, right corner),
	 * img4 to img6 the middle row, img7 to img9 the bottom row; each stays null until
	 * createSubImages cuts it.
	 */
	public BufferedImage img1 = null;
	public BufferedImage img2 = null;
	public BufferedImage img3 = null;
	public BufferedImage img4 = null;
	public BufferedImage img5 = null;
	public BufferedImage img6 = null;
	public BufferedImage img7 = null;
	public BufferedImage img8 = null;
	public BufferedImage img9 = null;
	
	/**
	 * Source x of the center and right columns, taken from the insets; createScaledImg reuses c1x
	 * as the target x of the center column, since the left column keeps its width.
	 */
	public int c1x;
	public int c2x;
	
	/**
	 * Source y where the middle and bottom rows start; r1y is also the target y of the middle row.
	 */
	public int r1y;
	public int r2y;
	
	
	/**
	 * Source column widths and row heights set by createSubImages; createScaledImg declares local
	 * c2w and r2h for the target size, which hide these fields.
	 */
	public int c1w;
	public int c2w;
	public int c3w;
	public int r1h;
	public int r2h;
	public int r3h;

	/**
	 * image url we load the image from
	 */
	private URL imageURL;

	/**
	 * the component that is repainted after the image changed
	 */
	private Component component;

	private Logger logger = Logger.getLogger(this.getClass().getName());

	private BufferedImage bgScaled;

	private BufferedImage bgImg;

	private Insets insets;
	private Rectangle staticArea;
	private BufferedImage imgStatic;

	/**
	 * repeat the center image vertical
	 */
	public static final int SCALE_MODE_REPEAT_VERTICAL = 4;

	/**
	 * repeat the center image horizontal
	 */
	public static final int SCALE_MODE_REPEAT_HORIZONTAL = 3;

	public static final int SCALE_MODE_REPEAT_BOTH = 2;

	/**
	 * stretch horizontally only
	 */
	public static final int SCALE_MODE_STRETCH_HORIZONTAL = 1;

	/**
	 * stretch vertically
	 */
	public static final int SCALE_MODE_STRETCH_VERTICAL = 2;

	/**
	 * stretch in both directions
	 */
	public static final int SCALE_MODE_STRETCH_BOTH = 0;

	/**
	 * One of the SCALE_MODE constants; createScaledImg uses it to decide whether the center column
	 * and row span the target and whether the center slice is tiled or stretched.
	 */
	private int scaleMode = SCALE_MODE_STRETCH_BOTH;
	
	public static boolean DEBUG = false;
	
	/**
	 * Hue factor handed to HSBAdjustFilter, and whether it is applied when an image is loaded;
	 * both are set through setColorizeImage.
	 */
	private float colorizationHue = 0f;
	private boolean useColorization = false; 

	public int getScaleMode() {
		return scaleMode;
	}

	public void setScaleMode(int scaleMode) {
		this.scaleMode = scaleMode;
	}

	public ImageSlicer(Component component) {
		// Defaults to 10-pixel insets on every side.
		this(component, new Insets(10, 10, 10, 10));
	}

	public ImageSlicer(Component component, Insets insets) {
		this.component = component;
		if (insets != null)
			this.insets = insets;
		else
			this.insets = new Insets(10, 10, 10, 10);
	}

	public ImageSlicer(Component component, Insets insets, Rectangle sArea) {
		this.component = component;
		// Insets are stored as given here, with no fallback for null; the static area's region is
		// cut out later by createSubImages.
		this.insets = insets;
		this.staticArea = sArea;
	}

	public URL getImageURL() {
		return imageURL;
	}

	public Insets getInsets() {
		return insets;
	}

	public void setInsets(Insets insets) {
		this.insets = insets;
	}
	/**
	 * Static, so shared by all instances: added to the center width and right-column position and
	 * subtracted from the tile count, so at -1 the center is one pixel narrower and one extra tile
	 * is drawn.
	 */
	public static int sizeOffset = -1;
	/**
	 * return an image sliced and scaled
	 * 
	 * @return a BufferedImage
	 */
	public BufferedImage createScaledImg(Dimension deskSize) {

		BufferedImage bufScaled = null;

		// The key is built from URL and target size only; a cache hit returns at once and skips
		// all drawing.
		String scaleID = ImageCache
				.buildCacheKey(imageURL, deskSize);

		// check if we have the image in our cache already
		if (ImageLoader.isCacheEnabled()) {
			bufScaled = ImageCache.loadCachedImage(scaleID);
		}

		// we have the scaled image cached already
		if (bufScaled != null)
			return bufScaled;

		bufScaled = ImageLoader.createBufferedImage(deskSize.width,
				deskSize.height, BufferedImage.TRANSLUCENT);
		Graphics2D g = bufScaled.createGraphics();

		// the x position of the top right corner
		int c3x;

		// the width of the center block
		int c2w = 0;

		// In modes that span the width, the center column fills the target between the insets;
		// otherwise it keeps the source image's center width. Example: width 200, insets 10 and
		// 10, sizeOffset -1 give c2w = 179.
		if (scaleMode == SCALE_MODE_STRETCH_HORIZONTAL
				|| scaleMode == SCALE_MODE_STRETCH_BOTH
				|| scaleMode == SCALE_MODE_REPEAT_HORIZONTAL|| scaleMode == SCALE_MODE_REPEAT_BOTH) {
			c2w = (deskSize.width - insets.right - insets.left) +sizeOffset;
		} else if (bgImg != null) {
			c2w = (bgImg.getWidth(null) - insets.right - insets.left) +sizeOffset;

		}

		// the height of the center block
		int r2h = 0;

		// the y position of the starting bottom line
		int r3y = 0;

		
		// the height of the center block
		// VERTICAL STRETCHING!!!
		if (scaleMode == SCALE_MODE_STRETCH_VERTICAL
				|| scaleMode == SCALE_MODE_STRETCH_BOTH || scaleMode == SCALE_MODE_REPEAT_VERTICAL|| scaleMode == SCALE_MODE_REPEAT_BOTH) {

			// In modes that span the height, the middle row fills the target between the top and
			// bottom insets and the bottom row starts at height minus bottom inset, e.g. height
			// 150 with insets 10 gives r2h 130 and r3y 140.
			r2h = deskSize.height - insets.top - insets.bottom;
			
			r3y = deskSize.height - insets.bottom;

		} else if (img5 != null) {
			// Otherwise the middle row keeps the center slice's height and the bottom row starts
			// below the top edge slice plus the middle slice; slices 40 and 10 high with
			// sizeOffset -1 give r3y 49.
			r2h = img5.getHeight(null);
			
			
			r3y = img5.getHeight(null) + (img2 != null ? img2.getHeight(null) : 0)+sizeOffset;
		}

		
		// the x position of the top right corner
		c3x = deskSize.width - insets.right +sizeOffset;

		// do the drawing
		if (img1 != null)
			g.drawImage(img1, 0, 0, img1.getWidth(), img1.getHeight(), null);
		// Corners are drawn at their own size and the top edge is stretched to the center width;
		// the right corner starts at c3x, e.g. 200 - 10 - 1 = 189.
		if (img2 != null)
			g.drawImage(img2, c1x, 0, c2w, img2.getHeight(), null);
		if (img3 != null)
			g.drawImage(img3, c3x, 0, img3.getWidth(), img3.getHeight(), null);

		if (img4 != null) {
			// The left edge keeps its width but stretches to the middle row height.
			g.drawImage(img4, 0, r1y, img4.getWidth(), r2h, null);
		}

		if (img5 != null) {
			// Tiles are drawn side by side from c1x, each stretched to the row height; the count
			// is center width over tile width minus sizeOffset, e.g. 179 / 50 + 1 = 4, so the last
			// tile can run into the right column, which is painted over it afterwards.
			if (scaleMode == SCALE_MODE_REPEAT_HORIZONTAL) {
				// always make at least one pass
				int times = (c2w/ img5.getWidth()) -ImageSlicer.sizeOffset;
				int x = 0;
				while (times > 0) {
					g.drawImage(img5, c1x + x*img5.getWidth(), r1y, img5.getWidth(), r2h, null);
					x++;
					times--;
				}
			}
			else if(scaleMode == SCALE_MODE_REPEAT_VERTICAL)
			{
				// Tiles stack downward from r1y, each stretched to the center width; r2h 130 and
				// tile height 40 give 3 + 1 = 4 tiles, and the bottom row drawn later covers any
				// overrun.
				int times = (r2h / img5.getHeight()) -ImageSlicer.sizeOffset;
				int x = 0;
				while (times > 0) {
					g.drawImage(img5, c1x, r1y +x*img5.getHeight(), c2w, img5.getHeight(), null);
					x++;
					times--;
				}
			} else {
				// Other modes stretch the single center slice over the whole center area.
				g.drawImage(img5, c1x, r1y, c2w, r2h, null);
			}
		}
		
		if (img6 != null) {
			g.drawImage(img6,c3x, r1y ,
					img6.getWidth(),r2h  , null);
		}
		// The bottom row starts at r3y, corners at their own size and the bottom edge at the
		// center width.
		if (img7 != null)
			g.drawImage(img7, 0, r3y, img7.getWidth(), img7.getHeight(), null);
		if (img8 != null)
			g.drawImage(img8, c1x, r3y, c2w, img8.getHeight(), null);
		if (img9 != null)
			g.drawImage(img9, c3x, r3y, img9.getWidth(), img9.getHeight(), null);
		
		if (imgStatic != null) {
			// we want to paint in the center by default
			int xPos = (int) (deskSize.width / 2 - staticArea.getWidth() / 2);
			int yPos = staticArea.y;
			if (scaleMode == SCALE_MODE_REPEAT_BOTH || scaleMode == SCALE_MODE_STRETCH_BOTH)
				yPos = (int) (deskSize.height / 2 - staticArea.getHeight() / 2);
			
			g.drawImage(imgStatic, xPos, yPos, null);
		}

		// Debug mode outlines each drawn region in one random color over a transparent fill,
		// translating the graphics to the region's origin and back and resetting the clip after
		// each paint.
		if (DEBUG) {
			Color invi =new  Color(0,true);
			g.setColor(new Color((int) (Math.random() * 0xffffff)));
			
			if (img1 != null){
				new RectanglePainter(invi, g.getColor()).paint(g, null,
						img1.getWidth(), img1.getHeight());
				g.setClip(null);
			}
			
			if (img2 != null){
				RectanglePainter painter = new RectanglePainter(invi, g.getColor());
				g.translate(c1x, 0);
				painter.paint(g, null, c2w, img2.getHeight());
				g.translate(-c1x, 0);
				g.setClip(null);
			}
			if (img3 != null){
				RectanglePainter painter = new RectanglePainter(invi, g.getColor());
				g.translate(c2x, 0);
				painter.paint(g, null, img3.getWidth(), img3.getHeight());
				g.translate(-c2x, 0);
				g.setClip(null);
			}
			
			if (img4 != null) {
				RectanglePainter painter = new RectanglePainter(invi, g.getColor());
				g.translate(0, r1y);
				painter.paint(g, null, img4.getWidth(), r2h);
				g.translate(0, -r1y);
				g.setClip(null);
			}

			RectanglePainter painter = new RectanglePainter(invi, g.getColor());
			g.translate(c1x, r1y);
			painter.paint(g, null, c2w, r2h);
			g.translate(-c1x, -r1y);
			g.setClip(null);
				
			if (img6 != null) {
				RectanglePainter painter2 = new RectanglePainter(invi, g.getColor());
				g.translate(c2x, r1y);
				painter2.paint(g, null, img6.getWidth(), r2h);
				g.translate(-c2x, -r1y);
				g.setClip(null);
			}
			if (img7 != null){
				RectanglePainter painter2 = new RectanglePainter(invi, g.getColor());
				g.translate(0, r3y);
				painter2.paint(g, null, img7.getWidth(), img7.getHeight());
				g.translate(0, -r3y);
				g.setClip(null);
			}
			if (img8 != null) {
				RectanglePainter painter2 = new RectanglePainter(invi, g.getColor());
				g.translate(c1x, r3y);
				painter2.paint(g, null, c2w, img8.getHeight());
				g.translate(-c1x, -r3y);
				g.setClip(null);
			}
			if (img9 != null) {
				RectanglePainter painter2 = new RectanglePainter(invi, g.getColor());
				g.translate(c2x, r3y);
				painter2.paint(g, null, img9.getWidth(), img9.getHeight());
				g.translate(-c2x, -r3y);
				g.setClip(null);
			}
		}
		
		
		// The graphics is released before the buffer is cached and returned.
		g.dispose();

		if (ImageLoader.isCacheEnabled()) {
			ImageCache.saveCachedImage(scaleID, bufScaled);
		}

		return bufScaled;
	}

	/**
	 * display a small scaled image only does force a center scaling for smaler
	 * preview images
	 * 
	 * @param deskSize
	 * @return
	 */
	public BufferedImage createScaledImgPreview(Dimension deskSize) {
		// Scales the whole unsliced image, so corners distort too; setImage must have loaded an
		// image first, since bgImg is used directly.
		return makeBI(bgImg.getScaledInstance(deskSize.width, deskSize.height,
				Image.SCALE_FAST));
	}

	public Dimension getImageDimension() {
		if (bgImg == null)
			return null;
		else
			return new Dimension(bgImg.getWidth(null), bgImg.getHeight(null));
	}

	public void setImage(URL imageUrl) {
		imageURL = imageUrl;
		// A null URL is recorded but leaves the current image and slices in place.
		if (imageUrl == null)
			return;
		bgImg = ImageLoader.loadBufferedImage(imageUrl);
		// A negative size marks a failed load: a warning is logged and slicing is skipped.
		// Colorizing runs before slicing so the slices carry the shifted hue.
		if (bgImg.getWidth(null) < 0 || bgImg.getHeight(null) < 0) {
			logger.warning("Failed loading image =" + imageUrl);
		} else {
			if(useColorization)
				colorizeImage();
			createSubImages();
		}
	}
	
	/**
	 * Colorizing the main background image
	 */
	private void colorizeImage() {
		// change the background image colors
		HSBAdjustFilter hsbFilter = new HSBAdjustFilter();
		hsbFilter.setHFactor(colorizationHue);
		 
		// The filter writes into a new buffer of the same size and type, which then replaces
		// bgImg.
		BufferedImage out = new BufferedImage(bgImg.getWidth(null), bgImg.getHeight(null), bgImg.getType());
		bgImg = hsbFilter.filter(bgImg, out);
	}

	public BufferedImage getBgImg() {
		return this.bgImg;
	}

	public static BufferedImage makeBI(Image i) {
		if (i == null)
			return null;
		// Draws any Image into a new ARGB buffer of its size to get a BufferedImage; null input
		// yields null.
		BufferedImage bi = ImageLoader.createBufferedImage(i.getWidth(null), i
				.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = (Graphics2D) bi.getGraphics();
		g2d.drawImage(i, 0, 0, i.getWidth(null), i.getHeight(null), null);
		g2d.dispose();
		return bi;
	}

	/**
	 * Cuts the background image into the nine parts defined by the insets.
	 */
	private void createSubImages() {
		if (bgImg == null)
			return;
		
		int imgW = bgImg.getWidth();
		int imgH = bgImg.getHeight();

		// Example: a 100 x 80 image with 10-pixel insets gives c2x 90, r2y 70 and a center of 80 x
		// 60.
		c1x = insets.left;
		c2x = imgW - insets.right;

		r1y = insets.top;
		r2y = imgH - insets.bottom;
		
		c1w = insets.left;
		c2w = 0;
		// With a static area, the center column ends where that area starts, e.g. area x 40 gives
		// c2w 30, and the area itself is cut out to be painted unscaled.
		if (staticArea != null) {
			c2w = (staticArea.x - c1x);
			
			imgStatic = bgImg.getSubimage(staticArea.x, staticArea.y,
					staticArea.width, staticArea.height);

		} else
			c2w = imgW - insets.right - insets.left;
		c3w =  insets.right;
		r1h = insets.top;
		r2h = imgH - insets.bottom - insets.top;
		r3h = insets.bottom;
		
		
		// if the height of the first and the last block is 0 (or lower)
		// we don't extract the top-left,top and top-right part...
		// This implies that there is no inset on the top.
		if (r1h > 0) {

			// getSubimage shares pixel data with bgImg instead of copying it.
			img1 = bgImg.getSubimage(0, 0, c1w, r1h);
			img2 = bgImg.getSubimage(c1x, 0, c2w, r1h);
			img3 = bgImg.getSubimage(c2x, 0, c3w, r1h);
		}

		if (r2h > 0) {
			// The side slices of the middle row are cut only when the left or right inset is
			// positive.
			if (c1w > 0 && r2h > 0)
				img4 = bgImg.getSubimage(0, r1y, c1w, r2h);
			img5 = bgImg.getSubimage(c1x, r1y, c2w, r2h);
			if (c3w > 0 && r2h > 0)
				img6 = bgImg.getSubimage(c2x, r1y, c3w, r2h);
		}
		
		if (r3h > 0) {
			img7 = bgImg.getSubimage(0, r2y, c1w, r3h);
			img8 = bgImg.getSubimage(c1x, r2y, c2w, r3h);
			img9 = bgImg.getSubimage(c2x, r2y, c3w, r3h);
		}
	}

	/**
	 * @param colorize whether the background image gets colorized
	 * @param color the hue factor used for colorizing
	 */
	public void setColorizeImage(boolean colorize, float color) {
		colorizationHue = color;
		useColorization = colorize;
		
		// Reloading from the URL before colorizing applies the hue to the original pixels rather
		// than on top of an earlier shift; with no image loaded yet, the settings only take effect
		// at the next setImage.
		if(bgImg != null){
			System.out.println("change nicht neu");
			bgImg = ImageLoader.loadBufferedImage(getImageURL());
			// change the background image colors
			if(useColorization)
				colorizeImage();
			
			// cut image to pieces
			createSubImages();
			// The component given at construction is repainted after re-slicing.
			component.repaint();
		}
		
		
		
	}
}
