package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Stand-in for the app's backends (app-server.example, api.service.example, ...): a small HTTP
 * server on 127.0.0.1 that answers the endpoints the app calls from its own in-memory state,
 * seeded from stubs/seed.json. A request is routed by the host the app meant (the header
 * X-Original-Host that HttpInit adds when the setting app.server points here) and its path.
 * Run: java stubserver.StubServer [port] [seed file].
 */
public class StubServer {

    /** One endpoint: computes the answer (turned into JSON) from the request and the state. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** What a handler sees of a request. */
    public static class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final JsonObject body;

        Request(String method, String host, String path, Map<String, String> query,
                Map<String, String> headers, JsonObject body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String field(String name) {
            return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
        }
    }

    private static final Gson GSON = new Gson();

    /** The areas of the backend; each adds its endpoints. */
    private static final List<Consumer<StubServer>> AREAS = Arrays.asList(
            MemberApi::register,
            WalletApi::register,
            BenefitApi::register,
            BenefitLevelApi::register,
            BenefitPerformanceApi::register,
            BenefitPromotionApi::register,
            LiveApi::register,
            RedPacketApi::register
    );

    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final JsonObject seed;
    private final Map<Class<?>, Object> areas = new ConcurrentHashMap<>();

    private StubServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts the server with every area's endpoints; port 0 takes a free port. */
    public static StubServer start(int port, File seedFile) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(seedFile.toPath(), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        StubServer stub = new StubServer(port, seed);
        for (Consumer<StubServer> area : AREAS) {
            area.accept(stub);
        }
        stub.server.start();
        return stub;
    }

    public JsonObject seed(String area) {
        return seed.has(area) ? seed.getAsJsonObject(area) : new JsonObject();
    }

    /** Keeps an area's state so that its owner (a test, as the phone or the operator) can reach it. */
    public <T> void put(Class<T> type, T area) {
        areas.put(type, area);
    }

    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /**
     * Adds an endpoint for a method, the host the app calls and a path such as /member/login; a path
     * ending in /* also answers the paths under it (such as a page: /list/{page}/{size}).
     */
    public void route(String method, String host, String path, Handler handler) {
        routes.put(method + " " + host + path, handler);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        String host = headers.containsKey("x-original-host") ? headers.get("x-original-host")
                : headers.getOrDefault("host", "").replaceFirst(":\\d+$", "");
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Handler handler = routes.get(method + " " + host + path);
        for (String under = path; handler == null && under.lastIndexOf('/') > 0; ) {
            under = under.substring(0, under.lastIndexOf('/'));
            handler = routes.get(method + " " + host + under + "/*");
        }
        int status = 200;
        String answer;
        try {
            if (handler == null) {
                status = 404;
                answer = "{\"code\":404,\"msg\":\"no such endpoint: " + method + " " + host + path + "\"}";
            } else {
                String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
                JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject()
                        : new JsonObject();
                Request request = new Request(method, host, path, query(exchange.getRequestURI().getRawQuery()),
                        headers, body);
                answer = GSON.toJson(handler.handle(request));
            }
        } catch (Exception e) {
            status = 500;
            answer = "{\"code\":500,\"msg\":" + GSON.toJson(String.valueOf(e)) + "}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File seedFile = new File(args.length > 1 ? args[1] : "stubs/seed.json");
        StubServer stub = start(port, seedFile);
        System.out.println("stub server on " + stub.url());
    }
}
