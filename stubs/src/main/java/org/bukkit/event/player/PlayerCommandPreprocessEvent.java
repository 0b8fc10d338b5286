// Bukkit stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * The message is fixed here; Bukkit's event lets handlers change it.
 */
public record PlayerCommandPreprocessEvent(Player getPlayer, String getMessage) implements Event {}
