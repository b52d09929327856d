// Bukkit API stand-in: the config stays in memory
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	FileConfiguration config = new FileConfiguration();

	public abstract void onEnable();

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Writes nothing, where Bukkit saves config.yml.
	 */
	public void saveConfig() {
	}
}
