/*
 * Abstract base for application settings built on java.util.prefs. The constructor asks the
 * subclass for a Preferences node through getAppPreferences and registers itself as change
 * listener on it, so the subclass's preferenceChange sees changes to that node. From AppMetaData
 * and the versionedDirectories switch it also derives the per-user folder layout (data, logfiles,
 * licence key folder), creating folders on demand, and it lists the locales found as i18n XML
 * files. importPreferences and exportPreferences move settings to and from XML files, and export
 * can leave chosen keys out of the file while keeping them in the live node.
 */
package com.solvato.app;

import com.evsatix.platform.AppEnvironment;
import com.solvato.jnative.JNative;
import com.solvato.util.HC_OS;
import com.solvato.util.UMLocale;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Basisklasse fuer die Anwendungseinstellungen auf Grundlage von java.util.prefs.
 */
public abstract class AppPreferences implements PreferenceChangeListener
{
    /**
     * Node returned by getAppPreferences; it may be null, and the methods that call into it check
     * for null first.
     */
    protected Preferences appPrefs;
    protected Logger logger;
    /**
     * Static, so it applies to all instances and to the static GetApplicationDataDirectory: when
     * true the folder name is the application name followed by the build number, when false it is
     * the plain application name.
     */
    public static boolean versionedDirectories = true;
    private AppMetaData appMetaData;

    public AppPreferences( AppMetaData appMetaData )
    {
        this.appMetaData = appMetaData;
        // The logger is assigned before createUserPrefs, so overridden methods reached from there
        // can already log.
        logger = Logger.getLogger( this.getClass().getName() );
        // Runs inside this constructor, before any subclass constructor body, so a subclass's
        // getAppPreferences cannot rely on fields that the subclass sets in its own constructor.
        createUserPrefs();
    }

    protected void createUserPrefs()
    {
        appPrefs = getAppPreferences();
        // Registering this object routes changes on the node to the abstract preferenceChange.
        if( appPrefs != null ) appPrefs.addPreferenceChangeListener( this );
    }

    /**
     * Interface-Methode zur Bereitstellung des
     * korrekten Preferences-Objekts.
     */
    public abstract Preferences getAppPreferences();

    /**
     * Liefert die Anzahl der Keys, die für Konfigurationszwecke
     * benötigt werden.
     */
    protected abstract int getKeyCount();

    public Preferences getUserPrefs()
    {
        return appPrefs;
    }

    public void addPreferencesChangeListener( PreferenceChangeListener preferenceChangeListener )
    {
        // Extra listeners go straight onto the node; preferencesChanged does not reach them
        // because it calls this object's handler directly.
        if( appPrefs != null ) appPrefs.addPreferenceChangeListener( preferenceChangeListener );
    }

    protected abstract void createDefaultPreferences();

    /**
     * this method returns the data directory
     * inside the application user directory.
     *
     * @return data directory location
     */
    public File getAppDataDirectory()
    {
        // Builds <application data directory>/data; unlike the logfiles helpers, this does not
        // create the subfolder.
        return new File( getAppUserDirectory().concat( File.separator ).concat( "data" ) );
    }

    /**
     * returns the location of the application log files
     * the log filse can be found in
     * <application data directory>\logfiles
     */
    public String getAppLogfilesDirectory()
    {
        // The logfiles subfolder is created with any missing parents on the first request.
        String userDir = getApplicationDataDirectory().getAbsolutePath();
        String dir = userDir + File.separator + "logfiles";
        File directory = new File( dir );
        if( !directory.exists() )
        {
            directory.mkdirs();
        }
        return dir;
    }

    public String getAppNameAndVersion()
    {
        return getAppName() + " " + getAppVersion();
    }

    public String getAppVersion()
    {
        return appMetaData.getAppVersion();
    }

    public String getAppName()
    {
        return appMetaData.getAppName();
    }

    /**
     * Returns the build number from the metadata, the same number that is appended to versioned
     * folder names.
     */
    public int getAppMajorVersion()
    {
        return appMetaData.getBuildNumber();
    }

    public File getApplicationDataDirectory()
    {
        return GetApplicationDataDirectory( appMetaData );
    }

