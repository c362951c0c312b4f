/*
 * Turns a numeric potion Data value plus an item ID into a potion ItemStack for the running server
 * version. getPotionFromID maps each recognised Data value to a PotionType with strong and
 * extended flags, then hands everything to potion. potion derives the lingering and splash flags
 * from ID and picks the V1_9_R2, V1_9_R1 or V1_10_R1 builder by asking VersionManager. That
 * builder then writes the result onto the passed ItemStack through toItemStack.
 */
package com.WeldeMex.GadgetsMenu.Utils;

import com.WeldeMex.GadgetsMenu.Utils.PacketPotion.V1_10_R1;
import com.WeldeMex.GadgetsMenu.Utils.PacketPotion.V1_9_R1;
import com.WeldeMex.GadgetsMenu.Utils.PacketPotion.V1_9_R2;
import com.WeldeMex.GadgetsMenu.Utils.PacketPotion.V1_9_R2.PotionType;

import org.bukkit.inventory.ItemStack;

public class Potion {

	/**
	 * Compares Data against fixed values in order, and each value appears once, so at most one
	 * branch runs. No branch sets both strong and extended to true. A Data value not listed, such
	 * as 8199, leaves finalItem null, so null is returned and callers must handle that.
	 */
	public static ItemStack getPotionFromID(ItemStack is, int ID, int Data) {
		// Stays null unless one of the branches below matches.
		ItemStack finalItem = null;
		// Potion of Water
		if (Data == 0) {
			finalItem = potion(PotionType.WATER, false, false, is, ID, Data);}
		// Awkward Potion
		else if (Data == 16) {
			finalItem = potion(PotionType.AWKWARD, false, false, is, ID, Data);}
		// Thick Potion
		else if (Data == 32) {
			finalItem = potion(PotionType.THICK, false, false, is, ID, Data);}
		// Mundane + Extended
		else if (Data == 64) {
			finalItem = potion(PotionType.MUNDANE, false, true, is, ID, Data);}
		// Mundane Potion
		else if (Data == 8192) {
			finalItem = potion(PotionType.MUNDANE, false, false, is, ID, Data);}
		// Regeneration
		else if (Data == 8193) {
			finalItem = potion(PotionType.REGEN, false, false, is, ID, Data);}
		// Regeneration + Extended
		else if (Data == 8257) {
			finalItem = potion(PotionType.REGEN, false, true, is, ID, Data);}
		// Strong Regeneration
		else if (Data == 8225) {
			finalItem = potion(PotionType.REGEN, true, false, is, ID, Data);}
		// Swiftness
		else if (Data == 8194) {
			finalItem = potion(PotionType.SPEED, false, false, is, ID, Data);}
		// Swiftness + Extended
		else if (Data == 8258) {
			finalItem = potion(PotionType.SPEED, false, true, is, ID, Data);}
		// Strong Swiftness
		else if (Data == 8226) {
			finalItem = potion(PotionType.SPEED, true, false, is, ID, Data);}
		// Fire Resistance
		else if (Data == 8195) {
			finalItem = potion(PotionType.FIRE_RESISTANCE, false, false, is, ID, Data);}
		// Instant Health
		else if (Data == 8197) {
			finalItem = potion(PotionType.INSTANT_HEAL, false, false, is, ID, Data);}
		// Strong Instant Health
		else if (Data == 8229) {
			finalItem = potion(PotionType.INSTANT_HEAL, true, false, is, ID, Data);}
		// Night Vision
		else if (Data == 8198) {
			finalItem = potion(PotionType.NIGHT_VISION, false, false, is, ID, Data);}
		// Night Vision + Extended
		else if (Data == 8262) {
			finalItem = potion(PotionType.NIGHT_VISION, false, true, is, ID, Data);}
		// Strength
		else if (Data == 8201) {
			finalItem = potion(PotionType.STRENGTH, false, false, is, ID, Data);}
		// Strength + Extended
		else if (Data == 8265) {
			finalItem = potion(PotionType.STRENGTH, false, true, is, ID, Data);}
		// Strong Strength
		else if (Data == 8233) {
			finalItem = potion(PotionType.STRENGTH, true, false, is, ID, Data);}
		// Leaping
		else if (Data == 8203) {
			finalItem = potion(PotionType.JUMP, false, false, is, ID, Data);}
		// Leaping + Extended
		else if (Data == 8267) {
			finalItem = potion(PotionType.JUMP, false, true, is, ID, Data);}
		// Strong Leaping
		else if (Data == 8235) {
			finalItem = potion(PotionType.JUMP, true, false, is, ID, Data);}
		// Water Breathing
		else if (Data == 8205) {
			finalItem = potion(PotionType.WATER_BREATHING, false, false, is, ID, Data);}
		// Water Breathing + Extended
		else if (Data == 8269) {
			finalItem = potion(PotionType.WATER_BREATHING, false, true, is, ID, Data);}
		// Invisibility
		else if (Data == 8206) {
			finalItem = potion(PotionType.INVISIBILITY, false, false, is, ID, Data);}
		// Invisibility + Extended
		else if (Data == 8270) {
			finalItem = potion(PotionType.INVISIBILITY, false, true, is, ID, Data);}
		// Luck
		else if (Data == 8207) {
			finalItem = potion(PotionType.LUCK, false, false, is, ID, Data);}
		// Poison
		else if (Data == 8196) {
			finalItem = potion(PotionType.POISON, false, false, is, ID, Data);}
		// Poison + Extended
		else if (Data == 8260) {
			finalItem = potion(PotionType.POISON, false, true, is, ID, Data);}
		// Strong Poison
		else if (Data == 8228) {
			finalItem = potion(PotionType.POISON, true, false, is, ID, Data);}
		// Weakness
		else if (Data == 8200) {
			finalItem = potion(PotionType.WEAKNESS, false, false, is, ID, Data);}
		// Weakness + Extended
		else if (Data == 8264) {
			finalItem = potion(PotionType.WEAKNESS, false, true, is, ID, Data);}
		// Slowness
		else if (Data == 8202) {
			finalItem = potion(PotionType.SLOWNESS, false, false, is, ID, Data);}
		// Slowness + Extended
		else if (Data == 8266) {
			finalItem = potion(PotionType.SLOWNESS, false, true, is, ID, Data);}
		// Harming
		else if (Data == 8204) {
			finalItem = potion(PotionType.INSTANT_DAMAGE, false, false, is, ID, Data);}
		// Strong Harming
		else if (Data == 8236) {
			finalItem = potion(PotionType.INSTANT_DAMAGE, true, false, is, ID, Data);}
		// This is the built potion, the unchanged is when potion finds no matching version, or
		// null for an unknown Data.
		return finalItem;
	}

