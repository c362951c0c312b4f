package com.WeldeMex.GadgetsMenu.utils.suits;

import org.bukkit.Color;

/**
 * The item a suit piece is made of: material id and data, the leather colour (null for other
 * materials) and the armour slot it is worn in.
 */
public class SuitMaterial {

	private int materialID;
	private int materialData;
	private Color color;
	private EnumArmorSlot armorSlot;

	public SuitMaterial(int materialID, int materialData, Color color, EnumArmorSlot armorSlot) {
		this.materialID = materialID;
		this.materialData = materialData;
		this.color = color;
		this.armorSlot = armorSlot;
	}

	public int getMaterialID() {
		return this.materialID;
	}

	public int getMaterialData() {
		return this.materialData;
	}

	public Color getColor() {
		return this.color;
	}

	public EnumArmorSlot getArmorSlot() {
		return this.armorSlot;
	}
}
