/*
 * Abstract holder of static members only: one shared RenderingHints set and two thin wrappers
 * around UIManager.
 */
package com.solvato.main.view.swingcomponents;

import java.awt.RenderingHints;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIManager;

/**
 * Shared UI defaults: the antialiasing hints the painting code adds when "um.antialiased" is set,
 * and a way to put a default into the UIManager.
 */
public abstract class UMUIManager_AC {

    private static final Logger logger = Logger.getLogger(UMUIManager_AC.class.getName());

    /**
     * Antialiased shapes and text, drawn for quality.
     */
    public static final RenderingHints renderingHints = new RenderingHints(
            RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

    static {
        // Added in the static initializer, after the constructor has set the antialiasing key. The
        // shared set holds all three entries before any painting code reads it.
        renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        renderingHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    }

    /**
     * Stores a value in the UIManager defaults.
     */
    public static void put(String key, Object value) {
        UIManager.put(key, value);
    }

    /**
     * Installs the platform's look and feel; a failure is only logged.
     */
    public static void useSystemLookAndFeel() {
        try {
            // Any failure, such as an unsupported look and feel, keeps the current look and feel
            // and is logged at WARNING.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }
}
