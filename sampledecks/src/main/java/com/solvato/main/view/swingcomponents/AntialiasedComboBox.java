/*
 * A JComboBox that uses the UMWindowsComboBoxUI delegate on Windows. When the UIManager boolean
 * "um.antialiased" is true, it adds the shared UMUIManager_AC rendering hints before painting.
 * Selection indices at or past the item count are ignored.
 */
package com.solvato.main.view.swingcomponents;

import com.solvato.util.HC_OS;
import com.solvato.widgets.ui.UMWindowsComboBoxUI;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.UIManager;

/**
 * Custom JComboBox that supports hints for antialiasing.
 *
 */
public class AntialiasedComboBox extends JComboBox {
    public AntialiasedComboBox() {
        init();
    }

    public AntialiasedComboBox(Vector items) {
        super(items);
        init();
    }

    public AntialiasedComboBox(Object[] items) {
        super(items);
        init();
    }

    public AntialiasedComboBox(ComboBoxModel aModel) {
        super(aModel);
        init();
    }

    /**
     * Every constructor calls this after super, so on Windows the custom delegate replaces the
     * look-and-feel UI that JComboBox installed during construction.
     */
    public void init() {
        if (HC_OS.isWindows()) {
            setUI(new UMWindowsComboBoxUI());
        }
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        if (UIManager.getBoolean("um.antialiased")) {
            g2d.addRenderingHints(UMUIManager_AC.renderingHints);
        }
        super.paintComponent(g2d);
    }

    @Override
    public void setSelectedIndex(int anIndex) {
        // Ignore indices beyond the current item count.
        if (anIndex >= getItemCount()) {
            return;
        }
        // An index of -1 still reaches JComboBox, which clears the selection.
        super.setSelectedIndex(anIndex);
    }
}
