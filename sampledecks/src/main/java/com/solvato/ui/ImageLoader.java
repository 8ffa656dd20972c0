/*
 * Loads raster and SVG images into BufferedImages compatible with the default screen, or into
 * ImageIcons. Raster paths decode the image and copy it into a compatible buffer by drawing it.
 * SVG icons go from loadComponentIcon to loadScaledSvg, which looks for an already rendered PNG
 * first in MemoryImageCache and then in the CacheDirectory folder. Only when both miss does it
 * rasterize with SvgRasterizer and store the PNG on disk and in memory. Failures are logged and
 * mostly produce null rather than exceptions.
 */
package com.solvato.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

import org.apache.batik.transcoder.TranscoderException;
import org.jdesktop.swingx.graphics.GraphicsUtilities;

import com.evsatix.java.file.FileExtensions;

public class ImageLoader
{
	/**
	 * Selects the branch in loadBufferedImage: 0 uses ImageIO, 1 the toolkit, 2 GraphicsUtilities,
	 * and 3 an ImageIcon decode copied into a buffer; any other value uses the toolkit. It is
	 * never reassigned in this class, so branch 3 runs.
	 */
	private static int loadMode = 3;

	private static Logger log = Logger.getLogger(ImageLoader.class.getName());
	private static boolean enabled = false;

	/**
	 * Returns false unconditionally, so NineSliceImage skips both its disk-cache lookup and its
	 * save.
	 */
	public static boolean isCacheEnabled()
	{
		return false;
	}

	public static BufferedImage createBufferedImage(int width, int height, int transparency)
	{
		// A null component makes createCompatibleImage use the default screen device's
		// configuration.
		return createCompatibleImage(null, width, height, transparency);
	}

	public static BufferedImage loadImage(URL url)
	{
		return loadWithToolkit(url);
	}

	public static BufferedImage loadBufferedImage(URL url)
	{
		BufferedImage image;
		if (loadMode == 2)
		{
			try
			{
				image = GraphicsUtilities.loadCompatibleImage(url);
			}
			catch (IOException e)
			{
				log.log(Level.WARNING, "", e);
				return null;
			}
		}
		else if (loadMode == 0)
		{
			image = readWithImageIO(url);
		}
		else if (loadMode == 1)
		{
			image = loadWithToolkit(url);
		}
		else if (loadMode == 3)
		{
			Image source = new ImageIcon(url).getImage();
			image = copyToBufferedImage(source, false);
		}
		else
		{
			image = loadWithToolkit(url);
		}
		return image;

	}

	private static BufferedImage readWithImageIO(URL url)
	{
		try
		{
			BufferedImage image = ImageIO.read(url);
			// ImageIO.read gives null when no registered reader accepts the data; that null is
			// passed straight back to the caller.
			if (image == null)
			{
				return null;
			}
			return copyToBufferedImage(image, false);
		}
		catch (IOException e)
		{
			log.log(Level.WARNING, "", e);
			return null;
		}
	}

	private static BufferedImage loadWithToolkit(URL url)
	{
		// Toolkit.getImage loads asynchronously, so the MediaTracker blocks until loading ends.
		// The empty label exists only because a tracker needs a component.
		Image img = Toolkit.getDefaultToolkit().getImage(url);
		MediaTracker mt = new MediaTracker(new JLabel(""));
		mt.addImage(img, 0);
		try
		{
			mt.waitForAll();
		}
		catch (InterruptedException e)
		{
			// On interruption the wait ends with a warning, and the code still goes on to read the
			// image size.
			log.log(Level.WARNING, "", e);
		}
		Image imgToDraw = img;
		int w = img.getWidth(null);
		int h = imgToDraw.getHeight(null);
		BufferedImage buffer = createCompatibleImage(null, w, h, BufferedImage.TRANSLUCENT);
		Graphics g = buffer.createGraphics();
		g.drawImage(imgToDraw, 0, 0, null);
		g.dispose();
		// The toolkit image is flushed only after its pixels have been drawn into the buffer.
		img.flush();
		return buffer;
	}

	private static BufferedImage copyToBufferedImage(Image img, boolean flushImage)
	{
		BufferedImage buffer;
		// A BufferedImage source keeps its own transparency, so an OPAQUE source stays OPAQUE. Any
		// other Image gets a translucent buffer so that its alpha survives the copy.
		if (img instanceof BufferedImage)
		{
			buffer = createCompatibleImage(null, img.getWidth(null), img.getHeight(null), ((BufferedImage) img).getTransparency());
		}
		else
		{
			buffer = createCompatibleImage(null, img.getWidth(null), img.getHeight(null), BufferedImage.TRANSLUCENT);
		}

		Graphics g = buffer.createGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return buffer;
	}

	public static BufferedImage copyImage(Image img)
	{
		BufferedImage buffer = createCompatibleImage(null, img.getWidth(null), img.getHeight(null),
		         BufferedImage.TRANSLUCENT);
		Graphics g = buffer.createGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		return buffer;
	}

