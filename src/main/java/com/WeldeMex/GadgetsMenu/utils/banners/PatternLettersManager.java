/*
 * Builds banner item stacks with fixed designs: each method makes a new one-item banner, sets its
 * base color, adds any pattern layers in draw order, adds HIDE_POTION_EFFECTS and writes the meta
 * back with setItemMeta.
 */
package com.WeldeMex.GadgetsMenu.utils.banners;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

public class PatternLettersManager {

    /**
     * Only a brown base color is set and no pattern layers are added, so the banner is plain
     * brown.
     */
    public static ItemStack bannerLetterA() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.BROWN);

        banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }

	/**
	 * Nine layers over black, drawn in order with later layers covering earlier ones. The yellow
	 * stripes and squares come first, then the black CURLY_BORDER and BORDER paint the base color
	 * back over the parts of them they overlap, so moving a black layer earlier would leave more
	 * yellow showing.
	 */
	public static ItemStack bannerLetterB() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.BLACK);
		banner.addPattern(new Pattern(DyeColor.YELLOW, PatternType.STRIPE_RIGHT));
		banner.addPattern(new Pattern(DyeColor.YELLOW, PatternType.STRIPE_BOTTOM));
		banner.addPattern(new Pattern(DyeColor.YELLOW, PatternType.STRIPE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.YELLOW, PatternType.STRIPE_TOP));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.CURLY_BORDER));
		banner.addPattern(new Pattern(DyeColor.YELLOW, PatternType.SQUARE_TOP_LEFT));
		banner.addPattern(new Pattern(DyeColor.YELLOW, PatternType.SQUARE_BOTTOM_LEFT));
		banner.addPattern(new Pattern(DyeColor.YELLOW, PatternType.STRIPE_LEFT));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.BORDER));

        banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }

}
