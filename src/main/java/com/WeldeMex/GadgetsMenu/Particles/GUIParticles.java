/*
 * Fills a features inventory for one particle entry and opens it for the player. Five pattern
 * buttons are read from "Particles Features.Slot 1" to "Slot 5", and the back button from
 * "Particles Features.Go Back". Each button takes a name, numeric material id, data value, amount,
 * lore and slot. The private builder places the pattern buttons and replaces "{particlename}" in
 * their lore with the entry name. API.Inventory builds Go Back without that name. The display
 * names written here are the ones the features click listener compares against to pick a pattern.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIParticles {
	
	/**
	 * Inv is filled in place and then opened; ParticlesName is the already formatted entry name
	 * used only in lore.
	 */
	public static void guiparticles(Player p, Inventory Inv, String ParticlesName) {
		FileConfiguration File = getPlugin().getParticlesFile();
			Inventory(Inv, File.getString("Particles Features.Slot 1.Name"), ParticlesName, 
					File.getInt("Particles Features.Slot 1.Material"), File.getInt("Particles Features.Slot 1.MaterialData"), 
					File.getInt("Particles Features.Slot 1.Amount"), File.getStringList("Particles Features.Slot 1.Lore"), 
					File.getInt("Particles Features.Slot 1.Slot"));
			Inventory(Inv, File.getString("Particles Features.Slot 2.Name"), ParticlesName, 
					File.getInt("Particles Features.Slot 2.Material"), File.getInt("Particles Features.Slot 2.MaterialData"), 
					File.getInt("Particles Features.Slot 2.Amount"), File.getStringList("Particles Features.Slot 2.Lore"), 
					File.getInt("Particles Features.Slot 2.Slot"));
			Inventory(Inv, File.getString("Particles Features.Slot 3.Name"), ParticlesName, 
					File.getInt("Particles Features.Slot 3.Material"), File.getInt("Particles Features.Slot 3.MaterialData"), 
					File.getInt("Particles Features.Slot 3.Amount"), File.getStringList("Particles Features.Slot 3.Lore"), 
					File.getInt("Particles Features.Slot 3.Slot"));
			Inventory(Inv, File.getString("Particles Features.Slot 4.Name"), ParticlesName, 
					File.getInt("Particles Features.Slot 4.Material"), File.getInt("Particles Features.Slot 4.MaterialData"), 
					File.getInt("Particles Features.Slot 4.Amount"), File.getStringList("Particles Features.Slot 4.Lore"), 
					File.getInt("Particles Features.Slot 4.Slot"));
			Inventory(Inv, File.getString("Particles Features.Slot 5.Name"), ParticlesName, 
					File.getInt("Particles Features.Slot 5.Material"), File.getInt("Particles Features.Slot 5.MaterialData"), 
					File.getInt("Particles Features.Slot 5.Amount"), File.getStringList("Particles Features.Slot 5.Lore"), 
					File.getInt("Particles Features.Slot 5.Slot"));
			API.Inventory(Inv, 
					File.getString("Particles Features.Go Back.Name"), File.getInt("Particles Features.Go Back.Material"), 
					File.getInt("Particles Features.Go Back.MaterialData"), File.getInt("Particles Features.Go Back.Amount"), 
					File.getStringList("Particles Features.Go Back.Lore"), File.getInt("Particles Features.Go Back.Slot"));
		// Opened only after every slot is set, so the player sees the complete menu.
		p.openInventory(Inv);
	}
	
	/**
	 * Builds one item and stores it in Inv at Slot, overwriting anything already there;
	 * guiparticles ignores the returned stack.
	 */
	private static ItemStack Inventory(Inventory Inv, String Name, String ParticlesName, int MaterialID, int MaterialData, int Amount, List<String> Lore, int Slot) {
		// Material.getMaterial(int) looks up a legacy numeric id, and the data value is narrowed
		// to short; Amount 1 with MaterialData 3 gives a single item with damage value 3.
		ItemStack item = new ItemStack(Material.getMaterial(MaterialID), Amount, (short) MaterialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(Name));
		ArrayList<String> itemLore = new ArrayList<String>();
		// Each lore line is formatted before the substitution, so the entry name is inserted
		// exactly as passed; "&7Effect: {particlename}" with "Flame" becomes the formatted
		// "&7Effect: " followed by "Flame".
		for(String s1 : Lore)itemLore.add(ChatUtil.format(s1).replace("{particlename}", ParticlesName));
		itemMeta.setLore(itemLore);
		item.setItemMeta(itemMeta);
		// Slot must fit the inventory size; InvClickParticles creates nine slots, so 0 to 8.
		Inv.setItem(Slot, item);
		return item;
	}
	
	private static Main getPlugin() {
		return Main.GadgetsMenu;
	}
}
