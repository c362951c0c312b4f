package com.WeldeMex.GadgetsMenu.utils;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Makes an item glow with an enchantment that its lore does not show.
 */
public class GlowUtil {

	public static ItemStack addGlow(ItemStack item) {
		item.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		ItemMeta meta = item.getItemMeta();
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Keeps the item's name and lore; it glows when glow is true.
	 */
	public static ItemStack addGlowNameLore(ItemStack item, boolean glow) {
		return glow ? addGlow(item) : item;
	}
}
