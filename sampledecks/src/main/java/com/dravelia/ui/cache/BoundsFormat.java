/*
 * Turns a Rectangle into "x y width height" text and parses that text back; formatBounds output
 * with non-negative values reads back through parseBounds.
 */
package com.dravelia.ui.cache;

import java.awt.Rectangle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoundsFormat {

	private static Logger logger = Logger.getLogger(BoundsFormat.class.getName());
	
	private static final String REGEX_NUMBER_REFINED = "(\\d+),(\\d+),(\\d+),(\\d+)";
	static {
		Pattern.compile(REGEX_NUMBER_REFINED);
	}

	/**
	 * The whole string must be four digit runs separated by whitespace, e.g. "10 20 30 40"; signs,
	 * commas or edge spaces give null, and a run too large for int is logged and also gives null.
	 */
	private static Rectangle parseRectangle(String staticString) {
		Rectangle staticArea = null;

		Pattern p = Pattern.compile("(\\d+)\\s+(\\d+)\\s+(\\d+)\\s+(\\d+)");
		Matcher m = p.matcher(staticString);

		if (m.matches()) {
			staticArea = new Rectangle();

			try {
				staticArea.x = Integer.valueOf(m.group(1));
				staticArea.y = Integer.valueOf(m.group(2));
				staticArea.width = Integer.valueOf(m.group(3));
				staticArea.height = Integer.valueOf(m.group(4));
			} catch (NumberFormatException ex) {
				logger.log(Level.WARNING, "", ex);
				staticArea = null;
			}
		}

		return staticArea;
	}

	public static Rectangle parseBounds(String bounds) {
		return parseRectangle(bounds);
	}

	public static String formatBounds(Rectangle bounds) {
		
		if (bounds == null) {
			return null;
		}
		
		return String.format("%d %d %d %d", bounds.x, bounds.y, bounds.width, bounds.height);
	}
}
