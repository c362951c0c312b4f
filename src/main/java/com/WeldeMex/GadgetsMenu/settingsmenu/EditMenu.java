/*
 * Builds a 27-slot admin inventory titled "&bGadgetsMenu Admin" and handles clicks in it.
 * openAdminGUI fills it from getItems, which packs each item as "name:id:data:slot", and from
 * getItems2, which supplies the lore. onInvClickAdmin recognises the inventory by its title, opens
 * Settings when that item is clicked and cancels every click inside so items cannot be taken.
 */
package com.WeldeMex.GadgetsMenu.settingsmenu;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

@SuppressWarnings("deprecation")
public class EditMenu implements Listener{
		
		public static void openAdminGUI(Player player) {
			
			Inventory invEditMenu =  Bukkit.createInventory(null, 27, ChatUtil.format("&bGadgetsMenu Admin"));
			
			// Each item is "name:id:data:slot"
			for(int i = 1; i <= 2; i++) {
				// For i = 1, getItems returns "&cSettings:404:0:11", which splits into name
				// "&cSettings", id 404, data 0 and slot 11; a name containing ':' would shift the
				// fields.
				MainAPI.inventory(invEditMenu, ChatUtil.format(getItems(i).split("\\:")[0]), Integer.valueOf(getItems(i).split("\\:")[1]), Integer.valueOf(getItems(i).split("\\:")[2]), getItems2(i), Integer.valueOf(getItems(i).split("\\:")[3]));
			}
			player.openInventory(invEditMenu);
		}
		
		 @EventHandler
		 public void onInvClickAdmin(InventoryClickEvent e) {
			 	Player p = (Player) e.getWhoClicked();
			 	// The inventory is identified only by its formatted title, so any inventory with
			 	// the same title is handled the same way.
			 	if(e.getInventory().getName().equals(ChatUtil.format("&bGadgetsMenu Admin")))  {
			 		if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
			 			// Display names are compared with the same formatted strings getItems
			 			// builds, so changing one means changing the other.
			 			if((e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&cSettings")))) {
			 				Settings.openSettingsGUI(p);
			 			}
			 			if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&cCosmetics Edit"))) {
			 				// Cosmetics editing is not available yet
			 			}
			 			e.setCancelled(true);
			 			return;
			 		}
			 		// Clicks on empty slots or on items without a display name are cancelled as
			 		// well.
			 		e.setCancelled(true);
			 	}
		}
		 
		private static String getItems(int s) {	
			// Any index other than 1 or 2 yields "&cERROR" in slot 1.
			String item = "&cERROR" + ":1" + ":0" + ":1";
				switch(s) {
				case 1 : item = "&cSettings" + ":404" + ":0" + ":11"; break;
				case 2 : item = "&cCosmetics Edit" + ":130" + ":0" + ":15"; break;
				}
				return item;
		}
		 
		private static List<String> getItems2(int s) {
				
			// Unknown indexes get a single empty lore line.
			List<String> item = Arrays.asList("");
				switch(s) {
				case 1 : item = Arrays.asList(ChatUtil.format("&7Manage GadgetsMenu Settings!")); break;
				case 2 : item = Arrays.asList(ChatUtil.format("&cComing Soon!")); break;
				}
				return item;
		}
}
