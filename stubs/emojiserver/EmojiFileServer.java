package emojiserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the remote emoji image host (https://raw.githubusercontent.com/): serves the files
 * of a folder over HTTP on localhost, by their path under it; a missing file answers 404. The folder
 * files/ beside this source holds a placeholder SVG for each shipped emoji, under the Twemoji
 * source's path and file-name pattern.
 * Run: java stubs/emojiserver/EmojiFileServer.java stubs/emojiserver/files 8000
 * then start the app with -Demoji.base.url=http://localhost:8000/
 */
public class EmojiFileServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Serving " + args[0] + " at http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving root on localhost; port 0 takes a free port (see getAddress()). */
    public static HttpServer start(final File root, int port) throws IOException {
        // Listens on localhost only, so only this machine reaches it, unlike the public host.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", found ? "image/svg+xml" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
