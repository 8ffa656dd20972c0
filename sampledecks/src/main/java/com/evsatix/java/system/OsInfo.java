/*
 * Static helpers that read JVM system properties to describe the OS and map the data model and CPU
 * architecture to small integer codes.
 */
package com.evsatix.java.system;

public final class OsInfo {

	private final static Runtime RUNTIME = Runtime.getRuntime();
	
	public static String getOsName() {
		return System.getProperty("os.name");
	}
	
	public static String getOsArch() {
		return System.getProperty("os.arch");
	}
	
	/**
	 * Returns 1 only for a 64-bit data model; "32", unknown values and a missing property all give
	 * 0.
	 */
	public static int getDataModelBits() {
		String bits = System.getProperty("sun.arch.data.model", "32");
		if (bits.equals("32")) {
			return 0;
		} else if (bits.equals("64")) {
			return 1;
		}
		return 0; // Default to 32 bit
	}
	
	/**
	 * Only "ppc" gives 0; every other architecture, listed or not, gives 1.
	 */
	public static int getArchType() {
		// Default is assume intel
		String type = System.getProperty("os.arch");
		if (type.equals("ppc")) {
			return 0;
		} else if (type.equals("i386")) {
			return 1;
		} else if (type.equals("x86_64")) {
			return 1;
		}
		
		return 1;
	}
	
}
