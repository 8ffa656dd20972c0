/*
 * Bundles an RSA cipher and an AES cipher with a key spec and raw key bytes, all as public fields;
 * construction fails with GeneralSecurityException if either algorithm is unavailable.
 */
package com.britera.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoContext {
	public Cipher rsaCipher;
	public Cipher aesCipher;
	public SecretKeySpec secretKey;
	public byte[] keyData;

	public CryptoContext() throws GeneralSecurityException {
		rsaCipher = Cipher.getInstance("RSA");
		aesCipher = Cipher.getInstance("AES");
	}
}
