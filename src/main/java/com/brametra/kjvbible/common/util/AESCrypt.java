/*
 * Encrypts strings with a key fixed at construction, and each call draws a fresh IV so equal texts
 * give different output. IV and cipher text are packed into one Base64 string for decryption to
 * split.
 */
package com.brametra.kjvbible.common.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 in CBC mode with a key derived from a password by SHA-256.
 */
public class AESCrypt {
    private final SecretKeySpec mKey;

    public AESCrypt(String password) throws Exception {
        // SHA-256 always yields 32 bytes, so a password of any length gives a 256-bit AES key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        mKey = new SecretKeySpec(key, "AES");
    }

    /**
     * Returns Base64 text of a random 16-byte IV followed by the cipher text.
     */
    public String encrypt(String plainText) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, mKey, new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // PKCS5 padding rounds up to whole 16-byte blocks, so a 5-byte UTF-8 text gives 16 bytes
        // of cipher text and 32 bytes before Base64.
        byte[] out = new byte[iv.length + cipherText.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(cipherText, 0, out, iv.length, cipherText.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
