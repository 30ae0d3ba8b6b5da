/*
 * Small working replacement of the app's REST backend (data/resource/api/Api.kt), for tests and the
 * start command only. It listens on loopback, serves the endpoints the app's jobs call and computes
 * each answer from the request and its own data files (stubs/api-server/data, on the class path
 * under api-server/). Each area registers its endpoints in its own handler class.
 */
package com.solmedor.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {

    /** An endpoint: answers a request with an object that is sent as JSON. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Ends a request with this HTTP status and message. */
    public static final class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> query;
        public final Map<String, String> headers;

        Request(String method, String path, String body, Map<String, String> query, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.query = query;
            this.headers = headers;
        }

        public JsonObject json() {
            JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public Map<String, String> form() {
            return parseQuery(body);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonElement> data = new HashMap<>();

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        CoreHandlers.register(this);
        BookingHandlers.register(this);
        HotelHandlers.register(this);
        FlightHandlers.register(this);
        TrainInsuranceHandlers.register(this);
        PackageHandlers.register(this);
    }

    /** Starts a server on loopback; port 0 takes a free one. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer(port);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void route(String path, Handler handler) {
        routes.put(path.toLowerCase(), handler);
    }

    String issueToken() {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        return token;
    }

    /** Forgets every token issued so far, as when they expire: the app must ask for a new one. */
    public void expireTokens() {
        tokens.clear();
    }

    /** A data file (api-server/NAME.json on the class path, else stubs/api-server/data/NAME.json). */
    public synchronized JsonElement data(String name) {
        return data.computeIfAbsent(name, n -> {
            try (InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("api-server/" + n + ".json")) {
                if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                Path p = Paths.get(System.getProperty("solmedor.api.data", "stubs/api-server/data"), n + ".json");
                return JsonParser.parseString(Files.readString(p));
            } catch (IOException e) {
                throw new IllegalStateException("api-server: no data file " + n, e);
            }
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        try {
            String path = ex.getRequestURI().getPath();
            Handler handler = routes.get(path.toLowerCase());
            if (handler == null) throw new HttpError(404, "no such endpoint: " + path);
            Map<String, String> headers = new HashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            if (path.toLowerCase().startsWith("/api/")) {
                String auth = headers.getOrDefault("authorization", "");
                String token = auth.toLowerCase().startsWith("bearer ") ? auth.substring(7).trim() : "";
                if (!tokens.contains(token)) throw new HttpError(401, "not authorized");
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer = handler.handle(new Request(ex.getRequestMethod(), path, body,
                    parseQuery(ex.getRequestURI().getRawQuery()), headers));
        } catch (HttpError e) {
            status = e.status;
            answer = Map.of("message", String.valueOf(e.getMessage()));
        } catch (Exception e) {
            status = 500;
            answer = Map.of("message", String.valueOf(e));
        }
        byte[] out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof String && !((String) answer).startsWith("{")
                ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Setting: system property, else environment variable, else the default. */
    public static String setting(String property, String variable, String fallback) {
        String v = System.getProperty(property);
        if (v == null || v.isEmpty()) v = System.getenv(variable);
        return v == null || v.isEmpty() ? fallback : v;
    }

    /** Runs the server until the process ends: port from the first argument or SOLMEDOR_API_PORT, else 8080. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : setting("solmedor.api.port", "SOLMEDOR_API_PORT", "8080"));
        System.out.println("api-server: listening on " + start(port).baseUrl());
    }
}
