package com.solvato.sampledecks.prefs;

import com.evsatix.javax.swing.SwingFactory_HC;
import com.evsatix.javax.xml.JDOM_HC;
import com.solvato.main.view.swingcomponents.UMJOptionPane;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * 
 * Validates and provides access to localized resources (XML files + resources)
 */
public class I18nValidator {

	private static I18nValidator	instance;

	private SwingFactory_HC			sf;

	private URL						xmlURL;
	private File					xmlFile;

	private Logger					logger;
	private Document				doc;
	private Element					rootElement;

	/**
	 * Invalid language locale
	 */
	public final int				LANGUAGE_TYPE_NOT_VALID	= -1;
	/**
	 * A locale providing at least meta info (xml file, name of translator, date of
	 * file)
	 */
	public final int				LANGUAGE_TYPE_1			= 1;
	/**
	 * A locale providing full translation of GUI texts, plus meta info. 
	 */
	public final int				LANGUAGE_TYPE_2			= 2;
	/**
	 * A locale providing translation of GUI texts, resources and meta info.
	 */
	public final int				LANGUAGE_TYPE_3			= 3;

	/**
	 * The required language type. 
	 */
	public final int				requiredLanguageType	= LANGUAGE_TYPE_3;

	/**
	 * Returns an instance of I18nValidator
	 * 
	 * @return the instance
	 */
	public static synchronized I18nValidator getInstance() {
		// Synchronized so concurrent first calls still create only one instance.
		if (instance == null) {
			instance = new I18nValidator();
		}
		return instance;
	}

	/**
	 * Create an instance of I18nValidator.
	 */
	private I18nValidator() {
		logger = Logger.getLogger(this.getClass().getName());
		sf = SwingFactory_HC.getInstance();

	}

	private void loadXML(URL xmlURL) {
		this.xmlURL = xmlURL;

		// Load the xml file from file system
		logger.info("Checking XML " + xmlURL);
		try {
			// Only the file part of the URL is kept and read as a local file-system path, whatever
			// the URL's protocol.
			xmlFile = new File(xmlURL.getFile());
			logger.info("XML " + this.xmlURL + " loaded  = " + xmlFile);
		} catch (Exception e) {
			logger.log(Level.WARNING, "Couldn't load xmlFile from  = " + xmlFile, e);
		}

		// Create a jdom document
		SAXBuilder builder = new SAXBuilder();
		builder.setValidation(false);
		// do not resolve external entities
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setErrorHandler(new ErrorHandler() {
			public void warning(SAXParseException exception) {
				logger.log(Level.WARNING, "XML error (" + xmlURL + ")", exception);
			}

			// Only recoverable errors open the corrupt-locale dialog. Warnings and fatal errors
			// are only logged.
			public void error(SAXParseException exception) {
				logger.log(Level.WARNING, "XML error (" + xmlURL + ")", exception);
				// Show Info Dialog about corrupt xml file
				String errorDialogTitle = sf.createMessageNew(
						"setup/dialogs/dialog[@id='locale_corrupt_error']/title");
				String errorDialogMessage = sf.createMessageNew(
						"setup/dialogs/dialog[@id='locale_corrupt_error']/message");

				// replace $1 with the bad item's filename
				errorDialogMessage = errorDialogMessage.replace("$1", xmlURL.getFile());
				UMJOptionPane.showMessageDialog(
						JFrame.getFrames().length > 0 ? JFrame.getFrames()[0] : null,
						errorDialogMessage,
						errorDialogTitle);

			}

			public void fatalError(SAXParseException exception) {
				logger.log(Level.WARNING, "XML error (" + xmlURL + ")", exception);
			}
		});
		doc = null;
		rootElement = null;
		try {
			doc = builder.build(xmlFile);
		} catch (JDOMException e) {
			logger.log(Level.WARNING, "XML error. Couldn't build xml " + xmlURL, e);
			// On a parse or read failure, doc and rootElement stay cleared.
			return;
		} catch (IOException e) {
			logger.log(Level.WARNING, "XML error. Couldn't read xml " + xmlURL, e);
			return;
		}
		logger.fine("I18n xml document created. doc = " + doc);
		rootElement = doc.getRootElement();

	}

