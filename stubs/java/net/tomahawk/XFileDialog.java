/*
 * Stand-in (stubs/): the Windows native file dialog library (XFileDialog), used by
 * JNativeFileChooserWindowsXFileDialog. No registry serves it; this small replacement has only
 * the members that caller uses and shows java.awt.FileDialog instead of the native one.
 * getFile/getFiles/getSaveFile show the dialog; getDirectory gives the folder last chosen in it;
 * the filter index is one-based, and only the first filter is applied (AWT knows one filter).
 */
package net.tomahawk;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XFileDialog {

	private final FileDialog dialog;
	private final List<ExtensionsFilter> filters = new ArrayList<ExtensionsFilter>();
	private String directory;
	private String filename;

	public XFileDialog(Frame owner) {
		dialog = new FileDialog(owner);
	}

	public XFileDialog(String title) {
		dialog = new FileDialog((Frame) null, title);
	}

	public static void setTraceLevel(int level) {
	}

	public void setDirectory(String dir) {
		directory = dir;
	}

	public String getDirectory() {
		return directory;
	}

	public void setTitle(String title) {
		dialog.setTitle(title);
	}

	public void setFilename(String name) {
		filename = name;
	}

	/** 0 opens, 1 saves. */
	public void setMode2(int mode) {
		dialog.setMode(mode == 1 ? FileDialog.SAVE : FileDialog.LOAD);
	}

	public void resetFilters() {
		filters.clear();
	}

	public void addFilters(ExtensionsFilter filter) {
		filters.add(filter);
	}

	/**
	 * Fixed at 1 once any filter exists, since AWT offers no filter choice; the library reports
	 * the filter the user picked.
	 */
	public int getSelectedFilterIndex() {
		return filters.isEmpty() ? 0 : 1;
	}

	public String getFile() {
		File[] files = show(FileDialog.LOAD, false);
		return files == null ? null : files[0].getName();
	}

	public String[] getFiles() {
		File[] files = show(FileDialog.LOAD, true);
		if (files == null) {
			return null;
		}
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			names[i] = files[i].getName();
		}
		return names;
	}

	public String getSaveFile() {
		File[] files = show(FileDialog.SAVE, false);
		return files == null ? null : files[0].getName();
	}

	private File[] show(int mode, boolean multiple) {
		dialog.setMode(mode);
		dialog.setMultipleMode(multiple);
		dialog.setDirectory(directory);
		dialog.setFile(filename);
		if (!filters.isEmpty()) {
			final ExtensionsFilter first = filters.get(0);
			// AWT's FileDialog ignores filename filters on Windows, so there all files show,
			// unlike the library's filtered native dialog.
			dialog.setFilenameFilter((dir, name) -> first.accept(name));
		}
		dialog.setVisible(true);
		File[] files = dialog.getFiles();
		if (files == null || files.length == 0) {
			return null;
		}
		directory = files[0].getParent();
		return files;
	}
}
