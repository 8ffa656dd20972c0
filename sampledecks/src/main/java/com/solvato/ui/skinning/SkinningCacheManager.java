package com.solvato.ui.skinning;

import com.solvato.ui.ImageLoader;
import com.solvato.ui.skinning.imageloader.DefaultImageLoader;
import com.solvato.util.HC_Persistence;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * 
 * @brief Das Cache Manager für Skins'
 * 
 *
 */

public class SkinningCacheManager
{
	private static Logger s_logger = Logger.getLogger(SkinningCacheManager.class.getName());
	/**
	 * Relative to the process working directory, so the cache location moves with it.
	 */
	private static String s_cacheDirPath = "data/cache/skins";
	private static DefaultImageLoader imageLoader = new DefaultImageLoader();

	/**
	 * 
	 * @brief Sucht ein Bild im Cache-Verzeichnis und lädt es
	 * 
	 * @param imageID absoluter Pfad des Bildes
	 * @return BufferedImage oder null
	 * 
	 */
	public static BufferedImage findCachedImage(String imageID)
	{
		// The directory is created on first use, so an empty cache yields null rather than an
		// error.
		File d = getCacheDir();

		BufferedImage res = null;

		for (File img : d.listFiles())
		{
			String path = img.getAbsolutePath();
			// Exact string match against absolute paths, so imageID must be built the same way
			// getCachedFilePath builds it.
			if (path.equals(imageID))
			{
				try
				{
					URL url = img.toURL();
					res = ImageLoader.loadBufferedImage(url);
				} catch (MalformedURLException e)
				{
					s_logger.log(Level.WARNING, "", e);
				}

				// Stops at the first match. res stays null if the URL could not be formed.
				break;
			}
		}

		return res;
	}

	/**
	 * 
	 * @brief Gibt ein file object zurück
	 * 
	 * @return File Objekt zurück
	 * 
	 */
	private static File getCacheDir()
	{
		File dir = new File(s_cacheDirPath);
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 
	 * @brief get Cached File Path
	 *
	 * @param path
	 * @param dim
	 * @return
	 * 
	 */
	public static String getCachedFilePath(URL path, Dimension dim)
	{
		if (path == null || dim == null)
			return null;
		File d = getCacheDir();

		File pathFile = new File(path.getFile());
		String newFileName = pathFile.getName();

		// The name becomes width_height_originalName: a 40x20 request for btn.jpg gives
		// 40_20_btn.jpg before the extension text is replaced with png. A hash of the full URL is
		// prefixed to keep directories apart.
		newFileName = dim.width + "_" + dim.height + "_" + newFileName;
		String extname = HC_Persistence.getExtension(newFileName);
		newFileName = newFileName.replace(extname, "png");

		File f = new File(d.getAbsolutePath() + File.separator
				+ Integer.toHexString(path.toExternalForm().hashCode()) + "_" + newFileName);
		return f.getAbsolutePath();
	}

	/**
	 * 
	 * @brief Speichert Cache
	 * 
	 * @param imageID
	 * @param img
	 * @return boolean succ
	 * 
	 */

	public static boolean saveAsPng(String imageID, BufferedImage img)
	{
		boolean succ = false;

		try
		{
			// imageID is used as a file path and an existing file is overwritten. Write failures
			// are logged and reported as false.
			ImageIO.write(img, "png", new File(imageID));
			succ = true;
		} catch (IOException e)
		{
			s_logger.log(Level.WARNING, "", e);
		}

		return succ;
	}

	public static BufferedImage loadBufferedImage(URL url)
	{
		return imageLoader.loadBufferedImage(url);
	}

	public static Image loadImage(URL url)
	{
		return imageLoader.loadImage(url);
	}

	public static ImageIcon loadImageIcon(URL url)
	{
		return imageLoader.loadImageIcon(url);
	}
}

//EOF
