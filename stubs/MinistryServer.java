/*
 * Stand-in for the ministry server, which can't be had here: answers the app's three requests
 * (GET /announcements, GET /videos, GET /bible_plan?date=yyyy-MM-dd) with JSON arrays built from a
 * small plain data file, over HTTP on this machine's loopback address.
 *
 *   java stubs/MinistryServer.java [port] [data file]     (defaults: 8765 stubs/ministry-data.txt)
 *
 * Data file: one entry a line, fields split by '|', '#' starts a comment:
 *   announcement | image URL
 *   video        | image URL | video URL
 *   plan         | date      | plan text      (date as yyyy-MM-dd, or today / today-N days)
 * The file is read again for every request.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;

public class MinistryServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/ministry-data.txt");
        start(port, data);
        System.out.println("Ministry server stand-in on http://localhost:" + port + "/ serving " + data);
    }

    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/announcements", exchange -> answer(exchange, data, "announcement", null, "image"));
        server.createContext("/videos", exchange -> answer(exchange, data, "video", null, "image", "url"));
        server.createContext("/bible_plan", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String date = query != null && query.startsWith("date=") ? query.substring(5) : "";
            answer(exchange, data, "plan", date, "plan_date", "plan_content");
        });
        server.start();
        return server;
    }

    /**
     * Writes the entries of the given kind as an array of objects with the given field names;
     * for a date, only the entries of that date.
     */
    static void answer(HttpExchange exchange, Path data, String kind, String date, String... names) throws IOException {
        StringBuilder json = new StringBuilder("[");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.split("\\|");
            if (line.trim().startsWith("#") || fields.length != names.length + 1 || !fields[0].trim().equals(kind)) {
                continue;
            }
            if (date != null) {
                fields[1] = resolve(fields[1].trim());
                if (!fields[1].equals(date)) {
                    continue;
                }
            }
            json.append(json.length() > 1 ? ",{" : "{");
            for (int i = 0; i < names.length; i++) {
                json.append(i > 0 ? "," : "").append(quote(names[i])).append(':').append(quote(fields[i + 1].trim()));
            }
            json.append('}');
        }
        byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** today and today-N become that day's yyyy-MM-dd; any other date stays. */
    static String resolve(String date) {
        if (!date.startsWith("today")) {
            return date;
        }
        String days = date.substring(5);
        return LocalDate.now().plusDays(days.isEmpty() ? 0 : Long.parseLong(days)).toString();
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
