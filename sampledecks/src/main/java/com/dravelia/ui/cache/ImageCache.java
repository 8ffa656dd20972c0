/*
 * Maps a source URL and target size to a PNG path under data/cache/skins, reads such files back
 * and writes rendered images to them, and passes plain image loading to a DefaultImageLoader. The
 * path from buildCacheKey is both the lookup key in loadCachedImage and the file saveCachedImage
 * writes; both build it from getCacheDir's absolute path, which is what lets them agree.
 */
package com.dravelia.ui.cache;

import com.solvato.util.HC_Persistence;
import com.dravelia.ui.ImageUtils;
import com.solvato.ui.skinning.imageloader.DefaultImageLoader;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImageCache {

	private static Logger logger = Logger.getLogger(ImageCache.class.getName());
	private static String cacheDirPath = "data/cache/skins";
	private static DefaultImageLoader loader = new DefaultImageLoader();

	/**
	 * Scans the cache directory for a file whose absolute path equals imageID, so only keys from
	 * buildCacheKey match; a miss, a null key or a bad URL returns null.
	 */
	public static BufferedImage loadCachedImage(String imageID) {
		
		File cacheDir = getCacheDir();
		File[] fileArray;
		BufferedImage icon = null;
		
		for (File file : fileArray = cacheDir.listFiles()) {
			String filePath = file.getAbsolutePath();
			
			if (filePath.equals(imageID)) {
				try {
					icon = ImageUtils.loadImageByMode(file.toURL());
				} catch (MalformedURLException ex) {
					logger.log(Level.WARNING, "", ex);
				}
				
				break;
			}
		}
		
		return icon;
	}

	/**
	 * Relative to the working directory; created on first use so listing and writing have a
	 * target.
	 */
	private static File getCacheDir() {
		
		File dir = new File(cacheDirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}

	/**
	 * Null path or dimension gives null. Example: 200x80 with a source named button.svg gives
	 * <cache dir>/<url hash>_200_80_button.png, once the extension from HC_Persistence is swapped for png.
	 */
	public static String buildCacheKey(URL path, Dimension dim) {
		
		if (path == null || dim == null) {
			return null;
		}

		File cacheDir = getCacheDir();

		// The URL's file name enters the key; a hash of the full URL is prefixed to keep directories apart.
		File sourceFile = new File(path.getFile());
		String name = sourceFile.getName();

		name = dim.width + "_" + dim.height + "_" + name;

		String ext = HC_Persistence.getExtension(name);
		name = name.replace(ext, "png");

		// The hash may be negative; toHexString then gives its eight-digit unsigned form, so the
		// prefix never has a minus sign.
		File cacheFile = new File(cacheDir.getAbsolutePath() + File.separator
				+ Integer.toHexString(path.toExternalForm().hashCode()) + "_" + name);

		return cacheFile.getAbsolutePath();
	}

	/**
	 * Reports true whenever no IOException is thrown; an IOException is logged and gives false.
	 */
	public static boolean saveCachedImage(String imageID, BufferedImage img) {
		boolean saved = false;

		try {
			ImageIO.write(img, "png", new File(imageID));
			saved = true;
		} catch (IOException ex) {
			logger.log(Level.WARNING, "", ex);
		}

		return saved;
	}

	public static BufferedImage loadImage(URL url) {
		return loader.loadBufferedImage(url);
	}

	public static ImageIcon loadIcon(URL url) {
		return loader.loadImageIcon(url);
	}
}
