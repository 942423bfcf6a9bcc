/* Stand-in for the app's backends, which can't be had here (served by server.StubServer on 127.0.0.1). */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backends, which can't be had here: one small HTTP server on 127.0.0.1,
 * one {@link Backend} a backend, chosen by the longest path prefix that it was registered under.
 * Each backend answers only the services that the app calls, computed from the request and the
 * state it keeps (seed data: the JSON files in stubs/server/seed; the portal's files in seed/files).
 * The app's addresses all come from the setting {@link #URL_SETTING} (a system property);
 * {@link #start()} points it at this server.
 */
public final class StubServer {
    public static final String URL_SETTING = "server.url";
    public static final Gson GSON = new Gson();

    /** One backend: gets the request, returns the body of the reply (JSON text). */
    public interface Backend {
        String handle(Request request) throws Exception;
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final byte[] body;
        /** Headers the backend adds to its reply (e.g. Set-Cookie, or the Content-Type of replyBytes). */
        public final Map<String, String> replyHeaders = new LinkedHashMap<>();
        /** A reply that is not JSON text (e.g. a stored picture): its bytes, sent instead of the text. */
        public byte[] replyBytes;

        Request(String method, String path, String query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** A query or form parameter, URL-decoded; null when absent. */
        public String param(String name) {
            for (String src : new String[]{query, isForm() ? text() : null}) {
                if (src == null) continue;
                for (String pair : src.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    if (k.equals(name)) {
                        try {
                            return java.net.URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8");
                        } catch (java.io.UnsupportedEncodingException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
            return null;
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        private boolean isForm() {
            String type = header("Content-Type");
            return type != null && type.startsWith("application/x-www-form-urlencoded");
        }
    }

    private static final Map<String, Backend> BACKENDS = new LinkedHashMap<>();
    private static HttpServer http;

    private StubServer() {
    }

    /** Registers a backend under a path prefix (one line a backend, in {@link #start()}). */
    public static synchronized void register(String pathPrefix, Backend backend) {
        BACKENDS.put(pathPrefix, backend);
    }

    /** Starts the server once (on a free port) and points the app's setting at it; returns its base URL. */
    public static synchronized String start() {
        if (http == null) {
            // the backends, one line each: register("/path/prefix/", new SomeBackend());
            // portal (main app, familyDoctor plugin, health card)
            register("/", new PortalBackend());
            // homesignuser
            register("/homesign/", new HomeSignBackend());
            register("/api/healthCare/", HomeSignBackend.instance()); // its insurance queries (MedicalApiClient writes absolute paths)
            // plannedimmunity
            register("/normandy-web/vaccination/unifyapi", new ImmunityBackend());
            // medicineRemind
            register("/ma-app/", new RemindBackend());
            // socialsecquery
            register("/ism/app/unifyapi", new SocialSecBackend());
            // onepay gateway
            register("/onepay-web/oneweb/oneapi", new OnepayBackend());
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            http.createContext("/", StubServer::serve);
            http.start();
        }
        // (again on each call: a run may hold several servers, one a class loader, and the setting is one for all)
        System.setProperty(URL_SETTING, "http://127.0.0.1:" + http.getAddress().getPort());
        return System.getProperty(URL_SETTING);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        Request request = null;
        try {
            String path = exchange.getRequestURI().getPath();
            Backend backend = null;
            String best = "";
            synchronized (StubServer.class) {
                for (Map.Entry<String, Backend> e : BACKENDS.entrySet()) {
                    if (path.startsWith(e.getKey()) && e.getKey().length() >= best.length()) {
                        best = e.getKey();
                        backend = e.getValue();
                    }
                }
            }
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    headers, readAll(exchange.getRequestBody()));
            if ("GET".equals(request.method) && best.equals("/")) {
                // the portal's GETs are its files (pictures, the update package): seed/files
                serveFile(exchange, path);
                return;
            }
            if (backend == null) {
                status = 404;
                reply = "{\"error\":\"no backend for " + path + "\"}";
            } else {
                synchronized (backend) {
                    reply = backend.handle(request);
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = "{\"error\":" + GSON.toJson(String.valueOf(e)) + "}";
        }
        byte[] bytes = request != null && request.replyBytes != null ? request.replyBytes : reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (request != null) request.replyHeaders.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file of seed/files (/files/NAME is seed/files/NAME); 404 for any other path. */
    private static void serveFile(HttpExchange exchange, String path) throws IOException {
        InputStream in = path.startsWith("/files/") && !path.contains("..")
                ? StubServer.class.getResourceAsStream("/server/seed/files/" + path.substring("/files/".length())) : null;
        byte[] bytes = in == null ? ("no file " + path).getBytes(StandardCharsets.UTF_8) : readAll(in);
        if (in != null) in.close();
        exchange.getResponseHeaders().set("Content-Type", in == null ? "text/plain;charset=UTF-8"
                : path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(in == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Seed data: stubs/server/seed/NAME.json, parsed. */
    public static JsonElement seed(String name) {
        InputStream in = StubServer.class.getResourceAsStream("/server/seed/" + name + ".json");
        if (in == null) throw new IllegalArgumentException("no seed " + name);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
