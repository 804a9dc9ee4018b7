/*
 * Encrypts text with AES in GCM mode and decrypts it again, using a 256-bit key that getCipher
 * derives by PBKDF2 from two property values on every call, so both directions must see the same
 * secret and salt. encrypt returns raw bytes laid out as 12 IV bytes, then the ciphertext with its
 * 16-byte tag; decrypt takes that same layout as Base64 text.
 */
package com.ng.AES;

import com.ng.util.LoadPropertyFile;
import com.ng.util.SystemConstants;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM with a key derived by PBKDF2 from the Encryption secret and EncryptionSalt in the
 * property file. The random IV leads the encrypted bytes.
 */
public class AES {
	private static final int ivLength = 12;

	public static byte[] encrypt(String plainText) throws Exception {
		byte[] iv = new byte[ivLength];
		// A fresh random IV on each call keeps GCM from reusing an IV under the one derived key.
		new SecureRandom().nextBytes(iv);
		byte[] encrypted = getCipher(Cipher.ENCRYPT_MODE, iv).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
		// copyOf puts the IV first and leaves room behind it, so 10 UTF-8 bytes of text give 12 +
		// 10 + 16 = 38 bytes.
		byte[] ivAndEncrypted = Arrays.copyOf(iv, ivLength + encrypted.length);
		System.arraycopy(encrypted, 0, ivAndEncrypted, ivLength, encrypted.length);
		return ivAndEncrypted;
	}

	public static String decrypt(String encryptedText) throws Exception {
		byte[] ivAndEncrypted = Base64.getMimeDecoder().decode(encryptedText);
		// The first 12 bytes are the IV; a wrong key or an altered byte makes doFinal throw
		// instead of returning text.
		Cipher cipher = getCipher(Cipher.DECRYPT_MODE, Arrays.copyOf(ivAndEncrypted, ivLength));
		return new String(cipher.doFinal(ivAndEncrypted, ivLength, ivAndEncrypted.length - ivLength), StandardCharsets.UTF_8);
	}

	private static Cipher getCipher(int mode, byte[] iv) throws Exception {
		LoadPropertyFile loadPropertyFile = new LoadPropertyFile();
		char[] secret = loadPropertyFile.getPropertyValue(SystemConstants.Encryption).toCharArray();
		byte[] salt = loadPropertyFile.getPropertyValue(SystemConstants.EncryptionSalt).getBytes(StandardCharsets.UTF_8);
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
				.generateSecret(new PBEKeySpec(secret, salt, 65536, 256)).getEncoded();
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
		return cipher;
	}
}
