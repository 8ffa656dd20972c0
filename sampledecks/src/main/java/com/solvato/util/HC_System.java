package com.solvato.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.MemoryMXBean;
import java.util.Properties;

/**
 * Helper class for system operations.
 * 
 */
public class HC_System {

    /**
     * Returns the memory usage in Bytes
     * 
     * @return
     */
    public static long getMemoryUsage() {
        // Used heap is total minus free, not the maximum heap. Runtime is a singleton, so a race
        // here only repeats the same assignment.
        if (runtime == null) {
            runtime = Runtime.getRuntime();
        }
        return runtime.totalMemory() - runtime.freeMemory();
    }
    private static MemoryMXBean memoryMXBean;
    private static Runtime runtime;

    /**
     * Loads all system properties from the given INI file. The INI file should be an ordinary
     * {@link Properties}-File.
     * 
     * @param propIniFile
     */
    public static void loadProperties(File propIniFile) {
        // A missing file is silently ignored. Loaded keys overwrite existing system properties,
        // and on a parse error nothing is added.
        if (propIniFile == null || !propIniFile.exists()) {
            return;
        }

        InputStream configIS = null;
        try {
            configIS = new FileInputStream(propIniFile);
            Properties props = new Properties();
            try {
                props.load(configIS);
                System.getProperties().putAll(props);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } finally {
            if (configIS != null) {
                try {
                    configIS.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Load a library with the given library name. To get more information, see
     * {@link System#loadLibrary(String)}
     * 
     * @param libname
     */
    public static void loadLibrary(String libname) {
        System.loadLibrary(libname);
    }

    /**
     * Checks whether two temp file names differing only in case can exist side by side.
     * 
     * @return
     * @throws Exception
     */
    public static boolean isFileSystemCaseSensitive() throws Exception {
        // Creates "tonedeck<millis>" and then "Tonedeck<millis>" in java.io.tmpdir. On a
        // case-insensitive file system the second already exists, so createNewFile returns false.
        // Throws if the first cannot be created, returns false on an IOException, and deletes both
        // afterwards.
        File f1 = null, f2 = null;
        boolean b = false;
        try {
            File tmpDir = new File( System.getProperty("java.io.tmpdir") );
            long id = System.currentTimeMillis();
            f1 = new File( tmpDir, "tonedeck" + id );
            f2 = new File( tmpDir, "Tonedeck" + id );

            if ( f1.createNewFile() ) {
                b = f2.createNewFile();
            } else {
                throw new Exception( "Couldn't check if filesystem is case sensitive. Error: Couldn't create temp file" );
            }
        } catch ( IOException ex ) {
            ex.printStackTrace();
        } finally {
            if (f1 != null) {
                f1.delete();
            }
            if (f2 != null) {
                f2.delete();
            }
        }
        return b;
    }
}
