/*
 * Loads images from URLs into BufferedImages made compatible with a screen configuration, using
 * one of several loaders picked by the static loadMode. Icons for SVG resources are rasterized
 * with SvgRasterizer, scaled by a ratio of the default width to 1024 with the height capped, and
 * kept both in ImageMemoryCache and as PNG files whose names encode ratio, URL hash and file name.
 * It also snapshots components, rescales images and probes volatile-image support, caching the
 * screen configuration and the probe result in static fields. Most loaders log failures at WARNING
 * and return null rather than throwing.
 */
package com.dravelia.ui;

import com.evsatix.java.file.FileExtensions;
import com.solvato.sampledecks.main.SlotButtonRegistry;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.ImageCapabilities;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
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

public class ImageUtils {

	public static boolean isCacheEnabled(){
		return false;
	}


	/**
	 * Selects the branch taken in loadImageByMode; 3 is the ImageIcon path, and any value outside
	 * 0 to 3 falls back to the Toolkit loader.
	 */
	private static int loadMode = 3;
	/**
	 * Filled lazily by the first createVolatileImage call and reused afterwards, so later calls
	 * skip the GraphicsEnvironment lookup.
	 */
	private static GraphicsConfiguration screenConfig;

	private static Logger logger = Logger.getLogger(ImageUtils.class.getName());
	private static boolean debugFlag = false;


	public static BufferedImage createImage(int w, int h, int transparency){

			return createCompatibleImage(null, w, h, transparency);

	}

	/**
	 * Always goes through ImageIO via readImage, whatever loadMode is set to.
	 */
	public static BufferedImage loadBufferedImage(URL url){
		return  readImage(url);
	}

	/**
	 * Every branch ends in a compatible buffer except SwingX, which returns its own result. With
	 * the default mode 3, ImageIcon loads the URL and copyToBuffer redraws it into a translucent
	 * buffer, because the loaded image is not a BufferedImage. Only the SwingX branch catches
	 * IOException here; it returns null.
	 */
	public static BufferedImage loadImageByMode(URL url){

		// load modes: 2 = SwingX, 0 = ImageIO, 1 = Toolkit, 3 = ImageIcon
		BufferedImage bImg;
		if (loadMode == 2){
			try {
				bImg = GraphicsUtilities.loadCompatibleImage(url);
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
				return null;
			}
		} else 	if (loadMode == 0){
			bImg = readImage(url);
		} else 	if (loadMode == 1){
    	bImg = loadViaToolkit(url);
		} else 	if (loadMode == 3){
			Image img = new ImageIcon(url).getImage();
			bImg = copyToBuffer(img, false);
		} else {
			bImg = loadViaToolkit(url);
		}

    return bImg;
		
	}

	/**
	 * ImageIO.read returns null when no installed reader accepts the data, and that null is passed
	 * on. A decoded image is redrawn into a buffer with the same transparency.
	 */
	private static BufferedImage readImage(URL url){
		try {
			BufferedImage image = ImageIO.read(url);
			if (image == null)
				return null;
			return copyToBuffer(image, false);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		return null;
	}

	/**
	 * MediaTracker needs some component, so a throwaway label is used. waitForAll blocks until
	 * loading ends; an interrupt is only logged and the copy goes ahead. The source is flushed
	 * after being drawn, because only the copy is kept.
	 */
	private static BufferedImage loadViaToolkit(URL url){
		Toolkit tk = Toolkit.getDefaultToolkit();
		Image img = tk.getImage(url);
		MediaTracker mt = new MediaTracker(new JLabel("")); // any Component
		mt.addImage(img,0);
		
		try {
			mt.waitForAll();
		} catch (InterruptedException e) {
			logger.log(Level.WARNING, "", e);
		}

		BufferedImage buffer = createCompatibleImage(null, img.getWidth(null), img.getHeight(null), Transparency.TRANSLUCENT);
		Graphics g = buffer.createGraphics();
		g.drawImage(img, 0, 0, null);
		g.dispose();
		img.flush();

		return buffer;
	}

	/**
	 * A BufferedImage source keeps its own transparency; any other Image gets TRANSLUCENT. The
	 * copy has the same width and height and is drawn at 0,0.
	 */
	private static BufferedImage copyToBuffer(Image img, boolean flushImage){
		BufferedImage buffer;
		if (img instanceof BufferedImage)
			buffer = createCompatibleImage(null, img.getWidth(null), img.getHeight(null), ((BufferedImage)img).getTransparency());
		else
			buffer = createCompatibleImage(null, img.getWidth(null), img.getHeight(null), Transparency.TRANSLUCENT);
			Graphics g = buffer.createGraphics();
			g.drawImage(img, 0, 0, null);
			g.dispose();
		
		return buffer;
	}


	/**
	 * A null URL yields null at once. Any exception while reading or wrapping the image is logged
	 * and also gives null.
	 */
	public static ImageIcon loadIcon(URL path){    
	
		ImageIcon imageIcon;

		if(path == null)
			return null;
		
		try {
			imageIcon = new ImageIcon(readImage(path));
		}catch (Exception e ){
			imageIcon = null;
			logger.log(Level.WARNING, "Image " + path + "not found!", e);
		}
		return  imageIcon;
	}


	/**
	 * Uses the component's configuration when it has one. Otherwise, as with a null component, it
	 * uses the default screen device's default configuration.
	 */
	public static BufferedImage createCompatibleImage(JComponent c, int w, int h, int transparency){

		GraphicsConfiguration gc;
		if (c == null || (gc = c.getGraphicsConfiguration())==null){
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
			GraphicsDevice gd = ge.getDefaultScreenDevice();
			gc = gd.getDefaultConfiguration();
		}
			return gc.createCompatibleImage(w, h, transparency);

	}

	/**
	 * The registry must really be a Component, or the cast throws. A size of 0 in either
	 * dimension, such as a component not yet laid out, is replaced by the preferred size. The
	 * result is opaque either way: compatible for a JComponent, TYPE_INT_RGB otherwise.
	 */
	public static BufferedImage snapshotComponent(SlotButtonRegistry registry, boolean useTransparency){
		
		Component c = (Component)registry;
		
		Dimension d = c.getSize();
		if (d.width == 0 || d.height == 0) {
				d = c.getPreferredSize();
		}
			
		BufferedImage image;
		if(c instanceof JComponent)
			image = createCompatibleImage((JComponent)c, d.width, d.height, Transparency.OPAQUE);
		else
			image = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);

		Graphics2D g2 = image.createGraphics();
		c.paint(g2);
		g2.dispose();

		return  image;
	}

	
	/**
	 * Transcodes at the SVG's natural size. Any exception is logged and gives null.
	 */
	private static BufferedImage rasterizeSvg(URL path){
		SvgRasterizer rasty = new SvgRasterizer(path);

		BufferedImage buff = null;
		try {
			buff = rasty.transcode();
		} catch (Exception e){
			logger.log(Level.WARNING, "", e);
		}

		return buff;
	}
	
