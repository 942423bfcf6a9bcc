/*
 * Encrypts and decrypts text with a password-derived AES key through AesCore, using fixed salt and
 * IV constants. Ciphertext is shown as hex instead of Base64. Each instance holds one password and
 * one AesCore, so all calls on an instance share one Cipher object.
 */
package com.lorvivan.homesignuser.medical.tool.cipher;

/**
 * 基于口令的AES加解密，密文以Hex表示
 *
 */
public class AesCipher {

    private String password;

    private AesCore aes;

    // AES 秘钥长度
    private static final int KEY_LENGTH = 128;
    // AES iteration count
    private static final int ITERATION_COUNT = 1;
    private static final String SALT_HEX = "YOUR_SALT_HEX";
    private static final String IV_HEX = "98516D446AF418112933CC64F9A98C05";

    /**
     * 构造方法
     *
     * @param password 秘钥
     */
    public AesCipher(String password) {
        this.password = password;

        aes = new AesCore(KEY_LENGTH, ITERATION_COUNT);
    }

    /**
     * Hex加密
     *
     * @param text 加密数据
     * @return 加密密文
     */
    public String encrypt(String text) {
        String encryptText = aes.encrypt(SALT_HEX, IV_HEX, password, text);
        // AesCore returns Base64, which is decoded and re-encoded as hex over the same bytes.
        // decrypt must reverse these steps in the opposite order.
        return AesCore.toHex(AesCore.fromBase64(encryptText));
    }

    /**
     * Hex解密
     *
     * @param encryptText 加密密文
     * @return 解密明文
     */
    public String decrypt(String encryptText) {
        String text = AesCore.toBase64(AesCore.fromHex(encryptText));
        return aes.decrypt(SALT_HEX, IV_HEX, password, text);
    }

}
