/*
 * Common contract for the platform choosers: JNativeFileChooser forwards each call to one
 * implementation. showOpenDialog gives the chosen files and showSaveDialog gives one file; the AWT
 * and Swing versions return null on cancel.
 */
package com.solvato.nativefilechooser;

import java.io.File;

import javax.swing.filechooser.FileNameExtensionFilter;

public interface UMNativeFileChooser {

	File getLastDirectory();

	File[] showOpenDialog();

	File showSaveDialog();

	void setDialogTitle(String title);

	@Deprecated
	void setExtensions(FC_Extension... extensions);
	
	
	void setFileFilter(FileNameExtensionFilter... filters);

	boolean isShowAllFilesExtension();

	void setShowAllFilesExtension(boolean showAll);

	Object getDialog();

	void setFileSelectionMode(int fsm);

	void setApproveButtonText(String text);

	void setApproveButtonToolTipText(String text);

	void setMultiSelectionEnabled(boolean v);

	String getSelectedFileType();

	void setFileName(String name);

	void setShowAsSheet(boolean value);

}
