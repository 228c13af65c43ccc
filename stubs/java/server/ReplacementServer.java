// Stand-in for the app's backend (https://app.example/taxi/ and the page hosts beside it): a small HTTP server on 127.0.0.1.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * Answers the app's calls from its seed data (stubs/seed.json) and in-memory state. Every call is a POST to
 * {@code /taxi/<path>} with one form field {@code data} (a JSON string); the answer is the envelope that the
 * app's converter reads: {@code {"state":int,"message":str,"data":...}}. GET requests fetch the HTML pages
 * that the web views open and the images that the data names.
 * <p>
 * {@link #start()} binds an ephemeral port on 127.0.0.1 and sets the system property {@value #PROPERTY} to
 * its base URL, which the app reads in place of its own backend's.
 */
public final class ReplacementServer {

    public static final String PROPERTY = "melrivo.server";

    /** An answer other than success: the state and message go into the envelope. */
    public static final class Failure extends Exception {
        final int state;
        final Object data;

        public Failure(int state, String message, Object data) {
            super(message);
            this.state = state;
            this.data = data;
        }
    }

    /** A success whose envelope carries a message of its own (the app shows it) beside the data. */
    public static final class Said {
        final String message;
        final Object data;

        public Said(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** One endpoint: computes the envelope's data from the request's {@code data} field and the state. */
    public interface Route {
        Object answer(JSONObject data) throws Failure;
    }

    /** What a GET fetches under one path prefix: the bytes for the rest of the path, or null if there are none. */
    public interface Download {
        byte[] fetch(String rest) throws IOException;
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Download> downloads = new HashMap<>();
    final JSONObject seed;
    private String base;

    private ReplacementServer(JSONObject seed) throws IOException {
        this.seed = seed;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ReplacementServer.this.handle(exchange);
            }
        });
        routes.put("appstartpage/getstartindex", new Route() {
            @Override
            public Object answer(JSONObject data) throws Failure {
                return wrap(withUrls(seed.getJSONObject("splash")));
            }
        });
        routes.put("appstartpage/getstartpage", new Route() {
            @Override
            public Object answer(JSONObject data) throws Failure {
                return wrap(seed.getJSONArray("role_contents"));
            }
        });
        // Each area's routes, in a file of its own beside this one.
        AuthRoutes.register(this);
        CollectRoutes.register(this);
        WorkRoutes.register(this);
        CheckoutRoutes.register(this);
        ShopRoutes.register(this);
        NotifyRoutes.register(this);
        HomeRoutes.register(this);
        ProjectRoutes.register(this);
        GroupRoutes.register(this);
    }

    /** Starts a server on the seed data of stubs/seed.json and points the app at it. */
    public static ReplacementServer start() throws IOException {
        ReplacementServer server = new ReplacementServer(readSeed());
        server.http.start();
        server.base = "http://127.0.0.1:" + server.http.getAddress().getPort() + "/taxi/";
        System.setProperty(PROPERTY, server.base);
        return server;
    }

    private static JSONObject readSeed() throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs", "seed.json")), StandardCharsets.UTF_8));
    }

    /** Back to the seed data: every area keeps its state in {@link #seed}, so this forgets all that the calls changed. */
    public synchronized void reset() throws IOException {
        seed.clear();
        seed.putAll(readSeed());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        System.clearProperty(PROPERTY);
        http.stop(0);
    }

    /** Adds or replaces an endpoint; returns the one it replaces. */
    public Route route(String path, Route route) {
        return routes.put(path, route);
    }

    /** Adds the GETs of the paths that start with prefix (pages or files an area computes). */
    public void download(String prefix, Download download) {
        downloads.put(prefix, download);
    }

    /** The seed user whose {@code user_id} the request names; a request without a known user is refused. */
    JSONObject user(JSONObject data) throws Failure {
        JSONObject user = userById(data.getIntValue("user_id"));
        if (user == null) {
            throw new Failure(0, "no such user: " + data.get("user_id"), null);
        }
        return user;
    }

    /** The seed user with that id, or null. */
    JSONObject userById(int userId) {
        for (Object item : seed.getJSONArray("users")) {
            if (((JSONObject) item).getIntValue("user_id") == userId) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The user as the app receives it (UserInfoBean.DataDetailRespons): the server's own fields left out. */
    JSONObject userAnswer(JSONObject user) {
        JSONObject copy = withUrls((JSONObject) user.clone(), "head_img");
        copy.remove("pwd");
        copy.remove("perfect");
        copy.put("user_sig", ImLink.userSig(copy.getString("user_str"), System.currentTimeMillis() / 1000));
        return copy;
    }

    /** The id after the highest that the rows hold under the key. */
    static int nextId(JSONArray rows, String key) {
        int id = 0;
        for (Object row : rows) {
            id = Math.max(id, ((JSONObject) row).getIntValue(key));
        }
        return id + 1;
    }

    /** The rows of the page that {@code page_index} (from 0) and {@code page_count} (10 when not given) name. */
    static <T> List<T> page(List<T> rows, JSONObject data) {
        int count = data.getIntValue("page_count") > 0 ? data.getIntValue("page_count") : 10;
        int from = (int) Math.min(rows.size(), (long) Math.max(0, data.getIntValue("page_index")) * count);
        return new ArrayList<>(rows.subList(from, (int) Math.min(rows.size(), (long) from + count)));
    }

    /** Most of the app's beans hold their content in a field {@code data} of the envelope's data. */
    static JSONObject wrap(Object content) {
        JSONObject bean = new JSONObject(true);
        bean.put("data", content);
        return bean;
    }

    /** A copy of a seed object whose relative {@code link_path} and {@code action} (or the keys named) are made absolute. */
    JSONObject withUrls(JSONObject item, String... keys) {
        if (item == null) {
            return null;
        }
        JSONObject copy = (JSONObject) item.clone();
        for (String key : keys.length == 0 ? new String[]{"link_path", "action"} : keys) {
            String value = copy.getString(key);
            if (value != null && !value.isEmpty() && !value.contains("://")) {
                copy.put(key, base + value);
            }
        }
        return copy;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/taxi/", "");
        try {
            if ("GET".equals(exchange.getRequestMethod()) && !routes.containsKey(path)) {
                serveGet(exchange, path);
                return;
            }
            // The data field comes in the form body, else in the query (GET calls and multipart uploads).
            byte[] body = read(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String query = exchange.getRequestURI().getRawQuery();
            String field = type.startsWith("multipart/") ? null : formField(new String(body, StandardCharsets.UTF_8), "data");
            JSONObject data = JSON.parseObject(field == null && query != null ? formField(query, "data") : field);
            if (type.startsWith("multipart/")) {
                data = data == null ? new JSONObject() : data;
                readParts(body, type.substring(type.indexOf("boundary=") + 9), data);
            }
            Route route = routes.get(path);
            JSONObject envelope = new JSONObject(true);
            if (route == null) {
                envelope.put("state", 404);
                envelope.put("message", "no such call: " + path);
                envelope.put("data", null);
            } else {
                try {
                    Object answer = route.answer(data == null ? new JSONObject() : data);
                    envelope.put("state", 1);
                    envelope.put("message", answer instanceof Said ? ((Said) answer).message : "ok");
                    envelope.put("data", answer instanceof Said ? ((Said) answer).data : answer);
                } catch (Failure failure) {
                    envelope.put("state", failure.state);
                    envelope.put("message", failure.getMessage());
                    envelope.put("data", failure.data);
                }
            }
            send(exchange, 200, "application/json; charset=utf-8",
                    JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Uploaded files ({@code uploads} in the seed), pages by their path ({@code pages}) and images: any other {@code .png} is a plain placeholder. */
    private void serveGet(HttpExchange exchange, String path) throws IOException {
        for (Map.Entry<String, Download> download : downloads.entrySet()) {
            byte[] body = path.startsWith(download.getKey()) ? download.getValue().fetch(path.substring(download.getKey().length())) : null;
            if (body != null) {
                String type = URLConnection.guessContentTypeFromName(path);
                // A download that asks for a range ("bytes=from-" or "bytes=from-to") gets that part, as file servers answer.
                String range = exchange.getRequestHeaders().getFirst("Range");
                if (range != null && range.matches("bytes=\\d+-\\d*")) {
                    int from = Math.min(Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1")), body.length);
                    int to = range.endsWith("-") ? body.length - 1 : Math.min(Integer.parseInt(range.replaceAll(".*-", "")), body.length - 1);
                    exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                    send(exchange, 206, type, Arrays.copyOfRange(body, from, Math.max(from, to + 1)));
                    return;
                }
                send(exchange, 200, type == null ? "text/html; charset=utf-8" : type, body);
                return;
            }
        }
        JSONObject upload = seed.getJSONObject("uploads").getJSONObject(path);
        if (upload != null) {
            send(exchange, 200, upload.getString("type"), Base64.getDecoder().decode(upload.getString("base64")));
            return;
        }
        if (path.endsWith(".png")) {
            send(exchange, 200, "image/png", png(path.hashCode()));
            return;
        }
        JSONObject page = seed.getJSONObject("pages").getJSONObject(path);
        if (page == null) {
            send(exchange, 404, "text/plain", ("no page " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", html(page.getString("title"), page.getString("body")));
    }

    /** A plain web page of a title and its body (in a textblock element, where the news page looks for images). */
    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1><div class=\"textblock\">" + body + "</div></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static String formField(String body, String name) throws IOException {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The parts of a multipart body into data: a file part as {filename, type, base64}, any other as its text. */
    private static void readParts(byte[] body, String boundary, JSONObject data) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int split = part.indexOf("\r\n\r\n");
            String head = split < 0 ? "" : part.substring(0, split);
            Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type: *(\\S+)").matcher(head);
            if (file.find()) {
                JSONObject upload = new JSONObject();
                upload.put("filename", file.group(1));
                upload.put("type", type.find() ? type.group(1) : "application/octet-stream");
                upload.put("base64", Base64.getEncoder().encodeToString(content));
                data.put(name.group(1), upload);
            } else {
                data.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x64 PNG of one solid colour taken from the seed value. */
    static byte[] png(int seedValue) throws IOException {
        int size = 64;
        byte[] rgb = {(byte) (0x40 | seedValue >> 16), (byte) (0x40 | seedValue >> 8), (byte) (0x40 | seedValue)};
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat, new Deflater())) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(int32(data.length));
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
