package com.solvato.sampledecks.main;

import com.evsatix.java.file.FileExtensions;
import com.solvato.main.view.swingcomponents.UMJOptionPane;
import com.solvato.util.file.PathFile;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * Asks for confirmation and, unless confirmed, renames the .sbk file
 * by appending a date+time suffix.
 * 
 */
final class SampleBankRenameTask implements Runnable {
    
    /**
     * files and suffixes act as one-element out-parameters. run() writes the renamed file and the
     * suffix back into index 0 for the caller.
     */
    private String message;
    private String title;
    private File[] files;
    private String[] suffixes;

    /**
     * Constructor, just stores the parameters.
     * @param message
     * @param title
     * @param files
     * @param suffixes
     */
    SampleBankRenameTask(String message, String title, File[] files, String[] suffixes) {
        this.message = message;
        this.title = title;
        this.files = files;
        this.suffixes = suffixes;
    }

    /**
     * Runs the confirmation dialog.
     * If not confirmed, renames the sbk file appropriately.
     */
    public final void run() {

        final int ret = UMJOptionPane.showConfirmDialog(MainFrame.getInstance(), message, title, JOptionPane.YES_NO_OPTION);
        // Confirming leaves both files[0] and suffixes[0] unchanged.
        if (ret == JOptionPane.YES_OPTION) {
            return;
        }

        // not confirmed: append a date+time suffix to the .sbk filename
        DateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The extension comes from the current name and is reused in the new name, so bank.sbk
        // becomes bank_<yyyyMMdd_HHmmss>.sbk.
        String extension = FileExtensions.getExtension(files[0]);

        // store suffix for the caller
        suffixes[0] = "_" + df.format(new Date());

        // rename the .sbk file
        PathFile sbkFileRenamed = new PathFile(files[0].getParent(), files[0].getName().replace("." + extension, suffixes[0] + "." + extension));
        files[0].renameTo(sbkFileRenamed);
        
        files[0] = sbkFileRenamed;        
    }
}
