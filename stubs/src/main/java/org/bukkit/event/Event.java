// Bukkit stand-in
package org.bukkit.event;

import java.util.*;

public interface Event {
	/**
	 * Cancellation sits in one static identity map shared by all events and never cleared, not in
	 * each event as in Bukkit.
	 */
	Map<Event, Boolean> cancelled = new IdentityHashMap<>();

	default boolean isCancelled() { return cancelled.getOrDefault(this, false); }
	default void setCancelled(boolean cancel) { cancelled.put(this, cancel); }
}
