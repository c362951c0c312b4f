package com.WeldeMex.GadgetsMenu.utils;

import org.bukkit.Color;

/**
 * The named armour colours of the wardrobe and the disco suit. Each constant carries the Bukkit
 * colour of the same name.
 */
public enum EnumColor {

	AQUA(Color.AQUA), BLACK(Color.BLACK), BLUE(Color.BLUE), FUCHSIA(Color.FUCHSIA), GRAY(Color.GRAY), GREEN(Color.GREEN),
	LIME(Color.LIME), MAROON(Color.MAROON), NAVY(Color.NAVY), OLIVE(Color.OLIVE), ORANGE(Color.ORANGE), PURPLE(Color.PURPLE),
	RED(Color.RED), SILVER(Color.SILVER), TEAL(Color.TEAL), WHITE(Color.WHITE), YELLOW(Color.YELLOW);

	private Color color;

	EnumColor(Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}
}
