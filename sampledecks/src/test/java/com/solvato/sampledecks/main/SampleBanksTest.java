/*
 * Drives the running main window through sample bank work in a fixed order, and each test builds
 * on the files and state the one before left behind. Drums is made in test 1, filled and
 * duplicated in 2, exported and imported in 3, and shared with Keys across switchers in 4. Test 5
 * reuses the archive from 3 as a bundled bank, and tests 6 and 7 check the .sbk file itself. The
 * static fields carry the window, the bank folder, three generated WAVs and the exported archive
 * between tests. Clicks that open a dialog go through invokeLater, so the test thread stays free
 * to find that dialog with showing and answer it. Everything else runs through invokeAndWait or
 * the await poll, so Swing state is read on the event thread.
 */
package com.solvato.sampledecks.main;

import static com.solvato.sampledecks.main.StartTest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.main.view.swingcomponents.UMJToggleButton;
import com.solvato.sampledecks.SampleBankEditPanel;
import com.solvato.sampledecks.converter.Sd2ToSd3Converter;
import com.solvato.sampledecks.converter.SampleDecksXStream;
import com.solvato.sampledecks.main.samplebanks.SampleBankPopupMenu;
import com.solvato.sampledecks.main.switcher.SampleBankSwitcher;
import com.solvato.sampledecks.main.switcher.SampleBankSwitcherButton;
import com.solvato.sampledecks.prefs.PreferencesMigrationManager;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.slotconfig.SampleBankPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Sample banks in the running window: create, the bank list and its menu, export and import,
 * the switcher bar, the bundled banks of a first start, the .sbk file and the older format.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SampleBanksTest {

    /**
     * The main window singleton, taken once in start after the application is up.
     */
    private static MainFrame frame;
    /**
     * Folder where every .sbk file is written, read and deleted, so tests check saves on disk
     * here.
     */
    private static File banks;
    /**
     * kick (4 s), snare (2 s) and hat (1 s), in that order; tests compare slot i of a bank with
     * wavs[i].
     */
    private static File[] wavs;
    /**
     * Set by the export in test 3 and read again in test 5, so test 5 depends on test 3 having
     * run.
     */
    private static File exported;

    /**
     * The xslFile field is replaced by reflection before the start, so the converter reads the
     * style sheet from the parent folder from its first use onward.
     */
    @BeforeAll
    static void start() throws Exception {
        // the style sheet is read from the working folder, the repository root; tests run in sampledecks
        Field xsl = Sd2ToSd3Converter.class.getDeclaredField("xslFile");
        xsl.setAccessible(true);
        xsl.set(null, new File("../sd2-to-sd3.xsl"));
        StartTest.startBehindTheChecks();
        frame = MainFrame.getInstance();
        banks = SystemPreferences.getInstance().getDefaultSampleBankDirectory();
        // Each WAV is written into its own temporary folder, apart from the bank folder, so
        // imports can be told apart by path.
        File dir = Files.createTempDirectory("sd-wavs").toFile();
        // At 22050 frames per second, 2 bytes per frame and mono, kick holds 22050 * 2 * 4 =
        // 176400 bytes of sound data.
        wavs = new File[] { wav(dir, "kick", 4), wav(dir, "snare", 2), wav(dir, "hat", 1) };
    }

    /**
     * A new switcher is added first so that the bank made here gets one of its own. Pressing the
     * dialog's default button then writes Drums.sbk, lists it and loads it.
     */
    @Test
    @Order(1)
    void newBankIsWrittenListedAndShown() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            frame.bankList.addSwitcher(true);
            frame.showSettings();
        });
        // Waits for a visible window that holds the edit panel, and takes its JDialog ancestor so
        // its default button can be reached.
        JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(showing(SampleBankEditPanel.class));
        SwingUtilities.invokeAndWait(() -> {
            SampleBankPanel form = find(dialog, SampleBankPanel.class);
            form.sampleBankNameField.setText("Drums");
            form.rowsSpinner.setValue(3); // the columns
            form.colsSpinner.setValue(2);
            dialog.getRootPane().getDefaultButton().doClick();
        });
        // 6 slot buttons are the 3 x 2 grid from the two spinners, and the name alone is not
        // enough, since the grid is laid out after the bank is set.
        await("bank shown", () -> bank() != null && "Drums".equals(bank().name) && frame.slotPanel.slotButtons.size() == 6);
        assertTrue(new File(banks, "Drums.sbk").isFile());
        // The value 3 is the one put into rowsSpinner.
        assertEquals(3, bank().columns);
        SwingUtilities.invokeAndWait(() -> assertEquals("Drums", frame.bankList.getSelectedSwitcher().getText()));
        // each save scans the bank list again in the background
        await("bank selected in the list", () -> "Drums".equals(String.valueOf(frame.deckPanel.sampleBankList.getSelectedValue())));
    }

    /**
     * Uses the list's own popup menu and finds its items by action command, so the lookup does not
     * depend on the label shown.
     */
    @Test
    @Order(2)
    void bankListMenuLoadsSamplesDuplicatesAndDeletes() throws Exception {
        JPopupMenu menu = frame.deckPanel.sampleBankList.getComponentPopupMenu();
        // load samples: the chosen files fill slots 0..2 and the bank is saved
        SwingUtilities.invokeLater(() -> item(menu, "load_samples").doClick());
        JFileChooser chooser = showing(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFiles(wavs);
            chooser.approveSelection();
        });
        // Polls the file on disk rather than the bank in memory, because it is the save that is
        // awaited, and slot 2 holding hat.wav means all three files went in.
        await("samples saved", () -> {
            SampleBank saved = SampleBankManager.loadSampleBank(new File(banks, "Drums.sbk"));
            return saved != null && wavs[2].getPath().equals(saved.samples.get(2).filePath);
        });
        SampleBank saved = SampleBankManager.loadSampleBank(new File(banks, "Drums.sbk"));
        assertEquals(wavs[0].getPath(), saved.samples.get(0).filePath);
        // Three files fill slots 0 to 2 of the 6, so slot 3 keeps no path.
        assertNull(saved.samples.get(3).filePath);
        // The 2-second snare gives a length of 2000, which must match within 100.
        assertEquals(2000, saved.samples.get(1).length, 100);

        // The duplicate is written as "Drums Copy.sbk" beside the original and then appears in the
        // list through the background rescan.
        SwingUtilities.invokeAndWait(() -> item(menu, "duplicate").doClick());
        await("copy listed", () -> listed("Drums Copy") != null);
        assertTrue(new File(banks, "Drums Copy.sbk").isFile());
        // selecting a bank in the list loads it into the current switcher
        SwingUtilities.invokeAndWait(() -> frame.deckPanel.sampleBankList.setSelectedValue(listed("Drums Copy"), true));
        await("copy loaded", () -> "Drums Copy".equals(bank().name));
        // The copy keeps the original's slot contents, so slot 1 is still the snare.
        assertEquals(wavs[1].getPath(), bank().samples.get(1).filePath);

        // Delete asks for confirmation, so the click goes through invokeLater and answer presses
        // Yes.
        SwingUtilities.invokeLater(() -> item(menu, "delete").doClick());
        answer(JOptionPane.YES_OPTION);
        await("copy deleted", () -> listed("Drums Copy") == null);
        assertFalse(new File(banks, "Drums Copy.sbk").exists());
        // With its bank gone, the current switcher falls back to the "-- Choose --" text.
        SwingUtilities.invokeAndWait(() -> assertEquals("-- Choose --", frame.bankList.getSelectedSwitcher().getText()));
    }

    @Test
    @Order(3)
    void exportedBankImportsAgainWithTheSameSlots() throws Exception {
        // Test 2 left the switcher without a bank, so Drums is selected again before it is
        // exported.
        SwingUtilities.invokeAndWait(() -> frame.deckPanel.sampleBankList.setSelectedValue(listed("Drums"), true));
        await("drums loaded", () -> "Drums".equals(bank().name));
        // The .sbkz archive goes to a temporary folder outside the bank folder, so an import has
        // to copy it back in.
        exported = new File(Files.createTempDirectory("sd-export").toFile(), "Drums.sbkz");
        JPopupMenu menu = frame.deckPanel.sampleBankList.getComponentPopupMenu();
        SwingUtilities.invokeLater(() -> item(menu, "export").doClick());
        JFileChooser chooser = showing(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(exported);
            chooser.approveSelection();
        });
        await("exported", () -> exported.length() > 0);
        // A length above zero only shows that writing has begun, and the pause gives the export
        // time to finish before the archive is read.
        Thread.sleep(1000);

        // the "+" menu imports it again (the bank is removed first, so nothing asks)
        assertTrue(new File(banks, "Drums.sbk").delete());
        // Import lives in the "+" menu singleton, not in the list's popup menu.
        SwingUtilities.invokeLater(() -> item(SampleBankPopupMenu.getInstance(), "import").doClick());
        JFileChooser importChooser = showing(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            importChooser.setSelectedFile(exported);
            importChooser.approveSelection();
        });
        // imported samples lie in the bank folder
        await("imported", () -> listed("Drums") != null && listed("Drums").samples.get(0).filePath.startsWith(banks.getPath()));
        SampleBank imported = listed("Drums");
        // The three filled slots keep their file names and byte sizes, and their lengths match
        // those of the currently loaded bank.
        for (int i = 0; i < 3; i++) {
            File sample = imported.samples.get(i).getSampleFile();
            assertEquals(wavs[i].getName(), sample.getName());
            assertEquals(wavs[i].length(), sample.length());
            assertEquals(bank().samples.get(i).length, imported.samples.get(i).length);
        }
        // The empty slots survive the round trip too, so the import keeps all 3 x 2 = 6 slots.
        assertEquals(6, imported.samples.size());

        // a second export to the same archive asks first; "No" leaves the archive as it is
        await("imported loaded", () -> "Drums".equals(bank().name));
        // The time stamp taken before the second export must still hold after the "No" answer.
        long written = exported.lastModified();
        SwingUtilities.invokeLater(() -> item(menu, "export").doClick());
        JFileChooser again = showing(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            again.setSelectedFile(exported);
            again.approveSelection();
        });
        answer(JOptionPane.NO_OPTION);
        // The pause gives a write time to happen before the time stamp is compared.
        Thread.sleep(1000);
        assertEquals(written, exported.lastModified());

        // importing it while Drums exists: "No" keeps Drums and adds the import as Drums_2
        SwingUtilities.invokeLater(() -> item(SampleBankPopupMenu.getInstance(), "import").doClick());
        JFileChooser importAgain = showing(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            importAgain.setSelectedFile(exported);
            importAgain.approveSelection();
        });
        answer(JOptionPane.NO_OPTION);
        await("second import listed", () -> listed("Drums_2") != null);
        // The file on disk named Drums.sbk still holds the bank named Drums, so the "No" answer
        // did not overwrite it.
        assertEquals("Drums", SampleBankManager.loadSampleBank(new File(banks, "Drums.sbk")).name);
    }

    @Test
    @Order(4)
    void switchersAskBeforeInterruptingAndComeBack() throws Exception {
        // Keys is written straight to its file, without the window, and then appears in the list
        // only through the rescan that is awaited.
        SampleBank keys = new SampleBank(2, 2);
        keys.name = "Keys";
        keys.assignDefaultFile();
        SampleBankManager.saveSampleBank(keys, keys.file);
        await("keys listed", () -> listed("Keys") != null);
        // An array, so the lambda can hand out the two switchers. Index 0 is the switcher selected
        // before, which gets Drums, and index 1 is a new one, which gets Keys.
        SampleBankSwitcherButton[] drumsAndKeys = new SampleBankSwitcherButton[2];
        SwingUtilities.invokeAndWait(() -> {
            drumsAndKeys[0] = frame.bankList.getSelectedSwitcher();
            frame.deckPanel.sampleBankList.setSelectedValue(listed("Drums"), true);
            drumsAndKeys[1] = frame.bankList.addSwitcher(true);
            frame.deckPanel.sampleBankList.setSelectedValue(listed("Keys"), true);
        });
        await("keys loaded", () -> "Keys".equals(bank().name));
        // Clicking the first switcher loads its bank again, and the wait checks the 6 slot buttons
        // of Drums as well as the name.
        SwingUtilities.invokeAndWait(() -> drumsAndKeys[0].doClick());
        await("drums loaded", () -> "Drums".equals(bank().name) && frame.slotPanel.slotButtons.size() == 6);

        // a playing slot: the switch asks first, "No" keeps the bank
        SwingUtilities.invokeAndWait(() -> SampleBankManager.getInstance().playSlot(bank().samples.get(0)));
        SwingUtilities.invokeLater(() -> drumsAndKeys[1].doClick());
        answer(JOptionPane.NO_OPTION);
        // After "No" the first switcher must still be the selected one.
        await("still drums", () -> drumsAndKeys[0].isSelected());
        assertEquals("Drums", bank().name);
        SwingUtilities.invokeLater(() -> drumsAndKeys[1].doClick());
        answer(JOptionPane.YES_OPTION);
        await("keys loaded", () -> "Keys".equals(bank().name));

        // "-" then a click on a switcher removes it
        SwingUtilities.invokeAndWait(() -> {
            frame.bankList.addSwitcher(true);
            // The predicate skips switcher buttons, which are toggle buttons too, so the first
            // other toggle button found is the "-" one.
            UMJToggleButton minus = find(frame.bankList, UMJToggleButton.class, c -> !(c instanceof SampleBankSwitcherButton));
            minus.doClick();
            SampleBankSwitcherButton last = frame.bankList.switchers.get(frame.bankList.switchers.size() - 1);
            // The last switcher's action is called directly with the "iconAction" command, in
            // place of a click on that switcher.
            last.action.actionPerformed(new ActionEvent(last, 0, "iconAction"));
            // "-" is clicked a second time after the removal, before the next switcher is added.
            minus.doClick();
            // the switcher added next stands where the removed one stood
            frame.bankList.addSwitcher(true);
            frame.deckPanel.sampleBankList.setSelectedValue(listed("Drums"), true);
        });
        await("drums loaded", () -> "Drums".equals(bank().name));
        SwingUtilities.invokeAndWait(() -> drumsAndKeys[1].doClick());
        await("keys loaded", () -> "Keys".equals(bank().name));
        // as a quit with the last switcher active leaves them
        frame.bankList.saveSlots();
        SystemPreferences.getInstance().gui_setCurrentSampleBankSwitcher(frame.bankList.switchers.size() - 1);
        // the next start restores the switchers with their banks and the active one, here the last
        SwingUtilities.invokeAndWait(() -> {
            // A new switcher bar, built from the saved state alone, stands in for the next start.
            SampleBankSwitcher restored = new SampleBankSwitcher();
            restored.loadSlots();
            List<String> names = new ArrayList<String>();
            for (SampleBankSwitcherButton b : restored.switchers) {
                names.add(b.getText());
            }
            // Switchers from earlier tests may come first, so only the last three are compared.
            assertEquals(List.of("Drums", "Keys", "Drums"), names.subList(names.size() - 3, names.size()));
            assertSame(restored.switchers.get(names.size() - 1), restored.getSelectedSwitcher());
            assertEquals(names.size() - 1, SystemPreferences.getInstance().gui_getCurrentSampleBankSwitcher());
        });
        // and its bank is loaded
        await("restored drums loaded", () -> "Drums".equals(bank().name));
        // the next test exports the current bank as Keys
        SwingUtilities.invokeAndWait(() -> frame.deckPanel.sampleBankList.setSelectedValue(listed("Keys"), true));
        await("keys loaded", () -> "Keys".equals(bank().name));
    }

    @Test
    @Order(5)
    void firstStartImportsBundledBanksAndTheCommandLineBank() throws Exception {
        // Test 4 ended with Keys loaded, so exportSampleBank writes Keys into this archive next to
        // the exported Drums.
        File keysZip = new File(exported.getParentFile(), "Keys.sbkz");
        SwingUtilities.invokeAndWait(() -> assertTrue(SampleBankManager.getInstance().exportSampleBank(keysZip)));
        // The Drums archive is copied under the preset's own file name, and the preset is then
        // pointed at that full path so the startup reads this copy.
        File preset = new File(exported.getParentFile(), SampleBankPreset.DRUMS.fileName);
        Files.copy(exported.toPath(), preset.toPath());
        SampleBankPreset.DRUMS.fileName = preset.getPath();
        // Both .sbk files are removed, so only the startup imports can bring them back.
        assertTrue(new File(banks, "Drums.sbk").delete());
        assertTrue(new File(banks, "Keys.sbk").delete());
        // The test relies on an installation time of -1 making initStartup take the first-start
        // path and import the bundled banks.
        SystemPreferences.getInstance().setAppVersionInstallationTime(-1);
        // The archive is passed as if on the command line, and the finally block clears Start.args
        // so no later code sees it.
        Start.args = new String[] { keysZip.getPath() };
        // The number of switchers before the start is the index the new Drums switcher must take.
        int switchers = frame.bankList.switchers.size();
        try {
            SwingUtilities.invokeAndWait(frame::initStartup);
        } finally {
            Start.args = null;
        }
        assertTrue(new File(banks, "Drums.sbk").isFile());
        // the imported bundled bank got its own switcher
        SwingUtilities.invokeAndWait(() -> assertEquals("Drums", frame.bankList.switchers.get(switchers).getText()));
        // Keys from the command line is awaited, while Drums is checked as soon as initStartup
        // returns.
        await("keys imported", () -> new File(banks, "Keys.sbk").isFile());
    }

    @Test
    @Order(6)
    void sbkFileKeepsEveryAttribute() throws Exception {
        // Every attribute gets a value other than its default, so a field dropped on save or load
        // changes the XML compared below.
        SampleBank b = new SampleBank(2, 1);
        b.name = "All";
        b.description = "every value";
        b.maxVoices = 7;
        b.fontSize = 14f;
        b.rowHeight = 22f;
        b.defaultVolume = 4;
        b.getKeyBindings().put("pressed 1", "play_sample_0");
        b.getMidiBindings().put("144 60", "play_sample_1");
        b.getMidiOutMap().put("play_sample_0", "144 61");
        // A 4 x 3 image whose height, 3, is checked after the load.
        b.setPreviewImage(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB));
        b.samples.get(0).font = new Font("Dialog", Font.BOLD, 12);
        SampleSlot s = b.samples.get(1);
        s.trimEnabled = false;
        s.active = true;
        s.loop = true;
        s.autoPlay = true;
        s.reversed = true;
        s.autoStop = true;
        s.showName = false;
        s.showCover = false;
        s.mode = 1;
        s.volume = 55;
        s.length = 1234;
        s.setTextColor(Color.RED);
        s.setBackgroundColor(Color.BLUE);
        s.setHighlightColor(Color.GREEN);
        s.startPos = 5;
        s.cueOffset = 10;
        s.trimLength = 20;
        s.position = 99;
        s.gainDb = -30.5;
        s.muted = true;
        s.filePath = "samples/kick.wav";
        s.coverPath = "images/kick.png";
        s.name = "Kick";
        s.font = new Font("Dialog", Font.ITALIC, 16);
        File f = new File(Files.createTempDirectory("sd-sbk").toFile(), "All.sbk");
        assertTrue(SampleBankManager.saveSampleBank(b, f));

        SampleBank read = SampleBankManager.loadSampleBank(f);
        // written again, the bank read back gives the same file
        assertEquals(SampleDecksXStream.getInstance().toXML(b), SampleDecksXStream.getInstance().toXML(read));
        // Loading restores each slot's link to the bank it belongs to.
        assertSame(read, read.samples.get(1).sampleBank);
        assertEquals(3, read.getPreviewImage().getHeight());
        // two loads of one file are one bank, in a hash set too; a bank with no file is itself
        assertEquals(1, new HashSet<SampleBank>(List.of(read, SampleBankManager.loadSampleBank(f))).size());
        // A bank that has no file is still equal to itself.
        SampleBank unsaved = new SampleBank(1, 1);
        assertTrue(List.of(unsaved).contains(unsaved));
    }

    @Test
    @Order(7)
    void olderFormatBanksAreConverted() throws Exception {
        // a bank as the older program wrote it: XStream's field elements, no version
        File old = new File(banks, "Old.sbk");
        // The older layout uses names of its own (sampleFile, speed, silenceBeginning,
        // silenceThreshold, foreground, mouseBindings), which the conversion has to map onto the
        // current fields.
        Files.write(old.toPath(), ("<samplebank><name>Old</name><samples><slot>"
                + "<useSilenceDetection>false</useSilenceDetection><name>Tone</name>"
                + "<sampleFile>/x/tone.wav</sampleFile><loop>true</loop><playMode>0</playMode><volume>80</volume>"
                + "<foreground>0xFF0000</foreground><sampleBank reference=\"../../..\"/><slotNr>0</slotNr>"
                + "<speed>3</speed><silenceBeginning>10</silenceBeginning>"
                + "<font><weight class=\"float\">2.0</weight><family class=\"string\">Dialog</family>"
                + "<size class=\"float\">16.0</size></font><silenceThreshold>-40.0</silenceThreshold></slot></samples>"
                + "<columns>1</columns><rows>1</rows><maxVoices>7</maxVoices><fontSize>14.0</fontSize>"
                + "<keyBindings><entry><string>pressed 1</string><string>play_sample_0</string></entry></keyBindings>"
                + "<mouseBindings><entry><string>play_sample_0</string><string>144 61</string></entry></mouseBindings>"
                + "</samplebank>").getBytes(StandardCharsets.UTF_8));
        // The version reader sees this file as format 2.
        assertEquals(2, SampleBankVersionReader.readVersion(old));
        // Drums is serialized before the conversion, so the converted copy can be compared with
        // it.
        String drums = SampleDecksXStream.getInstance().toXML(SampleBankManager.loadSampleBank(new File(banks, "Drums.sbk")));

        // The converted bank is written as "<name> SD3.sbk" and the old file is removed. Drums is
        // also read back from "Drums SD3.sbk" below.
        PreferencesMigrationManager.getInstance().convertSampleBanks();

        File converted = new File(banks, "Old SD3.sbk");
        assertFalse(old.exists());
        assertEquals(3, SampleBankVersionReader.readVersion(converted));
        SampleBank b = SampleBankManager.loadSampleBank(converted);
        assertEquals("Old", b.name);
        assertEquals(7, b.maxVoices);
        assertEquals(14f, b.fontSize);
        assertEquals("play_sample_0", b.getKeyBindings().get("pressed 1"));
        assertEquals("144 61", b.getMidiOutMap().get("play_sample_0"));
        SampleSlot s = b.samples.get(0);
        assertEquals("Tone", s.name);
        assertEquals("/x/tone.wav", s.filePath);
        assertFalse(s.trimEnabled);
        assertTrue(s.loop);
        assertEquals(0, s.mode);
        assertEquals(80, s.volume);
        assertEquals("0xFF0000", s.textColor);
        // speed 3 becomes startPos 3, silenceBeginning 10 becomes cueOffset 10, silenceThreshold
        // -40 becomes gainDb, and weight 2.0 gives the bold font.
        assertEquals(3, s.startPos);
        assertEquals(10, s.cueOffset);
        assertEquals(-40.0, s.gainDb);
        assertEquals(new Font("Dialog", Font.BOLD, 16), s.font);
        assertSame(b, s.sampleBank);
        // a bank of the current format passes unchanged
        assertEquals(drums, SampleDecksXStream.getInstance().toXML(SampleBankManager.loadSampleBank(new File(banks, "Drums SD3.sbk"))));
    }

    /**
     * The bank loaded in the manager at this moment, which can change when a switcher or list
     * selection loads another.
     */
    private static SampleBank bank() {
        return SampleBankManager.getInstance().sampleBank;
    }

    /**
     * Iterates over a copy of the bank list, since the background rescans after each save replace
     * its contents. Returns the first bank with that name, or null.
     */
    private static SampleBank listed(String name) {
        for (SampleBank b : new ArrayList<SampleBank>(SampleBankList.getInstance())) {
            if (name.equals(b.name)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Writes a silent 16-bit mono WAV at 22050 Hz: the byte count is rate * 2 * seconds, and the
     * frame count given to the stream is rate * seconds.
     */
    private static File wav(File dir, String name, int seconds) throws Exception {
        AudioFormat format = new AudioFormat(22050, 16, 1, true, false);
        byte[] data = new byte[22050 * 2 * seconds];
        File f = new File(dir, name + ".wav");
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), format, 22050 * seconds),
                AudioFileFormat.Type.WAVE, f);
        return f;
    }

    /**
     * Matches on the action command and throws AssertionError naming the command when no item has
     * it, so the test fails with that name.
     */
    private static JMenuItem item(JPopupMenu menu, String command) {
        for (MenuElement e : menu.getSubElements()) {
            if (e instanceof JMenuItem && command.equals(((JMenuItem) e).getActionCommand())) {
                return (JMenuItem) e;
            }
        }
        throw new AssertionError("no menu item " + command);
    }

    /** Waits for a dialog holding a JOptionPane and gives the answer. */
    private static void answer(int option) throws Exception {
        JOptionPane pane = showing(JOptionPane.class);
        // Setting the pane's value on the event thread is what closes the dialog with that option.
        SwingUtilities.invokeAndWait(() -> pane.setValue(option));
    }

    /**
     * Checks only windows that are showing, and stores the match in a one-element array, since a
     * lambda cannot assign a local variable.
     */
    private static <T extends Component> T showing(Class<T> type) throws Exception {
        Object[] found = new Object[1];
        await("a window with " + type.getSimpleName(), () -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && (found[0] = find(w, type)) != null) {
                    return true;
                }
            }
            return false;
        });
        return type.cast(found[0]);
    }

    /**
     * Checks up to 200 times, 50 ms apart, which is about 10 s. The condition runs on the event
     * thread, where Swing state is changed, and the failure message names what was awaited.
     */
    private static void await(String what, BooleanSupplier condition) throws Exception {
        boolean[] met = new boolean[1];
        for (int i = 0; i < 200 && !met[0]; i++) {
            Thread.sleep(50);
            SwingUtilities.invokeAndWait(() -> met[0] = condition.getAsBoolean());
        }
        assertTrue(met[0], what);
    }
}
