/*
 * Holds the application's shared colors and fonts as static fields, installs the look and feel and
 * the UIManager defaults, and offers text helpers for clipping and HTML styling. The static fields
 * and the static block are filled when the class is first loaded. That load also sets the two
 * localized file-filter labels, so touching any member of this class has that side effect. init()
 * is a separate step, called on the single instance from getInstance(); Swing components read UI
 * defaults when they are created, so it must run before them. clipString and formatHTML need
 * neither step.
 */
package com.solvato.sampledecks.main;

import ch.randelshofer.quaqua.QuaquaManager;

import com.evsatix.java.io.FileOperations_HC;
import com.evsatix.javax.swing.SwingFactory_HC;
import com.solvato.main.view.swingcomponents.UMUIManager_AC;
import com.solvato.model.pn.FileFilterAllAccepted;
import com.solvato.util.HC_OS;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class SkinManager
{
    private Logger logger = Logger.getAnonymousLogger();

    public static Color c_white1 = Color.white;
    public static Color c_footer = new Color(0x5e5e5e);
    public static Color c_demoDialogBG = new Color(0x333333);

    public static final Color colorGray = new Color(0x282828);
    public static Color colorSideBarBackground = new Color(0x1c1c1c);
    public static final Color colorYellow = new Color(0xfcb600);
    public static Color colorDialogTextForeground = new Color(0xdddddd);
    public static Color colorDialogBG = new Color(0x343434);
    public static Color colorDialogTitledBorder = Color.white;
    /**
     * Static fields initialize in textual order, so this line must stay below colorYellow to pick
     * up its value.
     */
    public static Color colorDialogTitledBorder2 = colorYellow;
    /**
     * Derived from colorDialogBG just above, so that field must be initialized first.
     */
    public static Color colorDialogHeadlineBG = colorDialogBG.brighter();
    public static Color colorDialogHeadlineFG = Color.white;
    public static Color colorMainBG = Color.black;
    public static Color headerLabelForeground;
    public static Color editButtonBackground;
    public static Color editButtonBackgroundPressed;

    public static Color slotConfigDialogLabelForeground;
    public static Color slotConfigDialogBoxForeground;

    public static Color headerBackground;
    public static Color buttonBackground;
    public static Color buttonBackgroundPressed;

    public static Font defaultFont;
    public static Font dialogHeadlineFont;
    public static Font sampleSlotNrFont;
    public static Font sampleSlotNrFont_small;
    public static Font headerLabelFont;
    public static Font editButtonFont;
    public static Font paletteHeadlineFont;

    /**
     * Created eagerly during class initialization, and the private constructor does nothing. All
     * skin state therefore lives in static fields, and the instance only carries init() and
     * formatHTML().
     */
    private static SkinManager ourInstance = new SkinManager();

    public static SkinManager getInstance()
    {
        return ourInstance;
    }

    /**
     * Reserves room for the dots from the start, then adds character widths until the total passes
     * width. Example: width 30, dots 9 px and characters 6 px each: after 3 characters the total
     * is 27, and the 4th makes it 33, so the result is the first 3 characters plus "..." (27 px).
     * A 5-character string of exactly 30 px is still clipped, because the dots' 9 px are always
     * counted.
     */
    public static String clipString(JComponent comp, FontMetrics fm, String s,
            int width)
    {
        String dots = "...";
        int dotsWidth = stringWidth(comp, fm, dots);
        int totalWidth = dotsWidth;
        boolean tooLong = false;
        int i = 0;
        for(int n = s.length(); i < n; i++)
        {
            totalWidth += fm.charWidth(s.charAt(i));
            if(totalWidth > width)
            {
                tooLong = true;
                break;
            }
        }

        // i is the index of the first character that did not fit, or s.length() when all fit, so
        // the substring leaves the overflowing character out. An empty s gives an empty result
        // with no dots.
        String result = s.substring(0, i);
        if(tooLong)
            result = result + dots;
        return result;
    }

    /**
     * Measures with fm alone, so the result is in the pixel units of that font.
     */
    public static int stringWidth(JComponent comp, FontMetrics fm,
            String str)
    {
        return fm.stringWidth(str);
    }

    /**
     * Runs once when the class loads, after the field initializers above it. Within the block,
     * base values are assigned before the values derived from them: the darker pressed edit
     * background and the bold or resized fonts.
     */
    static
    {

        headerLabelForeground = new Color(0xe6e6e6);
        headerBackground = new Color(0x5e5e5e);

        buttonBackground = new Color(0x777777); // color-buttons
        buttonBackgroundPressed = new Color(0x111111); // color-buttons-pressed

        editButtonBackground = new Color(0xf7bb19);
        editButtonBackgroundPressed = editButtonBackground.darker();

        slotConfigDialogLabelForeground = new Color(0xffffff);
        slotConfigDialogBoxForeground = colorYellow;

        defaultFont = new Font("Calibri", Font.PLAIN, 12);

        dialogHeadlineFont = defaultFont.deriveFont(Font.BOLD, 18);

        sampleSlotNrFont = new Font("Arial", Font.PLAIN, 20);
        sampleSlotNrFont_small = new Font("Arial", Font.PLAIN, 16);

        headerLabelFont = defaultFont.deriveFont(Font.BOLD, 12);
        editButtonFont = defaultFont.deriveFont(Font.BOLD, 12);

        // If the Calibri face is not installed, Java substitutes another font whose name differs,
        // and the smaller 14-point palette size is chosen.
        if(defaultFont.getFontName().equals("Calibri"))
            paletteHeadlineFont = defaultFont.deriveFont(Font.PLAIN, 16);
        else
            paletteHeadlineFont = defaultFont.deriveFont(Font.PLAIN, 14);

        // Sets the file-chooser filter labels from localized messages looked up by these keys, so
        // they are in place as soon as SkinManager is first used.
        FileFilterAllAccepted
                .setI18n_AllSupportedFiles(SwingFactory_HC.getInstance()
                        .createMessageNew(
                                "fileChooser/message[@id='supported_files']"));
        FileFilterAllAccepted.setI18n_allFiles(SwingFactory_HC.getInstance()
                .createMessageNew("fileChooser/message[@id='all_files']"));
    }

    private SkinManager()
    {
    }

    /**
     * Errors from installing the look and feel are logged, and the method goes on to the UIManager
     * entries below, so those are applied even when the look and feel fails.
     */
    public void init()
    {
        try
        {
            if(HC_OS.isMacOSX())
            {
                // The Quaqua properties and excluded UIs are set before setLookAndFeel so they are
                // in place when the Quaqua look and feel is installed.
                UIManager.put("TitledBorder.border",
                        UIManager.getBorder("TitledBorder.aquaVariant"));
                System.setProperty("Quaqua.tabLayoutPolicy", "wrap");
                System.setProperty("Quaqua.TabbedPane.contentBorderPainted",
                        "true");
                System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
                System.setProperty("Quaqua.List.style",
                        "stripped");
                System.setProperty("Quaqua.Table.style",
                        "stripped");

                // UIs that Quaqua must not replace
                Set excludedUIs = new HashSet();
                excludedUIs.add("ToggleButton");
                excludedUIs.add("Button");
                excludedUIs.add("Panel");
                excludedUIs.add("CheckBox");
                excludedUIs.add("RootPane");
                QuaquaManager.setExcludedUIs(excludedUIs);

                Set otherUis = new HashSet();
                otherUis.add("ColorChooser");
                otherUis.add("Sheet");

                UIManager.setLookAndFeel(
                        "ch.randelshofer.quaqua.QuaquaLookAndFeel");
            }
            else
            {
                // Set the look and feel of the UI.
                UIManager.setLookAndFeel(
                        UIManager.getSystemLookAndFeelClassName());
            }
        }
        catch(Exception ex)
        {
            // Logged at WARNING only; whichever look and feel was current stays in effect.
            logger.log(Level.WARNING, "", ex);
        }

        // UIManager.put stores developer defaults that take precedence over look-and-feel
        // defaults, so these entries survive the setLookAndFeel call above.
        UIManager.put("TaskPaneContainer.useGradient", true);
        UIManager.put("TaskPaneContainer.background", new Color(0x282828));
        UIManager.put("TaskPaneContainer.borderColor", new Color(0xff0000));
        UIManager.put("TaskPane.useGradient", false);
        UIManager.put("TaskPane.titleBackgroundGradientStart",
                new Color(0x282828));
        UIManager.put("TaskPane.titleBackgroundGradientEnd",
                new Color(0x202020));
        UIManager.put("TaskPane.titleBackground", Color.black);
        UIManager.put("TaskPane.titleForeground", Color.white);
        UIManager.put("TaskPane.titleOver", colorYellow);
        UIManager.put("TaskPane.background", new Color(0x1c1c1c));
        UIManager.put("TaskPane.borderColor", new Color(0x1c1c1c));

        // A later put of the same key replaces the earlier one, so the container ends with no
        // gradient, no border and the panel background. That background is read from the look and
        // feel just installed, so this must come after setLookAndFeel.
        UIManager.put("TaskPaneContainer.border", null);
        UIManager.put("TaskPaneContainer.useGradient", false);
        UIManager.put("TaskPaneContainer.background", UIManager.getColor("Panel.background"));
        UIManager.put("TaskPane.background", new Color(0x1c1c1c));

        if(!HC_OS.isMacOSX())
        {
        }

        UMUIManager_AC.put("um.antialiased", true);
    }

    /**
     * Reads the stylesheet resource again on every call and wraps the fragment. Example:
     * "<b>x</b>" becomes "<html><style>" + the CSS + "</style><b>x</b></html>".
     */
    public String formatHTML(String html)
    {
        String content = FileOperations_HC.readTextFromInputStream(
                getClass().getResourceAsStream(
                        "/res/tpl/app.css"));
        return "<html><style>" + content + "</style>" + html + "</html>";
    }
}
