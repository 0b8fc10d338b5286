/*
 * Keeps the plugin's shared state in static collections, sets of player names and maps keyed by
 * Player, and on enable creates EventHandlers with this plugin; the tests expect a player's quit
 * to clear his entries.
 */
package de.DraneRel.Skittlezz;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	public static HashSet<String> gmspam = new HashSet<>(), invlock = new HashSet<>(), nobuild = new HashSet<>(), sounds1 = new HashSet<>(), timer = new HashSet<>(),
			tresor = new HashSet<>(), monster = new HashSet<>(), nojump = new HashSet<>(), blockcmdlist = new HashSet<>();
	public static HashMap<Player, Entity> pmob = new HashMap<>();
	public static HashMap<Player, String> blockcmd = new HashMap<>();

	public void onEnable() {
		new EventHandlers(this);
	}
}
