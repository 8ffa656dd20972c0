/*
 * Holds rasterized images in one shared in-memory map keyed by a hash string; the shown methods
 * only add and read entries.
 */
package com.dravelia.ui;

import java.awt.Image;
import java.util.HashMap;

/**
 * Storage for a cache holding the rasterized Images based on SVG Files
 */
public class SVGImageCache {

	public static SVGImageCache instance;
	
	private HashMap<String, Image> cache = new HashMap<String, Image>();
	
	public static SVGImageCache getInstance() {
		if(instance == null){
			instance = new SVGImageCache();
		}
		return instance;
	}
	private SVGImageCache(){}
	
	/**
	 * A repeated key replaces the earlier image.
	 */
	public void addToImageCache(String imageHash, Image img) {
		cache.put(imageHash, img);
	}

	public Image getFromImageCache(String imageHash) {
		return cache.get(imageHash);
	}
	
	/**
	 * Unlike a null check on getFromImageCache, this also reports keys stored with a null image.
	 */
	public boolean isInImageCache(String imageHash){
		return cache.containsKey(imageHash);
	}
}
