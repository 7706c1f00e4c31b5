package windstation;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the weather station's web service, whose feed
 * (http://mywebservice.windstation.example/gokovadata.xml) can't be reached from here: a small
 * HTTP server on this machine that answers each GET with the XML file it was given, read anew
 * for every request. The JVM properties http.proxyHost=127.0.0.1 and http.proxyPort=PORT send
 * the app's requests to it.
 *
 * On its own: java -cp target/classes windstation.FeedServer FEED.xml [PORT]
 */
public final class FeedServer implements HttpHandler {

    private final File feed;
    private final HttpServer server;

    /** Starts serving the feed on the loopback address; port 0 takes a free one. */
    public FeedServer(final File feed, final int port) throws IOException {
        this.feed = feed;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(final HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
        } else {
            byte[] body = Files.readAllBytes(feed.toPath());
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }

    public static void main(final String[] args) throws IOException {
        FeedServer server = new FeedServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Serving " + args[0] + " on 127.0.0.1:" + server.getPort());
    }
}
