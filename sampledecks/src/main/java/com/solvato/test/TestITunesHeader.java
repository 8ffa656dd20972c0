/*
 * Opens a frame with a SubnaviPanel header stretched across the top, holding a SubnaviButton and a
 * plain JButton. Before that, main installs a platform look and feel through useNativeLookAndFeel.
 * On macOS this is Quaqua, limited to a chosen set of UI delegates and with tab properties set; on
 * Windows and every other system it is the system look and feel. Any failure is printed and the
 * previous look and feel stays. Outside macOS, the button font is overridden afterwards.
 */
package com.solvato.test;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.main.progress.SubnaviPanel;
import com.solvato.main.view.swingcomponents.SubnaviButton;
import com.solvato.main.view.swingcomponents.UMJFrame;
import com.solvato.util.HC_OS;

import java.awt.Font;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import net.miginfocom.swing.MigLayout;

public class TestITunesHeader extends JPanel {

    private final UMJFrame frame;

    public TestITunesHeader() {
        frame = new UMJFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // This panel is added to the frame first and filled by setupUI just after.
        frame.add(this);

        setupUI();

        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private void setupUI() {

        SubnaviPanel itunesHeader = new SubnaviPanel();
        itunesHeader.setLayout(new MigLayout("ins 0", "", ""));

        SubnaviButton button = new SubnaviButton("Music");

        itunesHeader.add(button);
        itunesHeader.add(new JButton("Pictures"));

        // A single growing column lets the header span the full width.
        setLayout(new MigLayout("ins 0", "[grow]", "[]"));
        add(itunesHeader, "grow");
    }

    public static void main(String[] args) {
        useNativeLookAndFeel();

        new TestITunesHeader();
    }

    public static void useNativeLookAndFeel() {

        UIManager.getLookAndFeel();
                try
                {
                    if (HC_OS.isMacOSX())
                    {
                        // Limits Quaqua to these UI delegates.
                        Set includedUIs = new HashSet();
                        includedUIs.add("ColorChooser");
                        includedUIs.add("FileChooser");
                        includedUIs.add("Browser");
                        includedUIs.add("SplitPane");
                        includedUIs.add("ComboBox");
                        includedUIs.add("Button");
                        includedUIs.add("PopupMenu");
                        includedUIs.add("RootPane");
                        includedUIs.add("Sheet");

                        Set tableIncludedUIs = new HashSet();
                        tableIncludedUIs.add("Table");
                        tableIncludedUIs.add("TableHeader");
                        tableIncludedUIs.add("RootPane");

                        // Set before setLookAndFeel, because Quaqua reads this list when the look
                        // and feel is installed.
                        QuaquaManager.setIncludedUIs(includedUIs);
                        // These system properties also have to be in place before the look and
                        // feel is set below.
                        System.setProperty("Quaqua.tabLayoutPolicy", "auto");
                        System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
                        System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
                        UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));
                        final String lafClassName = "ch.randelshofer.quaqua.QuaquaLookAndFeel";
                        // Loaded by class name, so a missing Quaqua library raises an exception
                        // that the catch below prints.
                        UIManager.setLookAndFeel(lafClassName);


                    } else if (HC_OS.isWindows())
                    {
                        // The Windows branch and the final else make the same call.
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    }
                    else
                    {
                        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                    }
                }
                catch (Exception e)
                {
                    // Any failure leaves the previous look and feel active.
                    e.printStackTrace();
                }

                // Runs even after a failed switch. The FontUIResource marks the 13-point plain
                // font as a default that a later look-and-feel change may replace.
                if (!HC_OS.isMacOSX())
                {
                    UIManager.put("Button.font", new FontUIResource("Lucida Grande", Font.PLAIN, 13));

                }
        }
    }
