/*
 * Stops blocks from being broken when they sit at the stored location of any vault listed under
 * "Mystery Vault" in the mystery vault file.
 */
package com.WeldeMex.GadgetsMenu.listeners.mysterybox;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class MysteryBoxBreakListener implements Listener {

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {

		// Skips events that another handler has already cancelled.
		if (e.isCancelled()) {
			return;
		}

		// No section, or a section with no keys, means there are no vaults to protect.
		if (FileManager.getMysteryVaultFile().getString("Mystery Vault") == null ||
				MainAPI.getKeys(FileManager.getMysteryVaultFile(), "Mystery Vault").size() == 0) {

			return;
		}

		for (String vault : MainAPI.getKeys(FileManager.getMysteryVaultFile(), "Mystery Vault")) {

			// Location.equals compares world, x, y, z, yaw and pitch. The stored location must
			// therefore equal the block's whole-number coordinates with zero yaw and pitch.
			if (e.getBlock().getLocation().equals(
					MainAPI.getLocation(FileManager.getMysteryVaultFile(), "Mystery Vault." + vault + ".Location"))) {

				e.setCancelled(true);
				return;
			}
		}
	}
}
