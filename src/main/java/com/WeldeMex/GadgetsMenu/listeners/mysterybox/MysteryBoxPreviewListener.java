/*
 * Turns a left or right click on a configured mystery vault block into opening that vault's menu.
 * It walks the "Mystery Vault" keys and matches the clicked block's location against each stored
 * location. A player listed in ConfirmManager.playerActivated gets a message and a closed
 * inventory instead. Otherwise the menu opens at page 1 and the vault's config path is recorded in
 * MysteryBoxManager.MysteryVault under the player's UUID. When a vault matches, the click is
 * cancelled.
 */
package com.WeldeMex.GadgetsMenu.listeners.mysterybox;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.mystery.newbox.MysteryBoxManager;
import com.WeldeMex.GadgetsMenu.mystery.newbox.confirm.ConfirmManager;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class MysteryBoxPreviewListener implements Listener {
	public static ArrayList<Location> activatedLocation = new ArrayList<>();

	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerInteract(PlayerInteractEvent e) {

		Player player = e.getPlayer();
		FileManager mysteryBox = FileManager.getMysteryVaultFile();
		Block block = e.getClickedBlock();

		// Only block clicks pass, so getClickedBlock() is not null in the loop below.
		if (!(e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			return;
		}

		if (mysteryBox.get("Mystery Vault") == null || MainAPI.getKeys(mysteryBox, "Mystery Vault").size() == 0) {
			return;
		}

		for (String vault : MainAPI.getKeys(mysteryBox, "Mystery Vault")) {

			if (block.getLocation().equals(MainAPI.getLocation(mysteryBox, "Mystery Vault." + vault + ".Location"))) {

				// Blocks a second open while the player is still listed as activated elsewhere.
				if (ConfirmManager.playerActivated.contains(player.getUniqueId())) {

					player.sendMessage(MessageType.CAN_ONLY_OPEN_ONE_MYSTERY_BOX.getFormatMessage());
					player.closeInventory();
					e.setCancelled(true);
					return;
				}

				// Page 1 is the first page of the vault menu.
				MysteryBoxManager.openMysteryVaultMenu(player, 1);

				// Both branches leave exactly one entry per player, for example "Mystery
				// Vault.<key>" for the vault just clicked, replacing any earlier vault.
				if (MysteryBoxManager.MysteryVault.containsKey(player.getUniqueId())) {

					MysteryBoxManager.MysteryVault.remove(player.getUniqueId());
					MysteryBoxManager.MysteryVault.put(player.getUniqueId(), "Mystery Vault." + vault);
				} else {

					MysteryBoxManager.MysteryVault.put(player.getUniqueId(), "Mystery Vault." + vault);
				}

				e.setCancelled(true);
				return;
			}
		}
	}
}
