/*
 * Wraps java.io.File so path strings are normalized before use. UNC paths beginning with two
 * backslashes pass through untouched, doubled backslashes collapse to one, and off Windows
 * backslashes become the platform separator.
 */
package com.solvato.util.io;

import com.solvato.util.HC_OS;

import java.io.File;
import java.net.URI;

public class UMFile extends File
{
	private static String cleanPath(String absolutePath)
	{
		if (absolutePath == null)
			return absolutePath;
		
		// Hack for unc windows paths
		if (absolutePath.startsWith("\\\\"))
			return absolutePath;
		
		// Collapse double backslashes
		absolutePath = absolutePath.replace("\\\\", "\\");
		
		if (HC_OS.isWindows() == false)
		{
			absolutePath = absolutePath.replace("\\", File.separator);
		}
		
		return absolutePath;
	}
	
	
	public UMFile(String absolutePath)
	{
		super(cleanPath(absolutePath));
	}

	/**
	 * Only the parent path is cleaned; the child string is passed on unchanged.
	 */
	public UMFile(String parentPath, String childPath)
	{
		super(cleanPath(parentPath), childPath);
	}

	/**
	 * File and URI constructors skip cleanPath entirely.
	 */
	public UMFile(File parent, String child)
	{
		super(parent, child);
	}

	public UMFile(URI uri)
	{
		super(uri);
	}
	
	@Override
	public boolean exists()
	{
		if (this.getAbsoluteFile() != null)
			return this.getAbsoluteFile().exists();
		else
			return super.exists();
	}

}
