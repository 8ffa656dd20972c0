package com.solvato.test.table;

import ch.randelshofer.quaqua.QuaquaManager;

import com.solvato.main.view.swingcomponents.ITunesTable;
import com.solvato.util.HC_OS;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class TestETable extends JPanel
{
    private JFrame frame;

    /**
     * Opens an 800 by 600 window showing an ITunesTable over a 30-row TestTable_TM that is
     * read-only and sortable. main sets the look and feel before it builds the window. On Mac OS X
     * it first limits Quaqua to a listed set of component UIs and sets tabbed-pane properties.
     */
    public TestETable()
    {
        frame = new JFrame("Test");
        frame.setSize(800, 600);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        ITunesTable table = new ITunesTable();
        // The model receives the table so that getValueAt can translate row indices when the table
        // is a JXTable.
        table.setModel(new TestTable_TM(table, 30));
        table.setEditable(false);
        table.setSortable(true);

        frame.add(new JScrollPane(table));

        // Passing null centers the frame on the screen.
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    public static void main(String[] args)
    {
        try
        {
            // Quaqua is configured only on Mac OS X. Both branches then install the system look
            // and feel, so other platforms get the native one with no extra settings.
            if (HC_OS.isMacOSX())
            {
                Set includedUIs = new HashSet();
                includedUIs.add("ColorChooser");
                includedUIs.add("FileChooser");
                includedUIs.add("Browser");
                includedUIs.add("SplitPane");
                includedUIs.add("ComboBox");
                includedUIs.add("Button");
                includedUIs.add("PopupMenu");
                includedUIs.add("OptionPane");
                includedUIs.add("Sheet");
                includedUIs.add("ToolTip");

                Set includedTableUIs = new HashSet();
                includedTableUIs.add("Table");
                includedTableUIs.add("TableHeader");

                // These settings come before setLookAndFeel, so they are in place when the look
                // and feel is installed.
                QuaquaManager.setIncludedUIs(includedUIs);
                System.setProperty("Quaqua.tabLayoutPolicy", "auto");
                System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
                System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
            else
            {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
        }
        catch (Exception e)
        {
            // A failed look-and-feel setup is only printed, and the window still opens with
            // whatever look and feel is active.
            e.printStackTrace();
        }
        new TestETable();
    }
}
