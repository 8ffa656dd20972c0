/*
 * A process-wide map from an image ID to an Image; ImageLoader uses the cached PNG's absolute path
 * as the ID. getInstance creates the map lazily without synchronization. put overwrites an
 * existing entry, and the class offers no removal.
 */
package com.solvato.ui;

import java.awt.Image;
import java.util.HashMap;

public final class MemoryImageCache
{
	private static MemoryImageCache instance;
	private HashMap<String, Image> images;
	
	public static MemoryImageCache getInstance()
	{
		if(instance == null)
		{
			instance = new MemoryImageCache();
		}
		return instance;
	}
	private MemoryImageCache()
	{
		images = new HashMap<String, Image>();
	}
	
	public final void put(String imageID, Image img)
	{
		images.put(imageID, img);
	}
	
	public final Image get(String imageID)
	{
		return images.get(imageID);
	}

	public final boolean contains(String imageID)
	{
		return images.containsKey(imageID);
	}
}
