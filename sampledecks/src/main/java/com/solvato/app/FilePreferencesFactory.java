/*
 * Builds preferences factories whose root node is a FilePreferences backed by
 * data/settings.properties under the application data directory. create must set the static file
 * before userRoot is first called, because userRoot builds the root lazily from that file and
 * keeps it. systemRoot returns that same user root.
 */
package com.solvato.app;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

public class FilePreferencesFactory implements PreferencesFactory {

	private FilePreferences userRoot;

	private static boolean blankPreferences = false;

	private static File preferencesFile;

	private static Logger logger = Logger.getLogger(FilePreferencesFactory.class.getName());

	public static FilePreferencesFactory create(AppMetaData appMetaData) {
		FilePreferencesFactory fac = new FilePreferencesFactory();
		setPreferencesFile(getPreferencesFile(appMetaData));

		return fac;
	}

	public static String getPreferencesFileName(AppMetaData appMetaData) {
		return AppPreferences.GetApplicationDataDirectory(appMetaData).getAbsolutePath() + File.separator + "data/settings.properties";
	}

	public static File getPreferencesFile(AppMetaData appMetaData) {
		String prefsFile = getPreferencesFileName(appMetaData);

		File file;
		// True only when the file did not exist before this call, so callers can tell the settings
		// started empty.
		blankPreferences = !(file = new File(prefsFile)).exists();

		if (!file.exists()) {
			try {
				// Parent directories are created first so that createNewFile can succeed; a
				// failure is logged and the path is still returned.
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException e) {
				logger.log(Level.WARNING, "", e);
			}
		}

		return new File(prefsFile).getAbsoluteFile();
	}

	public static boolean isBlankPreferences() {
		return blankPreferences;
	}

	public static void setPreferencesFile(File _preferencesFile) {
		preferencesFile = _preferencesFile;
	}

	@Override
	public Preferences systemRoot() {
		return userRoot();
	}

	@Override
	public Preferences userRoot() {
		if (userRoot == null) {
			userRoot = new FilePreferences(null, "", preferencesFile);
		}
		return userRoot;
	}

}
