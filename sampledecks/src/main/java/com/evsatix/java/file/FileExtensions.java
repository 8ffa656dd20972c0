/*
 * Extracts the lowercase extension from a file or file name; the File overload passes the name to
 * the String overload.
 */
package com.evsatix.java.file;

import java.io.File;
import java.util.logging.Logger;

public class FileExtensions
{
	
	static
	{
		Logger.getLogger(FileExtensions.class.getName());
	}
	
	public static String getExtension(File file)
	{
		if (file==null)
			return "";
		
		String name = file.getName();
		
		return getExtension(name);
	}
	
	public static String getExtension(String filename) 
	{
		String ext = null;
		int i = filename.lastIndexOf('.');
		
		// A dot at index 0 or at the end gives null, so ".cfg" and "a." have none and "Song.MP3"
		// gives "mp3"; filename must not be null.
		if (i > 0 &&  i < filename.length() - 1) 
		{
			ext = filename.substring(i + 1).toLowerCase();
		}
		
		return ext;
	}

}
