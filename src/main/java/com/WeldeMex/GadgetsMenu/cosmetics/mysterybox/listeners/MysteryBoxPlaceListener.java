/*
 * When a player with the place permission puts down an ender chest from an item named Mystery
 * Vault, the chest becomes a numbered vault in the vault file and a hologram shows that number.
 * The placement is cancelled with a message if the two blocks above are not empty, or if the face
 * worked out from the player's line of sight is UP or DOWN. That face is stored by name next to
 * the location.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.mysterybox.listeners;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.CuboID;
import com.WeldeMex.GadgetsMenu.utils.Holograms;

import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class MysteryBoxPlaceListener implements Listener{
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onBlockPlace(BlockPlaceEvent e) {
		Player player = e.getPlayer();
		// Read before any check, up to 6 blocks away. Index 1 is the targeted block and index 0
		// the one just before it on the line of sight.
		List<Block> blockface = player.getLastTwoTargetBlocks((Set<Material>) null, 6);
		if(e.isCancelled())return;
		if(!e.getBlockPlaced().getType().equals(Material.ENDER_CHEST)) return;
		if(MainAPI.noPermission(player, "gadgetsmenu.mystery.place", false)) return;
		if(e.getItemInHand().hasItemMeta() && e.getItemInHand().getItemMeta().hasDisplayName() &&
				e.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format("&fMystery Vault"))) {
			Location loc1 = e.getBlockPlaced().getLocation().add(0, 1, 0);
			Location loc2 = e.getBlockPlaced().getLocation().add(0, 2, 0);
			// The cuboid spans the two blocks directly above the chest, and anything in it cancels
			// the placement.
			CuboID checkCuboid = new CuboID(loc1, loc2);
			if(!checkCuboid.isEmpty()) {
				player.sendMessage(MainAPI.getPrefix() + ChatUtil.format("&cNot enough space!"));
				e.setCancelled(true);
				return;
			}
			// UP or DOWN means the two sight-line blocks are stacked vertically, so only
			// horizontal faces reach the file.
			if(getBlockFace(blockface.get(0), blockface.get(1)).equals(BlockFace.UP) || 
						getBlockFace(blockface.get(0), blockface.get(1)).equals(BlockFace.DOWN)) {
				player.sendMessage(MainAPI.getPrefix() + ChatUtil.format("&cDo not place block from up or from down!"));
				e.setCancelled(true);
				return;
			}
			// The new key is count+1, so keys stay 1..n with no gaps: a vault block cannot be
			// broken (MysteryBoxBreakListener).
			FileManager vaultFile = FileManager.getMysteryVaultFile();
			// With no vault section yet the first vault is 1; with vaults 1..3 already stored the
			// new one is 4.
			int size = vaultFile.get("Mystery Vault") == null ? 1 : vaultFile.getConfigurationSection("Mystery Vault").getKeys(false).size() + 1;
			MainAPI.saveLocation(e.getBlockPlaced().getLocation(), vaultFile.createSection("Mystery Vault." + size + ".Location"));
			// The face is stored by name, and the confirm menu reads it back with
			// BlockFace.valueOf.
			vaultFile.set("Mystery Vault." + size + ".BlockFace", getBlockFace(blockface.get(0), blockface.get(1)).toString());
			vaultFile.save();
			// The hologram text is the vault number just stored.
			Holograms.createHolograms(e.getBlockPlaced().getLocation(), String.valueOf(size));
		}

	}
	
	/**
	 * Tries each BlockFace in enum order and returns the opposite of the first one that leads from
	 * one block to the other. For example, when to lies directly north of from, NORTH matches and
	 * SOUTH is returned. Returns null when no face of the enum connects them.
	 */
	private static BlockFace getBlockFace(Block from, Block to) {
        for (BlockFace bf : BlockFace.values()) {
            if (from.getRelative(bf).getLocation().equals(to.getLocation())) {
                return bf.getOppositeFace();
            }
        }
        return null;
	}	

}
