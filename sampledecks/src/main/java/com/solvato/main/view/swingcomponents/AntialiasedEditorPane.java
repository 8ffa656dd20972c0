/*
 * A final JXEditorPane that adds the shared UMUIManager_AC rendering hints to the Graphics before
 * normal painting, but only while the UIManager boolean "um.antialiased" is true.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.UIManager;

import org.jdesktop.swingx.JXEditorPane;

/**
 * Custom JEditorPane that supports hints for antialiasing.
 *
 */
public final class AntialiasedEditorPane extends JXEditorPane {

    @Override
    protected final void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        if (UIManager.getBoolean("um.antialiased")) {
            g2d.addRenderingHints(UMUIManager_AC.renderingHints);
        }
        super.paintComponent(g2d);
    }
}
