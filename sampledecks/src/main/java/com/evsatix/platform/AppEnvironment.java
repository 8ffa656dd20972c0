/*
 * Performs desktop actions whose method differs by operating system, branching on HC_OS: opening
 * URLs, locating the application, revealing files, finding a per-user data folder and picking an
 * application icon. Windows work goes through FileRevealer and KnownFolder with JNA, and macOS
 * work through the eawt/eio classes and a native folder lookup. Other systems use
 * java.awt.Desktop. The only shared state is cachedDir, filled by the first getUserDataDir call
 * and returned from then on.
 */
package com.evsatix.platform;

import com.apple.eawt.Application;
import com.apple.eio.FileManager;
import com.solvato.sampledecks.main.MainFrame;
import com.evsatix.platform.windows.KnownFolder;
import com.evsatix.platform.windows.FileRevealer;
import com.sun.jna.platform.win32.Shell32Util;
import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.util.HC_OS;

import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Image;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AppEnvironment
{
	private static Logger logger;
	
	/**
	 * Holds the user data directory once resolved; it is never reset, so later calls skip the
	 * lookup even if the folder has since been removed.
	 */
	private static File    cachedDir = null;
	
	private static int hello = 0;
	
	static
	{
		logger = Logger.getLogger(AppEnvironment.class.getName());
	}
	
	/**
	 * Returns false for null or when opening fails; on non-Mac systems any exception from Desktop,
	 * including a missing desktop, is logged at INFO.
	 */
	public static boolean openInBrowser(URL url)
	{
		if (url==null)
			return false;
		
		boolean    success = false;
		

		if (HC_OS.isMacOSX())
		{
			success = openWithOpenCommand(url);
		}
		else
		{
			try
			{
				Desktop desktop = Desktop.getDesktop();
				desktop.browse(url.toURI());
				
				success = true;
			}
			catch (Exception err) 
			{
				logger.log(Level.INFO, "Default browser by JDIC not accessible.", err);
			}
		}
		
		return success;
	}
	
	private static boolean openWithOpenCommand(URL url)
	{
		// Opens the URL with the Mac OS "open" command
		boolean   success = false;
		
		// Runtime.exec splits this string on whitespace, so the URL becomes the single argument to
		// open.
		String    commandStr = "open "+url.toExternalForm();
		Process   process = null;
		Runtime   rt = Runtime.getRuntime();
		
		try
		{
			process = rt.exec(commandStr);
			
			try
			{
				// Blocks until the open command exits; only exit value 0 counts as success.
				process.waitFor();
			}
			catch (InterruptedException err)
			{
				logger.log(Level.WARNING, "", err);
			}
		
			if (process != null && process.exitValue()==0)
				success = true;
		}
		catch (IOException err)
		{
			logger.log(Level.WARNING, "", err);
		}
		
		return success;
	}

	/**
	 * On macOS returns the application bundle; elsewhere returns the path in the system property
	 * app.launcher.file, or null when it is not set.
	 */
	public static File getAppLocation()
	{
		if (HC_OS.isMacOSX())
		{
			return new File(FileManager.getPathToApplicationBundle()).getAbsoluteFile(); 
		}
		
		String   pathStr = System.getProperty("app.launcher.file", null);
		
		if (pathStr == null)
			return null;
		
		return new File(pathStr);
	}
	
	public static boolean revealInFolder(File file)
	{
		if (file==null)
			return false;
		
		boolean success = false;
		
		// Windows returns FileRevealer's result directly. Other non-Mac systems open the
		// containing folder, or a directory itself, in the desktop file browser. macOS selects the
		// file in Finder.
		if (HC_OS.isWindows())
		{
			return FileRevealer.revealInExplorer(file);
		}
		
		if (HC_OS.isMacOSX()==false)
		{
			try
			{
				File   folderToReveal = file;
				
				if (file.isFile())
					folderToReveal = file.getParentFile();
				
				if (folderToReveal != null)
				{
					Desktop.getDesktop().browse(folderToReveal.toURI());
					success = true;
				}
			}
			catch (IOException | UnsupportedOperationException ex)
			{
				logger.log(Level.WARNING, "", ex);
			}
			return success;
		}
		
		if (HC_OS.isMacOSX())
		{
			try
			{
				success = FileManager.revealInFinder(file);
			}
			catch (FileNotFoundException ex)
			{
				logger.log(Level.WARNING, "", ex);
			}
		}
		
		return success;
	}
	
	/**
	 * Resolves the folder once: the macOS user preferences folder, or on Windows the application
	 * data folder (CSIDL 26); user.home is used instead when the lookup fails, returns nothing or
	 * names a missing folder.
	 */
	public static File getUserDataDir()
	{
		if (cachedDir != null)
			return cachedDir;
		
		if (HC_OS.isMacOSX())
		{
			try
			{
				// Native folder lookup: user domain, preferences folder type
				cachedDir = new File(JNativeMacJava7.FindFolder(JNativeMacJava7.kUserDomain, JNativeMacJava7.kPreferencesFolderType, true));
			}
			catch (Exception ex)
			{
				logger.log(Level.WARNING, "", ex);
			}
		}
		else if (HC_OS.isWindows())
		{
			try
			{
				final String path = Shell32Util.getFolderPath(KnownFolder.CSIDL_APPDATA.csidl);
				
				if (path != null)
					cachedDir = new File(path);
			}
			catch (UnsatisfiedLinkError err)
			{
				// UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch
				// when the native library cannot be loaded.
				logger.log(Level.WARNING, "", err);
			}
			catch (Exception ex)
			{
				logger.log(Level.WARNING, "", ex);
			}
		}
		
		if (cachedDir==null || !cachedDir.exists())
		{
			String home = System.getProperty("user.home");
			cachedDir = new File(home);
		}
		
		return cachedDir;
	}
	
	/**
	 * iconSize must not be null, since it is unboxed in the subtraction; macOS ignores it and
	 * returns the dock icon.
	 */
	public static Image getIconOfSize(Integer iconSize)
	{
		if (HC_OS.isMacOSX())
			return Application.getApplication().getDockIconImage();
		
		Frame frm = MainFrame.getInstance();
		
		if (frm==null)
			return null;
		
		Image bestFit = null;
		Integer imgWidth;
		
		Integer bestFitDif = null;
		Integer curDif;
		
		List<Image> iconImages = frm.getIconImages();
		
		// Keeps the image whose width is closest to iconSize, the earlier one on ties: widths 16,
		// 32 and 64 with a request of 40 give differences 24, 8 and 24, so 32 wins; no frame or no
		// icons gives null.
		for (Image actImg : iconImages)
		{
			imgWidth = actImg.getWidth(null);
			curDif   = Math.abs(imgWidth-iconSize);
			
			if (bestFit==null)
			{
				bestFit    = actImg;
				bestFitDif = curDif;
			}
			else if (curDif < bestFitDif)
			{
				bestFit    = actImg;
				bestFitDif = curDif;
			}
		}
		
		return bestFit;
	}

}
