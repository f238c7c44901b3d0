package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's data server (appdata.example), JDK only, on 127.0.0.1. The frame list
 * answers one {"thumbnails"} for each image in data/frames/&lt;categoryid&gt;/, the promoted list one
 * {"thumbnails", "urlid"} for each image in data/promote/, urlid being the file's name without its
 * extension; the thumbnails point back at this server, which serves the files under /files/.
 */
public final class DataServer {
    private DataServer() {
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/data"));
    }

    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String files = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
        server.createContext("/api/glowing/json/json_frame.php", exchange ->
                list(exchange, data, "frames/" + form(exchange).get("categoryid"), files, false));
        server.createContext("/api/glowing/json/v2/json_promote.php", exchange ->
                list(exchange, data, "promote", files, true));
        server.createContext("/files/", exchange -> {
            File file = new File(data, exchange.getRequestURI().getPath().substring("/files/".length()));
            if (file.isFile()) {
                send(exchange, "image/png", Files.readAllBytes(file.toPath()));
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        return form;
    }

    private static void list(HttpExchange exchange, File data, String folder, String files, boolean withUrlId)
            throws IOException {
        File[] images = new File(data, folder).listFiles((dir, name) -> name.matches("(?i).+\\.(png|jpe?g)"));
        StringBuilder json = new StringBuilder("[");
        if (images != null) {
            Arrays.sort(images);
            for (File image : images) {
                String name = image.getName();
                json.append(json.length() > 1 ? "," : "").append("{\"thumbnails\":\"")
                        .append(files).append(folder).append('/').append(name).append('"');
                if (withUrlId) {
                    json.append(",\"urlid\":\"").append(name, 0, name.lastIndexOf('.')).append('"');
                }
                json.append('}');
            }
        }
        send(exchange, "application/json; charset=utf-8", json.append(']').toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
