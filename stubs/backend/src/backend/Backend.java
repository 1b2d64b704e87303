// A small replacement of the app's backend, for local runs and tests (not the real server):
// an HTTP server on 127.0.0.1 that reads form, multipart and JSON requests, routes every API method
// on the URL's last path segment to Store, and serves the placeholder images (plain shapes drawn
// here as PNG) and the uploaded files named in its answers.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, byte[]> PNGS = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;

    private Backend(HttpServer server, ExecutorService pool, Store store) {
        this.server = server;
        this.pool = pool;
        this.store = store;
    }

    /** Starts a server with fresh state from the seed file on 127.0.0.1:port (0 = a free port). */
    public static Backend start(int port) {
        try {
            String seed = System.getProperty("backend.seed", "");
            Store store = new Store(Files.readString(Paths.get(seed.isEmpty() ? "stubs/backend/seed.json" : seed), UTF_8));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            });
            Backend backend = new Backend(server, pool, store);
            server.createContext("/", backend::handle);
            server.setExecutor(pool);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last OTP written to the console for this mobile number (null if none). */
    public String lastOtp(String mobile) {
        synchronized (store) {
            return store.otps.get(Store.digits(mobile));
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend listening on " + backend.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            String[] segs = path.replaceAll("/+$", "").split("/");
            String last = segs.length == 0 ? "" : URLDecoder.decode(segs[segs.length - 1], UTF_8);
            if (path.startsWith("/images/")) {
                send(ex, 200, "image/png", PNGS.computeIfAbsent(last.replaceAll("\\.png$", ""), Backend::png));
                return;
            }
            if (path.startsWith("/uploads/")) {
                Store.Upload up;
                synchronized (store) {
                    up = store.uploads.get(last);
                }
                if (up == null) send(ex, 404, "text/plain", "Not found".getBytes(UTF_8));
                else send(ex, 200, up.type, up.data);
                return;
            }
            Req req = parse(ex, base);
            JsonObject out;
            synchronized (store) {
                out = store.call(last.toLowerCase(Locale.ROOT), req);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(UTF_8));
        } catch (Exception e) {
            JsonObject err = Store.fail(500, "Server error: " + e);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(err).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** One request's fields (keys compared lower-case without underscores), files, header token and own base URL. */
    static class Req {
        final Map<String, String> fields = new HashMap<>();
        final Map<String, Store.Upload> files = new HashMap<>();
        final String base;
        String headerToken;

        Req(String base) {
            this.base = base;
        }

        static String norm(String key) {
            return key.toLowerCase(Locale.ROOT).replace("_", "");
        }

        /** The first of these fields that was sent (raw), else null. */
        String get(String... names) {
            for (String n : names) {
                String v = fields.get(norm(n));
                if (v != null) return v;
            }
            return null;
        }

        /** The first of these fields that is not blank, trimmed, else "". */
        String val(String... names) {
            for (String n : names) {
                String v = fields.get(norm(n));
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
            return "";
        }

        /** The first of these file parts; with no names, any file part. */
        Store.Upload file(String... names) {
            for (String n : names) if (files.containsKey(norm(n))) return files.get(norm(n));
            return names.length == 0 && !files.isEmpty() ? files.values().iterator().next() : null;
        }

        String token() {
            String t = val("auth_token", "token");
            return t.isEmpty() && headerToken != null ? headerToken.trim() : t;
        }

        /** Absolute URL of a path served here ("" stays ""). */
        String url(String path) {
            return path == null || path.isEmpty() ? "" : base + path;
        }
    }

    private static Req parse(HttpExchange ex, String base) throws IOException {
        Req r = new Req(base);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        Matcher b = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/") && b.find()) {
            multipart(body, b.group(1), r);
        } else {
            String text = new String(body, UTF_8).trim();
            if (type.toLowerCase(Locale.ROOT).contains("json") || text.startsWith("{")) {
                JsonElement json = text.isEmpty() ? null : JsonParser.parseString(text);
                if (json != null && json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        r.fields.put(Req.norm(e.getKey()), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } else if (!text.isEmpty()) {
                form(text, r);
            }
        }
        r.headerToken = ex.getRequestHeaders().getFirst("auth_token");
        return r;
    }

    private static void form(String text, Req r) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            r.fields.put(Req.norm(k), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String s = new String(body, ISO_8859_1); // one char per byte, so indexes match the bytes
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = headEnd < 0 ? -1 : s.indexOf("\r\n" + delim, headEnd + 4);
            if (next < 0) break;
            String head = s.substring(start, headEnd);
            String name = group(head, "(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
            String file = group(head, "(?i)filename=\"([^\"]*)\"");
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, next);
            if (name != null && file == null) {
                r.fields.put(Req.norm(name), new String(data, UTF_8));
            } else if (name != null && data.length > 0) {
                String type = group(head, "(?i)content-type:\\s*([^\\r\\n;]+)");
                r.files.put(Req.norm(name), new Store.Upload(file, type, data));
            }
            pos = next + 2;
        }
    }

    private static String group(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /** A PNG of a plain shape: a solid rectangle, or a solid circle on a light ground; colour from the name. */
    static byte[] png(String name) {
        int hash = name.hashCode();
        int w = name.startsWith("banner") ? 600 : 240, h = 240;
        int[] c = {40 + (hash & 127), 40 + (hash >> 7 & 127), 40 + (hash >> 14 & 127)};
        boolean circle = name.startsWith("user") || (hash >> 21 & 1) == 1;
        double radius = h * 0.45;
        byte[] raw = new byte[h * (1 + 3 * w)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                double dx = x + 0.5 - w / 2.0, dy = y + 0.5 - h / 2.0;
                boolean in = !circle || dx * dx + dy * dy <= radius * radius;
                for (int k = 0; k < 3; k++) raw[i++] = (byte) (in ? c[k] : 245);
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(ISO_8859_1);
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
