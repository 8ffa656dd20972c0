/*
 * Cuts a source image into nine tiles along the insets and redraws them at any size. Corners keep
 * their size, edges stretch along one axis, and the center stretches or repeats depending on
 * paintMode. setImage must run first: it loads the image, computes the offsets and cuts the tiles,
 * which render then reads to draw into a new translucent buffer. An optional static area is cut
 * out separately and drawn unscaled, centred horizontally. A disk cache in SkinningCacheManager is
 * used only when ImageLoader.isCacheEnabled is true.
 */
package com.solvato.ui;

import com.solvato.ui.skinning.SkinningCacheManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Logger;

public final class NineSliceImage
{

	private BufferedImage topLeft = null;
	private BufferedImage topCenter = null;
	private BufferedImage topRight = null;
	private BufferedImage middleLeft = null;
	private BufferedImage middleCenter = null;
	private BufferedImage middleRight = null;
	private BufferedImage bottomLeft = null;
	private BufferedImage bottomCenter = null;
	private BufferedImage bottomRight = null;
	private int centerX;
	private int rightX;
	private int centerY;
	private int bottomY;
	private int leftWidth;
	private int centerWidth;
	private int rightWidth;
	private int topHeight;
	private int centerHeight;
	private int bottomHeight;
	private URL imageUrl;
	private Component component;
	private Logger log = Logger.getLogger(getClass().getName());
	private BufferedImage sourceImage;
	private Insets insets;
	private Rectangle staticArea;
	private BufferedImage staticImage;
	/**
	 * Chooses how render sizes the middle row and column; the package-level PAINT_ constants below
	 * are its values.
	 */
	int paintMode = PAINT_STANDARD;
	private static boolean flag = false;
	private float opacity = 0f;
	private boolean ready = false;
	/**
	 * Added to the middle width, the right-column x and the repeat counts. Example: width 100 with
	 * insets 10 gives a middle run of 79 pixels starting at x 10, and the right column at x 89
	 * instead of 90.
	 */
	private static int gap = -1;
	/**
	 * Places the static image vertically: centred in the target, or at staticArea.y.
	 */
	int staticAlignment = STATIC_ALIGN_CENTER;
	// Paint Options
	final static int PAINT_STANDARD = 0;
	final static int PAINT_EXPAND_HORIZONTALLY = 1;
	final static int PAINT_EXPAND_VERTICALLY = 2;
	final static int PAINT_REPEAT_HORIZONTALLY = 3;
	final static int PAINT_REPEAT_VERTICALLY = 4;

	protected static final int STATIC_ALIGN_CENTER = 0;
	protected static final int STATIC_ALIGN_TOP = 1;
	

	public NineSliceImage(Component component, Insets insets)
	{
		this.component = component;
		if (insets != null)
		{
			this.insets = insets;
		}
		else
		{
			// Null insets default to 10 on every side.
			this.insets = new Insets(10, 10, 10, 10);
		}
	}

	public NineSliceImage(Component component, Insets insets, Rectangle staticArea)
	{
		this.component = component;
		// Unlike the other constructor, this one has no default for null insets. The static area
		// is cut from the source later, in setImage.
		this.insets = insets;
		this.staticArea = staticArea;
	}

