/*
 * The string is built once in the constructor and never changes; both generators are shared static
 * instances.
 */
package com.evsatix.j2ee.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * A random globally unique id of 128 bits, written as 32 upper-case hex digits in the groups
 * 8-4-4-4-12. With secure set the bits come from a SecureRandom, else from a Random.
 */
public class RandomGUID {

	private static final Random random = new Random();
	private static final SecureRandom secureRandom = new SecureRandom();

	private final String value;

	public RandomGUID() {
		this(false);
	}

	public RandomGUID(boolean secure) {
		byte[] bytes = new byte[16];
		(secure ? secureRandom : random).nextBytes(bytes);
		StringBuilder sb = new StringBuilder(36);
		for (int i = 0; i < bytes.length; i++) {
			// Dashes before bytes 4, 6, 8 and 10 give groups of 4, 2, 2, 2 and 6 bytes, i.e.
			// 8-4-4-4-12 hex digits plus 4 dashes, 36 characters.
			if (i == 4 || i == 6 || i == 8 || i == 10) {
				sb.append('-');
			}
			// The mask gives the byte's unsigned value, e.g. -1 becomes 255 and prints "FF".
			sb.append(String.format("%02X", bytes[i] & 0xff));
		}
		value = sb.toString();
	}

	@Override
	public String toString() {
		return value;
	}
}
