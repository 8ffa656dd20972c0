package com.solvato.model.pn;

import com.solvato.util.HC_Persistence;

import java.io.File;
import java.util.AbstractSet;

import javax.swing.filechooser.FileFilter;

/**
 * Klasse zum filtern von Files nach der Extension Convenience-Class for
 * file-filter operations like JFileChooser
 *
 */
public class FileFilterAllAccepted extends FileFilter implements java.io.FileFilter
{

	static private String i18n_allSupportedFiles = "All Supported Files";
	static private String i18n_allFiles = "All Files  (*.*)";
	public static void setI18n_AllSupportedFiles(String i18n_allSupportedFiles)
	{
		FileFilterAllAccepted.i18n_allSupportedFiles = i18n_allSupportedFiles;
	}
	public static void setI18n_allFiles(String i18n_allFiles)
	{
		// This setter appends " (*.*)" itself, so callers pass the bare label.
		// setI18n_AllSupportedFiles stores its value as given.
		FileFilterAllAccepted.i18n_allFiles = i18n_allFiles + " (*.*)";
	}

	private AbstractSet<String> fileTypes;

	//	the description of this filter
	private String description;

	private boolean includeDirectories;

	public FileFilterAllAccepted(boolean includeDirectories, boolean supportCDs)
	{
		super();
		this.includeDirectories = includeDirectories;
		// Extensions come from PlayerFmod4. "m3u" is removed unless supportCDs is true.
		fileTypes = PlayerFmod4.getSupportedFileTypes();
		if (!supportCDs)
			removeExtension("m3u");
		description = createDescription();
	}

	//	Returns the human readable description of this filter.
	private String createDescription()
	{
        return "All Supported Files";
    }

	/**
	 * Method getDescription.
	 * @return String Returns the human readable description of this filter.
	 */
	public String getDescription()
	{
		return description;
	}

	//	Adds a filetype "dot" extension that will be filtered against.
	public void addExtension(String extension)
	{
		fileTypes.add(extension);
	}

	public void removeExtension(String extension)
	{
		fileTypes.remove(extension);
	}

	//  Return true if this file should be shown in the directory pane,
	//  false if it shouldn't.
	public boolean accept(File f)
	{
		if (f.isDirectory())
		{
			// A directory is shown only if includeDirectories is set, and it is readable, not
			// hidden, not dot-prefixed and not "System Volume Information".
			return (this.includeDirectories
				&& (f.canRead() && (!f.isHidden() && !f.getName().startsWith(".") && !f.getName().equals("System Volume Information"))));
		}

		// A file needs an extension that exactly matches an entry in fileTypes. A file without an
		// extension is rejected.
		String extension = HC_Persistence.getExtension(f);
		if (extension != null)
		{
			if (fileTypes.contains(extension))
			{
				return true;
			} else
			{
				return false;
			}
		}

		return false;
	}
}
