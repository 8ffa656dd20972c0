/*
 * Opens a demo frame in which a toggle button docked at the bottom opens and closes MasterPanel as
 * a sheet over the content. This panel is wrapped in a JXLayer whose glass pane is a
 * UMSheetGlassPane holding the master sheet. Selecting the toggle calls openSheet and deselecting
 * it calls closeSheet. When the sheet reports that it has closed, its listener clears the toggle.
 */
package com.solvato.test;

import com.solvato.gui.sheet.UMSheetGlassPane;
import com.solvato.gui.sheet.UMSheetListener;
import com.solvato.main.view.swingcomponents.UMJFrame;
import com.solvato.main.view.swingcomponents.UMJToggleButton;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.swingx.JXPanel;

public class TestAnimatedOverlayPanel extends JXPanel {

    private MasterPanel master;
    private UMSheetGlassPane sheetGlassPane;

    public TestAnimatedOverlayPanel() {

        final UMJFrame testFrame = new UMJFrame("Test");
        testFrame.setSize(1280, 1000);
        testFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        final UMJToggleButton btn_master = new UMJToggleButton("Master");
        btn_master.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                showMaster(btn_master.isSelected());
            }
        });
        // push on both sides centres the toggle inside its dark strip.
        final JPanel panel = new JPanel(new MigLayout("ins 0", "push[]push", "push[]push"));
        panel.setBackground(new Color(0x333333));
        panel.setOpaque(true);
        panel.add(btn_master, "");

        setLayout(new MigLayout("fill", "", ""));
        add(panel, "dock south");

        // The frame holds the layer, not this panel, so the glass pane can paint over it.
        final JXLayer layer = new JXLayer(this);
        testFrame.add(layer);

        master = new MasterPanel();
        master.setLocationOffset(new Point(0, 29));
        master.addSheetListener(new UMSheetListener() {
            public void sheetOpened() {
            }

            public void sheetClosed() {
                // Keeps the toggle in step when the sheet closes by any route, such as its own
                // Close button.
                btn_master.setSelected(false, true);
            }
        });


        // This needs both the layer and the master sheet, so it comes after both are built.
        sheetGlassPane = new UMSheetGlassPane(layer, master);
        layer.setGlassPane(sheetGlassPane);

        testFrame.setLocationRelativeTo(null);
        testFrame.setVisible(true);
    }

    /**
     * The toggle's selected state maps directly to openSheet or closeSheet.
     */
    private void showMaster(final boolean show) {
        if (show) {
            sheetGlassPane.openSheet();
        } else {
            sheetGlassPane.closeSheet();
        }
    }

    public static void main(String[] args) {
        new TestAnimatedOverlayPanel();
    }
}
