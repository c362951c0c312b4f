/*
 * Lets a player holding the configured Party Popper item right-click to shower items around
 * themselves for 260 ticks, after world, gadget, permission and active-list checks.
 * gadgetPartyPopper refuses during a cooldown or while a popper already runs. Otherwise it
 * schedules a delayed stop task, then a repeating task every 2 ticks that drops a random item
 * above the player, removes items older than 10 ticks, plays a sound and bounces nearby players
 * upward. Static maps keyed by player name hold the state: items keeps the dropped entities,
 * tickDelay keeps the repeating task id so the stop task can cancel it, and Activated blocks a
 * second start.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MathUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class GadgetPartyPopper implements Listener {

	private static HashMap<String, ArrayList<Item>> items = new HashMap<>();
	public static ArrayList<String> Activated = new ArrayList<>();
	public static HashMap<String, Integer> tickDelay = new HashMap<>();
	public static HashMap<String, Integer> Cooldown = new HashMap<>();

	/**
	 * Holds only the most recently started repeating task id, whoever started it; it is copied
	 * into tickDelay straight away.
	 */
	private static Integer partypopper;
	private static Random random = new Random();

	@EventHandler
	public void onPlayerClickGadgetPartyPopper(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}

		if (!p.getItemInHand().hasItemMeta()
				|| !p.getItemInHand().getItemMeta().hasDisplayName()
						|| !p.getItemInHand().getItemMeta().getDisplayName()
						.equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Party Popper.Name")))) {
			return;
		}

		if (MainAPI.disabledWorlds(p)) {
			return;
		}

		if (GadgetAPI.isGadgetsDisabled(p)) {
			return;
		}

		if (MainAPI.noPermission("gadgetsmenu.gadgets.partypopper", MainAPI.getPrefix(), p)) {
			return;
		}

		if (!GadgetAPI.ActiveGadgetPartyPopper.contains(p.getName())) {
			return;
		}
	    
	    gadgetPartyPopper(p);

		// The interact event is cancelled only after the gadget has been started or refused.
		e.setCancelled(true);
		p.updateInventory();
		
	}

	public static void gadgetPartyPopper(Player player) {

		if (Cooldown.containsKey(player.getName())) {
			player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
			return;
		}

		if (Activated.contains(player.getName())) {
			player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Party Popper.Messages.Activated")));
			return;
		}

		// Runs once after 260 ticks (13 seconds at 20 ticks per second). It removes the items,
		// cancels the repeating task and frees the player for another use.
		Bukkit.getScheduler().scheduleSyncDelayedTask(GadgetsMenu.getPlugin(), new Runnable() {
			@Override
			public void run() {
				onClear(player);
				if (tickDelay.containsKey(player.getName())) {
					Bukkit.getScheduler().cancelTask(tickDelay.get(player.getName()));
					tickDelay.remove(player.getName());
				}
				if (Activated.contains(player.getName())) {
					Activated.remove(player.getName());
				}
			}
		},260);
		Activated.add(player.getName());
		// The cooldown length comes from the gadgets file; MainAPI.cooldownRunnable is handed the
		// map that holds it.
		Cooldown.put(player.getName(), FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Party Popper.Cooldown"));
		MainAPI.cooldownRunnable(player, Cooldown);
		try {
			items.put(player.getName(), new ArrayList<>());
			partypopper = Bukkit.getScheduler().scheduleSyncRepeatingTask(GadgetsMenu.getPlugin(), new Runnable() {
				@Override
				public void run() {
					Location loc = player.getLocation().add(0,2,0);
					if (items.containsKey(player.getName())) {
						for (Item item : items.get(player.getName())) {
							// Items older than 10 ticks are removed from the world but stay in the
							// list until onClear(Player) drops the whole list.
							if (item.getTicksLived() > 10) {
								item.remove();
							}
						}
					}
					// Each drop gets a fresh random UUID as its name, and nextInt(15) gives a data
					// value from 0 to 14.
					Item i = player.getWorld().dropItem(loc, MainAPI.createItem(UUID.randomUUID().toString(), 35, random.nextInt(15)));
					// A pickup delay of 100000 ticks keeps players from picking the item up during
					// the effect.
					i.setPickupDelay(100000);
					i.setMetadata(GadgetsMenu.getPluginName(), new FixedMetadataValue(GadgetsMenu.getPlugin(), true));
					// Each horizontal component is (r - 0.5) / 1.7 for r in [0, 1), so roughly
					// -0.29 to 0.29, with a fixed 0.4 upward.
					i.setVelocity(new Vector((random.nextDouble() - 0.5) / 1.7, 0.4, (random.nextDouble() - 0.5) / 1.7));
					items.get(player.getName()).add(i);
					SoundEffect.ENTITY_CHICKEN_EGG.playSound(i, player.getEyeLocation());
					// Other players within 1.5 blocks horizontally and 2.5 vertically are pushed
					// up by 0.5, plus a random circle vector scaled to 0.1.
					for (Entity entity : player.getNearbyEntities(1.5D, 2.5D, 1.5D)) {
						if ((entity instanceof Player)) {
							MathUtil.applyVelocity(entity, new Vector(0.0, 0.5, 0.0).add(MathUtil.getRandomCircleVector().multiply(0.1)));
						}
					}
				}
			}, 0, 2);
			tickDelay.put(player.getName(), partypopper);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
	}

	/**
	 * Removes this player's item entities and the map entry, so a later start creates a new list.
	 */
	public static void onClear(Player p) {
		if (items.containsKey(p.getName())) {
			for (Item item : items.get(p.getName())) {
				item.remove();
			}
			items.remove(p.getName());
		}
	}

	/**
	 * Removes the item entities from the world and empties the lists.
	 */
	public static void onClear() {
		if (items != null) {
			for (ArrayList<Item> item : items.values()) {
				for (Item i : item) {
					i.remove();
				}
				// The player keys stay in the map with empty lists, so a later onClear(Player)
				// still finds an entry and simply removes it.
				item.clear();
			}
		}
	}

}
