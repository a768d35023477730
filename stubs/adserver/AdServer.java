// Stand-in for the app's ad server: `java stubs/adserver/AdServer.java PORT FOLDER`, or start(...) from a test.
// GET /api/app_ads.php?app=P answers FOLDER/P.json, or {"isUsingBaiduAd":"1"} when there is none;
// any other path serves that file from FOLDER (the ad's picture, an .apk), or 404.
// Requests may come in absolute form, as through an HTTP proxy: point the app at it with
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT.
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdServer {
    public static HttpServer start(int port, Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = folder.resolve(path.substring(1));
            byte[] body = null;
            if (path.equals("/api/app_ads.php")) {
                file = folder.resolve(queryParam(exchange.getRequestURI().getRawQuery(), "app") + ".json");
                body = "{\"isUsingBaiduAd\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            }
            if (Files.isRegularFile(file)) {
                body = Files.readAllBytes(file);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    private static String queryParam(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Ad server on 127.0.0.1:" + server.getAddress().getPort() + ", serving " + args[1]);
    }
}