	/**
	 * Render nine slice.
	 *
	 * @param dim the background component's dimension
	 */
	public final BufferedImage render(Dimension dim)
	{
		BufferedImage buff = null;

		// The ID depends on both the URL and the target size, so each size is cached separately.
		String imageID = SkinningCacheManager.getCachedFilePath(imageUrl, dim);

		if (ImageLoader.isCacheEnabled())
		{
			buff = SkinningCacheManager.findCachedImage(imageID);
		}

		if (buff != null)
		{
			return buff;
		}


		buff = ImageLoader.createBufferedImage(dim.width, dim.height, BufferedImage.TRANSLUCENT);
		Graphics2D g2d = buff.createGraphics();
		int middleDrawWidth = 0;

		// Every mode except repeat-vertically stretches the middle run to fill the target width;
		// repeat-vertically keeps the source's middle width instead. With no source image that
		// width stays 0.
		if (paintMode == PAINT_STANDARD || paintMode == PAINT_EXPAND_HORIZONTALLY || paintMode == PAINT_REPEAT_HORIZONTALLY
		    || paintMode == PAINT_EXPAND_VERTICALLY)
		{
			middleDrawWidth = dim.width - insets.right - insets.left + gap;
		}
		else
		{
			if (sourceImage != null)
			{
				middleDrawWidth = sourceImage.getWidth(null) - insets.right - insets.left + gap;
			}
		}

		int middleDrawHeight = 0;
		int bottomDrawY = 0;

		// Standard, expand-vertically and repeat-vertically fill the target height. The two
		// horizontal modes keep the middle tile's own height and put the bottom row just below it,
		// at insets.top plus that height plus gap.
		if (paintMode == PAINT_EXPAND_VERTICALLY || paintMode == PAINT_STANDARD
		    || paintMode == PAINT_REPEAT_VERTICALLY || paintMode == PAINT_EXPAND_VERTICALLY)
		{
			middleDrawHeight = dim.height - insets.top - insets.bottom;
			bottomDrawY = dim.height - insets.bottom;
		}
		else
		{
			// Without a middle tile, the height and bottom y stay 0, so the bottom row is drawn at
			// the top.
			if (middleCenter != null)
			{
				middleDrawHeight = middleCenter.getHeight();
				// The top row is insets.top high, whether or not a top row was cut.
				bottomDrawY = insets.top + middleCenter.getHeight() + gap;
			}
		}

		int rightDrawX = dim.width - insets.right + gap;
		
		// Top Line
		if (topLeft != null)
		{
			g2d.drawImage(topLeft, 0, 0, topLeft.getWidth(), topLeft.getHeight(), null);
		}
		if (topCenter != null)
		{
			// Edge tiles stretch only along the middle run and keep their own thickness.
			g2d.drawImage(topCenter, centerX, 0, middleDrawWidth, topCenter.getHeight(), null);
		}
		if (topRight != null)
		{
			g2d.drawImage(topRight, rightDrawX, 0, topRight.getWidth(), topRight.getHeight(), null);
		}
		// Middle Line
		if (middleLeft != null)
		{
			g2d.drawImage(middleLeft, 0, centerY, middleLeft.getWidth(), middleDrawHeight, null);
		}
		if (middleCenter != null)
		{
			// The count is the number of whole tiles that fit minus gap. Example: 79 / 20 = 3,
			// plus 1 gives 4 copies covering x 10 to 90. Their last pixel column lies under the
			// right column, which is drawn afterwards.
			if (paintMode == PAINT_REPEAT_HORIZONTALLY)
			{
				int repeats = (middleDrawWidth / middleCenter.getWidth()) - gap;
				int nr = 0;
				while (repeats > 0)
				{
					g2d.drawImage(middleCenter, centerX + (nr * middleCenter.getWidth()), centerY,
					         middleCenter.getWidth(), middleDrawHeight, null);
					--repeats;
					++nr;
				}
			}
			else if (paintMode == PAINT_REPEAT_VERTICALLY)
			{
				// The same count rule applies along the height, with each copy stretched to the
				// middle width.
				int repeats = (middleDrawHeight / middleCenter.getHeight()) - gap;
				int nr = 0;
				while (repeats > 0)
				{
					g2d.drawImage(middleCenter, centerX, centerY + (nr * middleCenter.getHeight()), middleDrawWidth,
					         middleCenter.getHeight(), null);
					--repeats;
					++nr;
				}
			}
			else
			{
				// Standard and expand modes draw one center tile stretched over the whole middle
				// area.
				g2d.drawImage(middleCenter, this.centerX, this.centerY, middleDrawWidth, middleDrawHeight,
				         null);
			}
		}
		if (middleRight != null)
		{
			g2d.drawImage(middleRight, rightDrawX, centerY, middleRight.getWidth(), middleDrawHeight, null);
		}
		// Bottom Line
		if (bottomLeft != null)
		{
			g2d.drawImage(bottomLeft, 0, bottomDrawY, bottomLeft.getWidth(), bottomLeft.getHeight(), null);
		}
		if (bottomCenter != null)
		{
			g2d.drawImage(bottomCenter, centerX, bottomDrawY, middleDrawWidth, bottomCenter.getHeight(), null);
		}
		if (bottomRight != null)
		{
			g2d.drawImage(bottomRight, rightDrawX, bottomDrawY, bottomRight.getWidth(), bottomRight.getHeight(),
			         null);
		}
		// The static image keeps its own size. Example: a 300-wide target with a 100-wide area
		// puts it at x 150 − 50 = 100; y either centres the area's height or uses staticArea.y.
		if (staticImage != null)
		{
			int staticImageX = (int) ((dim.width / 2) - (staticArea.getWidth() / 2));
			int staticImageY = staticArea.y;
			if (staticAlignment == STATIC_ALIGN_CENTER)
			{
				staticImageY = (int) ((dim.height / 2) - (staticArea.getHeight() / 2));
			}
			else if (staticAlignment == STATIC_ALIGN_TOP)
			{
				staticImageY = staticArea.y;
			}
			g2d.drawImage(staticImage, staticImageX, staticImageY, null);
		}

		g2d.dispose();

		if (ImageLoader.isCacheEnabled())
		{
			SkinningCacheManager.saveAsPng(imageID, buff);
		}
		return buff;
	}

