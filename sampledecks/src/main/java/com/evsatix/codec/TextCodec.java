/*
 * Pairs the JDK's basic Base64 encoder with its MIME decoder, so the text it writes is also text
 * it reads.
 */
package com.evsatix.codec;

import java.util.Base64;

/**
 * Turns binary data (such as a sample bank's preview image) into text that can be stored in an
 * XML file, and back. The text is Base64.
 */
public final class TextCodec {

    private TextCodec() {
    }

    public static String encode(byte[] data) {
        // Output is one line with padding and no line breaks.
        return Base64.getEncoder().encodeToString(data);
    }

    /**
     * Line breaks and other whitespace in the text are skipped.
     */
    public static byte[] decode(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
