/*
 * Runs both recording paths in the main window with real timing. The mix test toggles the footer's
 * first indicator button on and off around 1.5 s, answers the modal save dialog from the test
 * thread, and checks the saved WAV and whether the record bar shows in each mode. The slot test
 * saves and loads a 2 by 2 bank, records 1.5 s into slot 0 through RecordingPreferencesDialog, and
 * checks the file, the engine's length and position, and the stored gain. assertDuration allows
 * 0.6 s either way.
 */
package com.solvato.sampledecks.main;

import static com.solvato.sampledecks.main.StartTest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.main.recording.MixRecordPanel;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The two recording jobs in the main window (started as in StartTest), through the stand-in
 * engine: the footer's mix recording into a file chosen in the save dialog, and recording a sample
 * into a slot from the Edit sidebar's record dialog.
 */
class RecordingTest {

    private static MainFrame frame;

    @BeforeAll
    static void start() throws Exception {
        StartTest.startBehindTheChecks();
        frame = MainFrame.getInstance();
    }

    @Test
    void mixRecordingIsSavedWhereTheUserChooses() throws Exception {
        File dir = Files.createTempDirectory("sd-mix").toFile();
        // The record toggle is the indicator panel's first component.
        AbstractButton toggle = (AbstractButton) frame.bottomBar.indicatorPanel.getComponent(0);
        SwingUtilities.invokeAndWait(toggle::doClick);
        Thread.sleep(1500);
        // The stop click is posted with invokeLater because it does not return while the save
        // dialog is open; anything it throws is kept in failure for the assert below.
        AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        // stopping opens the modal save dialog, then copies the file and shows its folder
        SwingUtilities.invokeLater(() -> {
            try {
                toggle.doClick();
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        JFileChooser chooser = waitForFileChooser();
        SwingUtilities.invokeAndWait(() -> {
            // The extension filter is chosen, the last one if there are several, so the name mix
            // comes out as mix.wav.
            for (FileFilter f : chooser.getChoosableFileFilters()) {
                if (f instanceof FileNameExtensionFilter) {
                    chooser.setFileFilter(f);
                }
            }
            chooser.setSelectedFile(new File(dir, "mix"));
            chooser.approveSelection();
        });
        // Flushes the event queue so that the stop has finished before its outcome is checked.
        SwingUtilities.invokeAndWait(() -> { });
        // Xvfb has no "browse" action: showing the folder must not break the stop
        assertNull(failure.get());
        assertFalse(toggle.isSelected());
        assertDuration(new File(dir, "mix.wav"), 1.5);

        // the mix record bar of the record mode sits in the window
        SwingUtilities.invokeAndWait(() -> frame.setMode(Mode.MODE_RECORD));
        SwingUtilities.invokeAndWait(() -> assertTrue(find(frame.getContentPane(), MixRecordPanel.class).isShowing()));
        SwingUtilities.invokeAndWait(() -> frame.setMode(Mode.MODE_PLAY));
        SwingUtilities.invokeAndWait(() -> assertFalse(find(frame.getContentPane(), MixRecordPanel.class).isShowing()));
    }

    @Test
    void sampleIsRecordedIntoASlotAndPlays() throws Exception {
        File bankFile = new File(Files.createTempDirectory("sd-bank").toFile(), "Rec.sbk");
        // A new 2 by 2 bank is saved and then loaded back from its file, so the frame gets a bank
        // read from disk.
        SampleBankManager.saveSampleBank(new SampleBank(2, 2), bankFile);
        SwingUtilities.invokeAndWait(() -> frame.loadSampleBank(SampleBankManager.loadSampleBank(bankFile)));
        // Polls for up to five seconds until the manager holds a bank.
        for (int i = 0; i < 100 && SampleBankManager.getInstance().sampleBank == null; i++) {
            Thread.sleep(50);
        }
        SampleSlot slot = SampleBankManager.getInstance().sampleBank.samples.get(0);
        RecordingPreferencesDialog dialog = RecordingPreferencesDialog.getInstance();
        SwingUtilities.invokeAndWait(() -> {
            dialog.showIt(true, slot);
            // Gain 40 is set before recording starts and is checked as the stored record value at
            // the end.
            dialog.gainSlider.setValue(40);
            dialog.recordButton.doClick();
        });
        Thread.sleep(1500);
        // A second click on the same button stops the recording.
        SwingUtilities.invokeAndWait(dialog.recordButton::doClick);

        File recorded = new File(slot.getFilePath());
        // The recording is written to the mix recording output folder, and the slot now points at
        // it.
        assertEquals(new File(SystemPreferences.getInstance().getMixRecordingOutputDirectory()), recorded.getParentFile());
        assertDuration(recorded, 1.5);
        long length = NativePlayer.getSampleLength(slot.index);
        // The engine reports milliseconds, so 1.5 s should give about 1500, within 600.
        assertTrue(Math.abs(length - 1500) < 600, "slot length " + length);

        // preview, then OK keeps the recording in the slot
        SwingUtilities.invokeAndWait(dialog.playButton::doClick);
        Thread.sleep(300);
        // 300 ms after Play, the slot's position must have moved.
        assertTrue(NativePlayer.getSamplePosition(slot.index) > 0);
        SwingUtilities.invokeAndWait(dialog::apply);
        assertEquals(recorded.getAbsolutePath(), slot.getFilePath());
        // the gain set in the dialog is the record volume the recording setup page shows
        assertEquals(40, SystemPreferences.getInstance().getRecordValue());
    }

    private static void assertDuration(File wav, double seconds) throws Exception {
        assertTrue(wav.isFile(), wav.toString());
        AudioFileFormat format = AudioSystem.getAudioFileFormat(wav);
        assertEquals(AudioFileFormat.Type.WAVE, format.getType());
        // Frames divided by frame rate: 12000 frames at 8000 Hz is 1.5 s.
        double duration = format.getFrameLength() / format.getFormat().getFrameRate();
        assertTrue(Math.abs(duration - seconds) < 0.6, "duration " + duration);
    }

    private static JFileChooser waitForFileChooser() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // Only showing windows are searched; find gives null for a window that holds no
                // chooser.
                JFileChooser chooser = w.isShowing() ? find(w, JFileChooser.class) : null;
                if (chooser != null) {
                    return chooser;
                }
            }
            Thread.sleep(50);
        }
        // Gives up after 100 polls of 50 ms, which is five seconds.
        throw new AssertionError("no save dialog");
    }
}
