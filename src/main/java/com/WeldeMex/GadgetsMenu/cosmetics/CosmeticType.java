/*
 * Enumerates nine cosmetic categories, from hats to cloaks.
 */
package com.WeldeMex.GadgetsMenu.cosmetics;

public enum CosmeticType {
    HATS,
	PARTICLES,
	SUITS,
	GADGETS,
	PETS,
	MORPHS,
	BANNERS,
	EMOTES,
	CLOAKS
}
