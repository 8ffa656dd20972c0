/*
 * Compares dotted version strings numerically, returning 1, -1 or 0 when the first is newer, older
 * or equal.
 */
package com.solvato.app;

import java.util.logging.Level;
import java.util.logging.Logger;

public class VersionComparator {

	private static Logger logger = Logger.getLogger(VersionComparator.class.getName());
	
	public static int compareVersions(String version1, String version2) {

		String [] version1Split = version1.split("\\.");
		String [] version2Split = version2.split("\\.");
		
		// Parts are compared up to the longer length, with missing parts counting as 0, so "1.0"
		// equals "1" while "1.10" beats "1.9".
		int length = version1Split.length;
		if(version2Split.length > length)
			length = version2Split.length;
		
		for(int i=0; i<length; i++) {
		
			int version1Number = 0;
			int version2Number = 0;

			if(version1Split.length > i) {
				try {
					version1Number = Integer.valueOf(version1Split[i]);
				} catch(NumberFormatException e) {
					// A non-numeric part is logged and treated as 0.
					logger.log(Level.WARNING,"",e);
				}
			}
			
			if(version2Split.length > i) {
				try {
					version2Number = Integer.valueOf(version2Split[i]);
				} catch(NumberFormatException e) {
					logger.log(Level.WARNING,"",e);
				}
			}
			
			if(version1Number > version2Number)
				return 1;
			else if(version1Number < version2Number)
				return -1;
		}
		
		return 0;
	}

}
