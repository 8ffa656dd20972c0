/*
 * java.io filter that accepts only regular files whose extension, as FileExtensions returns it,
 * equals sbk; directories are rejected.
 */
package com.solvato.sampledecks.util;

import com.evsatix.java.file.FileExtensions;

import java.io.File;
import java.io.FileFilter;

public final class SbkFileFilter implements FileFilter {
    @Override
    public final boolean accept(File pathname) {
        final String ext;
        if (pathname.isFile() && (ext=FileExtensions.getExtension(pathname))!=null && ext.equals("sbk") ){
            return true;
        }
        return false;
    }    
}
