/*
 * Stand-in for the fleet backend (not the real server): the HTTP side of the small server the
 * tests and the start example run on this machine in place of <base>/api/<controller>. It speaks
 * the app's transport as Networking/HttpRequester, TokenManager and FileUploader expect it:
 * request bodies encrypted with the app's own CryptLib (form fields or JSON), header
 * X-Iscustomsecure-Header, header Token checked (an expired or unknown access token gets HTTP 401),
 * replies in the Success / Message / res_Obj envelope, encrypted back where HttpRequester decrypts.
 * The answers themselves come from FleetState.
 */
package stubs.backend;

import com.bratador.DriverTraceSchoolBus.Utils.CryptLib;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FleetServer {
    /** The key phrase and IV HttpRequester hands to CryptLib for bodies and replies. */
    static final String KEY_PHRASE = "YOUR_SECRET_KEY", IV = "YOUR_IV_16_CHARS";
    static final String SECURE_HEADER = "X-Iscustomsecure-Header";

    private final FleetState state;
    private HttpServer http;
    private ExecutorService pool;

    public FleetServer(FleetState state) {
        this.state = state;
    }

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving /api/. */
    public FleetServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "fleet-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/api/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        boolean encrypt = false;
        try {
            FleetState.Request r = read(ex);
            encrypt = "true".equalsIgnoreCase(ex.getRequestHeaders().getFirst(SECURE_HEADER)) && r.array == null
                    && r.files.isEmpty();
            JSONObject answer = state.handle(r);
            if (answer == FleetState.UNAUTHORIZED) {
                status = 401;
                encrypt = false;
                reply = "{\"Success\":false,\"Message\":\"Access token expired or invalid\"}";
            } else if (answer == null) {
                status = 404;
                encrypt = false;
                reply = "{\"Success\":false,\"Message\":\"No such controller: " + r.controller + "\"}";
            } else {
                reply = answer.toString();
            }
        } catch (Exception e) {
            status = 500;
            encrypt = false;
            reply = "{\"Success\":false,\"Message\":" + JSONObject.quote(String.valueOf(e)) + "}";
        }
        byte[] out = (encrypt ? crypt(reply, true) : reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", encrypt ? "text/plain; charset=utf-8" : "application/json; charset=utf-8");
        // HttpRequester decrypts a reply only when it carries this header set to true; the
        // JSON-array request and the Ion uploads have no decrypting parser, so theirs go plain.
        ex.getResponseHeaders().set(SECURE_HEADER, String.valueOf(encrypt));
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Splits /api/<controller>/<args>?<query>, decrypts and parses the body, reads the headers. */
    private FleetState.Request read(HttpExchange ex) throws Exception {
        FleetState.Request r = new FleetState.Request();
        String path = ex.getRequestURI().getRawPath().substring("/api/".length());
        String[] parts = path.split("/");
        r.controller = URLDecoder.decode(parts[0], "UTF-8");
        for (int i = 1; i < parts.length; i++) {
            if (!parts[i].isEmpty()) r.pathArgs.add(URLDecoder.decode(parts[i], "UTF-8"));
        }
        putForm(r.fields, ex.getRequestURI().getRawQuery());
        r.token = ex.getRequestHeaders().getFirst("Token");
        r.host = ex.getRequestHeaders().getFirst("Host");
        r.method = ex.getRequestMethod();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(ex.getRequestBody());
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, r.fields, r.files);
            return r;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            // HttpRequester encrypts every body (even an empty form when the header says false),
            // so decryption is tried first and a body that does not decrypt is taken as plain.
            String plain = crypt(text, false);
            text = (plain != null ? plain : text).trim();
        }
        r.body = text;
        if (text.startsWith("[")) {
            r.array = new JSONArray(text);
        } else if (text.startsWith("{")) {
            JSONObject json = new JSONObject(text);
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String k = it.next();
                r.fields.put(k, json.get(k));
            }
        } else {
            putForm(r.fields, text);
        }
        return r;
    }

    private static void putForm(Map<String, Object> into, String form) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** CryptLib called the way HttpRequester calls it; null when decryption fails. */
    static String crypt(String text, boolean encrypt) {
        try {
            String key = CryptLib.SHA256(KEY_PHRASE, 32);
            CryptLib lib = new CryptLib();
            return encrypt ? lib.encrypt(text, key, IV) : lib.decrypt(text, key, IV);
        } catch (Exception e) {
            if (encrypt) throw new IllegalStateException("CryptLib failed", e);
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }
}
