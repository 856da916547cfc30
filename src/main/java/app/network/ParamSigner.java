/*
 * Builds a signed copy of a parameter map. sign() copies the input, adds a fresh timestamp and
 * nonce, then passes the canonical string from canonical() through digest() and stores the result
 * under "sign". The caller's map is left unchanged.
 */
package app.network;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Signs request parameters: adds "timestamp" (ms) and "nonce", then "sign", the SHA-256 hex of all
 * non-null parameters sorted by name and joined as key=value with "&".
 */
public class ParamSigner {

    public static Map<String, Object> sign(Map<String, Object> params) {
        Map<String, Object> signed = new LinkedHashMap<>(params);
        // Any "sign" already present is removed, so it never feeds into its own hash.
        signed.remove("sign");
        signed.put("timestamp", String.valueOf(System.currentTimeMillis()));
        signed.put("nonce", UUID.randomUUID().toString().replace("-", ""));
        signed.put("sign", digest(canonical(signed)));
        return signed;
    }

    public static String canonical(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap orders keys by String natural order, so {b=2, a=1} becomes "a=1&b=2"
        // whatever order the caller used. Values are printed through their own string form.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) continue;
            if (builder.length() > 0) builder.append('&');
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xf makes negative bytes print correctly as two lowercase hex
                // digits each, giving 64 characters in all.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
