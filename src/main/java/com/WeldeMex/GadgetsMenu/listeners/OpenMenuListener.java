package com.WeldeMex.GadgetsMenu.listeners;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class OpenMenuListener implements Listener
{

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerOpenMenu(final PlayerInteractEvent e)
	{
		// Checking if player clicks with the menu item to open the main menu.
		
		Player player = e.getPlayer();
		// Only the four click actions count, so physical actions such as stepping on plates never
		// open the menu.
		if (e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR
				|| e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			if (player.getItemInHand().hasItemMeta())
			{
				if (player.getItemInHand().getItemMeta().hasDisplayName())
				{
					// The config name is colour-formatted before comparing, so the item's display
					// name must match it exactly, codes included.
					if (player.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu Item.Name"))))
					{
						// Check if menu has been disabled for that world
						if (!MainAPI.isEnabledWorlds(player, true))
						{
							// In a disabled world the item is taken away and the click cancelled;
							// updateInventory resyncs what the client shows.
							MainAPI.removeMenuItem(player);
							e.setCancelled(true);
							player.updateInventory();
							return;
						}
						
						// "Menu Item.Material" is read as "id:data", so [0] must equal the type id
						// and [1] the durability; a value without a colon, or with non-numbers,
						// throws here.
						if ((player.getItemInHand().getTypeId() == Integer.parseInt(FileManager.getConfigFile().getString("Menu Item.Material").split("\\:")[0]))
								&& (player.getItemInHand().getDurability() == Integer.parseInt(FileManager.getConfigFile().getString("Menu Item.Material").split("\\:")[1])))
						{
							MainMenuManager.openMainMenu(player);
							e.setCancelled(true);
							player.updateInventory();
						}
					}
				}
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onInvClickMenu(final InventoryClickEvent e)
	{
		
		Player player = (Player) e.getWhoClicked();
		if (e.getInventory() == null)
		{
			return;
		}
		// If they click null its not going to do anything.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null)
		{
			return;
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName() == null)
		{
			return;
		}
		// Only clicks inside the player's own inventory are handled, not those in other opened
		// containers.
		if (!e.getClickedInventory().getName().equals("container.inventory"))
		{
			return;
		}
		// Check if menu has been disabled for that world
		if (!MainAPI.isEnabledWorlds(player, false))
		{
			return;
		}
		if (MainAPI.getCurrentItem(e, FileManager.getConfigFile().getString("Menu Item.Name"), Integer.parseInt(FileManager.getConfigFile().getString("Menu Item.Material").split("\\:")[0]), Integer.parseInt(FileManager.getConfigFile().getString("Menu Item.Material").split(
				"\\:")[1])))
		{
			// When the item may not be moved, clicking it in the inventory opens the menu and the
			// item stays where it is.
			if (!FileManager.getConfigFile().getBoolean("Menu Item.Able to Move"))
			{
				e.setCancelled(true);
				MainMenuManager.openMainMenu(player);
				return;
			}
		}
	}
}
