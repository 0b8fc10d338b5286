// Bukkit stand-in
package org.bukkit;

import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final List<Listener> listeners = new ArrayList<>();
	private final Map<Long, List<Runnable>> tasks = new HashMap<>();
	private long tick;

	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Matches handlers by exact parameter type and ignores priority and ignoreCancelled, which
	 * Bukkit honours; an exception thrown by a handler is rethrown here, while Bukkit logs it and
	 * goes on.
	 */
	public void callEvent(Object event) {
		for (var l : listeners) for (var m : l.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == event.getClass())
				try { m.invoke(l, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
	}
	/**
	 * A task runs at the absolute tick now + delay, so a delay of 0 lands on a tick performTicks
	 * has already passed and never runs, unlike Bukkit, which runs it on the next tick.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.computeIfAbsent(tick + delay, t -> new ArrayList<>()).add(task); }
	/**
	 * The tick is raised before lookup: a task scheduled for tick 60 stays idle through
	 * performTicks(59) and runs on the following performTicks(1).
	 */
	public void performTicks(long n) { for (; n > 0; n--) tasks.getOrDefault(++tick, List.of()).forEach(Runnable::run); }
	/**
	 * Properties reads the "main: x" line as a key/value pair, and the stub builds the main class
	 * itself.
	 */
	public static JavaPlugin load() throws Exception {
		Bukkit.server = new Server();
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}
	public static void main(String[] args) throws Exception {
		System.out.println("Enabled " + load() + " with " + Bukkit.server.listeners);
	}
}
