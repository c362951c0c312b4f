/*
 * Builds a particle-style selection menu: each of the seven "Particles Features" slots whose
 * Enabled flag is set becomes an item made from its configured name, numeric material id, data
 * value and lore. The Go Back item from the main config is then placed at index 8, and the
 * inventory is opened for the player. The private Inventory helper builds and places each item,
 * replacing {particlename} in the lore with the ParticlesName passed by the caller. The click
 * handling in InvClick matches clicks against these same slot keys.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.particles.type;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIParticleEffects {
	public static void guiparticles(Player player, Inventory Inv, String ParticlesName) {
		// Next free inventory index. It advances only for enabled slots, so enabled items are
		// packed from index 0 with no gaps. For example, if Slot 1 is disabled and Slots 2 and 3
		// are enabled, Slot 2 goes to index 0 and Slot 3 to index 1.
		int slot = 0;
		FileManager particlesFile = FileManager.getParticlesFile();
		FileManager configFile = FileManager.getConfigFile();

		//Slot 1
		if (particlesFile.getBoolean("Particles Features.Slot 1.Enabled")) {
			// The post-increment passes the current index and then moves the counter on for the
			// next enabled slot; the stack amount is fixed at 1.
			Inventory(Inv, particlesFile.getString("Particles Features.Slot 1.Name"), ParticlesName, particlesFile.getInt("Particles Features.Slot 1.Material"), particlesFile.getInt("Particles Features.Slot 1.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 1.Lore"), slot++);
		}
		//Slot 2
		if (particlesFile.getBoolean("Particles Features.Slot 2.Enabled")) {
			Inventory(Inv, particlesFile.getString("Particles Features.Slot 2.Name"), ParticlesName, particlesFile.getInt("Particles Features.Slot 2.Material"), particlesFile.getInt("Particles Features.Slot 2.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 2.Lore"), slot++);
		}
		//Slot 3
		if (particlesFile.getBoolean("Particles Features.Slot 3.Enabled")) {
			Inventory(Inv, particlesFile.getString("Particles Features.Slot 3.Name"), ParticlesName, particlesFile.getInt("Particles Features.Slot 3.Material"), particlesFile.getInt("Particles Features.Slot 3.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 3.Lore"), slot++);
		}
		//Slot 4
		if (particlesFile.getBoolean("Particles Features.Slot 4.Enabled")) {
			Inventory(Inv, particlesFile.getString("Particles Features.Slot 4.Name"), ParticlesName, particlesFile.getInt("Particles Features.Slot 4.Material"), particlesFile.getInt("Particles Features.Slot 4.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 4.Lore"), slot++);
		}
		//Slot 5
		if (particlesFile.getBoolean("Particles Features.Slot 5.Enabled")) {
			Inventory(Inv, particlesFile.getString("Particles Features.Slot 5.Name"), ParticlesName, particlesFile.getInt("Particles Features.Slot 5.Material"), particlesFile.getInt("Particles Features.Slot 5.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 5.Lore"), slot++);
		}
		//Slot 6
		if (particlesFile.getBoolean("Particles Features.Slot 6.Enabled")) {
			Inventory(Inv, particlesFile.getString("Particles Features.Slot 6.Name"), ParticlesName, particlesFile.getInt("Particles Features.Slot 6.Material"), particlesFile.getInt("Particles Features.Slot 6.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 6.Lore"), slot++);
		}
		//Slot 7
		if (particlesFile.getBoolean("Particles Features.Slot 7.Enabled")) {
			Inventory(Inv, particlesFile.getString("Particles Features.Slot 7.Name"), ParticlesName, particlesFile.getInt("Particles Features.Slot 7.Material"), particlesFile.getInt("Particles Features.Slot 7.MaterialData"), 1, particlesFile.getStringList("Particles Features.Slot 7.Lore"), slot++);
		}
		//Go Back
		MainAPI.inventory(Inv, configFile.getString("Items.Go Back.Name"), configFile.getInt("Items.Go Back.Material"), configFile.getInt("Items.Go Back.MaterialData"), configFile.getStringList("Items.Go Back.Lore"), 8);
		//Open the Inventory
		player.openInventory(Inv);
	}

	//Create an item and put it into the inventory
	private static ItemStack Inventory(Inventory inv, String displayName, String particlesName, int material, int materialData, int amount, List<String> lore, int slot) {
		// Looks the material up by its numeric id and uses MaterialData as the item's short damage
		// value. An int outside the short range wraps when cast.
		ItemStack item = new ItemStack(Material.getMaterial(material), amount, (short) materialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		ArrayList<String> itemLore = new ArrayList<String>();
		for (String loreLine : lore) {
			// Each line is formatted first and the placeholder is replaced afterwards, so the
			// given particle name is inserted as passed and never goes through ChatUtil.format
			// here.
			itemLore.add(ChatUtil.format(loreLine).replace("{particlename}", particlesName));
		}
		// Bukkit hands out a copy of the meta, so the name and lore take effect only once it is
		// written back with setItemMeta before the item is placed.
		itemMeta.setLore(itemLore);
		item.setItemMeta(itemMeta);
		// Overwrites whatever already sits at that index in the given inventory.
		inv.setItem(slot, item);
		return item;
	}
}
