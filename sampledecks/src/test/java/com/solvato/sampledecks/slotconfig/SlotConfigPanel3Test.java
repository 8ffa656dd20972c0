/*
 * Puts a bank of its own into Edit mode on the running main window and works each sidebar section
 * against the bank SampleBankManager currently holds. bankInEditMode writes a short silent WAV and
 * a 2 × 2 bank file, loads that file, switches to Edit and keeps the sidebar; selectFirstSlot
 * re-selects slot 0 before each test because the grid may still be laid out after a reload. Tests
 * share the one bank, so changes such as the extra grid row stay for later tests. All Swing work
 * goes through onEdt, which rethrows assertion failures as themselves.
 */
package com.solvato.sampledecks.slotconfig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.midi.MidiStroke;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.main.SlotButtonConfigModeLayerUI;
import com.solvato.sampledecks.midi.MidiActionReceiver;
import com.solvato.sampledecks.midi.MidiManager;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Edit mode sidebar on a bank of its own: each section changes the selected slot or the bank,
 * and leaving Edit mode writes the bank file.
 */
class SlotConfigPanel3Test {

    private static MainFrame frame;
    private static SlotConfigPanel3 sidebar;
    /**
     * The bank file that leaving Edit mode rewrites and that the last test reads back.
     */
    private static File bankFile;
    /**
     * Sample file assigned to slot 0; its base name beat is what the general section derives.
     */
    private static File wav;

