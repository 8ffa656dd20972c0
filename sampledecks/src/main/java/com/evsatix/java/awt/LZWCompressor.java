/*
 * Encodes a byte array as variable-width LZW codes. It writes through a BitFile and looks strings
 * up in an LZWStringTable. Output is a clear code, then data codes that widen from code_size+1 up
 * to 12 bits, then an end code.
 */
package com.evsatix.java.awt;

import java.io.IOException;
import java.io.OutputStream;

class LZWCompressor {
	
	public static void LZWCompress(OutputStream fd, int code_size, byte[] indata) throws IOException
	{
	   
	   int index;
	   short c = -1;
	   short string_code;
	
	   BitFile bits;
	   LZWStringTable stringTable;
	   
	   bits = new BitFile(fd);
	   stringTable = new LZWStringTable();
	
	   // With code_size 8, clear is 256 and end is 257, and codes start at 9 bits with code_max
	   // 511.
	   int code_clear = 1 << code_size;
	   int code_eof = code_clear + 1;
	   
	   //1-12 bits per code
	   int code_bits = code_size + 1;
	   int code_max = (1 << code_bits) - 1;
	   
	   //Init compressor
	   stringTable.ClearTable(code_size);
	   bits.WriteBits(code_clear, code_bits);
	   
	   //Compress the stream
	   for(index = 0; index < indata.length; index++) {
			 byte data = indata[index];
			 // A hit extends the current string, so nothing is written until the next byte breaks
			 // the match.
			 if((string_code = stringTable.FindCharString(c, (data))) != -1) {
				 c = string_code;
			 } else {
				 //Write out the old string
				 bits.WriteBits(c, code_bits);
				 //Check our table
				 if(stringTable.AddCharString(c, data) > code_max) {
					  // A new table entry past code_max needs one more bit. Past 12 bits, a clear
					  // code is sent at the old width of 12 and the table and width reset.
					  if(++code_bits > 12) {
						 //reached 12 bit code -> send clear here
						 bits.WriteBits(code_clear, code_bits-1);
						 stringTable.ClearTable(code_size);
						 code_bits = code_size+1;
					  }
					  code_max = (1 << code_bits) - 1;
				 }
				 // The byte that broke the match starts the next string, masked to 0-255 so
				 // negative bytes don't sign-extend.
				 c =  (short) (((short)data & 0xff));
			}
	   }

	   
	   // Emits the last pending string, which the loop leaves unwritten.
	   if(c != -1)
		  bits.WriteBits(c, code_bits);
	
	   bits.WriteBits(code_eof, code_bits);
	
	   bits.Flush();
	   
	}

}
