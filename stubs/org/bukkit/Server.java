// Bukkit API stand-in; its main is the start
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

import me.obmelin.Celebrities.main;

public class Server {
	List<Player> players = new ArrayList<Player>();
	List<Listener> listeners = new ArrayList<Listener>();
	List<Runnable> tasks = new ArrayList<Runnable>();

	public Server(JavaPlugin plugin) {
		Bukkit.server = this;
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public Server getConsoleSender() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Delay and period are ignored: each task runs once after every join, not on Bukkit's timer.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(task);
	}

	public void dispatchCommand(Server sender, String command) {
		System.out.println("/" + command);
	}

	public void join(String name) throws Exception {
		Player player = () -> name;
		players.add(player);
		PlayerJoinEvent event = () -> player;
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class)) {
					// Every @EventHandler method gets the join event, whatever type it takes,
					// unlike Bukkit.
					method.invoke(listener, event);
				}
			}
		}
		for(Runnable task : tasks) {
			task.run();
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new main());
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			server.join(in.nextLine());
		}
	}
}
