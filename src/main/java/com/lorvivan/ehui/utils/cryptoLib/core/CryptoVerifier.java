/*
 * Reports whether the platform can supply an AES/CBC/PKCS5Padding cipher, returning false instead
 * of throwing when it cannot.
 */
package com.lorvivan.ehui.utils.cryptoLib.core;

import javax.crypto.Cipher;

/** Whether the cipher the library's card data is protected with is available on this device. */
public class CryptoVerifier {
    public static boolean isValid() {
        try {
            Cipher.getInstance("AES/CBC/PKCS5Padding");
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
