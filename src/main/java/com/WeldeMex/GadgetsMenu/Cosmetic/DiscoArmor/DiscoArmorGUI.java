/*
 * Fills the shared disco armor menu and opens it for a player. One repeating sync task redraws the
 * four armor pieces, and each run gives all four the same random colour. The back, reset and pane
 * items are placed once on every call. The task id is held in a static field, so only one task
 * runs however many players open the menu, and the task cancels itself once the shared inventory
 * has no viewers.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.DiscoArmor;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import java.util.Arrays;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;

public class DiscoArmorGUI{
	
	/**
	 * -1 means no colour task is scheduled. The run method sets it back to -1 after cancelling, so
	 * the next guiDiscoArmor call schedules a fresh task.
	 */
	private static int discoTaskId = -1;
	
	public static void guiDiscoArmor(final Player player){
		
		// Captured by the task, so the task keeps this call's settings object until it is
		// cancelled. The repeat period comes from the top-level Distance key of this file, not
		// from the prefixed section.
		final SettingsManager settings = SettingsManager.getDiscoArmorFile();
		final String discoArmorPrefix = "GadgetsMenu DiscoArmor.";
		
		// Run every x ticks to change the colour
		if (discoTaskId == -1) discoTaskId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable(){

			// One generator per task, reused on every run.
			private Random r = new Random();
			
			@Override
			public void run(){
				// The first run comes on a later server tick, after openInventory below has added
				// this player as a viewer. Once every viewer has closed the menu, the task stops
				// rather than redrawing an unseen inventory.
				if (MainAPI.invdiscoarmor.getViewers().isEmpty()){
					Bukkit.getServer().getScheduler().cancelTask(discoTaskId);
					discoTaskId = -1;
					return;
				}
				// nextInt(255) yields 0 to 254, so no channel reaches 255. The single colour is
				// shared by all four pieces on a run, e.g. (12, 200, 77) on each.
				Color color = Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255));
				
				//Disco Helmet
				DiscoArmorAPI.DiscoArmorInventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Disco Helmet.Name"), 298, 0,1, settings.getStringList(discoArmorPrefix + "Disco Helmet.Lore"),color,settings.getInt(discoArmorPrefix + "Disco Helmet.Slot"));
				
				//Disco Chestplate
				DiscoArmorAPI.DiscoArmorInventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Disco Chestplate.Name"), 299,0,1, settings.getStringList(discoArmorPrefix + "Disco Chestplate.Lore"), color,settings.getInt(discoArmorPrefix + "Disco Chestplate.Slot"));
				
				//Disco Leggings
				DiscoArmorAPI.DiscoArmorInventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Disco Leggings.Name"), 300,0,1, settings.getStringList(discoArmorPrefix + "Disco Leggings.Lore"), color,settings.getInt(discoArmorPrefix + "Disco Leggings.Slot"));
				
				//Disco Boots
				DiscoArmorAPI.DiscoArmorInventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Disco Boots.Name"), 301,0,1, settings.getStringList(discoArmorPrefix + "Disco Boots.Lore"), color,settings.getInt(discoArmorPrefix + "Disco Boots.Slot"));
			}
		}, 0L, settings.getInt("Distance"));
		
		// The back and reset items do not change, so they are written here on each call rather
		// than by the task. Each one reads its name, material, data, lore and slot from its own
		// section.
		MainAPI.Inventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Go Back.Name"), settings.getInt(discoArmorPrefix + "Go Back.Material"),settings.getInt(discoArmorPrefix + "Go Back.MaterialData"),1 ,settings.getStringList(discoArmorPrefix + "Go Back.Lore"), settings.getInt(discoArmorPrefix + "Go Back.Slot"));
		
		MainAPI.Inventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Reset DiscoArmor.Name"), settings.getInt(discoArmorPrefix + "Reset DiscoArmor.Material"),settings.getInt(discoArmorPrefix + "Reset DiscoArmor.MaterialData"),1 ,settings.getStringList(discoArmorPrefix + "Reset DiscoArmor.Lore"), settings.getInt(discoArmorPrefix + "Reset DiscoArmor.Slot"));
		
		MainAPI.Inventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Reset Disco Helmet.Name"), settings.getInt(discoArmorPrefix + "Reset Disco Helmet.Material"),settings.getInt(discoArmorPrefix + "Reset Disco Helmet.MaterialData"),1 ,settings.getStringList(discoArmorPrefix + "Reset Disco Helmet.Lore"), settings.getInt(discoArmorPrefix + "Reset Disco Helmet.Slot"));
		
		MainAPI.Inventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Reset Disco Chestplate.Name"), settings.getInt(discoArmorPrefix + "Reset Disco Chestplate.Material"),settings.getInt(discoArmorPrefix + "Reset Disco Chestplate.MaterialData"),1 ,settings.getStringList(discoArmorPrefix + "Reset Disco Chestplate.Lore"), settings.getInt(discoArmorPrefix + "Reset Disco Chestplate.Slot"));
		
		MainAPI.Inventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Reset Disco Leggings.Name"), settings.getInt(discoArmorPrefix + "Reset Disco Leggings.Material"),settings.getInt(discoArmorPrefix + "Reset Disco Leggings.MaterialData"),1 ,settings.getStringList(discoArmorPrefix + "Reset Disco Leggings.Lore"), settings.getInt(discoArmorPrefix + "Reset Disco Leggings.Slot"));
		
		MainAPI.Inventory(MainAPI.invdiscoarmor, settings.getString(discoArmorPrefix + "Reset Disco Boots.Name"), settings.getInt(discoArmorPrefix + "Reset Disco Boots.Material"),settings.getInt(discoArmorPrefix + "Reset Disco Boots.MaterialData"),1 ,settings.getStringList(discoArmorPrefix + "Reset Disco Boots.Lore"), settings.getInt(discoArmorPrefix + "Reset Disco Boots.Slot"));
		
		// Two fixed panes fill slots 13 and 22. The click listener matches their name to cancel
		// clicks on them.
		MainAPI.Inventory(MainAPI.invdiscoarmor, "&cGlass Pane", 160, 4,1,Arrays.asList(new String[]{"&7I'm a Glass Pane!"}),13);
		
		MainAPI.Inventory(MainAPI.invdiscoarmor, "&cGlass Pane", 160, 4,1,Arrays.asList(new String[]{"&7I'm a Glass Pane!"}),22);
		
		// Opened last so the viewer list is filled before the colour task first checks it.
		player.openInventory(MainAPI.invdiscoarmor);
	}
	
	/**
	 * Plugin instance passed to the scheduler as owner of the colour task.
	 */
	private static Main getPlugin(){
		return Main.GadgetsMenu;
	}
}
