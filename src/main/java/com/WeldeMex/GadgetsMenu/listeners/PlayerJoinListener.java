/*
 * On join, gives the player the configured menu item, sends update and version notices, fills in
 * the per-player data file, loads the player's selected cosmetics and strips cosmetics of disabled
 * categories. The menu item is placed only when Menu.Give Item is set and the player's world is
 * enabled. Its slot is emptied first, so the item is not duplicated and nothing already there is
 * lost. CheckEnabledCosmetics is public and static and can be called for any player.
 */
package com.WeldeMex.GadgetsMenu.Listeners;

import com.WeldeMex.GadgetsMenu.API.BannerAPI;
import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetAPI;
import com.WeldeMex.GadgetsMenu.API.HatAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.MorphAPI;
import com.WeldeMex.GadgetsMenu.API.ParticleAPI;
import com.WeldeMex.GadgetsMenu.API.PetAPI;
import com.WeldeMex.GadgetsMenu.API.PlayerData;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerJoinListener implements Listener {

	@EventHandler(priority = EventPriority.MONITOR)
	public void PlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		FileManager File = FileManager.getConfigFile();
		int Slot = File.getInt("Menu.Slot");
		if (File.getBoolean("Menu.Give Item")) {
			if (MainAPI.isEnabledWorlds(player)) {
				// Before the menu item is placed, an old menu item in the slot is removed. A copy
				// of any other item there is first moved to a free slot, or dropped if none is free.
				if (player.getInventory().getItem(Slot) != null) {
					// A menu item already in the slot, matched by formatted display name, is
					// deleted because it is recreated below.
					if (player.getInventory().getItem(Slot).hasItemMeta() && player.getInventory().getItem(Slot).getItemMeta().hasDisplayName() && player.getInventory().getItem(Slot).getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Menu.Name")))) {
						player.getInventory().setItem(Slot, null);
					} else {
						// The clone keeps a copy of the item before the slot is emptied.
						ItemStack item = player.getInventory().getItem(Slot).clone();
						// firstEmpty returns -1 when the inventory is full, and the item is then
						// dropped at the player's location.
						int free = player.getInventory().firstEmpty();
						if (free != -1) {
							player.getInventory().setItem(free, item);
						} else {
							player.getWorld().dropItemNaturally(player.getLocation(), item);
						}
						player.getInventory().setItem(Slot, null);
					}
				}
				// Menu.Material must have the form id:data, e.g. "345:0" gives type id 345 and
				// durability 0.
				MainAPI.inventory(player.getInventory(), File.getString("Menu.Name"), Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[0]), Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[1]), File.getStringList("Menu.Lore"), Slot);
			}
		}
		if (Main.updateAvailable && player.hasPermission("gadgetsmenu.checkupdate")) {
			player.sendMessage(Main.updateMessage);
		}
		// Ops are warned when the server reports none of the 1.8, 1.9 or 1.10 versions.
		if (player.isOp() && !Main.is1_8Version() && !Main.is1_9Version() && !Main.is1_10Version()) {
			player.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&crequired Spigot 1.8/1.9/1.10!"));
		}
		// A missing Name means the data file is new: the name and UUID are stored, and starter
		// credits are set unless credits already exist while the database is enabled.
		if (FileManager.getPlayerDataFile(player).get("Name") == null) {
			FileManager.getPlayerDataFile(player).set("Name", player.getName());
			FileManager.getPlayerDataFile(player).set("UUID", player.getUniqueId().toString());
			if (FileManager.getPlayerDataFile(player).get("Credits") == null || !MainAPI.isDatabaseEnabled()) {
				FileManager.getPlayerDataFile(player).set("Credits", File.getInt("Coin System.Starter Credits"));
			}
		}
		// Any stored Tag is cleared on every join.
		if (FileManager.getPlayerDataFile(player).get("Tag") != null) {
			FileManager.getPlayerDataFile(player).set("Tag", null);
		}
		if (MainAPI.isEnabledWorlds(player)) {
			new PlayerData(player).loadSelectedCosmeticsData();
		}
		// This runs after loading, so cosmetics just restored from disabled categories are removed
		// again.
		CheckEnabledCosmetics(player);
	}

	/**
	 * Passes true to each remove call for every category that is turned off, while quit, death and
	 * world change pass false.
	 */
	public static void CheckEnabledCosmetics(Player player) {
		if (!HatAPI.isHatsEnabled()) {
			HatAPI.removeHat(player, true);
		}
		if (!ParticleAPI.isParticlesEnabled()) {
			ParticleAPI.removeParticle(player, true);
		}
		if (!WardrobeAPI.isWardrobeEnabled()) {
			WardrobeAPI.removeWardrobe(player, true);
		}
		if (!DiscoArmorAPI.isDiscoArmorEnabled()) {
			DiscoArmorAPI.removeDiscoArmor(player, true);
		}
		if (!GadgetAPI.isGadgetsEnabled()) {
			GadgetAPI.removeGadget(player, true);
		}
		if (!PetAPI.isPetsEnabled()) {
			PetAPI.removePet(player, true);
		}
		if (!MorphAPI.isMorphsEnabled()) {
			MorphAPI.removeMorph(player, true);
		}
		if (!BannerAPI.isBannersEnabled()) {
			BannerAPI.removeBanner(player, true);
		}
	}

}
