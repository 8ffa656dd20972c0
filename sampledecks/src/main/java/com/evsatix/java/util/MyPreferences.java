/*
 * Base for preference holders backed by java.util.prefs. The node is chosen by the package of the
 * concrete subclass, and the instance registers itself as a change listener, so subclasses react
 * in preferenceChange. Construction compares the stored key count with the subclass's expected
 * count and only logs a mismatch. Export and import use the standard preference XML and print any
 * error instead of throwing.
 */
package com.evsatix.java.util;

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

public abstract class MyPreferences implements PreferenceChangeListener {
	
	private Preferences prefs;
	
	private Logger logger = Logger.getLogger(getClass().getName());
	
	protected MyPreferences() {
		// getClass() returns the runtime subclass, so each subclass's package gets its own node.
		prefs = Preferences.userNodeForPackage(getClass());
		// add listener
		prefs.addPreferenceChangeListener(this);
		
		int size = 0;
		try {
			size = prefs.keys().length;
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
		// getKeyCount runs inside the superclass constructor, before subclass fields are
		// initialised, so it must not depend on them; no defaults are created here.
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
	
	public void exportPreferences(final File fileOut) {
		try {
			try (FileOutputStream out = new FileOutputStream(fileOut)) {
				// exportNode writes only this node's own keys, not its children.
				prefs.exportNode( out );
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}
	
	public void importPreferences(final File fileIn) {
		try {
			try (FileInputStream in = new FileInputStream(fileIn)) {
				// The static import writes to whatever nodes the XML names, not necessarily this
				// one.
				Preferences.importPreferences( in );
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (InvalidPreferencesFormatException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
