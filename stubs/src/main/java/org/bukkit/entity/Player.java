// Bukkit stand-in
package org.bukkit.entity;

import org.bukkit.*;

public class Player extends Entity {
	private final String name;
	/**
	 * Every player starts in CREATIVE with 20 health.
	 */
	public GameMode mode = GameMode.CREATIVE;
	public double health = 20;
	public String message;

	public Player(String name, Location location) { super(EntityType.PLAYER, location); this.name = name; }
	public String getName() { return name; }
	public void setGameMode(GameMode mode) { this.mode = mode; }
	/**
	 * No range check here, whereas Bukkit throws for health below 0 or above the maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	/**
	 * Keeps only the last message.
	 */
	public void sendMessage(String message) { this.message = message; }
}
