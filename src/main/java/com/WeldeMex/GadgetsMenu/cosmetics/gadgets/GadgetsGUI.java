/*
 * Builds and opens a 54-slot gadget menu for one player. Each key under "GadgetsMenu Gadgets" in
 * the gadgets file becomes one item. Players without the gadget's permission see the configured
 * no-permission item, and the rest see the gadget's own item. Go Back and Reset items are then
 * placed in fixed slots. The static map below is passed into MainAPI.inventoryAddGlow, and
 * InvClickGadgets writes each player's selected gadget into it.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class GadgetsGUI {

	/**
	 * Maps a player name to the formatted display name of the gadget that player last selected;
	 * InvClickGadgets fills it and reads it back to detect a repeat click on the same gadget.
	 */
	public static HashMap<String, String> GadgetsAddGlow = new HashMap<String, String>();
	
	public static void guiGadgets(Player player) {
		SettingsManager File = SettingsManager.getGadgetsFile();
		SettingsManager Config = SettingsManager.getConfigFile();
		String Gadgets = "GadgetsMenu Gadgets.";
		Inventory invGadgets = Bukkit.createInventory(null, 54, GadgetsAPI.getName());
		// Gadget items take consecutive slots starting at 9, so the top row stays empty; for
		// example, the third key lands in slot 11.
		int i = 9;
		for (String s : MainAPI.getKeys(File, "GadgetsMenu Gadgets")) {
			// Without permission the gadget keeps its name and lore, but the material, data and
			// extra lore come from the config's no-permission section.
			if (MainAPI.noPermission(player, GadgetsAPI.getPerm(s))) {
				MainAPI.inventory(invGadgets,
						File.getString(Gadgets + s + ".Name"), 
						Config.getInt("Permission.No Permission.Material"),
						Config.getInt("Permission.No Permission.MaterialData"),
						File.getStringList(Gadgets + s + ".Lore"), 
						Config.getStringList("Permission.No Permission.Lore"), 
						i++
						);
			} else {
				// GadgetsAPI.getItem returns an "id:data" string that is split at the colon; for
				// example, "35:14" gives material 35 and data 14.
				MainAPI.inventoryAddGlow(player, invGadgets,
						File.getString(Gadgets + s + ".Name"), 
						Integer.valueOf(GadgetsAPI.getItem(s).split("\\:")[0].toString()),
						Integer.valueOf(GadgetsAPI.getItem(s).split("\\:")[1].toString()),
						File.getStringList(Gadgets + s + ".Lore"), 
						Config.getStringList("Permission.Has Permission.Lore"), 
						i++, 
						GadgetsAddGlow
						);
			}
		}
		// Go Back and Reset always sit in slots 39 and 40, but the click listener finds them by
		// name, material and data, not by slot.
		MainAPI.inventory(invGadgets,
				Config.getString("Items.Go Back.Name"), 
				Config.getInt("Items.Go Back.Material"),
				Config.getInt("Items.Go Back.MaterialData"),
				Config.getStringList("Items.Go Back.Lore"), 
				39
				);
		MainAPI.inventory(invGadgets,
				File.getString("Reset Gadget.Name"), 
				File.getInt("Reset Gadget.Material"),
				File.getInt("Reset Gadget.MaterialData"),
				File.getStringList("Reset Gadget.Lore"), 
				40
				);
		player.openInventory(invGadgets);
	}
}
