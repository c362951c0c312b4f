/*
 * Cleans up the menu item and active cosmetics when a player quits, dies or enters a disabled
 * world, gives the menu item back on respawn, and cancels fall damage for entities in
 * Main.noFallDamageEntities. Quit, death and world change remove cosmetics with the false flag.
 * Respawn reloads the saved cosmetic selection only in enabled worlds. In every handler here the
 * menu item is found by its formatted display name in the configured slot.
 */
package com.WeldeMex.GadgetsMenu.Listeners;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.MorphAPI;
import com.WeldeMex.GadgetsMenu.API.ParticleAPI;
import com.WeldeMex.GadgetsMenu.API.PetAPI;
import com.WeldeMex.GadgetsMenu.API.PlayerData;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Types.GadgetRocket;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.Iterator;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerListener implements Listener {

	@EventHandler(priority = EventPriority.MONITOR)
	public void PlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Clearing runs first, so when it is enabled the menu item check below finds an empty
		// slot.
		if (FileManager.getConfigFile().getBoolean("Quit Game.ClearInventory")) {
			p.getInventory().clear();
		}
		FileManager File = FileManager.getConfigFile();
		int Slot = File.getInt("Menu.Slot");
		if (File.getBoolean("Menu.Give Item")) {
			// On quit the menu item is taken out only when giving it is enabled, and join places a
			// fresh one.
			if (p.getInventory().getItem(Slot) != null) if (p.getInventory().getItem(Slot).hasItemMeta() && p.getInventory().getItem(Slot).getItemMeta().hasDisplayName() && p.getInventory().getItem(Slot).getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Menu.Name")))) {
				p.getInventory().setItem(Slot, null);
			}
		}
		ParticleAPI.removeParticle(p, false);
		GadgetAPI.removeGadget(p, false);
		DiscoArmorAPI.removeDiscoArmor(p, false);
		PetAPI.removePet(p, false);
		// Morphs are removed on quit only when isLibDisguisesHooked is true and the server is 1.9
		// or 1.10.
		if (MorphAPI.isLibDisguisesHooked() && (Main.is1_9Version() || Main.is1_10Version())) {
			MorphAPI.removeMorph(p, false);
		}
		GadgetRocket.onClear(p);
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void PlayerChangeWorld(PlayerChangedWorldEvent e) {
		Player p = e.getPlayer();
		// Only entering a disabled world removes cosmetics, and moving into an enabled world
		// leaves them active.
		if (MainAPI.disabledWorlds(p)) {
			MainAPI.removeActivatedCosmetics(p, false);
			return;
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		FileManager File = FileManager.getConfigFile();
		int Slot = File.getInt("Menu.Slot");
		// The menu item is taken out of both the death drops and the slot, so it is not dropped;
		// respawn gives it again.
		if (p.getInventory().getItem(Slot) != null) if (p.getInventory().getItem(Slot).hasItemMeta() && p.getInventory().getItem(Slot).getItemMeta().hasDisplayName() && p.getInventory().getItem(Slot).getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Menu.Name")))) {
			e.getDrops().remove(p.getInventory().getItem(Slot));
			p.getInventory().setItem(Slot, null);
		}
		MainAPI.removeActivatedCosmetics(p, false);
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			// Fall damage is cancelled only for entities in the set.
			if (Main.noFallDamageEntities.contains(e.getEntity())) {
				// Every listed entity now on the ground leaves the set, not only the damaged one,
				// so the protection covers a single landing.
				Iterator<Entity> iter = Main.noFallDamageEntities.iterator();
				while (iter.hasNext()) {
					Entity entityPlayer = iter.next();
					if (entityPlayer.isOnGround()) {
						iter.remove();
					}
				}
				e.setCancelled(true);
				return;
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onRespawn(PlayerRespawnEvent e) {
		FileManager File = FileManager.getConfigFile();
		Player player = e.getPlayer();
		int Slot = File.getInt("Menu.Slot");
		if (File.getBoolean("Menu.Give Item")) {
			if (MainAPI.isEnabledWorlds(player)) {
				if (player.getInventory().getItem(Slot) != null) {
					if (player.getInventory().getItem(Slot).hasItemMeta() && player.getInventory().getItem(Slot).getItemMeta().hasDisplayName() && player.getInventory().getItem(Slot).getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Menu.Name")))) {
						player.getInventory().clear(Slot);
						player.getInventory().setItem(Slot, null);
					} else {
						// Any other item in the slot is added back to the inventory, and addItem
						// returns the amounts that did not fit, which are dropped at the respawn
						// location.
						ItemStack moved = player.getInventory().getItem(Slot).clone();
						player.getInventory().clear(Slot);
						for (ItemStack left : player.getInventory().addItem(moved).values()) {
							e.getRespawnLocation().getWorld().dropItemNaturally(e.getRespawnLocation(), left);
						}
					}
				}
				// Menu.Material must have the form id:data, split on ':' into the type id and the
				// durability.
				MainAPI.inventory(player.getInventory(), File.getString("Menu.Name"), Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[0]), Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[1]), File.getStringList("Menu.Lore"), Slot);
			}
		}
		// Saved cosmetics are reloaded only when the respawn happens in an enabled world.
		if (MainAPI.isEnabledWorlds(player)) {
			new PlayerData(player).loadSelectedCosmeticsData();
		}
	}

}
