/*
 * Stand-in for the app's own servers, which can't be had here: the gateway (NetConstant.BASE_URL), the file server
 * (NetConstant.UPLOAD_FILE_URL), the OCR service (NetConstant.URL_OCR) and the H5 pages (JsConstant.JS_SERVER_URL).
 * One HTTP server on 127.0.0.1 answers all of them, computing each reply from the in-memory Data and the request.
 * Endpoints live in the *Routes module files; each registers its paths in register(StubServer).
 */
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {

    public interface Handler {
        /** Returns an object sent as JSON (usually ok(..)/fail(..)) or a Raw reply. */
        Object handle(Request r) throws Exception;
    }

    /** A reply sent as-is (files, pages). */
    public static class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        public Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new Gson();
    private static StubServer instance;
    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Handler> prefixes = new ConcurrentHashMap<>();
    /** "METHOD path" of each request since the last reset, for tests and the start command. */
    public static final List<String> LOG = new CopyOnWriteArrayList<>();
    /** While set the gateway is down: every request is answered with HTTP 503. */
    public static volatile boolean down;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
    }

    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            Data.seed();
            AppRoutes.register(instance);
            AccountRoutes.register(instance);
            HomeRoutes.register(instance);
            MyRoutes.register(instance);
            StoreRoutes.register(instance);
            WalletRoutes.register(instance);
            OrderRoutes.register(instance);
            FileRoutes.register(instance);
            instance.http.start();
        }
        return instance;
    }

    public static StubServer get() {
        return start();
    }

    /** Restores the seed data (for tests). */
    public static void reset() {
        start();
        Data.seed();
        LOG.clear();
        down = false;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void get(String path, Handler h) {
        routes.put("GET " + norm(path), h);
    }

    public void post(String path, Handler h) {
        routes.put("POST " + norm(path), h);
    }

    /** Handles every path starting with pathPrefix (method "GET"/"POST"). */
    public void prefix(String method, String pathPrefix, Handler h) {
        prefixes.put(method + " " + norm(pathPrefix), h);
    }

    /** "//" collapsed to "/", no leading slash. */
    static String norm(String path) {
        path = path.replaceAll("/+", "/");
        return path.startsWith("/") ? path.substring(1) : path;
    }

    public static Map<String, Object> ok(Object data) {
        return ok(data, null);
    }

    /** A success answer carrying this message ("成功" if null). */
    static Map<String, Object> ok(Object data, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("message", message != null ? message : "成功");
        m.put("data", data);
        return m;
    }

    /** data is {} so StringUtils.isJson accepts the reply and callers read code/message. */
    public static Map<String, Object> fail(int code, String message) {
        return fail(code, message, new LinkedHashMap<String, Object>());
    }

    public static Map<String, Object> fail(int code, String message, Object data) {
        Map<String, Object> m = ok(data, message);
        m.put("code", code);
        return m;
    }

    /** A JSON object of these key, value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The page (1-based number in pageKey, size in sizeKey, 20 if absent) of list. */
    static <T> List<T> page(List<T> list, Request r, String pageKey, String sizeKey) {
        int size = r.integer(sizeKey, 20), from = (Math.max(r.integer(pageKey, 1), 1) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + size, list.size()));
    }

    private Handler find(String key) {
        Handler h = routes.get(key);
        String best = null;
        for (String k : prefixes.keySet()) {
            if (h == null && key.startsWith(k) && (best == null || k.length() > best.length())) {
                best = k;
            }
        }
        return best == null ? h : prefixes.get(best);
    }

    /** Handlers run one at a time on the Data lock, so modules need no locking of their own. */
    private Object dispatch(Request r) throws Exception {
        synchronized (Data.class) {
            LOG.add(r.method + " " + r.path);
            if (down) {
                return json(503, fail(503, "服务不可用"));
            }
            Handler h = find(r.method + " " + r.path);
            String p = "/" + r.path;
            if (h == null) {
                return json(404, fail(404, "no route: " + r.method + " " + r.path));
            }
            if ((p.contains("/api/portal/") || p.contains("/api/system/")) && r.user == null) {
                return r.token != null && Data.tokens.containsKey(r.token)
                        ? fail(5104, "该账号在其他设备登录") : fail(401, "请先登录");
            }
            return h.handle(r);
        }
    }

    private static Raw json(int status, Object reply) {
        return new Raw(status, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        try {
            reply = dispatch(new Request(ex));
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, fail(500, String.valueOf(e)));
        }
        Raw raw = reply instanceof Raw ? (Raw) reply : json(200, reply);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }
}
