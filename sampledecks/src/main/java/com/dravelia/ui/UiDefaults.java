/*
 * Supplies fixed UI defaults: a lazily created shared instance, a 1024x768 size, and a data/cache
 * directory relative to the working directory, created on demand.
 */
package com.dravelia.ui;

import java.awt.Dimension;
import java.io.File;

public final class UiDefaults {

	private static UiDefaults instance;

	public static synchronized UiDefaults getInstance() {
		
		if (instance == null) {
			instance = new UiDefaults();
		}
		return instance;
	}

	public static Dimension getDefaultSize() {
		return new Dimension(1024, 768);
	}

	public static File getCacheDir() {

		File dir = new File("data/cache");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}
}
