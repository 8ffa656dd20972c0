/*
 * Implements the chooser interface on Windows by setting up one JNIWrapper OpenSaveFileDialog in
 * the constructor, after which setters change it directly. showOpenDialog and showSaveDialog run
 * the native dialog only when OS.isWindows() is true and otherwise return null. Filters are
 * encoded as one string with '|' as the separator, and getSelectedFileType returns that same
 * string.
 */
package com.solvato.nativefilechooser.win;

import com.jniwrapper.win32.ui.dialogs.OpenSaveFileDialog;
import com.solvato.nativefilechooser.FC_Extension;
import com.solvato.nativefilechooser.JNativeFileChooser;
import com.solvato.nativefilechooser.OS;
import com.solvato.nativefilechooser.UMNativeFileChooser;

import java.awt.Window;
import java.io.File;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Will use the JNI wrapper to create an open or save dialog on Windows.
 */
public class JNativeFileChooserWindowsJNIWrapper implements UMNativeFileChooser {

	private OpenSaveFileDialog dialog;
	/**
	 * This empty title is given to the dialog in the constructor; setDialogTitle changes the
	 * dialog's title but not this field.
	 */
	private String title = "";
	private Logger logger = Logger.getLogger(getClass().getName());
	/**
	 * When true, setFileFilter appends an all-files entry after the caller's filters.
	 */
	private boolean showAllFilesExtension = true;
	private boolean multiSelection = true;

	/**
	 * Will create an open dialog with multi selection allowed
	 */
	public JNativeFileChooserWindowsJNIWrapper(File file) {
		this(null, file, false, true);
	}

	public JNativeFileChooserWindowsJNIWrapper(Window window, File file, boolean saveDialog, boolean multiSelection) {

		dialog = new OpenSaveFileDialog() {
			public OpenSaveFileDialogExtOptions getExtOptions2() {
				return getExtOptions();
			};
		};

		dialog.setOwner(window);
		dialog.setTitle(title);
		dialog.getOptions().setMultiselectionAllowed(multiSelection);
		// The overwrite prompt follows saveDialog, while the same dialog object can still run as
		// either an open or a save dialog.
		dialog.getOptions().setShowOverwritePrompt(saveDialog);
		dialog.getOptions().setSizingEnabled(true);

		// file must not be null, because its absolute path is read here.
		dialog.setInitialDir(file.getAbsolutePath());

	}

	@Override
	public void setApproveButtonText(String string) {

	}

	@Override
	public void setApproveButtonToolTipText(String string) {

	}

	@Override
	public Object getDialog() {
		return dialog;
	}

	public void setDialogTitle(String dialogTitle) {
		dialog.setTitle(dialogTitle);
	}

	@Override
	public void setFileSelectionMode(int fileSelectionMode) {

	}

	@Override
	public void setMultiSelectionEnabled(boolean multiSelection) {
		this.multiSelection = multiSelection;
		dialog.getOptions().setMultiselectionAllowed(multiSelection);
	}

	public File getLastDirectory() {
		// Starts from the last chosen file name; a path naming an existing file is reduced to its
		// parent folder, and anything else is returned as is.
		File lastDir = new File(dialog.getFileName());
		if (lastDir.isFile())
			lastDir = lastDir.getParentFile();

		return lastDir;
	}

	public File showSaveDialog() {
		if (OS.isWindows())
			return showSaveDialogForWindows();
		return null;
	}

	/**
	 * Windows - open dialog
	 */
	public File[] showOpenDialog() {
		if (OS.isWindows())
			return showOpenDialogForWindows();
		return null;
	}

	public File[] showOpenDialogForWindows() {

		boolean showDialog = dialog.getOpenFileName();
		// A false result returns null without reading any files.
		if (!showDialog) {
			return null;
		}

		List<?> list = dialog.getFiles();
		File[] files = null;

		if (list != null) {
			files = new File[list.size()];

			int i = 0;
			// Each list entry is cast to File, so the list may hold only File objects; a null list
			// gives a null array.
			for (Object object : list) {
				files[i] = (File) object;
				i++;
			}

		}
		return files;
	}

	/**
	 * Windows - save dialog
	 */
	public File showSaveDialogForWindows() {
		boolean showDialog = dialog.getSaveFileName();
		if (!showDialog) {
			return null;
		}
		return new File(dialog.getFileName());
	}

	public void setFileName(String fileName) {
		dialog.setFileName(fileName);
	}

	@Override
	public void setShowAsSheet(boolean showAsSheet) {

	}

	public boolean isShowAllFilesExtension() {
		return showAllFilesExtension;
	}

	public void setShowAllFilesExtension(boolean showAllFilesExtension) {
		this.showAllFilesExtension = showAllFilesExtension;
	}

	@Deprecated
	public void setExtensions(FC_Extension... extensions) {
		FileNameExtensionFilter[] vv = new FileNameExtensionFilter[extensions.length];
		for (int i = 0; i < extensions.length; i++) {
			vv[i] = new FileNameExtensionFilter(extensions[i].getExtensionName(),
					extensions[i].getExtensions());
		}
		setFileFilter(vv);

	}

	@Override
	public void setFileFilter(FileNameExtensionFilter... fileNameExtensionFilter) {
		// For win os: Description|*.extension;...;Description|*.extension;
		String typesS = "";
		for (FileNameExtensionFilter fc_Extension : fileNameExtensionFilter) {
			{
			String t = fc_Extension.getDescription() + "|";
			for (String ext : fc_Extension.getExtensions()) {
				t += "*." + ext + ";";
			}
			t += "|";
			typesS += t;
			}
		}
		if (isShowAllFilesExtension()) {
			typesS += JNativeFileChooser.i18n_allFiles + "|*.*";
		}
		System.out.println("typesS = " + typesS);
		dialog.setFilter(typesS);

		// Must match the '|' used to build typesS above.
		dialog.setFilterSeparator('|');

	}

	@Override
	public String getSelectedFileType() {
		System.out.println("dialog.getFilter() = " + dialog.getFilter());
		System.out.println("dialog.getFilterIndex() = " + dialog.getFilterIndex());
		// Returns the whole filter string set in setFileFilter, not the chosen entry; the filter
		// index is only printed.
		return dialog.getFilter();
	}

}
