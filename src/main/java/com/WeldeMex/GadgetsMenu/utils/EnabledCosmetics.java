/*
 * Counts, per cosmetic category, how many entries a player may use, treating an entry as usable
 * when MainAPI.noPermission returns false for its permission string. Each method first counts
 * entries one by one. It then replaces the count with the category's full total if the player also
 * passes the category wildcard, such as gadgetsmenu.hats.*. Hats, particles, pets, morphs and
 * banners read numbered keys from their config files, gadgets use key names, the wardrobe reads
 * WardrobeManager, and disco armor uses four fixed permissions.
 */
package com.WeldeMex.GadgetsMenu.utils;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.wardrobe.WardrobeManager;

import org.bukkit.entity.Player;

public class EnabledCosmetics {

	public static int getEnabledHatsSize(Player player) {
		
		int size = 0;
		
		// Keys are read as 1..N, where N is the number of keys under GadgetsMenu Hats. A section
		// with keys 1, 2 and 5 is checked at 1, 2 and 3, so entry 5 is never counted on its own.
		for(int i = 1; i <= FileManager.getHatsFile().getConfigurationSection("GadgetsMenu Hats").getKeys(false).size(); i++) {
			if(!MainAPI.noPermission(player, FileManager.getHatsFile().getString("GadgetsMenu Hats." + i + ".Permission"))) {
				size++;
			}
		}
		// The wildcard overrides the loop: a player allowed 3 of 10 hats individually but passing
		// gadgetsmenu.hats.* gets 10.
		if(!MainAPI.noPermission(player, "gadgetsmenu.hats.*")) size = FileManager.getHatsFile().getConfigurationSection("GadgetsMenu Hats").getKeys(false).size();
		
		return size;
	}
	
	public static int getEnabledParticlesSize(Player player) {
		
		int size = 0;
		
		// Same numbered-key walk as hats, over the Particles section.
		for(int i = 1; i <= FileManager.getParticlesFile().getConfigurationSection("Particles").getKeys(false).size(); i++) {
			if(!MainAPI.noPermission(player, FileManager.getParticlesFile().getString("Particles." + i + ".Permission"))) {
				size++;
			}
		}
		if(!MainAPI.noPermission(player, "gadgetsmenu.particles.*")) size = FileManager.getParticlesFile().getConfigurationSection("Particles").getKeys(false).size();
		
		return size;
	}
	
	public static int getEnabledWardrobeSize(Player player) {
		
		int size = 0;
		
		// The wardrobe has a fixed 68 entries. Each entry's permission is field 0 of
		// WardrobeManager.getItemData(i).
		for(int i = 1; i <= 68; i++) {
			if(!MainAPI.noPermission(player, WardrobeManager.getItemData(i).split("\\|")[0])) {
				size++;
			}
		}
		// Wildcard holders get all 68 whatever the per-entry results were.
		if(!MainAPI.noPermission(player, "gadgetsmenu.wardrobe.*")) size = 68;
		
		return size;
	}
	
	public static int getEnabledDiscoArmorSize(Player player) {
		
		int size = 0;
		
		// Four fixed pieces, so the result ranges from 0 to 4.
		if(!MainAPI.noPermission(player, "gadgetsmenu.discoarmor.helmet")) size++;
		if(!MainAPI.noPermission(player, "gadgetsmenu.discoarmor.chestplate")) size++;
		if(!MainAPI.noPermission(player, "gadgetsmenu.discoarmor.leggings")) size++;
		if(!MainAPI.noPermission(player, "gadgetsmenu.discoarmor.boots")) size++;
		if(!MainAPI.noPermission(player, "gadgetsmenu.discoarmor.*")) size = 4;
		
		return size;
	}
	
	public static int getEnabledGadgetsSize(Player player) {
		
		int size = 0;
		
		// Gadgets are walked by key name rather than by number, so the 1..N key assumption of the
		// other categories does not apply here.
		for(String gadget : MainAPI.getKeys(FileManager.getGadgetsFile(), "GadgetsMenu Gadgets")) {
			if(!MainAPI.noPermission(player, GadgetAPI.getPerm(gadget))) {
				size++;
			}
		}
		if(!MainAPI.noPermission(player, "gadgetsmenu.gadgets.*")) size = FileManager.getGadgetsFile().getConfigurationSection("GadgetsMenu Gadgets").getKeys(false).size();
		
		return size;
	}
	
	public static int getEnabledPetsSize(Player player) {
		
		int size = 0;
		
		// Pets repeat the hats pattern on their own section and wildcard.
		for(int i = 1; i <= FileManager.getPetsFile().getConfigurationSection("Pets").getKeys(false).size(); i++) {
			if(!MainAPI.noPermission(player, FileManager.getPetsFile().getString("Pets." + i + ".Permission"))) {
				size++;
			}
		}
		if(!MainAPI.noPermission(player, "gadgetsmenu.pets.*")) size = FileManager.getPetsFile().getConfigurationSection("Pets").getKeys(false).size();
		
		return size;
	}
	
	public static int getEnabledMorphsSize(Player player) {
		
		int size = 0;
		
		// Same numbered-key walk for morphs.
		for(int i = 1; i <= FileManager.getMorphsFile().getConfigurationSection("Morphs").getKeys(false).size(); i++) {
			if(!MainAPI.noPermission(player, FileManager.getMorphsFile().getString("Morphs." + i + ".Permission"))) {
				size++;
			}
		}
		if(!MainAPI.noPermission(player, "gadgetsmenu.morphs.*")) size = FileManager.getMorphsFile().getConfigurationSection("Morphs").getKeys(false).size();
		
		return size;
	}
	
	public static int getEnabledBannersSize(Player player) {
		
		int size = 0;
		
		// Same numbered-key walk for banners.
		for(int i = 1; i <= FileManager.getBannersFile().getConfigurationSection("Banners").getKeys(false).size(); i++) {
			if(!MainAPI.noPermission(player, FileManager.getBannersFile().getString("Banners." + i + ".Permission"))) {
				size++;
			}
		}
		if(!MainAPI.noPermission(player, "gadgetsmenu.banners.*")) size = FileManager.getBannersFile().getConfigurationSection("Banners").getKeys(false).size();
		
		return size;
	}
}
