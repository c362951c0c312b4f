/*
 * Stops players from picking up plugin items lying on the ground and deletes those item entities.
 * An item matches by its formatted display name against every gadget name in the gadgets file, the
 * menu item, the hat selector, and the wardrobe, disco armor and banner names. A second handler
 * cancels pickup of any item entity that carries metadata under the plugin's name.
 */
package com.WeldeMex.GadgetsMenu.Listeners;

import com.WeldeMex.GadgetsMenu.API.BannerAPI;
import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class PickupItemListener implements Listener {

	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerPickUpItem(PlayerPickupItemEvent e) {
		// Items without meta or a display name cannot match any configured name, so they are left
		// alone.
		if (e.getItem().getItemStack() == null) {
			return;
		}
		if (!e.getItem().getItemStack().hasItemMeta()) {
			return;
		}
		if (!e.getItem().getItemStack().getItemMeta().hasDisplayName()) {
			return;
		}
		// A match cancels the pickup and removes the entity, but the loop and the check below
		// still run.
		for (String s : MainAPI.getKeys(FileManager.getGadgetsFile(), "GadgetsMenu Gadgets")) {
			if (e.getItem().getItemStack().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets." + s + ".Name")))) {
				e.setCancelled(true);
				e.getItem().remove();
			}
		}
		ItemStack is = e.getItem().getItemStack();
		if (is != null && is.hasItemMeta() && is.getItemMeta().hasDisplayName() && (is.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu.Name"))) || is.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getHatsFile().getString("Select Hat"))) || is.getItemMeta().getDisplayName().equals(ChatUtil.format(WardrobeAPI.getName())) || is.getItemMeta().getDisplayName().equals(ChatUtil.format(DiscoArmorAPI.getName())) || is.getItemMeta().getDisplayName().equals(ChatUtil.format(BannerAPI.getName())))) {
			e.setCancelled(true);
			e.getItem().remove();
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerPickUp(PlayerPickupItemEvent e) {
		// Such entities are only cancelled, not removed, so they stay on the ground.
		if (e.getItem().hasMetadata(Main.getPluginName())) {
			e.setCancelled(true);
		}
	}

}
