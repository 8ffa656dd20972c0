/*
 * Tests the slot grid of the started main window on a 4 by 3 bank, in a fixed order in which later
 * tests use state left by earlier ones, such as the swapped slots 0 and 3 and slot 8's dropped
 * file, which the quit test checks on disk. The setup writes silent WAV files into a wavs folder
 * under the user's home, fills slots 0 to 5 with play modes 0, 1, 2 in turn, saves the bank and
 * loads it through the window. Actions are fired through action maps, dispatched events and
 * transfer handlers on the event thread via onEdt, and delayed results are polled by waitFor. The
 * last test ends the application through quit, with exit caught by a security manager that the
 * after-all hook removes.
 */
package com.solvato.sampledecks.main;

import static com.solvato.sampledecks.main.StartTest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.keyhook.KeyHookHolder;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.ArtworkFactory;
import org.jnativehook.keyboard.NativeKeyEvent;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The slot grid of the running window on a bank of WAV files: play modes, keys, global hotkeys,
 * drag and drop, selection, layouts, modes, volume, tag covers and quit.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SlotGridTest {

    private static MainFrame frame;
    /**
     * The bank object that load compares against the manager's current bank; tests change its
     * slots in place.
     */
    private static SampleBank bank;
    private static File wavDir;

    @BeforeAll
    static void windowWithBank() throws Exception {
        StartTest.startBehindTheChecks();
        frame = MainFrame.getInstance();
        wavDir = new File(System.getProperty("user.home"), "wavs");
        wavDir.mkdirs();
        bank = new SampleBank();
        bank.name = "Grid";
        bank.columns = 4;
        bank.rows = 3;
        bank.samples = new ArrayList<SampleSlot>();
        // Twelve slots; only the first six get files, all 4000 ms except slot 5 at 300 ms, and i %
        // 3 gives modes 0, 1, 2, 0, 1, 2, so slots 2 and 5 are start-stop, 1 is direct and 0 and 3
        // are cue.
        for (int i = 0; i < 12; i++) {
            SampleSlot slot = new SampleSlot(bank, i);
            slot.font = SampleBankManager.getDefaultFont();
            if (i < 6) {
                slot.filePath = wav("tone" + i, i == 5 ? 300 : 4000).getPath();
                slot.mode = i % 3;
            }
            bank.samples.add(slot);
        }
        // The default map for 12 slots binds the keys the key tests press.
        bank.keyBindings = SampleBank.createDefaultKeyMap(12);
        bank.assignDefaultFile();
        SampleBankManager.saveSampleBank(bank, bank.file);
        load(bank);
    }

    @AfterAll
    static void releaseExit() {
        // Removes the exit-catching manager installed by the quit test.
        System.setSecurityManager(null);
    }

    @Test
    @Order(1)
    void slotsPlayAndStopByTheirPlayMode() throws Exception {
        // start-stop (2): a press starts, the next press stops
        press(2);
        onEdt(() -> assertTrue(button(2).isSelected()));
        // the slot timer shows the remaining time of the 4 s sample
        waitFor(() -> onEdtGet(() -> button(2).getSampleButtonUi().timeLabel.getText()).startsWith("-00:03"));
        press(2);
        onEdt(() -> assertFalse(button(2).isSelected()));
        // Stopping rewinds the player's position for slot 2 to 0, and the button's progress to
        // 0.0.
        assertEquals(0, NativePlayer.getSamplePosition(2));
        onEdt(() -> assertEquals(0.0, button(2).progress));

        // direct play (1): plays while held
        press(1);
        onEdt(() -> assertTrue(button(1).isSelected()));
        release(1);
        onEdt(() -> assertFalse(button(1).isSelected()));

        // cue play (0): a press while playing starts again from the beginning
        press(0);
        // After 300 ms of play a position below 250 can only come from a restart, not from
        // playback continuing.
        Thread.sleep(300);
        press(0);
        onEdt(() -> assertTrue(button(0).isSelected()));
        assertTrue(NativePlayer.getSamplePosition(0) < 250);
        // ... but toggles a looping sample
        onEdt(() -> bank.samples.get(0).loop = true);
        press(0);
        onEdt(() -> assertFalse(button(0).isSelected()));
        onEdt(() -> bank.samples.get(0).loop = false);

        // a slot set to stop all samples on play stops the playing ones when it starts
        press(2);
        // The muted flag is the setting this scenario uses to stop the other playing slots.
        onEdt(() -> bank.samples.get(3).muted = true);
        press(3);
        onEdt(() -> assertFalse(button(2).isSelected()));
        onEdt(() -> {
            bank.samples.get(3).muted = false;
            SampleBankManager.getInstance().stopAllSlots();
        });

        // the slot timer stops a sample at its end (slot 5 is 0.3 s long)
        press(5);
        onEdt(() -> assertTrue(button(5).isSelected()));
        waitFor(() -> !onEdtGet(() -> button(5).isSelected()));

        // in Edit mode a press selects, it does not play
        onEdt(() -> frame.setMode(Mode.MODE_EDIT));
        press(2);
        onEdt(() -> assertFalse(button(2).isSelected()));
        onEdt(() -> frame.setMode(Mode.MODE_PLAY));
    }

    @Test
    @Order(2)
    void bankKeysPlayAndSelectSlots() throws Exception {
        // Index 11, the last of 12 slots, sits on NUMPAD3 in the default map.
        assertEquals("play_sample_11", SampleBank.createDefaultKeyMap(12).get("pressed NUMPAD3"));
        // The index is read from after the prefix even beyond the bank size; other commands and
        // null give -1.
        assertEquals(12, MainFrame.parsePlaySampleIndex("play_sample_12"));
        assertEquals(-1, MainFrame.parsePlaySampleIndex("select_slot3"));
        assertEquals(-1, MainFrame.parsePlaySampleIndex(null));

        // key 2 is slot 1 (direct play): pressed plays and selects it, released stops
        onEdt(() -> SlotButtonConfigModeLayerUI.selectionModel.clearSelection());
        // The key event is dispatched straight to the slot panel, whose bindings map VK_2 to slot
        // 1.
        key(KeyEvent.KEY_PRESSED, KeyEvent.VK_2);
        onEdt(() -> assertTrue(button(1).isSelected()));
        onEdt(() -> assertTrue(SlotButtonConfigModeLayerUI.selectionModel.isSelectedIndex(1)));
        key(KeyEvent.KEY_RELEASED, KeyEvent.VK_2);
        onEdt(() -> assertFalse(button(1).isSelected()));

        // every slot has its own select action
        onEdt(() -> frame.slotPanel.getActionMap().get("select_slot7").actionPerformed(null));
        onEdt(() -> assertTrue(SlotButtonConfigModeLayerUI.selectionModel.isSelectedIndex(7)));
    }

    @Test
    @Order(3)
    void globalHotKeysRunTheSameActions() throws Exception {
        // Events are injected into the holder's hook instead of being captured from the system
        // keyboard.
        KeyHookHolder holder = new KeyHookHolder(frame);
        holder.addListener(new HotKeyListener());
        // native key code 4 is the key 3, the start-stop slot 2
        holder.hook.nativeKeyPressed(new NativeKeyEvent(NativeKeyEvent.NATIVE_KEY_PRESSED, 0, 0, 4, '3'));
        // Polled, because the hook's handling reaches the grid later than this call returns.
        waitFor(() -> onEdtGet(() -> button(2).isSelected()));
        holder.hook.nativeKeyPressed(new NativeKeyEvent(NativeKeyEvent.NATIVE_KEY_PRESSED, 0, 0, 4, '3'));
        waitFor(() -> !onEdtGet(() -> button(2).isSelected()));
    }

    @Test
    @Order(4)
    void droppedFilesLoadAndSlotsSwap() throws Exception {
        File audio = wav("dropped", 2000);
        File image = new File(wavDir, "cover.png");
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", image);
        // One drop carries an audio file and an image: the audio becomes the slot's file and the
        // image its cover.
        onEdt(() -> drop(8, files(audio, image)));
        SampleSlot target = bank.samples.get(8);
        assertEquals(audio.getPath(), target.filePath);
        // the slot uses its file name
        assertEquals("dropped", target.name);
        // The player reports the 2000 ms file as 2000.
        assertEquals(2000, NativePlayer.getSampleLength(8));
        assertEquals(image.getPath(), target.coverPath);

        SampleSlot first = bank.samples.get(0);
        SampleSlot fourth = bank.samples.get(3);
        // Dropping slot 0's transferable on slot 3 swaps the two slots, and load(null) then waits
        // for the rebuilt grid.
        onEdt(() -> drop(3, new SampleBankSlotTransferable(first)));
        load(null);
        assertSame(first, bank.samples.get(3));
        assertSame(fourth, bank.samples.get(0));
        assertEquals(3, first.index);
        onEdt(() -> assertSame(first, button(3).slot));
    }

    @Test
    @Order(5)
    void editModeSelectsByRubberBandCtrlClickAndSelectAll() throws Exception {
        onEdt(() -> {
            frame.setMode(Mode.MODE_EDIT);
            SlotButtonRegistry panel = frame.slotPanel;
            // a band over slot 5 alone selects slot 5
            Rectangle r = SwingUtilities.convertRectangle(button(5).getParent(), button(5).getBounds(), panel);
            // The drag from +5 to +20 stays inside slot 5, so the band touches no other slot.
            panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_PRESSED, r.x + 5, r.y + 5, 0));
            panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_DRAGGED, r.x + 20, r.y + 20, 0));
            panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_RELEASED, r.x + 20, r.y + 20, 0));
            assertEquals(List.of(5), selected());
            // Ctrl-click adds a slot, a second one takes it out again
            button(1).layer.dispatchEvent(mouse(button(1).layer, MouseEvent.MOUSE_CLICKED, 5, 5, InputEvent.CTRL_DOWN_MASK));
            assertEquals(List.of(1, 5), selected());
            // Ctrl+A selects every slot
            frame.getRootPane().getActionMap().get(frame.getRootPane()
                    .getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(KeyStroke.getKeyStroke("ctrl pressed A")))
                    .actionPerformed(null);
            assertEquals(12, selected().size());
            // the slots show the selection on their edit layer
            assertTrue(button(7).configModeLayerUi.getB_edit().isSelected());
            frame.setMode(Mode.MODE_PLAY);
            // Switching the mode also stores it in the preferences.
            assertEquals(Mode.MODE_PLAY, SystemPreferences.getInstance().gui_getGUIMode());
        });
    }

    @Test
    @Order(6)
    void layoutChooserAppliesAndKeepsLayoutAndFooter() throws Exception {
        onEdt(() -> {
            LayoutChooserPopup popup = LayoutChooserPopup.getInstance();
            JList<?> list = find(popup, JList.class);
            // Choosing entry 4 applies it at once and stores it in the preferences.
            list.setSelectedValue(LayoutStyle.values()[4], false);
            assertEquals(LayoutStyle.values()[4], SystemPreferences.getInstance().getSampleButtonLayout());
            // The current state is flipped, so the check holds whichever value the preferences
            // started with.
            popup.showFooterCheckBox.setSelected(!popup.showFooterCheckBox.isSelected());
            boolean shown = popup.showFooterCheckBox.isSelected();
            assertEquals(shown, button(0).getSampleButtonUi().footerPanel.isVisible());
            assertEquals(shown, SystemPreferences.getInstance().gui_isShowButtonFooter());
        });
    }

    @Test
    @Order(7)
    void fullscreenKeyTogglesTheWindow() throws Exception {
        onEdt(() -> {
            // The Ctrl+F binding's action name is taken from the input map and run, which makes
            // the window undecorated; toggleFullscreen then restores it.
            Object name = frame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                    .get(KeyStroke.getKeyStroke("ctrl pressed F"));
            frame.getRootPane().getActionMap().get(name).actionPerformed(null);
            assertTrue(frame.isUndecorated());
            frame.toggleFullscreen();
            assertFalse(frame.isUndecorated());
        });
    }

    @Test
    @Order(8)
    void volumeAndMuteAreKeptForTheNextStart() throws Exception {
        onEdt(() -> {
            VolumeFooterPanel footer = frame.bottomBar;
            footer.sampleSlider.setValue(4000);
            // A press on the volume-down label mutes all samples.
            footer.volumeDownLabel.dispatchEvent(mouse(footer.volumeDownLabel, MouseEvent.MOUSE_PRESSED, 2, 2, 0));
            assertTrue(SystemPreferences.getInstance().isMuteAllSamples());
            // The slider value is stored by hand, as a quit stores it.
            SystemPreferences.getInstance().setSamplePlayerVolume(footer.sampleSlider.getValue());
            // a new start comes up muted, at the kept volume; one click unmutes
            VolumeFooterPanel next = new VolumeFooterPanel(frame);
            assertEquals(4000, next.sampleSlider.getValue());
            assertTrue(next.muted);
            next.volumeDownLabel.dispatchEvent(mouse(next.volumeDownLabel, MouseEvent.MOUSE_PRESSED, 2, 2, 0));
            assertFalse(SystemPreferences.getInstance().isMuteAllSamples());
        });
    }

    @Test
    @Order(9)
    void taggedFileShowsItsCover() throws Exception {
        File tagged = wav("tagged", 1000);
        File png = new File(wavDir, "art.png");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        // jaudiotagger embeds the PNG as artwork in the WAV's tag, and commit writes it to the
        // file.
        AudioFile audioFile = AudioFileIO.read(tagged);
        Tag tag = audioFile.getTagOrCreateAndSetDefault();
        tag.setField(ArtworkFactory.createArtworkFromFile(png));
        audioFile.commit();
        SampleSlot slot = bank.samples.get(9);
        slot.filePath = tagged.getPath();
        onEdt(() -> SampleBankManager.getInstance().loadSlot(slot, true));
        // An embedded cover is marked by the path "<cover>" instead of a file path.
        assertEquals("<cover>", slot.coverPath);
        assertNotNull(slot.getCoverImage());
        // the loaded event hands the cover to the slot's picture
        onEdt(() -> assertNotNull(((org.jdesktop.swingx.JXLabel) button(9).getComponent(1)).getBackgroundPainter()));
    }

    @Test
    @Order(10)
    void quitSavesAndEnds() throws Exception {
        CountDownLatch exit = new CountDownLatch(1);
        // checkPermission grants everything, so only exit is intercepted; checkExit releases the
        // latch and throws, so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exit.countDown();
                throw new SecurityException("exit " + status);
            }
        });
        // Slot 2 is left playing so the test can check that quit stops it.
        press(2);
        onEdt(() -> frame.bottomBar.sampleSlider.setValue(3000));
        onEdt(() -> frame.quit(false));
        // The latch proves quit reached System.exit within 5 seconds.
        assertTrue(exit.await(5, TimeUnit.SECONDS));
        onEdt(() -> assertFalse(button(2).isSelected()));
        assertEquals(3000, SystemPreferences.getInstance().getSamplePlayerVolume());
        assertEquals(bank.file.getPath(), SystemPreferences.getInstance().getSamplePlayerLastSampleBank());
        SampleBank saved = SampleBankManager.loadSampleBank(bank.file);
        // Compared as File objects, so differences in the path string's form do not matter; slot 8
        // holds the file dropped earlier.
        assertEquals(new File(bank.samples.get(8).filePath), new File(saved.samples.get(8).filePath));
    }

    // ---- helpers ----

    private static File wav(String name, int millis) throws Exception {
        File f = new File(wavDir, name + ".wav");
        // 8000 Hz mono gives 8 frames per ms at 2 bytes each; for example, 300 ms gives 2400
        // frames in 4800 bytes of silence.
        int frames = 8 * millis;
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[frames * 2]),
                new AudioFormat(8000, 16, 1, true, false), frames), AudioFileFormat.Type.WAVE, f);
        return f;
    }

    /** Loads a bank as the window does and waits until its slots are active; null waits for a reload. */
    private static void load(SampleBank b) throws Exception {
        SampleBankManager manager = SampleBankManager.getInstance();
        if (b != null) {
            // Cleared first, so the wait cannot pass on the bank that was loaded before.
            manager.sampleBank = null;
            onEdt(() -> frame.loadSampleBank(b));
        }
        // The wait is always for the shared bank field, not for b, and needs all 12 buttons
        // present on a visible panel.
        waitFor(() -> manager.sampleBank == bank && onEdtGet(() -> frame.slotPanel.isVisible()
                && frame.slotPanel.slotButtons != null && frame.slotPanel.slotButtons.size() == 12));
    }

    private static SampleButton button(int i) {
        return frame.slotPanel.getSlotButton(i);
    }

    private static void press(int i) throws Exception {
        // Runs the slot's play action with a null event, the same action the key bindings trigger.
        onEdt(() -> frame.slotPanel.getActionMap().get("play_sample_" + i).actionPerformed(null));
    }

    private static void release(int i) throws Exception {
        // The release goes straight to processMouseEvent, which ends a direct-play slot.
        onEdt(() -> button(i).processMouseEvent(mouse(button(i), MouseEvent.MOUSE_RELEASED, 1, 1, 0)));
    }

    private static void key(int id, int code) throws Exception {
        onEdt(() -> frame.slotPanel.dispatchEvent(
                new KeyEvent(frame.slotPanel, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    private static MouseEvent mouse(Component c, int id, int x, int y, int modifiers) {
        // A single left-button event with a click count of 1, not a popup trigger.
        return new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, 1, false, MouseEvent.BUTTON1);
    }

    private static void drop(int slot, Transferable t) {
        JComponent layer = button(slot).layer;
        // canImport is asserted first, so a refused drop fails the test instead of being silently
        // ignored.
        assertTrue(layer.getTransferHandler().canImport(layer, t.getTransferDataFlavors()));
        layer.getTransferHandler().importData(layer, t);
    }

    private static Transferable files(File... files) {
        // Offers only the file-list flavor, and getTransferData returns the files whatever flavor
        // is asked for.
        return new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return List.of(files);
            }
        };
    }

    private static List<Integer> selected() {
        List<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < 12; i++) {
            if (SlotButtonConfigModeLayerUI.selectionModel.isSelectedIndex(i)) {
                result.add(i);
            }
        }
        return result;
    }

    /**
     * Unlike Runnable, it lets the checks throw checked exceptions.
     */
    private interface Check {
        void run() throws Exception;
    }

    private static void onEdt(Check check) throws Exception {
        Exception[] failure = new Exception[1];
        Error[] error = new Error[1];
        // invokeAndWait would wrap whatever the check throws, so errors and exceptions are caught
        // inside and rethrown unchanged, keeping assertion failures readable.
        SwingUtilities.invokeAndWait(() -> {
            try {
                check.run();
            } catch (Exception e) {
                failure[0] = e;
            } catch (Error e) {
                error[0] = e;
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * Checked failures are wrapped in IllegalStateException, so the call fits inside a
     * BooleanSupplier for waitFor.
     */
    private static <T> T onEdtGet(java.util.concurrent.Callable<T> get) {
        Object[] result = new Object[1];
        try {
            onEdt(() -> result[0] = get.call());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        @SuppressWarnings("unchecked")
        T t = (T) result[0];
        return t;
    }

    /**
     * Polls on the calling thread for up to 10 seconds, 50 ms apart, so conditions that touch
     * Swing must go through onEdtGet themselves.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(50);
        }
    }
}
