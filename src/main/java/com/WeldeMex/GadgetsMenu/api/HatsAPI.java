/*
 * Builds player-head and block items for the hats menu and equips them as the player's helmet,
 * with names and lore passed through ChatUtil.format and behaviour switched by SettingsManager
 * config flags. The inventory methods put a decorated skull into a GUI slot, chosen either by
 * owner name or by a texture value stored on a GameProfile. The select methods first strip any
 * wardrobe, disco or current hat helmet, move any other worn helmet into the inventory (dropping
 * what does not fit), then set the new one. removeHat recognises a hat only by its display name
 * matching the "Select Hat" entry of the hats file.
 */
package com.WeldeMex.GadgetsMenu.API;

import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class HatsAPI {
	public static enum HatType {
		Hat1, Hat2;
	}

	/**
	 * Read and formatted once when the class loads, so a later change to the config prefix is not
	 * seen by getPrefix.
	 */
	private static String hatsPrefix = ChatUtil
			.format(SettingsManager.getConfigFile().getString(
					"GadgetsMenu Prefix.Hats"));

	/**
	 * Re-read from the config on every call, unlike the prefix.
	 */
	public static String getName() {
		return ChatUtil.format(SettingsManager.getConfigFile().getString(
				"GadgetsMenu GUI Name.Hats"));
	}

	/**
	 * Add Hat Item to GUI
	 */

	@SuppressWarnings("deprecation")
	public static ItemStack inventorySkull(Inventory inv, String displayName,
			String owner, int amount, List<String> lore,
			List<String> permissionLore, int slot) {
		// The data value is the ordinal of SkullType.PLAYER, which selects the player-head variant
		// of SKULL_ITEM.
		ItemStack item = new ItemStack(Material.SKULL_ITEM, amount,
				(short) SkullType.PLAYER.ordinal());
		SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
		skullMeta.setDisplayName(ChatUtil.format(displayName));
		skullMeta.setOwner(owner);
		ArrayList<String> itemLore = new ArrayList<String>();
		for (String line : lore) {
			itemLore.add(ChatUtil.format(line));
		}
		// Permission lines are appended after the ordinary lore only when this flag is true; with
		// the flag off, permissionLore is never read.
		if (SettingsManager.getConfigFile().getBoolean(
				"Permission.Show in Lore")) {
			for (String permissionLine : permissionLore) {
				itemLore.add(ChatUtil.format(permissionLine));
			}
		}
		skullMeta.setLore(itemLore);
		item.setItemMeta(skullMeta);
		// The item replaces whatever was in that slot and is also returned to the caller.
		inv.setItem(slot, item);

		return item;
	}

	public static ItemStack inventoryUrlSkull(Inventory inv,
			String displayName, int amount, List<String> lore,
			List<String> permissionLore, String urlToFormat, int slot) {
		// A texture value that already begins with this fixed prefix is used as it is; any other
		// value is treated as a suffix and appended to the prefix.
		String urlBegining = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUv";
		String urlFinal = urlBegining + urlToFormat;

		if (urlToFormat
				.startsWith("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUv")) {
			urlFinal = urlToFormat;
		}
		@SuppressWarnings("deprecation")
		ItemStack head = new ItemStack(Material.SKULL_ITEM, amount,
				(short) SkullType.PLAYER.ordinal());
		SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
		skullMeta.setDisplayName(ChatUtil.format(displayName));
		ArrayList<String> itemLore = new ArrayList<String>();
		for (String line : lore) {
			itemLore.add(ChatUtil.format(line));
		}
		if (SettingsManager.getConfigFile().getBoolean(
				"Permission.Show in Lore")) {
			for (String permissionLine : permissionLore) {
				itemLore.add(ChatUtil.format(permissionLine));
			}
		}
		skullMeta.setLore(itemLore);
		if (urlFinal.isEmpty())
			return head;
		// A fresh profile with a random UUID and no name carries the texture under the textures
		// property key.
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		profile.getProperties().put("textures",
				new Property("textures", urlFinal));
		Field profileField = null;
		try {
			// The profile is written into the meta's private profile field by reflection, looked
			// up on the meta's runtime class. If that fails, the stack trace is printed and the
			// head is still placed, without the texture.
			profileField = skullMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(skullMeta, profile);
		} catch (NoSuchFieldException | IllegalArgumentException
				| IllegalAccessException e1) {
			e1.printStackTrace();
		}
		head.setItemMeta(skullMeta);
		inv.setItem(slot, head);
		return head;
	}

	/**
	 * Select New Hat
	 */

	public static ItemStack selectHat(Player player, String displayName,
			int material, int materialData, int amount) {
		// Clearing the wardrobe, disco and hat helmets first means any helmet still worn
		// afterwards is the player's own, so it is moved rather than discarded.
		WardrobeAPI.removeHelmet(player);
		DiscoArmorAPI.removeDiscoHelmet(player);
		removeHat(player);

		if (player.getInventory().getHelmet() != null) {
			// addItem returns the stacks that did not fit, and each of those is dropped at the
			// player's location, so the old helmet is not lost.
			for (ItemStack leftover : player.getInventory().addItem(
					player.getInventory().getHelmet().clone()).values()) {
				player.getWorld().dropItemNaturally(player.getLocation(),
						leftover);
			}
			player.getInventory().setHelmet(null);
			player.updateInventory();
		}
		// The material is looked up by numeric id, and materialData becomes the item's damage
		// value.
		ItemStack item = new ItemStack(Material.getMaterial(material), amount,
				(short) materialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		item.setItemMeta(itemMeta);
		player.getInventory().setHelmet(item);
		return item;
	}

	public static ItemStack selectHat(Player player, String owner,
			String displayName, int amount) {
		// Same clearing and helmet-moving steps as the block variant, before a named player head
		// is built.
		WardrobeAPI.removeHelmet(player);
		DiscoArmorAPI.removeDiscoHelmet(player);
		removeHat(player);

		if (player.getInventory().getHelmet() != null) {
			for (ItemStack leftover : player.getInventory().addItem(
					player.getInventory().getHelmet().clone()).values()) {
				player.getWorld().dropItemNaturally(player.getLocation(),
						leftover);
			}
			player.getInventory().setHelmet(null);
			player.updateInventory();
		}
		@SuppressWarnings("deprecation")
		ItemStack item = new ItemStack(Material.SKULL_ITEM, amount,
				(short) SkullType.PLAYER.ordinal());
		SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
		skullMeta.setDisplayName(ChatUtil.format(displayName));
		if (owner.isEmpty()) {
			return item;
		}
		skullMeta.setOwner(owner);

		item.setItemMeta(skullMeta);
		player.getInventory().setHelmet(item);
		return item;
	}

	public static ItemStack selectUrlHat(Player player, String displayName,
			String urlToFormat, int amount) {
		WardrobeAPI.removeHelmet(player);
		DiscoArmorAPI.removeDiscoHelmet(player);
		removeHat(player);

		if (player.getInventory().getHelmet() != null) {
			for (ItemStack leftover : player.getInventory().addItem(
					player.getInventory().getHelmet().clone()).values()) {
				player.getWorld().dropItemNaturally(player.getLocation(),
						leftover);
			}
			player.getInventory().setHelmet(null);
			player.updateInventory();
		}
		String urlBegining = "eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUv";
		String urlFinal = urlBegining + urlToFormat;
		// Same prefix rule as inventoryUrlSkull: a value that already carries the prefix is not
		// prefixed twice.
		if (urlToFormat
				.startsWith("eyJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUv")) {
			urlFinal = urlToFormat;
		}
		@SuppressWarnings("deprecation")
		ItemStack item = new ItemStack(Material.SKULL_ITEM, amount,
				(short) SkullType.PLAYER.ordinal());
		SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
		skullMeta.setDisplayName(ChatUtil.format(displayName));
		if (urlFinal.isEmpty())
			return item;
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		profile.getProperties().put("textures",
				new Property("textures", urlFinal));
		Field profileField = null;
		try {
			profileField = skullMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(skullMeta, profile);
		} catch (NoSuchFieldException | IllegalArgumentException
				| IllegalAccessException e1) {
			e1.printStackTrace();
		}
		item.setItemMeta(skullMeta);
		// Unlike the inventory variant, no lore is set, and the head goes into the helmet slot
		// instead of a GUI slot.
		player.getInventory().setHelmet(item);
		return item;
	}

	/**
	 * Remove Hat
	 */

	public static void removeHat(Player player) {
		// Each step of the chain checks for null before the next call, so an empty helmet slot or
		// a helmet without meta or a name is left alone. Only a helmet whose display name equals
		// the formatted Select Hat string is removed.
		if (player.getInventory().getHelmet() != null
				&& player.getInventory().getHelmet().getItemMeta() != null
				&& player.getInventory().getHelmet().getItemMeta()
						.getDisplayName() != null
				&& player
						.getInventory()
						.getHelmet()
						.getItemMeta()
						.getDisplayName()
						.equals(ChatUtil.format(SettingsManager.getHatsFile()
								.getString("Select Hat")))) {
			try {
				player.getInventory().setHelmet(null);
			} catch (Exception Ex) {
				Ex.printStackTrace();
			}
		}
	}

	/**
	 * Disabled Hats
	 */

	public static boolean disabledHats(Player player) {
		// Returns true when hats are disabled and, in that case, also messages the player using
		// the hats prefix.
		if (SettingsManager.getConfigFile().getBoolean(
				"Disabled Cosmetics.Hats")) {
			player.sendMessage(ChatUtil.format(getPrefix()
					+ "&cHat Features has been disabled!"));
			return true;
		}
		return false;
	}

	/**
	 * Reads the same Disabled Cosmetics.Hats flag inverted, without messaging anyone.
	 */
	public static boolean isEnabledHats() {
		if (SettingsManager.getConfigFile().getBoolean(
				"Disabled Cosmetics.Hats")) {
			return false;
		}
		return true;
	}

	/**
	 * Hats Prefix
	 */

	public static String getPrefix() {
		return hatsPrefix;
	}
}
