/*
 * Accepts only files with the "sbk" extension, and directories only when the constructor flag
 * allows them. The instance serves both as a Swing file-chooser filter and as a PluginFileFilter.
 */
package com.solvato.sampledecks.main;

import com.solvato.util.HC_Persistence;
import com.solvato.util.file.PluginFileFilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public final class SampleBankFileFilter extends FileFilter implements PluginFileFilter {

    private String description;
    private boolean includeDirectories = false;


    public SampleBankFileFilter(boolean includeDirectories) {
        description = "*.sbk (SampleDecks SampleBank)";
        this.includeDirectories = includeDirectories;
    }


    @Override
    public final String getDescription() {
        return description;
    }


    @Override
    public final boolean accept(File f) {
        if (f.isDirectory()) {
            // Directories pass only if the flag is set, and the Windows "System Volume
            // Information" folder is excluded even then. Files pass only when the extension is
            // exactly the lowercase "sbk", so "BANK.SBK" is rejected.
            if (includeDirectories && !f.getName().equals("System Volume Information"))
                return true;
        } else {
            String extension;
            if ((extension = HC_Persistence.getExtension(f)) != null && extension.equals("sbk"))
                return true;
        }
        return false;
    }
}
