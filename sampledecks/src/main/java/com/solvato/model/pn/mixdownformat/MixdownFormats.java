/*
 * Holds the list of mixdown formats under a "mixdownformats" root and turns it into XML text with
 * Simple's Persister. The formats are written inline, one "mixdownformat" element each, with no
 * wrapping list element.
 */
package com.solvato.model.pn.mixdownformat;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root(name="mixdownformats")
public class MixdownFormats {

	private static Logger logger=Logger.getLogger(MixdownFormats.class.getName());

	
	/**
	 * With required=false, XML with no format entries still reads without error; the field starts
	 * as an empty list.
	 */
	@ElementList(entry = "mixdownformat",type=MixdownFormat.class, required = false,inline=true)
	private ArrayList<MixdownFormat> mixdownFormats=new ArrayList<MixdownFormat>(2);

	public ArrayList<MixdownFormat> getMixdownFormats() {
		return mixdownFormats;
	}

	/** The same list as getMixdownFormats. */
	public ArrayList<MixdownFormat> getFormats() {
		return mixdownFormats;
	}

	public void setMixdownFormats(ArrayList<MixdownFormat> mixdownFormats) {
		this.mixdownFormats = mixdownFormats;
	}
	
	/**
	 * A new Persister is built on each call; if writing throws, a warning is logged and whatever
	 * reached the writer so far, possibly nothing, is returned.
	 */
	public String toXML() {
		StringWriter sw=new StringWriter();
		Serializer serializer = new Persister();
		System.out.println("serializer = "+serializer);
		try {
			serializer.write(this,sw);
		} catch (Exception e) {
			logger.log(Level.WARNING, "",e);
		}
		return sw.toString();
	}

	/**
	 * Adds " - " after every name, so formats A and B give "A - B - "; a null list gives "no
	 * formats".
	 */
	@Override
	public String toString() {
		if (this.mixdownFormats==null) {
			return "no formats";
		}
		String text="";
		for (MixdownFormat mf: mixdownFormats) {
			text+=mf+" - ";
		}
		return text;
	}
	
	
	
}
