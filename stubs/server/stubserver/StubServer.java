/*
 * Stand-in for the app's own backend, which can't be had here: a small HTTP server on this machine (the JDK's
 * com.sun.net.httpserver) with each endpoint that the app calls. It does the real work on in-memory data seeded
 * from seed.json beside it; each area's endpoints are in their own *Routes class. Run alone with
 *   mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class StubServer {
    /** The port of the app's server_url setting (http://127.0.0.1:8090/). */
    public static final int PORT = 8090;

    /** One request: its path, headers, form fields, the parsed "jsonData" field and uploaded files. */
    public static class Request {
        public String path;
        public Map<String, String> headers = new HashMap<>();
        public Map<String, String> form = new HashMap<>();
        public Map<String, byte[]> files = new HashMap<>();
        public JSONObject json = new JSONObject();

        public String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null ? "" : v;
        }
    }

    public interface Handler {
        /** Returns the reply body (a JSONObject, or byte[] for a file). */
        Object handle(Request request) throws Exception;
    }

    /** The in-memory data, seeded from seed.json. */
    public final JSONObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;

    public StubServer() throws Exception {
        File seed = new File("stubs/server/seed.json");
        data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        AccountRoutes.install(this);
        DetectionRoutes.install(this);
        MedicalRoutes.install(this);
        BookingRoutes.install(this);
        UserRoutes.install(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** Makes a six-digit SMS code for the phone and prints it to the server's log, as the SMS would carry it. */
    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stubserver] SMS code for " + phone + ": " + code);
        return code;
    }

    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The array under a key of the data, created when missing. */
    public JSONArray table(String name) {
        JSONArray a = data.optJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            try {
                data.put(name, a);
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return a;
    }

    /** The row of a table whose field equals the value, or null. */
    public JSONObject find(String table, String field, String value) {
        JSONArray a = table(table);
        for (int i = 0; i < a.length(); i++) {
            JSONObject row = a.optJSONObject(i);
            if (value.equals(row.optString(field))) return row;
        }
        return null;
    }

    /** The doctor whose login auth the request carries (headers set by the app's UiHelper.prepare), or null. */
    public JSONObject doctorOf(Request r) {
        String auth = r.header("auth");
        return auth.isEmpty() ? null : find("doctors", "auth", auth);
    }

    /** A JSONObject of the given keys and values (org.json's put throws a checked exception). */
    public static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    public static JSONObject ok() {
        return obj("errorCode", "0", "errorMsg", "");
    }

    public static JSONObject error(String code, String message) {
        return obj("errorCode", code, "errorMsg", message);
    }

    private void serve(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        byte[] body = readAll(ex.getRequestBody());
        String type = r.header("content-type");
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery(), r.form);
        if (type.startsWith("multipart/form-data")) parseMultipart(body, type, r);
        else parseForm(new String(body, StandardCharsets.UTF_8), r.form);
        Object reply;
        int status = 200;
        try {
            if (r.form.containsKey("jsonData")) r.json = new JSONObject(r.form.get("jsonData"));
            Handler h = routes.get(r.path);
            if (h == null) {
                status = 404;
                reply = error("404", "no such endpoint: " + r.path);
            } else {
                reply = h.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = error("500", String.valueOf(e));
        }
        byte[] out = reply instanceof byte[] ? (byte[]) reply : reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> form) {
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Request r) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) r.files.put(name, bytes);
            else r.form.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws Exception {
        new StubServer().start();
        System.out.println("[stubserver] listening on http://127.0.0.1:" + PORT + "/");
    }
}
