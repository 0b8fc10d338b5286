/*
 * Loads the plugin once through the stub server, fires events at it directly and advances the stub
 * scheduler tick by tick to check delayed effects. Every test uses the same player, Steve, and the
 * quit event after each test is expected to remove him from all the static sets, so no flag
 * carries over into the next test.
 */
package de.DraneRel.Skittlezz;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.util.List;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.junit.*;

public class EventHandlersTest {
	static Server server;
	/**
	 * Starts at (0, 64, 0); the nojump test relies on this spot to show that non-rising moves
	 * leave him where he is.
	 */
	Player p = new Player("Steve", new Location(0, 64, 0));

	@BeforeClass
	public static void start() throws Exception {
		Server.load();
		server = Bukkit.server;
	}

	@After
	public void leave() {
		server.callEvent(new PlayerQuitEvent(p));
	}

	/**
	 * Only works for stub events that implement Event, since isCancelled reads the stub's shared
	 * cancellation map.
	 */
	boolean cancelled(Event e) {
		server.callEvent(e);
		return e.isCancelled();
	}

	@Test
	public void nobuildUndoesAfter60Ticks() {
		main.nobuild.add("Steve");
		Block broken = new Block(STONE), placed = new Block(STONE);
		server.callEvent(new BlockBreakEvent(broken, p));
		server.callEvent(new BlockPlaceEvent(placed, p));
		// The broken block turns to AIR at once; both blocks are restored on tick 60, so after 59
		// ticks the placed block is still STONE.
		assertEquals(AIR, broken.getType());
		server.performTicks(59);
		assertEquals(STONE, placed.getType());
		server.performTicks(1);
		assertEquals(STONE, broken.getType());
		assertEquals(AIR, placed.getType());
	}

	@Test
	public void gmspamSetsSurvivalFor20Ticks() {
		main.gmspam.add("Steve");
		server.callEvent(new PlayerInteractEvent(p));
		server.performTicks(19);
		assertEquals(GameMode.SURVIVAL, p.mode);
		server.performTicks(1);
		assertEquals(GameMode.CREATIVE, p.mode);
	}

	@Test
	public void luckyAppleKillsAfter3Ticks() {
		// The first apple has no meta and must be ignored; only the named one schedules the kill.
		server.callEvent(new PlayerItemConsumeEvent(p, new ItemStack(GOLDEN_APPLE, null)));
		server.callEvent(new PlayerItemConsumeEvent(p, new ItemStack(GOLDEN_APPLE, new ItemMeta("§bLucky Apple"))));
		server.performTicks(2);
		// A delta of 0 requires health to be exactly 20 after two ticks.
		assertEquals(20, p.health, 0);
		server.performTicks(1);
		assertEquals(0, p.health, 0);
	}

	@Test
	public void quitClearsEverySetAndRemovesMonster() {
		var sets = List.of(main.gmspam, main.invlock, main.nobuild, main.sounds1, main.timer, main.tresor, main.monster, main.nojump, main.blockcmdlist);
		sets.forEach(s -> s.add("Steve"));
		// A null type and location are enough, because quit only has to call remove on it.
		Entity mob = new Entity(null, null);
		main.pmob.put(p, mob);
		server.callEvent(new PlayerQuitEvent(p));
		sets.forEach(s -> assertFalse(s.contains("Steve")));
		assertTrue(mob.removed);
	}

	@Test
	public void nojumpTeleportsBackOnlyWhenRising() {
		main.nojump.add("Steve");
		Location from = new Location(5, 64, 5);
		server.callEvent(new PlayerMoveEvent(p, from, new Location(6, 64, 5)));
		// A sideways move and a drop both leave the player unmoved.
		server.callEvent(new PlayerMoveEvent(p, from, new Location(5, 63, 5)));
		assertEquals(new Location(0, 64, 0), p.getLocation());
		server.callEvent(new PlayerMoveEvent(p, from, new Location(5, 65, 5)));
		assertEquals(from, p.getLocation());
	}

	@Test
	public void monsterFollowsAndIsProtected() {
		main.monster.add("Steve");
		Entity mob = new Entity(EntityType.ARMOR_STAND, new Location(3, 64, 0));
		mob.customName = "Steve's";
		main.pmob.put(p, mob);
		// From and to are null, so the monster branch must not read them.
		server.callEvent(new PlayerMoveEvent(p, null, null));
		// Three blocks away and in the same null world as the player, the mob stays put.
		assertEquals(new Location(3, 64, 0), mob.getLocation());
		// A different world makes the mob jump to the player, and teleport(Entity) in the stub
		// copies the player's null world.
		mob.world = new World();
		server.callEvent(new PlayerMoveEvent(p, null, null));
		assertNull(mob.getWorld());
		// At four blocks it is pulled to the player, which pins the follow threshold between 3 and
		// 4 blocks.
		mob.teleport(new Location(4, 64, 0));
		server.callEvent(new PlayerMoveEvent(p, null, null));
		assertEquals(p.getLocation(), mob.getLocation());
		assertTrue(cancelled(new PlayerInteractAtEntityEvent(p, mob)));
		assertTrue(cancelled(new EntityDamageByEntityEvent(p, mob)));
	}

	@Test
	public void blockcmdCancelsTheBlockedLineOrAll() {
		main.blockcmdlist.add("Steve");
		main.blockcmd.put(p, "/spawn now");
		// A bare "/spawn" differs from the stored line and goes through.
		assertFalse(cancelled(new PlayerCommandPreprocessEvent(p, "/spawn")));
		assertTrue(cancelled(new PlayerCommandPreprocessEvent(p, "/spawn now")));
		assertEquals("§cAn internal error occurred while attempting to perform this command", p.message);
		// The value ALL blocks every command.
		main.blockcmd.put(p, "ALL");
		assertTrue(cancelled(new PlayerCommandPreprocessEvent(p, "/home")));
	}
}
