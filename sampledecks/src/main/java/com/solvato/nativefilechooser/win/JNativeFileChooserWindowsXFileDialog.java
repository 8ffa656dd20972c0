/*
 * Implements the chooser interface on Windows with the XFileDialog library, choosing a visible
 * Frame as the owner at construction. Setters change the dialog directly, with two exceptions:
 * multiSelection is read only when showOpenDialog runs, and the filter array is kept so
 * getSelectedFileType can map the chosen filter index back to an extension. Each show method sets
 * a mode with setMode2, asks for names and joins each name with the dialog's current directory
 * into a File; a null name gives null.
 */
package com.solvato.nativefilechooser.win;

import com.solvato.sampledecks.main.MainFrame;
import com.solvato.nativefilechooser.FC_Extension;
import com.solvato.nativefilechooser.JNativeFileChooser;
import com.solvato.nativefilechooser.UMNativeFileChooser;
import com.solvato.util.HC_OS;
import com.solvato.util.HC_Persistence;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.filechooser.FileNameExtensionFilter;

import net.tomahawk.ExtensionsFilter;
import net.tomahawk.XFileDialog;

/**
 * Will use the XFileDialog library.
 */
public class JNativeFileChooserWindowsXFileDialog implements UMNativeFileChooser {

	private XFileDialog dialog;
	private String title = "";
	private Logger logger = Logger.getLogger(getClass().getName());
	private boolean showAllFilesExtension = true;
	private boolean multiSelection = true;

	/**
	 * The extensions
	 */
	private FileNameExtensionFilter extensions[];
	private File parentDir;
	private boolean saveDialog;

	public void setShowAsSheet(boolean showAsSheet) {

	}

	public JNativeFileChooserWindowsXFileDialog(Window parentWindow, File parentDir, boolean saveDialog,
			boolean multiSelection) {
		this.parentDir = parentDir;
		this.saveDialog = saveDialog;
		this.multiSelection = multiSelection;
		XFileDialog.setTraceLevel(0);
	
		// Owner choice: the given window if it is a visible Frame, otherwise MainFrame's active
		// window under the same test, otherwise a dialog built without a Frame.
		if (parentWindow == null) {
			parentWindow = MainFrame.getActiveWindow();
		}
		if (parentWindow != null && parentWindow instanceof Frame && parentWindow.isVisible()) {
			this.dialog = new XFileDialog((Frame) parentWindow);
		} else {
			Window activeWindow = MainFrame.getActiveWindow();
			if (activeWindow != null && activeWindow instanceof Frame && activeWindow.isVisible()) {
				this.dialog = new XFileDialog((Frame) activeWindow);
			} else {
				this.dialog = new XFileDialog("");
			}
		}

		// A null parentDir leaves the dialog's starting directory unset.
		if (parentDir != null)
			dialog.setDirectory(parentDir.getAbsolutePath());
	}

	public JNativeFileChooserWindowsXFileDialog() {
		// Builds an open dialog with multi selection and no starting directory, owned by the
		// active window when that window qualifies.
		this(MainFrame.getActiveWindow(), null, false, true);
	}

	public File getLastDirectory() {
		// Returns null when the dialog has no directory yet; a path that is an existing file is
		// reduced to its parent folder.
		String dir = dialog.getDirectory();
		if (dir == null)
			return null;
		File lastDir = new File(dir);
		if (lastDir.isFile())
			lastDir = lastDir.getParentFile();

		return lastDir;
	}

	public File[] showOpenDialog() {
		dialog.setMode2(0);

		File files[] = null;
		String names[] = null;

		// multiSelection is read at show time, so setMultiSelectionEnabled affects the next call;
		// the single name is wrapped so that both branches give an array.
		if (multiSelection) {
			names = dialog.getFiles();
		} else {
			// returns one file in an array
			String name = dialog.getFile();
			if (name != null) {
				names = new String[] { name };
			}
		}

		if (names != null) {
			files = new File[names.length];

			int i = 0;
			for (String name : names) {
				// Each name is resolved against the dialog's directory as read after the dialog
				// has closed.
				files[i] = getAbsoluteFile(name);
				i++;
			}
		}
		return files;
	}

	private File getAbsoluteFile(String name) {
		String dir = dialog.getDirectory();
		// Example: directory C:\Data and name a.txt give C:\Data\a.txt on Windows.
		return new File(dir + File.separator + name);
	}

	public File showSaveDialog() {
		dialog.setMode2(1);

		String name = dialog.getSaveFile();
		if (name != null) {
			return getAbsoluteFile(name);
		}
		return null;
	}

	public void setDialogTitle(String dialogTitle) {
		dialog.setTitle(dialogTitle);
	}

	@Deprecated
	public void setExtensions(FC_Extension... extensions) {
		FileNameExtensionFilter[] vv = new FileNameExtensionFilter[extensions.length];
		for (int i = 0; i < extensions.length; i++) {
			vv[i] = new FileNameExtensionFilter(extensions[i].getExtensionName(), extensions[i].getExtensions());
		}
		// The "new" way is using Swings FileNameExtensionFilter
		setFileFilter(vv);
	}

	@Override
	public void setFileFilter(FileNameExtensionFilter... fileNameExtensionFilter) {
		// Kept in the same order as the filters added to the dialog below, so getSelectedFileType
		// can index into it.
		this.extensions = fileNameExtensionFilter;

		dialog.resetFilters();

		for (FileNameExtensionFilter filter : fileNameExtensionFilter) {

			ArrayList extList = new ArrayList();
			for (String extension : filter.getExtensions()) {
				extList.add(extension);
			}
			ExtensionsFilter fi = new ExtensionsFilter(filter.getDescription(), extList);
			dialog.addFilters(fi);
		}

		// The all-files entry with pattern * is added after every caller filter, so its position
		// lies past the end of extensions.
		if (isShowAllFilesExtension()) {
			ArrayList extList = new ArrayList();
			extList.add("*");
			ExtensionsFilter fi = new ExtensionsFilter(JNativeFileChooser.i18n_allFiles, extList);
			dialog.addFilters(fi);
		}

	}

	public boolean isShowAllFilesExtension() {
		return showAllFilesExtension;
	}

	public void setShowAllFilesExtension(boolean showAllFilesExtension) {
		this.showAllFilesExtension = showAllFilesExtension;
	}

	public Object getDialog() {
		return dialog;
	}

	public void setFileSelectionMode(int fileSelectionMode) {
		System.out.println("setFileSelectionMode-not yet implemented");
	}

	public void setApproveButtonText(String text) {
		System.out.println("setApproveButtonText-not yet implemented");
	}

	public void setApproveButtonToolTipText(String text) {
		System.out.println("setApproveButtonToolTipText-not yet implemented");
	}

	public void setMultiSelectionEnabled(boolean multiSelection) {
		this.multiSelection = multiSelection;
	}

	public String getSelectedFileType() {
		// The selected filter index minus one is used as a position in extensions. Index 1 picks
		// the first filter and returns its first extension, for example "jpg" from {jpg, png}. The
		// all-files entry, or any index outside the array, gives null.
		int i = dialog.getSelectedFilterIndex() - 1;
		if (extensions != null && i >= 0 && i < extensions.length) {
			FileNameExtensionFilter f = extensions[i];
			return f.getExtensions()[0];
		}
		return null;
	}

	public void setFileName(String fileName) {
		// On Windows the name passes through HC_Persistence.sanitizeFilename before it reaches the
		// dialog.
		if (HC_OS.isWindows())
			fileName = HC_Persistence.sanitizeFilename(fileName);
		dialog.setFilename(fileName);
	}

}
