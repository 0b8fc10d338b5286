// Bukkit stand-in
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

/**
 * Carries no clicked position or hand, unlike Bukkit's event.
 */
public record PlayerInteractAtEntityEvent(Player getPlayer, Entity getRightClicked) implements Event {}
