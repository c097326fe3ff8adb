/*
 * Stand-in for the merchant backend that the app talks to. A small HTTP server on loopback, on
 * the ports the app uses (22001, 23001, 27001): every answer is the envelope HttpResponseCallback
 * reads ({code, msg, info}, always HTTP 200), computed from the state in Store, which is loaded
 * at start from merchant-data.json. It dispatches on the last path segment, so each RequestUrl
 * constant reaches the handler of its own name whatever its port.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MerchantServer {

    public static final int[] PORTS = {22001, 23001, 27001};
    /** The loopback address to listen on: the host of the app's setting merchantJS.host. */
    static final String HOST = java.net.URI.create(System.getProperty("merchantJS.host", "http://127.0.0.1")).getHost();
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: the request in, the envelope out. */
    public interface Handler {
        Map<String, Object> handle(Req req);
    }

    public final Store store;
    final Map<String, Handler> handlers = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();

    public MerchantServer(Store store) {
        this.store = store;
        AccountApi.register(this);
        HomeApi.register(this);
        ReviewApi.register(this);
        PromotionApi.register(this);
        FinanceApi.register(this);
        ProfileApi.register(this);
        StoreApi.register(this);
        ShopApi.register(this);
    }

    /** Loads the data files from the class path and listens on loopback. */
    public static MerchantServer start() throws IOException {
        MerchantServer server = new MerchantServer(Store.load("merchant-data.json", "reviews.json",
                "messages.json", "store.json", "shop.json"));
        for (int port : PORTS) {
            HttpServer http = HttpServer.create(new InetSocketAddress(HOST, port), 0);
            http.createContext("/", server::serve);
            http.start();
            server.servers.add(http);
        }
        return server;
    }

    public void stop() {
        for (HttpServer http : servers) {
            http.stop(0);
        }
        servers.clear();
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("merchant backend listening on " + HOST + " ports 22001, 23001, 27001");
    }

    void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Req req = new Req(exchange);
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        synchronized (store) {
            if (path.startsWith("/share/page/")) {
                String page = store.page(path);
                body = (page == null ? "<html><body>404</body></html>" : page).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/files/")) {
                body = store.file(path.substring("/files/".length()));
                type = "image/jpeg";
                if (body == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
            } else {
                Handler handler = handlers.get(path.substring(path.lastIndexOf('/') + 1));
                Map<String, Object> answer = handler == null ? fail("未知接口 " + path) : identity(req);
                if (answer == null) {
                    answer = handler.handle(req);
                }
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A merchantId, shopId or userId that names nobody known ends the sign-in (code 401). */
    private Map<String, Object> identity(Req req) {
        for (String name : new String[]{"merchantId", "shopId", "userId"}) {
            String id = req.p(name);
            if (id != null && store.merchant(id) == null && store.user(id) == null) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("code", 401);
                answer.put("msg", "登录信息无效，请重新登录！");
                return answer;
            }
        }
        return null;
    }

    /** Success with a payload; msg is what a toast shows when the payload is null. */
    static Map<String, Object> ok(String msg, Object info) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", msg);
        answer.put("info", info);
        return answer;
    }

    static Map<String, Object> ok(Object info) {
        return ok("成功", info);
    }

    static Map<String, Object> done(String msg) {
        return ok(msg, null);
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", msg);
        return answer;
    }

    /** The parameters of a request, from its query, form, multipart or JSON body. */
    public static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final String host;

        Req(HttpExchange exchange) throws IOException {
            String hostHeader = exchange.getRequestHeaders().getFirst("Host");
            host = hostHeader == null ? "127.0.0.1" : hostHeader.replaceAll(":\\d+$", "");
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) {
                return;
            }
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            } else if (type.contains("json")) {
                Map<?, ?> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                for (Map.Entry<?, ?> e : json.entrySet()) {
                    params.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** The value as sent, or null when absent, empty or the text "null". */
        String p(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        int num(String name, int otherwise) {
            String value = p(name);
            try {
                return value == null ? otherwise : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** A stored path such as /files/a.png as a full address on this server; URLs and null stay. */
        String abs(String path) {
            return path == null || path.startsWith("http") ? path : url(23001, path);
        }

        /** The address under which this server serves a path on the given port. */
        String url(int port, String path) {
            return "http://" + host + ":" + port + path;
        }

        private void parseForm(String text) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) {
                    files.put(name.group(1), bytes);
                } else {
                    params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
