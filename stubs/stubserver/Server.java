// Replacement for the app's unavailable backend: a small in-memory HTTP server speaking the wire
// protocol of the app's ApiClient (form posts told apart by "requestType", JSON envelope
// {success, errcode, errmsg, data}, RSA key exchange 124, image upload and serving), and the report
// of the share page the app links to (GET /share).
// State lives in `store` (Store.java); the request handlers are split by domain into Api*.java.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {
    /** A request handler: returns the envelope's data (a Map, or null for {}), or throws Fail. */
    public interface H {
        Object run(Req r);
    }

    /** A refusal: sent as success=false with this errcode and message. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The form fields of one request, with the signed-in user found by the "sessionToken" field. */
    public static class Req {
        public final Map<String, String> p;
        final Store s;

        Req(Map<String, String> p, Store s) {
            this.p = p;
            this.s = s;
        }

        public String get(String k) {
            return p.get(k);
        }

        public boolean has(String k) {
            String v = p.get(k);
            return v != null && !v.trim().isEmpty();
        }

        public String need(String k, String msg) {
            if (!has(k)) throw new Fail(1000, msg);
            return p.get(k).trim();
        }

        public String opt(String k) {
            return has(k) ? p.get(k).trim() : "";
        }

        public int num(String k, int def) {
            try {
                return Integer.parseInt(p.get(k).trim());
            } catch (Exception e) {
                return def;
            }
        }

        public Store.User viewer() {
            String t = p.get("sessionToken");
            return t == null ? null : s.users.get(s.sessions.get(t));
        }

        public Store.User me() {
            Store.User u = viewer();
            if (u == null) throw new Fail(1001, "请先登录");
            return u;
        }

        /** The user named by field k, or the signed-in user when k is absent. */
        public Store.User who(String k) {
            if (!has(k)) return me();
            return s.user(get(k));
        }
    }

    public final Store store = new Store();
    private final HttpServer http;
    private final Map<String, H> handlers = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public Server(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ApiAccount.register(handlers, store);
        ApiFeed.register(handlers, store);
        ApiWork.register(handlers, store);
        ApiService.register(handlers, store);
        ApiWallet.register(handlers, store);
        http.createContext("/calvivik", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public void start() {
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/calvivik";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/calvivik/images/")) {
                byte[] img;
                synchronized (store) {
                    img = store.images.get(path.substring("/calvivik/images/".length()));
                }
                if (img == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, img.length > 1 && img[0] == (byte) 0x89 ? "image/png" : "image/jpeg", img);
                return;
            }
            if (path.startsWith("/calvivik/share")) {       // the share page: a friend left a phone number
                Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
                synchronized (store) {
                    store.addShare(q.get("userPid"), q.get("phoneNumber"));
                }
                json(ex, Store.m("success", true));
                return;
            }
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("/calvivik/upload")) {
                String name, token = parse(ex.getRequestURI().getRawQuery()).get("token");
                synchronized (store) {
                    if (!store.uploadTokens.contains(token) || body.length == 0) {
                        send(ex, 403, "application/json; charset=utf-8", "{\"error\":\"bad upload token or empty body\"}".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    name = store.id("img") + (body[0] == (byte) 0x89 ? ".png" : ".jpg");
                    store.images.put(name, body);
                }
                json(ex, Store.m("name", name));
                return;
            }
            Map<String, String> p = parse(new String(body, StandardCharsets.UTF_8));
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                H h = handlers.get(p.get("requestType"));
                if (h == null) throw new Fail(404, "未知的请求类型: " + p.get("requestType"));
                Object data;
                synchronized (store) {
                    data = h.run(new Req(p, store));
                }
                env.put("success", true);
                env.put("errcode", 0);
                env.put("errmsg", "");
                env.put("data", data == null ? new HashMap<>() : data);
            } catch (Fail f) {
                env.put("success", false);
                env.put("errcode", f.code);
                env.put("errmsg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                env.put("success", false);
                env.put("errcode", 500);
                env.put("errmsg", "服务器错误: " + e);
            }
            json(ex, env);
        } finally {
            ex.close();
        }
    }

    private void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static Map<String, String> parse(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    public static void main(String[] args) {
        Server s = new Server(args.length > 0 ? Integer.parseInt(args[0]) : 8084);
        s.start();
        System.out.println(s.baseUrl());
    }
}
