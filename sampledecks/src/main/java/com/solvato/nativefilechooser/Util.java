/*
 * Takes the text after the last dot and lowercases it, so "Take.WAV" gives "wav". A name with no
 * dot, or whose dot is first or last, gives null, as ".hidden" does; a null File gives "".
 */
package com.solvato.nativefilechooser;

import java.io.File;

public class Util {

	
	public static String getExtension(final File f) {
        if(f==null)
        	return "";
        final String s = f.getName();
        return getExtension(s);
    }
	public static String getExtension(String s) {
		String ext = null;
		final int i = s.lastIndexOf('.');

		if (i > 0 && i < s.length() - 1) {
			ext = s.substring(i + 1).toLowerCase();
		}
		return ext;
	}

}
