/*
 * Cuts a source image into a three-by-three grid of slices set by the insets, optionally lifting
 * out a fixed static region, and paints them into a new translucent image of any requested size.
 * loadImage must run first: it stores the URL and source and calls computeSlices, which fills the
 * slice and offset fields that renderImage reads. renderImage keeps corners at their own size,
 * stretches or tiles edges and center by tileMode, and paints the static region on top. When
 * ImageUtils reports caching enabled, it reads and writes a PNG keyed by URL and size.
 */
package com.dravelia.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Logger;

import com.dravelia.ui.cache.ImageCache;

public final class NinePatchImage {

	private BufferedImage topLeft = null;
	private BufferedImage topCenter = null;
	private BufferedImage topRight = null;

	private BufferedImage middleLeft = null;
	private BufferedImage middleCenter = null;
	private BufferedImage middleRight = null;

	private BufferedImage bottomLeft = null;
	private BufferedImage bottomCenter = null;
	private BufferedImage bottomRight = null;

	/**
	 * Offsets into the source set by computeSlices; centerX and topY also place the middle slices
	 * in the output.
	 */
	private int centerX;
	private int rightX;
	private int topY;
	private int bottomY;

	private int leftWidth;
	private int centerWidth;
	private int rightWidth;
	private int topHeight;
	private int centerHeight;
	private int bottomHeight;

	private URL imageUrl;
	private Component component;
	private Logger logger = Logger.getLogger(this.getClass().getName());
	private BufferedImage sourceImage;
	public Insets insets;
	private Rectangle staticArea;
	private BufferedImage staticImage;
	/**
	 * Compared against ImageSlicer scale modes; a value matching none of the stretch or repeat
	 * modes keeps the center at the source's own width and height.
	 */
	public int tileMode = 0;
	private static boolean initialized = false;
	private float opacity = 0;
	private boolean imageReady = false;
	/**
	 * Static, so every instance shares it. With the default -1, a 200-wide render with 10px insets
	 * gets a center 179 wide from x 10 and a right column at 189, so the two meet exactly.
	 */
	public static int gap = -1;
	private int staticAlign = 0;

	public NinePatchImage(Component component) {
		this(component, new Insets(10, 10, 10, 10));
	}

	private NinePatchImage(Component component, Insets insets) {
		this.component = component;
		this.insets = insets;
	}

	public NinePatchImage(Component component, Insets insets, Rectangle staticArea) {
		this.component = component;
		this.insets = insets;
		this.staticArea = staticArea;
	}

	public final BufferedImage renderImage(Dimension dim) {
		
		BufferedImage buff = null;

		String imageID = ImageCache.buildCacheKey(this.imageUrl, dim);
		//查询 图形文件，是否存在，存在应该会返回
		if (ImageUtils.isCacheEnabled()) {
			buff = ImageCache.loadCachedImage(imageID);
		}

		// A cache hit is returned as is and nothing below runs.
		if (buff != null) {
			return buff;
		}

		buff = ImageUtils.createImage(dim.width, dim.height, Transparency.TRANSLUCENT);

		Graphics2D g2d = buff.createGraphics();

		int centerDrawWidth = 0;
		 
		// Horizontal stretch or repeat fills the width between the insets; otherwise the source
		// width minus insets is used, or 0 when no image is loaded.
		if (tileMode == ImageSlicer.SCALE_MODE_STRETCH_HORIZONTAL || tileMode == ImageSlicer.SCALE_MODE_STRETCH_BOTH || tileMode == ImageSlicer.SCALE_MODE_REPEAT_HORIZONTAL || tileMode == ImageSlicer.SCALE_MODE_REPEAT_BOTH) {
			centerDrawWidth = dim.width - this.insets.right - this.insets.left + gap;
		} else {
			//按输入图的大小
			if (sourceImage != null) {
				centerDrawWidth = sourceImage.getWidth(null) - this.insets.right - this.insets.left + gap;
			}
		}

		int centerDrawHeight = 0;
		int bottomDrawY = 0;

		// In the fixed vertical case the bottom row sits right under the middle slice, e.g.
		// topHeight 10 and a 30-high center give y 10+30-1 = 39.
		if (tileMode == ImageSlicer.SCALE_MODE_STRETCH_VERTICAL || tileMode == ImageSlicer.SCALE_MODE_STRETCH_BOTH || tileMode == ImageSlicer.SCALE_MODE_REPEAT_VERTICAL || tileMode == ImageSlicer.SCALE_MODE_REPEAT_BOTH) {
			centerDrawHeight = dim.height - this.insets.top - this.insets.bottom;
			bottomDrawY = dim.height - this.insets.bottom;
		} else {
			if (middleCenter != null) {
				centerDrawHeight = middleCenter.getHeight();
				bottomDrawY = topHeight + middleCenter.getHeight() + gap;
			}
		}

		int rightDrawX = dim.width - this.insets.right + gap;

		if (topLeft != null) {
			g2d.drawImage(topLeft, 0, 0, topLeft.getWidth(), topLeft.getHeight(), null);
		}

		if (topCenter != null) {
			g2d.drawImage(topCenter, centerX, 0, centerDrawWidth, topCenter.getHeight(), null);
		}

		if (topRight != null) {
			g2d.drawImage(topRight, rightDrawX, 0, topRight.getWidth(), topRight.getHeight(), null);
		}

		if (middleLeft != null) {
			g2d.drawImage(middleLeft, 0, topY, middleLeft.getWidth(), centerDrawHeight, null);
		}

		if (middleCenter != null) {
			if (tileMode == ImageSlicer.SCALE_MODE_REPEAT_HORIZONTAL) {
				// Subtracting gap (-1) adds one tile: 179/20 = 8 becomes 9 tiles covering 180
				// pixels from x 10; the overrun is painted over by middleRight, drawn after this
				// loop.
				int repeatX = centerDrawWidth / middleCenter.getWidth() - gap;
				int nr = 0;
				while (repeatX > 0) {
					g2d.drawImage(middleCenter, centerX + nr * middleCenter.getWidth(), topY, middleCenter.getWidth(),
							centerDrawHeight, null);
					nr++;
					repeatX--;
				}
			} else if (tileMode == ImageSlicer.SCALE_MODE_REPEAT_VERTICAL) {
				int repeatY = centerDrawHeight / middleCenter.getHeight() - gap;
				int nr = 0;
				while (repeatY > 0) {
					g2d.drawImage(middleCenter, centerX, topY + nr * middleCenter.getHeight(), centerDrawWidth, middleCenter.getHeight(),
							null);
					nr++;
					repeatY--;
				}
			} else {
				g2d.drawImage(middleCenter, centerX, topY, centerDrawWidth, centerDrawHeight, null);
			}
		}

		if (middleRight != null) {
			g2d.drawImage(middleRight, rightDrawX, topY, middleRight.getWidth(), centerDrawHeight, null);
		}

		if (bottomLeft != null) {
			g2d.drawImage(bottomLeft, 0, bottomDrawY, bottomLeft.getWidth(), bottomLeft.getHeight(), null);
		}

		if (bottomCenter != null) {
			g2d.drawImage(bottomCenter, centerX, bottomDrawY, centerDrawWidth, bottomCenter.getHeight(), null);
		}

		if (bottomRight != null) {
			g2d.drawImage(bottomRight, rightDrawX, bottomDrawY, bottomRight.getWidth(), bottomRight.getHeight(), null);
		}

		if (staticImage != null) {
			// Centered horizontally, e.g. 200 wide output and a 50 wide area give x 75;
			// staticAlign 0 also centers vertically, any other value keeps the area's source y.
			int staticImageX = (int) ((dim.width / 2) - (staticArea.getWidth() / 2));
			int staticImageY = staticArea.y;

			if (staticAlign == 0) {
				staticImageY = (int) ((dim.height / 2) - (staticArea.getHeight() / 2));
			} else if (staticAlign == 1) {
				staticImageY = staticArea.y;
			}

			g2d.drawImage(staticImage, staticImageX, staticImageY, null);
		}

		g2d.dispose();

		if (ImageUtils.isCacheEnabled()) {
			ImageCache.saveCachedImage(imageID, buff);
		}

		return buff;
	}

