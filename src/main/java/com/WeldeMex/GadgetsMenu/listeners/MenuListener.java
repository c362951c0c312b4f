/*
 * Opens the main menu when a player right-clicks while holding the configured menu item, and
 * blocks that click in disabled worlds. The item is matched first by its formatted display name,
 * then by the numeric type id and durability read from the config.
 */
package com.WeldeMex.GadgetsMenu.Listeners;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.MainMenuManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class MenuListener implements Listener{
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerClickMenu(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu.Name")))) {
				// In a disabled world the interaction is cancelled and the inventory is resent to
				// the client, so the menu does not open.
				if(MainAPI.disabledWorlds(p)) {
					e.setCancelled(true);
					p.updateInventory();
					return;
				}
				// Menu.Material must have the form id:data, e.g. "35:14" gives type id 35 and
				// durability 14; both must match the held item.
				if (p.getItemInHand().getTypeId() == Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[0]) && p.getItemInHand().getDurability() == Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[1])) {
					MainMenuManager.openMainMenuGUI(p);
					e.setCancelled(true);
					p.updateInventory();
					return;
				}
			}
		}
	}

}
