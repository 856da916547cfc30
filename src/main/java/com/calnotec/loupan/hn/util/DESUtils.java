package com.calnotec.loupan.hn.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES in ECB mode without padding, so the data must be a multiple of 8 bytes long (the callers pad
 * their timestamp to 16 digits). The key's first 8 bytes are used.
 */
public class DESUtils {

    public static String encryptECB(String data, String key) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        return new BASE64Encoder().encode(cipher.doFinal(data.getBytes("UTF-8")));
    }
}
