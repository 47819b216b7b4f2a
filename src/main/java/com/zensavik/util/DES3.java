package com.zensavik.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Triple DES of the server's protected answers ("result" fields): Base64 text, DESede/CBC with
 * PKCS5 padding, UTF-8 plain text. The 24-byte key is Constants.SECRET_KEY and the IV its first 8
 * bytes.
 */
public class DES3 {

    private static final String ALGORITHM = "DESede/CBC/PKCS5Padding";

    public String decode(String encryptText) throws Exception {
        byte[] key = Constants.SECRET_KEY.getBytes(StandardCharsets.UTF_8);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, keyFactory.generateSecret(new DESedeKeySpec(key)),
                new IvParameterSpec(key, 0, 8));
        byte[] plain = cipher.doFinal(Base64.decode(encryptText, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
