/*
 * Sprays random items from the player's eyes, one every three ticks, for 50 drops. onClick starts
 * a timer that drops an item on each step through step 50 and removes tracked items older than 10
 * ticks on every step. On step 51, or as soon as the player goes offline, the timer removes the
 * player's name and calls onClear(Player). All fields are static, so every instance shares the
 * same state.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetDiamondShower extends Gadget {

	public GadgetDiamondShower() {
		super(GadgetType.DIAMOND_SHOWER, cooldown);
	}

	private static ArrayList<String> Activated = new ArrayList<>();
	private static HashMap<UUID, Integer> cooldown;
	private static HashMap<String, ArrayList<Item>> items = new HashMap<>();

	@Override
	protected boolean checkRequirements(Player player) {
		if (Activated.contains(player.getName())) {
			player.sendMessage(MessageType.GADGET_ACTIVATED.getFormatMessage().replace("{GADGET}", "Diamond Shower"));
			return false;
		}
		return true;
	}

	@Override
	public void onClick(final Player player) {
		// Repeats the check from checkRequirements, so onClick also refuses a second run when it
		// is called directly.
		if (Activated.contains(player.getName())) {
			player.sendMessage(MessageType.GADGET_ACTIVATED.getFormatMessage().replace("{GADGET}", "Diamond Shower"));
		} else {
			SoundEffect.ENTITY_HORSE_ARMOR.playSound(player);
			Activated.add(player.getName());
			items.put(player.getName(), new ArrayList<Item>());
			// Legacy numeric item ids
			final int[] materials = new int[]{264, 57, 311, 278, 56, 276};
			new BukkitRunnable() {
				int step = 0;

				public void run() {
					this.step += 1;
					if (!player.isOnline()) {
						this.step = 50;
						if (Activated.contains(player.getName())) {
							Activated.remove(player.getName());
						}
						GadgetDiamondShower.onClear(player);
						cancel();
						return;
					}
					if (items.containsKey(player.getName())) {
						for (Item item : GadgetDiamondShower.items.get(player.getName())) {
							// Items vanish after 10 ticks; at three ticks per step, each item
							// lasts about three to four steps. Removed items stay in the list
							// until onClear.
							if (item.getTicksLived() > 10) {
								item.remove();
							}
						}
					}
					// Fifty drops over about 150 ticks; step 51 ends the shower.
					if (this.step <= 50) {
						Item i = player.getWorld().dropItem(player.getEyeLocation(), MainAPI.createItem(UUID.randomUUID().toString(), materials[GadgetsMenu.getInstance().random().nextInt(materials.length)], 0));
						i.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
						// Each horizontal component lies in -0.1 to 0.1 with an upward speed of
						// 0.3, which gives a tighter spray.
						i.setVelocity(new Vector((GadgetsMenu.getInstance().random().nextDouble() - 0.5D) / 5.0D, 0.3D, (GadgetsMenu.getInstance().random().nextDouble() - 0.5D) / 5.0D));
						items.get(player.getName()).add(i);
					} else {
						if (Activated.contains(player.getName())) {
							Activated.remove(player.getName());
						}
						onClear(player);
						cancel();
					}
				}
			}.runTaskTimer(GadgetsMenu.getInstance(), 0L, 3L);
		}
	}

	/**
	 * Removes every tracked item for the player and drops the player's entry.
	 */
	public static void onClear(Player player) {
		if (items.containsKey(player.getName())) {
			for (Item item : items.get(player.getName())) {
				item.remove();
			}
			items.remove(player.getName());
		}
	}

	/**
	 * Removes all tracked item entities from the world and drops the map.
	 */
	public static void onClear() {
		if (!items.isEmpty()) {
			for (ArrayList<Item> list : items.values()) {
				for (Item item : list) {
					item.remove();
				}
			}
			items.clear();
		}
	}
}
