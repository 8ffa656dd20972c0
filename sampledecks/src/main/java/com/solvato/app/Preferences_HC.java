/*
 * Reads numeric preferences and falls back to the default whenever the stored value lies outside
 * the inclusive minimum-to-maximum range; with range 1 to 10 and default 5, a stored 12 yields 5.
 */
package com.solvato.app;

import java.util.prefs.Preferences;

public class Preferences_HC {

	public static int getInt(final Preferences preferences, final String key, final int defaultValue, final int minimumValue, final int maximumValue) {
		int result = preferences.getInt(key, defaultValue);
		if (result < minimumValue || result > maximumValue) {
			result = defaultValue;
		}
		return result;
	}

	public static double getDouble(final Preferences preferences, final String key, final double defaultValue, final double minimumValue, final double maximumValue) {
		double result = preferences.getDouble(key, defaultValue);
		if (result < minimumValue || result > maximumValue) {
			result = defaultValue;
		}
		return result;
	}
}