	public final Dimension getSourceSize()
	{
		if (sourceImage == null)
		{
			return null;
		}
		return new Dimension(sourceImage.getWidth(null),
		                                    sourceImage.getHeight(null));
	}

	public final void setImage(URL name)
	{
		this.imageUrl = name;
		// A null URL only clears imageUrl, and tiles cut from an earlier image stay in place.
		if (name == null)
		{
			return;
		}
		sourceImage = SkinningCacheManager.loadBufferedImage(name);
		if (sourceImage == null)
		{
			return;
		}
		if (sourceImage.getWidth(null) < 0 || sourceImage.getHeight(null) < 0)
		{
			log.warning("Failed loading image =" + name);
			return;
		}
		if (sourceImage == null)
		{
			return;
		}
		// Columns start at 0, insets.left and width minus insets.right, and rows likewise.
		// Example: a 60×40 image with insets of 10 gives a 40×20 center at (10,10), the right
		// column at x 50 and the bottom row at y 30.
		final int width = sourceImage.getWidth();
		final int height = sourceImage.getHeight();
		centerX = insets.left;
		rightX = width - insets.right;
		centerY = insets.top;
		bottomY = height - insets.bottom;
		leftWidth = insets.left;
		centerWidth = 0;
		if (staticArea != null)
		{
			// With a static area, the center column only spans from insets.left to the area's left
			// edge, and the area itself is cut out whole for render.
			centerWidth = (this.staticArea.x - this.centerX);
			staticImage = sourceImage.getSubimage(staticArea.x, staticArea.y, staticArea.width, staticArea.height);
		}
		else
		{
			centerWidth = width - insets.right - insets.left;
		}
		rightWidth = insets.right;
		// VERTICAL LINE
		topHeight = insets.top;
		centerHeight = height - insets.bottom - insets.top;
		bottomHeight = insets.bottom;
		// The top and bottom rows are cut only when their inset is positive, and the middle side
		// tiles only when their column width is. Tiles not cut here keep their previous value,
		// null on a first call, and render skips null tiles.
		if (topHeight > 0)
		{
			topLeft = sourceImage.getSubimage(0, 0, leftWidth, topHeight);
			topCenter = sourceImage.getSubimage(centerX, 0, centerWidth, topHeight);
			topRight = sourceImage.getSubimage(rightX, 0, rightWidth, topHeight);
		}
		if (centerHeight > 0)
		{
			if (leftWidth > 0)
			{
				if (centerHeight > 0)
				{
					middleLeft = sourceImage.getSubimage(0, centerY, leftWidth, centerHeight);
				}
			}
			middleCenter = sourceImage.getSubimage(centerX, centerY, centerWidth, centerHeight);

			if (rightWidth > 0)
			{
				if (centerHeight > 0)
				{
					middleRight = sourceImage.getSubimage(rightX, centerY, rightWidth, centerHeight);
				}
			}
		}
		if (bottomHeight > 0)
		{
			bottomLeft = sourceImage.getSubimage(0, bottomY, leftWidth, bottomHeight);
			bottomCenter = sourceImage.getSubimage(centerX, bottomY, centerWidth, bottomHeight);
			bottomRight = sourceImage.getSubimage(rightX, bottomY, rightWidth, bottomHeight);
		}
	}
}
