/*
 * Opens a JXFrame with a ProgressButton centred by a three-by-three TableLayout. Each click flips
 * the button's progress state through showProgress(!isInProgress()). main sets the system look and
 * feel first.
 */
package com.solvato.test;

import com.solvato.main.view.swingcomponents.ProgressButton;

import info.clearthought.layout.TableLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXFrame;

public class TestLoadingIcon extends JXFrame {

    public TestLoadingIcon() {
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setSize(600, 400);
        // The null layout is replaced by the TableLayout in setupUI.
        setLayout(null);
        setLocationRelativeTo(null);

        // Setup UI components
        setupUI();

        setVisible(true);
    }

    private void setupUI() {
        // -1 is FILL and -2 is PREFERRED in TableLayout. The outer rows and columns share the
        // spare space, so the preferred-size middle cell is centred.
        double[][] size = {{-1 /*TableLayout.FILL*/, -2, -1 /*TableLayout.FILL*/}, {-1, -2, -1/* TableLayout.FILL*/}};
        setLayout(new TableLayout(size));

        final ProgressButton connectButton = new ProgressButton("Connect");
        connectButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                connectButton.showProgress(!connectButton.isInProgress());
            }
        });
        // "1,1" is column 1, row 1: the middle cell.
        add(connectButton, "1,1");
    }

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        new TestLoadingIcon();
    }
}
