// Part of the server stand-in (stubs/server, see StubServer): the app's own servers can't be had here.
package stub.server;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: path (normalised), params (query + JSON/form body), multipart parts, logged-in user. */
public class Request {

    /** One multipart part. */
    public static class Part {
        public final String name, filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public final String method, path, token;
    public final Map<String, Object> params = new LinkedHashMap<>();
    public final List<Part> parts = new ArrayList<>();
    /** Resolved from X-Auth-Token; null when missing, unknown or replaced by a newer login. */
    public final Data.User user;

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        String target = ex.getRequestURI().toString();          // not getRawPath: "//a/b" would lose "a" as a host
        path = StubServer.norm(target.contains("?") ? target.substring(0, target.indexOf('?')) : target);
        Headers headers = ex.getRequestHeaders();
        token = headers.getFirst("X-Auth-Token");
        user = Data.userByToken(token);
        form(ex.getRequestURI().getRawQuery());
        byte[] raw = read(ex.getRequestBody());
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
        if (type.startsWith("multipart/")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.contains("x-www-form-urlencoded")) {
            form(body);
        } else if (body.trim().startsWith("{")) {
            Map<String, Object> json = StubServer.GSON.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
            params.putAll(json);
        }
    }

    /** The parameter as text; whole numbers (Gson reads them as Double) without ".0". */
    public String str(String key) {
        Object v = params.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v == null ? null : v instanceof String ? (String) v : StubServer.GSON.toJson(v);
    }

    public int integer(String key, int def) {
        String v = str(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    public Part part(String name) {
        for (Part p : parts) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            params.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] raw, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;                     // skip "\r\n" (or "--" at the end)
            int next = indexOf(raw, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] bytes = Arrays.copyOfRange(raw, headEnd + 4, next - 2);   // part ends with "\r\n"
            String name = attr(head, "name"), filename = attr(head, "filename");
            parts.add(new Part(name, filename, bytes));
            if (filename == null) {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        return i < 0 ? null : head.substring(i + key.length() + 4, head.indexOf('"', i + key.length() + 4));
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

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
