// Stand-in for the global listing: serves a file for /data.php on localhost
package listing;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.sun.net.httpserver.HttpServer;

public class ListingServer {
	public static HttpServer start(String file, int port) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/data.php", exchange -> {
			byte[] body = Files.readAllBytes(Paths.get(file));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args[0], Integer.parseInt(args[1]));
	}
}
