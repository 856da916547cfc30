// Stand-in server for the app: a small HTTP server on the loopback address that answers the app's
// calls from in-memory data seeded from stubserver/seed.json. Test and development use only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Routes each request by its path to a module handler. Paths are matched without a leading "/";
 * a path starting with "app-master/" that has no route of its own is tried again without that
 * prefix, because the older client puts every call under "/app-master/". Form, JSON, multipart
 * bodies and the query string all end up in one parameter map (see {@link Ctx}).
 */
public final class StubServer {

    /** Handles one request. */
    public interface Handler {
        Reply handle(Ctx ctx) throws Exception;
    }

    /** An answer: status, content type, body and extra headers. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public static final String OK_CODE = "200";
    public static final String FAIL_CODE = "500";
    public static final String UNAUTHORIZED_CODE = "401";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PREFIX = "app-master/";

    private final HttpServer http;
    private final ExecutorService executor;
    private volatile Store store;
    private final List<Route> routes = new ArrayList<>();
    private final Deque<String> log = new ArrayDeque<>();

    /** Every module's registration, one line each. */
    static void registerModules(StubServer s) {
        AccountModule.register(s);
        CommonModule.register(s);
        HomeModule.register(s);
        NewHomeModule.register(s);
        PersonalModule.register(s);
        OthersModule.register(s);
        BuildingsModule.register(s);
        IdentityModule.register(s);
        TradeModule.register(s);
        HouseModule.register(s);
        ArticleModule.register(s);
        OldMainModule.register(s);
        OldElecModule.register(s);
        OldCertModule.register(s);
        OldPersonalModule.register(s);
        OldEntitledModule.register(s);
        OldPurchaseModule.register(s);
        OldRecognitionModule.register(s);
    }

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), seeded from stubserver/seed.json. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer s = new StubServer(http, Store.fromSeed());
        registerModules(s);
        // Test-only: lets a test read the last SMS code the server issued for a phone.
        s.open("__test/sms", ctx -> {
            Store.SmsCode code = ctx.store().lastSms(ctx.param("phone"));
            return code == null ? fail("没有发给该手机号的验证码") : ok(code.code);
        });
        // Test-only: the last requests the server saw, newest last.
        s.open("__test/log", ctx -> ok(s.requestLog()));
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    /** Test-only: drops everything the requests changed and starts again from the seed. */
    public void reset() throws IOException {
        store = Store.fromSeed();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** A route any caller may use. */
    public void open(String pattern, Handler handler) {
        routes.add(new Route(pattern, false, handler));
    }

    /** A route that needs a valid token; without one the answer is HTTP 401. */
    public void secured(String pattern, Handler handler) {
        routes.add(new Route(pattern, true, handler));
    }

    public synchronized List<String> requestLog() {
        return new ArrayList<>(log);
    }

    // ---- answers --------------------------------------------------------------------------

    /** Success envelope around data (any object gson can write, or a JsonElement). */
    public static Reply ok(Object data) {
        return json(200, envelope(OK_CODE, "操作成功", true, data));
    }

    /** Success envelope that also carries the session token (login answers), also as the cookie the older client keeps. */
    public static Reply okWithToken(Object data, String token) {
        JsonObject e = envelope(OK_CODE, "操作成功", true, data);
        e.addProperty("token", token);
        return json(200, e).header("Set-Cookie", "token=" + token + "; Path=/");
    }

    /** Success envelope for one page of a list: data is the page, hasNextPage tells if more follow. */
    public static Reply okPage(List<?> all, int pageNum, int pageSize) {
        int from = Math.max(0, (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        List<?> page = from >= all.size() ? new ArrayList<>() : all.subList(from, to);
        JsonObject e = envelope(OK_CODE, "操作成功", true, page);
        e.addProperty("hasNextPage", to < all.size());
        e.addProperty("total", all.size());
        return json(200, e);
    }

    /** Failure envelope with the server's message (HTTP 200, code "500"). */
    public static Reply fail(String msg) {
        return fail(FAIL_CODE, msg);
    }

    /** Failure envelope with a given code ("300" makes the app exit to login). */
    public static Reply fail(String code, String msg) {
        return json(200, failEnvelope(code, msg));
    }

    public static Reply unauthorized() {
        return json(401, failEnvelope(UNAUTHORIZED_CODE, "登录已失效，请重新登录"));
    }

    public static Reply notFound(String what) {
        return json(404, failEnvelope("404", "接口不存在: " + what));
    }

    public static Reply raw(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    public static Reply html(String html) {
        return raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject envelope(String code, String msg, boolean success, Object data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("msg", msg);
        e.addProperty("success", success);
        e.add("data", data == null ? null : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return e;
    }

    static JsonObject failEnvelope(String code, String msg) {
        JsonObject e = envelope(code, msg, false, null);
        e.addProperty("error", msg);
        JsonArray messages = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        m.addProperty("message", msg);
        messages.add(m);
        e.add("error_messages", messages);
        return e;
    }

    private static Reply json(int status, JsonObject body) {
        return raw(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ---- dispatch -------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = normalize(ex.getRequestURI().getRawPath());
        try {
            synchronized (this) {
                log.addLast(ex.getRequestMethod() + " " + path);
                while (log.size() > 200) log.removeFirst();
            }
            Map<String, String> vars = new LinkedHashMap<>();
            Route route = find(path, vars);
            if (route == null && path.startsWith(PREFIX)) {
                route = find(path.substring(PREFIX.length()), vars);
            }
            if (route == null) {
                System.err.println("[stub-server] no route: " + ex.getRequestMethod() + " /" + path);
                reply = notFound(path);
            } else {
                Ctx ctx = buildCtx(ex, path, vars);
                // One handler at a time, so handlers may change the store's state freely.
                synchronized (store) {
                    if (route.secured && ctx.account() == null) {
                        reply = unauthorized();
                    } else {
                        reply = route.handler.handle(ctx);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, failEnvelope(FAIL_CODE, "服务器错误: " + e));
        }
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", reply.contentType);
        reply.headers.forEach(h::set);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    private Route find(String path, Map<String, String> vars) {
        for (Route r : routes) {
            vars.clear();
            if (r.matches(path, vars)) return r;
        }
        return null;
    }

    static String normalize(String rawPath) {
        String p = rawPath == null ? "" : rawPath.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private Ctx buildCtx(HttpExchange ex, String path, Map<String, String> vars) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Ctx.Upload> files = new LinkedHashMap<>();
        JsonElement json = null;
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (body.length > 0) {
            if (lower.startsWith("multipart/")) {
                Multipart.parse(body, type, params, files);
            } else if (lower.contains("json") || looksLikeJson(body)) {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (v.isJsonPrimitive()) params.put(e.getKey(), v.getAsString());
                        else if (!v.isJsonNull()) params.put(e.getKey(), v.toString());
                    }
                }
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), params);
            }
        }
        params.putAll(vars);
        Map<String, String> headers = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
        }
        return new Ctx(this, ex.getRequestMethod(), path, params, headers, json, files);
    }

    private static boolean looksLikeJson(byte[] body) {
        for (byte b : body) {
            if (b == ' ' || b == '\n' || b == '\r' || b == '\t') continue;
            return b == '{' || b == '[';
        }
        return false;
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A path pattern: literal segments, "{name}" for one segment, a final "**" for the rest. */
    private static final class Route {
        final String[] parts;
        final boolean secured;
        final Handler handler;

        Route(String pattern, boolean secured, Handler handler) {
            this.parts = normalize(pattern).split("/");
            this.secured = secured;
            this.handler = handler;
        }

        boolean matches(String path, Map<String, String> vars) {
            String[] segs = path.split("/");
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("**")) {
                    if (i == parts.length - 1 && segs.length >= i) {
                        StringBuilder rest = new StringBuilder();
                        for (int j = i; j < segs.length; j++) rest.append(j > i ? "/" : "").append(segs[j]);
                        vars.put("**", URLDecoder.decode(rest.toString(), StandardCharsets.UTF_8));
                        return true;
                    }
                    return false;
                }
                if (i >= segs.length) return false;
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), URLDecoder.decode(segs[i], StandardCharsets.UTF_8));
                } else if (!parts[i].equals(segs[i])) {
                    return false;
                }
            }
            return segs.length == parts.length;
        }
    }

    /** Starts the server on the port given as the first argument (default 0) and prints the port. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println("stub server listening on " + s.baseUrl() + " (port " + s.port() + ")");
        System.out.flush();
        Thread.currentThread().join();
    }
}