	/**
	 * Builds the cache key from ratio, the hex hash of the full URL and the file name, with the
	 * extension text swapped for png. For ratio 0.75 and knob.svg this gives 0.75_<hash>_knob.png
	 * inside the cache directory; the absolute path is the imageID. Lookup order is memory, then
	 * disk, then a fresh rasterization.
	 */
	private static ImageIcon loadSvgIcon(URL path, double ratio, int maxHeight){
		
		final String imageID;
		final File cacheFile;
		File file;
		{
			UiDefaults instance = UiDefaults.getInstance();
			File cacheDir = UiDefaults.getCacheDir();
			
			// first look if its in memory then try a file
		file = new File(path.getFile());
		String name = file.getName();
		name = ratio + "_" + Integer.toHexString(path.toExternalForm().hashCode()) + "_" + name;
		String extension = FileExtensions.getExtension(name);
		name = name.replace(extension, "png");
		cacheFile = new File(cacheDir.getAbsolutePath() + File.separator + name);
		imageID = cacheFile.getAbsolutePath();
		}

		ImageIcon icon = null;
		if(ImageMemoryCache.getInstance().contains(imageID))
			icon = new ImageIcon(ImageMemoryCache.getInstance().get(imageID));

    // it wasnt cached in memory so check the disk	
		else if((icon = findCachedIcon(imageID)) != null)
			ImageMemoryCache.getInstance().put(imageID, icon.getImage());

		// not stored in cache so need to rasterize it 
		if(icon == null){
			// This first pass only supplies the natural dimensions; a second rasterizer renders at
			// the target size.
			BufferedImage origImg = rasterizeSvg(path);
			if (origImg == null)
				return null;

			SvgRasterizer rasty = new SvgRasterizer(path);
			Dimension d  = new Dimension(origImg.getWidth(), origImg.getHeight());
			// scale by ratio, capping the height
			final Dimension imgDimNew = new Dimension();
			// For a 400x1200 SVG at ratio 0.75 the target is 300x900. Because 900 exceeds a
			// maxHeight of 768, the height becomes 768 and the width 400*768/1200 = 256, which
			// keeps the aspect ratio.
			imgDimNew.width = (int)(d.width * ratio);
			imgDimNew.height = (int)(d.height * ratio);
			if (imgDimNew.height > maxHeight) {
				imgDimNew.height = maxHeight;
				imgDimNew.width = (int)((double)d.width * imgDimNew.height / d.height);
			}

			rasty.setSize(imgDimNew);

			try {
				// On success the image goes to disk and to memory under imageID. A
				// TranscoderException is logged and leaves icon null.
				BufferedImage buff = rasty.transcode();
				writeCache(path, buff, ratio);
				ImageMemoryCache.getInstance().put(imageID, buff);
				icon = new ImageIcon(buff);
			} catch (TranscoderException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		return icon;
	}

	/**
	 * Scans the cache directory listing for a file whose absolute path equals imageID, and loads
	 * the first match by file name. With no match the result is null.
	 */
	private static ImageIcon findCachedIcon(String imageID){

		UiDefaults instance = UiDefaults.getInstance();
		File cacheDir = UiDefaults.getCacheDir();
		ImageIcon icon = null;
		for(File file : cacheDir.listFiles()){
			String imgPathStr = file.getAbsolutePath();

			if(imgPathStr.equals(imageID)){
				icon = new ImageIcon(imgPathStr);
				break;
			}
		}
		return icon;
	}

	/**
	 * Rebuilds the same file name as loadSvgIcon and writes a PNG under the relative path
	 * data/cache, resolved against the working directory. Returns true only if ImageIO.write
	 * completed.
	 */
	private static boolean writeCache(URL path, BufferedImage img, double ratio){
		boolean succ = false;

    final File file = new File(path.getFile());
    String name = file.getName();
    name = ratio + "_" + Integer.toHexString(path.toExternalForm().hashCode()) + "_" + name;
    String extension = FileExtensions.getExtension(name);
    name = name.replace(extension, "png");
    File imgPathNew = new File("data/cache/" + name);
     try {
       ImageIO.write(img, "png", imgPathNew);
       succ = true;
		 }catch (IOException e1) {
       e1.printStackTrace();
		 }	
		return succ;
		}
	
	private static ImageIcon loadIconWithTracker(Component component, URL path){
		Component cmp;
		// Without a component, the first open frame (or a throwaway label if none) serves as the MediaTracker's component.
		if((cmp = component) == null)
			cmp = Frame.getFrames().length > 0 ? Frame.getFrames()[0] : new JLabel("");
		
		// waitForAll blocks the caller until the image finishes loading; an interrupt is logged
		// and the icon is returned anyway.
		MediaTracker mt = new MediaTracker(cmp);
		ImageIcon icon = new ImageIcon(path);
		mt.addImage(icon.getImage(), 0);

		try {
			mt.waitForAll();
		} catch (InterruptedException e) {
				logger.log(Level.WARNING, "", e);
		}

		return icon;
		
	}
	/**
	 * Only URLs whose extension is svg, in any case, are rasterized. The ratio is the default
	 * width over 1024, so 1280 gives 1.25, and a null default size returns null. Every other URL
	 * is loaded directly through the tracker.
	 */
	public static ImageIcon loadScaledIcon(Component component, URL path){

		ImageIcon icon = null;
		double ratio;
		UiDefaults.getInstance();
		UiDefaults.getInstance();
		Dimension size = UiDefaults.getDefaultSize();
		int maxHeight = 768;

		if (path != null && FileExtensions.getExtension(path.toExternalForm()) != null && FileExtensions.getExtension(path.toExternalForm()).toLowerCase().equals("svg")){
			if(size != null)
				ratio = (float)size.width / 1024;
			else
				return null;
			
			icon = loadSvgIcon(path, ratio, maxHeight);
			
		}else {
			icon = loadIconWithTracker(component, path);
		}

   return icon;
	}

	/**
	 * Draws the source stretched to the new size with bicubic interpolation, into a new image of
	 * the same type.
	 */
	public static BufferedImage scaleImage(BufferedImage image, int newWidth, int newHeight){

		BufferedImage buff = new BufferedImage(newWidth, newHeight, image.getType());
		Graphics2D g2d = buff.createGraphics();
		g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
		             RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		g2d.drawImage(image, 0, 0, newWidth, newHeight, null);
		g2d.dispose();
		buff.flush();

		return buff;
	}



	/**
	 * Asks for an accelerated translucent volatile image from the cached screen configuration.
	 */
	public static VolatileImage createVolatileImage(int width, int height, int transparency) throws java.awt.AWTException{

		GraphicsEnvironment localEnvironment;
		if(screenConfig == null){
      localEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
			screenConfig = localEnvironment.getDefaultScreenDevice().getDefaultConfiguration();

		}
		return screenConfig.createCompatibleVolatileImage(width, height, new ImageCapabilities(true), Transparency.TRANSLUCENT);
	}


	/**
	 * Null until the first probe; after that it holds the cached answer.
	 */
	private static Boolean volatileSupported = null;

	/**
	 * Probes once with a 1x1 image: true if one was created, false on null or AWTException.
	 */
	public static boolean isVolatileSupported(){
		if(volatileSupported == null){
			java.awt.image.VolatileImage image;
			try {
				image = createVolatileImage(1, 1, Transparency.TRANSLUCENT);
				volatileSupported = image!=null;
			} catch (java.awt.AWTException e) {
				volatileSupported = false;
			}
		}
		return volatileSupported;
	}
}
