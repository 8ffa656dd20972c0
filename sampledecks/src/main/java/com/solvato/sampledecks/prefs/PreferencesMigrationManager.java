/*
 * Moves settings and data from earlier SampleDecks installs into the current one.
 * migrateOldPreferences copies keys from a legacy java.util.prefs node into the user preferences
 * held by SystemPreferences, but only before this build's versioned data directory exists.
 * checkForMigrationNeed copies an older data directory into the new one when the new sample bank
 * folder is still nearly empty. It then calls convertSampleBanks, which rewrites each sample bank
 * with Sd2ToSd3Converter into a sibling file and deletes the source once conversion succeeds.
 */
package com.solvato.sampledecks.prefs;

import com.esotericsoftware.wildcard.Paths;
import com.solvato.app.AppMetaData;
import com.solvato.app.AppPreferences;
import com.solvato.sampledecks.converter.Sd2ToSd3Converter;
import com.solvato.sampledecks.util.SbkFileFilter;
import com.solvato.util.file.PathFile;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class PreferencesMigrationManager {
    private Logger logger = Logger.getLogger(getClass().getName());
    private static PreferencesMigrationManager instance;
    /**
     * Set anew by each convertSampleBanks call and read only there.
     */
    private PathFile sampleBankDirectory;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static PreferencesMigrationManager getInstance() {
        if (instance==null) {
            instance = new PreferencesMigrationManager();
        }
        return instance;
    }

    private PreferencesMigrationManager() {

    }

    /**
     * copies all keys of the given node into the user preferences
     */
    private void migrateSettings(Preferences prefs) {
        // Existing keys with the same name are overwritten by put, and null values are skipped. If
        // reading the key list fails, nothing is copied and the error is only printed.
        Preferences p = SystemPreferences.getInstance().getUserPrefs();
        try {
            for (String key : prefs.keys()) {
                String v = prefs.get(key, null);
                if (v != null) p.put(key, v);
            }
        } catch (BackingStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for a non-null node with at least one key. An empty node without child nodes is
     * removed as a side effect, and a read failure returns false without removing anything.
     */
    public boolean isPreferencesExists(Preferences preferences) {
        boolean exists;
        try {
            exists = preferences != null && preferences.keys().length > 0;
        } catch (BackingStoreException e) {
            logger.log(Level.WARNING, "", e);
            return false;
        }
        // Only a node with neither keys nor children is removed. For example, an empty SD2 node
        // "/com/solvato/sampledecks" that still has the SD1 child "prefs" is kept, so the later
        // SD1 check can still find its node.
        if (!exists) {
            if (preferences != null)
                try {
                    if (preferences.childrenNames().length == 0)
                        preferences.removeNode();
                } catch (BackingStoreException e) {
                    logger.log(Level.WARNING, "", e);
                }
        }
        return exists;
    }

    public boolean migrateOldPreferences() {
        // The SD2 node is tried first and the SD1 node only when SD2 has no keys, so at most one
        // legacy source is copied. True means a copy took place.
        if (!isApplicationDataDirectoryExists(SampleDecksAppMeta.getInstance())) {
            AppPreferences.GetApplicationDataDirectory(SampleDecksAppMeta.getInstance());
            if (isPreferencesExists(SDPreferences.getSD2OldPreferences())) {
                migrateSettings(SDPreferences.getSD2OldPreferences());
                return true;
            } else if (isPreferencesExists(SDPreferences.getSD1Preferences())) {
                migrateSettings(SDPreferences.getSD1Preferences());
                return true;
            }
        }
        return false;
    }

    public void convertSampleBanks() {
        sampleBankDirectory = SystemPreferences.getInstance().getDefaultSampleBankDirectory();
        // Every file accepted by SbkFileFilter is converted in turn. A failed conversion only
        // returns false, so the remaining files are still processed.
        for (File file : sampleBankDirectory.listFiles(new SbkFileFilter())) {
            convertXMLFile(file, getSD3FilenameFromSDFile(file));
        }
    }

    public File getSD3FilenameFromSDFile(File file) {
        // For "/banks/Drums.sbk", baseName is "Drums" and the substring from index 5 is ".sbk",
        // giving "/banks/Drums SD3.sbk" in the same directory.
        String baseName = FilenameUtils.getBaseName(file.getAbsolutePath());
        String baseNameSD3 = baseName.concat(" SD3");
        String filePathSD3 = new File(file.getAbsoluteFile().getParentFile(),
                baseNameSD3 + file.getName().substring(baseName.length())).getAbsolutePath();
        return new File(filePathSD3);
    }

    public boolean convertXMLFile(File file, File fileSD3) {
        boolean succ = Sd2ToSd3Converter.getInstance().convert(file, fileSD3);
        // The source is deleted only after a successful conversion, so a failure leaves the
        // original file in place and returns false.
        if (succ) {
            FileUtils.deleteQuietly(file);
        }
        return succ;
    }

    public void copyApplicationData(File sourceDir, File targetDir) {
        try {
            FileUtils.copyDirectory(sourceDir, targetDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isApplicationDataDirectoryExists(AppMetaData appMetaData) {
        File appDataDir = SystemPreferences.getInstance().getAppDataDirectory();
        // For an app name "SampleDecks" and build number "3100", this checks for the folder
        // "SampleDecks3100" directly inside the app data directory.
        return new File(appDataDir.getAbsolutePath().concat(File.separator).
                concat(appMetaData.getAppName() + appMetaData.getBuildNumber())
        ).exists();
    }
    public boolean checkForMigrationNeed() {
        // The static flag decides whether directory lookups are versioned, so it must be false
        // when reading the old directory and true when reading the new one. It is left true
        // afterwards.
        AppPreferences.versionedDirectories = false;
        File oldDir = SystemPreferences.getInstance().getOldApplicationDataDirectory();
        logger.info("oldDir = "+oldDir);
        AppPreferences.versionedDirectories = true;
        File newDir = SystemPreferences.getInstance().getApplicationDataDirectory();
        logger.info("newDir = "+newDir);
        if (newDir.exists()) {
            if (oldDir!=null) {
                if (oldDir.exists()) {
                    boolean migrate = false;
                    Paths paths = new Paths();
                    // Collects every file below newDir/data/samplebanks, recursively, leaving out
                    // entries matching "logfiles" and ".DS_Store".
                    paths.glob(
                            newDir.getAbsolutePath().concat(File.separator).concat("data").concat(File.separator)
                                    .concat("samplebanks")
                            , "**/*", "!logfiles", "!.DS_Store");
                    // Zero or one file counts as an unused folder and triggers migration. Two or
                    // more files leave the new data untouched.
                    migrate = paths.getFiles().length <=1;
                    System.out.println("migrate = "+migrate);
                    if (migrate) {
                        logger.info(String.format("Migrate App Data from %s to %s",  oldDir, newDir ));
                        try {
                            // Copies the old directory over the new one, replacing files with the
                            // same name. Conversion runs only when the copy finished without an
                            // IOException.
                            FileUtils.copyDirectory(oldDir, newDir);
                            convertSampleBanks();
                        } catch (IOException e) {
                            logger.log(Level.WARNING, "", e);
                        }
                    }

                }
            }

        }
        // Returns true in every case, so the result does not say whether data was migrated.
        return true;
    }
}
