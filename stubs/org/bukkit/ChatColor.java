// Bukkit API stand-in: a console shows no colours, so each prints as an empty string
package org.bukkit;

public enum ChatColor {
	LIGHT_PURPLE, GOLD, DARK_RED, BOLD, RED, GREEN;

	public String toString() {
		return "";
	}
}
