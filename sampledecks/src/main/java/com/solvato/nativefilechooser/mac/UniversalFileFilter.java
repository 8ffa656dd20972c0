/*
 * A Swing file filter that accepts a file when its lower-cased name ends with any of the given
 * suffixes, for example "photo.JPG" with ".jpg".
 */
package com.solvato.nativefilechooser.mac;

import java.io.File;

import javax.swing.filechooser.FileFilter;

@Deprecated
public class UniversalFileFilter extends FileFilter {

	private String[] extensions = {""};
	private String description = "";

	public UniversalFileFilter(String description, String... extensions) {
		this.extensions = extensions;
		this.description = description;
	}

	@Override
	public boolean accept(File file) {
		for (String s : extensions) {
			if (file.getName().toLowerCase().endsWith(s))
				return true;
		}
		return false;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
