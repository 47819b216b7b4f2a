/*
 * Encrypts and decrypts strings with AES in CBC mode and a fixed IV, passing ciphertext as Base64
 * text. encrypt uses the static key and returns null on failure, while decrypt takes its key from
 * the caller and throws. So decrypt reverses encrypt only when given the same key string.
 */
package com.zensavik.dia.common.utils;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
    // the placeholder is no valid AES key: the setting dia.aes.key (16, 24 or 32 bytes) gives it
    private static final String key = System.getProperty("dia.aes.key", "REPLACE_WITH_AES_KEY");
    private static final String IV = "0000000000000000";
    private static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";

    public static String decrypt(String secretkey, String decryString) throws Exception {
        // Key bytes come from the platform default charset, so the string must encode to 16, 24 or
        // 32 bytes or init throws.
        SecretKeySpec skeySpec = new SecretKeySpec(secretkey.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        byte[] decryptData = cipher.doFinal(Base64.decode(decryString, Base64.DEFAULT));
        String result = new String(decryptData);
        return result;
    }


    public static String encrypt(String password) {
        String result = null;
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // The plaintext is also turned into bytes with the default charset.
            byte[] encryptedData = cipher.doFinal(password.getBytes());
            result = Base64.encodeToString(encryptedData, Base64.DEFAULT);
        } catch (Exception e) {
            // on failure the result stays null
            Log.e("AESUtils", "encrypt failed", e);
        }
        return result;
    }

}
