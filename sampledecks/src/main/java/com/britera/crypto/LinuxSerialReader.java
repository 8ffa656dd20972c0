/*
 * Reads one kernel-exported text file and turns its contents into a serial string, folding every
 * read failure into null so the caller can fall back to another source.
 */
package com.britera.crypto;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the product serial number that the Linux kernel exports from the DMI table. Used by
 * HardwareId when OSHI gives no computer system.
 */
public final class LinuxSerialReader {

	private static final String PRODUCT_SERIAL = "/sys/class/dmi/id/product_serial";

	private LinuxSerialReader() {
	}

	/**
	 * Returns the trimmed serial, or null when the file is missing, unreadable (it is often
	 * readable by root only) or empty.
	 */
	public static String readSerialNumber() {
		try {
			// The file is read whole and trimmed, because the value ends with a newline; a file
			// holding only whitespace becomes empty and so yields null.
			String serial = new String(Files.readAllBytes(Paths.get(PRODUCT_SERIAL)), StandardCharsets.UTF_8).trim();
			return serial.isEmpty() ? null : serial;
		} catch (IOException exception) {
			return null;
		}
	}
}
