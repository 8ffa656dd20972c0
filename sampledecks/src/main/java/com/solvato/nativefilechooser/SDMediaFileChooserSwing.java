/*
 * Implements the chooser interface on a Swing JFileChooser, which JNativeFileChooser uses on
 * systems other than Windows and macOS. The JFileChooser is static, so every instance shares it,
 * and filters, title and selection mode carry over from one instance to the next. The open dialog
 * returns all selected files in multi-selection mode or a one-element array otherwise; both show
 * methods return null when the user cancels.
 */
package com.solvato.nativefilechooser;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class SDMediaFileChooserSwing implements UMNativeFileChooser{
	private static JFileChooser chooser = new JFileChooser();
	private Window parent;


	@Override
	public void setFileName(String name) {
		System.out.println("not yet implemented"); 
	}

	public Object getDialog() {
		return chooser;
	}

	@Override
	public void setMultiSelectionEnabled(boolean v) {
		chooser.setMultiSelectionEnabled(v);
	}

	@Override
	public void setApproveButtonText(String text) {
		chooser.setApproveButtonText(text);
	}

	@Override
	public void setApproveButtonToolTipText(String text) {
		chooser.setApproveButtonToolTipText(text);
	}

	
	public SDMediaFileChooserSwing(File dirOrFile) {
		// Opens with no parent, in open mode, with multi-selection on.
		this(null, dirOrFile, false, true);
	}
	@Override
	public void setShowAsSheet(boolean value) {
		
	}
	
	public SDMediaFileChooserSwing(Window parent, File f, boolean saveMode,
			boolean multiSelection) {
		this.parent=parent;
		// saveMode is not stored, because the kind of dialog is chosen by which show method is
		// called.
		chooser.setMultiSelectionEnabled(multiSelection);
		// If f is a file rather than a directory, JFileChooser starts in its parent folder.
		chooser.setCurrentDirectory(f);
	}

	@Override
	public File getLastDirectory() {
		// A selected existing file gives its parent folder, and a directory is returned as it is.
		// A name typed but not yet on disk fails isFile and is also returned as it is; no
		// selection gives null.
		File selectedFile = chooser.getSelectedFile();
		if(selectedFile != null && selectedFile.isFile()){
			selectedFile = selectedFile.getParentFile();
		}
		return selectedFile;
	}

	@Override
	public File[] showOpenDialog() {
		int openDialog = chooser.showOpenDialog(parent);
		if (openDialog==JFileChooser.APPROVE_OPTION) {
			if (chooser.isMultiSelectionEnabled())
				return chooser.getSelectedFiles();
			else 
				return new File[]{chooser.getSelectedFile()};
		}
		return null;
	}

	@Override
	public File showSaveDialog() {
		int saveDialog = chooser.showSaveDialog(parent);
		if (saveDialog == JFileChooser.APPROVE_OPTION){
			return chooser.getSelectedFile();
		}
		else 
			return null;
	}

	@Override
	public void setDialogTitle(String title) {
		chooser.setDialogTitle(title);
		
	}

	@Deprecated
	@Override
	public void setExtensions(FC_Extension... extensions) {
		// Each FC_Extension becomes one filter, described by its name; FileNameExtensionFilter
		// throws IllegalArgumentException when an entry has no extensions.
		FileNameExtensionFilter[] filters=new FileNameExtensionFilter[extensions.length];
		for (int i = 0; i < extensions.length; i++) {
			filters [i] = new FileNameExtensionFilter( extensions [i].getExtensionName(), extensions [i].getExtensions() );
		}
		setFileFilter(filters);
	}

	@Override
	public void setFileFilter(FileNameExtensionFilter... filters) {
		// Every choosable filter is removed first, the accept-all entry included. That entry is
		// then put back, ahead of the new filters, if the flag says it is in use. Each
		// addChoosableFileFilter call also makes that filter current, so the last filter given is
		// preselected.
		FileFilter[] choosableFileFilters = chooser.getChoosableFileFilters();
		for (FileFilter ff : choosableFileFilters) {
			chooser.removeChoosableFileFilter(ff);
		}
		chooser.setAcceptAllFileFilterUsed(isShowAllFilesExtension());
		for (final FileNameExtensionFilter fF : filters) {
			chooser.addChoosableFileFilter(fF);
		}
	}
	
	@Override
	public boolean isShowAllFilesExtension() {
		return chooser.isAcceptAllFileFilterUsed();
	}

	@Override
	public void setShowAllFilesExtension(boolean showAll) {
		chooser.setAcceptAllFileFilterUsed(showAll);
	}

	@Override
	public void setFileSelectionMode(int fsm) {
		chooser.setFileSelectionMode(fsm);
	}

	@Override
	public String getSelectedFileType() {
		// The filter currently picked in the dialog is read, so after a dialog closes the answer
		// follows the user's choice.
		FileFilter fileFilter = chooser.getFileFilter();
		// The first extension of the chosen filter, as the other delegates report it; the
		// all-files entry gives null.
		if (fileFilter instanceof FileNameExtensionFilter)
			return ((FileNameExtensionFilter) fileFilter).getExtensions()[0];
		return null;
	}
	
	
}
