package com.solvato.app;

import com.evsatix.java.io.FileOperations_HC;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.util.logging.LogManager;
import java.util.logging.Logger;

/**
 * Class to provide the standard Java logger at runtime. Logging is used to log 
 * important Events in solvaTo like an error and serves as diagnostics for
 * internal errors to analyze problems of the the developers.
 */
public class AppLogger 
{

  /** Log file for errors */
  public static final String ERROR_LOGFILE_NAME = "errors.txt";
  /** Log file for all logging data */
  public static final String LOGGING_LOGFILE_NAME = "log.txt";
  private static AppLogger instance;
  protected static Logger logger;
  /** The directory path where the log files reside. */
  protected String logfilesDirectory;


  /**
   * Synchronized, so concurrent first calls still create a single instance.
   */
  public static synchronized AppLogger getInstance()
  {
    if (instance==null)
    {
      instance = new AppLogger();
    }
    return instance;
  }

  
  /**
   * Protected so that only subclasses can construct it; others use getInstance().
   */
  protected AppLogger() {};
  
  
  /** 
   * @return The log files where all logging and error information is put to */
  public File[] getLogfiles()
  {
    FileFilter fileFilter = new FileFilter() {
      public boolean accept(File file)
      {
        String fileName = file.getName();
        // startsWith also matches the numbered backups, e.g. "log.txt.bak3", and any other file
        // whose name begins with these names.
        if (file.isFile() && 
            (fileName.startsWith(LOGGING_LOGFILE_NAME) ||
             fileName.startsWith(ERROR_LOGFILE_NAME)
        ))
        {
          return true;
        }
        return false;
      }
    };
    // initLogging() must run first. Otherwise logfilesDirectory is null and new File(null) throws
    // NullPointerException.
    File directory = new File(logfilesDirectory);
    return directory.listFiles(fileFilter);
  }

  
  
  /** Init of the logging. This has to be called explicitly!
   * @param logfilesDir The directory path where the log files reside. */
  public void initLogging(String logfilesDir)
  {
    // This must be set before copyLogfiles(), which builds both log paths from it.
    this.logfilesDirectory = logfilesDir;

    // replace backslashes with slashes
    this.logfilesDirectory = logfilesDirectory.replaceAll("\\\\", "/");
    // copy logfiles as .bak if those exist
    copyLogfiles();
    
    String defaultPropertiesFileName = "loggerconf_default.ini";
    
    // The system property overrides the default name. Either name is loaded from the classpath
    // under /res/system/, not from the file system.
    String loggerPropertiesFileName = System.getProperty("app.logging.config.file");
    if (loggerPropertiesFileName == null)
    {
      loggerPropertiesFileName = defaultPropertiesFileName; 
    }
        
    InputStream propertiesStream= getClass().getResourceAsStream(
      "/res/system/" + loggerPropertiesFileName
    );
    String propertiesText = FileOperations_HC
      .readTextFromInputStream(propertiesStream);
    
    // replace variables in properties string
    propertiesText = propertiesText.replace("{appPrefsDir}", 
        logfilesDirectory);
    
    // create input stream of modified properties
    StringBufferInputStream propertiesInputStream = 
      new StringBufferInputStream(escapeNonAscii(propertiesText));
    
    // set up java util logging
    try {
      // Errors are only printed and not rethrown. The logger below is obtained either way.
      LogManager.getLogManager().readConfiguration(propertiesInputStream);
    } catch (Exception e) {
      e.printStackTrace();
    }
    logger = Logger.getLogger(this.getClass().getName());
  }


  
  /** Copies the existing log files to numbered .bak files.
   * This is called on every init of the logging to keep a record log. */
  public void copyLogfiles()
  {
    // backup debug messages log file
    String appDebugLogfilePath = this.getAppDebugLogfile();
    File appDebugLogfile = new File(appDebugLogfilePath);
    if (appDebugLogfile.exists())
    {
      FileOperations_HC.copyFile(appDebugLogfile, 
          createBakFile(appDebugLogfilePath));
    }
    // backup error messages log file
    String appErrorLogfilePath = this.getAppErrorLogfile();
    File appErrorLogfile = new File(appErrorLogfilePath);
    if (appErrorLogfile.exists())
    {
      FileOperations_HC.copyFile(appErrorLogfile, 
          createBakFile(appErrorLogfilePath));
    }
  }
  
  
  
  /** @return Returns the absolute path, including file name of the log file 
   * holding the debug logging information. */
  public String getAppDebugLogfile()
  {
    // After initLogging() the directory uses "/" while File.separator is appended; Java accepts
    // both on Windows.
    return logfilesDirectory + File.separator + LOGGING_LOGFILE_NAME;
  }
  

  
  /** @return Returns the absolute path, including file name of the log file
   * holding the error logging information. */
  public String getAppErrorLogfile()
  {
    return logfilesDirectory + File.separator + ERROR_LOGFILE_NAME;
  }

  
  
  /** Utility method to create a bak file for a logfile to keep a record of the last application sessions.*/
  private static File createBakFile(String logFileFullPath)
  {
    File bakFile = null;
    int i = 0;
    // Takes the first free name from .bak0 to .bak4. Once all five exist, .bak5 is deleted and
    // returned, so every later backup overwrites .bak5.
    while ((bakFile == null) || (bakFile.exists()))
    {
      bakFile = new File(logFileFullPath + ".bak" + i);
      if (++i > 5)
      {
        bakFile.delete();
        break;
      }
    }
    return bakFile;
  }
  
  
  
  /** Utility method to write non-ASCII characters as unicode escapes, as read by the properties loader. */
  public static String escapeNonAscii(String text)
  {
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c > 0x7F)
      {
        sb.append(String.format("\\u%04X", (int) c));
      }
      else
      {
        sb.append(c);
      }
    }
    return sb.toString();
  }
  
}
