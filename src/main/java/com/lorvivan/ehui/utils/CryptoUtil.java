/*
 * Encrypts and decrypts with AES/CBC/PKCS5Padding as Base64 text without line breaks. The key and
 * iv are read from AppConfig on every call, so setEncryptKey must run first. A new Cipher is
 * created per call, so calls do not share cipher state.
 */
package com.lorvivan.ehui.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The cipher of encrypted request and reply data (AES/CBC, Base64 text), keyed by AppConfig. */
public class CryptoUtil {
    public static final String AES = "AES";

    public static String decrypt(String type, String data) {
        return new String(run(type, Cipher.DECRYPT_MODE, Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    public static String encrypt(String type, String text) {
        return Base64.encodeToString(run(type, Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    private static byte[] run(String type, int mode, byte[] input) {
        // Null, empty or "AES" in any case is accepted; any other type throws before the cipher is
        // made.
        if (type != null && !type.isEmpty() && !AES.equalsIgnoreCase(type)) {
            throw new IllegalArgumentException("unknown encrypt type " + type);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(bytes16(AppConfig.getEncryptKey()), "AES"),
                    new IvParameterSpec(bytes16(AppConfig.getEncryptIv())));
            return cipher.doFinal(input);
        } catch (Exception e) {
            // Cipher errors, such as a wrong key or bad padding on decrypt, surface as an
            // IllegalStateException with the cause attached.
            throw new IllegalStateException("crypto failed", e);
        }
    }

    private static byte[] bytes16(String s) {
        // Always 16 bytes: UTF-8 input is cut at 16 or padded with zeros. A 21-byte key keeps its
        // first 16 bytes, and "abc" becomes 3 bytes then 13 zeros.
        byte[] out = new byte[16];
        byte[] in = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(in, 0, out, 0, Math.min(16, in.length));
        return out;
    }
}
