package com.evsatix.gui;

import com.a.menu.StepMenu;
import com.a.menu.StepMenuItem;
import com.solvato.main.view.swingcomponents.UMJTextField;
import com.solvato.sampledecks.components.SmallRadioButton;
import com.solvato.sampledecks.main.samplebanks.SampleBankPopupMenu2;
import com.solvato.util.HC_OS;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;

import org.jdom.Attribute;
import org.jdom.DataConversionException;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

import com.evsatix.util.xml.XPathSelector;

/**
 * Translates (Swing) Components by name (= id) using the I18n resource.<br>
 * <br>
 * If an element cannot be translated with the current locale, the translation is retried once with the
 * fallback locale; afterwards the locale set through setLocale, or else the default locale of the UIManager, is restored.
 */
public class Translator {

    /** The one and only instance of {@link Translator}. */
    private static Translator instance = null;
    /** The default locale to fall back to if the current one fails to gather a translation. */
    private static Locale fallbackLocale = Locale.ENGLISH;

    /** The source of translations: I18n*.xml. */
    private I18n translationSource;
    private Logger logger = Logger.getLogger(getClass().getName());

    private boolean fallbackPending = false;

    /** The locale last set through setLocale, or null if none was set. */
    private Locale chosenLocale = null;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static Translator getInstance() {
        // Created lazily on the first call. Every later call returns the same instance, which
        // shares one translation source and its current locale.
        if(instance == null) {
            instance = new Translator();
        }
        return instance;
    }

    /**
     * A ConfigException is only logged, so translationSource then stays null for this instance.
     */
    protected Translator() {
        try {
            translationSource = I18n.getInstance();
        } catch(final ConfigException ex) {
            logger.log(Level.WARNING, "", ex);
        }
    }

    /**
     * Allows exactly one retry with the fallback locale.
     */
    public final void translateButton(final AbstractButton toTranslate, final String name) {
        translateButtonWithFallback(toTranslate, name, true);
    }

    /** Looks up the given name in the I18n data resource and translates if possible.
     *
     * If translation fails for some reason BUT fallback is pending, use the fallback set as Locale for getting a translation. */
    private void translateButtonWithFallback(final AbstractButton toTranslate, final String name, final boolean fallbackPending) {
        if(toTranslate == null) {
            return;
        }
        boolean fallbackSignal = false;
        // Action command and name are set before the lookup, so the button keeps its id even when
        // no translation is found. Action listeners and findComponentByName match on that id.
        toTranslate.setActionCommand(name);
        toTranslate.setName(name);
        final Element xmlTextElement = XPathSelector.selectElement(translationSource.getRootElement(), name);
        if(xmlTextElement != null) {
            try {
                // Only an exception here asks for the fallback. A missing text child yields null
                // text and no retry.
                final String text = xmlTextElement.getChildTextTrim("text");
                toTranslate.setText(text);
            } catch(final Exception ex) {
                fallbackSignal = true;
            }

            try {
                final String tt = xmlTextElement.getChildTextTrim("tt");
                if(tt != null) {
                    toTranslate.setToolTipText(tt);
                }
            } catch(final Exception ex) {}

            try {
                final String sc = xmlTextElement.getAttributeValue("sc");
                if(sc != null) {
                    // The mnemonic is the first character of sc. An empty value throws, and the
                    // exception is ignored.
                    toTranslate.setMnemonic(sc.charAt(0));
                }
            } catch(final Exception ex) {}
        } else {
            fallbackSignal = true;
        }
        // The retry passes false, so the recursion stops after one level. restoreLocale then sets
        // the locale chosen through setLocale again, or the UIManager default locale if none was chosen.
        if(fallbackSignal && fallbackPending) {
            useFallbackLocale();
            translateButtonWithFallback(toTranslate, name, false);
            restoreLocale();
        }
    }

    /** Looks up the given name in the I18n data resource and translates if possible. */
    public final void translateCheckBox(final JCheckBox toTranslate, final String name) {
        translateCheckBoxWithFallback(toTranslate, name, true);
    }

