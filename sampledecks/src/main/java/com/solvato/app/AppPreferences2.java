/*
 * Abstract base for application settings kept in one flat properties file through
 * commons-configuration. createUserPrefs, called from the constructor, makes sure <application
 * data directory>/data/settings.properties exists, loads it into a PropertiesConfiguration with
 * autosave on and registers this object as configuration listener. The folder helpers derive
 * versioned folder names from AppMetaData the same way AppPreferences does, creating folders when
 * missing. importPreferences copies keys from another properties file into the live configuration,
 * and autosave writes each change back. The configuration field is read and replaced through the
 * synchronized getUserPrefs and setUserPrefs.
 */
package com.solvato.app;

import com.evsatix.platform.AppEnvironment;
import com.solvato.jnative.JNative;
import com.solvato.util.HC_OS;
import com.solvato.util.UMLocale;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.configuration.event.ConfigurationEvent;
import org.apache.commons.configuration.event.ConfigurationListener;
import org.apache.commons.configuration.reloading.InvariantReloadingStrategy;

/**
 * Wrapper around a simple properties file read via commons-configuration.
 *
 * this class is a wrapper as a base for application specific implementation
 */
public abstract class AppPreferences2 implements ConfigurationListener
{
    private Logger logger;
    /**
     * Private and never reassigned in this class, so the versioned name (application name plus
     * build number) is always used here.
     */
    private static boolean versionedDirectories = true;
    private AppMetaData appMetaData;
	private File settingsFile;
	private PropertiesConfiguration userConfig;
	
    protected AppPreferences2( AppMetaData appMetaData )
    {
        this.appMetaData = appMetaData;
		// createUserPrefs runs under the instance lock, before the logger is assigned; it reports
		// problems through printStackTrace, not the logger.
		synchronized (this) {
			createUserPrefs();
			logger = Logger.getLogger( this.getClass().getName() );
		}
    }

