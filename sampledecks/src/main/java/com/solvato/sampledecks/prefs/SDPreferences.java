/*
 * Configures AppPreferences for SampleDecks. The app's own preferences come from a file-based
 * store that FilePreferencesFactory builds for SampleDecksAppMeta. Static accessors open the
 * legacy java.util.prefs nodes that PreferencesMigrationManager reads. The class also chooses the
 * update feed address per platform and leaves change events and default creation empty.
 */
package com.solvato.sampledecks.prefs;

import com.evsatix.platform.AppEnvironment;
import com.solvato.app.AppMetaData;
import com.solvato.app.AppPreferences;
import com.solvato.app.FilePreferencesFactory;
import com.solvato.util.HC_OS;

import java.io.File;
import java.net.URL;
import java.util.logging.Level;
import java.util.prefs.BackingStoreException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.Preferences;

/**
 * Special System Preferences object which is customized for SampleDecks
 */
public class SDPreferences extends AppPreferences {

    public SDPreferences(AppMetaData appMetaData) {
        super(appMetaData);
    }

    @Override
    public void preferenceChange(PreferenceChangeEvent evt) {

    }

    @Override
    public void createDefaultPreferences() {
    }

    /**
     * The system property app.appcast.url, when set, names the feed in place of the per-OS
     * address (e.g. a local file: URL). Otherwise empty on platforms other than Windows and macOS.
     */
    public String getAppCast() {
        String appCast = System.getProperty("app.appcast.url");
        if (appCast != null) {
            return appCast;
        } else if (HC_OS.isWindows()) {
            return "https://app-vendor.example/app/appcast.php?os=win";
        } else if (HC_OS.isMacOSX()) {
            return "https://app-vendor.example/app/appcast.php?os=mac";
        } else return "";
    }

    public File getAppExecutable() {
        return AppEnvironment.getAppLocation();
    }

    @Override
    public Preferences getAppPreferences() {
        return getSD3Preferences();
    }

    /**
     * Preferences.node creates a missing node instead of returning null.
     * "/com/solvato/sampledecks" from getSD2OldPreferences is the parent of this node.
     */
    public static Preferences getSD1Preferences() {
        return Preferences.userRoot().node("/com/solvato/sampledecks/prefs");
    }

    public static Preferences getSD2OldPreferences() {
        return Preferences.userRoot().node("/com/solvato/sampledecks");
    }

    public static Preferences getSD2Preferences() {
        // A new factory is created on every call, each time from SampleDecksAppMeta.
        FilePreferencesFactory factory = FilePreferencesFactory.create(
                SampleDecksAppMeta.getInstance()
        );
        return factory.userRoot();
    }

    public static Preferences getSD3Preferences() {
        FilePreferencesFactory factory = FilePreferencesFactory.create(
                SampleDecksAppMeta.getInstance()
        );
        return factory.userRoot();
    }

    @Override
    public int getKeyCount() {
        return 0;
    }

    @Override
    public boolean isLocaleSupported(URL url) {
        return true;
    }

    public boolean isSD2PreferencesIsEmpty() {
        try {
            // One key or none counts as empty, and a failure to read the keys is also treated as
            // empty.
            if (appPrefs.keys().length <= 1) {
                return true;
            } else {
                return false;
            }
        } catch (BackingStoreException e) {
            return true;
        }
    }

    public boolean isSD1PreferencesExists() {
        boolean exists;
        Preferences pSD1;
        try {
            // Unlike isPreferencesExists, this removes an empty SD1 node without first checking
            // whether it has child nodes.
            exists = (pSD1 = getSD1Preferences()) != null && pSD1.keys().length > 0;
        } catch (BackingStoreException e) {
            logger.log(Level.WARNING, "", e);
            return false;
        }
        if (!exists) {
            if (pSD1 != null)
                try {
                    pSD1.removeNode();
                } catch (BackingStoreException e) {
                    logger.log(Level.WARNING, "", e);
                }
        }
        return exists;
    }
}
