/*
 * Models one mixdown format that Simple XML reads from and writes to a "mixdownformat" element: an
 * id attribute, an optional default-flag attribute, a name, a list of bitrates and a required
 * default bitrate. Equality rests on the id alone, and toString yields the name, so lists of
 * formats display by name.
 */
package com.solvato.model.pn.mixdownformat;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name="mixdownformat")
public class MixdownFormat {

	private static Logger logger=Logger.getLogger(MixdownFormat.class.getName());

	
	/**
	 * -1 marks an id that neither the full constructor nor the XML has set.
	 */
	@Attribute
	private int id=-1;
	@Element
	private String name;
	@ElementList(type=Integer.class, entry="bitrate")
	private ArrayList<Integer> bitrates;
	@Element(required=true, name="defaultbitrate")
	private int defaultBitrate=-1;
	@Attribute(required=false,name="default")
	private boolean defaultFormat=false;
	
	public MixdownFormat() {}

	public MixdownFormat(int id, String name, ArrayList<Integer> bitrates,int defaultBitrate) {
		super();
		this.id = id;
		this.name = name;
		this.bitrates = bitrates;
		this.defaultBitrate = defaultBitrate;
	}

	public ArrayList<Integer> getBitrates() {
		return bitrates;
	}

	public void setBitrates(ArrayList bitrates) {
		this.bitrates = bitrates;
	}

	public int getDefaultBitrate() {
		return defaultBitrate;
	}

	public void setDefaultBitrate(int defaultBitrate) {
		this.defaultBitrate = defaultBitrate;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isDefaultFormat() {
		return defaultFormat;
	}

	public void setDefaultFormat(boolean defaultFormat) {
		this.defaultFormat = defaultFormat;
	}
	/**
	 * Two formats with the same id are equal even when names or bitrates differ; an argument of
	 * any other type falls back to Object identity.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof MixdownFormat) {
			if (this.getId() == ((MixdownFormat)obj).getId())
				return true;
			return false;
		}
		return super.equals(obj);
	}
	@Override
	public String toString() {
		return getName();
	}

	/**
	 * False both for a null list and for an empty one, so callers can test this before iterating
	 * getBitrates.
	 */
	public boolean hasBitrates() {
		if (getBitrates()!=null && getBitrates().size()>0) {
			return true;
		}
		return false;
	}
	
	
	
}
