/*
 * Adapts the java.util.prefs API to one flat properties file, settings.txt in the given directory,
 * through a commons-configuration PropertiesConfiguration. The constructor loads an existing file
 * or writes an empty one. With autosave on, each put or remove is written to disk right away.
 * syncSpi rereads the file, flushSpi saves it explicitly, and child lookups return this same node.
 */
package com.solvato.app;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.prefs.AbstractPreferences;
import java.util.prefs.BackingStoreException;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.reloading.InvariantReloadingStrategy;

public class ApacheWrapperPreferences extends AbstractPreferences {

    private PropertiesConfiguration config;
    private File settingsFile;

    public ApacheWrapperPreferences( AbstractPreferences parent , String nodeName, File prefsDir ) {
        super(parent, nodeName);

        settingsFile = new File( prefsDir.getAbsolutePath() + File.separator + "settings.txt" );
        config = new PropertiesConfiguration();
        // Keeps values that contain commas as single strings instead of splitting them into lists,
        // so getSpi hands back exactly the text putSpi stored.
        config.setDelimiterParsingDisabled(true);
        // The invariant strategy never reloads on its own; the file is reread only in syncSpi.
        config.setReloadingStrategy(new InvariantReloadingStrategy());
        config.setFile(settingsFile);
        config.setAutoSave(true);

        try {
            if( settingsFile.exists() ) {
                config.load();
            }
            else {
                // On first use an empty file is written, so later saves and loads have a target.
                config.save();
            }
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void putSpi(String key, String value) {
        config.setProperty(key, value);
    }

    @Override
    protected String getSpi(String key) {
        // The stored object is turned into a String with toString, since the Preferences API deals
        // in strings.
        return config.getProperty(key).toString();
    }

    @Override
    protected void removeSpi(String key) {
        config.setProperty(key,null);
    }

    @Override
    protected void removeNodeSpi() throws BackingStoreException {
        System.out.println("removeNodeSpi");
    }

    @Override
    protected String[] keysSpi() throws BackingStoreException {
        ArrayList<String> keyList = new ArrayList<String>();
        Iterator it = config.getKeys();
        while (it.hasNext()) {
          keyList.add((String)it.next());
        }
        return keyList.toArray(new String[keyList.size()]) ;
    }

    @Override
    protected String[] childrenNamesSpi() throws BackingStoreException {
        System.out.println("childrenNamesSpi");
        System.out.println("not yet implemented");
        return new String[0];
    }

    @Override
    protected AbstractPreferences childSpi(String name) {
        // all children share this single node
        return this;
    }

    @Override
    protected void syncSpi() throws BackingStoreException {
        try {
            // Autosave is off while clearing so that emptying the in-memory copy does not write an
            // empty file over the one about to be loaded. The finally block turns it back on even
            // if loading fails.
            config.setAutoSave(false);
            config.clear();
            config.load();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        } finally {
            config.setAutoSave(true);
        }
    }

    @Override
    protected void flushSpi() throws BackingStoreException {
        try {
            System.out.println("flushPSI");
            config.save();
        } catch (ConfigurationException e) {
            e.printStackTrace();
        }
    }
}
