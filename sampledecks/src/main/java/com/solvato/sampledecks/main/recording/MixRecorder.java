/*
 * Wraps NativePlayer's mixdown calls behind a lazily created singleton. Construction registers it
 * for preference changes and routes the configured soundcard into the mixdown setup, and any later
 * change to the audio.soundcard key repeats that. startRecording reads the chosen format, creates
 * a temp file, then opens and starts the native mixdown into it. stopRecording closes the mixdown,
 * asks for a destination and copies the temp file there. The format and file fields link the two
 * calls, so stopRecording expects an earlier startRecording.
 */
package com.solvato.sampledecks.main.recording;

import com.solvato.sampledecks.main.MainFrame;
import com.evsatix.java.file.FileUtils2;
import com.evsatix.platform.AppEnvironment;
import com.solvato.model.audio.NativePlayer;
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

public final class MixRecorder implements PreferenceChangeListener {
    private static MixRecorder instance;
    private Logger logger = Logger.getLogger(getClass().getName());
    private File recordingFile;
    private MixdownFormat format;

    public static MixRecorder getInstance() {
        if (instance == null) {
            instance = new MixRecorder();
        }
        return instance;
    }

    private MixRecorder() {
        SystemPreferences.getInstance().addPreferencesChangeListener(this);
        applySoundcard();
    }

    /**
     * The same soundcard value is passed for both arguments of the setup.
     */
    private static void applySoundcard() {
        NativePlayer.setMixdownSetup(
                SystemPreferences.getInstance().getSoundcard(),
                SystemPreferences.getInstance().getSoundcard());
    }

    public final void startRecording() {
        // Read at each start, so a format picked in the panel applies from the next recording on.
        // It is also kept for stopRecording's file filter.
        format = SystemPreferences.getInstance().getMixRecordingOutputFormat();
        try {
            // The name is this prefix plus a generated part, with the format name as suffix, e.g.
            // SampleDecks-Recording-123.wav in the system temp directory.
            recordingFile = File.createTempFile("SampleDecks-Recording-", "." + format.getName());
        } catch (IOException e) {
            logger.log(Level.WARNING, "", e);
        }

        logger.info("Start Mix Recording");
        NativePlayer.openMixdownFile(
                recordingFile.getAbsolutePath(),
                format.getId(), format.getDefaultBitrate(), null, null,
                -1, -1, null, null, null, null, false);

        long ret;
        // startMixdown returns 1 on success; any other value is logged as the error code.
        if ((ret = NativePlayer.startMixdown()) != 1L) {
            logger.warning(String.format("Couldn't start MixRecording. Error-Code: %d", ret));
        } else {
            logger.info(String.format("MixRecording started. Format:%s, Bitrate: %d",
                    format.getName(), format.getDefaultBitrate()));
        }
    }

    public final void stopRecording() {
        logger.info("Stop Mix Recording");
        NativePlayer.closeMixdown();

        JNativeFileChooser fc = new JNativeFileChooser(MainFrame.getInstance(), null, true, false);
        // The save dialog lists only files with the recording's own extension.
        fc.setFileFilter(new FileNameExtensionFilter("Audio", format.getName()));
        fc.showSaveDialog();
        File destFile;
        // A null selection, such as a cancelled dialog, skips the copy, the temp deletion and the
        // folder reveal.
        if ((destFile = fc.getSelectedFileWithExtension()) != null) {
            FileUtils2.copyFile(recordingFile, destFile);

            // If immediate deletion fails, the temp file is scheduled for removal when the JVM
            // exits.
            if (!recordingFile.delete()) {
                recordingFile.deleteOnExit();
            }

            AppEnvironment.revealInFolder(destFile);
        }
    }

    /**
     * Static pass-through to the native level buffer, polled by the panels' timers every 55 ms.
     */
    public static IntBuffer getBuffer() {
        return NativePlayer.getLevels();
    }

    @Override
    public final void preferenceChange(PreferenceChangeEvent evt) {
        // Only the soundcard key reapplies the setup; other preference changes are ignored.
        if (evt.getKey().equals("audio.soundcard")) {
            applySoundcard();
        }
    }
}
