/*
 * Formats byte counts and millisecond durations as short display strings, sharing one
 * DecimalFormat, set up in the static block, that prints one decimal place.
 */
package com.solvato.util;

import java.text.DecimalFormat;

public class HC_Lang
{
	private static DecimalFormat fileSizeFormat = null;

	static
	{
		fileSizeFormat = new DecimalFormat("0.0");
		fileSizeFormat.setDecimalSeparatorAlwaysShown(true);
	}

	public static String formatBytesAsMB(long bytesAsLong)
	{
		double size = (double) (bytesAsLong) / 1024d / 1024d;

		String valStr = "";
		valStr = fileSizeFormat.format(size) + " MB";

		return valStr;
	}

	public static String formatBytes(double bytesAsLong)
	{
		String formatBytes = "" + bytesAsLong;
		double value = (bytesAsLong);
		String[] measures = { "bytes", "KB", "MB", "GB", "TB" };

		// Divides by 1024 until the value drops below 1024, so 1536 gives 1.5 KB; 1024 TB or more
		// keeps the raw number text.
		for (int i = 0; i < measures.length; i++)
		{
			if (value < 1024.0)
			{
				formatBytes = fileSizeFormat.format(value) + " " + measures[i];
				break;
			}
			else
			{
				value = value / 1024.0;
			}
		}

		return formatBytes;
	}

	public static String formatDuration(long durationInMilliSeconds)
	{
		// Adding 500 rounds to the nearest second, so 1500 ms gives 00:02; hours appear only from
		// 3600 seconds on.
		int seconds = (int) ((durationInMilliSeconds + 500) / 1000);
		int minutes = seconds / 60;
		int hours = minutes / 60;

		String duration = "";
		if (hours > 0)
		{
			duration = String.format("%02d:%02d:%02d", hours, minutes % 60, seconds % 60);
		}
		else
		{
			duration = String.format("%02d:%02d", minutes % 60, seconds % 60);
		}

		return duration;
	}

}

//EOF
