/*
 * Locates the installed application on disk and starts a new copy of it, letting the app restart
 * itself. findAppFile resolves the macOS .app bundle or a Windows launcher executable from where
 * the running classes were loaded; restartApp takes such a file and launches it.
 */
package com.solvato.sampledecks.util;

import com.solvato.sampledecks.main.Start;
import com.solvato.util.HC_OS;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class AppRestarter {
	
    private static final Logger logger = Logger.getLogger(AppRestarter.class.getName());

    private AppRestarter() {
    	// This is a utility class and should not be instantiated.
    }
    
    /**
     * Returns null when no launcher is found or, on macOS, when an IDE launch is detected; any
     * exception is logged and also yields null.
     */
    public static File findAppFile() {
    	try {
			File appFile = new File(Start.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getAbsoluteFile();
			if (HC_OS.isMacOSX()) {
				if (appFile.getAbsolutePath().toLowerCase().contains("/main") || appFile.getAbsolutePath().toLowerCase().contains("/classes")) {
					logger.warning("Detected IDE launch - Restart not working");
					JOptionPane.showMessageDialog(null, "Restart is not possible when running from the IDE!", "Warning", JOptionPane.WARNING_MESSAGE);
					return null;
				}
				// Climbs parents until a name ends in .app, so Foo.app/Contents/Java/app.jar stops
				// at Foo.app; reaching the root leaves null.
				while (appFile != null) {
					if (appFile.getName().endsWith(".app")) {
						break;
					} 
					appFile = appFile.getParentFile();
				}
				if (appFile != null) {
					File finalAppFile = appFile; // effectively final kopieren
					logger.fine(() -> String.format("MacOS AppPath: %s", finalAppFile.getAbsolutePath()));
				} else {
					logger.warning("MacOS AppPath: Not found");
				}
				return appFile;
			} else {
				// Windows
				File appDir = appFile.getParentFile();
				// Taken on every non-macOS system: each folder from the code location's parent
				// upward is searched for a file named sample*.exe, ignoring case.
				while (appDir != null) {
					final File[] exeFile = appDir.listFiles(
						(dir, name) -> (name.toLowerCase().startsWith("sample") && name.toLowerCase().endsWith(".exe"))
					);
					// listFiles returns null for unreadable folders; with several matches the
					// first one listed is used.
					appFile = (exeFile != null && exeFile.length > 0) ? exeFile[0] : null;
					if (appFile != null) {
						logger.fine("Windows EXE Path: " + appFile.getAbsolutePath());
						return appFile;
					}
					appDir = appDir.getParentFile();
				}
				logger.fine("Windows AppPath (fallback): Not found");
				return null;
			}
		} catch (Exception e) {
			logger.severe("Error determining application start path: " + e.getMessage());
		}
    	return null;
	}
	
    /**
     * Launches a new instance of the given application file.
     */
    public static boolean restartApp(File applicationFile, boolean allowMultiInstanceOnMac) {
    	if (applicationFile == null || !applicationFile.exists()) {
    		logger.warning(() -> String.format("Application file does not exist: %s", applicationFile));
    		return false;
    	}
    	try {
	    	if (!HC_OS.isMacOSX()) {
				ProcessBuilder pb = new ProcessBuilder(applicationFile.getAbsolutePath());
				// Runs the file directly with its own folder as the working directory; start does
				// not wait for the new process.
				pb.directory(applicationFile.getParentFile());
				pb.start();
	    		return true;
	    	} else {
				// macOS .app
				List<String> command = new ArrayList<>();
				command.add("open");
				// open -n asks macOS to start a new instance even if the app is already running.
				command.add("-n");
			    command.add(applicationFile.getAbsolutePath());
			    ProcessBuilder builder = new ProcessBuilder(command);
			    builder.directory(applicationFile.getParentFile());
			    builder.start();
			    return true;
	    	}
		} catch (IOException e) {
            logger.log(Level.SEVERE, "Error opening application", e);
	    	return false;
		}
    }
}