    protected synchronized void createUserPrefs()
    {
		File configDir = GetApplicationDataDirectory(appMetaData);
		// Example: an application folder <root>/Deck3 gives <root>/Deck3/data/settings.properties.
		// GetApplicationDataDirectory creates only the application folder, not the data subfolder.
		settingsFile = new File(configDir.getAbsolutePath() + File.separator + "data", "settings.properties");
		if(!settingsFile.exists())
		{
			try {
				// On first run an empty file is created so the loads below have a file to read; an
				// IOException is printed and startup goes on.
				settingsFile.createNewFile();
				
				System.out.println("configFile.canRead() = " + settingsFile.canRead());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			userConfig = new PropertiesConfiguration(settingsFile);
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}
		
		// The invariant strategy never reloads on its own, so the in-memory contents change only
		// through explicit loads and setProperty calls.
		getUserPrefs().setReloadingStrategy(new InvariantReloadingStrategy());

		try {
			if( settingsFile.exists() ) {
				// The configuration was already filled when it was constructed, so it is cleared
				// first; loading again into a filled configuration would add the values to the
				// keys already there instead of replacing them.
				getUserPrefs().clear();
				getUserPrefs().load();
			}
			else {
				getUserPrefs().save();
			}
		} catch (ConfigurationException e) {
			e.printStackTrace();
		}
		// Autosave is switched on only after loading; from here on, each setProperty or clear
		// writes settings.properties at once.
		getUserPrefs().setAutoSave(true);

        // configurationChanged in this class does nothing, so a subclass that needs change events
        // must override it or add its own listener.
        getUserPrefs().addConfigurationListener(this);
    }

    /**
     * Interface-Methode zur Bereitstellung des
     * korrekten Preferences-Objekts.
     */
    public abstract PropertiesConfiguration getAppPreferences();

    /**
     * Liefert die Anzahl der Keys, die für Konfigurationszwecke
     * benötigt werden.
     */
    protected abstract int getKeyCount();

    public synchronized PropertiesConfiguration getUserPrefs()
    {
        return userConfig;
    }

    public void addConfigurationListener( ConfigurationListener configurationListener )
    {
        // Listeners attach to the current configuration; after setUserPrefs replaces it, they stay
        // on the old one.
        if( getUserPrefs() != null ) getUserPrefs().addConfigurationListener(configurationListener);
    }

    protected abstract void createDefaultPreferences();

	public void exportPreferences( File file )
	{
        if( getUserPrefs() == null ) return;
	}
	
    /**
     * this method returns the data directory
     * inside the application user directory.
     *
     * @return data directory location
     */
    public File getAppDataDirectory()
    {
        // The same <application data directory>/data folder that holds settings.properties; it is
        // not created here.
        return new File( getAppUserDirectory().concat( File.separator ).concat( "data" ) );
    }

    /**
     * returns the location of the application log files
     * the log filse can be found in
     * <application data directory>\logfiles
     */
    public String getAppLogfilesDirectory()
    {
        String userDir = getApplicationDataDirectory().getAbsolutePath();
        String dir = userDir + File.separator + "logfiles";
        File directory = new File( dir );
        if( !directory.exists() )
        {
            directory.mkdirs();
        }
        return dir;
    }

	public static boolean isApplicationDataDirectoryExists( AppMetaData appMetaData )
	{
		File userDir = JNative.getAppDataDirectory();
		// Only checks for the folder: it always uses the versioned name, ignores the Android case
		// and creates nothing, so it can be called before any folder exists.
		String umName = appMetaData.getAppName() + appMetaData.getBuildNumber();
		File umLocation = new File( userDir.getAbsolutePath().concat( File.separator ).concat( umName ) );
		return umLocation.exists();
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

		// On Android the base is returned unchanged; elsewhere <base>/<name><build>, for example
		// <base>/Deck3, is created with its parents when missing.
		if(HC_OS.isAndroid())
        { //set to read from public storage
            return userDir;
		}
		else {
			File umLocation;

			if( versionedDirectories ) {
				String umName = appMetaData.getAppName() + appMetaData.getBuildNumber();
				umLocation = new File( userDir.getAbsolutePath().concat( File.separator ).concat( umName ) );
			}
			else {
				umLocation = new File( userDir.getAbsolutePath().concat( File.separator ).concat( appMetaData.getAppName() ) );
			}

			if( !umLocation.exists() ) umLocation.mkdirs();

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
        // Path under AppEnvironment's user data root; it is only built, never created.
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
        // Relative path, resolved against the process working directory.
        File i18nDir = new File( "res/locales" );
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

            // Group 3 is the locale suffix: i18n_de.xml gives "de", and i18n.xml gives an empty
            // string, which maps to English.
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
                        loc = new UMLocale( new Locale( s ) );
                    }

                    try
                    {
                        // The subclass decides for each file whether the locale is offered; a
                        // MalformedURLException skips that file with a warning.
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
        // Mainly matters on Android, where GetApplicationDataDirectory creates no folder.
        if( !umDirF.exists() ) umDirF.mkdirs();
        return umDir;
    }

    public void importPreferences( File file )
    {
        try {
	        // Keys in the imported file overwrite matching keys, and keys not in it keep their
	        // values; with autosave on, each setProperty rewrites settings.properties.
	        PropertiesConfiguration imported = new PropertiesConfiguration(file);
	        Iterator keys = imported.getKeys();
	        while( keys.hasNext() ) {
		        String key = (String) keys.next();
		        getUserPrefs().setProperty(key, imported.getProperty(key));
	        }
        } catch (ConfigurationException e) {
	        e.printStackTrace();
        }
    }

    public void preferencesChanged() {
	    System.out.println("not yet implemented");
    }

	@Override
	public void configurationChanged(ConfigurationEvent configurationEvent) {
	}

	/**
     * returns the location of the application log files
     * the log filse can be found in
     * <application data directory>\logfiles
     */
    public String getLogfilesDirectory()
    {
        // Same <application data directory>/logfiles path as getAppLogfilesDirectory, also created
        // when missing.
        String userDir = getApplicationDataDirectory().getAbsolutePath();
        String dir = userDir + File.separator + "logfiles";
        File directory = new File( dir );
        if( !directory.exists() )
        {
            directory.mkdirs();
        }
        return dir;
    }

    /**
     * @param prefs properties config
     *
     * @return true if exists
     */
    protected boolean isPreferencesExists( PropertiesConfiguration prefs )
    {
        if( prefs == null ) return false;
        boolean exists;

            // Unlike AppPreferences.isPreferencesExists, an empty configuration only yields false;
            // nothing is removed.
            exists = prefs != null && !prefs.isEmpty();

        return exists;
    }

	public synchronized void setUserPrefs(PropertiesConfiguration userPrefs) {
		// The replacement does not get this object as listener, and autosave is not switched on
		// here; callers set it up themselves.
		userConfig = userPrefs;
	}
}
