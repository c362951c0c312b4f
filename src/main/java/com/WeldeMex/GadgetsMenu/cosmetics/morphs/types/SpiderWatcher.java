/*
 * Runs the spider morph's skill. activated refuses a second use by the same player until the
 * current one ends. 20 ticks after the spider sound, 13 tagged items scatter from the player's
 * location and are kept in items under the player's UUID. 80 ticks after that, they are removed
 * and the player is freed. The argument-free onClear() removes the stored items of all players.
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
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class SpiderWatcher {

	/**
	 * Player UUID to the items thrown for that player, read by both onClear methods.
	 */
	static HashMap<UUID, ArrayList<Item>> items = new HashMap<>();
	/**
	 * Guard list: a UUID here means the skill is still running and a new call only sends the
	 * already-activated message.
	 */
	static ArrayList<UUID> activated = new ArrayList<>();

	public static void shootWebs(Player player) {

		if (activated.contains(player.getUniqueId())) {
			player.sendMessage(
					MessageType.MORPH_SKILL_IS_ACTIVATED.getFormatMessage().replace("{MORPH}", MorphType.SPIDER.getDisplayNameStripColor()));
			return;
		}

		SoundEffect.ENTITY_SPIDER_AMBIENT.playSound(player);

		// This put must come before the delayed task, which appends through items.get.
		items.put(player.getUniqueId(), new ArrayList<>());
		activated.add(player.getUniqueId());

		Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {

			@Override
			public void run() {

				for (int i = 1; i <= 13; i++) {

					Item eggs = player.getWorld().dropItem(player.getLocation(),
							MainAPI.createItem(UUID.randomUUID().toString(), 30, 0));
					eggs.setMetadata(GadgetsMenu.getInstance().getPluginName(),
							new FixedMetadataValue(GadgetsMenu.getInstance(), true));
					// The horizontal speed is (nextDouble() - 0.5) / 1.7, for example (0.1 - 0.5)
					// / 1.7 ≈ -0.24. Upward speed is always 0.3.
					eggs.setVelocity(new Vector(((GadgetsMenu.random().nextDouble() - 0.5) / 1.7), 0.3,
							((GadgetsMenu.random().nextDouble() - 0.5) / 1.7)));

					items.get(player.getUniqueId()).add(eggs);
				}

				SoundEffect.ENTITY_SPIDER_STEP.playSound(player.getLocation());

				Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
					@Override
					public void run() {
						// Removing the items before freeing the guard ends one use completely
						// before another can begin.
						onClear(player);

						if (activated.contains(player.getUniqueId())) {
							activated.remove(player.getUniqueId());
						}
					}
				}, 80L);
			}
		}, 20L);
	}

	public static void onClear(Player player) {
		if (items.containsKey(player.getUniqueId())) {
			for (Item item : items.get(player.getUniqueId()))
				item.remove();
			items.remove(player.getUniqueId());
		}
	}

	public static void onClear() {
		if (items != null) {
			for (ArrayList<Item> list : items.values()) {
				for (Item i : list) {
					i.remove();
				}
			}
		}
	}
}
