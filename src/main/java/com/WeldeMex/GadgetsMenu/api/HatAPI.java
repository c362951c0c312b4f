package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatManager;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.GlowUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_11_R1.BlockPosition;
import net.minecraft.server.v1_11_R1.TileEntitySkull;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class HatAPI {

	/**
	 * Get hat categories name.
	 */
	public static String getName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Hats"));
	}

	//==NMS VERSION==//
	@SuppressWarnings("deprecation")
	public static String getUrl(Block block) {
		// The block must hold a skull, or the cast throws. The tile lookup goes through the
		// v1_11_R1 server classes.
		Skull skull = (Skull)block.getState();
		TileEntitySkull skullTile = (TileEntitySkull) ((CraftWorld) skull.getWorld()).getHandle().getTileEntity(new BlockPosition(skull.getX(), skull.getY(), skull.getZ()));
        GameProfile profile = skullTile.getGameProfile();
        if (profile == null) {
            return "";
        }
        Collection<Property> textures = profile.getProperties().get("textures");
        String text = "";
        // If several textures are present, the last one wins. With none, an empty string is
        // returned.
        for (Property textur : textures) {
            text = textur.getValue();
            text = Base64Coder.decodeString(text);
            // Given the wrapper written by inventorySkull, {textures:{SKIN:{url:"<link>"}}}
            // becomes " <link>" after these replaces. The quotes and the inserted space stay in
            // the result.
            text = text.replace("http://", " http://");
            text = text.replace("}}}", "").replace("{textures:{SKIN:{url:", "");
        }
		return text;
	}

	/**
	 * Default inventory with item method.
	 */
	@SuppressWarnings("deprecation")
	public static ItemStack inventory(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, int slot, HashMap<UUID, String> Selected){
		// The material is looked up by numeric id and the damage value comes from materialData,
		// both via deprecated API.
		ItemStack i = new ItemStack(Material.getMaterial(material), 1, (short)materialData);
		//SET DISPLAY NAME
		ItemMeta itemMeta = i.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		//SET LORE
		ArrayList<String> itemLore = new ArrayList<String>();
		if (lore != null) {
			for (String lores : lore) {
				itemLore.add(ChatUtil.format(lores));
			}
		}
		if (FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
			if (permissionLore != null) {
				for (String lores : permissionLore) {
					itemLore.add(ChatUtil.format(lores));
				}
			}
		}
		// Lore is only set when at least one list was given. The selected and click sections below
		// set it on their own.
		if (lore != null || permissionLore != null) {
			itemMeta.setLore(itemLore);
		}
		i.setItemMeta(itemMeta);
		//IF ALREADY SELECTED
		if (Selected.containsKey(player.getUniqueId()) && Selected.get(player.getUniqueId()).equals(ChatUtil.format(displayName))) {
			if (FileManager.getMessagesFile().getBoolean("Items.Already Selected.Show in Lore")) {
				for (String selectedLores : FileManager.getMessagesFile().getStringList("Items.Already Selected.Lore")) {
					itemLore.add(ChatUtil.format(selectedLores));
				}
				itemMeta.setLore(itemLore);
				//WE MUST ALWAYS REMEMBER TO UPDATE ITEM META FOR LORE
				i.setItemMeta(itemMeta);
			}
			// addGlow's result is assigned back and returned, so the glowing stack is the one
			// placed in the inventory.
			i = GlowUtil.addGlow(i);
		} else {
			if (FileManager.getMessagesFile().getBoolean("Items.Click To Select.Show in Lore")) {
				for (String selectedLores : FileManager.getMessagesFile().getStringList("Items.Click To Select.Lore")) {
					itemLore.add(ChatUtil.format(selectedLores));
				}
				itemMeta.setLore(itemLore);
				//WE MUST ALWAYS REMEMBER TO UPDATE ITEM META FOR LORE
				i.setItemMeta(itemMeta);
			}
		}
		inventory.setItem(slot, i);
		return i;
	}

	/**
	 * Method for skull custom textures inventory with item method.
	 */
	public static ItemStack inventorySkull(Player player, Inventory inv, String displayName, List<String> lore, List<String> permissionLore, String texture, int slot, HashMap<UUID, String> Selected){
		texture = "http://textures.minecraft.net/texture/" + texture;
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.PLAYER.ordinal());
		SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
		skullMeta.setDisplayName(ChatUtil.format(displayName));
		ArrayList<String> itemLore = new ArrayList<String>();
		//SET LORE
		if (lore != null) {
			for (String lores : lore) {
				itemLore.add(ChatUtil.format(lores));
			}
		}
		if (FileManager.getConfigFile().getBoolean("Permission.Show in Lore") && permissionLore != null) {
			for (String lores : permissionLore){
				itemLore.add(ChatUtil.format(lores));
			}
		}
		// Unlike inventory, lore is set here even when both lists are null, leaving an empty lore
		// list.
		skullMeta.setLore(itemLore);
		if (Selected.containsKey(player.getUniqueId()) && Selected.get(player.getUniqueId()).equals(ChatUtil.format(displayName))) {
			if (FileManager.getMessagesFile().getBoolean("Items.Already Selected.Show in Lore")) {
				for (String selectedLores : FileManager.getMessagesFile().getStringList("Items.Already Selected.Lore")) {
					itemLore.add(ChatUtil.format(selectedLores));
				}
				skullMeta.setLore(itemLore);
				head.setItemMeta(skullMeta);
			}
			// The glow is taken into skullMeta, which gets the profile and is set back below.
			head.setItemMeta(skullMeta);
			skullMeta = (SkullMeta) GlowUtil.addGlow(head).getItemMeta();
		} else {
			if (FileManager.getMessagesFile().getBoolean("Items.Click To Select.Show in Lore")) {
				for (String selectedLores : FileManager.getMessagesFile().getStringList("Items.Click To Select.Lore")) {
					itemLore.add(ChatUtil.format(selectedLores));
				}
				skullMeta.setLore(itemLore);
				head.setItemMeta(skullMeta);
			}
		}
		if (texture.isEmpty()) {
			return head;
		}
		//PROFILE THAT CARRIES THE TEXTURE LINK
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		//ENCODE THE TEXTURE LINK
		byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", texture).getBytes());
		profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
		Field profileField;
		try {
			// The textured profile is written into SkullMeta's private profile field by
			// reflection. If this fails, the stack trace is printed and the head is returned
			// without the texture.
			profileField = skullMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(skullMeta, profile);
		}catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
			e1.printStackTrace();
		}
		// This must come after the reflective write, or the item keeps meta without the profile.
		head.setItemMeta(skullMeta);
		inv.setItem(slot, head);
		return head;
	}

	/**
	 * Default set hat method.
	 */
	@SuppressWarnings({ "deprecation", "unused" })
	public static ItemStack equipHat(Player player, HatType hatType) {
		// Suit helmets, banners, emotes and an earlier hat all use the head slot, so they are
		// cleared first. false keeps the stored hat selection.
		SuitAPI.removeHelmet(player, true);
		BannerAPI.removeBanner(player, true);
		EmoteAPI.removeEmote(player, true);
		removeHat(player, false);
		//CHECK IF PLAYER'S HELMET SLOT IS EMPTY
		if (player.getInventory().getHelmet() != null) {
			//IF NOT EMPTY (MEANING ANOTHER ITEMSTACK IS THERE)
			//DROP THAT ITEMSTACK TO THE GROUND THEN REMOVE FROM THE PLAYER'S HELMET SLOT
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getHelmet().clone());
			// A clone is dropped, so the helmet is emptied separately to avoid duplicating it.
			player.getInventory().setHelmet(null);
			//UPDATE THE INVENTORY
			player.updateInventory();
		}
		String url = "http://textures.minecraft.net/texture/" + hatType.getHeadTexture();
		//NEW HEAD
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)SkullType.PLAYER.ordinal());
		SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
		// removeHat recognises a hat only by this configured name. If the config value changes,
		// hats already worn are no longer removed.
		skullMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Hat Name")));
		if (url.isEmpty()) {
			return head;
		}
		//PROFILE THAT CARRIES THE TEXTURE LINK
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		//ENCODE THE TEXTURE LINK
		byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
		profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
		Field profileField = null;
		try {
			profileField = skullMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(skullMeta, profile);
		}catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
			e1.printStackTrace();
		}
		head.setItemMeta(skullMeta);
		player.getInventory().setHelmet(head);
		return head;
	}

	/**
	 * Method for setting the hat to Ender Dragon Head texture.
	 */
	@SuppressWarnings({ "deprecation", "unused" })
	public static void wearEnderDragonHat(Player player) {
		SuitAPI.removeHelmet(player, true);
		BannerAPI.removeBanner(player, true);
		EmoteAPI.removeEmote(player, true);
		removeHat(player, false);
		//CHECK IF PLAYER'S HEAD SLOT IS EMPTY
		if (player.getInventory().getHelmet() != null) {
			//IF NOT EMPTY (MEANING ANOTHER ITEMSTACK IS THERE)
			//DROP THAT ITEMSTACK TO THE GROUND THEN REMOVE FROM THE PLAYER'S HEAD SLOT
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getHelmet().clone());
			player.getInventory().setHelmet(null);
			//UPDATE THE INVENTORY
			player.updateInventory();
		}
		//NEW HEAD
		ItemStack hat = new ItemStack(Material.getMaterial(397), 1, (short)5);
		ItemMeta itemMeta = hat.getItemMeta();
		// The same configured name is used here so removeHat also takes off this head.
		itemMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Hat Name")));
		hat.setItemMeta(itemMeta);
		player.getInventory().setHelmet(hat);
	}

	/**
	 * Default remove hat method.
	 */
	public static void removeHat(Player player, boolean syncToDatabase) {
		if (player.getInventory().getHelmet() != null && player.getInventory().getHelmet().getItemMeta() != null && player.getInventory().getHelmet().getItemMeta().getDisplayName() != null)  {
			// A helmet with any other display name is kept, so a player's own helmet is not
			// removed.
			if (player.getInventory().getHelmet().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Hat Name")))) {
				try {
					player.getInventory().setHelmet(null);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		// The selection is cleared even when no matching helmet was worn.
		if (HatManager.getSelectedHat().containsKey(player.getUniqueId())) {
			HatManager.getSelectedHat().remove(player.getUniqueId());
		}
		if (syncToDatabase) {
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedHat();
		}
	}

	/**
	 * Hat is disabled method.
	 */
	public static boolean isHatsDisabled(Player player) {
		if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Hats")) {
			// Unlike isHatsEnabled, this also messages the player when hats are off.
			player.sendMessage(MessageType.HAT_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}

	/**
	 * Hat is enabled method.
	 */
	public static boolean isHatsEnabled() {
		if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Hats")) {
			return false;
		}
		return true;
	}

	/**
	 * Method in order to support purchase systems.
	 */
	public static boolean isPurchaseHatEnabled() {
		if (FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Hats") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if Mystery Boxes can give player Hats.
	 * @return true if hats can be found as mystery box loot and mystery box is enabled. Or false
	 * if hats cannot be given as mystery box loot or mystery box is disabled.
	 */
	public static boolean canBeFound() {
		if (FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Hats") && MysteryBoxAPI.isMysteryBoxEnabled()) {
			return true;
		}
		return false;
	}

}
