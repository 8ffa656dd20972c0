/*
 * Gives the same results as Encoder: both methods delegate to TextCodec, and text is encoded as
 * its UTF-8 bytes, so the output decodes with TextCodec.decode.
 */
package com.evsatix.util;

import java.nio.charset.StandardCharsets;

import com.evsatix.codec.TextCodec;

/**
 * Base64 encoding of bytes or text (the text's UTF-8 bytes).
 */
public final class Base64 {

	private Base64() {
	}

	public static String encodeBytes(byte[] data) {
		return TextCodec.encode(data);
	}

	public static String encodeBytes(String text) {
		return TextCodec.encode(text.getBytes(StandardCharsets.UTF_8));
	}
}
