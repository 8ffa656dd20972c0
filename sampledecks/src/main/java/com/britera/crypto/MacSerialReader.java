/*
 * Runs ioreg and scans its merged output line by line, returning the text between the first pair
 * of double quotes after the '=' that follows the quoted key; an IOException, or output with no
 * matching line, gives null.
 */
package com.britera.crypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the platform serial number on macOS from the I/O Kit registry with ioreg. Used by
 * HardwareId when OSHI gives no computer system.
 */
public final class MacSerialReader {

	private static final String KEY = "\"IOPlatformSerialNumber\"";

	private MacSerialReader() {
	}

	/**
	 * Returns the quoted value of the IOPlatformSerialNumber line, or null when ioreg fails or
	 * prints no such line.
	 */
	public static String readSerialNumber() {
		try {
			// Merging stderr into stdout leaves only one stream to drain, and any error text is
			// scanned and skipped like any other line that lacks the key.
			Process process = new ProcessBuilder("ioreg", "-rd1", "-c", "IOPlatformExpertDevice").redirectErrorStream(true).start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					int key = line.indexOf(KEY);
					// The '=' is searched only after the key, so in a line such as
					// "IOPlatformSerialNumber" = "ABC123" the sign found is the one after the key;
					// lines without the key or the sign are skipped.
					int equals = key < 0 ? -1 : line.indexOf('=', key + KEY.length());
					if (equals < 0) {
						continue;
					}
					int start = line.indexOf('"', equals);
					int end = start < 0 ? -1 : line.indexOf('"', start + 1);
					// end > start holds only when both quotes exist, because end is -1 whenever
					// start is -1; for the example above the substring is ABC123, while an
					// unclosed quote sends the loop on to later lines.
					if (end > start) {
						return line.substring(start + 1, end);
					}
				}
			}
		} catch (IOException exception) {
			return null;
		}
		return null;
	}
}
