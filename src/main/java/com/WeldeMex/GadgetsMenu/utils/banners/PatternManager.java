/*
 * Produces banner item stacks. Two helpers take an existing banner and return a changed copy, and
 * every other method builds one fixed design from scratch. Each builder creates a one-item banner,
 * sets a base color and adds Pattern layers in sequence, with later layers drawn over earlier
 * ones, so the order of the calls shapes the picture. Each builder then adds HIDE_POTION_EFFECTS,
 * which Bukkit also uses to hide banner pattern lines in the tooltip, and stores the meta back
 * with setItemMeta. No state is shared, and each call returns a new stack.
 */
package com.WeldeMex.GadgetsMenu.utils.banners;

import com.WeldeMex.GadgetsMenu.utils.GPatternType;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

public class PatternManager {
	/**
	 * Works on a copy made with the ItemStack copy constructor, so the argument keeps its old base
	 * color. The stack must carry BannerMeta, or the cast throws ClassCastException. Unlike
	 * addPattern, this adds no item flag.
	 */
	public static ItemStack setBaseColor(ItemStack itemStack, DyeColor baseColor) {
		ItemStack item = new ItemStack(itemStack);
	  	BannerMeta banner = (BannerMeta) item.getItemMeta();
		banner.setBaseColor(baseColor);
		item.setItemMeta(banner);
		return item;
	}
	
	/**
	 * Returns a copy with one more layer placed above any existing ones. Calls can be chained:
	 * addPattern(addPattern(b, RED, BORDER), WHITE, CROSS) draws the white cross over the red
	 * border and leaves b unchanged.
	 */
	public static ItemStack addPattern(ItemStack itemStack, DyeColor dyeColor, PatternType pattenType) {
		ItemStack item = new ItemStack(itemStack);
		BannerMeta banner = (BannerMeta) item.getItemMeta();
		banner.addPattern(new Pattern(dyeColor, pattenType));
		banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		// getItemMeta returns a copy, so without this call the new layer would never reach the
		// returned item.
		item.setItemMeta(banner);
		return item;
	}
	
