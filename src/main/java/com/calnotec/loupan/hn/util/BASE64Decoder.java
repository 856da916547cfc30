package com.calnotec.loupan.hn.util;

import android.util.Base64;

import java.io.IOException;

/**
 * Bytes of Base64 text; line breaks in the text are skipped.
 */
public class BASE64Decoder {

    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException("bad base64: " + e.getMessage(), e);
        }
    }
}
