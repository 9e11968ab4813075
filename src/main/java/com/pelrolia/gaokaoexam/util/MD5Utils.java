/*
 * MD5 digests as 32-character lower-case hex strings.
 */
package com.pelrolia.gaokaoexam.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * The MD5 of the UTF-8 bytes of text; a null text counts as "".
     */
    public static String md5(String text) {
        if (text == null) text = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The password as sent at login: the MD5 of the password followed by the salt (the account's
     * phone number), so equal passwords of different accounts differ.
     */
    public static String encrypt(String password, String salt) {
        return md5((password == null ? "" : password) + (salt == null ? "" : salt));
    }
}
