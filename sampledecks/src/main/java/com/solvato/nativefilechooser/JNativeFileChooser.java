/*
 * Picks a chooser for the running system when constructed: the Windows one, the macOS one, or a
 * Swing fallback. Almost every call is then forwarded to it. The wrapper keeps its own record of
 * the last chosen file: both kinds of show method set it, and getSelectedFile and
 * getSelectedFileWithExtension read it, so those getters only reflect dialogs shown through this
 * wrapper. getSelectedFileWithExtension adds the type of the chosen filter. In an app sandbox it
 * also shows the dialog again until the chosen file has an extension or the user cancels.
 */
package com.solvato.nativefilechooser;

import com.solvato.jnative.mac.JNativeMacJava7;
import com.solvato.nativefilechooser.mac.JNativeFileChooserMac;
import com.solvato.nativefilechooser.win.JNativeFileChooserWindowsXFileDialog;
import com.solvato.util.HC_OS;
import com.solvato.util.HC_Persistence;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

public class JNativeFileChooser implements UMNativeFileChooser {
	private Logger logger=Logger.getLogger(getClass().getName());


	/**
	 * Static, so a value set through setI18n_allFiles is seen by every chooser.
	 */
	public static String i18n_allFiles="All Files";
	public static void setI18n_allFiles(String i18n_allFiles) {
		JNativeFileChooser.i18n_allFiles = i18n_allFiles;
	}
	
	private UMNativeFileChooser delegate=null;
	private File selectedFile;
	private boolean saveMode;
	private Window parent;
	
	/**
	 * Sandbox aktiviert?
	 */
    public static boolean isAppSandboxed() {
    	// Only macOS can report a sandbox; on any other system the answer is false and no native
    	// call is made.
    	if (HC_OS.isMacOSX())
    		return JNativeMacJava7.IsSandBoxEnabled();
    	else {
        	return false;
    	}
    }

	
	/**
	 * Windows is tested before macOS, and any other system gets the Swing chooser. parent and
	 * saveMode are kept because getSelectedFileWithExtension needs them to show the same kind of
	 * dialog again.
	 */
	public JNativeFileChooser(Window parent, File file,boolean saveMode,boolean multiSelection) {
		this.parent=parent;
		this.saveMode=saveMode;
		if (HC_OS.isWindows())
			delegate=new JNativeFileChooserWindowsXFileDialog(parent,file, saveMode,multiSelection);
		else if (HC_OS.isMacOSX()) {
			System.out.println("mac");
			delegate=new JNativeFileChooserMac(parent, file,saveMode,multiSelection);
		} else {
			delegate=new SDMediaFileChooserSwing(parent,file,saveMode,multiSelection);
		}
		logger.log(Level.INFO,"FC="+delegate);

	}
	
	public UMNativeFileChooser getFc() {
		return delegate;
	}
	
	public File getSelectedFile() {
		return selectedFile;
	}

	
	@Override
	public void setShowAsSheet(boolean value) {
		delegate.setShowAsSheet(value);
	}
	@Override
	public File getLastDirectory() {
		return delegate.getLastDirectory();
	}
	/**
	 * Only the first chosen file becomes selectedFile, even with multi-selection; a null or empty
	 * result clears it.
	 */
	@Override
	public File[] showOpenDialog() {
		File[] ret = delegate.showOpenDialog();
		if (ret!=null && ret.length>0)
			selectedFile=ret[0];
		else
			selectedFile=null;
		return ret;
	}
	@Override
	public File showSaveDialog() {
		selectedFile=delegate.showSaveDialog();
		return selectedFile;
	}
	
	@Override
	public void setDialogTitle(String title) {
		delegate.setDialogTitle(title);
	}
	@Deprecated
	@Override
	public void setExtensions(FC_Extension... extensions) {
		delegate.setExtensions(extensions);
	}
	@Override
	public void setFileFilter(FileNameExtensionFilter... extensions) {
		delegate.setFileFilter(extensions);
	}
	@Override
	public boolean isShowAllFilesExtension() {
		return delegate.isShowAllFilesExtension();
	}
	@Override
	public void setShowAllFilesExtension(boolean showAll) {
		delegate.setShowAllFilesExtension(showAll);
	}


	@Override
	public Object getDialog() {
		return delegate.getDialog();
	}


	@Override
	public void setFileSelectionMode(int fsm) {
		delegate.setFileSelectionMode(fsm);
	}


	@Override
	public void setApproveButtonText(String text) {
		delegate.setApproveButtonText(text);
	}


	@Override
	public void setApproveButtonToolTipText(String text) {
		delegate.setApproveButtonToolTipText(text);
	}


	@Override
	public void setMultiSelectionEnabled(boolean v) {
		delegate.setMultiSelectionEnabled(v);
	}


	@Override
	public String getSelectedFileType() {
		return delegate.getSelectedFileType();
	}

	@Override
	public void setFileName(String name) {
		delegate.setFileName(name);
	}

	public void addChoosableFileFilter(FileFilter filter) {
		throw new AssertionError("todo");
	}

	/**
	 * When sandboxed and either the filter gives no type or the file has no extension, the
	 * "no_extension_error.msg" pattern is filled with type, file name and type and shown. The same
	 * kind of dialog opens again, and the method then runs again on the new choice. A cancel
	 * leaves selectedFile null, which ends the repeat and returns null. Otherwise a non-blank type
	 * goes to HC_Persistence.checkForExtension. For example, type "wav" and file "take1" outside a
	 * sandbox give checkForExtension(take1, "wav").
	 */
	public File getSelectedFileWithExtension(){
		File selectedFile = getSelectedFile();
		String selectedFileType = delegate.getSelectedFileType();
		if(selectedFile != null) {
			if((selectedFileType == null || HC_Persistence.getExtension(selectedFile) == null) && isAppSandboxed()) {
				String pattern = I18n.getInstance().getRb().getString("no_extension_error.msg");

				String message = String.format(pattern, selectedFileType, selectedFile.getName(), selectedFileType);
				JOptionPane.showMessageDialog(parent, message);
				if (saveMode) {
					showSaveDialog(parent);
				}
				else {
					showOpenDialog(parent);
				}
				return getSelectedFileWithExtension();
			}
			else {
				if (selectedFileType != null && selectedFileType.trim().length() > 0) {
					return HC_Persistence.checkForExtension(selectedFile, selectedFileType);
				}
			}
		}
		return selectedFile;
	}

	public void setAcceptAllFileFilterUsed(boolean b) {
		throw new AssertionError("todo");
	}
	

	/**
	 * Turns the delegate's result into JFileChooser return codes; the argument is not passed on,
	 * since the delegate keeps the window given at construction.
	 */
	public int showOpenDialog(Container parent) {
		File[] ret = delegate.showOpenDialog();
		if (ret!=null && ret.length>0) {
			selectedFile=ret[0];
			return JFileChooser.APPROVE_OPTION;
		} else {
			selectedFile=null;
			return JFileChooser.CANCEL_OPTION;
		}
	}

	/**
	 * A null file from the delegate counts as a cancel.
	 */
	public int showSaveDialog(Container parent) {
		selectedFile=delegate.showSaveDialog();
		if (selectedFile!=null)
			return JFileChooser.APPROVE_OPTION;
		else
			return JFileChooser.CANCEL_OPTION;
	}




}
