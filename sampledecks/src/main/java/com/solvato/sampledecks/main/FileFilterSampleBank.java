/*
 * File chooser filter that accepts files with the sbk extension. When includeDirectories is true,
 * it also accepts folders other than one named System Volume Information. The description is built
 * once in the constructor, and getExtension reports the same extension through UMFileFilter.
 */
package com.solvato.sampledecks.main;

import com.solvato.util.HC_Persistence;
import com.solvato.util.io.UMFileFilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * FileFilter to filter all sample bank files
 * 
 *
 */
public class FileFilterSampleBank extends FileFilter implements UMFileFilter {

    public final static  String fileType   =   "sbk";
    private String      description;
    private boolean    includeDirectories;

    public FileFilterSampleBank(boolean includeDirectories) {
        this.includeDirectories = includeDirectories;
        description = createDescription();
    }

    @Override
    public    String        getExtension() {
        return fileType;
    }

    private    String    createDescription()
    {
        return "*." + fileType + " (UltraSampler Sample Bank)";
    }

    @Override
    public    String        getDescription() {
        return description;
    }


    @Override
    public boolean accept(File f) {
        // Directories are decided before the extension check, so a folder is never accepted just
        // because its name ends in sbk.
        if (    f.isDirectory())
        {   // Das File ist ein Verzeichnis. Also prüfen ob es angezeigt wird...
            return    includeDirectories && ! f.getName().equals("System Volume Information");
        }
        String extension = HC_Persistence.getExtension(f);
        // A null extension is rejected before equals is called. The match is exact and
        // case-sensitive, so the file passes only if HC_Persistence returns the extension exactly
        // as sbk.
        if(extension != null && extension.equals(fileType) ) {
            return true;
        } else {
            return false;
        }
    }


}