    /** Tries translating the checkbox, uses fallback locale for translation if initial translation is not possible.
     * 
     * @param fallbackPending is set to true by standard method and used internally on recursive signal. */
    private void translateCheckBoxWithFallback(final JCheckBox toTranslate, final String name, final boolean fallbackPending) {
        if(toTranslate == null) {
            return;
        }
        boolean fallbackSignal = false;
        // Unlike buttons, checkboxes read their text from a label child, and a missing label asks
        // for the fallback. Name and action command are set only when the element exists.
        final Element xmlTextElement = XPathSelector.selectElement(translationSource.getRootElement(), name);
        if(xmlTextElement == null) {
            fallbackSignal = true;
        } else {
            toTranslate.setActionCommand(name);
            toTranslate.setName(name);
            String label;
            if((label = xmlTextElement.getChildTextTrim("label")) != null) {
                toTranslate.setText(label);
            } else {
                fallbackSignal = true;
            }
            String tooltip;
            if((tooltip = xmlTextElement.getChildTextTrim("tt")) != null) {
                toTranslate.setToolTipText(tooltip);
            }
            Attribute shortcut;
            if((shortcut = xmlTextElement.getAttribute("sc")) != null) {
                // Requires a non-empty sc value.
                toTranslate.setMnemonic(shortcut.getValue().charAt(0));
            }
        }
        if(fallbackSignal && fallbackPending) {
            useFallbackLocale();
            translateCheckBoxWithFallback(toTranslate, name, false);
            restoreLocale();
        }
    }

    /** Looks up the given name in the I18n data resource and translates if possible.
     *
     * If translation fails for some reason BUT fallback is pending, use the fallback set as Locale for getting a translation. */
    public final void translateLabel(final JLabel toTranslate, final String name) {
        translateLabelWithFallback(toTranslate, name, true);
    }

    /**
     * Same lookup and fallback rules as for buttons, but no action command is set.
     */
    private void translateLabelWithFallback(final JLabel toTranslate, final String name, final boolean fallbackPending) {
        if(toTranslate == null) {
            return;
        }
        boolean fallbackSignal = false;
        toTranslate.setName(name);
        final Element xmlTextElement = XPathSelector.selectElement(translationSource.getRootElement(), name);

        if(xmlTextElement != null) {
            try {
                final String text = xmlTextElement.getChildTextTrim("text");
                toTranslate.setText(text);
            } catch(final Exception ex) {
                logger.log(Level.WARNING, "", ex);
                fallbackSignal = true;
            }
            try {
                final String tt = xmlTextElement.getChildTextTrim("tt");
                // The tooltip is set even when tt is missing, which clears any earlier tooltip.
                toTranslate.setToolTipText(tt);
            } catch(final Exception ex) {}
        } else {
            logger.warning("I18n-Error: Missing element " + name);
            // Shows the raw id so the label is not blank. A successful fallback lookup then
            // overwrites it.
            toTranslate.setText(name);
            fallbackSignal = true;
        }

        if(fallbackSignal && fallbackPending) {
            useFallbackLocale();
            translateLabelWithFallback(toTranslate, name, false);
            restoreLocale();
        }
    }

    /** Set current locale to the preset fallback locale. */
    private void useFallbackLocale() {
        logger.info(String.format("Use fallback translation %s", fallbackLocale));
        // Changes the locale of the shared translation source. Every lookup, from any caller, uses
        // it until restoreLocale runs.
        translationSource.setLocale(fallbackLocale);
    }

    /** Switches back to the locale set through setLocale, or to the default locale stored in the UIManager defaults. */
    private void restoreLocale() {
        // Without a locale chosen through setLocale, the locale comes from the UIManager defaults.
        translationSource.setLocale(chosenLocale != null ? chosenLocale : UIManager.getDefaults().getDefaultLocale());
    }

    /** Looks up the given name in the I18n data resource and translates if possible.
     *
     * If translation fails for some reason BUT fallback is pending, use the fallback set as Locale for getting a translation. */
    public final void translateTextField(final JTextField toTranslate, final String name) {
        translateTextFieldWithFallback(toTranslate, name, true);
    }

