/*
 * Shows this HintPanel, through its getLayer, in a frame with a centred Test button. Building it
 * ends with test2, which shows a MessageHint. Each button press shows a ProgressHint. Both hints
 * carry "Loading...". main applies the system look and feel before anything is built.
 */
package com.solvato.test;

import com.solvato.gui.hint.HintPanel;
import com.solvato.gui.hint.MessageHint;
import com.solvato.gui.hint.ProgressHint;
import com.solvato.main.view.swingcomponents.UMJFrame;
import com.solvato.main.view.swingcomponents.UMUIManager_AC;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

import net.miginfocom.swing.MigLayout;

public class TestHintPanel extends HintPanel {

    private final UMJFrame frame;

    public TestHintPanel() {
        frame = new UMJFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // push on both sides of the one row and column centres the button.
        setLayout(new MigLayout("", "push[]push", "push[]push"));
        JButton button = new JButton("Test");
        button.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                test();
            }
        });

        add(button);
        // The frame gets the layer from getLayer rather than this panel itself.
        frame.add(getLayer());
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

        // Runs only after the frame is visible, so the first hint appears on an on-screen panel.
        test2();
    }

    public void test() {

        ProgressHint messageHint = new ProgressHint(this);
        messageHint.setMessage("Loading...");
        showHint(true, messageHint);
    }

    public void test2() {

        MessageHint messageHint = new MessageHint(this);
        messageHint.setMessage("Loading...");
        showHint(true, messageHint);
    }

    public static void main(String[] args) {
        UMUIManager_AC.useSystemLookAndFeel();

        new TestHintPanel();
    }
}
