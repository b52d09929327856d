// Bukkit API stand-in: colours print as nothing
package org.bukkit;

public enum ChatColor {
	LIGHT_PURPLE, GOLD, DARK_RED, BOLD, RED, GREEN;

	/**
	 * Prints as an empty string, unlike Bukkit, where each colour gives its formatting code.
	 */
	public String toString() {
		return "";
	}
}
