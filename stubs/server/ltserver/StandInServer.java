package ltserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (every host in LTNetworkConfig and the serverapi URL literals).
 * The app reaches it through LTOkGoConfig's redirect setting, which rewrites scheme, host and port
 * of every request, so the server routes by path alone.
 *
 * Protocol, as the app's own RequestParamsHelper/HPEncrypt and JsonDecryptConvert/HPDecrypt use it:
 * "enc" endpoints get one form field "data" = Base64(JSON of the params) with char i shifted down
 * by i%3, and answer with the same encoding of {code,message,data:{dict|list,coinversion}};
 * "plain" endpoints get plain form fields (or a JSON body) and answer plain JSON.
 *
 * Run: java -cp <gson.jar>:<classes> ltserver.StandInServer [port]   (0 = any free port)
 * In tests: int port = StandInServer.start(0); ... StandInServer.stop();
 */
public class StandInServer {

    /** An endpoint: gets the request, returns the value for the envelope (or a Raw). */
    interface Handler {
        Object handle(Req r) throws Fail;
    }

    /** A refusal the app shows as it shows any non-200 code. */
    static class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A body sent as it is (files, pages, bare JSON). */
    static class Raw {
        final String type;
        final byte[] bytes;
        final int status;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** The decoded request. */
    static class Req {
        String path;
        String method;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            try {
                return (int) Double.parseDouble(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static StandInServer sInstance;

    private final HttpServer mHttp;
    private final ExecutorService mPool = Executors.newFixedThreadPool(4);
    final String base;
    final Accounts accounts;
    final Coins coins;
    final Library library;
    final XPand xpand;
    private final Map<String, Handler> mEnc = new HashMap<>();
    private final Map<String, Handler> mPlain = new HashMap<>();

    private StandInServer(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + mHttp.getAddress().getPort();
        accounts = new Accounts(this);
        coins = new Coins(this);
        library = new Library(this);
        xpand = new XPand(this);
        accounts.routes();
        coins.routes();
        library.routes();
        xpand.routes();
        mHttp.setExecutor(mPool);
        mHttp.createContext("/", this::serve);
        mHttp.start();
    }

    /** Starts the server on 127.0.0.1 (0 = any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        if (sInstance != null) {
            stop();
        }
        sInstance = new StandInServer(port);
        log("listening on " + sInstance.base);
        return sInstance.mHttp.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (sInstance != null) {
            sInstance.mHttp.stop(0);
            sInstance.mPool.shutdownNow();
            sInstance = null;
        }
    }

    /** The SMS code last issued to this phone (also printed to the log), or null. */
    public static synchronized String smsCode(String phone) {
        if (sInstance == null) {
            return null;
        }
        synchronized (sInstance) {
            return sInstance.accounts.codeFor(phone);
        }
    }

    /** The feedback received last (user, contact type and number, text, image URLs), or null. */
    public static synchronized String lastFeedback() {
        synchronized (sInstance) {
            return sInstance.accounts.lastFeedback();
        }
    }

    /** Publishes a newer app version (getsetting reports it; by default it echoes the caller's). */
    public static synchronized void publishApp(String version, String description, boolean force) {
        synchronized (sInstance) {
            sInstance.library.publishApp(version, description, force);
        }
    }

    /** Publishes a dictionary file ("pinyin" or "stroke") under a version, served from /files/dict/. */
    public static synchronized void publishDictionary(String kind, String version, byte[] file) {
        synchronized (sInstance) {
            sInstance.library.publishDictionary(kind, version, file);
        }
    }

    /** Books coins to a user's ledger (an operator's grant); the coin log shows it under name. */
    public static synchronized void grantCoins(int userId, int coin, String name) {
        synchronized (sInstance) {
            sInstance.coins.grant(sInstance.accounts.byId(userId), coin, name);
        }
    }

    /** The PKCS#8 private key (Base64) that opens the upload tokens of /api/backuptoken. */
    public static synchronized String uploadTokenKey() {
        return sInstance.library.tokenKey();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("port " + port);
        // the app opens the upload tokens with it: -Dlt.rsa.private_key=<this>
        System.out.println("upload token key " + uploadTokenKey());
    }

    static void log(String msg) {
        System.out.println("[stand-in server] " + msg);
    }

    void enc(String path, Handler h) {
        mEnc.put(path, h);
    }

    void plain(String path, Handler h) {
        mPlain.put(path, h);
    }

    // ------------------------------------------------------------------ transport

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            Handler h = mEnc.get(r.path);
            boolean enc = h != null;
            if (!enc) {
                h = mPlain.get(r.path);
            }
            if (h == null) {
                Object file;
                synchronized (this) {
                    file = library.file(r.path);
                }
                send(ex, file instanceof Raw ? (Raw) file
                        : new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)));
                return;
            }
            if (enc && !decodeData(r)) {
                send(ex, envelope(true, new Fail(400, "参数错误")));
                return;
            }
            Object out;
            try {
                synchronized (this) {
                    out = h.handle(r);
                }
            } catch (Fail f) {
                out = f;
            }
            log(r.method + " " + r.path + " -> "
                    + (out instanceof Fail ? ((Fail) out).code + " " + ((Fail) out).getMessage() : "ok"));
            send(ex, out instanceof Raw ? (Raw) out : envelope(enc, out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, r.p);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            multipart(body, type, r);
        } else if (type.contains("json") && body.length > 0) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            flatten(r.json, r.p);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    /** Replaces the "data" field by the params it carries. */
    private static boolean decodeData(Req r) {
        String data = r.p.remove("data");
        if (data == null) {
            return false;
        }
        try {
            JsonObject o = JsonParser.parseString(decrypt(data)).getAsJsonObject();
            flatten(o, r.p);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void flatten(JsonObject o, Map<String, String> into) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            into.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    /** HPEncrypt.dataEncrypt: Base64, then char i shifted down by i%3. */
    static String encrypt(String json) {
        char[] c = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)).toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) (c[i] - i % 3);
        }
        return new String(c);
    }

