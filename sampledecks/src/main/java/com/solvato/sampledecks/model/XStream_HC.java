/*
 * Converts objects to and from XML with one shared, statically configured XStream instance, either
 * through files written and read as UTF-8 or through plain strings. The static block runs once,
 * before any method is used, so every call sees the same security rules and aliases. The file and
 * fromXML methods log failures at WARNING and report them as false or null, while asXML lets its
 * exceptions reach the caller.
 */
package com.solvato.sampledecks.model;

import com.thoughtworks.xstream.XStream;
import com.solvato.sampledecks.main.SampleBank;
import com.solvato.sampledecks.main.SampleBankSlot;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class XStream_HC {
	private static XStream xstream;
	private static Logger logger = Logger.getLogger(XStream.class.getName());

	static {
		xstream = new XStream();
		XStream.setupDefaultSecurity(xstream);
		// After the default security setup, only types allowed by XStream's defaults or under the
		// com.solvato.sampledecks package tree, with "**" taking in subpackages, can be
		// deserialized.
		xstream.allowTypesByWildcard(new String[] { "com.solvato.sampledecks.**" });

		// These aliases set the element names for both writing and reading, so changing one leaves
		// files written under the old name unreadable.
		xstream.alias("samplebank", SampleBank.class);
		xstream.alias("slot", SampleBankSlot.class);
	}

	public static boolean saveToXML(Object obj, File file) {
		boolean rtn = false;

		// A null object or file returns false before the file is opened, so no existing file is
		// truncated.
		if ( obj == null ) return rtn;
		if ( file == null ) return rtn;

		FileOutputStream fos = null;
		Writer writer = null;

		try {
			fos = new FileOutputStream(file);
			writer = new OutputStreamWriter(fos, "UTF-8");
			xstream.toXML(obj, writer);
			rtn = true;

		} catch (IOException ex) {
			logger.log(Level.WARNING, "", ex);
		} finally {
			if(fos != null) {
				try {
					fos.close();
				} catch(IOException ex) {
					logger.log(Level.WARNING, "", ex);
				}
			}

			if(writer != null) {
				try {
					writer.close();
				} catch(IOException ex) {
					logger.log(Level.WARNING, "", ex);
				}
			}
		}

		return rtn;
	}

	/**
	 * Any Exception, including a null file, a missing file, malformed XML or a type that is not
	 * allowed, is logged and gives null, so callers must check for null before casting.
	 */
	public static Object loadFromXML(File file) {
		Object obj = null;
		FileInputStream fis = null;

		try {
			fis = new FileInputStream(file);
			obj = xstream.fromXML(fis);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		} finally {
			if(fis != null) {
				try {
					fis.close();
				} catch(IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			}
		}

		return obj;
	}

	public static Object fromXML(String xml) {
		Object obj = null;

		try {
			obj = xstream.fromXML(xml);
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		}

		return obj;
	}

	/**
	 * Unlike fromXML, nothing is caught here, so serialization errors propagate to the caller.
	 */
	public static String asXML(Object obj) {
		return xstream.toXML(obj);
	}
}