    /**
     * return application files location.
     */
    public static File GetApplicationDataDirectory( AppMetaData appMetaData )
    {
        File userDir = JNative.getAppDataDirectory();

        // On Android the base directory is returned as it is: no application subfolder and no
        // mkdirs.
        if( HC_OS.isAndroid() )
        { //set to read from public storage
            return userDir;
        }
        else
        {
            File umLocation;

            if( versionedDirectories )
            {
                // Example: name "Deck" with build number 3 gives <base>/Deck3, so each build keeps
                // its own settings folder.
                String umName = appMetaData.getAppName() + appMetaData.getBuildNumber();
                umLocation = new File( userDir.getAbsolutePath().concat( File.separator ).concat( umName ) );
            }
            else
            {
                umLocation = new File( userDir.getAbsolutePath().concat( File.separator ).concat( appMetaData.getAppName() ) );
            }

            // Missing folders are created with their parents; existing ones are left untouched.
            if( !umLocation.exists() )
            {
                umLocation.mkdirs();
            }
            return umLocation;
        }
    }

    /**
     * liefere das veraltete Verzeichnis, in welches die Daten in frueheren Versionen geschrieben wurden.
     *
     * @return alter Datenlokation
     */
    public File getOldApplicationDataDirectory()
    {
        // Uses AppEnvironment's user data root rather than the JNative one and only builds the
        // path; nothing is created, so callers must check that it exists before reading.
        File userDir = AppEnvironment.getUserDataDir();
        File dir;
        if( versionedDirectories )
        {
            String ver = getAppName() + getAppMajorVersion();
            dir = new File( userDir.getAbsolutePath().concat( File.separator ).concat( ver ) );
        }
        else
        {
            dir = new File( userDir.getAbsolutePath().concat( File.separator ).concat( getAppName() ) );
        }
        return dir;
    }

    /**
     * liefere das Nutzerverzeichnis, in welchem die Einstellungen, Logfiles und
     * sonstige nutzerspezifische Daten liegen.
     */
    public String getAppUserDirectory()
    {
        return getApplicationDataDirectory().getAbsolutePath();
    }

    public String getAppWebsite()
    {
        return appMetaData.getVendor();
    }


    /**
     * dieser Methode liefert alle unterstuetzten Locales zurueck.<br>
     * Hierzu wird vom Installationsverzeichnis aus im Unterverzeichnis res/locales
     * nach i18nDateien gesucht.
     *
     * @return die unterstuetzten Locales ( Locales, deren Sprachen ausgewaehlt werden können)
     */
    public Vector<UMLocale> getAvailableLocales()
    {
        Vector<UMLocale> locales = new Vector<UMLocale>( 10 );
        // Relative path, resolved against the process working directory rather than the user data
        // directory.
        File i18nDir = new File( "res/locales" );
        // Accepts any name ending in xml, even without a dot; the regular expression below makes
        // the stricter match.
        FilenameFilter ffXML = new FilenameFilter()
        {

            @Override
            public boolean accept( File dir, String name )
            {
                return name.endsWith( "xml" );
            }
        };

        if( i18nDir.exists() )
        {
            File[] i18nsF = i18nDir.listFiles( ffXML );

            // Group 3 holds the locale suffix: i18n_de.xml gives "de", and i18n.xml gives an empty
            // string, which maps to English. The underscore is optional, so i18nde.xml also gives
            // "de".
            Pattern pat = Pattern.compile( "(i18n)(_?)(.*)(.xml)" );
            for( File i18nFile : i18nsF )
            {
                Matcher mat = pat.matcher( i18nFile.getName() );
                if( mat.matches() )
                {
                    String s = mat.group( 3 );
                    UMLocale loc;
                    if( s.length() <= 0 )
                    {
                        loc = new UMLocale( Locale.ENGLISH );
                    }
                    else
                    {
                        // The whole suffix becomes the language code, so a suffix such as de_CH is
                        // not split into language and country.
                        loc = new UMLocale( new Locale( s ) );
                    }

                    try
                    {
                        // The subclass decides for each file whether its locale is offered. If
                        // toURL throws MalformedURLException, that file is skipped with a warning
                        // and the loop goes on.
                        if( isLocaleSupported( i18nFile.toURL() ) )
                        {
                            locales.add( loc );
                        }
                    }
                    catch( MalformedURLException e )
                    {
                        logger.log( Level.WARNING, "Error while reading i18n-file", e );
                    }
                }
            }

        }
        return locales;
    }

    protected abstract boolean isLocaleSupported( URL url );

