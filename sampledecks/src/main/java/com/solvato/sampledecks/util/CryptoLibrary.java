/*
 * Builds one shared object holding password-based DES ciphers, created once in the private
 * constructor. encrypt turns text into UTF-8 bytes, encrypts them and Base64-encodes the result,
 * and decrypt reverses those steps. Both are synchronized because every caller shares the same
 * Cipher objects. The two static helpers do not touch the ciphers: one inspects the class path for
 * SampleDecks.jar, the other compares dotted version strings numerically.
 */
package com.solvato.sampledecks.util;

import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class for encrypting/decrypting
 *
 * Offers also some utility methods
 *
 */
public class CryptoLibrary {

	/* Singleton's instance */
	private static CryptoLibrary instance;

	/* Logger */
	private static Logger logger = Logger.getLogger(CryptoLibrary.class.getName());

	/*
	 * Encrypter/Decrypter/Salt
	 */
	private int iterationCount = 3;
	/* placeholder salt, the real one is set at deployment */
	private final transient byte[] salt = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	/**
	 * Both ciphers use the same key and parameter spec, so text encrypted by encryptCipher
	 * decrypts with decryptCipher; they stay null if the constructor fails.
	 */
	private Cipher encryptCipher;
	private Cipher decryptCipher;

	private Cipher tripleDesCipher;

	private Base64.Encoder encoder = Base64.getEncoder();
	private Base64.Decoder decoder = Base64.getDecoder();
	
	private String charset = "UTF8";




	/**
	 * Private constructor
	 */
	private CryptoLibrary() {
		final String passPhrase = "PLACEHOLDER_PASSWORD";

		char[] password = passPhrase.toCharArray();

		// A failure here is only logged, which leaves the ciphers null; encrypt and decrypt then
		// fail inside their own try blocks and report SecurityException.
		try {
			/* Generate Enceypters and decrypters */
			PBEParameterSpec pbeParamSpec = new PBEParameterSpec(salt, 20);

			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBEWithMD5AndDES");
			SecretKey key = keyFactory.generateSecret(new PBEKeySpec(password));

			encryptCipher = Cipher.getInstance("PBEWithMD5AndDES/CBC/PKCS5Padding");
			encryptCipher.init(Cipher.ENCRYPT_MODE, key, pbeParamSpec);

			decryptCipher = Cipher.getInstance("PBEWithMD5AndDES/CBC/PKCS5Padding");
			decryptCipher.init(Cipher.DECRYPT_MODE, key, pbeParamSpec);

			tripleDesCipher = Cipher.getInstance("DESede");
			SecretKeySpec myKeySpec = new SecretKeySpec("PLACEHOLDER_DESEDE_KEY__".getBytes(), "DESede");
			tripleDesCipher.init(Cipher.DECRYPT_MODE, myKeySpec);

		} catch (Exception ex) {
			logger.log(Level.WARNING, "Could not initialize CryptoLibrary:", ex);
		}



	}

	/**
	 * Get Singleton's instance
	 *
	 * @return
	 */
	public static CryptoLibrary getInstance() {
		// The instance is created on the first call and returned afterwards, so the ciphers are
		// built once per process.
		if (instance == null) {
			instance = new CryptoLibrary();
		}
		return instance;
	}



	/**
	 * Determine if app is running inits packaged Jar (Build) or in dev
	 * environment
	 *
	 * @return
	 */
	public static boolean isRunningFromJar() {
		// Returns false only when the class path contains SampleDecks.jar and no ".jar" appears
		// before its first occurrence: "build/classes:lib/SampleDecks.jar" leaves the prefix
		// "build/classes:lib/" and gives false, while "lib/x.jar:SampleDecks.jar" gives true, as
		// does a class path without SampleDecks.jar.
		boolean fromJar = true;
		String classPath = System.getProperty("java.class.path");
		Pattern classPathPattern = Pattern.compile("(.*?)(SampleDecks\\.jar)(.*?)");

		/*
		 * If jar contains the full Jar filename, we're running from compiled
		 * jar, otherwise the classpath will contain e.g. /build/classes
		 */
		Matcher matcher = classPathPattern.matcher(classPath);

		if (matcher.matches()) {
			String filename = matcher.group(1); // file-name
			if (filename.contains(".jar")) {
				fromJar = true;
			} else {
				fromJar = false;
			}
		} else {
			fromJar = true;
		}

		return fromJar;
	}