	public static ImageIcon loadImageIcon(URL url)
	{
		// A null URL returns null. Any exception while loading is logged and also leaves the
		// result null.
		if (url == null)
		{
			return null;
		}
		ImageIcon ci = null;
		try
		{
			final URL urlCopy = url;
			ci = new ImageIcon(loadWithToolkit(url));
		}
		catch (final Exception e)
		{
			log.log(Level.WARNING, "Image " + url + "not found!", e);
		}
		return ci;
	}

	public static BufferedImage createCompatibleImage(JComponent comp, int width, int height, int transparency)
	{
		GraphicsConfiguration config;
		if (comp != null)
		{
			config = comp.getGraphicsConfiguration();
		}
		else
		{
			config = null;
		}

		// A component that is not yet displayable may have no configuration, so both the
		// null-component and null-config cases fall back to the default screen device.
		if (config == null)
		{
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice gs = ge.getDefaultScreenDevice();
			config = gs.getDefaultConfiguration();
		}
		return config.createCompatibleImage(width, height, transparency);
	}

	public static BufferedImage paintComponentToImage(Component component, boolean useTransparency)
	{
		Dimension size = component.getSize();
		// A component with zero width or height, such as one not yet laid out, is painted at its
		// preferred size instead.
		if (size.width == 0 || size.height == 0)
		{
			size = component.getPreferredSize();
		}

		BufferedImage img;
		if (component instanceof JComponent)
		{
			img = createCompatibleImage((JComponent) component, size.width, size.height, Transparency.OPAQUE);
		}
		else
		{
			img = new BufferedImage(size.width, size.height, Transparency.OPAQUE);
		}
		Graphics2D g2d = img.createGraphics();
		component.paint(g2d);
		g2d.dispose();
		return img;
	}

	private static BufferedImage rasterizeSvg(URL path)
	{
		BufferedImage buff;
		// No size hint is set on this rasterizer, so the SVG renders at its intrinsic size. Any
		// exception is logged and becomes null.
		SvgRasterizer img = new SvgRasterizer(path);
		try
		{
			buff = img.rasterize();
		}
		catch (Exception e)
		{
			log.log(Level.WARNING, "", e);
			buff = null;
		}
		return buff;
	}

	private static ImageIcon loadScaledSvg(URL path, final double ratio, final int maxHeight)
	{
		CacheDirectory.getInstance();
		File cacheDir = CacheDirectory.getCacheDir();

		File sourceFile = new File(path.getFile());
		// This file name, the ratio and the hex hash of the full URL form the cache name; for
		// example, ratio 1.0 and logo.svg give 1.0_<hash>_logo.svg, and its extension is then
		// swapped for png. The hash keeps same-named files from different URLs apart.
		String name = sourceFile.getName();

		// Check the cache first
		String ratioString = ratio + "_" + Integer.toHexString(path.toExternalForm().hashCode()) + "_" + name;
		String temp = ratioString;
		String ext = FileExtensions.getExtension(temp);
		String pngName = ratioString.replace(ext, "png");
		File cachedFile = new File(cacheDir.getAbsolutePath() + File.separator + pngName);

		// The PNG's absolute path is the key for both the memory cache and the directory lookup.
		String imageID = cachedFile.getAbsolutePath();
		ImageIcon renderedImage;

		// Memory is checked before disk, and a disk hit is copied into memory so later calls skip
		// the directory scan.
		if (MemoryImageCache.getInstance().contains(imageID))
		{
			renderedImage = new ImageIcon(MemoryImageCache.getInstance().get(imageID));
		}
		else
		{
			renderedImage = findCachedImage(imageID);
			if (renderedImage != null)
			{
				// Cache it for later
				MemoryImageCache.getInstance().put(imageID, renderedImage.getImage());
			}
		}

		// Rasterize the svg.
		if (renderedImage == null)
		{
			// This first pass only measures the SVG's natural size. The image actually returned
			// comes from a second rasterizer that carries the size hints.
			BufferedImage origImg = rasterizeSvg(path);
			if (origImg == null)
			{
				return null;
			}

			// If the ratio was specified, adjust to it
			SvgRasterizer img = new SvgRasterizer(path);

			Dimension svgSize = new Dimension(origImg.getWidth(), origImg.getHeight());
			Dimension newDimension;
			// Example: a 200×100 SVG at ratio 1.0 with maxHeight 768 targets 200×100. At ratio 10
			// it would be 2000×1000, which is over 768, so the height becomes 768 and the width
			// 768 × 2 = 1536. Math.max keeps each side at least 1.
			if (svgSize.width > 0 && svgSize.height > 0 && ratio > 0)
			{
				newDimension = new Dimension();
				newDimension.width = (int) Math.max(1, svgSize.width * ratio);
				newDimension.height = (int) Math.max(1, svgSize.height * ratio);

				if (maxHeight > 0 && newDimension.height > maxHeight)
				{
					// Adjust downward to maxHeight, while preserving aspect ratio
					newDimension.height = maxHeight;
					double svgAspectRatio = (double) svgSize.width / svgSize.height;
					newDimension.width = (int) Math.max(1, newDimension.height * svgAspectRatio);
				}
			}
			else
			{
				// A 0×0 size sets no hints in SvgRasterizer.setSize, so the SVG keeps its
				// intrinsic size.
				newDimension = new Dimension(0, 0);
			}

			img.setSize(newDimension);

			BufferedImage buff;
			try
			{
				buff = img.rasterize();
				// Save this transcoded image
				saveToCache(path, buff, ratio);
				MemoryImageCache.getInstance().put(imageID, buff);
				renderedImage = new ImageIcon(buff);
			}
			catch (TranscoderException ex)
			{
				// A transcoding failure is logged and leaves renderedImage null, which is what the
				// caller receives.
				log.log(Level.WARNING, "", ex);
			}
		}

		return renderedImage;
	}