	/**
	 * Seven layers over white. Four of them are white like the base, so they show only where they
	 * cover the black or light blue layers before them. For example, the white CROSS at step five
	 * covers part of the light blue TRIANGLE_TOP from step four.
	 */
	public static ItemStack bannerSnowBunny() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.WHITE);
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.CIRCLE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.BORDER));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.FLOWER));
		banner.addPattern(new Pattern(DyeColor.LIGHT_BLUE, PatternType.TRIANGLE_TOP));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.CROSS));
		banner.addPattern(new Pattern(DyeColor.LIGHT_BLUE, PatternType.CURLY_BORDER));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.TRIANGLES_BOTTOM));

        banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }
	
	/**
	 * Twelve layers over brown. The brown RHOMBUS_MIDDLE and STRIPE_SMALL at steps four and five
	 * repaint the base color over the red, black and white layers below them. All five layers from
	 * step eight on are black, so they decide where black ends up covering the earlier colors.
	 */
	public static ItemStack bannerReindeer() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.BROWN);
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.TRIANGLES_BOTTOM));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.CREEPER));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.SKULL));
		banner.addPattern(new Pattern(DyeColor.BROWN, PatternType.RHOMBUS_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.BROWN, PatternType.STRIPE_SMALL));
		banner.addPattern(new Pattern(DyeColor.SILVER, PatternType.STRIPE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.SILVER, PatternType.HALF_HORIZONTAL));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.CURLY_BORDER));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.TRIANGLE_TOP));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.CIRCLE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.BORDER));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.CURLY_BORDER));

        banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }
	
	/**
	 * Ten layers over white. The white TRIANGLE_TOP and RHOMBUS_MIDDLE at steps five and six paint
	 * the base color back over the green, brown and light blue layers before them. The light blue
	 * CURLY_BORDER is drawn last, on top of everything.
	 */
	public static ItemStack bannerHolidayTree() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.WHITE);
		banner.addPattern(new Pattern(DyeColor.GREEN, PatternType.BRICKS));
		banner.addPattern(new Pattern(DyeColor.LIGHT_BLUE, PatternType.TRIANGLE_BOTTOM));
		banner.addPattern(new Pattern(DyeColor.BROWN, PatternType.STRAIGHT_CROSS));
		banner.addPattern(new Pattern(DyeColor.LIGHT_BLUE, PatternType.STRIPE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.TRIANGLE_TOP));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.RHOMBUS_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.GREEN, PatternType.FLOWER));
		banner.addPattern(new Pattern(DyeColor.GREEN, PatternType.CIRCLE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.MOJANG));
		banner.addPattern(new Pattern(DyeColor.LIGHT_BLUE, PatternType.CURLY_BORDER));

        banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }
	
	/**
	 * Six layers over white. The white STRIPE_MIDDLE at step three paints over whatever part of
	 * the red RHOMBUS_MIDDLE and orange CREEPER it overlaps, and the red HALF_HORIZONTAL then
	 * covers part of that stripe again.
	 */
	public static ItemStack bannerSanta() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.WHITE);
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.RHOMBUS_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.ORANGE, PatternType.CREEPER));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.STRIPE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.HALF_HORIZONTAL));
		banner.addPattern(new Pattern(DyeColor.LIGHT_BLUE, PatternType.STRIPE_TOP));
		banner.addPattern(new Pattern(DyeColor.LIGHT_BLUE, PatternType.CURLY_BORDER));

        banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }
	
	/**
	 * Five layers over lime. The last layer is a lime CIRCLE_MIDDLE, so the center returns to the
	 * base color above the yellow, red and green layers.
	 */
	public static ItemStack bannerHolidayWreath() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.LIME);
		banner.addPattern(new Pattern(DyeColor.YELLOW, PatternType.CREEPER));
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.SKULL));
		banner.addPattern(new Pattern(DyeColor.GREEN, PatternType.FLOWER));
		banner.addPattern(new Pattern(DyeColor.GREEN, PatternType.CIRCLE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.LIME, PatternType.CIRCLE_MIDDLE));
		
		banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }

	/**
	 * Five layers over white. The white TRIANGLE_TOP at step three paints over whatever part of
	 * the red RHOMBUS_MIDDLE it overlaps, and the two red gradients drawn last tint over all
	 * earlier layers.
	 */
	public static ItemStack bannerHeart() {
		ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.WHITE);
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.RHOMBUS_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.RHOMBUS_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.TRIANGLE_TOP));
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.GRADIENT_UP));
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.GRADIENT));

		banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		item.setItemMeta(banner);
		return item;
    }

	/**
	 * Six layers over black. The black HALF_HORIZONTAL_MIRROR and STRAIGHT_CROSS at steps three
	 * and four paint the base color back over parts of the purple STRIPE_TOP and CROSS, before the
	 * purple BORDER and CURLY_BORDER are drawn on top.
	 */
	public static ItemStack bannerGuitar() {
		ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.BLACK);
		banner.addPattern(new Pattern(DyeColor.PURPLE, PatternType.STRIPE_TOP));
		banner.addPattern(new Pattern(DyeColor.PURPLE, PatternType.CROSS));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.HALF_HORIZONTAL_MIRROR));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.STRAIGHT_CROSS));
		banner.addPattern(new Pattern(DyeColor.PURPLE, PatternType.BORDER));
		banner.addPattern(new Pattern(DyeColor.PURPLE, PatternType.CURLY_BORDER));

		banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
		item.setItemMeta(banner);
		return item;
    }
	
	/**
	 * Seven layers over brown. The brown SQUARE_BOTTOM_RIGHT and STRIPE_RIGHT at steps two and
	 * three cover parts of the lime CURLY_BORDER, and the lime MOJANG is drawn last, over all of
	 * them.
	 */
	public static ItemStack bannerDino() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.BROWN);
		banner.addPattern(new Pattern(DyeColor.LIME, PatternType.CURLY_BORDER));
		banner.addPattern(new Pattern(DyeColor.BROWN, PatternType.SQUARE_BOTTOM_RIGHT));
		banner.addPattern(new Pattern(DyeColor.BROWN, PatternType.STRIPE_RIGHT));
		banner.addPattern(new Pattern(DyeColor.BLUE, PatternType.FLOWER));
		banner.addPattern(new Pattern(DyeColor.LIME, PatternType.STRIPE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.BROWN, PatternType.TRIANGLE_TOP));
		banner.addPattern(new Pattern(DyeColor.LIME, PatternType.MOJANG));

		banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }
	
	/**
	 * Seven layers over white. HALF_HORIZONTAL and HALF_HORIZONTAL_MIRROR together cover the whole
	 * base in black, so white shows only where the white STRIPE_MIDDLE at step three repaints it
	 * and later layers leave it uncovered.
	 */
	public static ItemStack bannerRedpool() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.WHITE);
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.HALF_HORIZONTAL));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.HALF_HORIZONTAL_MIRROR));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.STRIPE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.STRIPE_CENTER));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.CURLY_BORDER));
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.TRIANGLE_TOP));
		banner.addPattern(new Pattern(DyeColor.RED, PatternType.TRIANGLE_BOTTOM));

		banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }
	
	/**
	 * Five layers over black. The black HALF_HORIZONTAL_MIRROR and CIRCLE_MIDDLE cover parts of
	 * the white FLOWER, then the white TRIANGLE_BOTTOM and orange RHOMBUS_MIDDLE are drawn over
	 * them.
	 */
	public static ItemStack bannerPengu() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.BLACK);
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.FLOWER));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.HALF_HORIZONTAL_MIRROR));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.CIRCLE_MIDDLE));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.TRIANGLE_BOTTOM));
		banner.addPattern(new Pattern(DyeColor.ORANGE, PatternType.RHOMBUS_MIDDLE));

		banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }
	
	/**
	 * Six layers over black. The black STRIPE_BOTTOM at step three covers part of the white layers
	 * before it, and the black TRIANGLES_TOP drawn last cuts into the yellow STRIPE_TOP.
	 */
	public static ItemStack bannerSkullKing() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.BLACK);
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.CURLY_BORDER));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.STRIPE_CENTER));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.STRIPE_BOTTOM));
		banner.addPattern(new Pattern(DyeColor.WHITE, PatternType.CREEPER));
		banner.addPattern(new Pattern(DyeColor.YELLOW, PatternType.STRIPE_TOP));
		banner.addPattern(new Pattern(DyeColor.BLACK, PatternType.TRIANGLES_TOP));

		banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }
	
	/**
	 * Eleven layers over orange. The layer types come from GPatternType.getByIdentifier with
	 * string identifiers rather than PatternType constants. Each result goes straight into the
	 * Pattern constructor, so whatever that lookup returns becomes the layer type, drawn in the
	 * same order as in the other builders.
	 */
	public static ItemStack bannerPug() {
    	ItemStack item = new ItemStack(Material.BANNER, 1);
    	BannerMeta banner = (BannerMeta) item.getItemMeta();

		banner.setBaseColor(DyeColor.ORANGE);
		banner.addPattern(new Pattern(DyeColor.WHITE, GPatternType.getByIdentifier("bri")));
		banner.addPattern(new Pattern(DyeColor.BROWN, GPatternType.getByIdentifier("bs")));
		banner.addPattern(new Pattern(DyeColor.ORANGE, GPatternType.getByIdentifier("bo")));
		banner.addPattern(new Pattern(DyeColor.BROWN, GPatternType.getByIdentifier("bt")));
		banner.addPattern(new Pattern(DyeColor.PINK, GPatternType.getByIdentifier("mr")));
		banner.addPattern(new Pattern(DyeColor.BLACK, GPatternType.getByIdentifier("cre")));
		banner.addPattern(new Pattern(DyeColor.BLACK, GPatternType.getByIdentifier("flo")));
		banner.addPattern(new Pattern(DyeColor.BROWN, GPatternType.getByIdentifier("sku")));
		banner.addPattern(new Pattern(DyeColor.ORANGE, GPatternType.getByIdentifier("ts")));
		banner.addPattern(new Pattern(DyeColor.ORANGE, GPatternType.getByIdentifier("tt")));
		banner.addPattern(new Pattern(DyeColor.BROWN, GPatternType.getByIdentifier("mc")));

		banner.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(banner);
        return item;
    }
	
}
