// Stand-in server for the app: what a handler sees of one request.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

/**
 * One request: method, path (no leading "/", after any "app-master/" prefix was dropped), one map
 * of parameters (query string, form fields, multipart text parts, top-level JSON fields and
 * "{name}" path segments), the uploaded files, the headers (lower-case names), the JSON body
 * and the signed-in account found from the token.
 */
public final class Ctx {

    /** One uploaded file part. */
    public static final class Upload {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final StubServer server;
    public final String method;
    public final String path;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public final JsonElement json;
    public final Map<String, Upload> files;
    private final String token;
    private final JsonObject account;

    Ctx(StubServer server, String method, String path, Map<String, String> params, Map<String, String> headers,
        JsonElement json, Map<String, Upload> files) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.json = json;
        this.files = files;
        this.token = findToken();
        this.account = token == null ? null : server.store().accountByToken(token);
    }

    /**
     * The newer client sends the token as the Authorization header; the older one also sends it as
     * the "token" and "Authorization" form or query fields. WebViewActivity sends a "token" header.
     */
    private String findToken() {
        String[] candidates = {header("authorization"), header("token"), params.get("token"), params.get("Authorization")};
        for (String c : candidates) {
            if (c == null) continue;
            String t = c.trim();
            if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
            if (!t.isEmpty() && !"null".equals(t) && server.store().accountByToken(t) != null) return t;
        }
        return null;
    }

    public StubServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /** The signed-in account, or null. */
    public JsonObject account() {
        return account;
    }

    /** The valid token the request carried, or null. */
    public String token() {
        return token;
    }

    /** The first of the given parameters that is present and not empty, else null. */
    public String param(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return null;
    }

    public String paramOr(String name, String def) {
        String v = param(name);
        return v == null ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name);
        if (v == null) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    /** The first uploaded file, or null. */
    public Upload firstFile() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    /** http://host:port of this server as the client addressed it. */
    public String baseUrl() {
        String host = header("host");
        return host == null ? server.baseUrl() : "http://" + host;
    }
}
