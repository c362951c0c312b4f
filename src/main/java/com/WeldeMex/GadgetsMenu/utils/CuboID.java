/*
 * Normalises two corner locations into integer minimum and maximum bounds in the first corner's
 * world, then checks whether the box holds nothing but air. The second corner's world is not
 * consulted.
 */
package com.WeldeMex.GadgetsMenu.utils;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * The box of blocks between two corners, both included.
 */
public class CuboID {

	private World world;
	private int minX, minY, minZ, maxX, maxY, maxZ;

	public CuboID(Location location1, Location location2) {
		world = location1.getWorld();
		minX = Math.min(location1.getBlockX(), location2.getBlockX());
		minY = Math.min(location1.getBlockY(), location2.getBlockY());
		minZ = Math.min(location1.getBlockZ(), location2.getBlockZ());
		maxX = Math.max(location1.getBlockX(), location2.getBlockX());
		maxY = Math.max(location1.getBlockY(), location2.getBlockY());
		maxZ = Math.max(location1.getBlockZ(), location2.getBlockZ());
	}

	/**
	 * True when every block of the box is air.
	 */
	public boolean isEmpty() {
		// Visits every block, so the cost grows with the box's volume. It stops with false at the
		// first block that is not empty.
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					if (!world.getBlockAt(x, y, z).isEmpty()) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