    public String getLicenceKeyDirectory()
    {
        String umDir = getApplicationDataDirectory().getAbsolutePath();
        File umDirF = new File( umDir );
        if( !umDirF.exists() )
        {
            // Outside Android GetApplicationDataDirectory has already created the folder, so this
            // mkdirs mainly matters on Android, where that method creates nothing.
            umDirF.mkdirs();
        }
        return umDir;
    }

    public void importPreferences( File file )
    {
        FileInputStream in = null;
        try
        {
            in = new FileInputStream( file );
            // The static importPreferences writes into whatever nodes the XML names, not
            // necessarily appPrefs. Every failure is logged as a warning and not reported to the
            // caller.
            Preferences.importPreferences( in );
        }
        catch( FileNotFoundException e )
        {
            logger.log( Level.WARNING, "", e );
        }
        catch( InvalidPreferencesFormatException e )
        {
            logger.log( Level.WARNING, "", e );
        }
        catch( IOException e )
        {
            logger.log( Level.WARNING, "", e );
        }
        finally
        {
            // The stream is closed on every path, and a failure to close is only logged.
            if( in != null )
            {
                try
                {
                    in.close();
                }
                catch( IOException e )
                {
                    logger.log( Level.WARNING, "", e );
                }
            }
        }
    }

    public boolean exportPreferences( File destFile )
    {
        // With no ignored keys, the whole node is exported as it stands.
        return exportPreferences( destFile, null );
    }

    /**
     * Falls ignoredPreferencesKeys größer null ist, werden alle Werte zunaechst
     * gespeichert und dann geloescht. Nach dem Export werden die Werte wiederhergestellt
     */
    public boolean exportPreferences( File destFile, IgnoredPreferencesKey... ignoredPreferencesKeys )
    {
        // With no node there is nothing to export, and the call counts as success.
        if( appPrefs == null ) return true;
        boolean succ = false;
        FileOutputStream fout = null;

        // The ignored keys are saved and then removed so they stay out of the exported file.
        // Missing keys are skipped, so they stay absent after the export.
        HashMap<IgnoredPreferencesKey, Object> ingoredKeyValues = new HashMap<IgnoredPreferencesKey, Object>();
        if( ignoredPreferencesKeys != null )
        {
            for( IgnoredPreferencesKey key : ignoredPreferencesKeys )
            {
                // get with a null default detects absence for any type, because Preferences keeps
                // every value as a string.
                if( appPrefs.get( key.key, null ) == null ) continue;
                // The typed getter that matches key.type keeps the value in its natural form so
                // the matching typed setter can put it back. The defaults here apply only if the
                // stored text cannot be parsed as that type.
                if( key.array && key.type.equals( Byte.class ) )
                {
                    ingoredKeyValues.put( key, appPrefs.getByteArray( key.key, null ) );
                }
                else if( key.type.equals( Integer.class ) )
                {
                    ingoredKeyValues.put( key, appPrefs.getInt( key.key, -1 ) );
                }
                else if( key.type.equals( Double.class ) )
                {
                    ingoredKeyValues.put( key, appPrefs.getDouble( key.key, -1 ) );
                }
                else if( key.type.equals( Boolean.class ) )
                {
                    ingoredKeyValues.put( key, appPrefs.getBoolean( key.key, false ) );
                }
                else if( key.type.equals( Float.class ) )
                {
                    ingoredKeyValues.put( key, appPrefs.getFloat( key.key, -1 ) );
                }
                else if( key.type.equals( Long.class ) )
                {
                    ingoredKeyValues.put( key, appPrefs.getLong( key.key, -1 ) );
                }
                else if( key.type.equals( String.class ) )
                {
                    ingoredKeyValues.put( key, appPrefs.get( key.key, null ) );
                }
                // Removing the key from the live node is what keeps it out of exportNode below.
                appPrefs.remove( key.key );
            }
        }

        try
        {
            fout = new FileOutputStream( destFile );
            // flush pushes pending changes, including the removals, to the backing store;
            // exportNode then writes only this node's keys, not its children, as XML.
            appPrefs.flush();
            appPrefs.exportNode( fout );
            succ = true;
        }
        catch( Exception exc )
        {
            // Any failure, such as a destination folder that does not exist, leaves succ false,
            // and the ignored keys are still restored below.
            logger.log( Level.WARNING, "Export failed", exc );
        }
        finally
        {
            if( fout != null )
            {
                try
                {
                    fout.close();
                }
                catch( IOException exc )
                {

                }
            }
        }

        if( ignoredPreferencesKeys != null )
        {
            for( IgnoredPreferencesKey key : ingoredKeyValues.keySet() )
            {
                Object savedValue = ingoredKeyValues.get( key );
                // savedValue is null only when getByteArray could not decode the stored text; such
                // a key is not put back.
                if( savedValue != null )
                {
                    if( key.array && key.type.equals( Byte.class ) )
                    {
                        // Each branch reads the current value with a sentinel default and writes
                        // only when it differs, which avoids a redundant put and its change event
                        // if the value is already present.
                        byte[] current = appPrefs.getByteArray( key.key, null );
                        if( !Arrays.equals( (byte[]) savedValue, current ) )
                        {
                            appPrefs.putByteArray( key.key, (byte[]) savedValue );
                        }
                    }
                    else if( key.type.equals( Integer.class ) )
                    {
                        int current = appPrefs.getInt( key.key, Integer.MIN_VALUE );
                        if( current != ( (Integer) savedValue ).intValue() )
                        {
                            appPrefs.putInt( key.key, (Integer) savedValue );
                        }
                    }
                    else if( key.type.equals( Double.class ) )
                    {
                        // NaN equals nothing, so an absent double always compares unequal and is
                        // written back.
                        double current = appPrefs.getDouble( key.key, Double.NaN );
                        if( current != ( (Double) savedValue ).doubleValue() )
                        {
                            appPrefs.putDouble( key.key, (Double) savedValue );
                        }
                    }
                    else if( key.type.equals( Boolean.class ) )
                    {
                        // Using the negated saved value as default makes an absent key compare
                        // unequal, so it is always restored.
                        boolean current = appPrefs.getBoolean( key.key, !( (Boolean) savedValue ) );
                        if( current != ( (Boolean) savedValue ).booleanValue() )
                        {
                            appPrefs.putBoolean( key.key, (Boolean) savedValue );
                        }
                    }
                    else if( key.type.equals( Float.class ) )
                    {
                        float current = appPrefs.getFloat( key.key, Float.NaN );
                        if( current != ( (Float) savedValue ).floatValue() )
                        {
                            appPrefs.putFloat( key.key, (Float) savedValue );
                        }
                    }
                    else if( key.type.equals( Long.class ) )
                    {
                        long current = appPrefs.getLong( key.key, Long.MIN_VALUE );
                        if( current != ( (Long) savedValue ).longValue() )
                        {
                            appPrefs.putLong( key.key, (Long) savedValue );
                        }
                    }
                    else if( key.type.equals( String.class ) )
                    {
                        String current = appPrefs.get( key.key, null );
                        // savedValue is non-null here, so calling equals on it treats an absent
                        // current value (null) as a mismatch.
                        if( !savedValue.equals( current ) )
                        {
                            appPrefs.put( key.key, (String) savedValue );
                        }
                    }
                }
            }
        }
        return succ;
    }

