/*
 * Builds file filters and shows a single-file open dialog for audio or image files. The static
 * block replaces the default filter labels with translated text before any extension list is
 * built. On macOS the dialog is a Swing JFileChooser with filters assembled here, and the caller
 * gets a one-element array or null. Elsewhere a JNativeFileChooser receives the extension groups
 * directly, and its result is returned as is.
 */
package com.solvato.sampledecks.main;

import com.evsatix.gui.Translator;
import com.solvato.model.audio.NativePlayer;
import com.solvato.nativefilechooser.FC_Extension;
import com.solvato.nativefilechooser.JNativeFileChooser;
import com.solvato.util.HC_OS;

import java.io.File;
import java.util.AbstractSet;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public final class SampleFileChooser extends JNativeFileChooser {

    private static String audioFilesName = "Supported Audio Files";
    private static String imageFilesName = "Supported Image Files";

    static {

        Translator trans = Translator.getInstance();

        audioFilesName = trans.lookupText(
                "fileChooser/message[@id='supported_audio_files']", true);
        imageFilesName = trans.lookupText(
                "fileChooser/message[@id='supported_image_files']", true);
        i18n_allFiles = trans.lookupText(
                "fileChooser/message[@id='all_files']", true);
    }

    public static FC_Extension[] getImageExtensions() {

        FC_Extension extImages = new FC_Extension(imageFilesName, "png", "jpeg", "jpg", "gif", "bmp");

        return new FC_Extension[] { extImages };
    }

    public static FC_Extension[] getAudioExtensions() {

        // The endings come from NativePlayer.getVideoExtensions. Sorting the array copy orders
        // them alphabetically in the filter without touching the set.
        AbstractSet<String> endingSet = NativePlayer.getVideoExtensions();

        String[] endings = endingSet.toArray(new String[endingSet.size()]);

        Arrays.sort(endings);

        FC_Extension extImages = new FC_Extension(audioFilesName, endings);

        return new FC_Extension[] { extImages };

    }

    public static File[] showOpenFileDialog(MainFrame parent, File preselect, String dialogTitle, FC_Extension[] extensions) {

        if (HC_OS.isMacOSX()) {
            JFileChooser fc = new JFileChooser();
            fc.setDialogTitle(dialogTitle);
            fc.setMultiSelectionEnabled(false);
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fc.setAcceptAllFileFilterUsed(false);
            if (preselect != null) {
                // A directory preselect opens the dialog in that directory. A file opens its
                // parent folder and is preselected.
                if (preselect.isDirectory()) {
                    fc.setCurrentDirectory(preselect);
                } else {
                    if (preselect.getParentFile() != null) {
                        fc.setCurrentDirectory(preselect.getParentFile());
                    }
                    fc.setSelectedFile(preselect);
                }
            }

            // one combined filter per extension group, followed by one filter per single ending
            FileNameExtensionFilter combinedDefault = null;
            for (FC_Extension ext : extensions) {
                // Cloned so that sorting does not reorder the group's own array. For the image
                // group the endings become bmp, gif, jpeg, jpg, png, giving the group's combined
                // filter followed by BMP, GIF, JPEG, JPG and PNG.
                String[] endings = ext.getExtensions().clone();
                Arrays.sort(endings);
                FileNameExtensionFilter combined = new FileNameExtensionFilter(ext.getExtensionName(), endings);
                fc.addChoosableFileFilter(combined);
                if (combinedDefault == null) {
                    combinedDefault = combined;
                }

                for (String ending : endings) {
                    fc.addChoosableFileFilter(new FileNameExtensionFilter(ending.toUpperCase(), ending));
                }
            }
            // The first group's combined filter is preselected. With the accept-all filter off and
            // no groups given, the dialog has no filter at all.
            if (combinedDefault != null) {
                fc.setFileFilter(combinedDefault);
            }
            int returnVal = fc.showOpenDialog(parent);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                // Cancel, error, or approval without a selection all return null.
                if (fc.getSelectedFile() == null) {
                    return null;
                } else {
                    return new File[] { fc.getSelectedFile() };
                }
            } else {
                return null;
            }
        } else {
            // The single-file, files-only settings match the macOS branch, and the extension
            // groups are handed over unchanged.
            JNativeFileChooser fc = new JNativeFileChooser(parent, preselect, false, false);
            fc.setDialogTitle(dialogTitle);
            fc.setExtensions(extensions);
            fc.setMultiSelectionEnabled(false);
            fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

            return fc.showOpenDialog();
        }
    }

    public SampleFileChooser() {
        super(null, null, false, false);
    }
}
