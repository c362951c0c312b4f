/*
 * Fills the shared disco armor inventory from the disco armor config and opens it for a player. A
 * repeating main-thread task recolors the four armor pieces with one fresh random color on each
 * run. The static task id is the only state that the calls and the task share: each call cancels
 * any running task before it schedules its own, and the task cancels itself and resets the id once
 * the inventory has no viewers.
 */
package com.WeldeMex.GadgetsMenu.GUI;

import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.Arrays;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class DiscoArmorGUI {

	/**
	 * Holds the id of the recolor task, or -1 when none is scheduled; the task sets it back to -1
	 * when it stops itself.
	 */
	private static int discoTask = -1;

	/**
	 * Fills and opens the shared disco armor inventory. Every call replaces the repeating task on
	 * that same inventory, and the task stops once nobody is viewing the inventory.
	 */
	public static void guidiscoarmor(final Player p) {		
		final FileConfiguration File = getPlugin().getDiscoArmorFile();
		final String DiscoArmor = "GadgetsMenu DiscoArmor.";

		// Cancelling first keeps at most one recolor task on the shared inventory, so repeated
		// openings don't leave several tasks writing colors into it.
		if (discoTask != -1) {
			Bukkit.getServer().getScheduler().cancelTask(discoTask);
		}
		// Even with a delay of 0, the first run happens on a later tick, after openInventory below
		// has added the player as a viewer, so the empty-viewer check doesn't stop the task at
		// once. The period is the top-level Distance value in ticks, so a value of 20 recolors
		// once a second.
		discoTask = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable() {
			private Random r = new Random();

			public void run() {
				if (getPlugin().invdiscoarmor.getViewers().isEmpty()) {
					Bukkit.getServer().getScheduler().cancelTask(discoTask);
					discoTask = -1;
					return;
				}
				// nextInt(255) gives 0 to 254 for each channel, and one color is shared by all
				// four pieces so they match on every run.
				Color color = Color.fromRGB(this.r.nextInt(255), this.r.nextInt(255), this.r.nextInt(255));
				// Item ids 298 to 301 are fixed in code with data 0 and amount 1; only the name,
				// lore and slot come from the config.
				DiscoArmorAPI.DiscoArmorInventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Disco Helmet.Name"), 298, 0, 1,
						File.getStringList(DiscoArmor + "Disco Helmet.Lore"), color, File.getInt(DiscoArmor + "Disco Helmet.Slot"));

				DiscoArmorAPI.DiscoArmorInventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Disco Chestplate.Name"), 299, 0, 1,
						File.getStringList(DiscoArmor + "Disco Chestplate.Lore"), color, File.getInt(DiscoArmor + "Disco Chestplate.Slot"));

				DiscoArmorAPI.DiscoArmorInventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Disco Leggings.Name"), 300, 0, 1,
						File.getStringList(DiscoArmor + "Disco Leggings.Lore"), color, File.getInt(DiscoArmor + "Disco Leggings.Slot"));

				DiscoArmorAPI.DiscoArmorInventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Disco Boots.Name"), 301, 0, 1,
						File.getStringList(DiscoArmor + "Disco Boots.Lore"), color, File.getInt(DiscoArmor + "Disco Boots.Slot"));
			}
		}, 0L, File.getInt("Distance"));

		// These buttons take every field from the config, material included, and the task never
		// rewrites them.
		API.Inventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Go Back.Name"), File.getInt(DiscoArmor + "Go Back.Material"), File.getInt(DiscoArmor + "Go Back.MaterialData"), File.getInt(DiscoArmor + "Go Back.Amount"), File.getStringList(DiscoArmor + "Go Back.Lore"), File.getInt(DiscoArmor + "Go Back.Slot"));

		API.Inventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Reset DiscoArmor.Name"), File.getInt(DiscoArmor + "Reset DiscoArmor.Material"), File.getInt(DiscoArmor + "Reset DiscoArmor.MaterialData"), File.getInt(DiscoArmor + "Reset DiscoArmor.Amount"), File.getStringList(DiscoArmor + "Reset DiscoArmor.Lore"), File.getInt(DiscoArmor + "Reset DiscoArmor.Slot"));

		API.Inventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Reset Disco Helmet.Name"), File.getInt(DiscoArmor + "Reset Disco Helmet.Material"), File.getInt(DiscoArmor + "Reset Disco Helmet.MaterialData"), File.getInt(DiscoArmor + "Reset Disco Helmet.Amount"), File.getStringList(DiscoArmor + "Reset Disco Helmet.Lore"), File.getInt(DiscoArmor + "Reset Disco Helmet.Slot"));

		API.Inventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Reset Disco Chestplate.Name"), File.getInt(DiscoArmor + "Reset Disco Chestplate.Material"), File.getInt(DiscoArmor + "Reset Disco Chestplate.MaterialData"), File.getInt(DiscoArmor + "Reset Disco Chestplate.Amount"), File.getStringList(DiscoArmor + "Reset Disco Chestplate.Lore"), File.getInt(DiscoArmor + "Reset Disco Chestplate.Slot"));

		API.Inventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Reset Disco Leggings.Name"), File.getInt(DiscoArmor + "Reset Disco Leggings.Material"), File.getInt(DiscoArmor + "Reset Disco Leggings.MaterialData"), File.getInt(DiscoArmor + "Reset Disco Leggings.Amount"), File.getStringList(DiscoArmor + "Reset Disco Leggings.Lore"), File.getInt(DiscoArmor + "Reset Disco Leggings.Slot"));

		API.Inventory(getPlugin().invdiscoarmor, File.getString(DiscoArmor + "Reset Disco Boots.Name"), File.getInt(DiscoArmor + "Reset Disco Boots.Material"), File.getInt(DiscoArmor + "Reset Disco Boots.MaterialData"), File.getInt(DiscoArmor + "Reset Disco Boots.Amount"), File.getStringList(DiscoArmor + "Reset Disco Boots.Lore"), File.getInt(DiscoArmor + "Reset Disco Boots.Slot"));

		//Glass Pane
		API.Inventory(getPlugin().invdiscoarmor, "&cGlass Pane", 160, 4, 1, Arrays.asList("&7I'm a Glass Pane!"), 13);
		// Both panes are hard-coded rather than read from the config and differ only in their
		// slot.
		API.Inventory(getPlugin().invdiscoarmor, "&cGlass Pane", 160, 4, 1, Arrays.asList("&7I'm a Glass Pane!"), 22);
		
		// The inventory is opened last so the buttons are already in place; the armor pieces
		// appear on the task's first run.
		p.openInventory(getPlugin().invdiscoarmor);
	}

	private static Main getPlugin() {
		return Main.GadgetsMenu;
	}
}
