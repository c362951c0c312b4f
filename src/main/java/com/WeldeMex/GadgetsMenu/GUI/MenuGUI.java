/*
 * Fills the shared main menu inventory with five category buttons and opens it for the player.
 * Each category is keyed 1 to 5 under the menu section of the stats file. It gets its normal item
 * only when the player holds its permission node and its disable check returns false, and
 * otherwise gets the No Permission variant. Both variants use the normal Name key, but the variant
 * takes its material, data, amount, lore and slot from its own sub-section, so it can sit in a
 * different slot.
 */
package com.WeldeMex.GadgetsMenu.GUI;

import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.HatsAPI;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.TagsAPI;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class MenuGUI {
	
	public static void guimenu(Player p) {
		// The menu layout is read from the stats file, not from a file of its own.
		FileConfiguration File = getPlugin().getStatsFile();
		String Menu = "GadgetsMenu Menu.";
		
		// The && short-circuits, so DisableHats is only called for players with the hat
		// permission; it is passed false and must return false for the normal item to be shown.
		if (p.hasPermission("gadgetsmenu.hat") && HatsAPI.DisableHats(p, false) == false) {
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "1.Name"), File.getInt(Menu + "1.Material"), File.getInt(Menu + "1.MaterialData"), File.getInt(Menu + "1.Amount"), File.getStringList(Menu + "1.Lore"), File.getInt(Menu + "1.Slot"));
		} else {
			// The name still comes from 1.Name, while every other field comes from 1.No
			// Permission.
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "1.Name"), File.getInt(Menu + "1.No Permission.Material"), File.getInt(Menu + "1.No Permission.MaterialData"), File.getInt(Menu + "1.No Permission.Amount"), File.getStringList(Menu + "1.No Permission.Lore"), File.getInt(Menu + "1.No Permission.Slot"));
		}

		// Category 2 follows the same pattern with the particle node and DisableParticles.
		if (p.hasPermission("gadgetsmenu.particle") && ParticlesAPI.DisableParticles(p, false) == false) {
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "2.Name"), File.getInt(Menu + "2.Material"), File.getInt(Menu + "2.MaterialData"), File.getInt(Menu + "2.Amount"), File.getStringList(Menu + "2.Lore"), File.getInt(Menu + "2.Slot"));
		} else {
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "2.Name"), File.getInt(Menu + "2.No Permission.Material"), File.getInt(Menu + "2.No Permission.MaterialData"), File.getInt(Menu + "2.No Permission.Amount"), File.getStringList(Menu + "2.No Permission.Lore"), File.getInt(Menu + "2.No Permission.Slot"));
		}

		// Categories 3 to 5 repeat the pattern with the wardrobe, disco armor and tag nodes and
		// their own disable checks.
		if (p.hasPermission("gadgetsmenu.wardrobe") && WardrobeAPI.DisableWardrobe(p, false) == false) {
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "3.Name"), File.getInt(Menu + "3.Material"), File.getInt(Menu + "3.MaterialData"), File.getInt(Menu + "3.Amount"), File.getStringList(Menu + "3.Lore"), File.getInt(Menu + "3.Slot"));
		} else {
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "3.Name"), File.getInt(Menu + "3.No Permission.Material"), File.getInt(Menu + "3.No Permission.MaterialData"), File.getInt(Menu + "3.No Permission.Amount"), File.getStringList(Menu + "3.No Permission.Lore"), File.getInt(Menu + "3.No Permission.Slot"));
		}
		
		if (p.hasPermission("gadgetsmenu.discoarmor") && DiscoArmorAPI.DisableDiscoArmor(p, false) == false) {
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "4.Name"), File.getInt(Menu + "4.Material"), File.getInt(Menu + "4.MaterialData"), File.getInt(Menu + "4.Amount"), File.getStringList(Menu + "4.Lore"), File.getInt(Menu + "4.Slot"));
		} else {
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "4.Name"), File.getInt(Menu + "4.No Permission.Material"), File.getInt(Menu + "4.No Permission.MaterialData"), File.getInt(Menu + "4.No Permission.Amount"), File.getStringList(Menu + "4.No Permission.Lore"), File.getInt(Menu + "4.No Permission.Slot"));
		}
		
		if (p.hasPermission("gadgetsmenu.tag") && TagsAPI.DisableTags(p, false) == false) {
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "5.Name"), File.getInt(Menu + "5.Material"), File.getInt(Menu + "5.MaterialData"), File.getInt(Menu + "5.Amount"), File.getStringList(Menu + "5.Lore"), File.getInt(Menu + "5.Slot"));
		} else {
			API.Inventory(getPlugin().invmenu, File.getString(Menu + "5.Name"), File.getInt(Menu + "5.No Permission.Material"), File.getInt(Menu + "5.No Permission.MaterialData"), File.getInt(Menu + "5.No Permission.Amount"), File.getStringList(Menu + "5.No Permission.Lore"), File.getInt(Menu + "5.No Permission.Slot"));
		}
		
		// The menu is opened only after all five categories are written, so the player never sees
		// a partly filled menu.
		p.openInventory(getPlugin().invmenu);
	}

	/**
	 * Returns the static plugin instance kept in Main.GadgetsMenu.
	 */
	private static Main getPlugin() {
		return Main.GadgetsMenu;
	}
}
