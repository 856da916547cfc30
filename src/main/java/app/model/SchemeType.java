package app.model;

import java.util.Locale;

/**
 * The kind of source a PDF is loaded from, told by the scheme of its address.
 */
public enum SchemeType {
    HTTP("http"),
    HTTPS("https"),
    FILE("file"),
    CONTENT("content"),
    ASSETS("assets"),
    UNKNOWN("");

    public final String prefix;

    SchemeType(String scheme) {
        this.prefix = scheme + "://";
    }

    public static SchemeType ofUri(String uri) {
        if (uri != null) {
            for (SchemeType type : values()) {
                if (type != UNKNOWN && uri.toLowerCase(Locale.US).startsWith(type.prefix)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }

    /**
     * The address without its scheme: "assets://a.pdf" gives "a.pdf".
     */
    public String crop(String uri) {
        return uri.substring(prefix.length());
    }
}
