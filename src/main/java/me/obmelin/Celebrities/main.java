/*
 * Announces selected players to the whole server shortly after they join, using celebrity entries
 * from the plugin config or, failing that, from a remote listing. Joins only queue the player's
 * name in a shared list; a repeating task every 100 ticks checks queued names of players still
 * online. For a match it broadcasts the position and link, then runs each configured console
 * command with %p% replaced by the name. The name is dequeued after every check, matched or not.
 */
package me.obmelin.Celebrities;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class main extends JavaPlugin implements Listener{
	String prefix = ChatColor.LIGHT_PURPLE + "[" + ChatColor.GOLD + "Celebrities" + ChatColor.LIGHT_PURPLE + "] ";
	/**
	 * Filled by onPlayerJoin and drained by checkIfCeleb; names of players who leave before the
	 * next task run stay queued.
	 */
	ArrayList<String> inList = new ArrayList<String>();
	
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		this.getConfig();
		ArrayList<String> custom = new ArrayList<String>();
		custom.add("UnrealisticName");
		// addDefault plus copyDefaults(true) and saveConfig write only missing keys, so values
		// already in the config file are kept.
		getConfig().addDefault("custom_celebs", custom);
		getConfig().addDefault("UnrealisticName.position", "Can't_Be_Removed");
		getConfig().addDefault("UnrealisticName.link", "http://youtube.com/AwesomePerson");
		ArrayList<String> commands = new ArrayList<String>();
		commands.add("pex user %p% group set vip");
		getConfig().addDefault("commands", commands);
		// Stored as the string "true", not a boolean; checkIfCeleb compares it case-insensitively.
		getConfig().addDefault("global_listings", "true");
		getConfig().options().copyDefaults(true);
		this.saveConfig();
        // Every 100 ticks, check online players that joined since the last run
        this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            // Runs on the main server thread, first with no delay, then every 100 ticks.
            public void run() {
                for(Player p : Bukkit.getOnlinePlayers()) {
                    if(inList.contains(p.getName())) {
                    	checkIfCeleb(p.getName());
                    }
                }
            }
        }, 0L, 100L);
	}



	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// Not deduplicated, so a rejoin before the task runs queues the name twice.
		inList.add(player.getName());
		
	}
	/**
	 * Local entries take precedence; the remote listing is fetched only when the name is not in
	 * custom_celebs.
	 */
	public void checkIfCeleb(String player) {
		if(getConfig().getStringList("custom_celebs").contains(player)) {
			// String.valueOf turns a missing position into "null"; underscores become spaces, so
			// "Can't_Be_Removed" shows as "Can't Be Removed".
			String position = String.valueOf(getConfig().getString(player + ".position")).replace("_", " ");
			String link = getConfig().getString(player + ".link");
			Bukkit.broadcastMessage(prefix + ChatColor.DARK_RED + ChatColor.BOLD + "ATTENTION! " + ChatColor.RED + player + ChatColor.GREEN + " just logged into the server! He/She is a " + ChatColor.RED + position + ChatColor.GREEN + "! ");
			Bukkit.broadcastMessage(prefix + ChatColor.GREEN + "More Info: " + ChatColor.RED + link);
			for(String s : getConfig().getStringList("commands")) {
				Bukkit.getServer().dispatchCommand(getServer().getConsoleSender(), s.replace("%p%",player));
			}
		}else {
			if(getConfig().getString("global_listings").equalsIgnoreCase("true")) {
			// Each response line is parsed on its own as a JSON object keyed by player name.
			for(String line : getHtml("http://celebrities.example/data.php")) {
				JSONObject json = (JSONObject) JSONValue.parse(line);
				Object values = json.get(player);
				if(values != null) {
					// Entry format: position;link
					String[] infos = values.toString().split(";");
					String position = infos[0].replace("_", " ");
					String link = infos[1];
					Bukkit.broadcastMessage(prefix + ChatColor.DARK_RED + ChatColor.BOLD + "ATTENTION! " + ChatColor.RED + player + ChatColor.GREEN + " just logged into the server! He/She is a " + ChatColor.RED + position + ChatColor.GREEN + "! ");
					Bukkit.broadcastMessage(prefix + ChatColor.GREEN + "More Info: " + ChatColor.RED + link);
					for(String s : getConfig().getStringList("commands")) {
						Bukkit.getServer().dispatchCommand(getServer().getConsoleSender(), s.replace("%p%",player));
					}
				}
			}
			}
		}
		// Removes every queued copy of the name, so duplicates from rejoins are cleared in one
		// check.
		inList.removeIf(player::equals);
	}

	/**
	 * On any exception it prints the stack trace and returns the lines read so far, possibly none.
	 */
	public static List<String> getHtml(String url) {
        List<String> result = new ArrayList<String>();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream()));
 
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                result.add(inputLine);
            }
 
            in.close();
        }catch (Exception e){e.printStackTrace();}
 
        return result;
    }
}
