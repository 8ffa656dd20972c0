/*
 * Derives and converts java.awt colors and measures the desktop. scale and lighten compute new RGB
 * colors from an input color, dropping its alpha. toHex and parseColor convert between colors and
 * "0x"-prefixed hex text, and toHex builds each channel through toHexByte. getScreensBounds merges
 * the bounds of every screen configuration. All methods are static and share only the logger,
 * which parseColor uses for bad input.
 */
package com.evsatix.java.color;

import java.awt.Color;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class ColorUtils
{
	private static Logger logger;
	
	
	static
	{
		Pattern.compile("derive\\((.+),(.+)%\\)", Pattern.CASE_INSENSITIVE);
		logger = Logger.getLogger(ColorUtils.class.getName());
	}
	
	/**
	 * Multiplies each channel by factor and truncates it; for (200,100,50) and factor 1.5 the
	 * result is (255,150,75), since 300 is clamped.
	 */
	public static Color scale(Color col, double factor)
	{
		// Channels are clamped to the range 0 to 255.
		int red   = Math.min(Math.max((int) (col.getRed()   * factor), 0), 255);
		int green = Math.min(Math.max((int) (col.getGreen() * factor), 0), 255);
		int blue  = Math.min(Math.max((int) (col.getBlue()  * factor), 0), 255);
		
		return new Color(red, green, blue);
	}
	
	public static Color lighten(Color col, double weighting)
	{
		int red   = col.getRed();
		int green = col.getGreen();
		int blue  = col.getBlue();
		
		// For weighting 0.8 this is (int)(1/0.2) = 5: black returns (5,5,5), and a nonzero channel
		// below 5 is raised to 5 first.
		int minColorDelta = (int)(1/(1-weighting));
		
		// Make sure there is enough room to see the difference...
		if (red==0 && green==0 && blue==0)
		{
			return new Color(minColorDelta,minColorDelta,minColorDelta);
		}
		if (red>0   && red<minColorDelta)
			red = minColorDelta;
		
		if (green>0   && green<minColorDelta)
			green = minColorDelta;
		
		if (blue>0   && blue<minColorDelta)
			blue = minColorDelta;
		
		// Dividing by a weighting below 1 raises each channel: with 0.8, 200 becomes 250, and a
		// channel raised to 5 becomes 6.
		red   = Math.min((int)(red  /weighting), 255);
		green = Math.min((int)(green/weighting), 255);
		blue  = Math.min((int)(blue /weighting), 255);
		
		return new Color(red, green, blue);
	}
	
	/**
	 * Produces six hex digits without alpha, so (255,128,0) gives "0xFF8000"; a null color gives
	 * an empty string.
	 */
	public static String toHex(Color col, boolean useTransp)
	{
		if (col==null)
			return "";
		
		String hashStr = "";
			
		hashStr += toHexByte(col.getRed());
		hashStr += toHexByte(col.getGreen());
		hashStr += toHexByte(col.getBlue());
		
		return "0x" + hashStr;
	}
	
	public static Color parseColor(String colorStr)
	{
		if (colorStr==null)
			return null;
		
		// Only a leading lowercase "0x" is detected, and it is checked before trimming; replace
		// then removes every occurrence of "0x".
		if (colorStr.startsWith("0x"))
			colorStr = colorStr.replace("0x", "");
		
		colorStr = colorStr.trim();
		
		// Default Java layout is 0xAARRGGBB
		
		if (colorStr.length()==6)   // Expect this as 0xRRGGBB
			colorStr = "FF" + colorStr;   // -> fully opaque (0xFF)
		
		try 
		{
			// Parsing as a long accepts eight digits with a high alpha such as FF112233, and the
			// cast to int keeps the lower 32 bits as the ARGB value; true makes Color take alpha
			// from the top byte. Bad text is logged and gives null.
			return new Color((int)Long.parseLong(colorStr, 16), true);
		}
		catch (NumberFormatException err)
		{
			logger.log(Level.WARNING, "", err);
		}
		
		return null;
	}
	
	private static String toHexByte(int value)
	{
		String hexDigits   = "0123456789ABCDEF";
		// Only the low 8 bits of value are used: 128 gives '8' and '0', so "80".
		char   hexCharHigh = hexDigits.charAt((value>>4) & 0xF);
		char   hexCharLow  = hexDigits.charAt(value & 0xF);
		
		String hexStr = "";
		
		hexStr += hexCharHigh;
		hexStr += hexCharLow;
		
		return hexStr;
		
	}
	
	public static Rectangle getScreensBounds()
	{
		// Starts as an empty rectangle at the origin, which is also the result when there are no
		// screen devices; each configuration's bounds are merged in with union.
		Rectangle      bounds = new Rectangle();
		GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] gs = env.getScreenDevices();
		 
		for (int j=0; j<gs.length; j++)
		{
			GraphicsDevice gd = gs[j];
			GraphicsConfiguration[] gc = gd.getConfigurations();
			
			for (int i=0; i<gc.length; i++)
			{
				bounds = bounds.union(gc[i].getBounds());
			}
		}
		
		return bounds;
	}

}
