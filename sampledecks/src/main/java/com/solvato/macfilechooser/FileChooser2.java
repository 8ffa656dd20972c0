/*
 * Holds the settings for a native file dialog and runs it. Setters fill plain fields. showDialog
 * and showSheet pass every field, in a fixed order, to NativeFileChooserMac.SaveNativeFileDialog2.
 * The two calls differ only in the final isModal flag, false for the dialog and true for the
 * sheet, and both keep the returned path in selectedPath. getSelectedFile turns that path into a
 * File, or returns null when nothing came back. Subclasses write selectedPath and the choose flags
 * directly.
 */
package com.solvato.macfilechooser;

import java.io.File;

public class FileChooser2 {
	public String directory;
	
	
	public final String getDirectory() {
		return directory;		
	}
	private String[] allowedFileTypes;	
	public final String[] getAllowedFileTypes() {
		return allowedFileTypes;
	}
	/**
	 * The array is stored as passed, so later changes to the caller's array show through. A call
	 * with no arguments stores an empty array.
	 */
	public final void setAllowedFileTypes(String... allowedFileTypes) {
		this.allowedFileTypes = allowedFileTypes;
	}
	
	

	private String title,message,defaultDirectory,nameFieldValue;
	public final String getDefaultDirectory() {
		return defaultDirectory;
	}
	public final String getNameFieldValue() {
		return nameFieldValue;
	}
	public final void setNameFieldValue(String nameFieldStringValue) {
		nameFieldValue = nameFieldStringValue;
	}	
	
	public final String getMessage() {
		return message;
	}
	public final void setMessage(String prompt) {
		message = prompt;
	}
	public final String getTitle() {
		return title;
	}
	public final void setTitle(String title) {
		this.title = title;
	} 
	
	
	/**
	 * All four flags start false, so the native call receives false for each unless a setter or a
	 * subclass changes it.
	 */
	private boolean allowMultipleSelections,canCreateDirectories;
	protected boolean canChooseDirectories,canChooseFiles;
	public final boolean isAllowMultipleSelections() {
		return allowMultipleSelections;
	}
	public final void setAllowMultipleSelections(boolean allowMultipleSelections) {
		this.allowMultipleSelections = allowMultipleSelections;
	}



	public final boolean isCanChooseDirectories() {
		return canChooseDirectories;
	}
	public final void setCanChooseDirectories(boolean canChooseDirectories) {
		this.canChooseDirectories = canChooseDirectories;
	}
	public final boolean isCanChooseFiles() {
		return canChooseFiles;
	}
	public final void setCanChooseFiles(boolean canChooseFiles) {
		this.canChooseFiles = canChooseFiles;
	}
	public final boolean isCanCreateDirectories() {
		return canCreateDirectories;
	}
	public final void setCanCreateDirectories(boolean canCreateDirectories) {
		this.canCreateDirectories = canCreateDirectories;
	}
	
	/**
	 * Overwritten by every showDialog or showSheet call, including with null.
	 */
	protected String selectedPath;
	public final File getSelectedFile() {
		return selectedPath!=null?new File(selectedPath):null;		
	}

	
	public void showDialog() {
		selectedPath = NativeFileChooserMac.SaveNativeFileDialog2(this.title, this
				.message, this.defaultDirectory, this.nameFieldValue,
				this.directory, this.canChooseFiles,
				this.canChooseDirectories, this.allowMultipleSelections,
				this.canCreateDirectories, this.getAllowedFileTypes(), false);	
		
	}
	
	public void showSheet() {

		selectedPath = NativeFileChooserMac.SaveNativeFileDialog2(this.title, this
					.message, this.defaultDirectory, this.nameFieldValue,
					this.directory, this.canChooseFiles,
					this.canChooseDirectories, this.allowMultipleSelections,
					this.canCreateDirectories, this.getAllowedFileTypes(), true);

	}

}
