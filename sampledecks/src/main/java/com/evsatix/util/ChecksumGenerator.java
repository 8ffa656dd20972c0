/*
 * Computes lowercase hex digests (MD5 unless the algorithm field says otherwise) of a string, of
 * one file, or of several input streams read one after another as if they were one stream. One
 * MessageDigest is built in the constructor and shared by every generate method, each of which
 * resets it before use, so calls on one instance must not overlap. Read errors are logged as
 * warnings and give an empty string instead of a digest.
 */
package com.evsatix.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Helper class to generate MD5 checksums for given files, file content or
 * texts.
 * 
 * How to use in your app?
 * 
 * <pre>
 * 
 * ChecksumGenerator checksumGenerator = new ChecksumGenerator();
 * </pre>
 * 
 */
public class ChecksumGenerator {

	private MessageDigest messageDigest;

	private int readBufferSize = 8192;

	private String algorithm = "MD5";
	/**
	 * A null provider makes the lookup use the default MessageDigest.getInstance(algorithm) path.
	 */
	private String provider = null;
	private Logger logger = Logger.getLogger(this.getClass().getName());

	/**
	 * Constructor.
	 */
	public ChecksumGenerator() {

		createMessageDigest();
	}

	/** Creates the message digest */
	private void createMessageDigest() {
		// If neither lookup succeeds the field stays null, and the generate methods then fail with
		// a NullPointerException on their first digest call.
		messageDigest = null;

		if (provider!=null)
			try {
				messageDigest = MessageDigest.getInstance(algorithm, provider);
			} catch (NoSuchAlgorithmException e) {
				logger.log(Level.WARNING, "", e);
			} catch (NoSuchProviderException e) {
				logger.log(Level.WARNING, "", e);
			}
		else
			try {
				messageDigest = MessageDigest.getInstance(algorithm);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		
		if (messageDigest==null)
		{
		}
	}

	public String generateChecksum(String text) {
		messageDigest.reset();
		// getBytes() uses the platform default charset, so the same non-ASCII text can give
		// different checksums on machines with different default encodings.
		messageDigest.update(text.getBytes());
		return createDigestString(messageDigest.digest());
	}

	public String generateChecksums(File file) {

		String result = "";
		FileInputStream fisFile = null;

		try {

			fisFile = new FileInputStream(file);

			Vector<InputStream> streams = new Vector<InputStream>();
			streams.add(fisFile);

			// The single file goes through the multi-stream path, so both share one reading loop;
			// if the file cannot be opened the result stays empty.
			result = generateChecksums(streams);

		} catch (FileNotFoundException e) {
			logger.log(Level.WARNING, "", e);
		} finally {
			if (fisFile != null)
				try {
					fisFile.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
		}

		return result;
	}

	public String generateChecksums(Vector<InputStream> streams) {

		String result = "";
		FileOutputStream outFile = null;
		DigestInputStream disFile = null;

		byte[] buffer = new byte[readBufferSize];

		SequenceInputStream sisFiles = null;

		try {
			// Reset discards any bytes left in the shared digest by an earlier call that failed
			// halfway.
			messageDigest.reset();
			sisFiles = new SequenceInputStream(streams.elements());
			disFile = new DigestInputStream(sisFiles, messageDigest);

			// The data itself is thrown away: each read through the DigestInputStream feeds the
			// bytes into messageDigest, and -1 marks the end of the last stream.
			while (disFile.read(buffer, 0, readBufferSize) != -1) {
			}

			result = createDigestString(messageDigest.digest());
		} catch (Exception e) {
			logger.log(Level.WARNING, "", e);
		} finally {
			// Closing a SequenceInputStream also closes the streams it has not finished, so every
			// stream in the caller's vector is closed here.
			if (sisFiles != null)
				try {
					sisFiles.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			if (disFile != null)
				try {
					disFile.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
			if (outFile != null)
				try {
					outFile.close();
				} catch (IOException e) {
					logger.log(Level.WARNING, "", e);
				}
		}

		return result;

	}

	private String createDigestString(byte[] hashCode) {

		String hexnumber = "";
		String result = "";

		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < hashCode.length; i++) {
			// Masking with 0xFF makes the byte unsigned, e.g. byte -1 becomes "ff" and byte 10
			// becomes "a", padded to "0a"; a 16-byte MD5 digest yields 32 characters.
			hexnumber = Integer.toHexString(0x00FF & hashCode[i]);
			if (hexnumber.length() < 2)
				buffer.append("0");
			buffer.append(hexnumber);
		}

		result = buffer.toString();

		return (result);
	}
}
