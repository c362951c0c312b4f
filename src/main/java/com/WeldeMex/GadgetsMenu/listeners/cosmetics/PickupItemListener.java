/*
 * Stops players from picking up the plugin's own item entities by cancelling the pickup and
 * deleting the dropped entity. Two handlers listen to the same pickup event and act on their own.
 * The first matches the stack's display name against the formatted names of every gadget, emote
 * and equipment type, and against several names read from the config and messages files. The
 * second matches entities carrying metadata keyed by the plugin's name. Both do nothing outside
 * the worlds that MainAPI.isEnabledWorlds(player, false) accepts.
 */
package com.WeldeMex.GadgetsMenu.listeners.cosmetics;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class PickupItemListener implements Listener {

	/**
	 * Identifies plugin items by display name only, so any item whose name equals one of these
	 * strings is affected, including one a player renamed. Several matches on the same item just
	 * repeat the cancel and remove, which has no further effect.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerPickUpItem(PlayerPickupItemEvent e) {

		// The early returns below let the later blocks assume a stack that has meta with a display
		// name, in an enabled world.
		ItemStack itemStack = e.getItem().getItemStack();

		if (itemStack == null) {
			return;
		}

		if (!itemStack.hasItemMeta()) {
			return;
		}

		if (!itemStack.getItemMeta().hasDisplayName()) {
			return;
		}

		if (!MainAPI.isEnabledWorlds(e.getPlayer(), false)) {
			return;
		}

		for (GadgetType type : GadgetType.values()) {

			if (itemStack != null && itemStack.hasItemMeta() && itemStack.getItemMeta().hasDisplayName()) {

				if (MainAPI.isEnabledWorlds(e.getPlayer(), false)) {

					// The match is exact String.equals against the ChatUtil.format output, so
					// colour codes and case must match; changing a configured name stops matching
					// items that carry the old name.
					if (e.getItem().getItemStack().getItemMeta().getDisplayName().equals(ChatUtil.format(type.getDisplayName()))) {
						e.setCancelled(true);
						e.getItem().remove();
					}
				}
			}
		}

		if (itemStack != null && itemStack.hasItemMeta() && itemStack.getItemMeta().hasDisplayName()) {

			if (MainAPI.isEnabledWorlds(e.getPlayer(), false)) {

				// Config-driven names: the menu item, hat, banner and emote names come from the
				// config file, and the morph slimeball name comes from the messages file.
				if (itemStack.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu Item.Name"))) ||
						itemStack.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Hat Name"))) ||
						itemStack.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Banner Name"))) ||
						itemStack.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Emote Name"))) ||
						itemStack.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getMessagesFile().getString("Items.Morph Slimeball.Name")))) {
					e.setCancelled(true);
					e.getItem().remove();
				}
			}
		}

		for (EmoteType type : EmoteType.values()) {

			if (itemStack != null && itemStack.hasItemMeta() && itemStack.getItemMeta().hasDisplayName()) {

				if (MainAPI.isEnabledWorlds(e.getPlayer(), false)) {

					if (e.getItem().getItemStack().getItemMeta().getDisplayName().equals(ChatUtil.format(type.getDisplayName()))) {
						e.setCancelled(true);
						e.getItem().remove();
					}
				}
			}
		}

		for (EquipmentType type : EquipmentType.values()) {
			if (itemStack != null && itemStack.hasItemMeta() && itemStack.getItemMeta().hasDisplayName()) {

				if (MainAPI.isEnabledWorlds(e.getPlayer(), false)) {

					if (e.getItem().getItemStack().getItemMeta().getDisplayName().equals(ChatUtil.format(type.getDisplayName()))) {
						e.setCancelled(true);
						e.getItem().remove();
					}
				}
			}
		}
	}

	/**
	 * Catches tagged entities by metadata whatever their display name, so plugin drops with no
	 * name or a changed name are still removed.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerPickUp(PlayerPickupItemEvent e) {

		if (!MainAPI.isEnabledWorlds(e.getPlayer(), false)) {
			return;
		}

		if (e.getItem().hasMetadata(GadgetsMenu.getInstance().getPluginName())) {
			e.getItem().remove();
			e.setCancelled(true);
		}
	}
}
