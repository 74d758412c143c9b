package com.bratador.DriverTraceSchoolBus.Utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The body encryption the app and the server share: AES/CBC/PKCS5Padding, the key being the
 * UTF-8 bytes of SHA256(keyPhrase, 32) (the first 32 hex digits of the phrase's SHA-256) and the
 * IV the UTF-8 bytes of a 16-character string; the cipher text travels as Base64.
 * Key bytes beyond 32 and IV bytes beyond 16 are ignored, shorter ones are padded with zeros.
 */
public class CryptLib {

    private static final int KEY_LENGTH = 32;
    private static final int IV_LENGTH = 16;

    private final Cipher cipher;

    public CryptLib() throws NoSuchAlgorithmException, NoSuchPaddingException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    /**
     * The lower-case hex SHA-256 of the text, cut to length characters (all 64 when length is
     * larger). Example: SHA256("abc", 8) gives "ba7816bf".
     */
    public static String SHA256(String text, int length) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b));
        }
        return length >= hex.length() ? hex.toString() : hex.substring(0, length);
    }

    /**
     * Encrypts the UTF-8 text and returns it Base64 encoded (no line breaks).
     */
    public String encrypt(String plainText, String key, String iv) throws GeneralSecurityException {
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), ivSpec(iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * Decrypts Base64 text made by encrypt (line breaks and surrounding spaces are ignored).
     */
    public String decrypt(String cipherText, String key, String iv) throws GeneralSecurityException {
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key), ivSpec(iv));
        byte[] decoded = Base64.decode(cipherText.trim(), Base64.DEFAULT);
        return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(String key) {
        return new SecretKeySpec(fit(key, KEY_LENGTH), "AES");
    }

    private static IvParameterSpec ivSpec(String iv) {
        return new IvParameterSpec(fit(iv, IV_LENGTH));
    }

    private static byte[] fit(String value, int length) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        byte[] fitted = new byte[length];
        System.arraycopy(bytes, 0, fitted, 0, Math.min(bytes.length, length));
        return fitted;
    }
}
