/*
 * Restarts the application from the executable file recorded in system preferences. If that file
 * is unset or missing, or the restart reports failure, it asks the user to restart by hand and
 * logs the path it tried.
 */
package com.solvato.sampledecks.main;

import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.util.AppRestarter;

import java.io.File;

final class AppRestartRunnable implements Runnable {
	@Override
	public final void run() {
		boolean succ = false;
		File execFile;
		// The assignment inside the condition keeps execFile set for the log message below, even
		// when the file does not exist.
		if ((execFile = SystemPreferences.getInstance().getApplicationExecutableFile()) != null && execFile.exists()) {
			succ = AppRestarter.restartApp(execFile, true);
		}
		if (!succ) {
			String message = "SampleDecks could not be restarted automatically. Please restart SampleDecks manually";
			UMJOptionPane.showMessageDialog(MainFrame.getInstance(), message);
			String appPath = "";
			if (execFile != null) {
				appPath = execFile.getAbsolutePath();
			}
			MainFrame.logger.info(String.format("Couldn't restart App from %s", appPath));
		}
	}
}
