// Stand-in for the app's config server (it can't be reached here): answers config.php?name=NAME&lang=xx with the
// JSON file NAME.json beside this file, or 404. Run: java stubs/config-server/ConfigServer.java [port] (127.0.0.1 only).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ConfigServer {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path folder = Paths.get(System.getProperty("config.dir", "stubs/config-server"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
        System.out.println("config server on http://127.0.0.1:" + port + "/config.php");
    }

    private static void answer(HttpExchange exchange, Path folder) throws java.io.IOException {
        String name = null;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("name=")) {
                name = pair.substring(5);
            }
        }
        Path file = name == null || !name.matches("[A-Za-z0-9_]+") ? null : folder.resolve(name + ".json");
        if (file == null || !Files.exists(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
