/*
 * Holds the shared palette and fonts as public static fields, together with one lazily created
 * instance that installs the system look and feel and the HTML styling. The style sheet is read
 * from the classpath every time it is needed, both for the option-pane default and for
 * wrapInHtmlStyle. Components created after applyLookAndFeel get the new look; ones that already
 * exist are not updated by it. The two appearance helpers pass straight through to AquaAppearance.
 */
package com.solvato.sampledecks.main;

import com.evsatix.java.io.FileOperations_HC;
import com.solvato.gui.AquaAppearance;
import com.solvato.main.view.swingcomponents.UMUIManager_AC;

import java.awt.Color;
import java.awt.Font;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;

/**
 * Colours, fonts and the look and feel of the main window and its panels and dialogs.
 */
public final class AppTheme {

    private static final Logger logger = Logger.getLogger(AppTheme.class.getName());

    /**
     * Created on the first getInstance call and then kept.
     */
    private static AppTheme instance;

    /** Follows the dark appearance of the main window (see MainFrame). */
    public static boolean darkMode = false;

    /**
     * These colours are public and not final, so any class can replace one; code sees the new
     * colour the next time it reads the field.
     */
    public static Color darkBackground = new Color(0x1c1c1c);
    public static Color shadowColor = new Color(0x282828);
    public static Color borderColor = new Color(0x202020);
    public static Color gridColor = new Color(0x202020);
    public static Color transparentColor = new Color(0x343434);
    public static Color highlightColor = new Color(0x343434);
    public static Color dimBackground = new Color(0x333333);
    public static Color paleBackground = new Color(0xf0f0f0);
    public static Color paleGray = new Color(0xd8d8d8);
    public static Color lighterGray = new Color(0xe0e0e0);
    public static Color midGray = new Color(0x888888);
    public static Color nearBlack = new Color(0x111111);
    public static Color whiteColor = Color.white;
    public static Color textColor = Color.white;
    public static Color lightText = new Color(0xdddddd);
    public static Color panelColor = new Color(0xbbbbbb);
    public static Color secondaryText = new Color(0x777777);
    public static Color mutedText = new Color(0x777777);
    public static Color iconColor = new Color(0xdddddd);
    public static Color treeForeground = new Color(0x111111);
    public static Color treeSelectionText = Color.white;
    public static Color accentBlue = new Color(0x3d8ee0);
    public static Color alertColor = new Color(0xfcb600);
    public static Color warningColor = new Color(0xe04040);
    public static Color shadowTint = new Color(0x282828);

    public static Font bodyFont = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
    /**
     * Derived once at class load from the bodyFont of that moment, so replacing bodyFont later
     * leaves labelFont unchanged.
     */
    public static Font labelFont = bodyFont.deriveFont(Font.BOLD, 11f);

    public static AppTheme getInstance() {
        if (instance == null) {
            instance = new AppTheme();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private AppTheme() {
    }

    /**
     * Installs the platform's look and feel and the defaults the components read. A look-and-feel
     * failure is only logged.
     */
    public void applyLookAndFeel() {
        // If setting the look and feel fails, the current look stays, and the CSS and antialiasing
        // defaults below are still installed.
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            logger.log(Level.WARNING, "", ex);
        }
        // Stores the whole sheet inside a style element under a UIManager key; the sheet is read
        // afresh on each call.
        UIManager.put("OptionPane.css", "<style>" + readStyleSheet() + "</style>");
        UMUIManager_AC.put("um.antialiased", true);
    }

    /**
     * Wraps html in one html document that carries the application's style sheet.
     */
    public String wrapInHtmlStyle(String html) {
        // Example: wrapInHtmlStyle("<b>x</b>") gives <html><style>sheet</style><b>x</b></html>; a
        // string that already carries html tags ends up nested inside these.
        return "<html><style>" + readStyleSheet() + "</style>" + html + "</html>";
    }

    private String readStyleSheet() {
        // The leading slash makes the resource path absolute from the classpath root rather than
        // relative to this class's package.
        return FileOperations_HC.readTextFromInputStream(getClass().getResourceAsStream("/res/tpl/app.css"));
    }

    public static void addAppearanceListener(JComponent component, ChangeListener listener) {
        AquaAppearance.addAppearanceListener(component, listener);
    }

    public static boolean isDarkAppearance(JComponent component) {
        return AquaAppearance.isDarkAppearance(component);
    }
}
