/*
 * Encrypts text with AES under a key derived from a token, and builds the web login ticket from
 * the current session. Both encrypt forms share key, which hashes the token's text with MD5 into
 * the 16 bytes an AES-128 key needs, so a token of any length gives a valid key. Instances hold no
 * state.
 */
package com.torlerio.convenie.utils.crypto;

import android.util.Base64;

import com.torlerio.convenie.mine.session.UserSession;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts secrets before they are sent: a password with the one-time token the server issued
 * for it (portal.app.fetchToken), and, for web pages, the login ticket PWEBAPPLOGIN (the session id
 * and the time, so the page can take over the app's login). AES/ECB/PKCS5Padding keyed with the
 * MD5 of the token; the result is Base64.
 */
public class PasswordEncryptor {
    /** The key under which the web login ticket is encrypted. */
    public static final String WEB_LOGIN_KEY = "PWEBAPPLOGIN";

    public String encrypt(String token, String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // ECB uses no IV, so the same token and plain text always give the same output.
            cipher.init(Cipher.ENCRYPT_MODE, key(token));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cipher failure, including a null plain text, is rethrown as an unchecked
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** The web login ticket of the current session ("" when logged out). */
    public String encrypt() {
        String session = UserSession.getInstance().getSessionId();
        if (session == null || session.isEmpty()) return "";
        // The plain text is the session id, a '|' and the current time in milliseconds, so each
        // call gives a different ticket.
        return encrypt(WEB_LOGIN_KEY, session + "|" + System.currentTimeMillis());
    }

    private static SecretKeySpec key(String token) throws Exception {
        // String.valueOf turns a null token into "null", which is hashed like any other text.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(token).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(md5, "AES");
    }
}
