/*
 * Opens the preferences dialog once through the main popup menu and runs ordered tests on its
 * pages, all against the shared static dialog; the Order values, not the order of declaration, set
 * the sequence. Setup runs the support receiver as a child Java process on a free port, waits for
 * its first output line and sets the support URL property to it. Each request the receiver gets
 * becomes one entry in received, which tests 5 and 6 count. A 2 x 2 bank is saved and loaded
 * first, so the slot grid exists for the General page to lay out. Helpers run work on the event
 * thread with onEdt, poll with await until a value is not null, and open a page with show.
 */
package com.solvato.sampledecks.setup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evsatix.gui.Translator;
import com.solvato.main.controls.LogReporter;
import com.solvato.main.controls.SupportPanel;
import com.solvato.main.progress.CardHostPanel;
import com.solvato.main.view.swingcomponents.UMJTextArea;
import com.solvato.main.view.swingcomponents.UMSetupItem;
import com.solvato.sampledecks.main.MainFrame;
import com.solvato.sampledecks.main.MainPopupMenu;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankManager;
import com.solvato.sampledecks.main.SampleSlot;
import com.solvato.sampledecks.midi.MidiPreferences;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The preferences window as the gear menu opens it on the running main window (started as in
 * StartTest): each page's settings are applied and act, Cancel drops changes, the keys written are
 * the keys read, and the Extras page posts the log files to the local support receiver
 * (stubs/supportserver).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SetupDialogTest {

    private static final String GENERAL = "setup/gui/section[@id='general']/jcheckbox";
    private static SetupDialog dialog;
    /**
     * The child process that receives support posts. It is destroyed in stopReceiver.
     */
    private static Process receiver;
    /**
     * The receiver writes one entry per request here, and each entry holds a logfiles.txt.
     */
    private static File received;

    @BeforeAll
    static void openFromTheGearMenu() throws Exception {
        // StartTest lives in the main package, so its start method is reached through reflection
        // with setAccessible.
        Method start = Class.forName("com.solvato.sampledecks.main.StartTest").getDeclaredMethod("startBehindTheChecks");
        start.setAccessible(true);
        start.invoke(null);

        int port;
        // Binding port 0 gets a free port number from the system. The socket is then closed, so
        // the receiver can bind the same number.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        received = Files.createTempDirectory("received").toFile();
        // The receiver's single source file runs through the current JDK's java launcher, with the
        // port and the folder as arguments. Standard error is merged into the output read below.
        receiver = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "../stubs/supportserver/SupportReceiver.java", "" + port, received.getPath()).redirectErrorStream(true).start();
        // Blocks until the receiver prints its first line, so no post is made before it has
        // started.
        new BufferedReader(new InputStreamReader(receiver.getInputStream())).readLine();
        System.setProperty("sampledecks.support.url", "http://localhost:" + port + "/contact/logfiles.php");

        // a bank of 2 x 2 empty slots in the grid, as the grid is laid out only for a bank
        SampleBank bank = new SampleBank();
        bank.columns = 2;
        bank.rows = 2;
        bank.samples = new ArrayList<SampleSlot>();
        for (int i = 0; i < 4; i++) {
            SampleSlot slot = new SampleSlot(bank, i);
            slot.font = SampleBankManager.getDefaultFont();
            bank.samples.add(slot);
        }
        bank.keyBindings = SampleBank.createDefaultKeyMap(4);
        bank.assignDefaultFile();
        SampleBankManager.saveSampleBank(bank, bank.file);
        SwingUtilities.invokeAndWait(() -> MainFrame.getInstance().loadSampleBank(bank));
        // The await helper polls until a value is not null, so the condition maps false to null.
        await(() -> MainFrame.getInstance().slotPanel.slotButtons != null
                && MainFrame.getInstance().slotPanel.slotButtons.size() == 4 ? true : null);

        // A new popup menu is built, and its "preferences" item is found through the Translator
        // and clicked, as the gear menu would do. The dialog singleton is taken only afterward.
        SwingUtilities.invokeAndWait(() -> {
            MainPopupMenu menu = new MainPopupMenu();
            Translator.getInstance().findMenuItem(menu, "preferences").doClick();
        });
        dialog = SetupDialog.getInstance(MainFrame.getInstance());
        assertTrue(onEdt(() -> dialog.window.isShowing()));
    }

    @AfterAll
    static void stopReceiver() {
        receiver.destroy();
    }

    @Test
    @Order(1)
    void generalPageAppliesAndCancelDrops() throws Exception {
        CardHostPanel page = show(dialog.uiItem);
        JCheckBox onTop = (JCheckBox) find(page, named(GENERAL + "[@id='alwaysOnTop']"));
        JCheckBox hotkeys = (JCheckBox) find(page, named(GENERAL + "[@id='use_hotkeys']"));
        SwingUtilities.invokeAndWait(() -> {
            onTop.setSelected(true);
            ((GeneralSettingsPanel) page).slotPaddingSpinner.setValue(3);
            apply();
        });
        // the grid is laid out again at once, the window stays on top
        assertEquals("3[]3", ((MigLayout) MainFrame.getInstance().slotPanel.getLayout()).getColumnConstraints());
        assertEquals(3, SystemPreferences.getInstance().gui_getSlotPadding());
        // Always-on-top is awaited, since the window may take it up later than the apply.
        await(() -> MainFrame.getInstance().isAlwaysOnTop() ? true : null);
        // the update check box was loaded, so saving kept the stored "on"
        assertTrue(SystemPreferences.getInstance().g_isCheckForUpdatesOnStartup());

        // The hot key box is flipped away from the stored value and then cancelled, and both the
        // box and the preference must show the old value again.
        boolean hotkeysBefore = SystemPreferences.getInstance().gui_isHotKeysEnable();
        SwingUtilities.invokeAndWait(() -> {
            hotkeys.setSelected(!hotkeysBefore);
            click(dialog, "jbutton[@id='cancel']");
        });
        assertFalse(onEdt(() -> dialog.window.isShowing()));
        assertEquals(hotkeysBefore, hotkeys.isSelected());
        assertEquals(hotkeysBefore, SystemPreferences.getInstance().gui_isHotKeysEnable());
        // Cancel closed the dialog, so it is shown again for the later tests.
        SwingUtilities.invokeAndWait(() -> dialog.showDialog());
    }

    @Test
    @Order(4)
    void audioChangeAsksForARestart() throws Exception {
        // last of the pages that apply: the page keeps asking for the restart until it is shown again
        AudioSetupPage page = (AudioSetupPage) show(dialog.audioItem);
        // No apply is pressed here: moving the slider alone stores latency + 20, and isReady is
        // read in the same call on the event thread.
        int latency = SystemPreferences.getInstance().audio_getLatency();
        assertTrue(onEdt(() -> {
            page.latencySlider.setValue(latency + 20);
            return page.isReady();
        }));
        assertEquals(latency + 20, SystemPreferences.getInstance().audio_getLatency());
    }

    @Test
    @Order(2)
    void recordingPageKeepsDeviceAndFormat() throws Exception {
        RecordingPage page = (RecordingPage) show(dialog.recordItem);
        // A device number the page does not hold is stored first, so the apply has to overwrite it
        // with the device selected on the page, number 0.
        SystemPreferences.getInstance().setRecordDevice(7);
        SwingUtilities.invokeAndWait(SetupDialogTest::apply);
        // the selected device (the stand-in's only one) and format are stored
        assertEquals(0, SystemPreferences.getInstance().getRecordDevice());
        assertNotNull(SystemPreferences.getInstance().getMixRecordingOutputFormat());
    }

    @Test
    @Order(3)
    void midiPageKeepsSysex() throws Exception {
        MidiSettingsPanel page = (MidiSettingsPanel) show(dialog.midiItem);
        SwingUtilities.invokeAndWait(() -> {
            // buildExtrasPanel is called a second time after the typing, and the text must survive
            // that rebuild until the apply.
            page.buildExtrasPanel();
            page.sysexText.setText("F0 7E 7F 06 01 F7");
            page.sendAfterStartBox.setSelected(true);
            // the Extras card shown again keeps the typed text
            page.buildExtrasPanel();
            apply();
        });
        assertEquals("F0 7E 7F 06 01 F7", MidiPreferences.getInstance().getSysexMessage());
        assertTrue(MidiPreferences.getInstance().isSendSysexMessageAfterStart());
        // The apply also stores the card shown last, the MIDI page.
        assertEquals("midi", SystemPreferences.getInstance().getSetupCard());
    }

    @Test
    @Order(5)
    void extrasPagePostsTheLogFilesToTheReceiver() throws Exception {
        // The address is stored through the preferences, so the page's field shows what it reads
        // back from them.
        SystemPreferences.getInstance().setUserEMail("old@example.org");
        ExtrasSetupPage page = (ExtrasSetupPage) show(dialog.extrasItem);
        // the page shows the stored (encrypted) e-mail
        assertEquals("old@example.org", onEdt(() -> page.feedbackPanel.getMail()));
        SwingUtilities.invokeAndWait(() -> {
            page.feedbackPanel.setMail("tester@example.org");
            ((UMJTextArea) find(page.feedbackPanel, c -> c instanceof UMJTextArea)).setText("no sound");
            ((AbstractButton) find(page.feedbackPanel, c -> c instanceof AbstractButton
                    && "Send Logfiles...".equals(((AbstractButton) c).getText()))).doClick();
        });
        assertTrue(closeAnswer().contains("tester@example.org were received"));

        File[] requests = received.listFiles();
        // The receiver saw exactly one request, and its logfiles.txt holds a section headed for
        // log.txt.
        assertEquals(1, requests.length);
        String logs = Files.readString(new File(requests[0], "logfiles.txt").toPath());
        assertTrue(logs.contains("--- log.txt ---"), logs);
        // after sending, the address is kept (encrypted) as the user's e-mail
        await(() -> "tester@example.org".equals(SystemPreferences.getInstance().getUserEmail()) ? true : null);
        // The raw "uem" value differs from the plain address, so the preference is not stored as
        // plain text.
        assertNotEquals("tester@example.org", SystemPreferences.getInstance().getUserPrefs().get("uem", ""));
    }

    @Test
    @Order(6)
    void logReporterPostsTheLogFilesToTheReceiver() throws Exception {
        // The LogReporter is built on the event thread, and only its SupportPanel is used to send.
        SupportPanel support = onEdt(() -> (SupportPanel) find(new LogReporter("SampleDecks"), c -> c instanceof SupportPanel));
        SwingUtilities.invokeAndWait(() -> {
            support.setEMail("reporter@example.org");
            support.getB_send().doClick();
        });
        assertTrue(closeAnswer().contains("reporter@example.org were received"));
        // One more request after test 5 gives two entries in the folder.
        assertEquals(2, received.listFiles().length);
    }

    @Test
    @Order(7)
    void keysWrittenAreTheKeysRead() {
        SystemPreferences prefs = SystemPreferences.getInstance();
        prefs.setDeleteFilesToTrash(false);
        assertFalse(prefs.isDeleteFilesToTrash());
        // The knob mode setter and the pitch slider getter write and read the same stored value.
        prefs.setKnobMode(2);
        assertEquals(2, prefs.getPitchSliderMode());
    }

    /**
     * Any container event seen on another thread latches addedOffEdt to true, since compareAndSet
     * only changes a false value. The listener is removed before the check, so later events cannot
     * affect it.
     */
    private static CardHostPanel show(UMSetupItem item) throws Exception {
        AtomicBoolean addedOffEdt = new AtomicBoolean();
        AWTEventListener watch = e -> addedOffEdt.compareAndSet(false, !SwingUtilities.isEventDispatchThread());
        Toolkit.getDefaultToolkit().addAWTEventListener(watch, AWTEvent.CONTAINER_EVENT_MASK);
        SwingUtilities.invokeAndWait(item::doClick);
        CardHostPanel page = onEdt(() -> dialog.currentPage);
        // a page is built on its first visit, under a loading pane, on the event thread
        await(() -> page.getLayer().getGlassPane().isVisible() ? null : true);
        Toolkit.getDefaultToolkit().removeAWTEventListener(watch);
        assertFalse(addedOffEdt.get());
        return page;
    }

    /** Closes the message that shows the support receiver's answer, and gives its text. */
    private static String closeAnswer() throws Exception {
        // Only showing JDialogs that hold a JOptionPane count. The message is read after the
        // window is disposed.
        JOptionPane answer = (JOptionPane) await(() -> {
            for (Window w : Window.getWindows()) {
                Component pane = w instanceof JDialog && w.isShowing() ? find(w, c -> c instanceof JOptionPane) : null;
                if (pane != null) {
                    return pane;
                }
            }
            return null;
        });
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(answer).dispose());
        return answer.getMessage().toString();
    }

    private static void apply() {
        click(dialog, "jbutton[@id='apply']");
    }

    /**
     * Matches the end of the action command, and String.valueOf turns a missing command into
     * "null". If no button matches, find returns null and the doClick call fails.
     */
    private static void click(Container c, String nameEnd) {
        ((AbstractButton) find(c, b -> b instanceof AbstractButton
                && String.valueOf(((AbstractButton) b).getActionCommand()).endsWith(nameEnd))).doClick();
    }

    private static Predicate<Component> named(String name) {
        return c -> name.equals(c.getName());
    }

    /**
     * Searches depth first and tests each child before its own children, so the first match in
     * component order wins. Returns null when nothing matches.
     */
    private static Component find(Container c, Predicate<Component> test) {
        for (Component child : c.getComponents()) {
            if (test.test(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Any Exception from the task is caught on the event thread and rethrown on the test thread as
     * it is, together with the task's result.
     */
    private static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Polls on the event thread until the task gives a value (10 s at most). */
    private static <T> T await(Callable<T> task) throws Exception {
        // The first check comes at once, and the 50 ms sleep follows only a null result, so a
        // ready value returns without waiting.
        for (int i = 0; i < 200; i++) {
            T value = onEdt(task);
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
