/*
 * Applies an entity name to a spawn egg ItemStack through the helper class for the running server
 * version, as reported by VersionManager.
 */
package com.WeldeMex.GadgetsMenu.Utils.PacketSpawnEgg;

import com.WeldeMex.GadgetsMenu.Utils.VersionManager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class SpawnEgg {
	
	public static ItemStack toItemStack(ItemStack stack, String EntityName) {
		// Stacks that are not eggs and unmatched server versions both yield null, so callers must
		// check for null rather than expect the input back.
		if (stack.getType() != Material.MONSTER_EGG) {
			return null;
		}
		if (VersionManager.is1_9_R2Version()) {
			return V1_9_R2.toItemStack_v1_9_R2(stack, EntityName);
		} else if (VersionManager.is1_9_R1Version()) {
			return V1_9_R1.toItemStack_v1_9_R1(stack, EntityName);
		} else if (VersionManager.is1_10_R1Version()) {
			return V1_10_R1.toItemStack_v1_10_R1(stack, EntityName);
		} else if (VersionManager.is1_11_R1Version()) {
			return V1_11_R1.toItemStack_v1_11_R1(stack, EntityName);
		}
		return null;
	}
}
