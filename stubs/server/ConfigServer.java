// Test/dev tooling, not app code: a stand-in for the outside servers that
// app.base.BaseApplication calls (the country lookup, the country-tracking call and the config
// server), answering on 127.0.0.1 from a config file. Point the app at it with the system
// properties base.countryHost, base.statsHost and base.configHost = http://127.0.0.1:<port>.
//   java stubs/server/ConfigServer.java <port> <config.json> [country]
// GET /json                          -> {"country":"<country>"} (default US)
// GET /api/countryTrack.php          -> 200 "ok"
// GET /android/apps/control-new.php  -> the config file as it is (a BaseConfig JSON)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {
    public static HttpServer start(int port, File config, String country) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json", ex -> answer(ex, 200, "{\"country\":\"" + country + "\"}"));
        server.createContext("/api/countryTrack.php", ex -> answer(ex, 200, "ok"));
        server.createContext("/android/apps/control-new.php", ex -> {
            if (config.isFile()) {
                answer(ex, 200, new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8));
            } else {
                answer(ex, 404, "no config file " + config);
            }
        });
        server.createContext("/", ex -> answer(ex, 404, "not served here"));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: ConfigServer <port> <config.json> [country]");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]), args.length > 2 ? args[2] : "US");
        System.out.println("config stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
