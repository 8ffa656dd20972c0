/*
 * Runs explorer.exe with a /select argument built from the file's absolute path and waits for it
 * to exit, judging the outcome only from its exit value.
 */
package com.evsatix.platform.windows;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileRevealer
{
	private static Logger logger = Logger.getLogger(FileRevealer.class.getName());
	
	// Opens Windows Explorer with the given file selected
	public static boolean revealInExplorer(File file)
	{
		if (file==null)
			return false;
		
		String    cmdStr;
		String    fileArg = file.getAbsolutePath();
		
		// Runtime.exec splits the command at whitespace; a path containing a comma is quoted, and
		// each double space is replaced by space, quote, space, quote.
		if (fileArg.contains(","))
			fileArg = '"' + fileArg + '"';
		
		if (fileArg.contains("  "))
		{
			String replaceStr = " \" \"";
			fileArg = fileArg.replace("  ", replaceStr);
		}
		
		cmdStr = "explorer.exe /select,"+fileArg;
		
		Runtime   runtime = Runtime.getRuntime();
		Process   proc;
		boolean   success = false;
		
		try
		{
			proc = runtime.exec(cmdStr);
			int ret = proc.waitFor();
			// Exit value 1 counts as success here; an IOException or an interruption gives false.
			success = (ret==1);
		}
		catch (IOException ex)
		{
			logger.log(Level.WARNING, "", ex);
		}
		catch (InterruptedException ex)
		{
			logger.log(Level.WARNING, "", ex);
		}
		
		return success;
	}

}
