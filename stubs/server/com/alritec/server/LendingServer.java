package com.alritec.server;

import com.example.encryptionpackages.CreateCode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the lending server, which cannot be had: a small HTTP server on 127.0.0.1 that
 * answers every endpoint the app calls from a seeded Store, and keeps what the app sends.
 * Requests are form posts (or multipart for uploads) whose "diyou"/"xmdy" fields carry the
 * parameters in the CreateCode envelope; answers are {"diyou", "xmdy"} envelopes around
 * {"result", "description", "data"}. The endpoints live in the *Endpoints classes beside this one.
 */
public class LendingServer {

    /** One JSON endpoint: returns the content of the answer. */
    public interface Endpoint {
        JSONObject handle(Request request) throws Exception;
    }

    /** One page or file served by GET. */
    public interface Page {
        /** The body, or null for 404. */
        byte[] get(String path, Map<String, String> query) throws Exception;
    }

    /** A request's parameters, its uploaded file if any, and the store. */
    public static class Request {
        public final JSONObject params;
        public final byte[] file;
        public final Store store;

        Request(JSONObject params, byte[] file, Store store) {
            this.params = params;
            this.file = file;
            this.store = store;
        }

        public String param(String name) {
            return params.optString(name);
        }

        /** The user that login_token names, or null. */
        public JSONObject user() {
            return store.userByToken(param("login_token"));
        }
    }

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
    private final Map<String, Page> pages = new HashMap<String, Page>();
    private final HttpServer http;
    private final String origin;

    public LendingServer(int port) throws IOException {
        origin = "http://127.0.0.1:" + port;
        store.origin = origin;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", exchange -> {
            try {
                serve(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
            }
        });
        AccountEndpoints.register(this);
        LoanEndpoints.register(this);
        LoanApplyEndpoints.register(this);
        MyLoanEndpoints.register(this);
        TransferEndpoints.register(this);
        UserInfoEndpoints.register(this);
        InvestmentEndpoints.register(this);
    }

    /** Starts a server on the port of the app's server setting (UrlConstants.SERVER). */
    public static LendingServer start() throws IOException {
        String server = System.getProperty("shenjindai.server", "http://127.0.0.1:8800/");
        LendingServer s = new LendingServer(URI.create(server).getPort());
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** "http://127.0.0.1:port", 21 characters for a four-digit port. */
    public String origin() {
        return origin;
    }

    /** Serves POSTs to /path with the endpoint. */
    public void route(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves GETs below /prefix with the page. */
    public void page(String prefix, Page page) {
        pages.put(prefix, page);
    }

    public static JSONObject ok(Object data) throws JSONException {
        JSONObject content = new JSONObject();
        content.put("result", "success");
        content.put("description", "操作成功");
        content.put("data", data == null ? new JSONObject() : data);
        return content;
    }

    public static JSONObject fail(String description) throws JSONException {
        JSONObject content = new JSONObject();
        content.put("result", "fail");
        content.put("description", description);
        return content;
    }

    private void serve(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod())) {
            for (Map.Entry<String, Page> e : pages.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    byte[] body = e.getValue().get(path, parseQuery(exchange.getRequestURI().getRawQuery()));
                    if (body != null) {
                        send(exchange, 200, path.endsWith(".jpg") ? "image/jpeg" : "text/html; charset=utf-8", body);
                        return;
                    }
                }
            }
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> fields = type != null && type.startsWith("multipart/form-data")
                ? parseMultipart(body, type.substring(type.indexOf("boundary=") + 9))
                : toBytes(parseQuery(new String(body, "UTF-8")));
        String diyou = fields.containsKey("diyou") ? new String(fields.get("diyou"), "UTF-8") : "";
        String xmdy = fields.containsKey("xmdy") ? new String(fields.get("xmdy"), "UTF-8") : "";
        JSONObject content;
        if (diyou.isEmpty() || !CreateCode.p2sXmdy(diyou).equals(xmdy)) {
            content = fail("签名错误");
        } else {
            Request request = new Request(new JSONObject(CreateCode.s2pDiyou(diyou)), fields.get("upload_file"), store);
            synchronized (store) {
                content = endpoint.handle(request);
            }
        }
        String answer = CreateCode.p2sDiyou(content.toString());
        JSONObject envelope = new JSONObject();
        envelope.put("diyou", answer);
        envelope.put("xmdy", CreateCode.p2sXmdy(answer));
        send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static Map<String, byte[]> toBytes(Map<String, String> map) throws IOException {
        Map<String, byte[]> out = new HashMap<String, byte[]>();
        for (Map.Entry<String, String> e : map.entrySet()) {
            out.put(e.getKey(), e.getValue().getBytes("UTF-8"));
        }
        return out;
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> parseMultipart(byte[] body, String boundary) throws IOException {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes("ISO-8859-1");
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), start);
            String headers = new String(body, start, headerEnd - start, "UTF-8");
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            parts.put(name, data);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
