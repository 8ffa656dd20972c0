/*
 * Implements the chooser interface on macOS by storing options through setters and handing them to
 * a native open panel (OpenFileChooser) or save panel (FileChooser2) only when showOpenDialog or
 * showSaveDialog runs, so setters must be called before showing. Both show methods turn the
 * JFileChooser selection mode into separate can-choose-files and can-choose-directories flags and
 * pass the extension list built by setFileFilter. Both also use showAsSheet to pick a sheet or a
 * separate dialog. Paths from the open panel are made canonical; after a save, the chosen file
 * type is read from NativeFileChooserMac and kept for getSelectedFileType.
 */
package com.solvato.nativefilechooser.mac;

import com.solvato.macfilechooser.FileChooser2;
import com.solvato.macfilechooser.NativeFileChooserMac;
import com.solvato.macfilechooser.OpenFileChooser;
import com.solvato.nativefilechooser.FC_Extension;
import com.solvato.nativefilechooser.UMNativeFileChooser;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class JNativeFileChooserMac implements UMNativeFileChooser {

	private Logger logger = Logger.getLogger(JNativeFileChooserMac.class.getName());

	/**
	 * Flat list of allowed extensions built by setFileFilter; it is null until then, and null is
	 * then passed to the panels.
	 */
	private String[] extensionNames = null;

	private Window window;

	private File directory;

	private boolean saveDialog;

	private boolean multiSelection;

	private boolean canCreateDirectories = true;

	private String fileName;
	/**
	 * The default lets the user pick both files and directories; any value other than the three
	 * JFileChooser modes turns both flags off in the show methods.
	 */
	private int fileSelectionMode = JFileChooser.FILES_AND_DIRECTORIES;

	/**
	 * True shows the panel with showSheet, false with showDialog.
	 */
	private boolean showAsSheet = true;
	private String dialogTitle;
	private String approveButtonText;

	/**
	 * Set only by showSaveDialog, so it stays null until a save panel has been shown.
	 */
	private String selectedFileType;

	public boolean isCanCreateDirectories() {
		return canCreateDirectories;
	}

	public void setCanCreateDirectories(boolean canCreateDirectories) {
		this.canCreateDirectories = canCreateDirectories;
	}

	public String getFileName() {
		return fileName;
	}

	@Override
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	
	public void setShowAsSheet(boolean showAsSheet) {
		this.showAsSheet = showAsSheet;
	}

	/**
	 * A null directory is allowed; the show methods then leave the panel's directory field unset.
	 */
	public JNativeFileChooserMac(Window window, File directory, boolean saveDialog, boolean multiSelection) {
		this.window = window;
		this.directory = directory;
		this.saveDialog = saveDialog;
		this.multiSelection = multiSelection;
	}

	@Override
	public void setFileSelectionMode(int fileSelectionMode) {
		this.fileSelectionMode = fileSelectionMode;

	}

	@Override
	public void setApproveButtonText(String approveButtonText) {
		this.approveButtonText = approveButtonText;
	}

	@Override
	public void setMultiSelectionEnabled(boolean multiSelection) {
		this.multiSelection = multiSelection;
	}

	@Override
	public void setApproveButtonToolTipText(String string) {

	}

	@Override
	public Object getDialog() {
		return null;
	}

	@Override
	public File getLastDirectory() {
		return null;
	}

	@Override
	public File[] showOpenDialog() {
		OpenFileChooser fileDialog = new OpenFileChooser();
		fileDialog.setTitle(dialogTitle);
		if (directory != null) {
			fileDialog.directory = directory.getAbsolutePath();
		}
		// FILES_ONLY gives files true and directories false; FILES_AND_DIRECTORIES sets both true;
		// DIRECTORIES_ONLY allows directories only.
		fileDialog.setCanChooseFiles(fileSelectionMode == JFileChooser.FILES_ONLY
				|| fileSelectionMode == JFileChooser.FILES_AND_DIRECTORIES);
		fileDialog.setCanChooseDirectories(fileSelectionMode == JFileChooser.DIRECTORIES_ONLY
				|| fileSelectionMode == JFileChooser.FILES_AND_DIRECTORIES);
		fileDialog.setAllowMultipleSelections(multiSelection);
		fileDialog.setCanCreateDirectories(canCreateDirectories);
		fileDialog.setAllowedFileTypes(extensionNames);
		fileDialog.setMessage(approveButtonText);
		fileDialog.setNameFieldValue(getFileName());

		if (showAsSheet) {
			fileDialog.showSheet();
		} else {
			fileDialog.showDialog();
		}

		// Read right after the panel returns; a null array is passed to the caller unchanged.
		File[] files = fileDialog.selectedFiles;

		// If the path of the selected contains .. make the helper create
		// canonical files
		if (files != null) {
			// Each entry is replaced in place by its canonical form, so /a/../b becomes /b; if
			// that fails, the warning is logged and the original path is kept.
			for (int i = 0; i < files.length; i++) {
				File file = files[i];
				try {
					files[i] = file.getCanonicalFile();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
					files[i] = file;
				}
			}
		}

		return files;
	}

	@Override
	public File showSaveDialog() {

		FileChooser2 savePanel = new FileChooser2();
		savePanel.setTitle(dialogTitle);
		// A directory-only save panel never allows multiple selection, whatever multiSelection
		// says.
		if (fileSelectionMode == JFileChooser.DIRECTORIES_ONLY) {
			savePanel.setAllowMultipleSelections(false);
		} else {
			savePanel.setAllowMultipleSelections(multiSelection);
		}

		savePanel.setCanChooseFiles(
				fileSelectionMode == JFileChooser.FILES_ONLY || fileSelectionMode == JFileChooser.FILES_AND_DIRECTORIES);
		savePanel.setCanChooseDirectories(fileSelectionMode == JFileChooser.DIRECTORIES_ONLY
				|| fileSelectionMode == JFileChooser.FILES_AND_DIRECTORIES);

		System.out.println("savePanel.isCanChooseDirectories() = " + savePanel.isCanChooseDirectories());
		System.out.println("savePanel.isCanChooseFiles() = " + savePanel.isCanChooseFiles());
		savePanel.setCanCreateDirectories(canCreateDirectories);

		savePanel.setAllowedFileTypes(extensionNames);

		savePanel.setMessage(approveButtonText);
		savePanel.setNameFieldValue(fileName);

		if (directory != null) {
			savePanel.directory = directory.getAbsolutePath();
		}
		if (showAsSheet) {
			savePanel.showSheet();
		} else {
			savePanel.showDialog();
		}

		// Read from the static NativeFileChooserMac after the panel closes, so getSelectedFileType
		// reflects the most recent save.
		selectedFileType = NativeFileChooserMac.GetSelectedFileType();

		return savePanel.getSelectedFile();
	}

	@Override
	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	@Deprecated
	public void setExtensions(FC_Extension... extensions) {
		// Wraps each legacy extension in a FileNameExtensionFilter, using its name as the
		// description, then defers to setFileFilter.
		FileNameExtensionFilter[] vv = new FileNameExtensionFilter[extensions.length];
		for (int i = 0; i < extensions.length; i++) {
			vv[i] = new FileNameExtensionFilter(extensions[i].getExtensionName(),
					extensions[i].getExtensions());
		}
		setFileFilter(vv);
	}

	@Override
	public void setFileFilter(FileNameExtensionFilter... fileNameExtensionFilters) {
		// Null input keeps the previous extension list.
		if(fileNameExtensionFilters == null)
			return;

		// Collect all extensions as a comma separated list
		String t = "";
		for (FileNameExtensionFilter oe : fileNameExtensionFilters) {
			for(String ext:oe.getExtensions()) {
				// Each extension is prepended, so the order ends up reversed: filters {a,b} and
				// {c} give "b,a" after the first filter and "c,b,a" after the second, which splits
				// into [c, b, a].
				t = ext + "," + t;
			}
				
			// Cutting the trailing comma after each filter keeps an empty entry from landing
			// between filters.
			if (t.endsWith(","))
				{
				t = t.substring(0, t.length() - 1);
				}
		}

		String[] vv = t.split(",");
		this.extensionNames = vv;

	}

	/**
	 * Always false; the setter below ignores its argument.
	 */
	public boolean isShowAllFilesExtension() {
		return false;
	}

	public void setShowAllFilesExtension(boolean showA) {

	}

	@Override
	public String getSelectedFileType() {
		return selectedFileType;
	}

}
