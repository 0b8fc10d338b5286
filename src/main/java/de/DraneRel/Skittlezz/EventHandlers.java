/*
 * Applies per-player effects kept in static name sets and maps on main. Broken blocks come back
 * and placed blocks vanish after three seconds, interacting flips game mode, a named golden apple
 * kills its eater, upward moves are undone, a tracked armor stand follows its player and is
 * shielded from them, and chosen commands are cancelled with a fake error. The constructor
 * registers the listener itself. Most sets are keyed by player name, while pmob and blockcmd are
 * keyed by the Player object, and quitting clears both kinds.
 */
package de.DraneRel.Skittlezz;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EventHandlers implements Listener {
	public main plugin;
	public EventHandlers(main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}
	@EventHandler
	public void onBuildNobuild(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (main.nobuild.contains(p.getName())) {
		  // The type is read before the block becomes air, so the task three seconds later (60
		  // ticks at 20 per second) can restore it. The event itself is not cancelled.
		  final Material b = e.getBlock().getType();
		  e.getBlock().setType(Material.AIR);
		  Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {   
			public void run() {
				e.getBlock().setType(b);
				}
		   }, 60L);
		}
	}
	@EventHandler
    public void onPlaceNobuild(BlockPlaceEvent e) {
    Player p = e.getPlayer();
    if(main.nobuild.contains(p.getName())) {
      	// The placement goes through, and the block is cleared 60 ticks later.
      	Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {   
		public void run() {
			e.getBlock().setType(Material.AIR);
			}
	   	}, 60L);
    }
	}

	@EventHandler
	public void onGMspam(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		if(main.gmspam.contains(p.getName())) {
			// The player is in survival at once and back in creative 20 ticks later.
			p.setGameMode(GameMode.SURVIVAL);
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {   
				public void run() {	
					p.setGameMode(GameMode.CREATIVE);
				}
	   		}, 20L);
			p.setGameMode(GameMode.SURVIVAL);
		}
	}
	
	@EventHandler
	public void onConsumeLuckyApple(PlayerItemConsumeEvent e) {
		final Player p = e.getPlayer();
		// Null meta is checked first because the next line reads the display name from it.
		if (e.getItem().getItemMeta() == null) return;
		// The name must match exactly, colour code included.
		if (e.getItem().getType() == Material.GOLDEN_APPLE && e.getItem().getItemMeta().getDisplayName().equals("§bLucky Apple")) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {   
				public void run() { 
					p.setHealth(0.0);
				}
			}, 3L);
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Nothing is touched unless the name is in at least one of these sets.
		if(main.gmspam.contains(p.getName()) || main.invlock.contains(p.getName()) || main.nobuild.contains(p.getName()) || main.sounds1.contains(p.getName()) || main.timer.contains(p.getName()) || main.tresor.contains(p.getName()) || main.monster.contains(p.getName()) || main.nojump.contains(p.getName()) || main.blockcmdlist.contains(p.getName())) { 
			main.gmspam.remove(p.getName());
			main.invlock.remove(p.getName());
			main.nobuild.remove(p.getName());
			main.sounds1.remove(p.getName());
			main.timer.remove(p.getName());
			main.tresor.remove(p.getName());
			main.monster.remove(p.getName());
			// The mapping is dropped and the returned armor stand is despawned in one step.
			if (main.pmob.containsKey(p)) main.pmob.remove(p).remove();
			main.nojump.remove(p.getName());
			main.blockcmdlist.remove(p.getName());
			// blockcmd and pmob are keyed by the Player object, not by name.
			main.blockcmd.remove(p);
		}
	}
	
	@EventHandler
	public void onnojump(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (!main.nojump.contains(p.getName())) return;
		Location locO = e.getFrom();
		Location locN = e.getTo();
		// Only a rise in Y is reverted. For example, a move from Y 64 to 64.4 is sent back to the
		// start, while falling from 64 to 63 is allowed.
		if (locO.getY() != locN.getY() && !(locN.getY() < locO.getY())) {
			p.teleport(locO);
		}
	}
	
	@EventHandler
	public void onMonster(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (!main.monster.contains(p.getName())) return;
		
		Entity mob = main.pmob.get(p);
		// Requires pmob to hold an entity for every name in monster. The mob is pulled back once
		// it is in another world or more than 3 blocks away.
		if(p.getWorld() != mob.getWorld() || p.getLocation().distance(mob.getLocation()) > 3)
		{
			mob.teleport(p);
		}
	}
	
	@EventHandler
	public void onMonsterInteract(PlayerInteractAtEntityEvent e) {
		if (e.getRightClicked().getType() != EntityType.ARMOR_STAND) return;
		
		Player p = e.getPlayer();
		Entity centity = e.getRightClicked();
		// The click is only cancelled when the stand's custom name equals that of this player's
		// own pmob entity, so other stands still react.
		if (!(main.monster.contains(p.getName()) && centity.getCustomName() != null && centity.getCustomName().equals(main.pmob.get(p).getCustomName()))) return;
		
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onMonsterDMG(EntityDamageByEntityEvent e) {
		if (e.getEntity().getType() != EntityType.ARMOR_STAND) return;
		if (!(e.getDamager() instanceof Player)) return;
		
		Player p = (Player) e.getDamager();
		// This uses the same name match as the right-click check, but only for direct hits by the
		// owning player.
		if (!(main.monster.contains(p.getName()) && e.getEntity().getCustomName() != null && e.getEntity().getCustomName().equals(main.pmob.get(p).getCustomName()))) return;
		
		e.setCancelled(true);
	}
	
	@EventHandler
	public void onBlockedCMD(PlayerCommandPreprocessEvent e) {
		if (!main.blockcmdlist.contains(e.getPlayer().getName())) return;
		
		// blockcmd must hold a value for every name in blockcmdlist.
		String blocked = main.blockcmd.get(e.getPlayer());
		
		// "all" in any case blocks every command.
		if(blocked.equalsIgnoreCase("all")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage("§cAn internal error occurred while attempting to perform this command");
		} else {
		// The message includes the slash and any arguments and is compared case-sensitively. A
		// stored "/spawn" blocks "/spawn" but not "/spawn 2" or "/Spawn".
		if(!e.getMessage().equals(blocked)) return;
		
			e.setCancelled(true);
			e.getPlayer().sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
	}
}
