/*
 * Provides a lazily created singleton and two static helpers. One gives a fixed 1024×768 default
 * size; the other returns the relative data/cache directory, creating it on first request if it is
 * absent.
 */
package com.solvato.ui;

import java.awt.Dimension;
import java.io.File;

public final class CacheDirectory
{
	private static CacheDirectory instance;

	public static synchronized CacheDirectory getInstance()
	{
		if (instance == null)
		{
			instance = new CacheDirectory();
		}
		return instance;
	}
	
	public static Dimension defaultSize()
	{
		return new Dimension(1024,768);
	}

	public static File getCacheDir()
	{
		File dir = new File("data/cache");
		if (!dir.exists())
		{
			dir.mkdirs();
		}
		return dir;
	}
}
