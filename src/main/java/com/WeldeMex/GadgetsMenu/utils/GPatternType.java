package com.WeldeMex.GadgetsMenu.utils;

import org.bukkit.block.banner.PatternType;

/**
 * Looks up banner pattern types by their short identifier ("bri", "cre", "sku", ...).
 */
public class GPatternType {

	/**
	 * Returns null when no pattern type has that identifier.
	 */
	public static PatternType getByIdentifier(String identifier) {
		return PatternType.getByIdentifier(identifier);
	}
}