	/**
	 * Decrypt string
	 *
	 * @param str string to decrypt
	 * @return Decrypted string
	 * @throws SecurityException on error
	 */
	public final synchronized String decrypt(final String str) throws SecurityException {
		String result = null;

		// A null input gives null instead of an exception.
		if (str == null) {
			return result;
		}

		// Bad Base64, a wrong key or bad padding all throw inside this block and come out as
		// SecurityException.
		try {

			/*
			 * It is base64 encoded, unpack it
			 */
			byte[] decoded = decoder.decode(str);

			/* Decrypt */
			byte[] utf8 = decryptCipher.doFinal(decoded);

			result = new String(utf8, charset);

		} catch (Exception ex) {
			// Only the cause's message is carried into the SecurityException.
			throw new SecurityException("Could not decrypt: " + ex.getMessage());
		}

		return result;
	}


	/**
	 * Encodes the text as UTF-8, encrypts it with the shared cipher and returns Base64 text that
	 * decrypt accepts; there is no null check, so a null argument throws inside the try and
	 * surfaces as SecurityException.
	 */
	public final synchronized String encrypt(final String str) throws SecurityException {
		String result = null;

		try {

			/* Encode the string into bytes using utf-8 */
			byte[] utf8 = str.getBytes(charset);

			/* Encrypt */
			byte[] enc = encryptCipher.doFinal(utf8);

			/* Encode bytes to base64 to get a string */
			result = encoder.encodeToString(enc);

		} catch (Exception ex) {
			throw new SecurityException("Could not encrypt: " + ex.getMessage());
		}

		return result;
	}



	/**
	 * Compares two version strings.
	 *
	 * Use this instead of String.compareTo() for a non-lexicographical
	 * comparison that works for version strings. e.g. "1.10".compareTo("1.6").
	 *
	 * @param version1
	 *            a string of ordinal numbers separated by decimal points.
	 * @param version2
	 *            a string of ordinal numbers separated by decimal points.
	 * @return The result is a negative integer if version1 is _numerically_ less
	 *         than version2. The result is a positive integer if version1 is
	 *         _numerically_ greater than version2. The result is zero if the
	 *         strings are _numerically_ equal.
	 */
	public static int compareVersions(final String version1, final String version2) {
		// Splits on literal dots, and the shorter version counts as zeros past its end, so "1.0"
		// and "1" compare equal.
		String[] version1Split = version1.split("\\.");
		String[] version2Split = version2.split("\\.");

		int maximum = version1Split.length;
		if (version2Split.length > maximum) {
			maximum = version2Split.length;
		}

		for (int i = 0; i < maximum; i++) {
			int version1Number = 0;
			int version2Number = 0;

			if (version1Split.length > i) {
				try {
					// A non-numeric component, or one too large for int, is logged and counted as
					// 0.
					version1Number = Integer.valueOf(version1Split[i]);
				} catch (NumberFormatException ex) {
					logger.log(Level.WARNING, "", ex);
				}

			}

			if (version2Split.length > i) {
				try {
					version2Number = Integer.valueOf(version2Split[i]);
				} catch (NumberFormatException ex) {
					logger.log(Level.WARNING, "", ex);
				}
			}
			// Stops at the first differing component and returns only -1, 0 or 1; "1.10" against
			// "1.6" ties at 1, then 10 > 6 gives 1.
			if (version1Number > version2Number) {
				return 1;
			} else if (version1Number < version2Number) {
				return -1;
			}
		}

		return 0;
	}



} // END CLASS
