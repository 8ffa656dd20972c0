/*
 * Runs wmic, skips blank lines and the column header, and returns the first remaining trimmed
 * line; an IOException, or output with nothing else, gives null.
 */
package com.britera.crypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the BIOS serial number on Windows with wmic. Used by HardwareId when OSHI gives no
 * computer system.
 */
public final class WindowsSerialReader {

	private WindowsSerialReader() {
	}

	/**
	 * Returns the first value line after the "SerialNumber" header, or null when wmic fails or
	 * prints none.
	 */
	public static String readSerialNumber() {
		try {
			Process process = new ProcessBuilder("wmic", "bios", "get", "serialnumber").redirectErrorStream(true).start();
			// Closing the child's stdin gives it end of input at once, so it cannot sit waiting
			// for input while this method blocks reading its output.
			process.getOutputStream().close();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					// The header test ignores case and, after the trim, surrounding spaces;
					// because stderr is merged, any other non-empty line, error text included,
					// counts as the value if it comes first.
					if (!line.isEmpty() && !line.equalsIgnoreCase("SerialNumber")) {
						return line;
					}
				}
			}
		} catch (IOException exception) {
			return null;
		}
		return null;
	}
}