	private static ImageIcon findCachedImage(String imageID)
	{
		CacheDirectory.getInstance();
		File cacheDir = CacheDirectory.getCacheDir();
		ImageIcon icon = null;
		// Matches by comparing each entry's absolute path with imageID, so the cost grows with the
		// number of cached files; no match returns null.
		for (File file : cacheDir.listFiles())
		{
			String p = file.getAbsolutePath();
			if (p.equals(imageID))
			{
				icon = new ImageIcon(p);
				break;
			}
		}
		return icon;
	}

	private static boolean saveToCache(URL path, BufferedImage img, double ratio)
	{
		boolean succ = false;
		File sourceFile = new File(path.getFile());
		String name = sourceFile.getName();
		String ratioString = ratio + "_" + Integer.toHexString(path.toExternalForm().hashCode()) + "_" + name;
		String temp = ratioString;
		String ext = FileExtensions.getExtension(temp);
		String pngName = ratioString.replace(ext, "png");
		// This relative folder is the one getCacheDir returns, and loadScaledSvg has already
		// created it before calling here. The name is built exactly as in loadScaledSvg, so later
		// lookups find this file.
		File imgPathNew = new File("data/cache/" + pngName);
		try
		{
			ImageIO.write(img, "png", imgPathNew);
			succ = true;
		}
		catch (IOException ex)
		{
			// Returns false on a write failure; the trace goes to standard error, not to the
			// logger.
			ex.printStackTrace();
		}
		return succ;
	}

	private static ImageIcon loadImageWithTracker(Component component, URL path)
	{
		if (component == null)
		{
			// With no component, the first frame is used, or a throwaway label if none exists.
			component = Frame.getFrames().length > 0 ? Frame.getFrames()[0] : new JLabel("");
		}
		// The tracker waits until the icon's image has finished loading before the icon is
		// returned.
		MediaTracker mt = new MediaTracker(component);
		final ImageIcon ii = new ImageIcon(path);
		mt.addImage(ii.getImage(), 0);
		try
		{
			mt.waitForAll();
		}
		catch (final InterruptedException ex)
		{
			log.log(Level.WARNING, "", ex);
		}
		return ii;
	}

	public static ImageIcon loadComponentIcon(Component component, URL path)
	{
		CacheDirectory.getInstance();
		CacheDirectory.getInstance();
		ImageIcon icon;
		final boolean isSVG;

		// If the path to the image is a SVG,
		// then we should determine the ratio, if any,
		// based on the initial desired size.
		//
		// When looking at the bigger picture,
		// we need only realize that we want
		// to avoid rastering svg, until an initial
		// component rect is passed.
		//
		// SO,  First Rastered Dimensions are based off of that initial size.

		String s;
		// The extension test ignores case, so .SVG also counts. A null path skips the SVG branch.
		if (path != null && (s = FileExtensions.getExtension(path.toExternalForm())) != null
		    && s.toLowerCase().equals("svg"))
		{
			isSVG = true;
		}
		else
		{
			isSVG = false;
		}

		if (isSVG)
		{
			Dimension initialSize = CacheDirectory.defaultSize();
			if (initialSize != null)
			{
				int SVG_MAX_HEIGHT = 768;
				// With the 1024-wide default, integer division gives 1024 / 1024 = 1, so the ratio
				// is 1.0: the SVG keeps its natural size, capped at 768 pixels high.
				icon = loadScaledSvg(path, (float) (initialSize.width / 1024), SVG_MAX_HEIGHT);
			}
			else
			{
				icon = null;
			}
		}
		else
		{
			// Non-SVG images load as an ImageIcon and wait on a MediaTracker tied to the given
			// component or a substitute.
			icon = loadImageWithTracker(component, path);
		}
		return icon;
	}
}
