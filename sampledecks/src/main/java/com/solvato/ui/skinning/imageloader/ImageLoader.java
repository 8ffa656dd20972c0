/*
 * Declares three URL-based image loading operations; SkinningCacheManager holds one shared
 * DefaultImageLoader that forwards each call.
 */
package com.solvato.ui.skinning.imageloader;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

public interface ImageLoader
{
	public Image loadImage(URL path);

	public BufferedImage loadBufferedImage(URL path);

	public ImageIcon loadImageIcon(URL url);
}
