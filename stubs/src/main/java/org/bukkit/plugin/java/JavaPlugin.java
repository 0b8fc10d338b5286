// Bukkit stand-in
package org.bukkit.plugin.java;

import org.bukkit.*;

public class JavaPlugin {
	/**
	 * Returns the static Bukkit.server, which stays null until Server.load runs.
	 */
	public Server getServer() { return Bukkit.server; }
	public void onEnable() {}
}
