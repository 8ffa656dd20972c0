/*
 * Singleton that records the audio mix into a temporary file through PlayerFmod4 and, on stop,
 * lets the user save a copy. On construction it registers as a preferences listener and sets up
 * the mixdown for the configured soundcard, and it repeats that setup when the soundcard
 * preference changes. startRecording must come before stopRecording, because stop reads the format
 * and temp file that start keeps in fields. Between the two calls, getLevels supplies meter data.
 */
package com.solvato.sampledecks.main.masterrecording;

import com.evsatix.java.io.FileOperations_HC;
import com.evsatix.javax.swing.Swing_HC;
import com.evsatix.nativeX.Native_HC;
import com.solvato.model.pn.PlayerFmod4;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.nativefilechooser.JNativeFileChooser;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.filechooser.FileNameExtensionFilter;

public class MasterRecordingManager implements PreferenceChangeListener {

    public static MasterRecordingManager instance;

    private Logger logger = Logger.getLogger(getClass().getName());
    private File outFile;
    private MixdownFormat mixdownFormat;

    /**
     * Lazily creates the single instance on first call, which runs the listener registration and
     * mixdown setup.
     */
    public static MasterRecordingManager getInstance() {
        if (instance == null) {
            instance = new MasterRecordingManager();
        }
        return instance;
    }

    private MasterRecordingManager() {
        SystemPreferences.getInstance().addPreferencesChangeListener(this);
        setRecordingPlayers();

    }

    private void setRecordingPlayers() {
        // Passes the configured soundcard index and that index plus one.
        PlayerFmod4.MixDown_setup(SystemPreferences.getInstance().getSoundcard(), SystemPreferences.getInstance().getSoundcard() + 1);
    }

    public void startRecording() {
        mixdownFormat = SystemPreferences.getInstance().getMixRecordingOutputFormat();
        try {
            // The format name is also the file extension, so a format named wav gives a file like
            // SampleDecks-Recording-<random>.wav in the temp directory.
            outFile = File.createTempFile("SampleDecks-Recording-", "." + mixdownFormat.getName());
        } catch (IOException ex) {
            logger.log(Level.WARNING, "", ex);
        }
        logger.info("Start Mix Recording");
        PlayerFmod4.MixDown_openFile(outFile.getAbsolutePath(), mixdownFormat.getId(), mixdownFormat.getDefaultBitrate(), -1, null, null);
        long res = PlayerFmod4.MixDown_start();
        // This code treats a return of 1 as success; any other value is logged as the error code.
        if (res != 1) {
            logger.warning(String.format("Couldn't start MixRecording. Error-Code: %d", res));
        } else {
            logger.info(String.format("MixRecording started. Format:%s, Bitrate: %d", mixdownFormat.getName(), mixdownFormat.getDefaultBitrate()));
        }
    }

    public void stopRecording() {
        logger.info("Stop Mix Recording");
        PlayerFmod4.MixDown_close();
        File saveFile = null;
        // The recording is closed before the save dialog opens, so the copy gets the finished
        // file.
        JNativeFileChooser fileChooser = new JNativeFileChooser(Swing_HC.getTopFrame(), null, true, false);

        fileChooser.setFileFilter(new FileNameExtensionFilter("Audio", mixdownFormat.getName()));
        fileChooser.showSaveDialog();
        saveFile = fileChooser.getSelectedFileWithExtension();
        if (saveFile != null) {
            FileOperations_HC.copyFile(outFile, saveFile);
            // If the delete fails, the file is removed at JVM exit instead. If the user cancels,
            // the temp file stays in place.
            if (!outFile.delete()) {
                outFile.deleteOnExit();
            }
            Native_HC.openFileInExplorer(saveFile);
        }
    }

    public IntBuffer getLevels() {
        return PlayerFmod4.MixDown_getLevels();
    }

    public void preferenceChange(PreferenceChangeEvent evt) {
        // Only a change to the audio.soundcard key redoes the mixdown setup.
        if (evt.getKey().equals("audio.soundcard")) {
            setRecordingPlayers();
        }
    }

}
