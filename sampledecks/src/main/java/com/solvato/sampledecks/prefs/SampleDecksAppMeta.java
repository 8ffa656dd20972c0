/*
 * Supplies application metadata through the AppMetaData interface from one shared instance. Field
 * initializers run first, then the constructor overwrites the build and commit fields from the
 * classpath resource appmeta.properties. The name, settings version and website are never read
 * from that file.
 */
package com.solvato.sampledecks.prefs;

import com.solvato.app.AppMetaData;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Field defaults apply only if reading appmeta.properties throws IOException. After a successful
 * load, any missing key becomes "", including version.
 */
public final class SampleDecksAppMeta implements AppMetaData {

    public String version = "3.1.0";
    private int settingsVersion = 3;
    public String appName = "SampleDecks";
    private String website = "http://www.app-vendor.example";
    public String buildId = "";
    public String buildType = "";
    private String branch = "";
    private String commitId = "";
    private String commitDate = "";
    private String commitAuthor = "";
    public boolean testVersion = false;

    /**
     * Created eagerly during class initialization, so the resource is read once, before the first
     * getInstance call returns.
     */
    private static SampleDecksAppMeta instance = new SampleDecksAppMeta();

    public static SampleDecksAppMeta getInstance() {
        if (instance==null) {
            instance = new SampleDecksAppMeta();
        }
        return instance;
    }

    private SampleDecksAppMeta() {

        // The stream is closed by try-with-resources. A missing resource gives a null stream,
        // which is turned into IOException so the catch keeps the field defaults.
        try (InputStream inputStream = getClass().getClassLoader()
                .getResourceAsStream("appmeta.properties")) {
            if (inputStream == null) {
                throw new IOException("appmeta.properties not found");
            }
            Properties properties = new Properties();
            properties.load(inputStream);
            // Each key falls back to "" on its own. For example, a file that has Version but no
            // Build-Id sets version from the file and leaves buildId as "".
            version = properties.getProperty("Version") != null? properties.getProperty("Version") : "";
            buildId = properties.getProperty("Build-Id") != null? properties.getProperty("Build-Id") : "";
            buildType = properties.getProperty("Build-Type") != null? properties.getProperty("Build-Type") : "";;
            branch = properties.getProperty("Branch") != null? properties.getProperty("Branch") : "";;
            commitAuthor = properties.getProperty("Commit-Author") != null? properties.getProperty("Commit-Author") : "";;
            commitDate = properties.getProperty("Commit-Date") != null? properties.getProperty("Commit-Date") : "";;
            commitId = properties.getProperty("Commit-Id") != null? properties.getProperty("Commit-Id") : "";;
            if (properties.getProperty("Is-Testversion") != null) {
                // parseBoolean gives true only for "true" in any letter case; any other value is
                // false.
                testVersion = Boolean.parseBoolean(properties.getProperty("Is-Testversion"));
            } else {
                // An absent Is-Testversion key gives false.
                testVersion = false;
            }

        } catch (IOException error) {
            error.printStackTrace();
        }
    }

    @Override
    public final String getAppVersion() {
        return version;
    }

    /**
     * Returns the website value as the vendor.
     */
    @Override
    public final String getVendor() {
        // website is not loaded from the properties, so this always returns its initializer value.
        return website;
    }

    @Override
    public final String getAppName() {
        return appName;
    }

    /**
     * Can be used to migrate settings on updates
     */
    @Override
    public final int getBuildNumber() {
        // Always 3, because settingsVersion is never reassigned. Combined with appName, this gives
        // "SampleDecks3".
        return settingsVersion;
    }
}
