package com.WeldeMex.GadgetsMenu.utils;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;

/**
 * Block helpers of the gadgets. Blocks a gadget changes for a while are kept with their former
 * "id,data" until they are put back.
 */
public class BlockUtil {

	public static Map<Location, String> blocksToRestore_FireTrail = new HashMap<Location, String>();
	private static Map<Location, String> blocksToRestore = new HashMap<Location, String>();

	/**
	 * The blocks whose distance from the location's block is less than radius; with hollow, only
	 * the outer shell of them.
	 */
	public static List<Block> getBlocksInRadius(Location location, int radius, boolean hollow) {
		List<Block> blocks = new ArrayList<Block>();
		int bx = location.getBlockX(), by = location.getBlockY(), bz = location.getBlockZ();
		for (int x = bx - radius; x <= bx + radius; x++) {
			for (int y = by - radius; y <= by + radius; y++) {
				for (int z = bz - radius; z <= bz + radius; z++) {
					int distance = (bx - x) * (bx - x) + (by - y) * (by - y) + (bz - z) * (bz - z);
					if (distance < radius * radius && !(hollow && distance < (radius - 1) * (radius - 1))) {
						blocks.add(location.getWorld().getBlockAt(x, y, z));
					}
				}
			}
		}
		return blocks;
	}

	/**
	 * The blocks of the layer under the location whose horizontal distance is less than radius.
	 */
	public static List<Block> getBlocksInRadiusXZ(Location location, int radius) {
		List<Block> blocks = new ArrayList<Block>();
		int bx = location.getBlockX(), by = location.getBlockY() - 1, bz = location.getBlockZ();
		for (int x = bx - radius; x <= bx + radius; x++) {
			for (int z = bz - radius; z <= bz + radius; z++) {
				if ((bx - x) * (bx - x) + (bz - z) * (bz - z) < radius * radius) {
					blocks.add(location.getWorld().getBlockAt(x, by, z));
				}
			}
		}
		return blocks;
	}

	/**
	 * The first block that is not air in the player's line of sight, at most range blocks away.
	 */
	public static Block getTargetBlock(Player player, int range) {
		return player.getTargetBlock((Set<Material>) null, range);
	}

	/**
	 * The chorus plant's material name; 1.8 has none, and gets AIR.
	 */
	public static String getV1_9ChorusPlant() {
		return VersionManager.is1_9OrAbove() ? "CHORUS_PLANT" : "AIR";
	}

	/**
	 * True when an item frame hangs on the block.
	 */
	public static boolean isItemFrame(Block block) {
		for (Entity entity : block.getWorld().getNearbyEntities(block.getLocation().add(0.5, 0.5, 0.5), 1, 1, 1)) {
			if (entity instanceof ItemFrame) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when a portal touches the block (its frame).
	 */
	public static boolean isPortalBlock(Block block) {
		return isNextTo(block, "PORTAL") || isNextTo(block, "ENDER_PORTAL");
	}

	/**
	 * True when cocoa grows on the block.
	 */
	public static boolean isCocoaBlock(Block block) {
		return isNextTo(block, "COCOA");
	}

	public static boolean isChorusPlant(Block block) {
		return block.getType().name().startsWith("CHORUS") || isNextTo(block, "CHORUS_PLANT") || isNextTo(block, "CHORUS_FLOWER");
	}

	public static boolean isMushroomBlock(Block block) {
		return block.getType().name().startsWith("HUGE_MUSHROOM");
	}

	/**
	 * True when the block holds something that stands on the block under it (a torch, a flower,
	 * a sign): changing the block under it would break it.
	 */
	public static boolean a(Block block) {
		return block.getType() != Material.AIR && !block.getType().isSolid();
	}

	private static boolean isNextTo(Block block, String material) {
		for (BlockFace face : new BlockFace[] { BlockFace.UP, BlockFace.DOWN, BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST }) {
			if (block.getRelative(face).getType().name().equals(material)) {
				return true;
			}
		}
		return false;
	}

	public static void setToRestore_FireTrial(Block block, int id, byte data, int ticks) {
		setToRestore(blocksToRestore_FireTrail, block, id, data, ticks);
	}

	public static void setToRestore_PaintTrail(Block block, int id, byte data, int ticks) {
		setToRestore(blocksToRestore, block, id, data, ticks);
	}

	public static void setToRestore_LetItSnow(Block block, int id, byte data, int ticks) {
		setToRestore(blocksToRestore, block, id, data, ticks);
	}

	/**
	 * Puts back every block of the fire trail at once.
	 */
	public static void forceRestoreFireTrail() {
		for (Location location : new ArrayList<Location>(blocksToRestore_FireTrail.keySet())) {
			restore(blocksToRestore_FireTrail, location);
		}
	}

	/**
	 * Changes the block to id:data and puts the former block back after the given ticks. A block
	 * that is already waiting keeps the former block it was first recorded with.
	 */
	@SuppressWarnings("deprecation")
	private static void setToRestore(final Map<Location, String> restoreMap, Block block, int id, byte data, int ticks) {
		final Location location = block.getLocation();
		if (!restoreMap.containsKey(location)) {
			restoreMap.put(location, block.getTypeId() + "," + block.getData());
			Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
				public void run() {
					restore(restoreMap, location);
				}
			}, ticks);
		}
		block.setTypeId(id);
		block.setData(data);
	}

	@SuppressWarnings("deprecation")
	private static void restore(Map<Location, String> restoreMap, Location location) {
		String former = restoreMap.remove(location);
		if (former != null) {
			Block block = location.getBlock();
			block.setTypeId(Integer.parseInt(former.split(",")[0]));
			block.setData(Byte.parseByte(former.split(",")[1]));
		}
	}
}
