/*
 * Holds the three automatic gain control settings, maxgain, threshold and release, with defaults
 * 20, 100 and 5000. A setting travels either as a comma-separated string, through
 * serializeToString and fromSerializedString, or as an XML file written and read by PNXStream_HC.
 */
package com.solvato.model.pn;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AGCSetting {

	private int maxgain = 20;
	private int threshold = 100;
	private int release = 5000;
	
	private static Logger logger = Logger.getLogger(AGCSetting.class.getName());
	
	public AGCSetting() {
		
	}
	public AGCSetting(int maxgain, int threshold, int release) {
		this.maxgain = maxgain;
		this.threshold = threshold;
		this.release = release;
	}
	public int getMaxgain() {
		return maxgain;
	}
	public void setMaxgain(int maxgain) {
		this.maxgain = maxgain;
	}
	public int getThreshold() {
		return threshold;
	}
	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}
	public int getRelease() {
		return release;
	}
	public void setRelease(int release) {
		this.release = release;
	}

	public static boolean save(File f, AGCSetting ags)
	{
		return PNXStream_HC.saveAsXML(f, ags);
	}

	public static AGCSetting load(File f)
	{
		return PNXStream_HC.loadFromFile(f);
	}
	
	public String toString() {
		
		return com.evsatix.java.lang.Object_HC.toString(this);
	}

	public String serializeToString() {
		// The field order is maxgain, threshold, release; the defaults give "20,100,5000".
		return getMaxgain() + "," + getThreshold() + "," + getRelease();
	}

	public static AGCSetting fromSerializedString(String value) {
		AGCSetting ret = new AGCSetting();
		String[] ss = value.split(",");
		if (ss == null)
			return null;
				
		// Each field is parsed on its own, and a non-numeric field is logged and keeps its
		// default, e.g. "30,x,4000" gives maxgain 30, threshold 100 and release 4000.
		try {
			ret.setMaxgain(Integer.valueOf(ss[0]));
		} catch (NumberFormatException e) {
			logger.log(Level.INFO, "", e);
		}
		try {
			ret.setThreshold(Integer.valueOf(ss[1]));
		} catch (NumberFormatException e) {
			logger.log(Level.INFO, "", e);
		}
		try {
			ret.setRelease(Integer.valueOf(ss[2]));
		} catch (NumberFormatException e) {
			logger.log(Level.INFO, "", e);
		}

		return ret;
	}
}
