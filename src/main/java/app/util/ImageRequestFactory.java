package app.util;

import android.text.TextUtils;

import net.ellazo.ApiConfig;

/**
 * Turns an image value from the server into a loadable address. A full http(s) URL is kept; a
 * path of a stored file is resolved against the server's base URL.
 */
public class ImageRequestFactory {

    /**
     * Example: with base URL "http://127.0.0.1:8080/", "files/a.png" and "/files/a.png" both give
     * "http://127.0.0.1:8080/files/a.png". Empty input gives "".
     */
    public static String getImageUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String base = ApiConfig.getBaseUrl();
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
