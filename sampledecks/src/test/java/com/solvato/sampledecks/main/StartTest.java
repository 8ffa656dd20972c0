/*
 * Brings up the program's user interface inside the test JVM as Start does and checks what shows.
 * startBehindTheChecks runs every start-up step on the event thread and leaves the main window in
 * the static frame for the ordered tests. The first test must run before the second, which closes
 * the window and traps the exit that follows. texts, named and find search a component tree
 * depth-first.
 */
package com.solvato.sampledecks.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evsatix.gui.WindowStateStore;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.prefs.SystemPreferences;
import com.solvato.sampledecks.util.UMLogger;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.jdom.Element;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Start's sequence behind the tamper and key checks, in demo mode: splash screen, then the main
 * window with header, switcher, slot grid and footer; closing the window stores its bounds and ends the program.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest {

    /**
     * Static so every test instance, and every later test in this class, sees the one window built
     * at start-up.
     */
    private static MainFrame frame;
    private static boolean splashShown;
    /**
     * Counted down by the security manager's checkExit; one count is enough for the wait after
     * closing.
     */
    private static final CountDownLatch exitCalled = new CountDownLatch(1);

    @BeforeAll
    static void startBehindTheChecks() throws Exception {
        // A fresh empty temp directory as user.home keeps what start-up reads and writes there
        // away from the real home; every call makes a new one.
        System.setProperty("user.home", Files.createTempDirectory("sd-home").toString());
        // the key check refuses every key of the stand-in engine, so the program stays in demo mode
        Start.demoMode = true;
        // One invokeAndWait for all steps: the test thread resumes only after initStartup returns,
        // and a failing step comes back wrapped in InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            // what the constructor and run() do before and after the checks
            UMLogger.getInstance().initLogging();
            SystemPreferences.getInstance().init();
            // This first call with a directory has to come before the argument-less getInstance
            // used after closing.
            WindowStateStore.getInstance(SystemPreferences.getInstance().getAppDataDirectory());
            SplashScreen splash = SplashScreen.getInstance();
            splash.setVisible(true);
            // Read before splash.close below, the only span in which the splash can be showing.
            splashShown = splash.frame.isShowing();
            AppTheme.getInstance().applyLookAndFeel();
            SystemPreferences prefs = SystemPreferences.getInstance();
            NativePlayer.initAudioEngine(prefs.audio_getSoundSystem(), prefs.audio_getMixerQuality(),
                    prefs.audio_getTimeStretchingQuality(), prefs.audio_getFrequency(), 0, prefs.audio_getLatency(), 60);
            splash.updateRegistrationText(Start.demoMode);
            SamplerSetup.checkSoundcard();
            // The window's bounds are restored before it is shown, and the splash closes only once
            // the main window is visible.
            frame = MainFrame.getInstance();
            frame.restoreWindowState();
            frame.setVisible(true);
            splash.close();
            frame.initStartup();
        });
    }

    @AfterAll
    static void releaseExit() {
        // Removes the exit-trapping manager so exits after this class are no longer vetoed.
        System.setSecurityManager(null);
    }

    @Test
    @Order(1)
    void showsSplashThenMainWindowParts() throws Exception {
        assertTrue(splashShown);
        assertTrue(frame.isShowing());
        SwingUtilities.invokeAndWait(() -> {
            List<String> headerTexts = texts(frame.sampleBankPanel);
            // The three header labels need only be among all visible button texts; the whole list
            // is the failure message.
            assertTrue(headerTexts.containsAll(List.of("Banks", "Play", "Edit")), headerTexts.toString());
            assertTrue(frame.sampleBankPanel.layoutButton.isShowing());
            assertTrue(frame.sampleBankPanel.gearButton.isShowing());
            assertTrue(frame.bankList.isShowing());
            assertTrue(named(frame.bottomBar, "footerPanel/jbutton[@id='register']").isShowing());
            assertTrue(named(frame.bottomBar, "footerPanel/jbutton[@id='purchase']").isShowing());
            assertTrue(frame.bottomBar.sampleSlider.isShowing());
            assertEquals(Mode.MODE_BANKS, frame.mode);
            assertTrue(frame.deckPanel.isShowing());

            // a new switcher has no bank: the grid shows the "create a bank" state
            frame.bankList.addSwitcher(true);
            Component empty = named(frame.slotPanel, "samplebank/jlabel[@id='no_samplebank_available_create_new']");
            assertTrue(((JLabel) empty).getText().contains("create"));
        });
    }

    @Test
    @Order(2)
    void closingTheWindowEndsTheProgram() throws Exception {
        // Every permission check passes except exit, so only System.exit and Runtime.exit, which
        // call checkExit before halting, are affected.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitCalled.countDown();
                // Counting first and then throwing records the attempt while vetoing it, so the
                // JVM running the tests stays up.
                throw new SecurityException("exit " + status);
            }
        });
        // The event reaches the frame's own window listeners as a click on the close box would.
        SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertTrue(exitCalled.await(5, TimeUnit.SECONDS));
        // the window's bounds were stored for the next start
        Element state = WindowStateStore.getInstance().frameElements.getChild(frame.getName());
        assertEquals(frame.getWidth(), state.getAttribute("width").getIntValue());
    }

    /**
     * Texts of showing buttons under c in depth-first order; a button's own text precedes texts
     * nested inside it.
     */
    private static List<String> texts(Container c) {
        List<String> result = new ArrayList<String>();
        for (Component child : c.getComponents()) {
            if (child instanceof AbstractButton && child.isShowing()) {
                result.add(((AbstractButton) child).getText());
            }
            if (child instanceof Container) {
                result.addAll(texts((Container) child));
            }
        }
        return result;
    }

    /**
     * First component, depth-first, whose name equals the given one; null when none does, so
     * callers then fail on a NullPointerException.
     */
    static Component named(Container c, String name) {
        for (Component child : c.getComponents()) {
            if (name.equals(child.getName())) {
                return child;
            }
            if (child instanceof Container) {
                Component found = named((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T find(Container c, Class<T> type) {
        return find(c, type, x -> true);
    }

    /**
     * First component, depth-first, of the given type that also passes the predicate, already
     * cast; null when none does.
     */
    static <T> T find(Container c, Class<T> type, Predicate<Component> also) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child) && also.test(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type, also);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
