/*
 * Factory that lazily creates one ApacheWrapperPreferences per factory instance, rooted at the
 * static appPreferencesDir; systemRoot and userRoot both return that same node.
 */
package com.solvato.app;

import java.io.File;
import java.util.prefs.Preferences;
import java.util.prefs.PreferencesFactory;

public class ApacheWrapperPreferencesFactory implements PreferencesFactory {

    private ApacheWrapperPreferences prefs;

    public static File getAppPreferencesDir() {
        return appPreferencesDir;
    }

    public static void setAppPreferencesDir(File appPreferencesDir) {
        ApacheWrapperPreferencesFactory.appPreferencesDir = appPreferencesDir;
    }

    private static File appPreferencesDir;

    @Override
    public Preferences systemRoot() {
        return userRoot();
    }

    @Override
    public Preferences userRoot() {
        if (prefs == null) {
            // setAppPreferencesDir must be called before the first root lookup, otherwise the
            // process ends with exit status 99.
            if( appPreferencesDir==null )
            {
                System.out.println("appPreferenesDir is null!");
                System.exit(99);
            }

            prefs = new ApacheWrapperPreferences(null, "", appPreferencesDir.getAbsoluteFile());
        }
        return prefs;
    }
}
