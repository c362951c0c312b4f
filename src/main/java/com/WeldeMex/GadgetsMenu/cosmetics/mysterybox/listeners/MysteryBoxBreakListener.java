/*
 * Handles a player with the break permission breaking an ender chest registered in the mystery box
 * file. The broken block's location is compared with each key's stored location, and only the
 * first match is handled. That entry is deleted and each higher-numbered entry is copied down by
 * one, field by field, so the keys must run 1..n.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.MysteryBox.Listeners;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class MysteryBoxBreakListener implements Listener{
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onBlockBreak(BlockBreakEvent e) {
		Player player = e.getPlayer();
		// At MONITOR priority this runs after every other priority, so a cancellation by another
		// listener is already final here.
		if(e.isCancelled())return;
		if(!e.getBlock().getType().equals(Material.ENDER_CHEST)) return;
		if(MainAPI.noPermission(player, "gadgetsmenu.mystery.break", false)) return;
		// Requires a non-null value under the mystery box path and at least one key below it.
		if(!(FileManager.getMysteryBoxFile().getString("Mystery Box") != null && MainAPI.getKeys(FileManager.getMysteryBoxFile(), "Mystery Box").size() != 0)) return;
		for(String boxKey : MainAPI.getKeys(FileManager.getMysteryBoxFile(), "Mystery Box")) {
			if(e.getBlock().getLocation().equals(MainAPI.getLocation(FileManager.getMysteryBoxFile(), "Mystery Box." + boxKey + ".Location"))) {
				FileManager.getMysteryBoxFile().set("Mystery Box." + boxKey, null)	;
				// This count is taken after the delete, so size is the old count minus one and
				// size + 1 is the old last key. With boxes 1..4 and box 2 broken, size is 3, the
				// loop copies 3 into 2 and 4 into 3, and the final set clears 4.
				int size = FileManager.getMysteryBoxFile().getConfigurationSection("Mystery Box").getKeys(false).size();
				// shift every following box one number down to close the gap
				for (int i = Integer.parseInt(boxKey) + 1; i <= size + 1; i++) {
					FileManager.getMysteryBoxFile().set("Mystery Box." + (i - 1) + ".Location.world", FileManager.getMysteryBoxFile().get("Mystery Box." + i + ".Location.world"));
					FileManager.getMysteryBoxFile().set("Mystery Box." + (i - 1) + ".Location.x", FileManager.getMysteryBoxFile().get("Mystery Box." + i + ".Location.x"));
					FileManager.getMysteryBoxFile().set("Mystery Box." + (i - 1) + ".Location.y", FileManager.getMysteryBoxFile().get("Mystery Box." + i + ".Location.y"));
					FileManager.getMysteryBoxFile().set("Mystery Box." + (i - 1) + ".Location.z", FileManager.getMysteryBoxFile().get("Mystery Box." + i + ".Location.z"));
					FileManager.getMysteryBoxFile().set("Mystery Box." + (i - 1) + ".Location.pitch", FileManager.getMysteryBoxFile().get("Mystery Box." + i + ".Location.pitch"));
					FileManager.getMysteryBoxFile().set("Mystery Box." + (i - 1) + ".Location.yaw", FileManager.getMysteryBoxFile().get("Mystery Box." + i + ".Location.yaw"));
					FileManager.getMysteryBoxFile().set("Mystery Box." + (i - 1) + ".BlockFace", FileManager.getMysteryBoxFile().get("Mystery Box." + i + ".BlockFace"));
				}
				// This clears the old last key, whose contents now sit one number lower. When the
				// broken box was the last one, the loop does not run and this key is already gone.
				FileManager.getMysteryBoxFile().set("Mystery Box." + (size+1), null);
				player.sendMessage("removed Mystery Box!");
				break;
			}
		}
	}

}
