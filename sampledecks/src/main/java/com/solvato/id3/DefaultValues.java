/*
 * Shared fallback values: no meter, no text and a rating of zero.
 */
package com.solvato.id3;

public interface DefaultValues {
	public static final MeterEnum	defaultMeter	= null;
	public static final String		defaultText		= null;
	public static final Integer		defaultRating	= 0;
}
