/*
 * Open-mode variant of FileChooser2; its constructor enables choosing both directories and files.
 * Both show methods call OpenNativeFileDialog2 with the inherited settings, with isModal true for
 * the sheet and false for the dialog. They hand the returned paths to storeSelection.
 */
package com.solvato.macfilechooser;

import java.io.File;

public final class OpenFileChooser extends FileChooser2 {	
	public File[] selectedFiles;
	
	/**
	 * Example: {"/a","/b"} gives two Files in selectedFiles, and getSelectedFile() returns /a. An
	 * empty array gives an empty selectedFiles and a null selectedPath. A null result keeps both
	 * values from the previous run.
	 */
	private void storeSelection(String... selectedFiles) {		
		if (selectedFiles!=null) {
			this.selectedFiles = new File[selectedFiles.length];
			for (int i=0;i<selectedFiles.length;i++)
				this.selectedFiles[i] = new File(selectedFiles[i]);
			selectedPath = selectedFiles!=null? selectedFiles.length>0?selectedFiles[0]:null:null;				
		}
	}
		
	public OpenFileChooser() {
		this.setCanChooseDirectories(true);
		this.setCanChooseFiles(true);		
	}
	
	/* 
	 * (non-Javadoc)
	 * @see com.solvato.macfilechooser.FileChooser2#showSheet()
	 */
	@Override
	public final void showSheet() {
				
				storeSelection(NativeFileChooserMac.OpenNativeFileDialog2(this.getTitle(), this
						.getMessage(), this.getDefaultDirectory(), this
						.getNameFieldValue(), this.getDirectory(), this
						.isCanChooseFiles(), this.isCanChooseDirectories(), this
						.isAllowMultipleSelections(), this.isCanCreateDirectories(),this.getAllowedFileTypes(),true));		
			}
	
	
	/* 
	 * (non-Javadoc)
	 * @see com.solvato.macfilechooser.FileChooser2#showDialog()
	 */
	@Override
	public final void showDialog() {
			storeSelection(NativeFileChooserMac.OpenNativeFileDialog2(this.getTitle(), this
					.getMessage(), this.getDefaultDirectory(), this.getNameFieldValue(),
					this.getDirectory(), this.isCanChooseFiles(),
					this.isCanChooseDirectories(), this.isAllowMultipleSelections(),
					this.isCanCreateDirectories(), this.getAllowedFileTypes(), false));
	}

}
