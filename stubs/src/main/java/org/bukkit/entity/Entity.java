// Bukkit stand-in
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final EntityType type;
	private Location location;
	private String customName;
	public boolean removed;

	public Entity(EntityType type, Location location) { this.type = type; this.location = location; }
	public EntityType getType() { return type; }
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
	public void teleport(Entity entity) { location = entity.location; }
	public String getCustomName() { return customName; }
	public void setCustomName(String customName) { this.customName = customName; }
	public void remove() { removed = true; }
}
