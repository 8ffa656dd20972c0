package com.dravelia.ui;

import java.awt.Image;
import java.util.HashMap;

/**
 * <p>
 * A cache that persists to memory.
 * </p>
 * <p>
 * This implementation uses a simple {@link HashMap}.
 * </p>
 */
public final class ImageMemoryCache {

	private static ImageMemoryCache instance;
	private HashMap<String, Image> images = new HashMap<String, Image>();

	/**
	 * The instance is created lazily on first call. Entries are never removed, and a put with an
	 * existing ID replaces the earlier image.
	 */
	public static ImageMemoryCache getInstance() {
		if (instance == null) {
			instance = new ImageMemoryCache();
		}
		return instance;
	}

	private ImageMemoryCache() {
		
	}

	public final void put(String imageID, Image img) {
		this.images.put(imageID, img);
	}

	public final Image get(String imageID) {
		return this.images.get(imageID);
	}

	public final boolean contains(String imageID) {
		return this.images.containsKey(imageID);
	}
}
