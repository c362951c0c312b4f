/*
 * Fills the main cosmetics menu with six entries read from "GadgetsMenu Menu.1" to "6" and then
 * opens it for the player. A player who has a category's permission, and for whom that category's
 * Disable check is false, gets the normal Material, MaterialData and Lore. Any other player gets
 * the "No Permission" variants of those three keys. Name and Slot come from the same keys in both
 * cases, so the item stays in the same slot and InvClickMenu still matches it by name.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.HatsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.API.TagsAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.entity.Player;

public class MenuGUI {

	/**
	 * Writes every entry into MainAPI.invmenu, a static field, and opens it only after all six are
	 * set; each call passes an amount of 1.
	 */
	public static void guimenu(Player p){
		
		SettingsManager File = SettingsManager.getGadgetsMenuFile();
		String Menu = "GadgetsMenu Menu.";
		
		// Example: a player with gadgetsmenu.hat while hats are not disabled gets the item from
		// "1.Material" and "1.MaterialData". Without the permission, or with hats disabled, the
		// item comes from "1.No Permission.Material" and "1.No Permission.MaterialData", still at
		// "1.Slot". The Disable calls here pass false, while the click handler passes true.
		if(p.hasPermission("gadgetsmenu.hat") && !HatsAPI.DisableHat(p, false)){
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"1.Name"), File.getInt(Menu+"1.Material"), File.getInt(Menu+"1.MaterialData"), 1, File.getStringList(Menu+"1.Lore"), File.getInt(Menu+"1.Slot"));
		}else{
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"1.Name"), File.getInt(Menu+"1.No Permission.Material"), File.getInt(Menu+"1.No Permission.MaterialData"), 1, File.getStringList(Menu+"1.No Permission.Lore"), File.getInt(Menu+"1.Slot"));
		}
		
		// The same permission-and-disabled test picks between the normal and "No Permission" keys
		// for each of the remaining five entries.
		if(p.hasPermission("gadgetsmenu.particle") && !ParticlesAPI.DisableParticle(p, false)){
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"2.Name"), File.getInt(Menu+"2.Material"), File.getInt(Menu+"2.MaterialData"), 1, File.getStringList(Menu+"2.Lore"), File.getInt(Menu+"2.Slot"));
		}else{
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"2.Name"), File.getInt(Menu+"2.No Permission.Material"), File.getInt(Menu+"2.No Permission.MaterialData"), 1, File.getStringList(Menu+"2.No Permission.Lore"), File.getInt(Menu+"2.Slot"));
		}
		
		if(p.hasPermission("gadgetsmenu.wardrobe") && !WardrobeAPI.DisableWardrobe(p, false)){
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"3.Name"), File.getInt(Menu+"3.Material"), File.getInt(Menu+"3.MaterialData"), 1, File.getStringList(Menu+"3.Lore"), File.getInt(Menu+"3.Slot"));
		}else{
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"3.Name"), File.getInt(Menu+"3.No Permission.Material"), File.getInt(Menu+"3.No Permission.MaterialData"), 1, File.getStringList(Menu+"3.No Permission.Lore"), File.getInt(Menu+"3.Slot"));
		}
		
		if(p.hasPermission("gadgetsmenu.discoarmor") && !DiscoArmorAPI.DisableDiscoArmor(p, false)){
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"4.Name"), File.getInt(Menu+"4.Material"), File.getInt(Menu+"4.MaterialData"), 1, File.getStringList(Menu+"4.Lore"), File.getInt(Menu+"4.Slot"));
		}else{
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"4.Name"), File.getInt(Menu+"4.No Permission.Material"), File.getInt(Menu+"4.No Permission.MaterialData"), 1, File.getStringList(Menu+"4.No Permission.Lore"), File.getInt(Menu+"4.Slot"));
		}
		
		if(p.hasPermission("gadgetsmenu.tag") && !TagsAPI.DisableTag(p, false)){
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"5.Name"), File.getInt(Menu+"5.Material"), File.getInt(Menu+"5.MaterialData"), 1, File.getStringList(Menu+"5.Lore"), File.getInt(Menu+"5.Slot"));
		}else{
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"5.Name"), File.getInt(Menu+"5.No Permission.Material"), File.getInt(Menu+"5.No Permission.MaterialData"), 1, File.getStringList(Menu+"5.No Permission.Lore"), File.getInt(Menu+"5.Slot"));
		}
		
		if(p.hasPermission("gadgetsmenu.gadget") && !GadgetsAPI.DisableGadget(p, false)){
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"6.Name"), File.getInt(Menu+"6.Material"), File.getInt(Menu+"6.MaterialData"), 1, File.getStringList(Menu+"6.Lore"), File.getInt(Menu+"6.Slot"));
		}else{
			MainAPI.Inventory(MainAPI.invmenu, File.getString(Menu+"6.Name"), File.getInt(Menu+"6.No Permission.Material"), File.getInt(Menu+"6.No Permission.MaterialData"), 1, File.getStringList(Menu+"6.No Permission.Lore"), File.getInt(Menu+"6.Slot"));
		}
		
		// Opened last, so the player sees the inventory only after every slot has been written.
		p.openInventory(MainAPI.invmenu);
		
	}
	
}
