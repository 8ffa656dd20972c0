package com.evsatix.gui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.adapters.JAXPDOMAdapter;
import org.jdom.input.DOMBuilder;
import org.jdom.output.XMLOutputter;

import com.evsatix.java.file.FileUtils2;

/**
 * Element encapsulating a properties by XML.
 */
public abstract class XmlProperties {
	/** The real properties file to use. */
	private File file;
	private XMLOutputter outputter;
	
	/**
	 * The root element of the properties document.
	 */
	protected Element rootElement;
	
	/** The properties XML document. */
	protected Document document;
	
	/**
	 * The DOM builder used to convert DOM from W3C to JDOM format.
	 */
	protected DOMBuilder builder;
	protected org.w3c.dom.Document domDocument;
	
	/**
	 * The adapter to use.
	 */
	protected JAXPDOMAdapter adapter;
	private Logger logger = Logger.getLogger(this.getClass().getName());

	protected XmlProperties() {
		// The builder and adapter are created once and shared with subclasses for parsing.
		this.builder = new DOMBuilder("org.jdom.adapters.JAXPDOMAdapter");
		this.adapter = new JAXPDOMAdapter();
	}

	/**
	 * The implementing classes must return the properties file. The can check
	 * a set of files.
	 * 
	 * @return The final properties file to use.
	 */
	abstract public File getFile();

	/**
	 * The simple default document with configuration element only. To be implemented by sub classes.
	 * @return
	 */
	protected abstract Document createDefaultDocument();

	/**
	 * This creates a blank document. No root exists or entry is set.
	 * 
	 * @return The simple document.
	 */
	protected final Document createBlankDocument() {
		try {
			// Returns null when the adapter fails; load handles this by copying the default file.
			org.w3c.dom.Document dom = this.adapter.createDocument();
			return this.builder.build(dom);
		} catch (JDOMException je) {
			je.printStackTrace();
			return null;
		}
	}

	/**
	 * Loads the properties document from the properties file, the default file
	 * or creates a default document.
	 */
	protected final void load() {
		boolean fileValid = false;

		// getFile must not return null, because exists() is called on it directly.
		this.file = this.getFile();
		File source = this.file;

		this.logger.info("PropertiesFile: " + this.file);

		if (this.file.exists()) {
			fileValid = true;
		} else {
			// Check if the default file exists.
			if (this.getDefaultFile() != null && this.getDefaultFile().exists()) {
				source = this.getDefaultFile();
				fileValid = true;
			} else {
				fileValid = false;
			}
		}

		if (!fileValid) {
			// No properties file or invalid.
			this.document = this.createDefaultDocument();
			this.logger.info("CreateBlankProperties: doc=" + this.document);
			// save writes to the path from getFile, so the missing file is created.
			this.save();
		} else {
			InputStream fileinputStream = null;
			try {
				fileinputStream = source.toURL().openStream();
			} catch (IOException ie) {
				this.logger.warning(ie.getLocalizedMessage());
			}
			
			if (fileinputStream != null) {
				// Build the session property document.
				// Base on W3C DOM. If not set we buil one.
				if (this.domDocument == null) {
					try {
						this.domDocument = this.adapter.getDocument(fileinputStream, false);
					} catch (IOException ie) {
						this.logger.warning(ie.getLocalizedMessage());
					} catch (JDOMException je) {
						this.logger.warning(je.getLocalizedMessage());
					}
				}
				if (this.domDocument != null) {
					this.document = this.builder.build(this.domDocument);
				}
			}

			if (this.document == null) {
				// It's valid but had no or wrong content. So create a new one ...
				this.logger.info("CreateBlankProperties");
				this.document = this.createDefaultDocument();
				System.out.println("doc = " + this.document);
				// Save the new document, or copy the default file and load again.
				if (this.document != null) {
					this.save();
				} else {
					// When no default document can be built, the default file is copied to the
					// getFile path and loading starts again.
					FileUtils2.copyFile(this.getDefaultFile(), this.getFile());
					this.load();
				}
			}
		}

		// Save it in this instance.
		this.rootElement = this.document.getRootElement();
	}
	
	/**
	 * The default configuration load location. Is used a fall back source for configuration generation.
	 * 
	 * @return The default configuration source file or <code>null</code>.
	 */
	protected abstract File getDefaultFile();

	/**
	 * Write the content of the document to property file.
	 */
	protected final void save() {
		this.logger.info("saveProperties: " + this.file);

		this.writeFile(this.file);
	}

	/**
	 * 
	 * @param file
	 */
	private void writeFile(File file) {
		// The outputter is created on the first save and then reused.
		if (this.outputter == null) {
			this.outputter = new XMLOutputter();
		}
		FileOutputStream fos = null;
		try {
			// FileOutputStream truncates an existing file before writing, so a failed output
			// leaves it partly written.
			fos = new FileOutputStream(file);
			this.outputter.output(this.document, fos);

		} catch (IOException ie) {
			this.logger.warning(ie.getLocalizedMessage());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ie) {
					this.logger.warning(ie.getLocalizedMessage());
				}
			}
		}
	}

	/**
	 * @return the rootElement
	 */
	public final Element getRootElement() {
		return rootElement;
	}
}
