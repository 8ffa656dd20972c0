package com.solvato.nativefilechooser;

import com.jidesoft.swing.FolderChooser;
import com.solvato.util.HC_OS;

import java.awt.Frame;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Directory picker: on macOS it uses JNativeFileChooser in directories-only mode, and elsewhere a
 * FolderChooser.
 */
public class JNativeDirectoryChooser {
private Frame           parent;
private int             dialogType;
private String          dialogTitle;
private String          approveButtonText;
private File            directory;
private boolean         multiSelection;

private boolean   recentListVisible = true;
private boolean   showAsSheet=true;
  /**
   * Constructs a new instance of JNativeDirectoryChooser.
   *
   * @param parent            The parent frame.
   * @param dialogType        Type of dialog to be shown.
   * @param dialogTitle       Title that will be on the dialog.
   * @param directory         The directory to start with.
   * @param multiSelection    Whether we allow selecting of multiple directories.
   */
  public JNativeDirectoryChooser(Frame parent, int dialogType, String dialogTitle, File directory,
                           boolean multiSelection) {
    // The approve button defaults to "OK".
    this(parent, dialogType, dialogTitle, "OK", directory, multiSelection);
  }

  /**
   * Constructs a new instance of JNativeDirectoryChooser.
   *
   * @param parent            The parent frame.
   * @param dialogType        Type of dialog to be shown.
   * @param dialogTitle       Title that will be on the dialog.
   * @param approveButtonText Text that will be on the approve button.
   * @param directory         The directory to start with.
   * @param multiSelection    Whether we allow selecting of multiple directories.
   */
  public JNativeDirectoryChooser(Frame parent, int dialogType, String dialogTitle,
                           String approveButtonText, File directory, boolean multiSelection) {
    this.parent = parent;
    this.dialogType = dialogType;
    this.dialogTitle = dialogTitle;
    this.approveButtonText = approveButtonText;
    this.directory = directory;
    this.multiSelection = multiSelection;
  }

  /**
   * Return the selected directory (or if multi-select is on, the highlighted directory) on the file
   * chooser.
   *
   * @return The directory.
   */
  public File getDirectory() {
	    // This branch always opens a single-selection open dialog, whatever dialogType and
	    // multiSelection hold.
	    if (HC_OS.isMacOSX()) {
	  	      JNativeFileChooser fileChooser = new JNativeFileChooser(parent, directory, false, false);
	  	      fileChooser.setDialogTitle(dialogTitle);
	  	      fileChooser.setApproveButtonText(approveButtonText);
	  	      fileChooser.setShowAsSheet(showAsSheet);
	  	      fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

	    	      // The first chosen entry is stored, and getSelectedFile gives null after a
	    	      // cancel.
	    	      fileChooser.showOpenDialog();
	  	      
	  	      return fileChooser.getSelectedFile();
		}
		else {
		FolderChooser chooser = new FolderChooser();
		chooser.setDialogTitle(dialogTitle);
		chooser.setCurrentDirectory(directory);
		chooser.setMultiSelectionEnabled(multiSelection);
		chooser.setRecentListVisible(false);
		int answer = 0;
		// Only SAVE_DIALOG shows a save dialog; any other type opens an open dialog.
		if (dialogType == JFileChooser.SAVE_DIALOG) {
	        answer = chooser.showSaveDialog(parent);
	    }
	    else {
	        answer = chooser.showOpenDialog(parent);
	    }
	    if (answer == JFileChooser.APPROVE_OPTION) {
	      // Even with multi-selection on, only the folder reported by getSelectedFolder is
	      // returned.
	      return chooser.getSelectedFolder();
	    }
	    // null means the dialog was cancelled or closed.
	    return null;
  	}
  }
  /**
   * Set Dialog title
   *
   * @param dialogTitle Title
   */
  public void setDialogTitle(String dialogTitle) {
    this.dialogTitle = dialogTitle;
  }

  /**
   * Set approve button's text.
   *
   * @param approveButtonText approve button's text
   */
  public void setApproveButtonText(String approveButtonText) {
    this.approveButtonText = approveButtonText;
  }
  /**
   * Allows usage of Apple sheets. by default this is set to true.
   *
   * @param value whether to show the dialog as a sheet
   */
  public void setShowAsSheet(boolean value) {
	  // Only the macOS branch of getDirectory reads this flag.
	  this.showAsSheet=value;
  }
  
}
