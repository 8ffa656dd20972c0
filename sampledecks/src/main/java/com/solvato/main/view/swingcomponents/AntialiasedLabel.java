/*
 * A JXLabel whose constructors mirror JXLabel's. When the UIManager boolean "um.antialiased" is
 * true, its painting first adds the shared UMUIManager_AC rendering hints.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;
import javax.swing.UIManager;

import org.jdesktop.swingx.JXLabel;

/**
 * Custom JXLabel that supports hints for antialiasing.
 *
 */
public class AntialiasedLabel extends JXLabel {
    public AntialiasedLabel() {
        init();
    }

    public AntialiasedLabel(Icon image) {
        super(image);
        init();
    }

    public AntialiasedLabel(String text) {
        super(text);
        init();
    }

    public AntialiasedLabel(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
        init();
    }

    public AntialiasedLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
        init();
    }

    public AntialiasedLabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
        init();
    }

    /**
     * Every constructor calls this last; it is empty, so construction does nothing beyond the
     * JXLabel setup.
     */
    private void init() {
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        // UIManager.getBoolean returns false when the key is absent or not a Boolean, so the hints
        // are added only when the flag is explicitly set.
        if (UIManager.getBoolean("um.antialiased")) {
            g2d.addRenderingHints(UMUIManager_AC.renderingHints);
        }
        super.paintComponent(g2d);
    }
}
