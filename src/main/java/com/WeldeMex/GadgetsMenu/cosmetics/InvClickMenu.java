/*
 * Handles clicks in the main cosmetics menu, which it recognises by comparing the inventory title
 * with the formatted configured name. The reset item runs its commands, removes all active
 * cosmetics, may play a sound and closes the menu. Other items are matched by display name against
 * each slot under "GadgetsMenu Menu", then checked for a disabled feature and for permission
 * before their commands run and MenuGUI opens the slot. Every click inside this menu is cancelled,
 * so items can't be taken out.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics;

import com.WeldeMex.GadgetsMenu.api.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.HatsAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.API.PetsAPI;
import com.WeldeMex.GadgetsMenu.api.TagsAPI;
import com.WeldeMex.GadgetsMenu.api.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickMenu implements Listener {

	@EventHandler
	public void onInvClickMenu(InventoryClickEvent e) {
		// Assumes only players click inventories.
		Player p = (Player) e.getWhoClicked();
		SettingsManager File = SettingsManager.getGadgetsMenuFile();
		String Menu = "GadgetsMenu Menu.";
		// Clicks in any other inventory pass through untouched.
		if (e.getInventory().getName().equals(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.GadgetsMenu")))) {
			// Empty slots and items without a display name skip matching but are still cancelled.
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Reset Cosmetics.Name")))) {
					MainAPI.runCommands(File.getBoolean("Reset Cosmetics.Run Commands.Allow"), File.getStringList("Reset Cosmetics.Run Commands.Commands"), p);
					MainAPI.removeAllActiveCosmetics(p);
					if (File.getBoolean("Reset Cosmetics.Play Sound.Allow")) {
						// Sound.valueOf throws IllegalArgumentException if the configured name
						// isn't a constant of the server's Sound enum.
						Sound sound = Sound.valueOf(File.getString("Reset Cosmetics.Play Sound.Sound"));
						p.playSound(p.getLocation(), sound, 1, 1);
					}
					p.closeInventory();
					e.setCancelled(true);
					return;
				}
				// The loop doesn't stop at the first match, so every slot whose name equals the
				// clicked item is handled.
				for (String Slot : MainAPI.getKeys(File, "GadgetsMenu Menu")) {
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(Menu + Slot + ".Name")))) {
						// The disabled check has already messaged the player, so only the cancel
						// is needed here.
						if (!isEnableCosmetics(Slot, p)) {
							e.setCancelled(true);
							return;
						}
						if (MainAPI.noPermission(MenuGUI.getPerm(Slot), MenuGUI.getPrefix(Slot), p)) {
							MainAPI.closeInventory_NoPermission(p);
							e.setCancelled(true);
							return;
						}
						MainAPI.runCommands(File.getBoolean(Menu + Slot + ".Run Commands.Allow"), File.getStringList(Menu + Slot + ".Run Commands.Commands"), p);
						MenuGUI.selectItem(p, Slot);
					}
				}
				e.setCancelled(true);
				return;
			}
			e.setCancelled(true);
			return;
		}
	}
	
	/**
	 * Maps slot keys "1" to "7" to hats, particles, wardrobe, disco armor, tags, gadgets and pets;
	 * e.g. "7" asks PetsAPI.disabledPets. Any other key counts as enabled. Returns false only when
	 * that feature is disabled.
	 */
	public static boolean isEnableCosmetics(String s, Player player) {
		switch (s) {
			case "1":
				if (HatsAPI.disabledHats(player)) {
					return false;
				}
				break;
			case "2":
				if (ParticlesAPI.disabledParticles(player)) {
					return false;
				}
				break;
			case "3":
				if (WardrobeAPI.disabledWardrobe(player)) {
					return false;
				}
				break;
			case "4":
				if (DiscoArmorAPI.disabledDiscoArmor(player)) {
					return false;
				}
				break;
			case "5":
				if (TagsAPI.disabledTags(player)) {
					return false;
				}
				break;
			case "6":
				if (GadgetsAPI.disabledGadgets(player)) {
					return false;
				}
				break;
			case "7":
				if (PetsAPI.disabledPets(player)) {
					return false;
				}
				break;
			default:
				return true;
		}
		return true;
	}
	
}
