/*
 * Runs AES in CBC mode with PKCS5 padding and derives the key on every call with PBKDF2-HMAC-SHA1
 * from a passphrase and a hex salt. encrypt turns UTF-8 text into Base64 ciphertext, and decrypt
 * reverses that. Both go through deriveKey and then doCipher, which re-initializes the instance's
 * single Cipher, so all calls on one instance share its state. Static helpers convert between
 * bytes, hex and Base64. A separate static path encrypts with a key hashed from a seed. Checked
 * exceptions are rethrown as IllegalStateException.
 */
package com.lorvivan.homesignuser.medical.tool.cipher;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * AES的加密解密
 *
 */
public class AesCore {

    private final int keyLength;
    private final int iterationCount;
    private final Cipher cipher;

    /**
     * 构造方法
     *
     * @param keyLength      秘钥长度
     * @param iterationCount 秘钥生成迭代次数
     */
    public AesCore(int keyLength, int iterationCount) {
        this.keyLength = keyLength;
        this.iterationCount = iterationCount;
        try {
            // The Cipher is looked up once per instance. Lookup failures become
            // IllegalStateException, so the constructor declares no checked exceptions.
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            throw wrapException(e);
        } catch (NoSuchPaddingException e) {
            throw wrapException(e);
        }
    }

    /**
     * AES加密算法
     *
     * @param salt
     * @param iv
     * @param passphrase
     * @param plaintext
     * @return
     */
    public String encrypt(String salt, String iv, String passphrase, String plaintext) {
        try {
            SecretKey key = deriveKey(salt, passphrase);
            // Plaintext is encoded as UTF-8. The result is Base64 with Android's DEFAULT flags,
            // which wrap long output with line breaks.
            byte[] encrypted = doCipher(Cipher.ENCRYPT_MODE, key, iv, plaintext.getBytes("UTF-8"));
            return toBase64(encrypted);
        } catch (UnsupportedEncodingException e) {
            throw wrapException(e);
        }
    }

    /**
     * AES解密算法
     *
     * @param salt
     * @param iv
     * @param passphrase
     * @param ciphertext
     * @return
     */
    public String decrypt(String salt, String iv, String passphrase, String ciphertext) {
        try {
            SecretKey key = deriveKey(salt, passphrase);
            // A wrong passphrase, salt or IV usually fails in doFinal with BadPaddingException,
            // which reaches the caller wrapped in IllegalStateException.
            byte[] decrypted = doCipher(Cipher.DECRYPT_MODE, key, iv, fromBase64(ciphertext));
            return new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw wrapException(e);
        }
    }

    private byte[] doCipher(int mode, SecretKey key, String iv, byte[] input) {
        try {
            // init fully resets the shared cipher with this key and IV, so nothing carries over
            // from an earlier call. The hex IV must decode to 16 bytes, or init throws
            // InvalidAlgorithmParameterException.
            cipher.init(mode, key, new IvParameterSpec(fromHex(iv)));
            return cipher.doFinal(input);
        } catch (InvalidKeyException e) {
            throw wrapException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw wrapException(e);
        } catch (IllegalBlockSizeException e) {
            throw wrapException(e);
        } catch (BadPaddingException e) {
            throw wrapException(e);
        }
    }

    private SecretKey deriveKey(String salt, String passphrase) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            // keyLength is in bits, so with AesCipher's 128 PBKDF2 produces a 16-byte AES-128 key.
            // The salt is decoded from hex first, so a non-hex salt fails in fromHex with
            // IllegalStateException.
            KeySpec keySpec = new PBEKeySpec(passphrase.toCharArray(), fromHex(salt), iterationCount, keyLength);
            byte[] keyBytes = factory.generateSecret(keySpec).getEncoded();
            return new SecretKeySpec(keyBytes, "AES");
        } catch (NoSuchAlgorithmException e) {
            throw wrapException(e);
        } catch (InvalidKeySpecException e) {
            throw wrapException(e);
        }
    }

    //--- Utility methods for random data generation ---

    public static String randomHex(int byteLength) {
        // Produces byteLength random bytes as hex of twice that length; for example, 16 bytes give
        // 32 characters.
        byte[] bytes = new byte[byteLength];
        SecureRandom sr = new SecureRandom();
        sr.nextBytes(bytes);
        return toHex(bytes);
    }

    public static String toBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static byte[] fromBase64(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }

    public static String toHex(byte[] bytes) {
        // encodeHex outputs lowercase digits, and fromHex accepts either case, so values
        // round-trip.
        return new String(Hex.encodeHex(bytes));
    }

    public static byte[] fromHex(String hex) {
        try {
            // An odd-length or non-hex string raises DecoderException, rethrown unchecked.
            return Hex.decodeHex(hex.toCharArray());
        } catch (DecoderException e) {
            throw new IllegalStateException(e);
        }
    }

    //--- internal implementation


    private IllegalStateException wrapException(Exception e) {
        // The exception is returned rather than thrown, so callers write "throw wrapException(e)"
        // and the compiler sees every catch branch end in a throw.
        return new IllegalStateException(e);
    }

    // The seed which is to generation secret key
    private static final String DEFAULT_SEED = "YOUR_KEY_SEED";

    /**
     * @param seed 随机产生的种子
     * @return SecretKey 秘钥
     * @Title: generateKey
     * @Description: 根据SEED生产AES秘钥
     */
    public static SecretKey generateKey(String seed) throws Exception {
        // SHA-256 yields 32 bytes, and copyOf keeps the first 16 (128 / 8) as an AES-128 key. The
        // same seed always gives the same key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes("UTF-8"));
        return new SecretKeySpec(Arrays.copyOf(digest, 128 / 8), "AES");
    }

    /**
     * @param str 加密字符串
     * @return String 加密后字符串
     * @Title: encryptWithDefaultKey
     * @Description: 根据默认秘钥加密字符串
     */
    public static String encryptWithDefaultKey(String str) throws Exception {
        SecretKey desKey = generateKey(DEFAULT_SEED);
        byte[] enCodeFormat = desKey.getEncoded();
        // Rewraps the encoded bytes of desKey into an equivalent AES key spec.
        SecretKeySpec key = new SecretKeySpec(enCodeFormat, "AES");   //工厂类和生成类结合
        // Plain "AES" leaves mode and padding to the provider's default, and no IV is passed to
        // init.
        Cipher cipher = Cipher.getInstance("AES");    //创建密码器
        cipher.init(Cipher.ENCRYPT_MODE, key);     //初始化
        byte[] byteContent = cipher.doFinal(str.getBytes("utf-8"));    // 加密
        return toBase64(byteContent);
    }

}
