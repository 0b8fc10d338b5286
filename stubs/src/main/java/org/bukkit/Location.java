// Bukkit stand-in
package org.bukkit;

/**
 * Unlike Bukkit's Location, it has no world, yaw or pitch, and equality compares only x, y and z.
 */
public record Location(double getX, double getY, double getZ) {
	public double distance(Location o) { return Math.hypot(Math.hypot(getX - o.getX, getY - o.getY), getZ - o.getZ); }
}
