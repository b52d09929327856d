/*
 * Drives the plugin through the stub Server and compares the console text one join prints: the
 * broadcast lines, then the pex command. One test adds a custom celebrity to the config. The other
 * points Java's HTTP proxy at a local listing server, so lookups read a temp file.
 */
package me.obmelin.Celebrities;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import listing.ListingServer;

public class CelebritiesTest {
	/**
	 * Captures all output of a single join by swapping System.out, then puts the console back.
	 */
	String joined(Server server, String name) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		server.join(name);
		System.setOut(console);
		return out.toString();
	}

	String announced(String name, String position, String link) {
		return "[Celebrities] ATTENTION! " + name + " just logged into the server! He/She is a " + position + "! \n"
				+ "[Celebrities] More Info: " + link + "\n/pex user " + name + " group set vip\n";
	}

	@Test
	public void customCelebIsAnnounced() throws Exception {
		main plugin = new main();
		Server server = new Server(plugin);
		plugin.getConfig().getStringList("custom_celebs").add("Steve");
		assertEquals(announced("UnrealisticName", "Can't Be Removed", "http://youtube.com/AwesomePerson"),
				joined(server, "UnrealisticName"));
		assertEquals(announced("Steve", "null", "null"), joined(server, "Steve"));
	}

	@Test
	public void globalListingIsAsked() throws Exception {
		Path file = Files.createTempFile("listing", ".json");
		Files.write(file, "{\"Notch\":\"Game_Maker;notch.example\"}".getBytes());
		// Port 0 lets the system pick a free port, which is read back below.
		HttpServer listing = ListingServer.start(file.toString(), 0);
		// Plain http requests now go to the local listing server as proxy, so the /data.php lookup
		// answers with the temp file.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + listing.getAddress().getPort());
		Server server = new Server(new main());
		assertEquals(announced("Notch", "Game Maker", "notch.example"), joined(server, "Notch"));
		assertEquals("", joined(server, "Steve"));
		listing.stop(0);
	}
}
