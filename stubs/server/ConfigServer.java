// Test/dev tooling, not app code: a stand-in for the outside servers that
// app.base.BaseApplication calls (the country lookup, the country-tracking call and the config
// server), answering on 127.0.0.1 from a config file. Point the app at it with the system
// properties base.countryHost, base.statsHost and base.configHost = http://127.0.0.1:<port>.
//   java stubs/server/ConfigServer.java <port> <config.json> [country]
// GET /json                          -> {"country":"<country>"} (default US)
// GET /api/countryTrack.php          -> 200 "ok"
// GET /android/apps/control-new.php  -> the config file (a BaseConfig JSON), "{host}" in it being this server
// It also stands for the weather servers (OpenWeatherMap's api. and pro. hosts and the city search,
// properties weather.apiHost, weather.proHost, weather.searchHost) and the theme store (theme.storeHost),
// answering from these files in the config file's folder:
// GET /data/2.5/weather?lat=&lon=&units= -> weather.json, current weather (OpenWeatherMap's shape)
// GET /data/2.5/forecast/hourly, /daily  -> forecast_hourly.json, forecast_daily.json, with every "dt"
//                                           moved by whole hours/days so the lists start now (in the
//                                           place's own day), as live ones do
// GET /data/2.5/air_pollution/history    -> air.json, air readings
// Each weather file holds one entry a line per place (name, country, coordinates, readings in °C and
// m/s); the answer is the entry of the place nearest lat/lon, in the units asked: units=metric as kept,
// units=imperial in °F and mph, no units in Kelvin (wind in m/s), as OpenWeatherMap does.
// GET /android/apps/search_city.php?city=q            -> the entries of cities.json whose name holds q
// GET /android/apps/launcher_themes.php               -> themes.json, the store's categories
// GET /android/apps/detail_launcher_themes.php?id=n   -> the entry of theme_details.json with that id
// GET /images/...                       -> a plain placeholder PNG ("{host}" in the theme files is this server)
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class ConfigServer {
    public static HttpServer start(int port, File config, String country) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json", ex -> answer(ex, 200, "{\"country\":\"" + country + "\"}"));
        server.createContext("/api/countryTrack.php", ex -> answer(ex, 200, "ok"));
        server.createContext("/android/apps/control-new.php", ex -> {
            if (config.isFile()) {
                answer(ex, 200, withHost(ex, new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8)));
            } else {
                answer(ex, 404, "no config file " + config);
            }
        });
        File dir = config.getAbsoluteFile().getParentFile();
        server.createContext("/data/2.5/weather", ex -> answer(ex, 200, inUnits(ex, nearest(ex, dir, "weather.json"))));
        server.createContext("/data/2.5/forecast/hourly", ex -> answer(ex, 200, inUnits(ex, fromNow(nearest(ex, dir, "forecast_hourly.json"), 3600))));
        server.createContext("/data/2.5/forecast/daily", ex -> answer(ex, 200, inUnits(ex, fromNow(nearest(ex, dir, "forecast_daily.json"), 86400))));
        server.createContext("/data/2.5/air_pollution/history", ex -> answer(ex, 200, fromNow(nearest(ex, dir, "air.json"), 3600)));
        server.createContext("/android/apps/search_city.php", ex -> {
            String city = param(ex, "city").toLowerCase();
            answer(ex, 200, "[" + String.join(",", entries(dir, "cities.json", e -> e.toLowerCase().matches(".*\"name\": \"[^\"]*" + Pattern.quote(city) + ".*"))) + "]");
        });
        server.createContext("/android/apps/launcher_themes.php", ex -> answer(ex, 200, withHost(ex, read(dir, "themes.json"))));
        server.createContext("/android/apps/detail_launcher_themes.php", ex -> {
            List<String> found = entries(dir, "theme_details.json", e -> e.startsWith("{\"id\": " + param(ex, "id") + ","));
            answer(ex, found.isEmpty() ? 404 : 200, found.isEmpty() ? "no such theme" : withHost(ex, found.get(0)));
        });
        server.createContext("/images/", ex -> {
            BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x3F51B5));
            g.fillRect(0, 0, 360, 640);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream out = ex.getResponseBody()) {
                png.writeTo(out);
            }
        });
        server.createContext("/", ex -> answer(ex, 404, "not served here"));
        server.start();
        return server;
    }

    private static String read(File dir, String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    /** The objects of a JSON array file written one a line, that match. */
    private static List<String> entries(File dir, String name, Predicate<String> match) throws IOException {
        return Arrays.stream(read(dir, name).split("\n")).filter(l -> l.startsWith("{"))
                .map(l -> l.replaceAll(",\\s*$", "")).filter(match).collect(Collectors.toList());
    }

    /** The entry whose first "lat" and "lon" lie nearest the request's lat and lon. */
    private static String nearest(HttpExchange exchange, File dir, String name) throws IOException {
        double lat = Double.parseDouble(param(exchange, "lat")), lon = Double.parseDouble(param(exchange, "lon"));
        return entries(dir, name, e -> true).stream().min(Comparator.comparingDouble(e -> Math.pow(number(e, "lat") - lat, 2)
                + Math.pow((number(e, "lon") - lon) * Math.cos(Math.toRadians(lat)), 2))).get();
    }

    /** The first number under that key. */
    private static double number(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\": ?(-?[\\d.]+)").matcher(json);
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    /** Temperatures (kept in °C) and wind speeds (m/s) in the units asked. */
    private static String inUnits(HttpExchange exchange, String json) {
        String units = param(exchange, "units");
        if (units.equals("metric")) return json;
        return Pattern.compile("\"(temp|feels_like|temp_min|temp_max|day|min|max|night|eve|morn|speed)\": ?(-?[\\d.]+)").matcher(json).replaceAll(m -> {
            double v = Double.parseDouble(m.group(2));
            boolean speed = m.group(1).equals("speed");
            v = units.equals("imperial") ? (speed ? v * 2.23694 : v * 9 / 5 + 32) : (speed ? v : v + 273.15);
            return "\"" + m.group(1) + "\": " + String.format(Locale.ROOT, "%.2f", v);
        });
    }

    private static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    private static String withHost(HttpExchange exchange, String json) {
        return json.replace("{host}", "http://" + exchange.getRequestHeaders().getFirst("Host"));
    }

    /**
     * Every "dt" moved by the same whole number of periods, so the first falls in the current one
     * (of the place's own clock, from its "timezone").
     */
    private static String fromNow(String json, long period) {
        Matcher first = Pattern.compile("\"dt\": ?(\\d+)").matcher(json);
        if (!first.find()) return json;
        long zone = (long) number(json, "timezone");
        long shift = ((System.currentTimeMillis() / 1000 + zone) / period - (Long.parseLong(first.group(1)) + zone) / period) * period;
        return first.replaceAll(m -> "\"dt\": " + (Long.parseLong(m.group(1)) + shift));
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
