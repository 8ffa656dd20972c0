/*
 * Wraps the shared I18n dictionary in a lazily created singleton and remembers the last locale
 * loaded, so initI18N can apply it again.
 */
package com.evsatix.javax.swing;

import java.util.Locale;

import javax.swing.UIManager;

import org.jdom.Document;
import org.jdom.Element;

import com.evsatix.gui.ConfigException;
import com.evsatix.gui.I18n;

/**
 * The language texts as SwingFactory_HC reads them: the dictionary of com.evsatix.gui.I18n
 * (res/locales/i18n_xx.xml), with its root element and a way to load another locale.
 */
public class I18N2 {

	private static I18N2 instance;
	private final I18n i18n;
	/**
	 * Starts as Swing's default locale until load changes it.
	 */
	private Locale locale = UIManager.getDefaults().getDefaultLocale();

	private I18N2(I18n i18n) {
		this.i18n = i18n;
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. A ConfigException from
	 * I18n surfaces as PropertiesException with it as the cause, and a later call tries again
	 * because instance stays null.
	 */
	public static synchronized I18N2 getInstance() throws PropertiesException {
		if (instance == null) {
			try {
				instance = new I18N2(I18n.getInstance());
			} catch (ConfigException e) {
				PropertiesException pe = new PropertiesException();
				pe.initCause(e);
				throw pe;
			}
		}
		return instance;
	}

	public Element getRoot() {
		return i18n.getRootElement();
	}

	public Document getDocument() {
		return i18n.getDocument();
	}

	/** Loads the texts of the locale (English where it has none). */
	public void load(Locale locale) {
		this.locale = locale;
		i18n.setLocale(locale);
	}

	/** Loads the texts of the current locale again. */
	public void initI18N() throws PropertiesException {
		i18n.setLocale(locale != null ? locale : Locale.ENGLISH);
	}
}
