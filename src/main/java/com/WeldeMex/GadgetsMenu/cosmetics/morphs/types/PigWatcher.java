/*
 * Runs the pig morph's skill. A per-player entry in activated blocks a second use while one is
 * running, and a sound plays. 20 ticks later, 13 tagged items burst from the player and are stored
 * in items. After another 80 ticks, onClear(Player) removes them and the guard is lifted, so one
 * use lasts about 100 ticks. onClear() with no argument removes the tracked items of every player.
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

public class PigWatcher {

	/**
	 * Maps each player UUID to the items dropped for them, so the cleanup task or a caller of
	 * onClear can remove them later.
	 */
	static HashMap<UUID, ArrayList<Item>> items = new HashMap<>();
	/**
	 * UUIDs whose skill is in progress; each stays from the call until the 80-tick cleanup task
	 * removes it.
	 */
	static ArrayList<UUID> activated = new ArrayList<>();

	public static void squeal(Player player) {

		if (activated.contains(player.getUniqueId())) {
			player.sendMessage(
					MessageType.MORPH_SKILL_IS_ACTIVATED.getFormatMessage().replace("{MORPH}", MorphType.PIG.getDisplayNameStripColor()));
			return;
		}

		SoundEffect.ENTITY_PIG_AMBIENT.playSound(player);

		// The list must exist before the delayed task runs, because that task appends through
		// items.get and would otherwise get null.
		items.put(player.getUniqueId(), new ArrayList<>());
		activated.add(player.getUniqueId());

		Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {

			@Override
			public void run() {

				for (int i = 1; i <= 13; i++) {

					Item porks = player.getWorld().dropItem(player.getLocation(),
							MainAPI.createItem(UUID.randomUUID().toString(), 320, 0));
					porks.setMetadata(GadgetsMenu.getInstance().getPluginName(),
							new FixedMetadataValue(GadgetsMenu.getInstance(), true));
					// Each horizontal component is (nextDouble() - 0.5) / 1.7, about -0.29 to
					// 0.29; a draw of 0.9 gives 0.4 / 1.7 ≈ 0.24. The fixed 0.3 lifts every item
					// upward.
					porks.setVelocity(new Vector(((GadgetsMenu.random().nextDouble() - 0.5) / 1.7), 0.3,
							((GadgetsMenu.random().nextDouble() - 0.5) / 1.7)));

					items.get(player.getUniqueId()).add(porks);
				}

				SoundEffect.ENTITY_CHICKEN_EGG.playSound(player.getLocation());

				Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
					@Override
					public void run() {
						// The items are removed first, and only then is the player freed to use
						// the skill again.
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
