/*
 * Wraps the user Preferences node of the concrete subclass's package and provides export and
 * import of it as XML. The constructor registers the instance as its own change listener, so the
 * subclass's preferenceChange receives the node's change events. It then compares the stored key
 * count with getKeyCount but only logs a mismatch. preferencesChanged lets callers announce a
 * wholesale change, for example after an import, through a synthetic event.
 */
package com.solvato.util;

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
 * Diese Klasse kapselt die Umgebung um Preferences. Kernfunktion ist das
 * bereitstellen eines Objektes vom Typ <code>Preferences</code> sowie das Exportieren
 * und Importieren der Werte.
 *
 */
public abstract class UMPreferences implements PreferenceChangeListener {
  /**
   * Stellt alle Preferenz-Objekte bereit
   */
  protected Preferences userPrefs;
  /**
   * Named after the runtime subclass, so each subclass logs under its own name.
   */
  protected Logger logger = Logger.getLogger(this.getClass().getName());
  /**
   * Key of the synthetic event sent by preferencesChanged; its value is always "true".
   */
  public static final String PREFERENCES_CHANGED = "preferences_changed";

  public UMPreferences() {
    // getClass() is the runtime subclass, so two subclasses in the same package share one node.
    userPrefs = Preferences.userNodeForPackage(getClass());
    // The Preferences API delivers change events asynchronously, not on the thread that wrote the
    // value.
    userPrefs.addPreferenceChangeListener(this);
    int keys = 0;
    try {
      // Counts only this node's own keys, not those of child nodes; if the backing store fails,
      // the count stays 0.
      keys = userPrefs.keys().length;
    }
    catch (BackingStoreException e) {
      logger.log(Level.WARNING, "", e);
    }
    // A mismatch is only logged; no defaults are written here.
    if (keys != getKeyCount()) {
      logger.info("Different key size...");
    }
  }

  protected abstract int getKeyCount();

  protected abstract void createDefaultPreferences();

  /**
   * Gibt das userPreferences zurück
   *
   * @return Preferences
   */
  public Preferences getUserPrefs() {
    return userPrefs;
  }

  @Override
  public abstract void preferenceChange(PreferenceChangeEvent evt);

  /**
   * Fügt einen Listener hinzu, der bei Änderungen der Preferenzen informiert wird
   *
   * @param preferenceChangeListener <code>PreferenceChangeListener</code>
   */
  public void addPreferencesChangeListener(PreferenceChangeListener preferenceChangeListener) {
    userPrefs.addPreferenceChangeListener(preferenceChangeListener);
  }

  /**
   * Exportiert alle Preferences in ein XML-Dokument
   */
  public void exportPreferences(File file) {
    try {
      try (FileOutputStream out = new FileOutputStream(file)) {
        // exportNode writes this node alone, without its child nodes.
        userPrefs.exportNode(out);
      }
    }
    catch (IOException e) {
      logger.log(Level.WARNING, "", e);
    }
    catch (BackingStoreException e) {
      logger.log(Level.WARNING, "", e);
    }
  }

  /**
   * Importiert die Preferences einer XML-Datei
   */
  public void importPreferences(File file) {
    try {
      try (FileInputStream in = new FileInputStream(file)) {
        // The static import writes into whatever nodes the XML names and does not call
        // preferencesChanged; callers must call it themselves.
        Preferences.importPreferences(in);
      }
    }
    catch (FileNotFoundException e) {
      logger.log(Level.WARNING, "", e);
    }
    catch (InvalidPreferencesFormatException e) {
      logger.log(Level.WARNING, "", e);
    }
    catch (IOException e) {
      logger.log(Level.WARNING, "", e);
    }
  }

  /**
   * Ein Meta-<code>PreferenceChangeEvent</code> das an alle Listener versendet wird,
   * wenn die Preferences komplett geändert wurden (z.B. durch importPreferences()).
   */
  public void preferencesChanged() {
    // Calls this object's preferenceChange directly on the caller's thread; listeners added with
    // addPreferencesChangeListener don't receive this event.
    preferenceChange(new PreferenceChangeEvent(userPrefs, PREFERENCES_CHANGED, "true"));
  }
}
