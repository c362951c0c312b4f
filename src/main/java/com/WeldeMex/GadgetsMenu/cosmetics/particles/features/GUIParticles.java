/*
 * Fills and opens the 9-slot options menu for one chosen particle. Up to seven items come from
 * "Particles Features.Slot 1" through "Slot 7", and each is skipped when its Disabled flag is set.
 * Enabled items are packed from the left, so disabling Slot 2 moves Slot 3 into index 1. Go Back
 * always sits in the last index, 8. Each lore line has {particlename} replaced with the chosen
 * particle's name, which InvClickParticles also uses as the menu title.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Particles.Features;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIParticles {

public static void guiparticles(Player player, Inventory inv, String particlesName) {
		// Next free index; it advances only when an item is placed, so the seven entries use at
		// most indices 0 to 6 and never reach the Go Back slot.
		int slot = 0;
		SettingsManager particlesFile = SettingsManager.getParticlesFile();
                SettingsManager configFile = SettingsManager.getConfigFile();

                if (!particlesFile.getBoolean("Particles Features.Slot 1.Disabled")) {
                    // Each item is a stack of one, and slot++ passes the current index before
                    // moving on.
                    guiparticles_items(inv, particlesFile.getString("Particles Features.Slot 1.Name"), particlesName, particlesFile.getInt("Particles Features.Slot 1.Material"),
                            particlesFile.getInt("Particles Features.Slot 1.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 1.Lore"),
                            slot++);
                }
                if (!particlesFile.getBoolean("Particles Features.Slot 2.Disabled")) {
                    guiparticles_items(inv, particlesFile.getString("Particles Features.Slot 2.Name"), particlesName, particlesFile.getInt("Particles Features.Slot 2.Material"),
                            particlesFile.getInt("Particles Features.Slot 2.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 2.Lore"),
                            slot++);
                }
                if (!particlesFile.getBoolean("Particles Features.Slot 3.Disabled")) {
                    guiparticles_items(inv, particlesFile.getString("Particles Features.Slot 3.Name"), particlesName, particlesFile.getInt("Particles Features.Slot 3.Material"),
                            particlesFile.getInt("Particles Features.Slot 3.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 3.Lore"),
                            slot++);
                }
                if (!particlesFile.getBoolean("Particles Features.Slot 4.Disabled")) {
                    guiparticles_items(inv, particlesFile.getString("Particles Features.Slot 4.Name"), particlesName, particlesFile.getInt("Particles Features.Slot 4.Material"),
                            particlesFile.getInt("Particles Features.Slot 4.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 4.Lore"),
                            slot++);
                }
                if (!particlesFile.getBoolean("Particles Features.Slot 5.Disabled")) {
                    guiparticles_items(inv, particlesFile.getString("Particles Features.Slot 5.Name"), particlesName, particlesFile.getInt("Particles Features.Slot 5.Material"),
                            particlesFile.getInt("Particles Features.Slot 5.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 5.Lore"),
                            slot++);
                }
                if (!particlesFile.getBoolean("Particles Features.Slot 6.Disabled")) {
                    guiparticles_items(inv, particlesFile.getString("Particles Features.Slot 6.Name"), particlesName, particlesFile.getInt("Particles Features.Slot 6.Material"),
                            particlesFile.getInt("Particles Features.Slot 6.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 6.Lore"),
                            slot++);
                }
                if (!particlesFile.getBoolean("Particles Features.Slot 7.Disabled")) {
                    guiparticles_items(inv, particlesFile.getString("Particles Features.Slot 7.Name"), particlesName, particlesFile.getInt("Particles Features.Slot 7.Material"),
                            particlesFile.getInt("Particles Features.Slot 7.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 7.Lore"),
                            slot++);
                }

                // Clicks on this button are matched by name, material and data like the other Go
                // Back buttons.
                MainAPI.inventory(inv, configFile.getString("Items.Go Back" + ".Name"), configFile.getInt("Items.Go Back" + ".Material"), configFile.getInt("Items.Go Back" + ".MaterialData"), configFile.getStringList("Items.Go Back" + ".Lore"), 8);
		
		player.openInventory(inv);
	}
	
	/**
	 * Builds one item from a numeric material id and data value, formats its name and lore, and
	 * places it into the given slot.
	 */
	private static ItemStack guiparticles_items(Inventory inv, String displayName, String particlesName, int material, int materialData, int amount, List<String> lore, int slot) {
		// The data value is narrowed to short, as the legacy ItemStack constructor requires.
		ItemStack item = new ItemStack(Material.getMaterial(material), amount, (short) materialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		ArrayList<String> itemLore = new ArrayList<String>();
		// Colour codes are translated before the placeholder is replaced, so the already formatted
		// particle name is inserted unchanged.
		for (String s : lore)
                    itemLore.add(ChatUtil.format(s).replace("{particlename}", particlesName));
		itemMeta.setLore(itemLore);
		item.setItemMeta(itemMeta);
		// Overwrites whatever the slot held.
		inv.setItem(slot, item);
		return item;
	}
}
