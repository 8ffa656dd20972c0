/*
 * Holds what one update check needs: app name and running version, appcast URL, installed app
 * file, callback and logger. Fields are package-visible and read directly by UpdateCheckWorker,
 * UpdateDialog and WorkerDoneListener. As a side effect, constructing it hands the Preferences
 * backend and this config to the JSparkle2Preferences singleton.
 */
package com.solvato.jsparkle2;

import java.io.File;
import java.util.logging.Logger;
import java.util.prefs.Preferences;

/**
 * 
 * Update checker configuration object.
 *
 */
public class UpdateConfig {
	/** AppCast URL of the app. */
	String appcastUrl;

	/** Name of the app. */
	String appName;
	
	/** Preferences backend.  */
	private Preferences prefs;

	/** Version of the running app.  */
	String currentVersion;
	
	/** The update check callback.  */
	Runnable callback;
	
	/**
	 * Installed app file; UpdateCheckWorker copies it into UpdateInfo.installedFile.
	 */
	File appFile;

	public boolean checkInProgress = false;

	public String lastError = null;

	/** App logger. */
	Logger logger = Logger.getLogger(this.getClass().getName());


	public UpdateConfig(String myAppName, String myCurrentVersion, String myAppcastURL,
			File myAppFile, Preferences myPrefs, Runnable myCallback) {
		appName = myAppName;
		appcastUrl = myAppcastURL;
		prefs = myPrefs;
		currentVersion = myCurrentVersion;
		appFile = myAppFile;
		callback = myCallback;
		JSparkle2Preferences.getInstance().setPrefs(prefs, this);

	}
}
