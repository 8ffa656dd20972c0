/*
 * main limits Quaqua to a set of UI delegates that includes Tree, sets tab properties and installs
 * the Quaqua look and feel. It then builds a frame filled with a default JTree and prints the
 * tree's UI delegate, showing which delegate was installed.
 */
package com.solvato.test;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.main.view.swingcomponents.UMJFrame;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public class TestJTreeQuaqua extends JPanel {

    private final UMJFrame frame;
    private JTree tree;

    public TestJTreeQuaqua() {
        frame = new UMJFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        setLayout(new MigLayout("fill", "", ""));

        frame.add(this);

        tree = new JTree();
        // Hides the expand handles on the top-level nodes.
        tree.setShowsRootHandles(false);
        
        // All three calls use the same key; each one overwrites the last, so only "true" remains.
        tree.putClientProperty("Quaqua.Tree.style", "sourceList");
        tree.putClientProperty("Quaqua.Tree.style", "striped");
        tree.putClientProperty("Quaqua.Tree.style", "true");
        add(tree, "grow");

        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

        // Printed after the frame is shown, once the tree's UI is in place.
        System.out.println("tree.getUI() = " + tree.getUI());
    }

    public static void main(String[] args) {

        Set includedUIs = new HashSet();
        includedUIs.add("ColorChooser");
        includedUIs.add("FileChooser");
        includedUIs.add("Component");
        includedUIs.add("Browser");

        // Includes Tree, so the JTree gets Quaqua's tree delegate.
        includedUIs.add("Tree");

        includedUIs.add("SplitPane");
        includedUIs.add("ComboBox");
        includedUIs.add("Button");

        // Make sure to set the IncludedUIs before setting the Look-and-Feel.
        QuaquaManager.setIncludedUIs(includedUIs);

        System.setProperty("Quaqua.tabLayoutPolicy", "auto");
        System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
        System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");

        try {
            // If this fails, the error is printed and the tree keeps the previous look and feel.
            UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        new TestJTreeQuaqua();
    }
}
