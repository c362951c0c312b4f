/*
 * Places and clears floating text above mystery vault locations and per-player loot labels, using
 * the HolographicDisplays plugin when it is enabled and otherwise spawning invisible, small,
 * gravity-free armor stands whose custom names carry the text. Vault labels are two configured
 * lines, and loot labels are one line holding a display name. The four static maps record what was
 * made so the remove methods can find it again: vault stands by vault name, plugin vault holograms
 * by their shifted location, and loot labels by player UUID. Armor-stand cleanup also scans within
 * two blocks of a vault for stands tagged with the plugin's metadata or named like either
 * configured line.
 */
package com.WeldeMex.GadgetsMenu.utils;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.PlaceHolders;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

public class Holograms {
	
	private static HashMap< String, ArrayList< ArmorStand > > customHolograms = new HashMap<>();
	/**
	 * Keyed by the already shifted location, so every lookup must apply the same x, y, z offset
	 * for the Location keys to compare equal.
	 */
	private static HashMap< Location, Hologram > holographicDisplayHolograms = new HashMap<>();
	private static HashMap< UUID, ArmorStand > customLootHolograms = new HashMap<>();
	private static HashMap< UUID, Hologram > holographicDisplayLootHolograms = new HashMap<>();
	/**
	 * Offset from the vault's block corner to its text: a block at (10, 64, 20) gives a hologram
	 * at (10.5, 65.855, 20.5), the block's horizontal centre.
	 */
	private static double x = .5, y = 1.855, z = .5;
	
