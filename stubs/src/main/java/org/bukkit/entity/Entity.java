// Bukkit stand-in
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	private final EntityType type;
	private Location location;
	public String customName;
	public World world;
	public boolean removed;

	public Entity(EntityType type, Location location) { this.type = type; this.location = location; }
	public EntityType getType() { return type; }
	public Location getLocation() { return location; }
	public World getWorld() { return world; }
	public void teleport(Location location) { this.location = location; }
	/**
	 * Also copies the target's world, even a null one; Bukkit's teleport returns a success flag,
	 * this one returns nothing.
	 */
	public void teleport(Entity entity) { location = entity.location; world = entity.world; }
	public String getCustomName() { return customName; }
	/**
	 * Only sets a flag for the tests to read.
	 */
	public void remove() { removed = true; }
}
