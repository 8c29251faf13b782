// Stand-in for the shop server (http://test.shop.example/client/1.0), which can't be had here.
// A small HTTP server on loopback that answers the app's API paths from the seed data in
// shop-seed.json and keeps every write in memory for its run. The app reaches it through the JVM's
// http.proxyHost/http.proxyPort, which start() sets, so no URL in the app changes.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ShopServer {
    static final String API = "/client/1.0";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Store store;

    private ShopServer() {
    }

    /** Starts the stand-in on a free loopback port with fresh seed data, points the JVM's HTTP proxy at it and returns the port. */
    public static synchronized int start() {
        if (server != null) return server.getAddress().getPort();
        try {
            store = Store.load();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ShopServer::handle);
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException("shop server stand-in did not start", e);
        }
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        store = null;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("shop server stand-in on 127.0.0.1:" + start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API + "/")) {
                api(ex, path.substring(API.length()));
            } else if (path.matches("(?i).+\\.(png|jpe?g|gif)")) {
                send(ex, 200, "image/png", placeholder(path));
            } else if (path.startsWith("/wap/")) {
                send(ex, 200, "text/html; charset=utf-8",
                        ("<html><body><p>" + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void api(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type, body, params);
        }
        ApiException error = null;
        JsonElement out = null;
        synchronized (ShopServer.class) {
            try {
                out = Routes.dispatch(new Req(store, ex.getRequestMethod(), path, params, ex.getRequestHeaders().getFirst("access-token")));
            } catch (ApiException e) {
                error = e;
            } catch (RuntimeException e) {
                e.printStackTrace();
                error = new ApiException(500, 10001, e.toString());
            }
        }
        if (error != null) out = Routes.obj("error", error.code, "error_message", error.getMessage());
        int status = error != null ? error.status : 200;
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** Text parts come as JSON (Retrofit converts @Part strings with its Gson converter); a file part is noted as "upload". */
    private static void parseMultipart(String type, byte[] body, Map<String, String> into) {
        Matcher b = BOUNDARY.matcher(type);
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            Matcher n = PART_NAME.matcher(head);
            if (!n.find()) continue;
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (head.contains("filename=")) {
                value = "upload";
            } else if (head.toLowerCase().contains("json")) {
                JsonElement e = JsonParser.parseString(value);
                value = e.isJsonNull() ? null : e.getAsString();
            }
            if (value != null) into.put(n.group(1), value);
        }
    }

    /** A small PNG of one colour picked from the path, for every image URL of the data. */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** An error answer: a non-2xx status and the code of ErrorEnums with its text. */
    static final class ApiException extends RuntimeException {
        final int status;
        final int code;

        ApiException(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
