/*
 * Gives a player a cow moo skill: the call is refused while the player is in activated, otherwise
 * it plays a sound, then 20 ticks later drops 13 milk items that fly outward, and 80 ticks after
 * that removes them. Both static collections are keyed by player UUID and shared between the
 * scheduled tasks and the two onClear methods.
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

public class CowWatcher {

	static HashMap<UUID, ArrayList<Item>> items = new HashMap<>();
	/**
	 * A player stays here from the moo until the second task runs, about 100 ticks in all.
	 */
	static ArrayList<UUID> activated = new ArrayList<>();

	/**
	 * Moos, then drops 13 milk buckets at the player 20 ticks later and removes them 80 ticks
	 * after that. A player already in activated only gets a message.
	 */
	public static void moo(Player player) {

		if (activated.contains(player.getUniqueId())) {
			player.sendMessage(
					MessageType.MORPH_SKILL_IS_ACTIVATED.getFormatMessage().replace("{MORPH}", MorphType.COW.getDisplayNameStripColor()));
			return;
		}

		SoundEffect.ENTITY_COW_AMBIENT.playSound(player);

		items.put(player.getUniqueId(), new ArrayList<>());
		activated.add(player.getUniqueId());

		Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {

			@Override
			public void run() {

				for (int i = 1; i <= 13; i++) {

					Item milk = player.getWorld().dropItem(player.getLocation(),
							MainAPI.createItem(UUID.randomUUID().toString(), 335, 0));
					milk.setMetadata(GadgetsMenu.getInstance().getPluginName(),
							new FixedMetadataValue(GadgetsMenu.getInstance(), true));
					// Each horizontal part is (nextDouble() - 0.5) / 1.7, so a roll of 0.9 gives
					// 0.4 / 1.7 ≈ 0.235, and every value lies between about -0.294 and 0.294.
					milk.setVelocity(new Vector(((GadgetsMenu.random().nextDouble() - 0.5) / 1.7), 0.3,
							((GadgetsMenu.random().nextDouble() - 0.5) / 1.7)));

					items.get(player.getUniqueId()).add(milk);
				}

				SoundEffect.ENTITY_COW_MILK.playSound(player.getLocation());

				Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
					@Override
					public void run() {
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

	/**
	 * Removes every tracked item entity in the world but leaves the items map and activated
	 * unchanged.
	 */
	public static void onClear() {
		for (ArrayList<Item> list : items.values()) {
			for (Item i : list) {
				i.remove();
			}
		}
	}
}
