/*
 * Handles clicks in the gadgets menu, matching the inventory by its formatted configured title and
 * the clicked item by its formatted display name against names in the gadgets settings file. A
 * click goes to go-back (reopens the main menu), reset (removes gadgets, may play a sound, closes)
 * or TNT selection, and each click on a named item in the menu is cancelled so the item cannot be
 * taken. Since lookup is by name only, the displayed item names must equal these setting strings
 * after formatting.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Gadgets;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.MenuGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickGadgets implements Listener {
	@EventHandler
	 public void onInvClickMenu(InventoryClickEvent e) {
		 Player p = (Player)e.getWhoClicked();
		 SettingsManager File = SettingsManager.getGadgetsFile();
		 String Gadgets = "GadgetsMenu Gadgets.";
		 
		// Inventories with any other title fall through untouched, so their clicks are not
		// cancelled.
		if (e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Gadgets")))) {
		    // Empty slots and items without a display name return before the final cancel, so such
		    // clicks are left uncancelled.
		    if ((e.getCurrentItem() == null) || (e.getCurrentItem().getItemMeta() == null) || (e.getCurrentItem().getItemMeta().getDisplayName() == null)) {
		      return;
		    }
		    
		    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Go Back.Name")))) {
				MainAPI.RunCommands(File.getBoolean("Go Back.Run Commands.Allow"), File.getStringList("Go Back.Run Commands.Commands"), p);
		    	e.setCancelled(true);
				MenuGUI.guimenu(p);
				return;
			}
		    
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Reset Gadget.Name")))) {
				MainAPI.RunCommands(File.getBoolean("Reset Gadget.Run Commands.Allow"), File.getStringList("Reset Gadget.Run Commands.Commands"), p);
				try {
					GadgetsAPI.RemoveAllGadgets(p);
				} catch (ClassNotFoundException Ex) {
					Ex.printStackTrace();
				}
				if (File.getBoolean("Reset Gadget.Play Sound.Allow")) {
					// Sound.valueOf throws IllegalArgumentException when the configured text is
					// not a Sound constant name, which would stop the handler before the inventory
					// closes.
					Sound sound = Sound.valueOf(File.getString("Reset Gadget.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1F, 1F);
				}
				p.closeInventory();
		    	e.setCancelled(true);
		    	return;
		    }
			
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Gadgets + "TNT.Name")))) {
				// The permission is checked again here because the no-permission TNT item uses the
				// same Name setting, so clicking it also lands in this branch.
				if (MainAPI.NoPermission("gadgetsmenu.gadgets.tnt", MainAPI.hatsprefix, p)) {
					MainAPI.CloseInventory_NoPermission(p);
					e.setCancelled(true);
					return;
				}
				GadgetsAPI.SelectGadget(p, File.getString(Gadgets + "TNT.Name"), 46, 0, File.getStringList(Gadgets + "TNT.Lore"), File.getInt("Select Gadget Slot"));
				MainAPI.RunCommands(File.getBoolean(Gadgets + "TNT.Run Commands.Allow"), File.getStringList(Gadgets + "TNT.Run Commands.Commands"), p);
				e.setCancelled(true);
				return;
			}
			
			e.setCancelled(true);
		}
	 }
}
