// Stand-in for the app's REST backend (the server behind api/ApiService.java), which can't be had.
// A small HTTP/1.1 server (a plain server socket) on a free port of 127.0.0.1 that keeps its state in
// memory, seeded from seed.json beside this class; every answer is an HttpResult envelope computed
// from that state and the request. The handlers are split by area: AccountApi, FeeApi, MallApi,
// SocialApi.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class BackendServer {

    /** One endpoint: computes the data of the answer, or throws Fail for an error code. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: code (such as AUTH_INVALID) and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request: query and form fields in one map, the raw body, the user of the auth token. */
    static class Req {
        final Map<String, String> p;
        final byte[] raw;
        final String ctype;
        JSONObject user;
        boolean end = true;
        long maxTime;
        int minId;
        String type;
        String updateTime;
        /** The success message; a handler whose caller shows it sets the sentence. */
        String msg = "ok";
        private JSONObject body;

        Req(Map<String, String> p, byte[] raw, String ctype) {
            this.p = p;
            this.raw = raw;
            this.ctype = ctype == null ? "" : ctype;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String text() {
            return new String(raw, StandardCharsets.UTF_8).trim();
        }

        /** The JSON of a @Body request (also sent as the "data" parameter by some callers). */
        JSONObject body() {
            if (body == null) {
                String t = text().startsWith("{") ? text() : s("data");
                body = t.startsWith("{") ? JSON.parseObject(t) : new JSONObject();
            }
            return body;
        }

        int uid() {
            return user.getIntValue("user_id");
        }
    }

    static JSONObject db;
    static final Map<String, Handler> routes = new HashMap<>();
    static final Map<String, Boolean> open = new HashMap<>();
    static final Map<String, String> sms = new HashMap<>();
    static final Map<String, byte[]> images = new HashMap<>();
    private static ServerSocket server;
    private static String baseUrl;

    /** Starts the server once (state seeded from seed.json) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            db = JSON.parseObject(new String(readAll(BackendServer.class.getResourceAsStream("seed.json")),
                    StandardCharsets.UTF_8));
            AccountApi.register();
            FeeApi.register();
            MallApi.register();
            SocialApi.register();
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            ServerSocket listening = server;
            Thread acceptor = new Thread(() -> {
                while (!listening.isClosed()) {
                    try {
                        Socket socket = listening.accept();
                        new Thread(() -> exchange(socket), "backend-request").start();
                    } catch (IOException closed) {
                        return;
                    }
                }
            }, "backend");
            acceptor.setDaemon(true);
            acceptor.start();
            baseUrl = "http://127.0.0.1:" + server.getLocalPort() + "/";
        }
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // already closed
            }
            server = null;
        }
    }

    /** The last SMS code sent to a phone, as the phone's owner would read it; null if none. */
    public static synchronized String lastSmsCode(String phone) {
        return sms.get(phone);
    }

    /**
     * Publishes a release of the app (level common, important or force) as the maker's console would, or withdraws
     * it with a null level; common/checkVersion.json answers from the releases.
     */
    public static synchronized void publishVersion(String version, String level) {
        arr("versions").removeIf(x -> ((JSONObject) x).getString("version").equals(version));
        if (level != null) {
            arr("versions").add(o("version", version, "level", level, "text", "安心 " + version + " 已发布",
                    "file_path", "http://h5.app.example/anxin-" + version + ".apk"));
        }
    }

    /** An endpoint that needs a valid auth token. */
    static void auth(String path, Handler h) {
        routes.put(path, h);
    }

    /** An endpoint open without login. */
    static void free(String path, Handler h) {
        routes.put(path, h);
        open.put(path, true);
    }

    /**
     * One HTTP/1.1 request on its own connection. A plain socket rather than the JDK's HttpServer: the app puts
     * JSON into query strings unescaped ({, }), which the JDK's server refuses as a bad request line.
     */
    private static void exchange(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] request = line(in).split(" ");
            if (request.length < 2) {
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                int colon = h.indexOf(':');
                headers.put(h.substring(0, colon).trim().toLowerCase(), h.substring(colon + 1).trim());
            }
            byte[] raw = body(in, headers);
            int q = request[1].indexOf('?');
            String path = (q < 0 ? request[1] : request[1].substring(0, q)).replaceFirst("^/+", "");
            String query = q < 0 ? null : request[1].substring(q + 1);
            byte[] out;
            String type = "application/json; charset=UTF-8";
            synchronized (BackendServer.class) {
                if (path.startsWith("img/") && images.containsKey(path)) {
                    out = images.get(path);
                    type = "image/png";
                } else {
                    out = JSON.toJSONString(answer(request[0], headers.get("content-type"), path, query, raw))
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
            OutputStream os = s.getOutputStream();
            os.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + out.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            os.write(out);
            os.flush();
        } catch (IOException | RuntimeException dropped) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                bo.write(c);
            }
        }
        return new String(bo.toByteArray(), StandardCharsets.UTF_8);
    }

    /** The request body, by Content-Length or in chunks. */
    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(line(in).trim(), 16); size > 0; size = Integer.parseInt(line(in).trim(), 16)) {
                copy(in, bo, size);
                line(in);
            }
            line(in);
        } else if (headers.containsKey("content-length")) {
            copy(in, bo, Integer.parseInt(headers.get("content-length")));
        }
        return bo.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream bo, int size) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; size > 0 && (n = in.read(buf, 0, Math.min(buf.length, size))) > 0; size -= n) {
            bo.write(buf, 0, n);
        }
    }

    private static JSONObject answer(String method, String ctype, String path, String query, byte[] raw) {
        Map<String, String> p = form(query);
        if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) {
            p.putAll(form(new String(raw, StandardCharsets.UTF_8)));
        }
        Req r = new Req(p, raw, ctype);
        String key = method + " " + path;
        if (!routes.containsKey(key)) {
            key = routes.containsKey(path) ? path : path.replaceFirst("/\\d+\\.json$", "/{id}.json");
        }
        if (!key.equals(path) && key.contains("{id}")) {
            p.put("path_id", path.replaceAll(".*/(\\d+)\\.json$", "$1"));
        }
        JSONObject env = new JSONObject();
        try {
            Handler h = routes.get(key);
            ensure(h != null, "NOT_FOUND", "没有这个接口: " + path);
            String uid = obj("tokens").getString(r.s("auth"));
            r.user = uid == null ? null : find("users", "user_id", uid);
            ensure(r.user != null || open.containsKey(key), "AUTH_INVALID", "请先登录");
            env.put("data", h.handle(r));
            env.put("code", "SUCCESS");
            env.put("msg", r.msg);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("msg", f.getMessage());
        } catch (Exception e) {
            env.put("code", "SERVER_ERROR");
            env.put("msg", String.valueOf(e));
        }
        env.put("is_end", r.end);
        env.put("max_time", r.maxTime);
        env.put("min_id", r.minId);
        env.put("type", r.type);
        env.put("update_time", r.updateTime);
        return env;
    }

    // ---- helpers shared by the handlers ----

    static Map<String, String> form(String q) {
        Map<String, String> m = new HashMap<>();
        if (q != null && !q.isEmpty()) {
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                try {
                    m.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                } catch (IOException ignored) {
                }
            }
        }
        return m;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        in.close();
        return bo.toByteArray();
    }

    /** The file of a one-part multipart body. */
    static byte[] filePart(Req r) {
        String s = new String(r.raw, StandardCharsets.ISO_8859_1);
        String b = r.ctype.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
        int h = s.indexOf("\r\n\r\n");
        int e = s.indexOf("\r\n--" + b, Math.max(h, 0));
        return h < 0 ? r.raw : Arrays.copyOfRange(r.raw, h + 4, e < 0 ? r.raw.length : e);
    }

    static JSONObject o(Object... kv) {
        JSONObject m = new JSONObject(true);
        for (int k = 0; k < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }

    static JSONObject jump(String type, Object value) {
        return o("jump_type", type, "jump_value", String.valueOf(value));
    }

    static JSONArray arr(String key) {
        if (!db.containsKey(key)) {
            db.put(key, new JSONArray());
        }
        return db.getJSONArray(key);
    }

    static JSONObject obj(String key) {
        if (!db.containsKey(key)) {
            db.put(key, new JSONObject());
        }
        return db.getJSONObject(key);
    }

    static List<JSONObject> all(String key, Predicate<JSONObject> f) {
        List<JSONObject> l = new ArrayList<>();
        for (int k = 0; k < arr(key).size(); k++) {
            if (f.test(arr(key).getJSONObject(k))) {
                l.add(arr(key).getJSONObject(k));
            }
        }
        return l;
    }

    static JSONObject find(String key, String field, Object value) {
        List<JSONObject> l = all(key, x -> String.valueOf(x.get(field)).equals(String.valueOf(value)));
        return l.isEmpty() ? null : l.get(0);
    }

    /** find, or a NOT_FOUND error. */
    static JSONObject need(String key, String field, Object value) {
        JSONObject x = find(key, field, value);
        ensure(x != null, "NOT_FOUND", "记录不存在");
        return x;
    }

    static <T, R> List<R> map(List<T> list, java.util.function.Function<T, R> f) {
        List<R> out = new ArrayList<>();
        for (T x : list) {
            out.add(f.apply(x));
        }
        return out;
    }

    /** The records of the caller (user_id), newest (highest id) first. */
    static List<JSONObject> mine(String key, Req r) {
        List<JSONObject> l = all(key, x -> x.getIntValue("user_id") == r.uid());
        l.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        return l;
    }

    /** A record of the caller, or NOT_FOUND. */
    static JSONObject own(Req r, String key, String field, Object value) {
        JSONObject x = find(key, field, value);
        ensure(!(x == null || x.getIntValue("user_id") != r.uid()), "NOT_FOUND", "记录不存在");
        return x;
    }

    /** The element of an embedded list whose field equals value, or null. */
    static JSONObject pick(JSONArray list, String field, Object value) {
        for (int k = 0; list != null && k < list.size(); k++) {
            if (String.valueOf(list.getJSONObject(k).get(field)).equals(String.valueOf(value))) {
                return list.getJSONObject(k);
            }
        }
        return null;
    }

    /** Places grouped by city: [{name: city, list: [made(place)]}]. */
    static JSONArray byCity(List<JSONObject> places, java.util.function.Function<JSONObject, Object> made) {
        JSONArray groups = new JSONArray();
        for (JSONObject x : places) {
            JSONObject g = pick(groups, "name", x.getString("city"));
            if (g == null) {
                groups.add(g = o("name", x.getString("city"), "list", new JSONArray()));
            }
            g.getJSONArray("list").add(made.apply(x));
        }
        return groups;
    }

    /** Kilometres from the request's lat/lng to a place. */
    static double km(JSONObject place, Req r) {
        double lat = Double.parseDouble("0" + r.s("lat").replaceAll("[^\\d.]", "")), lng = Double.parseDouble("0" + r.s("lng").replaceAll("[^\\d.]", ""));
        double x = (place.getDoubleValue("lng") - lng) * Math.cos(Math.toRadians(lat)), y = place.getDoubleValue("lat") - lat;
        return Math.sqrt(x * x + y * y) * 111.2;
    }

    static JSONObject with(JSONObject x, String k, Object v) {
        JSONObject y = new JSONObject(true);
        y.putAll(x);
        y.put(k, v);
        return y;
    }

    static int nextId(String seq) {
        int n = obj("seq").getIntValue(seq) + 1;
        obj("seq").put(seq, n);
        return n;
    }

    static long ts() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long ts) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ts * 1000));
    }

    static String now() {
        return time(ts());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static long parse(String t) {
        try {
            return new SimpleDateFormat(t.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : t.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(t).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    static double money(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static void ensure(boolean ok, String code, String msg) {
        if (!ok) {
            throw new Fail(code, msg);
        }
    }

    /** One page (parameters page from 1, size) of a list; sets is_end. */
    static <T> List<T> page(Req r, List<T> list, int size) {
        size = r.i("size", size);
        int from = Math.max(0, (Math.max(1, r.i("page", 1)) - 1) * size);
        r.end = from + size >= list.size();
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    static JSONObject user(int id) {
        return find("users", "user_id", id);
    }

    /** A login session: a new token for the user and the user model the app keeps. */
    static JSONObject login(JSONObject u) {
        String t = token();
        obj("tokens").put(t, u.getString("user_id"));
        return AccountApi.userModel(u, t);
    }
}
