package app.base64;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Encoder {

    /**
     * UTF-8 bytes of text as one line of standard Base64 (fit for a header value).
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