    /** HPDecrypt.dataDecrypt: shift back, then Base64. */
    static String decrypt(String data) {
        char[] c = data.trim().toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) (c[i] + i % 3);
        }
        return new String(Base64.getDecoder().decode(new String(c)), StandardCharsets.UTF_8);
    }

    /**
     * The app's envelope: {code, message, data:{dict|list, coinversion}}. A Map with "list" or
     * "dict", or an Envelope, is sent as it is built; other values become dict.
     */
    private Raw envelope(boolean enc, Object out) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (out instanceof Envelope) {
            m = ((Envelope) out).body;
        } else {
            Map<String, Object> data = new LinkedHashMap<>();
            if (out instanceof Fail) {
                m.put("code", ((Fail) out).code);
                m.put("message", ((Fail) out).getMessage());
            } else {
                m.put("code", 200);
                m.put("message", "success");
                if (out instanceof java.util.List) {
                    data.put("list", out);
                } else if (out != null) {
                    data.put("dict", out);
                }
            }
            data.put("coinversion", coins.configVersion());
            m.put("data", data);
        }
        String json = GSON.toJson(m);
        String body = enc ? encrypt(json) : json;
        return new Raw(200, enc ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                body.getBytes(StandardCharsets.UTF_8));
    }

    /** A body of another shape (ret/msg, a bare list, data without dict). */
    static class Envelope {
        final Map<String, Object> body;

        Envelope(Map<String, Object> body) {
            this.body = body;
        }
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts go to p, parts with a filename to files. */
    private static void multipart(byte[] body, String type, Req r) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int sc = boundary.indexOf(';');
        if (sc >= 0) {
            boundary = boundary.substring(0, sc);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2; // the CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) {
                    r.files.put(name, content);
                } else {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) {
            k = ";" + key + "=\"";
            i = head.indexOf(k);
        }
        if (i < 0) {
            return null;
        }
        int s = i + k.length();
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Builds a map from key, value pairs, keeping their order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
