package com.evsatix.gui;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

import org.apache.commons.io.FileUtils;
import org.jdom.Document;
import org.jdom.JDOMException;

/**
 * I18n handling various local language.
 * 
 */
public final class I18n extends XmlProperties {
	/** The (singleton) instance. */
	private static I18n instance = null;

	/** The actual locale. The system default is used, or ENGLISH as fall back. */
	private Locale locale = Locale.ENGLISH;
	private Logger logger = Logger.getLogger(getClass().getName());

	static private String basePath = null;
	
	static {
		basePath = "res/locales";
	}
	
	/**
	 * Create an I18n dictionary instance for the system default locale.
	 */
	private I18n() {
		// The locale comes from the Swing UI defaults; a null there falls back to English.
		UIDefaults uiDefaults = UIManager.getDefaults();
		locale = uiDefaults.getDefaultLocale();
		if (locale == null) {
			locale = Locale.ENGLISH;
		}
	}

	/**
	 * Get the singleton instance.
	 * 
	 * @return The I18n instance.
	 * @throws ConfigException 
	 */
	public static synchronized I18n getInstance() throws ConfigException {
		if (instance == null) {
			instance = new I18n();
			instance.loadLocale();
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see com.evsatix.gui.XmlProperties#createDefaultDocument()
	 */
	@Override
	protected Document createDefaultDocument() {
		return this.createBlankDocument();
	}

	/* (non-Javadoc)
	 * @see com.evsatix.gui.XmlProperties#getDefaultFile()
	 */
	@Override
	protected File getDefaultFile() {
		// The default dictionary is the English file under basePath.
		return new File(basePath + "/i18n_en.xml");
	}

	/**
	 * Load the proper locale XML file. 
	 * The file is specified by the locale, e.g. "i18n_en.xml" or "i18n_de.xml".
	 * If the specific locale property file is not found we fall back to English.
	 * 
	 * @throws ConfigException
	 */
	private void loadLocale() throws ConfigException {
		URL propertyUrl = null;

		// Try to load the language specific property file.
		propertyUrl = this.resolveUrl(this.locale);
		File propFile = FileUtils.toFile(propertyUrl);
		// The URL is checked first, so exists() only runs when a URL was resolved.
		if (propertyUrl == null || (propFile != null && !propFile.exists())) {
			// Fall back to English locale.
			this.logger.info(String.format("No i18n file found for locale %s, fall back to locale ENGLISH.", this.locale.getLanguage()));
			// The English file may be missing as well; loadUrl then returns and the document stays
			// unchanged.
			propertyUrl = this.resolveUrl(Locale.ENGLISH);
		}

		this.loadUrl(propertyUrl);
	}

	/**
	 * Resolve the locale specific property file URL. Only the language code
	 * is used, so the locale for german has the language "de" and yields in a property
	 * file "i18n_de.xml". It is looked up in the "res/locales" directory first and
	 * otherwise as a class path resource.
	 * 
	 * @param locale The ISO locale for the desired language.
	 * @return The expected property URL or null.
	 */
	private URL resolveUrl(Locale locale) {
		URL propertyUrl = null;

		if (locale == null) {
			return propertyUrl;
		}

		// Use language only, no country.
		String propertyFileName = String.format("i18n_%s.xml", locale.getLanguage());	// like "i18n_en.xml"

		// Look in "res/locales" resource directory.
		File propFile = new File(basePath, propertyFileName);
		// A file under basePath, relative to the working directory, takes precedence over a class
		// path resource of the same name.
		if (propFile.exists()) {
			try {
				// toURLs takes an array, so the single file is wrapped in one.
				File[] files = new File[1];
				files[0] = propFile;
				propertyUrl = FileUtils.toURLs(files)[0];
			} catch (IOException ie) {
				this.logger.log(Level.WARNING, "", ie);
			}
		} else {
			// Look up as class path resource.
			propertyUrl = this.getClass().getResource("/" + basePath + "/" + propertyFileName);
		}
		
		return propertyUrl;
	}

	/**
	 * Set the desired locale and load its property if existing.
	 * 
	 * @param locale The new locale.
	 */
	public void setLocale(Locale locale) {
		// The new locale is stored even if loading fails; the failure is only logged and the
		// previously loaded texts stay in place.
		this.locale = locale;
		try {
			this.loadLocale();
		} catch (ConfigException ce) {
			this.logger.log(Level.WARNING, "", ce);
		}
	}


	/**
	 * This parses the properties from the file (like "i18n_xx.xml").
	 * 
	 * @param propertyUrl The specific property file URL for the actual locale or NULL.
	 */
	private void loadUrl(URL propertyUrl) {
		// A null URL leaves the current document untouched.
		if (propertyUrl == null) {
			return;
		}

		// The content of our configuration.
		InputStream propertyStrem = null;

		try {
			propertyStrem = propertyUrl.openStream();
		} catch (IOException ie) {
			this.logger.log(Level.WARNING, "", ie);
		}

		if (propertyStrem != null) {
			// Build the session property document.
			try {
				// A read or parse error leaves the previously loaded document and root element in
				// place.
				domDocument = adapter.getDocument(propertyStrem, false);
				document = builder.build(domDocument);
				rootElement = document.getRootElement();
			} catch (IOException ie) {
				this.logger.warning(ie.getMessage());
			} catch (JDOMException je) {
				this.logger.warning(je.getMessage());
			}
		}

		// The stream is closed whether or not parsing succeeded.
		if (propertyStrem != null) {
			try {
				propertyStrem.close();
			} catch (IOException ie) {
				this.logger.log(Level.WARNING, "", ie);
			}
		}
	}

	@Override
	public File getFile() {
		// No file is tied to the dictionary; its content comes only through loadUrl.
		return null;
	}

	public Document getDocument() {
		return document;
	}
}
