/*
 * Sets up java.util.logging for the app and rotates old logfiles. initLogging first backs up
 * log.txt and errors.txt, then loads a bundled logging configuration with the logs directory
 * filled in, adds a size-capped handler for ID3 tagging warnings, installs a default
 * uncaught-exception logger and writes a system summary. The single instance owns that handler
 * until closeLogging closes it; the static helpers all take the logfiles directory from
 * SystemPreferences.
 */
package com.solvato.sampledecks.util;

import com.evsatix.java.file.FileUtils2;
import com.solvato.app.AppLogger;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.management.ManagementFactory;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

import model.PlayerNative;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.filefilter.RegexFileFilter;

public class UMLogger {
	
    /**
     * Upper bound on kept backups of each logfile; once reached, the oldest backup is reused.
     */
    public static final int maxLogfiles = 5;
    public static final String ERROR_LOGFILE_NAME = "errors.txt";
    public static final String LOGGING_LOGFILE_NAME = "log.txt";

    private static UMLogger instance;

    /**
     * Get the singleton instance of this object.
     */
    public synchronized static UMLogger getInstance(){
        // Created lazily on first call; synchronized so concurrent first calls still make one
        // instance.
        if (instance==null){
        	instance = new UMLogger();
        }
        return instance;
    }
    
    public static File[] getLogfiles() {
        FileFilter ff = new FileFilter(){
            @Override
            public final boolean accept(File pathname) {
                String filename=pathname.getName();
                // Prefix match, so backups like log.txt.bak0 are listed with the live files;
                // listFiles gives null if the folder does not exist.
                if (pathname.isFile() && 
                        (filename.startsWith(LOGGING_LOGFILE_NAME) || filename.startsWith(ERROR_LOGFILE_NAME)) ){
                    return true;
                }
                return false;
            }			
        };
        return new File(SystemPreferences.getInstance().getLogfilesDirectory()).listFiles(ff);
        
    	
    }
    
    private UMLogger(){
        //intentionally empty, only used to implement the UMLogger singleton pattern.
    }
    
    private FileHandler id3TaggingLoggingHandler;    
	
	static Logger logger;
	
