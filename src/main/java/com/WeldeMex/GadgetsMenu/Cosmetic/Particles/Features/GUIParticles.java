/*
 * Builds the five-style submenu for one chosen particle and opens it for the player. The style
 * items come from the keys "Slot 1" to "Slot 5" under "Particles Features" and the back button
 * from "Go Back". The caller supplies the inventory: InvClickParticles makes a 9-slot one titled
 * with the particle's formatted name. The private helper writes that particle name into each style
 * item's lore. The Go Back item goes through MainAPI.Inventory, so its lore gets no name
 * substitution.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Particles.Features;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIParticles {
	
	/**
	 * Each of the six items is read from config and set into the inventory before openInventory.
	 * ParticlesName only ends up in the lore of the five style items, never in their display
	 * names. InvClick matches those display names to pick a style, so the names must stay
	 * particle-independent.
	 */
	public static void guiparticles(Player p, Inventory Inv,String ParticlesName) {
		SettingsManager File = SettingsManager.getParticlesFile();
		Inventory(Inv, File.getString("Particles Features.Slot 1.Name"), ParticlesName, File.getInt("Particles Features.Slot 1.Material"), 
				File.getInt("Particles Features.Slot 1.MaterialData"), File.getInt("Particles Features.Slot 1.Amount"), File.getStringList("Particles Features.Slot 1.Lore"), File.getInt("Particles Features.Slot 1.Slot"));
		Inventory(Inv, File.getString("Particles Features.Slot 2.Name"), ParticlesName, File.getInt("Particles Features.Slot 2.Material"), 
				File.getInt("Particles Features.Slot 2.MaterialData"), File.getInt("Particles Features.Slot 2.Amount"), File.getStringList("Particles Features.Slot 2.Lore"), File.getInt("Particles Features.Slot 2.Slot"));
		Inventory(Inv, File.getString("Particles Features.Slot 3.Name"), ParticlesName, File.getInt("Particles Features.Slot 3.Material"), 
				File.getInt("Particles Features.Slot 3.MaterialData"), File.getInt("Particles Features.Slot 3.Amount"), File.getStringList("Particles Features.Slot 3.Lore"), File.getInt("Particles Features.Slot 3.Slot"));
		Inventory(Inv, File.getString("Particles Features.Slot 4.Name"), ParticlesName, File.getInt("Particles Features.Slot 4.Material"), 
				File.getInt("Particles Features.Slot 4.MaterialData"), File.getInt("Particles Features.Slot 4.Amount"), File.getStringList("Particles Features.Slot 4.Lore"), File.getInt("Particles Features.Slot 4.Slot"));
		Inventory(Inv, File.getString("Particles Features.Slot 5.Name"), ParticlesName, File.getInt("Particles Features.Slot 5.Material"), 
				File.getInt("Particles Features.Slot 5.MaterialData"), File.getInt("Particles Features.Slot 5.Amount"), File.getStringList("Particles Features.Slot 5.Lore"), File.getInt("Particles Features.Slot 5.Slot"));
		MainAPI.Inventory(Inv, File.getString("Particles Features.Go Back.Name"), File.getInt("Particles Features.Go Back.Material"), 
				File.getInt("Particles Features.Go Back.MaterialData"), File.getInt("Particles Features.Go Back.Amount"), File.getStringList("Particles Features.Go Back.Lore"), File.getInt("Particles Features.Go Back.Slot"));
		p.openInventory(Inv);
	}
	
	/**
	 * Turns one config block into an item in the given slot. The material comes from a numeric id
	 * through Material.getMaterial(int). MaterialData is cast to short as the item's data value,
	 * so an int outside the short range wraps.
	 */
	private static ItemStack Inventory(Inventory Inv, String Name,String ParticlesName, int MaterialID, int MaterialData,int Amount, List<String> Lore,int Slot) {
		ItemStack item = new ItemStack(Material.getMaterial(MaterialID), Amount, (short) MaterialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(Name));
		ArrayList<String> itemLore = new ArrayList<>();
		for(String s1 : Lore) {
			// Colour codes are translated before the placeholder is replaced, so the inserted name
			// is used as given. For example, the lore "&7Style for {particlename}" with the name
			// "Flame" becomes the colour-translated "Style for " followed by "Flame".
			itemLore.add(ChatUtil.format(s1).replace("{particlename}", ParticlesName));
		}
		itemMeta.setLore(itemLore);
		item.setItemMeta(itemMeta);
		// setItem replaces whatever the slot holds. If two blocks name the same slot, the later
		// call wins, and Go Back is placed last.
		Inv.setItem(Slot, item);
		return item;
	}
}
