package com.WeldeMex.GadgetsMenu.cosmetics.mysterybox.listeners;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.CuboID;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.material.EnderChest;
import org.bukkit.metadata.FixedMetadataValue;

public class MysteryBoxPlaceListener implements Listener{
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onBlockPlace(BlockPlaceEvent e) {
		Player player = e.getPlayer();
		// These are the last two blocks along the player's line of sight, up to 6 away.
		// getBlockFace uses them to tell which side was clicked.
		List<Block> blockface = player.getLastTwoTargetBlocks(null, 6);
		if(e.isCancelled())return;
		if(!e.getBlockPlaced().getType().equals(Material.ENDER_CHEST)) return;
		if(MainAPI.noPermission(player, "gadgetsmenu.mystery.place", false)) return;
		// Only an item named "Mystery Vault" registers a box. Other ender chests are placed as
		// normal.
		if(e.getItemInHand().hasItemMeta() && e.getItemInHand().getItemMeta().hasDisplayName() &&
				player.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format("&fMystery Vault"))) {
			// The two blocks above the chest must be empty, or the placement is cancelled.
			Location loc1 = e.getBlockPlaced().getLocation().add(0, 1, 0);
			Location loc2 = e.getBlockPlaced().getLocation().add(0, 2, 0);
			CuboID checkCuboid = new CuboID(loc1, loc2);
			if(!checkCuboid.isEmpty()) {
				player.sendMessage(MainAPI.getPrefix() + ChatUtil.format("&cNot enough space!"));
				e.setCancelled(true);
				return;
			}
			// UP or DOWN means the chest was placed against the top or bottom of a block, which is
			// refused.
			if(getBlockFace(blockface.get(0), blockface.get(1)).equals(BlockFace.UP) || 
						getBlockFace(blockface.get(0), blockface.get(1)).equals(BlockFace.DOWN)) {
				player.sendMessage(MainAPI.getPrefix() + ChatUtil.format("&cDo not place block from up or from down!"));
				e.setCancelled(true);
				return;
			}
			EnderChest ec = (EnderChest) e.getBlockPlaced().getState().getData();
			Bukkit.broadcastMessage(ec.getFacing().toString());
			// The new key is count+1, so keys stay 1..n with no gaps. The break listener keeps
			// this by shifting entries down. The section must already exist.
			int size = FileManager.getMysteryBoxFile().getConfigurationSection("Mystery Box").getKeys(false).size() + 1;
			createArmorStand(player, e.getBlockPlaced().getLocation());
			MainAPI.saveLocation(e.getBlockPlaced().getLocation(), FileManager.getMysteryBoxFile().createSection("Mystery Box." + size + ".Location"));
			// The face is stored by name, and the preview listener reads it back with
			// BlockFace.valueOf.
			FileManager.getMysteryBoxFile().set("Mystery Box." + size + ".BlockFace", getBlockFace(blockface.get(0), blockface.get(1)).toString());
			FileManager.getMysteryBoxFile().save();
			player.sendMessage("added mystery box!");
		}

	}
	
	/**
	 * Two invisible armor stands without gravity show their names as a two-line hologram. The +0.5
	 * offsets centre them on the block, and the second line sits 0.225 lower.
	 */
	private static void createArmorStand(Player player, Location location) {
		ArmorStand at = (ArmorStand) player.getWorld().spawnEntity(location.clone().add(0.5, 0, 0.5), EntityType.ARMOR_STAND);
		at.setVisible(false);
	    at.setGravity(false);
	    at.setSmall(false);
	    at.setCustomNameVisible(true);
	    at.setMetadata("GadgetsMenu-Mystery Box Hologram 1", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
	    at.setCustomName(ChatUtil.format("&bMystery Vault"));
	    
	    ArmorStand at2 = (ArmorStand) player.getWorld().spawnEntity(location.clone().add(0.5, -0.225, 0.5), EntityType.ARMOR_STAND);
	    at2.setVisible(false);
	    at2.setGravity(false);
	    at2.setSmall(false);
	    at2.setCustomNameVisible(true);
	    at2.setMetadata("GadgetsMenu-Mystery Box Hologram 2", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
	    at2.setCustomName(ChatUtil.format("&e&lRIGHT CLICK"));
	}
	
	/**
	 * Returns the opposite of the face by which `to` touches `from`. Returns null when the blocks
	 * are not adjacent.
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
