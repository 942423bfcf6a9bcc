/*
 * Gives every request, whatever its path, to one handler and sends the handler's string back as
 * UTF-8 JSON. The constructor records the setting's old value, loads ApiConfig, binds and starts
 * the server, and only then points the setting at the bound port. stop shuts the server down and
 * either restores the old value or clears the setting. A RuntimeException from the handler becomes
 * a 500 reply with the exception's message in an "error" field, so tests can drive failure paths.
 */
package com.kaozhibao.mylibrary.http;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * A one-handler HTTP server on 127.0.0.1 for the libraries' tests; while it runs, the setting
 * (ApiConfig.URL_SETTING) points at it, and {@link #stop()} puts the previous value back.
 */
public final class TestServer {
    /** What a handler gets: path, headers (lower-case names) and body. */
    public static final class Request {
        public final String path;
        /**
         * Keeps only the first value of each header, and a header with no value maps to "". Names
         * are lower-cased, so tests look up "content-type".
         */
        public final Map<String, String> headers;
        public final String body;

        Request(String path, Map<String, String> headers, String body) {
            this.path = path;
            this.headers = headers;
            this.body = body;
        }
    }

    private final HttpServer http;
    private final String previous;

    /** handler returns the JSON reply; it throws for a 500. */
    public TestServer(Function<Request, String> handler) throws IOException {
        // Captured before anything changes the setting, so stop can put back exactly what was
        // there, including its absence.
        previous = System.getProperty(ApiConfig.URL_SETTING);
        // ApiConfig's addresses are read from the setting when the class loads: load it with the
        // setting as it was, so that this server's address doesn't stay in them after the test
        String loaded = ApiConfig.baseUrl;
        // Port 0 lets the system choose a free port, which is read back after start. A backlog of
        // 0 means the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            int status = 200;
            String reply;
            try {
                reply = handler.apply(new Request(exchange.getRequestURI().getPath(), headers, read(exchange.getRequestBody())));
            } catch (RuntimeException e) {
                status = 500;
                reply = "{\"error\":\"" + e.getMessage() + "\"}";
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // With HttpServer, a length of 0 means a chunked reply, so an empty string is still
            // sent and ends when the stream closes.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        http.start();
        System.setProperty(ApiConfig.URL_SETTING, "http://127.0.0.1:" + http.getAddress().getPort());
    }

    public void stop() {
        http.stop(0);
        if (previous == null) {
            System.clearProperty(ApiConfig.URL_SETTING);
        } else {
            System.setProperty(ApiConfig.URL_SETTING, previous);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Collects the whole body before decoding, so a multi-byte UTF-8 character split across
        // two reads is not broken.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
