package com.solvato.model.audio;

import java.io.File;
import java.util.AbstractSet;

import javax.swing.filechooser.FileFilter;

import com.evsatix.java.file.FileExtensions;

/**
 * Implements both the Swing and the java.io filter types, so one instance serves a file chooser
 * and File.listFiles alike.
 */
public final class AudioFileFilter extends FileFilter implements java.io.FileFilter
{
    private AbstractSet<String> extensions; //< a set of extension strings
    private String description; //< the displayed description in the file dialog
    private boolean includeDirs = true; //< if directories should be considered as accepted files as well

    public static void log(String txt)
    {
    }

    /**
     * Builds the description of an "all files" filter without using it.
     * @param i18n_allFiles string "All Files"
     */
    public static void formatAllFiles(String i18n_allFiles)
    {
        new StringBuilder().append(i18n_allFiles).append(" (*.*)");
    }

    /**
     * Creates a custom audio file filter instance.
     *
     * @param includeDirectories if directories shall be considered as relevant files as well
     */
    public AudioFileFilter(boolean includeDirectories, boolean includeM3U)
    {
        includeDirs = includeDirectories;
        extensions = NativePlayer.getVideoExtensions();

        description = "All Supported Files";
    }

    /**
     * Returns the file description to be displayed in the dialog.
     *
     * @return the description string
     */
    @Override
    public final String getDescription()
    {
        return description;
    }

    /**
     * Checks if a directory or file belongs to the list of acceptable files.
     *
     * @param f the file to be checked
     * @return true if the file shall be included, false otherwise
     */
    @Override
    public final boolean accept(File f)
    {
        // Directories pass only when they are readable, not hidden, not dot-named and not "System
        // Volume Information". This keeps system folders out of browsing.
        if (f.isDirectory())
        {
            if (includeDirs && f.canRead() && !f.isHidden() && !f.getName().startsWith(".") && !f.getName().equals("System Volume Information"))
                return true;
            else
                return false;
        }
        else
        {
            String extension;
            // A file with no extension is rejected. Otherwise it passes only if the extension set
            // contains that exact string.
            if ((extension = FileExtensions.getExtension(f)) != null)
            {
                if (extensions.contains(extension))
                    return true;
            }
        }
        return false;
    }
}