	/**
	 * Data is accepted but not read here, so ID alone decides the lingering and splash flags.
	 */
	public static ItemStack potion(PotionType type, boolean strong, boolean extended, ItemStack is, int ID, int Data) {
		// lingering is true for every ID except 373 and 438. For example, ID 438 gives lingering
		// false and splash true, ID 441 gives lingering true and splash false, ID 373 makes both
		// false, and any other ID makes both true.
		boolean lingering = (!(ID == 373)) && (!(ID == 438));
		boolean splash = (!(ID == 373)) && (!(ID == 441));
		// Version checks run in order and the first match returns. type is passed by its name so
		// that each builder gets its own PotionType enum, and Enum.valueOf throws
		// IllegalArgumentException if that version's enum lacks the name.
		if (VersionManager.is1_9_R2Version()) return new V1_9_R2(PotionType.valueOf(String.valueOf(type)), strong, extended, lingering, splash).toItemStack(is);
		if (VersionManager.is1_9_R1Version()) return new V1_9_R1(V1_9_R1.PotionType.valueOf(String.valueOf(type)), strong, extended, lingering, splash).toItemStack(is);
		if (VersionManager.is1_10_R1Version()) return new V1_10_R1(V1_10_R1.PotionType.valueOf(String.valueOf(type)), strong, extended, lingering, splash).toItemStack(is);
		// When no supported version is detected, the input item comes back untouched, with no
		// potion data applied.
		return is;
	}
}
