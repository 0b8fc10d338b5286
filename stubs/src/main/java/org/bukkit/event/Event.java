// Bukkit stand-in
package org.bukkit.event;

import java.util.*;

public interface Event {
	Set<Event> cancelled = Collections.newSetFromMap(new IdentityHashMap<>());

	default boolean isCancelled() { return cancelled.contains(this); }
	default void setCancelled(boolean cancel) { if (cancel) cancelled.add(this); else cancelled.remove(this); }
}
