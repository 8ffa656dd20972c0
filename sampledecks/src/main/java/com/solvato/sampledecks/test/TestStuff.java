package com.solvato.sampledecks.test;

import java.util.Enumeration;
import java.util.Vector;

public class TestStuff {

	public static void main(String[] args) {
		String input = "this is a long line of text that needs to be wrapped";
		String[] rows = wrapText( input, 10 );

		for ( int i = 0; i < rows.length; i++ ) {
			System.out.println( rows[i] );
		}

	}


	/**
	 * Splits at spaces only. Each space stays at the end of its word and counts toward length, and
	 * a word longer than length is never broken. With the text in main and length 10 the rows are
	 * "this is a ", "long line ", "of text ", "that ", "needs to ", "be wrapped".
	 */
	static String[] wrapText( String text, int length ) {
		// return empty array for null text
		if ( text == null ) {
			return new String[]{};
		}

		// return text if len is zero or less
		if ( length <= 0 ) {
			return new String[]{ text };
		}

		// return text if less than length
		if ( text.length() <= length ) {
			return new String[]{ text };
		}

		char[] chars = text.toCharArray();
		Vector lines = new Vector();
		StringBuffer line = new StringBuffer();
		StringBuffer word = new StringBuffer();

		for ( int i = 0; i < chars.length; i++ ) {
			word.append( chars[i] );

			if ( chars[i] == ' ' ) {
				if ( ( line.length() + word.length() ) > length ) {
					lines.add( line.toString() );
					line.delete( 0, line.length() );
				}

				line.append( word );
				word.delete( 0, word.length() );
			}
		}

		// handle any extra chars in current word
		if ( word.length() > 0 ) {
			if ( ( line.length() + word.length() ) > length ) {
				lines.add( line.toString() );
				line.delete( 0, line.length() );
			}
			line.append( word );
		}

		// handle extra line
		if ( line.length() > 0 ) {
			lines.add( line.toString() );
		}

		String[] ret = new String[lines.size()];
		int c = 0; // counter
		for ( Enumeration e = lines.elements(); e.hasMoreElements(); c++ ) {
			ret[c] = (String)e.nextElement();
		}

		return ret;
	}
}
