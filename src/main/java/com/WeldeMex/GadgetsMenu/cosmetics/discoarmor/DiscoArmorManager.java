/*
 * Builds and opens the disco armour menu, a 54-slot chest whose four armour pieces take a fresh
 * random colour on every run of a repeating task. The other items (go back, a reset button, one
 * reset button per piece and two panes) are placed once, with names, lore and "id:data" materials
 * read from the disco armour and messages files. Each opening starts its own task, which cancels
 * itself once the inventory has no viewers.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.discoarmor;

import com.WeldeMex.GadgetsMenu.api.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public class DiscoArmorManager {
	
	public static void openDiscoArmorGUI(Player player) {
		FileManager discoArmorFile = FileManager.getDiscoArmorFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		String discoArmor = "GadgetsMenu DiscoArmor.";
		Inventory invDiscoArmor = Bukkit.createInventory(null, 54, DiscoArmorAPI.getName());
		
		BukkitScheduler sh = Bukkit.getServer().getScheduler();
		// A one-element array, because the anonymous Runnable must read its own task id, which
		// exists only after scheduleSyncRepeatingTask returns, and a captured local has to be
		// effectively final.
		final int[] taskId = new int[1];
		// No first delay, then one run every "Distance" ticks from the disco armour file; a larger
		// value slows the colour changes.
		taskId[0] = sh.scheduleSyncRepeatingTask(getPlugin(), new Runnable() {	
			Random r = new Random();
			@Override
			public void run() {
				// Stops once nobody is viewing this menu.
				if (invDiscoArmor.getViewers().isEmpty()) {
					// Without this cancel the task would keep repainting a closed inventory for as
					// long as the server runs.
					sh.cancelTask(taskId[0]);
					return;
				}
				// nextInt(255) gives 0 to 254 per channel, and all four pieces share this one
				// colour in a run.
				Color color = Color.fromRGB(r.nextInt(255),  r.nextInt(255), r.nextInt(255));
				
				// Disco Helmet
				DiscoArmorAPI.discoArmorInventory(invDiscoArmor, discoArmorFile.getString(discoArmor + "Disco Helmet.Name"), 298, 0, 1, discoArmorFile.getStringList(discoArmor + "Disco Helmet.Lore"), color, 11);
				
				// Disco Chestplate
				DiscoArmorAPI.discoArmorInventory(invDiscoArmor, discoArmorFile.getString(discoArmor + "Disco Chestplate.Name"), 299, 0, 1, discoArmorFile.getStringList(discoArmor + "Disco Chestplate.Lore"), color, 12);
		
				// Disco Leggings
				DiscoArmorAPI.discoArmorInventory(invDiscoArmor, discoArmorFile.getString(discoArmor + "Disco Leggings.Name"), 300, 0, 1, discoArmorFile.getStringList(discoArmor + "Disco Leggings.Lore"), color, 14);
				
				// Disco Boots
				DiscoArmorAPI.discoArmorInventory(invDiscoArmor, discoArmorFile.getString(discoArmor + "Disco Boots.Name"), 301, 0, 1, discoArmorFile.getStringList(discoArmor + "Disco Boots.Lore"), color, 15);
			}
		}, 0L, discoArmorFile.getInt("Distance"));
		
		// Go Back. Materials are "id:data" strings.
		MainAPI.inventory(invDiscoArmor, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]), messagesFile.getStringList("Items.Go Back.Lore"), 39);
		
		// Reset Items
		MainAPI.inventory(invDiscoArmor, messagesFile.getString("Reset Button.Reset DiscoArmor.Name"), Integer.parseInt(messagesFile.getString("Reset Button.Reset DiscoArmor.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset DiscoArmor.Material").split("\\:")[1]), messagesFile.getStringList("Reset Button.Reset DiscoArmor.Lore"), 40);
		// Each reset button sits one row of nine below its piece: 11+9=20, 12+9=21, 14+9=23,
		// 15+9=24. A material of "35:14" gives id 35 and data 14; a value without a colon throws
		// ArrayIndexOutOfBoundsException.
		MainAPI.inventory(invDiscoArmor, discoArmorFile.getString(discoArmor + "Reset Disco Helmet.Name"), Integer.parseInt(discoArmorFile.getString(discoArmor + "Reset Disco Helmet.Material").split("\\:")[0]), Integer.parseInt(discoArmorFile.getString(discoArmor + "Reset Disco Helmet.Material").split("\\:")[1]), discoArmorFile.getStringList(discoArmor + "Reset Disco Helmet.Lore"), 20);
		MainAPI.inventory(invDiscoArmor, discoArmorFile.getString(discoArmor + "Reset Disco Chestplate.Name"), Integer.parseInt(discoArmorFile.getString(discoArmor + "Reset Disco Chestplate.Material").split("\\:")[0]), Integer.parseInt(discoArmorFile.getString(discoArmor + "Reset Disco Chestplate.Material").split("\\:")[1]), discoArmorFile.getStringList(discoArmor + "Reset Disco Chestplate.Lore"), 21);
		MainAPI.inventory(invDiscoArmor, discoArmorFile.getString(discoArmor + "Reset Disco Leggings.Name"), Integer.parseInt(discoArmorFile.getString(discoArmor + "Reset Disco Leggings.Material").split("\\:")[0]), Integer.parseInt(discoArmorFile.getString(discoArmor + "Reset Disco Leggings.Material").split("\\:")[1]), discoArmorFile.getStringList(discoArmor + "Reset Disco Leggings.Lore"), 23);
		MainAPI.inventory(invDiscoArmor, discoArmorFile.getString(discoArmor + "Reset Disco Boots.Name"), Integer.parseInt(discoArmorFile.getString(discoArmor + "Reset Disco Boots.Material").split("\\:")[0]), Integer.parseInt(discoArmorFile.getString(discoArmor + "Reset Disco Boots.Material").split("\\:")[1]), discoArmorFile.getStringList(discoArmor + "Reset Disco Boots.Lore"), 24);
		
		// Glass Panes
		MainAPI.inventory(invDiscoArmor, "&cGlass Pane", 160, 4, null, 13);
		// Slots 13 and 22 fill the middle column, between the helmet and chestplate pair and the
		// leggings and boots pair.
		MainAPI.inventory(invDiscoArmor, "&cGlass Pane", 160, 4, null, 22);
		
		// Opened only after every static item is in place.
		player.openInventory(invDiscoArmor);
	}
	
	private static GadgetsMenu getPlugin() {
		return GadgetsMenu.getInstance();
	}
}
