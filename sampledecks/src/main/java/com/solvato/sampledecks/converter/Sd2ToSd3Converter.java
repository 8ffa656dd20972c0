/*
 * Rewrites an sd2 sample bank file into the sd3 format by running it through the sd2-to-sd3.xsl
 * stylesheet. The stylesheet is compiled once, in the private constructor of the lazily created
 * shared instance, and each convert call reuses that transformer. If compilation failed, every
 * convert returns false without touching either file.
 */
package com.solvato.sampledecks.converter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public final class Sd2ToSd3Converter {

	private File sd2File, sd3File;
	/**
	 * This is a relative path, resolved against the process working directory.
	 */
	private static File xslFile = new File("sd2-to-sd3.xsl");

	private Logger logger = Logger.getLogger(getClass().getName());

	private TransformerFactory transformerFactory = TransformerFactory.newInstance();
	private Transformer transformer;
	private Templates templates;

	private static Sd2ToSd3Converter instance;
	public static Sd2ToSd3Converter getInstance() {
		if(null == instance) {
			instance = new Sd2ToSd3Converter();
		}
		return instance;
	}

	private Sd2ToSd3Converter() {
		// block external DTDs and entities in the converted sample bank files
		try {
			// A factory that does not recognise this attribute throws IllegalArgumentException;
			// that is only logged, and the stylesheet still loads.
			transformerFactory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		} catch (IllegalArgumentException e) {
			logger.log(Level.WARNING, "", e);
		}
		Source xsltSource = new StreamSource(xslFile);
        try {
        	templates = transformerFactory.newTemplates(xsltSource);
			transformer = templates.newTransformer();
		} catch (TransformerConfigurationException e) {
			logger.log(Level.WARNING, "", e);
		}
	}

	public final boolean convert(File sd2SBKFile, File sd3SBKFile) {
		sd2File = sd2SBKFile;
		sd3File = sd3SBKFile;

		boolean succ = false;
		if(null == transformer) {
			return succ;
		}
		Source xmlSource = new StreamSource(sd2File);
        // Try-with-resources closes the output stream on both success and failure. A missing input
        // file, a transform error or an I/O error is logged and leaves succ false, though the
        // output file may already have been created.
        try (FileOutputStream fout = new FileOutputStream(sd3File)) {
			transformer.transform(xmlSource, new StreamResult(fout));
			succ = true;
		} catch (FileNotFoundException e) {
			logger.log(Level.WARNING, "", e);
		} catch (TransformerException e) {
			logger.log(Level.WARNING, "", e);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		return succ;
	}
}