	/**
	 * Returns a JDOM element of a xml subelement/element/+ of a particular path.
	 * 
	 * @param path
	 *        of xml element
	 * @return the requested xml element
	 */
	public Element getElement(String path) {
		return JDOM_HC.getSubelementNew(rootElement, path);
	}

	/**
	 * Returns a URL pointing to a resource such as an image, audio file etc from
	 * within the *.ulmx archive for the currently active Locale. The protocol for
	 * this URL is custom, it works similar to the 'jar:' URL syntax:
	 * xml:<path-to-xml-file>!<name-of-internal-resource
	 * 
	 * @param resourceName
	 * @return The resource URL
	 */
	public URL getResource(String resourceName) {
		if (resourceName != null) {
			try {
				// For example, "flag.png" with xmlURL file:/locales/de.xml gives
				// "xml:file:/locales/de.xml!flag.png". If no handler is registered for the "xml"
				// protocol, the URL constructor throws and null is returned.
				String urlString = "xml:" + this.xmlURL.toExternalForm() + "!" + resourceName;
				return new URL(urlString);
			} catch (MalformedURLException e) {
				logger.warning(e.getLocalizedMessage());
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Returns the element matching given path and id.
	 * 
	 * @param path
	 *        of xml element
	 * @param id
	 *        value of xml element
	 * @return the matching xml element
	 */
	public Element getElement(String path, String id) {
		Attribute idAttr = new Attribute("id", id);
		return JDOM_HC.getSubelementByAttributeValue(rootElement, path, idAttr);
	}

	/**
	 * @return URL of XML
	 */
	public URL getXMLURL() {
		return xmlURL;
	}

	/**
	 * @return the version of this I18n XML file
	 */
	public String getXMLVersion() {
		return getElement("meta/version").getTextTrim();
	}

	/**
	 * @return the author(s) of this I18n XML file
	 */
	public String getXMLAuthor() {
		return getElement("meta/author").getTextTrim();
	}

	/**
	 * @return the language of this I18n XML file
	 */
	public String getXMLLanguage() {
		return getElement("meta/language").getTextTrim();
	}

	/**
	 * 
	 * @return the date of I18n XML file creation
	 */
	public String getXMLDate() { return getElement("meta/date").getTextTrim(); };

	/**
	 * 
	 * @return the type of this locale XML file
	 */
	public int getXMLType() {
		Element typeElement = getElement("meta/languageType");
		if (typeElement != null) {
			String typeAsString = typeElement.getTextTrim();
			try {
				// The text was trimmed, so " 3 " parses as 3. Text such as "three" falls through
				// to LANGUAGE_TYPE_NOT_VALID after logging.
				return Integer.valueOf(typeAsString);
			} catch (NumberFormatException e) {
				logger.log(Level.WARNING, "", e);
			}
		}
		return this.LANGUAGE_TYPE_NOT_VALID;
	};

	/**
	 * Validates given xml file and returns whether the described language is
	 * supported or not. A language is supported if it's XML file is of type 3
	 * currently.
	 * 
	 * @param xmlURL
	 * @return true if the xml file is supported or not
	 */
	public boolean isLocaleSupported(URL xmlURL) {

		// This reloads the singleton's URL and file, and its document too when parsing succeeds,
		// so every getter afterwards reads the file passed here.
		loadXML(xmlURL);

		int xmlType = getXMLType();
		// Only an exact match with LANGUAGE_TYPE_3 counts. A type 1 or 2 file, a non-numeric type
		// or a missing meta/languageType element (LANGUAGE_TYPE_NOT_VALID) is rejected.
		return xmlType == this.requiredLanguageType;
	};

}