	public void initLogging() {
    	// Backups are taken before readConfiguration below installs the handlers the configuration
    	// names.
    	copyLogfiles();
        
        String logfilesDirectory = SystemPreferences.getInstance().getLogfilesDirectory();
       
        // Forward slashes because the properties loader treats a backslash as an escape: C:\logs\x
        // becomes C:/logs/x.
        String logDirS = logfilesDirectory.replaceAll("\\\\", "/");
        String loggingConfigFileDefault= "loggerconf_default.ini";
        // The system property solvato.logging.config.file selects another file under
        // /res/system/.
        String loggingConfigFile = System.getProperty("solvato.logging.config.file");
        if (loggingConfigFile==null){
        	loggingConfigFile=loggingConfigFileDefault;
        }
        InputStream in = getClass().getResourceAsStream("/res/system/"+loggingConfigFile);
        String configText = FileUtils2.readStream(in);
        // Every {appPrefsDir} placeholder in the template becomes the logs directory.
        String propsStr = configText.replace("{appPrefsDir}", logDirS);
        // Characters outside ISO-8859-1 are written as unicode escapes, which the properties loader reads back.
        propsStr = AppLogger.escapeNonAscii(propsStr);
        // Stays empty if the encoding lookup fails, so readConfiguration then gets no properties.
        byte [] byteArray=new byte[0];
		try {
			byteArray = propsStr.getBytes("ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
        ByteArrayInputStream baos=new ByteArrayInputStream(byteArray); 
 
		try {
			// readConfiguration resets the LogManager before applying these properties, so loggers
			// configured earlier lose their handlers and levels.
			LogManager.getLogManager().readConfiguration(baos);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Assigned after the reset; the uncaught-exception handler below logs through this static
		// field.
		logger = Logger.getLogger(getClass().getName());
		Logger mainLogger = Logger.getLogger("com.evsatix");
		Logger loggerJAudioTagger = Logger.getLogger("org.jaudiotagger");
		// Only warnings and above from the tagging library get through.
		loggerJAudioTagger.setLevel(Level.WARNING);
		
		try {
			File id3TaggingLoggingFile = new File(logDirS, "id3tagginglog.txt");
			File id3TaggingLoggingFileLock = new File(logDirS, "id3tagginglog.txt.lck");
			// A lock file left from an earlier run is removed so FileHandler reuses this name
			// instead of picking a numbered alternative.
			if (id3TaggingLoggingFileLock.exists()) id3TaggingLoggingFileLock.delete();
			// One file of at most 1,000,000 bytes; with a count of 1 it is started over when full.
			this.id3TaggingLoggingHandler = new FileHandler(id3TaggingLoggingFile.getAbsolutePath(), 1000000, 1);
			this.id3TaggingLoggingHandler.setLevel(Level.WARNING);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if (this.id3TaggingLoggingHandler != null) loggerJAudioTagger.addHandler(this.id3TaggingLoggingHandler);
		
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				logger.log(Level.WARNING, "Unhandeled Exception",e);
			}
		});
		SystemInfo2 logObject = new SystemInfo2();
		logger.info("--------System Data----------");
		StringBuffer sb = new StringBuffer();
		sb.append("userOS=").append(logObject.osName).append("\n");
		sb.append("pn=").append(logObject.processorName).append("\n");
		sb.append("cpua=").append(logObject.cpuArch).append("\n");
		sb.append("osa=").append(logObject.osArch).append("\n");
		sb.append("javaVM=").append(logObject.javaVersion).append("\n");
		sb.append("locale=").append(logObject.locale).append("\n");
		
		// Milliseconds since the JVM started.
		logObject.uptime = ManagementFactory.getRuntimeMXBean().getUptime();
	    sb.append("runtime="+String.format("%02d:%02d:%02d", logObject.uptime / 1000 / 60 / 60, logObject.uptime / 1000 / 60, logObject.uptime / 1000 % 60)).append("\n");
		sb.append("startuptime=").append(logObject.startupTime).append("\n");
		sb.append("uml=").append(logObject.umLicense).append("\n");
		sb.append("umv=").append(logObject.solvatoVersion).append("\n");
		sb.append("TotalMem=").append(logObject.totalMemory).append("\n");
		sb.append("MaxMem=").append(logObject.maxMemory).append("\n");
		sb.append("FreeMem=").append(logObject.freeMemory).append("");
		logger.info(sb.toString());
		logger.info("-----------------------------");
		// Points the native player's dump output at the same logs directory.
		PlayerNative.setDumpFolder(logDirS);
		
    }
	
	/**
	 * Each existing log is copied to the backup chosen by createBakFile, then the copy's timestamp
	 * is set to the original's, so picking the oldest backup compares the logs' ages rather than
	 * copy times.
	 */
	public static void copyLogfiles() {
        String logFileName = getUMDebugLogfile();
        File logFile = new File(logFileName);
        if (logFile.exists()){
            long lastModfied=logFile.lastModified();
            File logBakFile = createBakFile(logFileName);
            System.out.println("logBakFile = "+logBakFile);
            try {
                FileUtils.copyFile(logFile, logBakFile);
            } catch (IOException e) {
            	e.printStackTrace();
            }
            logBakFile.setLastModified(lastModfied);
        }
        String errorLogFileName = getUMErrorLogfile();
        File errorLogFile = new File(errorLogFileName);
        if (errorLogFile.exists()){
            long lastModfied=errorLogFile.lastModified();
            File errorBakFile = createBakFile(errorLogFileName);
            FileUtils2.copyFile(errorLogFile, errorBakFile);
            errorBakFile.setLastModified(lastModfied);
        }
	}
	
    /**
     * Path of the debug logfile (log.txt) in the logfiles directory.
     */
    public static String getUMDebugLogfile() {
        return SystemPreferences.getInstance().getLogfilesDirectory()+File.separator+LOGGING_LOGFILE_NAME;
    }
    /**
     * Path of the error logfile (errors.txt) in the logfiles directory.
     */
    public static String getUMErrorLogfile() {
        return SystemPreferences.getInstance().getLogfilesDirectory()+File.separator+ERROR_LOGFILE_NAME;
    }

	/**
	 * Returns the next "[filename].bakX" file to use, or the oldest existing
	 * backup once maxLogfiles backups exist.
	 */
	private static File createBakFile(String filename){
	    final File dir = new File(SystemPreferences.getInstance().getLogfilesDirectory());
	    final File file = new File (filename);
	    // Regex on the base name: for log.txt it is log.txt.bak.*, where the trailing .* matches
	    // the index, so log.txt.bak0 is found.
	    String pattern=FilenameUtils.getBaseName(filename)+".txt.bak.*";
	    FileFilter fileFilter = new RegexFileFilter(pattern);
	    File [] files = dir.listFiles(fileFilter);
	    // With five or more backups, the one with the smallest lastModified is returned for reuse;
	    // on ties the first listed wins.
	    if (files.length>=maxLogfiles){
	        File oldestFile=files[0];
	        for (File f: files){
	            if (f.lastModified()<oldestFile.lastModified()){
	                oldestFile=f;
	            }
	        }
	        return oldestFile;
	    }
	    File returnFile=null;
	    int i = 0;
	    // Otherwise tries filename.bak0, .bak1 and so on for the first free name; with bak0 and
	    // bak1 present it returns .bak2.
	    while ((returnFile==null || returnFile.exists()) ){	        
	        returnFile= new File(filename+".bak"+i);
	        i++;
	        // Once the index passes maxLogfiles, the last candidate (.bak5) is deleted and
	        // returned, bounding the loop.
	        if (i>maxLogfiles){
	            returnFile.delete();
	            break;
	        }
	    }
	    return returnFile;
	}
	
	public void closeLogging() {
		// Does nothing if initLogging never created the handler.
		if (this.id3TaggingLoggingHandler != null) this.id3TaggingLoggingHandler.close();
	}
	

}
