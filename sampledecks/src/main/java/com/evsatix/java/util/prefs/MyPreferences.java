/*
 * Wraps a java.util.prefs node for a concrete subclass. The node comes from the subclass's
 * package, and the instance listens to changes on its own node. The constructor only logs when the
 * stored key count differs from getKeyCount. Export and import use the standard preference XML and
 * log failures as warnings instead of throwing, so the return does not tell callers whether they
 * succeeded.
 */
package com.evsatix.java.util.prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;

/**
 * Wrapper class for java preferences storage
 */
public abstract class MyPreferences implements PreferenceChangeListener {
	
	/** Default Preferences object */
	private Preferences prefs;
	
	/** Classic Logging */
	private Logger logger = Logger.getLogger(super.getClass().getName());

	
	protected MyPreferences() {
		// super.getClass() still returns the runtime subclass, so the node follows the subclass's
		// package.
		prefs = Preferences.userNodeForPackage(super.getClass());
		// add listener
		prefs.addPreferenceChangeListener(this);
		
		int size = 0;
		try {
			// A backing-store failure leaves size at 0, so the check below then reports a mismatch
			// whenever the expected count is not zero.
			size = prefs.keys().length;
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
		// getKeyCount is called before subclass fields are initialised, so its answer must not
		// rely on them; a mismatch is only logged.
		if (size != getKeyCount()) {
			logger.info("Different key size...");
		}
	}
	
	protected abstract int getKeyCount();
	
	protected abstract void createDefaultPreferences();
	
	public Preferences getUserPrefs() {
		return prefs;
	}
	
	@Override
	public abstract void preferenceChange(final PreferenceChangeEvent pce);
	
	public void addPreferencesChangeListener(final PreferenceChangeListener pcl) {
		prefs.addPreferenceChangeListener(pcl);
	}
	
	/**
	 * Exports the preferences of this node.
	 * The generated XML files uses the same format as specified in:
	 * Preferences.importPreferences(java.io.InputStream is) 
	 * {java.util.prefs.Preferences#importPreferences(InputStream)}
	 * 
	 * @param fileOut
	 * @see "java.util.prefs.Preferences#exportNode(OutputStream)"
	 */
	public void exportPreferences(final File fileOut) {
		try {
			try (FileOutputStream out = new FileOutputStream(fileOut)) {
				// exportNode writes only this node's own keys, not its children.
				prefs.exportNode( out );
			}
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Imports preferences from the specifies file
	 * 
	 * @param fileIn
	 */
	public void importPreferences(final File fileIn) {
		try {
			try (FileInputStream in = new FileInputStream(fileIn)) {
				// The import target is chosen by the node paths inside the file, not by this
				// object's node.
				Preferences.importPreferences( in );
			}
		} catch (FileNotFoundException e) {
			logger.log(Level.WARNING, "", e);
		} catch (InvalidPreferencesFormatException e) {
			logger.log(Level.WARNING, "", e);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
}
