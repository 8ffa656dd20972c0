/*
 * Lazily creates one shared instance that reports a fixed 1024 x 768 size and supplies the image
 * cache directory.
 */
package com.dravelia.ui;

import java.awt.Dimension;
import java.io.File;

public class SVGController {
	public static final int SKIN_REFERENCE_WIDTH = 1024;
	
	public static SVGController instance;

	public static synchronized SVGController getInstance() {
		if (instance == null)
			instance = new SVGController();
		return instance;
	}

	public int getHeight() {
		
		return 768;
	}
	
	public Dimension getDimension(){
		return new Dimension(1024,768);
	}

	/**
	 * Returns data/cache resolved against the working directory, creating it and any parent
	 * directories if absent.
	 */
	public File getImageCacheDir() {
		File dir = new File("data/cache");
		if(!dir.exists())
			dir.mkdirs();
		return dir;
	}
}
