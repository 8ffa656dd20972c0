/*
 * Converts objects to and from XML with one shared XStream instance, which is set up once in the
 * static block. saveAsXML and loadFromFile pair that conversion with FileOperations_HC text I/O
 * for AGCSetting. Every failure is logged and reported as false or null instead of being thrown.
 */
package com.solvato.model.pn;

import com.evsatix.java.io.FileOperations_HC;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.solvato.model.pn.mixdownformat.MixdownFormat;
import com.solvato.model.pn.mixdownformat.MixdownFormats;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PNXStream_HC
{

	static XStream xstream = new XStream(new DomDriver());

	private static Logger logger = Logger.getLogger(XStream.class.getName());

	static
	{
		// XStream's default security is switched on before the allowed types are set, so during
		// deserialization only the three listed classes are accepted beyond the defaults.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypes(new Class[] { MixdownFormat.class, MixdownFormats.class, AGCSetting.class });
		xstream.alias("MixdownFormat", MixdownFormat.class);
		xstream.alias("MixdownFormats", MixdownFormats.class);
		xstream.alias("AGCSetting", AGCSetting.class);
		// These three AGCSetting fields are written as XML attributes, so the file format depends
		// on these field names.
		xstream.useAttributeFor("maxgain", AGCSetting.class);
		xstream.useAttributeFor("threshold", AGCSetting.class);
		xstream.useAttributeFor("release", AGCSetting.class);
	}

	public static Object loadFromXML(String xml)
	{
		Object o = null;
		try
		{
			// Any parse or type-permission error is logged, and the method returns null.
			o = xstream.fromXML(xml);
		} catch (Exception ex)
		{
			logger.log(Level.WARNING, "", ex);
		}

		return o;
	}

	public static String asXML(Object object)
	{
		return xstream.toXML(object);
	}

	public static boolean saveAsXML(File file, AGCSetting ags)
	{
		try
		{
			String s = PNXStream_HC.asXML(ags);
			return FileOperations_HC.saveText(file, s);
		} catch (Exception ex)
		{
			logger.log(Level.WARNING, "", ex);

			return false;
		}
	}
	public static AGCSetting loadFromFile(File file)
	{
		try
		{
			String s = FileOperations_HC.readTextFromFile(file);

			if (s == null)
				return null;
			else
				return (AGCSetting)PNXStream_HC.loadFromXML(s);
		} catch (Exception ex)
		{
			logger.log(Level.WARNING, "", ex);

			return null;
		}
	}
}
