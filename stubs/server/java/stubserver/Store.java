// Stand-in server for the app: the in-memory data, seeded from stubserver/seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Accounts, tokens, SMS codes, captchas, uploaded files, and one JSON state object per module.
 * A module's state starts as a copy of the seed's top-level entry of the same name ("common",
 * "home", ...), so a module adds its data to seed.json under its own name and reads and changes
 * it through {@link #module(String)}. The server runs one handler at a time (it holds the store's
 * lock while a handler runs), so handlers may change the state freely.
 */
public final class Store {

    /** An SMS code issued to a phone for one purpose (the "type" the client sent). */
    public static final class SmsCode {
        public final String phone;
        public final String code;
        public final String type;
        public final long expiresAt;

        SmsCode(String phone, String code, String type, long expiresAt) {
            this.phone = phone;
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    /** A file kept by the server and served under /files/name. */
    public static final class StoredFile {
        public final String name;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final long SMS_TTL_MILLIS = 5 * 60 * 1000L;

    private final JsonObject seed;
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, SmsCode> sms = new HashMap<>();
    private final Map<String, JsonObject> captchas = new HashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> modules = new HashMap<>();
    private final Random random = new Random();
    private int sequence = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        JsonArray list = seed.has("accounts") ? seed.getAsJsonArray("accounts") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            accounts.put(a.get("yhbh").getAsString(), a);
        }
    }

    /**
     * Reads /stubserver/seed.json from the class path, or the file named by the system property
     * "stubserver.seed" when that is set.
     */
    static Store fromSeed() throws IOException {
        String file = System.getProperty("stubserver.seed");
        if (file != null && !file.isEmpty()) {
            return new Store(JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject());
        }
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    // ---- module state ---------------------------------------------------------------------

    /** The module's state object, first copied from the seed entry of that name (or empty). */
    public synchronized JsonObject module(String name) {
        return modules.computeIfAbsent(name, n -> {
            JsonElement e = seed.get(n);
            return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
        });
    }

    /**
     * Fills an empty module state with the entries of the data file /stubserver/{file}; true when
     * it did (the first use of a module that seed.json does not hold).
     */
    public static boolean fill(JsonObject m, String file) {
        if (m.size() != 0) return false;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/" + file)) {
            if (in != null) {
                JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : data.entrySet()) m.add(e.getKey(), e.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubserver/" + file + " unreadable", e);
        }
        return true;
    }

    /** A list inside a module's state, created empty when missing. */
    public synchronized JsonArray list(String module, String key) {
        JsonObject m = module(module);
        if (!m.has(key) || !m.get(key).isJsonArray()) m.add(key, new JsonArray());
        return m.getAsJsonArray(key);
    }

    /** A fresh number for new records. */
    public synchronized int nextId() {
        return ++sequence;
    }

    public synchronized Random random() {
        return random;
    }

    // ---- accounts and tokens --------------------------------------------------------------

    public synchronized List<JsonObject> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized JsonObject accountById(String yhbh) {
        return yhbh == null ? null : accounts.get(yhbh);
    }

    public synchronized JsonObject accountByPhone(String phone) {
        if (phone == null) return null;
        for (JsonObject a : accounts.values()) {
            if (phone.equals(str(a, "sjhm"))) return a;
        }
        return null;
    }

    public synchronized JsonObject accountByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    /** Adds an account with a new user number; the caller fills in the other fields. */
    public synchronized JsonObject createAccount(String phone, String password) {
        JsonObject a = new JsonObject();
        a.addProperty("yhbh", "U" + nextId());
        a.addProperty("sjhm", phone);
        a.addProperty("password", password);
        accounts.put(a.get("yhbh").getAsString(), a);
        return a;
    }

    public synchronized void removeAccount(String yhbh) {
        accounts.remove(yhbh);
        revokeTokens(yhbh);
    }

    public synchronized String issueToken(String yhbh) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, yhbh);
        return t;
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    public synchronized void revokeTokens(String yhbh) {
        tokens.values().removeIf(yhbh::equals);
    }

    // ---- SMS codes ------------------------------------------------------------------------

    /** Issues a new 6-digit code for the phone, replacing any earlier one. */
    public synchronized SmsCode issueSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        SmsCode c = new SmsCode(phone, code, type, System.currentTimeMillis() + SMS_TTL_MILLIS);
        sms.put(phone, c);
        return c;
    }

    public synchronized SmsCode lastSms(String phone) {
        return phone == null ? null : sms.get(phone);
    }

    /**
     * True when code is the unexpired code last issued to phone for one of the given types (no
     * types: any type). A matching code is used up.
     */
    public synchronized boolean useSms(String phone, String code, String... types) {
        SmsCode c = phone == null ? null : sms.get(phone);
        if (c == null || code == null || !c.code.equals(code.trim())) return false;
        if (System.currentTimeMillis() > c.expiresAt) return false;
        if (types.length > 0) {
            boolean typeOk = false;
            for (String t : types) typeOk |= t.equals(c.type);
            if (!typeOk) return false;
        }
        sms.remove(phone);
        return true;
    }

    // ---- captchas and files ---------------------------------------------------------------

    public synchronized void putCaptcha(String id, JsonObject state) {
        captchas.put(id, state);
    }

    public synchronized JsonObject captcha(String id) {
        return id == null ? null : captchas.get(id);
    }

    public synchronized void removeCaptcha(String id) {
        captchas.remove(id);
    }

    /** Keeps the bytes and returns the stored name (unique, keeps the extension). */
    public synchronized String putFile(String originalName, String contentType, byte[] bytes) {
        String ext = "";
        if (originalName != null && originalName.lastIndexOf('.') >= 0) {
            ext = originalName.substring(originalName.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, new StoredFile(name, contentType, bytes));
        return name;
    }

    public synchronized StoredFile file(String name) {
        return name == null ? null : files.get(name);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
