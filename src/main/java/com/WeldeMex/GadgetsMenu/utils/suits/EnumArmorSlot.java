package com.WeldeMex.GadgetsMenu.utils.suits;

/**
 * The armour slot a suit piece is worn in.
 */
public enum EnumArmorSlot {

	HELMET, CHESTPLATE, LEGGINGS, BOOTS;
}
