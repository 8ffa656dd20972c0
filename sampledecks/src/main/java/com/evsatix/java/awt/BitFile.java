/*
 * WriteBits packs codes into the pending buffer and sends each 255-byte block as soon as it fills.
 * Flush must be called after the last code to send the rest.
 */
package com.evsatix.java.awt;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes variable-width codes, least significant bit first, packed into the byte blocks of a GIF
 * image: each block is a length byte (1..255) followed by that many data bytes.
 */
class BitFile {
	private final OutputStream output;
	private final byte[] buffer = new byte[256];
	private int index = 0;
	private int bitsLeft = 8;

	BitFile(OutputStream output) {
		this.output = output;
	}

	/** Writes the lowest numbits bits of code. */
	void WriteBits(int code, int numbits) throws IOException {
		while (numbits > 0) {
			int n = Math.min(numbits, bitsLeft);
			// Places as many low bits of code as still fit above the bits already in the byte;
			// e.g. a 3-bit code 5 into an empty byte fills bits 0-2, leaving 5 free.
			buffer[index] |= (code & ((1 << n) - 1)) << (8 - bitsLeft);
			code >>= n;
			numbits -= n;
			bitsLeft -= n;
			if (bitsLeft == 0) {
				// The byte is full; a full block of 255 bytes goes out at once.
				index++;
				bitsLeft = 8;
				if (index == 255) {
					output.write(255);
					output.write(buffer, 0, 255);
					index = 0;
				}
				// The next byte is cleared before use because bits are ORed into it.
				buffer[index] = 0;
			}
		}
	}

	/** Writes the last, partly filled block. */
	void Flush() throws IOException {
		int numBytes = index + (bitsLeft == 8 ? 0 : 1);
		if (numBytes > 0) {
			output.write(numBytes);
			output.write(buffer, 0, numBytes);
			// Cleared for the same reason; Flush sends no zero-length block.
			buffer[0] = 0;
			index = 0;
			bitsLeft = 8;
		}
	}
}