    public void preferencesChanged()
    {
        if( appPrefs == null ) return;
        // Builds a synthetic event with key preferences_changed and value true and hands it
        // straight to this object's preferenceChange; listeners added to the node do not receive
        // it.
        preferenceChange( new PreferenceChangeEvent( appPrefs, "preferences_changed", "true" ) );
    }

    @Override
    public abstract void preferenceChange( PreferenceChangeEvent evt );
    
    /**
     * returns the location of the application log files
     * the log filse can be found in
     * <application data directory>\logfiles
     */
    public String getLogfilesDirectory()
    {
        // Builds the same <application data directory>/logfiles path as getAppLogfilesDirectory
        // and creates it when missing.
        String userDir = getApplicationDataDirectory().getAbsolutePath();
        String dir = userDir + File.separator + "logfiles";
        File directory = new File( dir );
        if( !directory.exists() )
        {
            directory.mkdirs();
        }
        return dir;
    }

    protected boolean isPreferencesExists( Preferences prefs )
    {
        if( prefs == null ) return false;
        boolean exists;
        try
        {
            // True only when the node holds at least one key; if reading the keys throws, the
            // result is false and nothing is removed.
            exists = prefs != null && prefs.keys().length > 0;
        }
        catch( BackingStoreException e )
        {
            logger.log( Level.WARNING, "", e );
            return false;
        }
        if( !exists && prefs != null )
        {
            try
            {
                // An existing but empty node is removed from the tree as a side effect of this
                // check.
                prefs.removeNode();
            }
            catch( BackingStoreException e )
            {
                logger.log( Level.WARNING, "", e );
            }
        }
        return exists;
    }
}
