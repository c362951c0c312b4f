/*
 * Turns a legacy numeric potion item id and data value into a potion ItemStack for the running
 * server version. getPotionFromID matches the data value against a fixed table to pick a Bukkit
 * PotionType plus upgraded and extended flags, then passes them to potion. potion derives the
 * splash and lingering flags from the id and delegates to the version-specific class chosen by
 * VersionManager. Unknown data values give null, and an unsupported server version gives back the
 * passed stack untouched.
 */
package com.WeldeMex.GadgetsMenu.Utils.PacketPotion;

import com.WeldeMex.GadgetsMenu.Utils.VersionManager;

import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionType;

public class Potion {
	
	/**
	 * Each data value matches at most one branch, and groups such as 8194, 8258 and 8226 select
	 * the same type in base, extended and level-two form. Any value outside the table leaves item
	 * null, so callers get null rather than a default potion.
	 */
	public static ItemStack getPotionFromID(ItemStack potion, int id, int data) {
		ItemStack item = null;
			if (data == 0) {
				item = potion(PotionType.WATER, false, false, potion, id, data);
			} else if (data == 16) {
				item = potion(PotionType.AWKWARD, false, false, potion, id, data);
			} else if (data == 32) {
				item = potion(PotionType.THICK, false, false, potion, id, data);
			} else if (data == 64) {
				item = potion(PotionType.MUNDANE, false, true, potion, id, data);
			} else if (data == 8192) {
				item = potion(PotionType.MUNDANE, false, false, potion, id, data);
			} else if (data == 8193) {
				item = potion(PotionType.REGEN, false, false, potion, id, data);
			} else if (data == 8257) {
				item = potion(PotionType.REGEN, false, true, potion, id, data);
			} else if (data == 8225) {
				item = potion(PotionType.REGEN, true, false, potion, id, data);
			} else if (data == 8194) {
				item = potion(PotionType.SPEED, false, false, potion, id, data);
			} else if (data == 8258) {
				item = potion(PotionType.SPEED, false, true, potion, id, data);
			} else if (data == 8226) {
				item = potion(PotionType.SPEED, true, false, potion, id, data);
			} else if (data == 8195) {
				item = potion(PotionType.FIRE_RESISTANCE, false, false, potion, id, data);
			} else if (data == 8197) {
				item = potion(PotionType.INSTANT_HEAL, false, false, potion, id, data);
			} else if (data == 8229) {
				item = potion(PotionType.INSTANT_HEAL, true, false, potion, id, data);
			} else if (data == 8198) {
				item = potion(PotionType.NIGHT_VISION, false, false, potion, id, data);
			} else if (data == 8262) {
				item = potion(PotionType.NIGHT_VISION, false, true, potion, id, data);
			} else if (data == 8201) {
				item = potion(PotionType.STRENGTH, false, false, potion, id, data);
			} else if (data == 8265) {
				item = potion(PotionType.STRENGTH, false, true, potion, id, data);
			} else if (data == 8233) {
				item = potion(PotionType.STRENGTH, true, false, potion, id, data);
			} else if (data == 8203) {
				item = potion(PotionType.JUMP, false, false, potion, id, data);
			} else if (data == 8267) {
				item = potion(PotionType.JUMP, false, true, potion, id, data);
			} else if (data == 8235) {
				item = potion(PotionType.JUMP, true, false, potion, id, data);
			} else if (data == 8205) {
				item = potion(PotionType.WATER_BREATHING, false, false, potion, id, data);
			} else if (data == 8269) {
				item = potion(PotionType.WATER_BREATHING, false, true, potion, id, data);
			} else if (data == 8206) {
				item = potion(PotionType.INVISIBILITY, false, false, potion, id, data);
			} else if (data == 8270) {
				item = potion(PotionType.INVISIBILITY, false, true, potion, id, data);
			} else if (data == 8207) {
				item = potion(PotionType.LUCK, false, false, potion, id, data);
			} else if (data == 8196) {
				item = potion(PotionType.POISON, false, false, potion, id, data);
			} else if (data == 8260) {
				item = potion(PotionType.POISON, false, true, potion, id, data);
			} else if (data == 8228) {
				item = potion(PotionType.POISON, true, false, potion, id, data);
			} else if (data == 8200) {
				item = potion(PotionType.WEAKNESS, false, false, potion, id, data);
			} else if (data == 8264) {
				item = potion(PotionType.WEAKNESS, false, true, potion, id, data);
			} else if (data == 8202) {
				item = potion(PotionType.SLOWNESS, false, false, potion, id, data);
			} else if (data == 8266) {
				item = potion(PotionType.SLOWNESS, false, true, potion, id, data);
			} else if (data == 8204) {
				item = potion(PotionType.INSTANT_DAMAGE, false, false, potion, id, data);
			} else if (data == 8236) {
				item = potion(PotionType.INSTANT_DAMAGE, true, false, potion, id, data);
			}
		return item;
	}
	
	/**
	 * level2 and extend come straight from the table in getPotionFromID. stack is the item the
	 * version class builds on through toItemStack, and it is also what comes back when no version
	 * check passes.
	 */
	public static ItemStack potion(PotionType type, boolean level2, boolean extend, ItemStack stack, int id, int data) {
		// 373 is a plain potion; 438 and 441 are the splash and lingering potions
		boolean linger = true;
		// Tracing the two checks: id 373 clears both flags, 438 clears only linger, and 441 clears
		// only splash. Any other id leaves both flags true.
		if (id == 373 || id == 438) {
			linger = false;
		}
		boolean splash = true;
		if (id == 373 || id == 441) {
			splash = false;
		}
		// The checks run in this order and the first matching version wins. The Bukkit type is
		// looked up in that version's own PotionType by its constant name, so both enums need
		// matching names such as REGEN or INSTANT_HEAL.
		if (VersionManager.is1_9_R2Version()) {
			return (new V1_9_R2(V1_9_R2.PotionType.valueOf(String.valueOf(type)), level2, extend, linger, splash)).toItemStack(stack);
		} else if (VersionManager.is1_9_R1Version()) {
			return (new V1_9_R1(V1_9_R1.PotionType.valueOf(String.valueOf(type)), level2, extend, linger, splash)).toItemStack(stack);
		} else if (VersionManager.is1_10_R1Version()) {
			return (new V1_10_R1(V1_10_R1.PotionType.valueOf(String.valueOf(type)), level2, extend, linger, splash)).toItemStack(stack);
		} else if (VersionManager.is1_11_R1Version()) {
			return (new V1_11_R1(V1_11_R1.PotionType.valueOf(String.valueOf(type)), level2, extend, linger, splash)).toItemStack(stack);
		}
		// This is reached only on versions other than the four checked above, and no potion data
		// is applied to the stack.
		return stack; 
	}
}
