/*
 * Both overloads end in TextCodec.encode, so text encoded here decodes with TextCodec.decode; a
 * null string throws NullPointerException at getBytes.
 */
package com.evsatix.codec;

import java.nio.charset.StandardCharsets;

/**
 * Encodes text or bytes as Base64 text (as TextCodec does), e.g. for sending in an XML request.
 */
public final class Encoder {

	private Encoder() {
	}

	public static String encode(byte[] data) {
		return TextCodec.encode(data);
	}

	/** The text's UTF-8 bytes, encoded. */
	public static String encode(String text) {
		return TextCodec.encode(text.getBytes(StandardCharsets.UTF_8));
	}
}