    /**
     * Same scheme as for labels. The prompt child is read only for UMJTextField.
     */
    private void translateTextFieldWithFallback(final JTextField toTranslate, final String name, final boolean fallbackPending) {
        if(toTranslate == null) {
            return;
        }
        boolean fallbackSignal = false;
        toTranslate.setName(name);
        final Element xmlTextElement = XPathSelector.selectElement(translationSource.getRootElement(), name);
        if(xmlTextElement != null) {
            try {
                final String text = xmlTextElement.getChildTextTrim("text");
                toTranslate.setText(text);
            } catch(final Exception ex) {
                fallbackSignal = true;
            }
            try {
                final String tt = xmlTextElement.getChildTextTrim("tt");
                toTranslate.setToolTipText(tt);
            } catch(final Exception ex) {}
            if(toTranslate instanceof UMJTextField) {
                try {
                    final String prompt = xmlTextElement.getChildTextTrim("prompt");
                    ((UMJTextField) toTranslate).setPrompt(prompt);
                } catch(final Exception ex) {
                    // A failing prompt asks for the fallback just like a failing text.
                    fallbackSignal = true;
                }
            }
        } else {
            logger.warning("I18n-Error: Missing element " + name);
            fallbackSignal = true;
        }
        if(fallbackSignal && fallbackPending) {
            useFallbackLocale();
            translateTextFieldWithFallback(toTranslate, name, false);
            restoreLocale();
        }
    }

    /** Sets the locale of the translation source. */
    public final void setLocale(final Locale locale) {
        chosenLocale = locale;
        translationSource.setLocale(locale);
    }

    /** Builds a popup menu for the given (component) name using the given listener to redirect the actions performed on the menu.
     *
     * @param name Name of the Menu, must match an entry in I18n*.xml
     * @param popup Popup to set up
     * @param actionListener Listener to redirect actions performed on the menu's components. */
    public final void buildPopupMenu(final String name, final JPopupMenu popup, final ActionListener actionListener) {
        populateMenu(name, popup, null, actionListener);
    }

