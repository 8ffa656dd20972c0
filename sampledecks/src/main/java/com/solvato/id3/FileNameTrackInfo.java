package com.solvato.id3;

import java.io.File;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * Tries to get a title and artist by the file name
 * </p>
 * 
 *
 */
public final class FileNameTrackInfo implements Id3TagSource {

	/**
	 * Artist is everything before the first whitespace-dash-whitespace and the title runs to the
	 * next dot. "Foo - Bar.mp3" gives "Foo" and "Bar", "Foo - Bar.v2.mp3" gives title "Bar", and
	 * "Foo-Bar.mp3" gives no match.
	 */
	private static Pattern namePattern = Pattern.compile("(.*?)\\s+-\\s+(.*?)\\..*");

	String title 	= "";
	String artist 	= "";
	private File file;
	private String absolutePath;

	private Logger logger = Logger.getLogger(this.getClass().getName());

	public FileNameTrackInfo(String filePath) {
		this(new File(filePath));
	}

	/**
	 * 
	 * Constructor - will set up the values from read file
	 * 
	 * @param file
	 */
	private FileNameTrackInfo(File file) {
		Matcher m;
		String baseName, fileName;

		this.file = file;
		this.absolutePath = file.getAbsolutePath();

		if (file == null)
			return;

		fileName = file.getName();

		// First check the filename for correctness
		if ((m = namePattern.matcher(fileName)).find()) {
			artist 	= m.group(1);
			title 	= m.group(2);
		}

		trimFields();

		// The fallback drops only the last extension. "Foo.mp3" gives "Foo" for whichever of
		// artist or title is still empty.
		baseName = fileName;

		// Set default values if no pattern is found
		if (artist.equals("") || title.equals("")) {
			int lastIx = fileName.lastIndexOf(".");
			if (lastIx != -1)
				baseName = fileName.substring(0, lastIx);
		}

		if (artist.equals(""))
			artist = baseName;
		if (title.equals(""))
			title  = baseName;

		trimFields();
	}

	private void trimFields() {
		if (artist != null)
			artist = artist.trim();
		if (title != null)
			title = title.trim();
	}
}
