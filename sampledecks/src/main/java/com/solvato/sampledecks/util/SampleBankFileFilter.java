/*
 * Accepts only regular files whose extension, as FileExtensions returns it, equals sbk, rejecting
 * directories; usable in Swing file choosers and java.io listings alike.
 */
package com.solvato.sampledecks.util;

import com.evsatix.java.file.FileExtensions;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public final class SampleBankFileFilter extends FileFilter implements java.io.FileFilter {
    @Override
    public final boolean accept(File pathname) {
        final String ext;
        if (pathname.isFile() && (ext=FileExtensions.getExtension(pathname))!=null && ext.equals("sbk") ){
            return true;
        }
        return false;
    }
    @Override
    public final String getDescription() {
        return "SampleDecks SampleBank";
    }
    
}
