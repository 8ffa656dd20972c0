/*
 * Loads and saves app-cast XML through JAXB, using one eagerly created shared instance. Both
 * loadAppCast overloads first read the whole source into a string, getting null if reading fails.
 * _loadAppCast then strips the "jsparkle:" and "sparkle:" prefixes and unmarshals the text into
 * AppCast. It reads through a stream reader with DTD and external-entity support switched off.
 * saveAppCast marshals an AppCast straight to a file.
 */
package com.solvato.jsparkle2.appcast;

import com.solvato.jsparkle2.UpdateInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class AppCastManager {

	/**
	 * "jsparkle:" und "sparkle:" muss raus
	 **/

	private static AppCastManager ourInstance = new AppCastManager();

	public static AppCastManager getInstance() {
		return ourInstance;
	}
	private Logger logger = Logger.getLogger(AppCastManager.class.getName());
	private AppCastManager() {
	}

	/**
	 * Returns null when the stream cannot be opened or read; the exception is only logged.
	 */
	private String readXML(URL url) {
		String content = null;
		try {
			InputStream in = url.openStream();
			content = IOUtils.toString(in);
			IOUtils.closeQuietly(in);
		} catch (IOException e) {
			logger.log(Level.INFO, "", e);
		}
		return content;
	}

	private String readXML(File file) {
		try {
			return FileUtils.readFileToString(file);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		return null;
	}

	public AppCast loadAppCast(File file) {
		return _loadAppCast(readXML(file));
	}

	public AppCast loadAppCast(URL url) {
		return _loadAppCast(readXML(url));
	}

	private AppCast _loadAppCast(String xml) {

		if (xml == null)
			return null;

		// "jsparkle:" must be removed before "sparkle:", because in the other order
		// "<jsparkle:version>" would become "<jversion>". replaceAll works on the whole text, so
		// the prefixes also disappear from attribute values and element content.
		xml = xml.replaceAll("jsparkle\\:", "");
		xml = xml.replaceAll("sparkle\\:", "");
		StringReader reader = new StringReader(xml);
		try {
			// DTDs and external entities are not resolved
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xmlReader = factory.createXMLStreamReader(reader);
			return JAXBContext.newInstance(AppCast.class).createUnmarshaller()
					.unmarshal(xmlReader, AppCast.class).getValue();
		} catch (JAXBException e) {
			throw new DataBindingException(e);
		} catch (XMLStreamException e) {
			throw new DataBindingException(e);
		}

	}

	public boolean saveAppCast(AppCast appCast, File file) {
		JAXB.marshal(appCast, file);
		return true;
	}

	public UpdateInfo checkForUpdate() {
		return null;
	}
}
