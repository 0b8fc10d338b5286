// Bukkit stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Carries no damage amount or cause, unlike Bukkit's event.
 */
public record EntityDamageByEntityEvent(Entity getDamager, Entity getEntity) implements Event {}