	public final Dimension getImageSize() {
		
		if (this.sourceImage == null) {
			return null;
		}
		return new Dimension(this.sourceImage.getWidth(null), this.sourceImage.getHeight(null));
	}

	public final void loadImage(URL url) {

		this.imageUrl = url;
		// A null URL is recorded, making the cache key null, but the source and slices of an
		// earlier load are kept.
		if (url == null) {
			return;
		}

		//加载图片
		this.sourceImage = ImageCache.loadImage(url);

		// Negative dimensions mean the size is not yet known; the slices are then left as they
		// were.
		if (this.sourceImage.getWidth(null) < 0 || this.sourceImage.getHeight(null) < 0) {
			logger.warning("Failed loading image =" + url);
			return;
		}

		computeSlices();
	}

	private void computeSlices() {
		
		if (this.sourceImage == null) {
			return;
		}

		int width = sourceImage.getWidth();
		int height = sourceImage.getHeight();
		
		// E.g. a 100x60 source with 10px insets gives an 80x40 center at (10,10) and right and
		// bottom slices at x 90 and y 50.
		centerX = insets.left;
		rightX = width - insets.right;
		topY = insets.top;
		bottomY = height - insets.bottom;

		leftWidth = insets.left;
		centerWidth = 0;
		if (staticArea != null) {
			// The center slices then reach only from the left inset to the area's x, so the area
			// is never stretched and is kept whole as staticImage.
			centerWidth = staticArea.x - centerX;
			staticImage = sourceImage.getSubimage(staticArea.x, staticArea.y, staticArea.width, staticArea.height);
		} else {
			centerWidth = width - insets.right - insets.left;
		}

		rightWidth = insets.right;
		topHeight = insets.top;
		centerHeight = height - insets.bottom - insets.top;
		bottomHeight = insets.bottom;

		//顶部 0,0   ，leftWidth x topHeight
		if (topHeight > 0) {
			topLeft = sourceImage.getSubimage(0, 0, leftWidth, topHeight);
			topCenter = sourceImage.getSubimage(centerX, 0, centerWidth, topHeight);
			topRight = sourceImage.getSubimage(rightX, 0, rightWidth, topHeight);
		}
		
		//中间
		if (centerHeight > 0) {
			if (leftWidth > 0 && centerHeight > 0) {
				middleLeft = sourceImage.getSubimage(0, topY, leftWidth, centerHeight);
			}

			middleCenter = sourceImage.getSubimage(centerX, topY, centerWidth, centerHeight);

			if (rightWidth > 0 && centerHeight > 0) {
				middleRight = sourceImage.getSubimage(rightX, topY, rightWidth, centerHeight);
			}
		}
		
		//底部
		if (bottomHeight > 0) {
			bottomLeft = sourceImage.getSubimage(0, bottomY, leftWidth, bottomHeight);
			bottomCenter = sourceImage.getSubimage(centerX, bottomY, centerWidth, bottomHeight);
			bottomRight = sourceImage.getSubimage(rightX, bottomY, rightWidth, bottomHeight);
		}
	}
}
