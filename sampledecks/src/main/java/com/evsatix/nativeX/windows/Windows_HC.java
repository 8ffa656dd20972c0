/*
 * Reveals a file in Windows Explorer by running explorer.exe with /select and the absolute path,
 * quoting paths that contain commas, and reports success when the process exits with 1.
 */
package com.evsatix.nativeX.windows;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Windows_HC {
	private static Logger logger = Logger.getLogger(Windows_HC.class.getName());

	public static boolean openFileInExplorer(File file) {
		if (file == null) {
			return false;
		}
		int exitValue = 1;
		boolean ok = false;
		
		// for files containing "," (comma) the command-argument "/select,C://.."
		// must be transmitted within additional "
		String path = file.getAbsolutePath();
		
		if (path.contains(",")) {
			path = "\"" + path + "\"";
		}
		// Each run of two spaces becomes a space, a quote, a space and a quote; for example "a  b"
		// becomes a " "b.
		if (path.contains("  ")) {
			path = path.replace("  ", " \" \"");
		}
		
		String command = "explorer.exe /select," + path;
		
		Runtime rt;
		try {
			rt = Runtime.getRuntime();
			Process process = rt.exec(command);
			try {
				exitValue = process.waitFor();
				// the exitvalue interestingly maps 1 to sucess, 0 to failure
				if (exitValue == 1) {
					ok = true;
				}				
			} catch (InterruptedException e) {
				logger.log(Level.WARNING, "", e);
			}
		} catch (IOException e1) {
			logger.log(Level.WARNING, "", e1);
		}
		
		return ok;
	}
}
