/*
 * Applies an entity name to a spawn egg ItemStack through the builder that matches the server
 * version reported by VersionManager.
 */
package com.WeldeMex.GadgetsMenu.Utils;

import com.WeldeMex.GadgetsMenu.Utils.PacketSpawnEgg.V1_10_R1;
import com.WeldeMex.GadgetsMenu.Utils.PacketSpawnEgg.V1_9_R1;
import com.WeldeMex.GadgetsMenu.Utils.PacketSpawnEgg.V1_9_R2;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SpawnEgg {

	public static ItemStack toItemStack(ItemStack itemStack, String name) {
		// Only MONSTER_EGG items are processed, and anything else yields null before any version
		// check.
		if (itemStack.getType() != Material.MONSTER_EGG) return null;
		if (VersionManager.is1_9_R2Version()) return V1_9_R2.toItemStack_v1_9_R2(itemStack, name);
		if (VersionManager.is1_9_R1Version()) return V1_9_R1.toItemStack_v1_9_R1(itemStack, name);
		if (VersionManager.is1_10_R1Version()) return V1_10_R1.toItemStack_v1_10_R1(itemStack, name);
		// The result is also null when none of the three versions matches.
		return null;
	}

}
