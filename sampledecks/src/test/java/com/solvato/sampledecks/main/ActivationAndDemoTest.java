/*
 * Drives the activation dialog, the purchase prompt and both demo phases in the single main window
 * that StartTest opens. The tests run in a fixed order because the last one ends in an exit
 * request, which an installed security manager turns into an exception so that the JVM stays up;
 * releaseExit removes that manager afterwards. Modal dialogs are opened with invokeLater or from a
 * helper thread, because a click that shows one does not return until the dialog closes. The
 * helper showing polls for the window before the test fills it on the event thread.
 */
package com.solvato.sampledecks.main;

import static com.solvato.sampledecks.main.StartTest.named;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.evsatix.gui.Translator;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.model.audio.NativePlayer;
import com.solvato.sampledecks.ActivationDialog;
import com.solvato.sampledecks.DemoDialog1;
import com.solvato.sampledecks.DemoDialog2;
import com.solvato.sampledecks.prefs.SystemPreferences;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Activation, purchase and demo mode in the window that StartTest brings up: the stand-in engine
 * refuses every key, and the demo phases that Start registers show the two demo dialogs in order.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ActivationAndDemoTest {

    private static MainFrame frame;

    @BeforeAll
    static void startBehindTheChecks() throws Exception {
        // Shared with the other window tests; getInstance then returns the frame that this call
        // opened.
        StartTest.startBehindTheChecks();
        frame = MainFrame.getInstance();
    }

    @AfterAll
    static void releaseExit() {
        System.setSecurityManager(null);
    }

    @Test
    @Order(1)
    void typedKeyIsRefusedAndNothingIsStored() throws Exception {
        // the footer's Register button opens the modal dialog; the form is filled on the event thread
        SwingUtilities.invokeLater(() -> ((AbstractButton) named(frame.bottomBar, "footerPanel/jbutton[@id='register']")).doClick());
        // The click above was posted with invokeLater because it does not return until the modal
        // dialog closes; meanwhile showing finds the dialog from the test thread.
        ActivationDialog dialog = showing(ActivationDialog.class);
        String activate = "activation/jdialog[@id='activation']/jbutton[@id='activate']";
        SwingUtilities.invokeAndWait(() -> {
            // The fields are found depth first, which puts name, purchase ID and key at indexes 0,
            // 1 and 2.
            List<UMJTextField> fields = all(dialog, UMJTextField.class);
            fields.get(0).setText("Jane Tester");
            fields.get(1).setText("4711");
            fields.get(2).setText("ABCD-1234-EFGH-5678");
            AbstractButton button = (AbstractButton) named(dialog, activate);
            assertTrue(button.isEnabled());
            // The click runs the check right here on the event thread, so the failure view can be
            // read at once.
            button.doClick();
            // the failure view with the dialog's message
            assertTrue(paneTexts(dialog).stream().anyMatch(t -> t.contains("not valid")), paneTexts(dialog).toString());
            SystemPreferences prefs = SystemPreferences.getInstance();
            assertEquals("", prefs.getActivationID());
            assertEquals("", prefs.getUserName());
            // A refused key leaves the user name and activation ID empty and the purchase ID at 0.
            assertEquals("0", prefs.getPurchaseID());

            // Back keeps the entries; an emptied key field disables Activate
            ((AbstractButton) named(dialog, "activation/jdialog/jbutton[@id='back']")).doClick();
            fields = all(dialog, UMJTextField.class);
            assertEquals("ABCD-1234-EFGH-5678", fields.get(2).getText());
            fields.get(2).setText("");
            assertFalse(((AbstractButton) named(dialog, activate)).isEnabled());
            ((AbstractButton) named(dialog, "general/jbutton[@id='cancel']")).doClick();
        });
        // Cancel ran inside invokeAndWait, so the dialog is already closed here.
        assertFalse(dialog.isShowing());
    }

    @Test
    @Order(2)
    void purchaseAsksFirstAndDoesNotThrowWithoutABrowser() throws Exception {
        // A one-slot array lets the helper thread hand the asked message back to the test.
        Object[] asked = new Object[1];
        // The thread is started before the click, because the click waits inside the confirmation
        // dialog; answering YES closes that dialog.
        new Thread(() -> {
            try {
                // An interrupt while waiting leaves asked[0] null, which then fails the check
                // below.
                JDialog confirm = showing(JDialog.class);
                SwingUtilities.invokeLater(() -> {
                    JOptionPane pane = all(confirm, JOptionPane.class).get(0);
                    asked[0] = pane.getMessage();
                    pane.setValue(JOptionPane.YES_OPTION);
                });
            } catch (InterruptedException ex) {
            }
        }).start();
        // Xvfb has no browser: the click must come back without an exception
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(frame.bottomBar, "footerPanel/jbutton[@id='purchase']")).doClick());
        assertEquals(Translator.getInstance().lookupText("activation/messages/message[@id='open_website']", true), asked[0]);
    }

    @Test
    @Order(3)
    void demoPhasesShowBothDialogsAndTheSecondClosesTheProgram() throws Exception {
        // The phase lengths in seconds are set before the phases are registered.
        System.setProperty("sampledecks.demo.phase1.seconds", "1");
        System.setProperty("sampledecks.demo.phase2.seconds", "2");
        // as Start.run() registers them
        assertEquals(1, NativePlayer.registerDemoPhase1(() -> DemoDialog1.getInstance(MainFrame.getInstance())));
        assertEquals(1, NativePlayer.registerDemoPhase2(() -> DemoDialog2.getInstance(MainFrame.getInstance())));

        DemoDialog1 first = showing(DemoDialog1.class);
        assertTrue(paneTexts(first).get(0).contains("demo version"));
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(first, "demodialogs/jdialog[@id='demo1']/jbutton[@id='continue_demo']")).doClick());

        DemoDialog2 second = showing(DemoDialog2.class);
        // By the time the second dialog shows, Continue has closed the first one.
        assertFalse(first.isShowing());
        CountDownLatch exitCalled = new CountDownLatch(1);
        // Allows every permission but turns exit into a SecurityException after counting down the
        // latch, so the test sees the exit and the JVM survives.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitCalled.countDown();
                throw new SecurityException("exit " + status);
            }
        });
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) named(second, "general/jbutton[@id='close']")).doClick());
        // Waits up to five seconds for Close to reach exit.
        assertTrue(exitCalled.await(5, TimeUnit.SECONDS));
    }

    /** Waits up to ten seconds for a showing window of the given class. */
    private static <T extends Window> T showing(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
                    return type.cast(w);
                }
            }
            Thread.sleep(100);
        }
        // fail throws, so this return only satisfies the generic result type.
        return fail(type.getSimpleName() + " did not show");
    }

    /**
     * Collects the texts of all editor panes under c, trimmed and in depth-first order; a
     * BadLocationException is rethrown unchecked so the helper can run inside lambdas.
     */
    private static List<String> paneTexts(Container c) {
        List<String> texts = new ArrayList<String>();
        for (JEditorPane pane : all(c, JEditorPane.class)) {
            try {
                texts.add(pane.getDocument().getText(0, pane.getDocument().getLength()).trim());
            } catch (BadLocationException ex) {
                throw new IllegalStateException(ex);
            }
        }
        return texts;
    }

    /**
     * Depth-first search in which a matching container is both added and searched, with its
     * children following it in the list.
     */
    private static <T> List<T> all(Container c, Class<T> type) {
        List<T> result = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                result.add(type.cast(child));
            }
            if (child instanceof Container) {
                result.addAll(all((Container) child, type));
            }
        }
        return result;
    }
}
