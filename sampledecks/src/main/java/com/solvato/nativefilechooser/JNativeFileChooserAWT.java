/*
 * Implements the chooser interface with one AWT FileDialog, created in the constructor and set to
 * load or save mode. Both show methods block on setVisible and then build a File from the dialog's
 * directory and file name, giving null on cancel. Filters passed to setFileFilter are kept so that
 * getSelectedFileType can report an extension; many other setters have no effect here.
 */
package com.solvato.nativefilechooser;

import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.filechooser.FileNameExtensionFilter;

public class JNativeFileChooserAWT implements UMNativeFileChooser{

	private FileDialog dialog;
	private boolean saveMode;
	private boolean multiSelection;
	private FileNameExtensionFilter[] filters;
	
	@Override
	public void setShowAsSheet(boolean value) {
		
	}
	public JNativeFileChooserAWT() { this(null,null,false,false); }
	
	public JNativeFileChooserAWT(Window parent, File f, boolean saveMode,
			boolean multiSelection) {
		this.saveMode=saveMode;
		this.multiSelection=multiSelection;
		// The FileDialog constructor used here takes a Frame, so any other kind of window is
		// replaced by null and the dialog gets no owner.
		dialog=new FileDialog(parent instanceof Frame ? (Frame)parent:null);
		if (f!=null)
			dialog.setDirectory(f.getAbsolutePath());
		if (saveMode)
			dialog.setMode(FileDialog.SAVE);
		else
			dialog.setMode(FileDialog.LOAD);
	}

	@Override
	public File getLastDirectory() {
		return null;
	}

	@Override
	public File[] showOpenDialog() {
		// FileDialog is modal, so this returns only after the dialog closes; getFile is then null
		// on cancel, which yields null rather than an empty array.
		dialog.setVisible(true);
		if (dialog.getFile()!=null) {
			File file=new File(dialog.getDirectory(),dialog.getFile());
			return new File[]{file};
		}
		return null;
	}

	@Override
	public File showSaveDialog() {
		dialog.setVisible(true);
		String file;
		if ((file=dialog.getFile())==null)
			return null;
		return new File(dialog.getDirectory(),file);
	}

	@Override
	public void setDialogTitle(String title) {
		dialog.setTitle(title);
	}

	@Override
	public void setExtensions(FC_Extension... extensions) {
		
	}



	@Override
	public void setFileFilter(final FileNameExtensionFilter... filters) {
		this.filters=filters;
		// A name passes if any of the filters accepts it, so with an empty array nothing passes.
		// For example, filters for "wav" and for "aif" let "loop.aif" through.
		// FileNameExtensionFilter also accepts directories.
		FilenameFilter fnf=new FilenameFilter() {
			
			@Override
			public boolean accept(File dir, String name) {
				for (FileNameExtensionFilter filter : filters) {
					if (filter.accept(new File(dir,name))) {
						return true;
					}
				}
				return false;
			}	 
		};
		dialog.setFilenameFilter(fnf);
	}


	@Override
	public boolean isShowAllFilesExtension() {
		return false;
	}

	@Override
	public void setShowAllFilesExtension(boolean showAll) {
		
	}

	@Override
	public Object getDialog() {
		return null;
	}

	@Override
	public void setFileSelectionMode(int fsm) {
		
	}

	@Override
	public void setApproveButtonText(String text) {
		
	}

	@Override
	public void setApproveButtonToolTipText(String text) {
	}

	@Override
	public void setMultiSelectionEnabled(boolean v) {
	}

	@Override
	public String getSelectedFileType() {
		// Always reports the first extension of the first filter, whatever the user chose; for
		// example, a filter ("Audio", "wav", "aif") gives "wav".
		if (filters!=null && filters.length>0) {
			if (filters[0].getExtensions()!=null && filters[0].getExtensions().length>0) {
				return filters[0].getExtensions()[0];
			}
		}
		return null;
	}
	@Override
	public void setFileName(String name) {
		dialog.setFile(name);
	}
}
