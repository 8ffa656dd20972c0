/*
 * Static helpers that write little-endian 16-bit words and byte-wide characters to a stream and
 * count the bits needed to index n values.
 */
package com.evsatix.java.awt;

import java.io.IOException;
import java.io.OutputStream;

class BitUtils {
	
	public static byte BitsNeeded(int n)
	{
	   byte ret = 1;
	
	   // For example, 256 becomes 255, which takes 8 bits, so 8 is returned; 1 gives 1, and 0
	   // gives 0.
	   if(n-- == 0)
	      return 0;
	
	   while((n >>= 1) != 0)
	      ++ret;
	   return ret;
	}

	public static void WriteWord(OutputStream fd, short out_word) throws IOException
	{
	   fd.write((out_word & 0xff));
	   fd.write(((out_word >> 8) & 0xff));
	}

	static void WriteString(OutputStream fd, String string) throws IOException
	{ 
		for(int i = 0; i < string.length(); i++) {
	      fd.write((byte)string.charAt(i));
		}
	}

}