	public static void createHolograms(Location location, String vault) {
		if (!Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
			// Leftover stands around the vault are cleared first, so calling this again for the
			// same place does not stack a second pair of labels.
			for (LivingEntity holo : PlaceHolders.getNearbyArmorStands(location, 2)) {
				if (holo.hasMetadata(GadgetsMenu.getInstance().getPluginName())
				 || holo.getCustomName() != null && holo.getCustomName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 1"))) 
				 || holo.getCustomName() != null && holo.getCustomName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 2")))) {
					if (holo != null) {
						holo.remove();
					}
				}
			} createMysteryVaultHolograms(location, vault);
		} else {
			Hologram hologram = HologramsAPI.createHologram(GadgetsMenu.getInstance(), location.clone().add(x, y, z));
			hologram.appendTextLine(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 1")));
			hologram.appendTextLine(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 2")));
			
			// Stored under a fresh clone built with the same offset, which matches the key
			// removeHolograms computes.
			holographicDisplayHolograms.put(location.clone().add(x, y, z), hologram);
		}
	}
	
	public static void removeHolograms(Location location, String vault) {
		customHolograms.remove(vault);
		// The plugin hologram is deleted only when one was stored for this location; the nearby
		// armor-stand scan after this block runs in either case.
		if (Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
			if (holographicDisplayHolograms.containsKey(location.clone().add(x, y, z))) {
				holographicDisplayHolograms.get(location.clone().add(x, y, z)).delete();
			}
		} for (LivingEntity holo : PlaceHolders.getNearbyArmorStands(location, 2)) {
			if (holo.hasMetadata(GadgetsMenu.getInstance().getPluginName())
			 || holo.getCustomName() != null && holo.getCustomName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 1"))) 
			 || holo.getCustomName() != null && holo.getCustomName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 2")))) {
				if (holo != null) {
					holo.remove();
				}
			}
		}
	}

	public static void forceRemoveHolograms() {
		if (Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
			// Deletes every hologram this plugin owns, loot labels included, not only vault ones.
			for (Hologram hologram : HologramsAPI.getHolograms(GadgetsMenu.getInstance())) {
				hologram.delete();
			}
		} else if (FileManager.getMysteryVaultFile().get("Mystery Vault") != null) {
			// Without the plugin, each vault saved in the mystery vault file is visited and its
			// surroundings scanned for matching stands.
			for (String vault : MainAPI.getKeys(FileManager.getMysteryVaultFile(), "Mystery Vault")) {
				Location location = MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault." + vault + ".Location");
				for (LivingEntity holo : PlaceHolders.getNearbyArmorStands(location, 2)) {
					if (holo.hasMetadata(GadgetsMenu.getInstance().getPluginName())
							|| holo.getCustomName() != null && holo.getCustomName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 1"))) 
							|| holo.getCustomName() != null && holo.getCustomName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 2")))) {
						if (holo != null) {
							holo.remove();
						}
					}
				}
			}
		} holographicDisplayHolograms.clear();
		// Runs on both paths, so tracked stands are removed even when they lie outside the scan
		// radius.
		for (ArrayList< ArmorStand > armorStands : customHolograms.values()) {
			for (ArmorStand armorStand : armorStands) {
				if (armorStand != null) {
					armorStand.remove();
				}
			}
		} customHolograms.clear();
	}
	
	public static void createLootHolograms(Player player, Location location, String displayName) {
		if (Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
			// Sits 0.4 higher than a vault hologram, so the example block at y 64 puts the loot
			// line at 66.255.
			Hologram hologram = HologramsAPI.createHologram(GadgetsMenu.getInstance(), location.clone().add(x, y + .4, z));
			hologram.appendTextLine(ChatUtil.format(displayName));
			
			holographicDisplayLootHolograms.put(player.getUniqueId(), hologram);
		} else {
			// Armor stand name height differs between server versions
			double y = VersionManager.is1_9OrAbove() ? VersionManager.is1_11Version() ? .67 : -.30 : .67;
			// The local y shadows the field: pre-1.9 and 1.11 servers use 0.67 above the block,
			// other 1.9+ versions use -0.30.
			ArmorStand armorStand = (ArmorStand) location.getWorld().spawnEntity(location.clone().add(x, y, z), EntityType.ARMOR_STAND);
			armorStand.setVisible(false);
			armorStand.setGravity(false);
			armorStand.setSmall(true);
			armorStand.setCustomName(ChatUtil.format(displayName));
			armorStand.setCustomNameVisible(true);
			armorStand.setBasePlate(false);
			// The metadata tag is what the two-block scans test for, so the remove methods
			// recognise this stand even when no map holds it.
			armorStand.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
			
			// One entry per player; a later call for the same player overwrites it.
			customLootHolograms.put(player.getUniqueId(), armorStand);
		}
	}
	
	public static void removeLootHolograms(Player player) {
		if (Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
			if (holographicDisplayLootHolograms.containsKey(player.getUniqueId())) {
				// remove returns the stored hologram, so one call both drops the entry and deletes
				// the hologram.
				holographicDisplayLootHolograms.remove(player.getUniqueId()).delete();
			}
		} else {
			if (customLootHolograms.containsKey(player.getUniqueId())) {
				// The entry is dropped whether or not it held a stand.
				if (customLootHolograms.get(player.getUniqueId()) != null) {
					customLootHolograms.get(player.getUniqueId()).remove();
				} customLootHolograms.remove(player.getUniqueId());
			}
		}
	}
	
	public static void forceRemoveLootHolograms() {
		if (Bukkit.getPluginManager().isPluginEnabled("HolographicDisplays")) {
			// Like forceRemoveHolograms, this deletes every plugin hologram, vault ones included.
			for (Hologram hologram : HologramsAPI.getHolograms(GadgetsMenu.getInstance())) {
				hologram.delete();
			}
		} holographicDisplayLootHolograms.clear();
		for (ArmorStand as : customLootHolograms.values()) {
			if (as != null) {
				as.remove();
			}
		} customLootHolograms.clear();
	}

	private static void createMysteryVaultHolograms(Location location, String vaultName) {
		// The list is created on first use; repeat calls for a vault add two more stands to it.
		if (!customHolograms.containsKey(vaultName)) {
			customHolograms.put(vaultName, new ArrayList<>());
		}
		double y1 = VersionManager.is1_9OrAbove() ? VersionManager.is1_11Version() ? .35 : -.65 : .35;
		double y2 = VersionManager.is1_9OrAbove() ? VersionManager.is1_11Version() ? .11 : -.89 : .11;
		ArmorStand entityArmorStand = (ArmorStand) location.getWorld().spawnEntity(location.clone().add(x, y1, z), EntityType.ARMOR_STAND);
		entityArmorStand.setVisible(false);
		entityArmorStand.setGravity(false);
		entityArmorStand.setSmall(true);
		entityArmorStand.setCustomName(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 1")));
		entityArmorStand.setCustomNameVisible(true);
		entityArmorStand.setBasePlate(false);
		entityArmorStand.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
		// A second tag named after the vault marks which vault the stand belongs to.
		entityArmorStand.setMetadata(vaultName, new FixedMetadataValue(GadgetsMenu.getInstance(), true));

		ArmorStand entityArmorStand2 = (ArmorStand) location.getWorld().spawnEntity(location.clone().add(x, y2, z), EntityType.ARMOR_STAND);
		entityArmorStand2.setVisible(false);
		entityArmorStand2.setGravity(false);
		entityArmorStand2.setSmall(true);
		entityArmorStand2.setCustomName(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Hologram.Mystery-Vault.Line 2")));
		entityArmorStand2.setCustomNameVisible(true);
		entityArmorStand2.setBasePlate(false);
		entityArmorStand2.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
		entityArmorStand2.setMetadata(vaultName, new FixedMetadataValue(GadgetsMenu.getInstance(), true));
		
		customHolograms.get(vaultName).add(entityArmorStand);
		customHolograms.get(vaultName).add(entityArmorStand2);
	}
	
}
