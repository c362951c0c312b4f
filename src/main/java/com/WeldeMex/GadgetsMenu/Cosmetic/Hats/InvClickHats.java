/*
 * Handles clicks in the hats menu, identified by its formatted configured title. When
 * HatsAPI.DisableHat or MainAPI.DisableWorlds reports true, the click is cancelled and the menu
 * closed. Otherwise the go-back and reset buttons are matched first. After that, each hat key
 * under "GadgetsMenu Hats" is compared by formatted name and, after a permission check, passed to
 * HatsAPI.SelectHat either as a skull owner name or as a configured material id and data value.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Hats;

import com.WeldeMex.GadgetsMenu.API.HatsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.MenuGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickHats implements Listener {
	@EventHandler
	 public void onInvClickHats(InventoryClickEvent e) {
		SettingsManager File = SettingsManager.getHatsFile();
		String Hat = "GadgetsMenu Hats.";
		Player p = (Player)e.getWhoClicked();
		
		if (e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Hats")))) {
			// This check runs before the empty-slot check, so even a click on an empty slot closes
			// the menu while hats are disabled.
			if (HatsAPI.DisableHat(p, true) || MainAPI.DisableWorlds(p)) {
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			
			if ((e.getCurrentItem() == null) || (e.getCurrentItem().getItemMeta() == null) || (e.getCurrentItem().getItemMeta().getDisplayName() == null))
				return;
		    
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Go Back.Name")))) {
				MainAPI.RunCommands(File.getBoolean("Go Back.Run Commands.Allow"), File.getStringList("Go Back.Run Commands.Commands"), p);
		    	e.setCancelled(true);
				MenuGUI.guimenu(p);
				return;
			}
		    
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Reset Hat.Name")))) {
				MainAPI.RunCommands(File.getBoolean("Reset Hat.Run Commands.Allow"), File.getStringList("Reset Hat.Run Commands.Commands"), p);
				HatsAPI.RemoveHat(p);
				if (File.getBoolean("Reset Hat.Play Sound.Allow")) {
					Sound sound = Sound.valueOf(File.getString("Reset Hat.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1F, 1F);
				}
				p.closeInventory();
		    	e.setCancelled(true);
		    	return;
		    }
		    
			// The loop keeps running after a match, so any later hat key whose Name formats to the
			// same text is also handled for the same click.
			for (String s : MainAPI.getKeys(File, "GadgetsMenu Hats")) {
		    	if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Hat + s + ".Name")))) {
		    		// With UsePlayerSkull the head is chosen by the Owner string; otherwise
		    		// Material and MaterialData are read as integers.
		    		if (File.getBoolean(Hat + s + ".UsePlayerSkull")) {
		    			if (MainAPI.NoPermission(File.getString(Hat + s + ".Permission"), MainAPI.hatsprefix, p)) {
		    				MainAPI.CloseInventory_NoPermission(p);
		    				e.setCancelled(true);
		    				continue;
		    			}
		    			
		    			try {
		    				HatsAPI.SelectHat(p, File.getString(Hat + s + ".Owner"), File.getString("Select Hat"), 1);
							MainAPI.RunCommands(File.getBoolean(Hat + s + ".Run Commands.Allow"), File.getStringList(Hat + s + ".Run Commands.Commands"), p);
		    				p.sendMessage(ChatUtil.format(File.getString(Hat + s + ".Select")));
		    				MainAPI.CloseInventory_Select(p);
		    				e.setCancelled(true);
	    				} catch (Exception Ex) {
		    				Ex.printStackTrace();
							p.sendMessage(MainAPI.hatsprefix + ChatUtil.format("&cERROR! Please check hats.yml, something going wrong."));
						}
		    			continue;
	    			}
		    		
		    		if (MainAPI.NoPermission(File.getString(Hat + s + ".Permission"), MainAPI.hatsprefix, p)) {
	    				MainAPI.CloseInventory_NoPermission(p);
	    				e.setCancelled(true);
	    				continue;
	    			}
		    		
		    		try {
	    				HatsAPI.SelectHat(p, File.getString("Select Hat"), File.getInt(Hat + s + ".Material"), File.getInt(Hat + s + ".MaterialData"), 1);
						MainAPI.RunCommands(File.getBoolean(Hat + s + ".Run Commands.Allow"), File.getStringList(Hat + s + ".Run Commands.Commands"), p);
	    				p.sendMessage(ChatUtil.format(File.getString(Hat + s + ".Select")));
	    				MainAPI.CloseInventory_Select(p);
	    				e.setCancelled(true);
    				} catch (Exception Ex) {
	    				Ex.printStackTrace();
						p.sendMessage(MainAPI.hatsprefix + ChatUtil.format("&cERROR! Please check hats.yml, something going wrong."));
						// Returning here skips the final cancel of the click.
						return;
					}
		    	}
		    }
			
			e.setCancelled(true);
		}
	 }
}
