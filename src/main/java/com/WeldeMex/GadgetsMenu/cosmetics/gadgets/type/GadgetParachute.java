/*
 * Lets a player holding the configured parachute item right-click to be lifted 35 blocks up and
 * float down on 20 leashed chickens. The click handler checks world, gadget state, the
 * active-gadget list and permission before calling gadgetParachute, which may also refuse because
 * of a cooldown, an active parachute or blocks overhead. State is shared through static maps keyed
 * by player name. A per-tick task slows the fall and calls onClear(Player) on landing; that call
 * removes the chickens and the name from Activated, and until it runs the player only gets the
 * activated message. onLeashBreak removes item drops of one material next to a tracked chicken
 * whose leash breaks.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Type;

import com.WeldeMex.GadgetsMenu.API.GadgetAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.CuboID;
import com.WeldeMex.GadgetsMenu.Utils.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityUnleashEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetParachute implements Listener {

	/**
	 * Names of players whose parachute is in flight; added after the chickens spawn and removed by
	 * onClear(Player).
	 */
	public static ArrayList<String> Activated = new ArrayList<>();

	/**
	 * Chickens spawned for each player's current parachute; also read by onLeashBreak to recognise
	 * tracked chickens.
	 */
	public static HashMap<String, ArrayList<Chicken>> chickens = new HashMap<>();
	/**
	 * Only read here, to show the remaining value and refuse activation; no entry is ever put into
	 * it in this class.
	 */
	public static HashMap<String, Integer> Cooldown = new HashMap<>();

	@EventHandler
	public void onPlayerClickGadgetParachute(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}

		if (!p.getItemInHand().hasItemMeta()
				|| !p.getItemInHand().getItemMeta().hasDisplayName()
						|| !p.getItemInHand().getItemMeta().getDisplayName()
						.equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Parachute.Name")))) {
			return;
		}

		if (MainAPI.disabledWorlds(p)) {
			return;
		}

		if (GadgetAPI.disabledGadgets(p)) {
			return;
		}

		// Permission is checked only for players whose name is in the gadget's active list;
		// noPermission returning false means the player may use it.
		if (GadgetAPI.ActiveGadgetParachute.contains(p.getName())) {
			if (!MainAPI.noPermission("gadgetsmenu.gadgets.parachute", MainAPI.getPrefix(), p)) {
				gadgetParachute(p);
			}
		}

	}

	public static void gadgetParachute(Player player) {

		if (Cooldown.containsKey(player.getName())) {
			player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
			return;
		}

		if (Activated.contains(player.getName())) {
			player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Parachute.Messages.Activated")));
			return;
		}

		// The space check covers a 5 by 5 column from 28 to 40 blocks above the player, which
		// contains the +35 teleport target.
		Location loc1 = player.getLocation().add(2,28,2);
		Location loc2 = player.getLocation().clone().add(-2, 40, -2);
		CuboID checkCuboid = new CuboID(loc1, loc2);

		if (!checkCuboid.isEmpty()) {
			player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Parachute.Messages.Not Enough Space")));
			return;
		}

		Location loc = player.getLocation();
		player.teleport(loc.clone().add(0,35,0));
		// A new list replaces any earlier one for this name, so onClear(Player) only sees the
		// chickens of the latest activation.
		chickens.put(player.getName(), new ArrayList<>());
		for (int i = 0; i < 20; ++i) {
			// Spawns at the player's new height plus 3, shifted 0 to 0.5 blocks in x and z, so the
			// 20 chickens bunch just above the player.
			Chicken chicken = (Chicken)player.getWorld().spawnEntity(player.getLocation().add(MathUtil.randomDouble(0.0, 0.5), 3.0, MathUtil.randomDouble(0.0, 0.5)), EntityType.CHICKEN);
			GadgetParachute.chickens.get(player.getName()).add(chicken);
			chicken.setLeashHolder(player);
			chicken.setNoDamageTicks(Integer.MAX_VALUE);
		}
		Activated.add(player.getName());
		BukkitRunnable runnable = new BukkitRunnable() {
			@Override
			public void run() {
				// While the player is airborne and falling faster than 0.3 per tick, 0.1 upward is
				// added each tick, e.g. -0.5 becomes -0.4; slower falls are left alone.
				if (!player.isOnGround() && player.getVelocity().getY() < -0.3) {
						MathUtil.applyVelocity(player, player.getVelocity().add(new Vector(0, 0.1, 0)));
				} else if (player.isOnGround()) {
					try {
						GadgetParachute.onClear(player);
					} catch (Exception ex) {
						ex.printStackTrace();
						// If onClear(Player) throws, every player's chicken list is emptied
						// instead.
						GadgetParachute.onClear();
					}
					this.cancel();
				}
			}
		};

		// First run 5 ticks after activation, then every tick until the player is on the ground.
		runnable.runTaskTimer(Main.getPlugin(), 5L, 1L);
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onLeashBreak(EntityUnleashEvent e) {
		// Acts only when the unleashed entity is in some player's chicken list.
		if (chickens.values().stream().anyMatch(list -> list.contains(e.getEntity()))) {
			for (Entity ent : e.getEntity().getNearbyEntities(1, 1, 1)) {
				if (ent instanceof Item) {
					if (((Item) ent).getItemStack().getType().equals(Material.getMaterial(420))) {
						ent.remove();
					}
				}
			}
		}
	}

	/**
	 * Needs an entry in chickens for this name; with none, get returns null and the loop throws,
	 * which the flight task catches.
	 */
	public static void onClear(Player player) {
		for (Chicken chicken : chickens.get(player.getName())) {
			chicken.setLeashHolder(null);
			chicken.remove();
		}
		// A small 0.15 upward push is applied on landing.
		MathUtil.applyVelocity(player, new Vector(0, 0.15, 0));
		Activated.remove(player.getName());
	}

	public static void onClear() {
		for (ArrayList<Chicken> chicken : chickens.values()) {
			chicken.clear();
		}
	}

}