    @BeforeAll
    static void bankInEditMode() throws Exception {
        // the window comes up as StartTest brings it up (behind the tamper and key checks)
        Method start = Class.forName("com.solvato.sampledecks.main.StartTest").getDeclaredMethod("startBehindTheChecks");
        // StartTest and its method are not public, so they are reached by name and setAccessible.
        start.setAccessible(true);
        start.invoke(null);
        frame = MainFrame.getInstance();

        File dir = SystemPreferences.getInstance().getDefaultSampleBankDirectory();
        wav = new File(dir, "beat.wav");
        // 22050 Hz, 16-bit, mono, signed, little-endian: 2 bytes per frame, so the 44100 zero
        // bytes are 22050 frames, one second of silence.
        AudioFormat format = new AudioFormat(22050, 16, 1, true, false);
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[44100]), format, 22050),
                AudioFileFormat.Type.WAVE, wav);
        // slot 0 already exists in the list the constructor builds, so it can take the file path
        // directly.
        SampleBank bank = new SampleBank(2, 2);
        bank.name = "Test bank";
        bank.samples.get(0).filePath = wav.getAbsolutePath();
        bankFile = new File(dir, "test.sbk");
        SampleBankManager.saveSampleBank(bank, bankFile);

        // Loading the saved file back gives the frame the bank as it was written to disk.
        SampleBank loaded = SampleBankManager.loadSampleBank(bankFile);
        SwingUtilities.invokeAndWait(() -> frame.loadSampleBank(loaded));
        // Waits up to 100 × 100 ms for the manager to hold this very object; the loop ends quietly
        // on timeout and setup goes on.
        for (int i = 0; i < 100 && SampleBankManager.getInstance().sampleBank != loaded; i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeAndWait(() -> {
            // Clicking the header's Edit button switches modes; the sidebar is then looked up in
            // the content pane.
            button(frame.getContentPane(), "Edit").doClick();
            sidebar = find(frame.getContentPane());
        });
    }

    @BeforeEach
    void selectFirstSlot() throws Exception {
        // a bank (re)load lays the grid out in the background; the slot is selected once its button is there
        boolean[] selected = new boolean[1];
        // The array lets the lambda report back; each of at most 100 rounds of 50 ms re-selects
        // slot 0 and checks that the panel reports the current bank's first slot as selected, by
        // identity, and the loop gives up silently.
        for (int i = 0; i < 100 && !selected[0]; i++) {
            onEdt(() -> {
                SlotButtonConfigModeLayerUI.selectionModel.setSelectionInterval(0, 0);
                selected[0] = !frame.slotPanel.getSelectedSampleBankSlots().isEmpty()
                        && frame.slotPanel.getSelectedSampleBankSlots().get(0) == slot();
            });
            Thread.sleep(50);
        }
    }

    private static SampleBank bank() {
        // Read again on every call, so tests see the bank the manager holds now, not the one
        // loaded in setup.
        return SampleBankManager.getInstance().sampleBank;
    }

    private static SampleSlot slot() {
        return bank().samples.get(0);
    }

    @Test
    void bankSectionRenamesAndResizesTheGrid() throws Exception {
        onEdt(() -> {
            sidebar.sampleBankPanel.refresh();
            sidebar.sampleBankPanel.sampleBankNameField.setText("Renamed");
            // The name changes as the text is set, without any commit step.
            assertEquals("Renamed", bank().name);
            // rows 2 -> 3: two slots are added
            sidebar.sampleBankPanel.colsSpinner.setValue(3);
            assertEquals(3, bank().rows);
            // 2 columns × 3 rows = 6 slots, indexed 0 to 5.
            assertEquals(6, bank().samples.size());
            assertEquals(5, bank().samples.get(5).index);
        });
    }

    @Test
    void generalSectionNamesTheSample() throws Exception {
        onEdt(() -> {
            SlotConfigPanel general = sidebar.generalPanel;
            general.refresh();
            // Clicks the box off first if needed so the next click turns it on whatever state
            // earlier tests left.
            if (general.useFilenameCheckBox.isSelected()) {
                general.useFilenameCheckBox.doClick();
            }
            general.useFilenameCheckBox.doClick();
            // With the file name in use, the slot is named after beat.wav without its extension.
            assertEquals("beat", slot().name);
            assertTrue(slot().showCover);
            general.sampleNameField.setText("Kick");
            assertEquals("Kick", slot().name);
        });
    }

    @Test
    void playbackSectionSetsAndClearsEachOption() throws Exception {
        onEdt(() -> {
            SlotConfigPanel2 playback = sidebar.playbackPanel;
            playback.refresh();
            playback.directPlayButton.doClick();
            // Each control writes its slot field as soon as it changes: the direct play button
            // sets mode 1.
            assertEquals(1, slot().mode);
            playback.stopAllOnPlayCheckBox.setSelected(true);
            assertTrue(slot().muted);
            // clearing the box clears the slot's flag too
            playback.stopAllOnPlayCheckBox.setSelected(false);
            assertFalse(slot().muted);
            playback.fadeInCheckBox.setSelected(true);
            assertTrue(slot().autoPlay);
            playback.volumeSlider.setValue(40);
            assertEquals(40, slot().volume);
        });
    }

    @Test
    void appearanceSectionColoursTheSlot() throws Exception {
        onEdt(() -> {
            SlotAppearancePanel colours = sidebar.colorsPanel;
            colours.refresh();
            colours.automaticCheckBox.setSelected(false);
            colours.backgroundLabel.setColor(new Color(100, 50, 0));
            // switching "automatic" on keeps the background as chosen; the pressed colour follows it, brighter
            colours.automaticCheckBox.setSelected(true);
            assertEquals(new Color(100, 50, 0), slot().getBackgroundColor());
            // The pressed colour matches each channel of (100, 50, 0) divided by 0.7 and
            // truncated: 142, 71, 0.
            assertEquals(new Color(142, 71, 0), slot().getHighlightColor());
            colours.foregroundLabel.setColor(Color.red);
            assertEquals(Color.red, slot().getTextColor());
        });
    }

    @Test
    void typedKeyBecomesThePlayAndStopBinding() throws Exception {
        onEdt(() -> {
            ShortcutPanel shortcut = sidebar.shortcutPanel;
            shortcut.refresh();
            // Only a key release is delivered to the field's listeners, and it binds both the
            // press and the release of Q.
            release(shortcut.shortcutField, KeyEvent.VK_Q);
            HashMap<String, String> keys = bank().getKeyBindings();
            assertEquals("play_sample_0", keys.get("pressed Q"));
            assertEquals("stop_sample_0", keys.get("released Q"));
            // active at once: the window's key map holds it
            assertEquals("play_sample_0", frame.slotPanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("pressed Q")));
            // another key takes the place of both of Q's bindings
            release(shortcut.shortcutField, KeyEvent.VK_W);
            assertEquals("stop_sample_0", bank().getKeyBindings().get("released W"));
            assertNull(bank().getKeyBindings().get("pressed Q"));
            assertNull(bank().getKeyBindings().get("released Q"));
        });
    }

    @Test
    void midiLearnTakesTwoStrokes() throws Exception {
        // The receiver that MIDI input reaches; strokes are fed to it directly instead of through
        // a device.
        MidiActionReceiver receiver = (MidiActionReceiver) MidiManager.getInstance().getInputReceiver();
        onEdt(() -> {
            MidiPanel midi = sidebar.midiPanel;
            midi.refresh();
            // Learning is on after refresh; the two strokes below end it.
            assertTrue(midi.manualCheckBox.isSelected());
            // In MIDI, 144 and 128 are note-on and note-off on channel 0: note 60 at velocity 100,
            // then 0. The first stroke becomes play, the second stop.
            receiver.handleStroke(stroke(144, 60, 100));
            receiver.handleStroke(stroke(128, 60, 0));
            assertFalse(midi.manualCheckBox.isSelected());
            // Bindings are keyed by the stroke's text form with channel, command and both data
            // bytes.
            assertEquals("play_sample_0", bank().getMidiBindings().get("Channel: 0 | Command: 144 | Data1: 60 | Data2: 100"));
            assertEquals("stop_sample_0", bank().getMidiBindings().get("Channel: 0 | Command: 128 | Data1: 60 | Data2: 0"));
            // the LED fields take the same two strokes, into the MIDI out map
            assertEquals("led_on0", bank().getMidiOutMap().get("Channel: 0 | Command: 144 | Data1: 60 | Data2: 100"));
            assertEquals("led_off0", bank().getMidiOutMap().get("Channel: 0 | Command: 128 | Data1: 60 | Data2: 0"));
        });
    }

    @Test
    void typedStrokesReplaceTheSlotsOldOnesAndNormaliseWildcards() throws Exception {
        onEdt(() -> {
            MidiPanel midi = sidebar.midiPanel;
            midi.refresh();
            midi.manualCheckBox.setSelected(false);
            HashMap<String, String> map = bank().getMidiBindings();
            // Two bindings placed beforehand: slot 0 plays on note 61, and slot 1 on the stroke
            // the released field is about to be given.
            map.put("Channel: 0 | Command: 144 | Data1: 61 | Data2: 100", "play_sample_0");
            map.put("Channel: 0 | Command: 128 | Data1: 62 | Data2: *", "play_sample_1");
            midi.ledOnField.setText("LED");
            midi.ledOffField.setText("LED off");
            // field counts only ResettableTextFields directly inside the panel, so 1 is the second
            // of them.
            ResettableTextField released = field(midi, 1);
            released.setText("Channel: 0 | Command: 128 | Data1: 62 | Data2:    *");
            // A key release is what makes the panel take the field's text; which key does not
            // matter.
            release(released, KeyEvent.VK_A);
            // one spacing before the star; the stroke now stops slot 0 and no longer plays slot 1
            assertEquals("stop_sample_0", map.get("Channel: 0 | Command: 128 | Data1: 62 | Data2: *"));
            assertFalse(map.containsValue("play_sample_1"));
            // retyping the LED stroke moves the binding; the old stroke is gone
            midi.ledOnField.setText("LED 2");
            assertEquals("led_on0", bank().getMidiOutMap().get("LED 2"));
            assertNull(bank().getMidiOutMap().get("LED"));
        });
    }

    @Test
    void revertRestoresAndLeavingEditModeSavesTheBank() throws Exception {
        onEdt(() -> {
            // Backup, edits and restore run in one event-thread task; the name is then polled from
            // the test thread for up to 100 × 100 ms until the restore shows.
            SampleBankManager.getInstance().backupSavedState();
            slot().name = "Changed";
            slot().loop = true;
            SampleBankManager.getInstance().restoreSavedState();
        });
        for (int i = 0; i < 100 && "Changed".equals(slot().name); i++) {
            Thread.sleep(100);
        }
        assertFalse("Changed".equals(slot().name));
        onEdt(() -> {
            slot().name = "Saved";
            slot().muted = true;
            // Puts the panel back into learning so that leaving Edit mode has something to end.
            sidebar.midiPanel.updateScanMode(true, false);
            // leaving Edit mode through the header saves the bank and ends MIDI learning
            button(frame.getContentPane(), "Play").doClick();
            assertFalse(sidebar.midiPanel.manualCheckBox.isSelected());
        });
        // Read straight from the file, so these values come from the save done on leaving Edit
        // mode, and the sample path survives it.
        SampleSlot read = SampleBankManager.loadSampleBank(bankFile).samples.get(0);
        assertEquals("Saved", read.name);
        assertTrue(read.muted);
        assertEquals(wav.getAbsolutePath(), read.filePath);
        onEdt(() -> {
            button(frame.getContentPane(), "Edit").doClick();
            assertTrue(sidebar.isShowing());
            // the bank list taking the sidebar's place ends learning too; Edit shows it again
            sidebar.midiPanel.updateScanMode(true, false);
            button(frame.getContentPane(), "Banks").doClick();
            assertFalse(sidebar.midiPanel.manualCheckBox.isSelected());
            button(frame.getContentPane(), "Edit").doClick();
            assertTrue(sidebar.isShowing());
        });
    }

    private static MidiStroke stroke(int command, int data1, int data2) {
        // Channel is always 0, matching the Channel: 0 in every key the tests look up.
        MidiStroke stroke = new MidiStroke();
        stroke.setMidiValues(0, command, data1, data2);
        return stroke;
    }

    /** A key released in the field, as its key listeners hear it. */
    private static void release(Component field, int keyCode) {
        // A KEY_RELEASED event with no modifiers and no character, passed to each listener
        // directly: no focus or event queue is involved, and input-map bindings are not triggered.
        KeyEvent e = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode,
                KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : field.getKeyListeners()) {
            l.keyReleased(e);
        }
    }

    /**
     * Zero-based: nth 1 returns the second; the counter rises only for matching fields, because &&
     * skips i++ for other components; null when there are too few.
     */
    private static ResettableTextField field(MidiPanel midi, int nth) {
        int i = 0;
        for (Component c : midi.getComponents()) {
            if (c instanceof ResettableTextField && i++ == nth) {
                return (ResettableTextField) c;
            }
        }
        return null;
    }

    /**
     * First button, depth-first, whose text is exactly the given one; null when none.
     */
    private static AbstractButton button(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof Container) {
                AbstractButton found = button((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * First SlotConfigPanel3 found depth-first under c; null when none.
     */
    private static SlotConfigPanel3 find(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof SlotConfigPanel3) {
                return (SlotConfigPanel3) child;
            }
            if (child instanceof Container) {
                SlotConfigPanel3 found = find((Container) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Like Runnable but allowed to throw checked exceptions, so test bodies can call code that
     * declares them.
     */
    private interface Job {
        void run() throws Exception;
    }

    /**
     * Runs the job on the event thread and rethrows on the test thread: exceptions and assertion
     * failures come back as themselves instead of wrapped by invokeAndWait, so a failed assertion
     * reports its own message.
     */
    private static void onEdt(Job job) throws Exception {
        Exception[] failure = new Exception[1];
        AssertionError[] assertion = new AssertionError[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                job.run();
            } catch (Exception e) {
                failure[0] = e;
            } catch (AssertionError e) {
                assertion[0] = e;
            }
        });
        // At most one of the two is set, since the job stops at the first throw.
        if (failure[0] != null) {
            throw failure[0];
        }
        if (assertion[0] != null) {
            throw assertion[0];
        }
    }
}
