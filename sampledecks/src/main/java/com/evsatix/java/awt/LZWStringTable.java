/*
 * Keeps each string as a prefix code and a last byte, with a hash map from the packed pair back to
 * its code. ClearTable seeds the single-byte codes and reserves the next two.
 */
package com.evsatix.java.awt;

/**
 * The string table of the GIF LZW compressor: each string is a prefix code plus one byte. Codes
 * 0..2^codesize-1 stand for the single bytes, the next two are the clear and end codes, and new
 * strings get the codes after them, at most 4096 in all.
 */
class LZWStringTable {
	private static final int MAX_CODES = 4096;

	private final short[] prefix = new short[MAX_CODES];
	private final byte[] suffix = new byte[MAX_CODES];
	private final java.util.HashMap<Integer, Short> lookup = new java.util.HashMap<Integer, Short>();
	private short numStrings;

	/**
	 * Adds the string prefix+b and returns its code; returns 0xFFFF when the table is full (the
	 * caller then sends a clear code).
	 */
	int AddCharString(short index, byte b) {
		if (numStrings >= MAX_CODES) {
			return 0xFFFF;
		}
		lookup.put(key(index, b), numStrings);
		prefix[numStrings] = index;
		suffix[numStrings] = b;
		return numStrings++;
	}

	/** The code of the string prefix+b, or -1. A prefix of -1 means the single byte b. */
	short FindCharString(short index, byte b) {
		if (index == -1) {
			return (short) (b & 0xFF);
		}
		Short code = lookup.get(key(index, b));
		return code != null ? code : -1;
	}

	/** Leaves only the single-byte strings and the clear and end codes. */
	void ClearTable(int codesize) {
		lookup.clear();
		numStrings = 0;
		int singles = 1 << codesize;
		for (int q = 0; q < singles; q++) {
			AddCharString((short) -1, (byte) q);
		}
		// Skips the two reserved codes: with codesize 8, the singles are 0..255, 256 and 257 are
		// clear and end, and the first new string gets 258.
		numStrings = (short) (singles + 2);
	}

	private static int key(short index, byte b) {
		// Shifts the code left 8 bits and puts the byte in the low 8, so each pair of code 0..4095
		// and byte has its own key; e.g. code 258 with byte 0x41 gives 66113.
		return (index << 8) | (b & 0xFF);
	}
}
