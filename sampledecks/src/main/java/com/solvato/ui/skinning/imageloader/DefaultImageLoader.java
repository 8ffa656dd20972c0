package com.solvato.ui.skinning.imageloader;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Stateless. Each method forwards straight to com.solvato.ui.ImageLoader, so the one shared instance in
 * SkinningCacheManager serves all callers.
 */
public final class DefaultImageLoader implements ImageLoader
{

	/**
	 * (non-Javadoc)
	 * @see com.solvato.ui.skinning.imageloader.ImageLoader#loadImage(java.net.URL)
	 */
	@Override
	public final Image loadImage(URL path)
	{
		return com.solvato.ui.ImageLoader.loadImage(path);
	}

	/**
	 * (non-Javadoc)
	 * @see com.solvato.ui.skinning.imageloader.ImageLoader#loadBufferedImage(java.net.URL)
	 */
	@Override
	public final BufferedImage loadBufferedImage(URL path)
	{
		return com.solvato.ui.ImageLoader.loadBufferedImage(path);
	}

	/**
	 * (non-Javadoc)
	 * @see com.solvato.ui.skinning.imageloader.ImageLoader#loadImageIcon(java.net.URL)
	 */
	@Override
	public final ImageIcon loadImageIcon(URL url)
	{
		return com.solvato.ui.ImageLoader.loadImageIcon(url);
	}
}