    /**
     * With subelements null, the children of the element found for name become the items.
     * Recursive calls pass the child list of a nested subelements element instead, and name is
     * then not looked up again.
     */
    private void populateMenu(final String name, final JComponent menu, List subelements, final ActionListener actionListener) {
        if(subelements == null) {
            final Element xmlTextElement = XPathSelector.selectElement(translationSource.getRootElement(), name);
            if(xmlTextElement != null) {
                subelements = xmlTextElement.getChildren();
            } else {
                logger.warning("I18n-Error: Missing element " + name);
                return;
            }
        }
        for(final Iterator it = subelements.iterator(); it.hasNext();) {
            final Element subelement = (Element) it.next();
            // The element name decides the item type: jmenu, jmenuitem, jcheckboxmenuitem or
            // separator. Any other name is skipped without a warning.
            String type = null ;
            try {
                type = subelement.getName();
            } catch(final Exception ex) {}
            /* Platform can be "win", "mac","linux" or undefined which means "all platforms" */
            String platform;
            // Only the three known values filter. Any other os value, e.g. "bsd", leaves the item
            // shown on every platform.
            if((platform = subelement.getAttributeValue("os")) != null) {
                /* not empty -> so there is a platform defined for the current item */
                /* skip if not our platform */
                if((platform.equals("win") && HC_OS.isWindows() == false) || (platform.equals("mac") && HC_OS.isMacOSX() == false)
                        || (platform.equals("linux") && HC_OS.isLinux() == false)) {
                    continue;
                }
            }
            if(type != null && type.equals("jmenu")) {
                final StepMenu menuelement = new StepMenu();
                Attribute defaultHidden;
                /* the 'defaultHidden' attribute is only read here, its value is not applied */
                if((defaultHidden = subelement.getAttribute("defaultHidden")) != null) {
                    try {
                        @SuppressWarnings("unused")
                        final boolean b = defaultHidden.getBooleanValue();
                    } catch(final DataConversionException ex) {
                        logger.log(Level.WARNING, "", ex);
                    }
                }
                try {
                    final String text = subelement.getChildTextTrim("label");
                    menuelement.setText(text);
                    Attribute shortcut;
                    if((shortcut = subelement.getAttribute("sc")) != null) {
                        menuelement.setMnemonic(shortcut.getValue().charAt(0));
                    }
                } catch(final Exception ex) {}
                try {
                    menuelement.setToolTipText(subelement.getChildTextTrim("tt"));
                } catch(final Exception ex) {
                    logger.log(Level.WARNING, "", ex);
                }
                try {
                    Attribute enabled;
                    if((enabled = subelement.getAttribute("enabled")) != null) {
                        menuelement.setEnabled(enabled.getBooleanValue());
                    }
                } catch(final DataConversionException ex) {
                    logger.log(Level.WARNING, "", ex);
                }
                // The id attribute serves as both action command and component name, so listeners
                // dispatch on it and findMenuItem can locate the entry.
                menuelement.addActionListener(actionListener);
                menuelement.setActionCommand(subelement.getAttributeValue("id"));
                menuelement.setName(subelement.getAttributeValue("id"));
                menu.add(menuelement);
                Element subsubelements;
                // Nested items live under a subelements child and are added to this StepMenu, not
                // to the outer menu.
                if((subsubelements = subelement.getChild("subelements")) != null) {
                    final java.util.List subsubelementlist = subsubelements.getChildren();
                    populateMenu(name, menuelement, subsubelementlist, actionListener);
                }

            } else if(type != null && type.equals("jmenuitem")) {
                final StepMenuItem menuitemelement = new StepMenuItem();
                // One try covers all properties, so an exception (such as from an empty sc) skips
                // the remaining ones. The item is still added.
                try {
                    final String text = subelement.getChildTextTrim("label");
                    menuitemelement.setText(text);
                    Attribute shortcut;
                    if((shortcut = subelement.getAttribute("sc")) != null) {
                        menuitemelement.setMnemonic(shortcut.getValue().charAt(0));
                    }
                    menuitemelement.setToolTipText(subelement.getChildTextTrim("tt"));
                    Attribute enabled;
                    if((enabled = subelement.getAttribute("enabled")) != null) {
                        menuitemelement.setEnabled(enabled.getBooleanValue());
                    }
                    Attribute defaultHidden;
                    if((defaultHidden = subelement.getAttribute("defaultHidden")) != null) {
                        @SuppressWarnings("unused")
                        final
                        boolean b = defaultHidden.getBooleanValue();
                    }
                } catch(final Exception ex) {}
                menuitemelement.addActionListener(actionListener);
                menuitemelement.setActionCommand(subelement.getAttributeValue("id"));
                menuitemelement.setName(subelement.getAttributeValue("id"));
                menu.add(menuitemelement);
            } else if(type != null && type.equals("jcheckboxmenuitem")) {
                final JCheckBoxMenuItem checkboxmenuitemelement = new JCheckBoxMenuItem();
                try {
                    final String text = subelement.getChildTextTrim("label");
                    checkboxmenuitemelement.setText(text);
                    Attribute shortcut;
                    if((shortcut = subelement.getAttribute("sc")) != null) {
                        checkboxmenuitemelement.setMnemonic(shortcut.getValue().charAt(0));
                    }
                    checkboxmenuitemelement.setToolTipText(subelement.getChildTextTrim("tt"));
                    Attribute enabled;
                    if((enabled = subelement.getAttribute("enabled")) != null) {
                        checkboxmenuitemelement.setEnabled(enabled.getBooleanValue());
                    }
                } catch(final Exception ex) {}
                checkboxmenuitemelement.addActionListener(actionListener);
                checkboxmenuitemelement.setActionCommand(subelement.getAttributeValue("id"));
                checkboxmenuitemelement.setName(subelement.getAttributeValue("id"));
                menu.add(checkboxmenuitemelement);
            } else if(type != null && type.equals("separator")) {
                // Separators are added only to JMenu or JPopupMenu containers and are dropped
                // elsewhere.
                if(menu instanceof JMenu) {
                    ((JMenu) menu).addSeparator();
                } else if(menu instanceof JPopupMenu) {
                    ((JPopupMenu) menu).addSeparator();
                }
            }

        }
        return;
    }

    public final void translateRadioButton(final SmallRadioButton toTranslate, final String name) {
        translateRadioButtonWithFallback(toTranslate, name, true);
    }

