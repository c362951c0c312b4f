/*
 * Fills the shared tags inventory with one item per key under the tags section. It uses the normal
 * or No Permission variant depending on whether the player holds that key's Permission node, then
 * adds Go Back and Reset Tag and opens the inventory.
 */
package com.WeldeMex.GadgetsMenu.GUI;

import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class TagsGUI {
	
	public static void guitags(Player p)
	{
		FileConfiguration File = Main.GadgetsMenu.getTagsFile();
		String Tags = "GadgetsMenu Tags.";

		for (String key : API.getKeys(File, "GadgetsMenu Tags")) {
			try {
				// A key whose lookups or item placement throw lands in the catch below, which ends
				// the whole method.
				if (!p.hasPermission(File.getString(Tags + key + ".Permission")))
				{
					API.Inventory(getPlugin().invtags, File.getString(Tags + key + ".Name"), File.getInt(Tags + key + ".No Permission.Material"), File.getInt(Tags + key + ".No Permission.MaterialData"), File.getInt(Tags + key + ".No Permission.Amount"), File.getStringList(Tags + key + ".No Permission.Lore"), File.getInt(Tags + key + ".No Permission.Slot"));	

				} else {		
					API.Inventory(getPlugin().invtags, File.getString(Tags + key + ".Name"), File.getInt(Tags + key + ".Material"), File.getInt(Tags + key + ".MaterialData"), File.getInt(Tags + key + ".Amount"), File.getStringList(Tags + key + ".Lore"), File.getInt(Tags + key + ".Slot"));	

				}
			} 
			catch (Exception Ex) {
				// The stack trace goes to the server log while the player only gets the short
				// message, and the menu is then not opened.
				Ex.printStackTrace();
				p.sendMessage(getPlugin().tagsprefix + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
				return;
			}
		}

		// These buttons are read from top-level keys, outside the tags section.
		API.Inventory(getPlugin().invtags, File.getString("Go Back.Name"), File.getInt("Go Back.Material"), File.getInt("Go Back.MaterialData"), File.getInt("Go Back.Amount"), File.getStringList("Go Back.Lore"), File.getInt("Go Back.Slot"));	
		API.Inventory(getPlugin().invtags, File.getString("Reset Tag.Name"), File.getInt("Reset Tag.Material"), File.getInt("Reset Tag.MaterialData"), File.getInt("Reset Tag.Amount"), File.getStringList("Reset Tag.Lore"), File.getInt("Reset Tag.Slot"));	

		p.openInventory(getPlugin().invtags);
	}

	private static Main getPlugin() {
		return Main.GadgetsMenu;
	}	
}
