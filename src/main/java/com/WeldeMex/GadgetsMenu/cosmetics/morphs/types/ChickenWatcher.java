/*
 * Runs the chicken morph skill: one second after activation it drops 13 egg items around the
 * player, and four seconds after that removes them and allows the skill again. Dropped items are
 * tracked per player in items, so onClear(Player) can remove one player's eggs and onClear() can
 * remove every tracked egg.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class ChickenWatcher implements Listener {
	/**
	 * Eggs dropped per player, kept so they can be removed later.
	 */
	static HashMap<UUID, ArrayList<Item>> items = new HashMap<UUID, ArrayList<Item>>();
	/**
	 * UUIDs of players whose skill is running; a UUID is added on use and removed when the eggs
	 * are cleared.
	 */
	static ArrayList<UUID> activated = new ArrayList<UUID>();

	public static void layEggs(final Player player) {
		if (activated.contains(player.getUniqueId())) {
			player.sendMessage(MessageType.MORPH_SKILL_IS_ACTIVATED.getFormatMessage().replace("{MORPH}", MorphType.CHICKEN.getDisplayNameStripColor()));
			return;
		}
		SoundEffect.ENTITY_CHICKEN_AMBIENT.playSound(player);
		// Starts a fresh list, replacing any list the player already had.
		items.put(player.getUniqueId(), new ArrayList<Item>());
		activated.add(player.getUniqueId());
		// 20 ticks is about one second at 20 ticks per second.
		Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
			public void run() {
				for (int i = 1; i <= 13; i++) {
					// Each egg is named with a random UUID, so no two dropped stacks share a name.
					Item eggs = player.getWorld().dropItem(player.getLocation(), MainAPI.createItem(UUID.randomUUID().toString(), 344, 0));
					eggs.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
					// Horizontal speed is uniform in about ±0.29 ((0 - 0.5) / 1.7 to (1 - 0.5) /
					// 1.7) on X and Z, with a fixed 0.3 upward, which scatters the eggs.
					eggs.setVelocity(new Vector(((GadgetsMenu.random().nextDouble() - 0.5) / 1.7), 0.3, (GadgetsMenu.random().nextDouble() - 0.5) / 1.7));
					items.get(player.getUniqueId()).add(eggs);
				}
				SoundEffect.ENTITY_CHICKEN_EGG.playSound(player.getLocation());
				// 80 ticks after the drop (about four seconds), the eggs are removed and the skill
				// can be used again.
				Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
					public void run() {
						onClear(player);
						if (activated.contains(player.getUniqueId())) {
							activated.remove(player.getUniqueId());
						}
					}
				}, 80L);
			};
		}, 20L);
	}

	/**
	 * Removes the player's eggs from the world and then drops their list; with no list, nothing
	 * happens.
	 */
	public static void onClear(Player player) {
		if (items.containsKey(player.getUniqueId())) {
			for (Item item : items.get(player.getUniqueId())) {
				item.remove();
			}
			items.remove(player.getUniqueId());
		}
		return;
	}

	/**
	 * Removes every tracked egg entity from the world, for all players.
	 */
	public static void onClear() {
		if (items != null) {
			for (ArrayList<Item> item : items.values()) {
				for (Item i : item) {
					i.remove();
				}
			}
		}
		return;
	}
}
