/*
 * Stand-in for the app's settings/guides server, which can't be had here. It serves ads.json
 * (the ad settings that AdsAPI reads), guides.json (the guides that GuidesAPI reads) and pull.png
 * (the pull page's image) from a folder, read anew on each request, on localhost at the port
 * that src/main/res/values/strings.xml names; anything else gets 404.
 *
 * Run from the project's root: java stubs/StubServer.java [folder [port]]
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

public class StubServer {

    private static final Map<String, String> TYPES = Map.of(
            "/ads.json", "application/json",
            "/guides.json", "application/json",
            "/pull.png", "image/png");

    public static HttpServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = folder.resolve(path.substring(1));
            boolean found = exchange.getRequestMethod().equals("GET") && TYPES.containsKey(path)
                    && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "{\"error\":\"not found\"}".getBytes();
            exchange.getResponseHeaders().set("Content-Type", found ? TYPES.get(path) : "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args.length > 0 ? args[0] : "stubs");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8787;
        start(folder, port);
        System.out.println("Serving " + folder.toAbsolutePath() + " on http://localhost:" + port + "/");
    }
}
