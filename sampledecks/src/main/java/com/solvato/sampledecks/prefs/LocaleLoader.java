package com.solvato.sampledecks.prefs;

import com.evsatix.util.xml.XPathSelector;
import com.evsatix.gui.Translator;
import com.solvato.main.view.swingcomponents.UMJOptionPane;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Singelton. Reads the language type from the locale xml files.
 *
 */
public final class LocaleLoader {
    private static LocaleLoader instance;

    Translator lookup;
    URL xmlUrl;
    private File xmlFile;
    Logger logger;
    private Document document;
    private Element rootElement;
    /**
     * -1 means not read yet, missing or not an integer.
     */
    private int languageType = -1;
    private int typeOne = 1;
    private int typeTwo = 2;
    private int typeThree = 3;
    private int typeFour = 4;
    /**
     * Only this value makes loadXml return true.
     */
    private int typeComplete = 5;   // needs all language packets
    private int typeDefault = 5;    // default type is the complete version

    /**
     * Singelton. Returns the only instance of LocaleLoader.
     *
     * @return instance of the LocaleLoader
     */
    public static synchronized LocaleLoader getInstance() {
        if (instance == null) instance = new LocaleLoader();

        return instance;
    }

    /**
     * private Constructor to implement Singelton. Only used to instantiate the only
     * LocaleLoader instance
     */
    private LocaleLoader() {
        logger = Logger.getLogger(getClass().getName());
        lookup = Translator.getInstance();
    }

    /**
     * Shortly after loading the locale file (any locale file), this method
     * can be used to determine the kind of language files included in
     * the current build.
     * To this end, it accesses the meta data of an already parsed language
     * xml file.
     *
     * @return the int value representing the build type
     */
    private int readLanguageType() {

        // Check if meta language is set.
        int xmlType;
        // Reads meta/languageType under the root. Surrounding whitespace is trimmed, so " 5 "
        // gives 5, and "five" gives -1.
        Element el = XPathSelector.selectElement(this.rootElement, "meta/languageType");

        if (el != null) {
            String xmlTypeStr = el.getTextTrim();
            try {
                xmlType = Integer.valueOf(xmlTypeStr);

            } catch (NumberFormatException e) {
                logger.log(Level.WARNING, "", e);
                return -1;
            }
        } else return -1;

        return xmlType;
    }

    /**
     * Loads the specified xmlFile for Locale settings and parses its content in
     * order to read the build type defining the included language packets
     *
     * @return TRUE for a complete build. FALSE otherwise.
     */
    public final boolean loadXml(URL _xmlURL) {
        xmlUrl = _xmlURL;
        logger.info("Checking XML "+xmlUrl);
        try {
            xmlFile = new File(xmlUrl.getFile());
            logger.info("XML "+xmlUrl+" loaded  = "+xmlFile);
        } catch (Exception e) {
            logger.log(Level.WARNING, "Couldn't load xmlFile from  = "+xmlFile, e);
        }

        // first set uo the document and and the rootElement
        SAXBuilder sax = new SAXBuilder();
        // Validation is off and external general and parameter entities are not resolved, so the
        // parse reads only this file.
        sax.setValidation(false);
        sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        sax.setErrorHandler(new ErrorHandler() {
            @Override
            public final void warning(SAXParseException exception) {
               logger.log(Level.WARNING, "XML error ("+xmlUrl+")", exception);
            }

            @Override
            public final void error(SAXParseException exception) {
                logger.log(Level.WARNING, "XML error ("+xmlUrl+")", exception);
                String title = lookup.lookupText("setup/dialogs/dialog[@id='locale_corrupt_error']/title", true);
                String msg = lookup.lookupText("setup/dialogs/dialog[@id='locale_corrupt_error']/message", true);
                // Uses the first open AWT frame, if any, to parent the dialog. "$1" in the message is
                // replaced by the file path.
                java.awt.Frame[] frames = javax.swing.JFrame.getFrames();
                UMJOptionPane.showMessageDialog(frames.length > 0 ? frames[0] : null, msg.replace("$1",xmlUrl.getFile()), title);
            }

            // Fatal errors are only logged here. The build then throws JDOMException and document
            // becomes null.
            @Override
            public final void fatalError(SAXParseException exception) {
                logger.log(Level.WARNING, "XML error ("+xmlUrl+")", exception);
            }
        });

        try {
            document = sax.build(String.valueOf(xmlFile));


        } catch (IOException e) {
            logger.log(Level.WARNING, "XML error. Couldn't read xml " + xmlUrl, e);
            document = null;
        } catch (JDOMException e) {
            logger.log(Level.WARNING, "XML error. Couldn't build xml " + xmlUrl, e);
            document = null;
        }

        // When the build fails, rootElement keeps whatever an earlier load set, so the type is
        // not read.
        if (document != null) {
            logger.fine("I18n xml document created. doc = " + document);
            rootElement = document.getRootElement();
        }

        // now determine the language type
        int type = document != null ? readLanguageType() : -1;

        // True only for type 5; -1 and types 1 to 4 give false.
        return type==typeComplete;
    }
}
