/*
 * Implements the chooser interface with the AWT FileDialog, which is built once in the constructor
 * and reused by both show methods. Only the title, the filename filter and the open or save mode
 * reach the dialog; the other setters store a value the dialog never sees or do nothing. Each show
 * call sets the mode, blocks in setVisible(true) and then joins the returned directory and file
 * name into at most one File.
 */
package com.solvato.nativefilechooser.mac;

import com.solvato.nativefilechooser.FC_Extension;
import com.solvato.nativefilechooser.UMNativeFileChooser;
import com.solvato.util.HC_Persistence;

import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

public class JNativeFileChooserMacFD implements UMNativeFileChooser {

    private Logger logger = Logger.getLogger(JNativeFileChooserMacFD.class.getName());

    public void setShowAsSheet(boolean showAsSheet) {

    }


    private Window window;

    /**
     * The default dir
     * 
     */
    private File file;

    /**
     * true for save as dialog, false for open dialog
     * 
     */
    private boolean saveDialog;

    /**
     * if true you can select multiple files
     * 
     */
    private boolean multiSelection;

    private FileDialog fileDialog;

    /**
     * Will create the file dialog
     * 
     * @param window
     * @param file
     * @param saveDialog
     * @param multiSelection
     */
    public JNativeFileChooserMacFD(Window window, File file, boolean saveDialog, boolean multiSelection) {
        // FileDialog needs a Frame owner, so a window that is not a JFrame is replaced by a new
        // JFrame that the code here never shows.
        JFrame f;
        if (window instanceof JFrame) {
            f = (JFrame) window;
        } else {
            f = new JFrame();

        }
        this.window = window;
        this.file = file;
        this.saveDialog = saveDialog;
        this.multiSelection = multiSelection;
        fileDialog = new FileDialog(f);
        // The initial mode follows saveDialog, but showOpenDialog and showSaveDialog reset it on
        // every call.
        if (saveDialog) {
            fileDialog.setMode(FileDialog.SAVE);
        } else {
            fileDialog.setMode(FileDialog.LOAD);
        }
        // file must not be null, because its absolute path is read here.
        fileDialog.setDirectory(file.getAbsolutePath());
    }

    public void setFileName(String fileName) {

    }

    @Override
    public void setFileSelectionMode(int fileSelectionMode) {

    }

    @Override
    public void setApproveButtonText(String string) {
    }

    @Override
    public void setMultiSelectionEnabled(boolean multiSelection) {
        // Only stored; the dialog is not told, and showOpenDialog returns a single file either
        // way.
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
        fileDialog.setMode(FileDialog.LOAD);
        fileDialog.setVisible(true);

        // A null file name means no file was chosen, so null is returned rather than an empty
        // array.
        if (fileDialog.getFile() == null) {
            return null;
        }
        File[] file = new File[1];
        // Example: directory /Users/a/docs and file x.txt give /Users/a/docs, the separator, then
        // x.txt.
        file[0] = new File(fileDialog.getDirectory() + File.separator + fileDialog.getFile());

        return file;
    }

    @Override
    public File showSaveDialog() {
        fileDialog.setMode(FileDialog.SAVE);
        fileDialog.setVisible(true);
        if (fileDialog.getFile() == null) {
            return null;
        }
        return new File(fileDialog.getDirectory() + File.separator + fileDialog.getFile());
    }

    @Override
    public void setDialogTitle(String dialogTitle) {
        fileDialog.setTitle(dialogTitle);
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
        if (fileNameExtensionFilter == null) {
            return;
        }

        // Extensions from every filter merge into one set because FileDialog takes a single
        // filter; duplicates collapse.
        final HashSet<String> extensionSet = new HashSet<String>();
        for (FileNameExtensionFilter fd_extension : fileNameExtensionFilter) {
            String[] extensions = fd_extension.getExtensions();
            extensionSet.addAll(Arrays.asList(extensions));
        }

        // Only accept files whose lower case extension is in the set
        fileDialog.setFilenameFilter(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // The extension is lower-cased before the lookup, but the set keeps extensions as
                // given, so set entries must be lower case to match; a name with a null extension
                // is rejected.
                String extension = HC_Persistence.getExtension(name);
                if (extension != null) {
                    return extensionSet.contains(extension.toLowerCase());
                }
                return false;
            }
        });

    }

    public boolean isShowAllFilesExtension() {
        return false;
    }

    public void setShowAllFilesExtension(boolean showA) {

    }

    @Override
    public String getSelectedFileType() {
        // No file type is tracked with this dialog, so the result is always null.
        return null;
    }

}
