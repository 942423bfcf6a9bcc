/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, and carries the ciphertext
 * as uppercase hex. encrypt and decrypt share the same fixed IV and the same key derivation, so
 * text encrypted with a key decrypts only with that same key string. bytesToHex and hexToBytes are
 * inverses for even-length hex.
 */
package com.valterio.plugin.socialsecquery.utils;

import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtils {
    public static final String CHARSET_NAME = "UTF-8";
    public static final String IV = "";

    public static String encrypt(String plainText, String key) throws Exception {
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes(CHARSET_NAME));
        SecretKeySpec skeySpec = buildKey(key);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, skeySpec, iv);
        return bytesToHex(cipher.doFinal(plainText.getBytes(CHARSET_NAME)));
    }

    public static String decrypt(String cipherText, String key) throws Exception {
        // Hex ciphertext is ASCII, so re-encoding it before parsing leaves the string unchanged.
        byte[] tmp = hexToBytes(new String(cipherText.getBytes(CHARSET_NAME)));
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes(CHARSET_NAME));
        SecretKeySpec skeySpec = buildKey(key);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE.
        cipher.init(2, skeySpec, iv);
        return new String(cipher.doFinal(tmp), CHARSET_NAME);
    }

    // Key bytes are truncated or zero-padded to 16 bytes
    private static SecretKeySpec buildKey(String key) throws Exception {
        // A multi-byte UTF-8 character that straddles the 16th byte is cut partway, so only its
        // leading bytes enter the key.
        byte[] keySrcByteArr = key.getBytes(CHARSET_NAME);
        byte[] keyByteArr = new byte[16];
        int i = 0;
        while (i < keySrcByteArr.length && i < 16) {
            keyByteArr[i] = keySrcByteArr[i];
            i++;
        }
        return new SecretKeySpec(keyByteArr, "AES");
    }

    public static String bytesToHex(byte[] bArray) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 255 undoes sign extension, so a byte of -1 gives "ff" rather than
            // "ffffffff", and 10 gives "a", which is padded to "0A".
            String sTemp = Integer.toHexString(255 & bArray[i]);
            if (sTemp.length() == 1) {
                sTemp = "0" + sTemp;
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String src) {
        // Empty input yields null, not an empty array.
        if (src.length() < 1) {
            return null;
        }
        byte[] encrypted = new byte[(src.length() / 2)];
        int i = 0;
        // Each pair of hex digits forms one byte, high digit times 16 plus low digit: "1F" gives
        // 1*16+15 = 31; an odd trailing digit is ignored.
        while (i < src.length() / 2) {
            encrypted[i] = (byte) ((Integer.parseInt(src.substring(i * 2, (i * 2) + 1), 16) * 16) + Integer.parseInt(src.substring((i * 2) + 1, (i * 2) + 2), 16));
            i++;
        }
        return encrypted;
    }

    public static String randomString(int length) {
        Random random = new Random();
        // Characters that appear more than once in this pool are drawn proportionally more often.
        String str = "ABCDEFGHIJKLMpqrstuvwNOPRSTUVWXklmnopqrstuvQRSTUVWXYZabcdefghijLMNOPQwxyz0123456789";
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            buffer.append(str.charAt(random.nextInt(str.length())));
        }
        return buffer.toString();
    }

    public static void main(String[] args) throws Exception {
        String context = "";
        String key = "";
        String pwd = encrypt(context, key);
        // Prints the hex ciphertext after two dashes.
        System.out.println("--" + pwd);
    }
}
