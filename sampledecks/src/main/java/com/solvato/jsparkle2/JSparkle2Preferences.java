/*
 * A singleton that owns the Preferences node where update settings are kept. setPrefs must be
 * called before either accessor, because the static prefs node is null until then. Each setPrefs
 * call replaces that node and registers one more shutdown hook, which syncs and flushes whatever
 * node is current at exit.
 */
package com.solvato.jsparkle2;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class JSparkle2Preferences {
	/**
	 * Created eagerly, so getInstance's null check never fires in the shown code.
	 */
	private static JSparkle2Preferences instance = new JSparkle2Preferences();
	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	public static JSparkle2Preferences getInstance() {
		if (instance==null) {
			instance = new JSparkle2Preferences();
		}
		return instance;
	}
	
	public void setPrefs(Preferences prefs, UpdateConfig options) {
		this.options = options;
		if (prefs==null) {
			// last chance: user specific preferences
			JSparkle2Preferences.prefs = Preferences.userRoot().node("com.solvato.jsparkle").node(options.appName);
		} else {
			JSparkle2Preferences.prefs = prefs.node("jsparkle");
		}

		// add shutdown hook for sync()
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				closePrefs();
			}
		});
	}
	
	/**
	 * Sync and flush are tried separately, so a sync failure is logged and the flush still runs.
	 */
	private void closePrefs() {
		try {
			prefs.sync();
		} catch (BackingStoreException e1) {
			logger.log(Level.WARNING, "", e1);
		}
		try {
			prefs.flush();
		} catch (BackingStoreException e1) {
			logger.log(Level.WARNING, "", e1);
		}
	}
	
	private JSparkle2Preferences() {
		super();
	}
	//~ Instance fields ////////////////////////////////////////////////////////////////////////////////////////////
	
	private UpdateConfig options;
	
	private static Preferences prefs;
	
	//~ Methods ////////////////////////////////////////////////////////////////////////////////////////////////////
	
	public void setUpdateAutomatically(boolean b) {
		prefs.putBoolean("update_automatically", b);
	}
	
	public boolean isUpdateAutomatically() {
		System.out.println("prefs = "+prefs);
		// Returns false when the key has never been stored.
		return prefs.getBoolean("update_automatically", false);
	}
}
