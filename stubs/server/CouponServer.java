// Stand-in for the app's coupon server: serves the list from its data file and records each device report.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CouponServer {
    public final Map<String, String> devices = Collections.synchronizedMap(new HashMap<>());
    public final HttpServer http;

    public CouponServer(int port, Path data) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/list", exchange -> reply(exchange, Files.readAllBytes(data)));
        http.createContext("/info", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2) {
                    query.put(parts[0], parts[1]);
                }
            }
            devices.put(query.get("android_ID"), query.get("token"));
            reply(exchange, "{\"status\":\"true\"}".getBytes(StandardCharsets.UTF_8));
        });
        http.start();
    }

    private static void reply(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
