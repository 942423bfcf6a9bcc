/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, and carries the ciphertext
 * as Base64 text. Both directions build the key with getKey and use the same fixed initialization
 * vector, so text encrypted here decrypts here only with the same key string. Any failure is
 * printed and turned into a null result instead of being thrown. main round-trips a sample record
 * through encrypt, URL encoding, URL decoding and decrypt.
 */
package com.fenbetor.library.util.aes;

import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
	/**
	 * AES_CBC加密
	 * @param keyStr
	 * @param plainText
	 * @return
	 */
	public static String encrypt(String keyStr, String plainText) {
		try {
			SecretKeySpec key = getKey(keyStr);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding"); 
			IvParameterSpec iv = new IvParameterSpec("0102030405060708".getBytes());

	        cipher.init(Cipher.ENCRYPT_MODE, key, iv);  
	        byte[] encryptedData = cipher.doFinal(plainText.getBytes("UTF-8"));

	        return Base64.encode(encryptedData);
		    
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * AES_CBC解密
	 * @param keyStr
	 * @param encryptData
	 * @return
	 * @throws Exception
	 */
	public static String decrypt(String keyStr, String encryptData) throws Exception  {
		try {
			 SecretKeySpec key = getKey(keyStr);
		     Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");   
		     IvParameterSpec iv = new IvParameterSpec("0102030405060708".getBytes());  
		        
		     cipher.init(Cipher.DECRYPT_MODE, key, iv);
		     byte[] encryptedByte = Base64.decode(encryptData);
		     byte[] decryptedData = cipher.doFinal(encryptedByte);
		     
		     return new String(decryptedData, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	
	}
	
	private static SecretKeySpec getKey(String keyStr) throws Exception{   
		 // Copies at most the first 16 bytes of the key string's default-charset bytes into a
		 // zeroed 16-byte array, so the key is always AES-128. For example, a 10-byte string
		 // leaves the last 6 key bytes zero, and a 20-byte string loses its last 4 bytes.
		 byte[] keyb = keyStr.getBytes();              
		 byte[] key = new byte[16];
		 
		 for(int i=0; i<keyb.length && i<16; i++) {
			 key[i] = keyb[i];
		 }
		    
		 SecretKeySpec skey = new SecretKeySpec(key, "AES"); 
		 return skey;
	}

	public static void main(String []args) throws Exception
	{
		String cKey="YOUR_AES_KEY";
		String cSrc = "{'pName':'张三','pIdno':'110101199001010000','pMobilePhone':'13800000000'}";
		System.out.println("明文:"+cSrc+"\n密钥长度:\n密钥："+cKey);
		String encrypt=AES.encrypt(cKey,cSrc);
		encrypt=URLEncoder.encode(encrypt, "utf-8");
		System.out.println("密文-->"+encrypt);
		encrypt=URLDecoder.decode(encrypt, "utf-8");
		String decrypt=AES.decrypt(cKey,encrypt);
		System.out.println("解密后明文-->"+decrypt);
	 }
}