    /**
     * Same rules as for checkboxes: the text comes from label, and name and action command are set
     * only when the element exists.
     */
    private void translateRadioButtonWithFallback(final JRadioButton toTranslate, final String name, final boolean fallbackPending) {
        if(toTranslate == null) {
            return;
        }
        boolean fallbackSignal = false;
        final Element xmlTextElement = XPathSelector.selectElement(translationSource.getRootElement(), name);
        if(xmlTextElement == null) {
            fallbackSignal = true;
        } else {
            toTranslate.setActionCommand(name);
            toTranslate.setName(name);
            String label;
            if((label = xmlTextElement.getChildTextTrim("label")) != null) {
                toTranslate.setText(label);
            } else {
                fallbackSignal = true;
            }
            String tooltip;
            if((tooltip = xmlTextElement.getChildTextTrim("tt")) != null) {
                toTranslate.setToolTipText(tooltip);
            }
            Attribute shortcut;
            if((shortcut = xmlTextElement.getAttribute("sc")) != null) {
                toTranslate.setMnemonic(shortcut.getValue().charAt(0));
            }
        }
        if(fallbackSignal && fallbackPending) {
            useFallbackLocale();
            translateRadioButtonWithFallback(toTranslate, name, false);
            restoreLocale();
        }

    }

    /** Looks up the given String name in the set of I18n texts and returns a small container object holding the translation.
     * If no text is found, the container holds an empty string.
     *
     * @param name
     * @return NamedText container holding the translation. */
    public final NamedText getTranslation(final String name) {
        final NamedText result = new NamedText();
        // The looked-up text is stored in the container's name field.
        result.name = lookupText(name, true);
        return result;
    }

    /**
     * Resolves path below the i18n root via XPath. Only an XPath error asks for the fallback. A
     * path that matches nothing returns an empty string.
     */
    public final String lookupText(final String path, final boolean fallbackPending) {
        boolean fallbackSignal = false;
        final String pathToFind = "i18n/" + path;
        Element r = null;
        try {
            r = (Element) XPath.selectSingleNode(translationSource.getDocument(), pathToFind);
        } catch(final JDOMException ex) {
            logger.warning(ex.getMessage());
            fallbackSignal = true;
        }
        if(fallbackSignal && fallbackPending) {
            useFallbackLocale();
            String result = lookupText(pathToFind, false);
            restoreLocale();
            return result;
        }
        // getTextNormalize collapses inner runs of whitespace to single spaces.
        final String resultText = (r != null ? r.getTextNormalize() : "");
        String result = resultText.trim();
        // Square brackets stand in for angle brackets so texts can carry HTML markup inside XML.
        // For example, "[b]Save[/b]" becomes "<b>Save</b>".
        result = result.replaceAll("\\[", "<");
        result = result.replaceAll("\\]", ">");
        return result;

    }

    /** Recursively loops through the menu, looking for the given component's name.
     * 
     * @param menu
     * @param name
     * @return the matching component or null */
    private Component findComponentByName(final Component menu, final String name) {
        // Searches depth first through nested JMenus. The first component whose name equals name
        // wins, so a duplicate id resolves to the earliest entry.
        Component result = menu;
        if(menu instanceof JMenu) {
            if(result.getName() != null && result.getName().equals(name)) {
                return result;
            }
            final int count = ((JMenu) result).getMenuComponentCount();
            for(int ii = 0; ii < count; ++ii) {
                final Component component = ((JMenu) result).getMenuComponent(ii);
                if(!(component instanceof JMenu)) {
                    if(component != null && component.getName() != null && component.getName().equals(name)) {
                        return component;
                    }
                } else {
                    final Component found = findComponentByName(((JMenu) result).getMenuComponent(ii), name);
                    if(found != null) {
                        return found;
                    }
                }
            }
        } else if(result.getName() != null && result.getName().equals(name)) {
            return result;
        }
        return null;
    }

    /**
     * Does nothing when no item carries the name.
     */
    public final void setMenuItemEnabled(final SampleBankPopupMenu2 menu, final String name, final boolean enabled) {
        /* recursively loop through each submenu */
        final JMenuItem result = findMenuItem(menu, name);
        if(result != null) {
            result.setEnabled(enabled);
        }
    }

    /**
     * Only direct JMenuItem children are searched, and submenus through them. Separators and other
     * components are skipped. The first match in child order is returned.
     */
    public final JMenuItem findMenuItem(final JPopupMenu menu, final String name) {
        JMenuItem result;
        JMenuItem itemToCheck;
        final int count = menu.getComponentCount();
        for(int ii = 0; ii < count; ++ii) {
            final Component component = menu.getComponent(ii);
            if(component instanceof JMenuItem) {
                itemToCheck = (JMenuItem) component;
                result = (JMenuItem) findComponentByName(itemToCheck, name);
                if(result != null) {
                    return result;
                }
            }
        }
        return null;
    }
}
