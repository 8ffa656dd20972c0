/*
 * Accepts only regular files whose extension, as returned by HC_Persistence.getExtension, equals
 * "sbkz" exactly; directories and files with a null extension are rejected.
 */
package com.solvato.sampledecks.util;

import com.solvato.util.HC_Persistence;

import java.io.File;
import java.io.FileFilter;

public class SBKZFileFilter implements FileFilter
{
	public static final String ext = "sbkz";

	public SBKZFileFilter()
	{}

	public boolean accept( File f )
	{
		if(f.isFile()==true)
		{
			String ext = HC_Persistence.getExtension( f );
			if ( ext != null && ext.equals( SBKZFileFilter.ext ) )
				return true;
		}
		return false;
	}
}
