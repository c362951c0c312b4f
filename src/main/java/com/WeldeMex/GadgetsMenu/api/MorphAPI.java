/*
 * Static helpers for the morph cosmetic: they read its GUI name and toggle settings from the
 * config, build the self-view menu item, give and take back the morph slimeball in the configured
 * gadget slot, and apply or clear a LibsDisguises disguise. Morph state lives in two maps that
 * removeMorph clears together, the selected map here and MorphManager's selected-morph map, both
 * keyed by UUID. The slimeball is recognised only by its formatted display name, so the give and
 * remove methods must read the same messages key.
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.DisguiseManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphManager;
import com.WeldeMex.GadgetsMenu.nms.interfaces.Potion;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MorphAPI {
	
	/**
	 * Per-player morph entry keyed by UUID. This class only removes entries, and getSelected hands
	 * out the live map itself.
	 */
	private static HashMap<UUID, String> selected = new HashMap<UUID, String>();
	
	public static String getName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Morphs"));
	}
	
	/**
	 * Rechecked on every disguise and removeMorph call, so enabling or disabling LibsDisguises
	 * takes effect at once.
	 */
	public static boolean isLibDisguisesHooked() {
		if(Bukkit.getPluginManager().isPluginEnabled("LibsDisguises")) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Builds the self-view toggle item, puts it in the given slot and returns it. Each lore line's
	 * {STATUS} becomes Enabled or Disabled from the player's Settings.Morphs-Self-View flag, and a
	 * null lore leaves the item without lore.
	 */
	public static ItemStack MorphsSelfViewItem(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, int slot) {
		// The data value starts as the item's damage value and is reused below as an entity id or
		// potion id for special materials.
		ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		if(lore != null) {
			ArrayList<String> itemLore = new ArrayList<String>();
			for(String line : lore) {
				itemLore.add(ChatUtil.format(line.replace("{STATUS}", FileManager.getPlayerDataFile(player).getBoolean("Settings.Morphs-Self-View") ? "&aEnabled" : "&cDisabled")));
			}
			itemMeta.setLore(itemLore);
		}
		// On 1.9 and above, 438 and 441 become splash and lingering potion items with damage reset
		// to 0, while 373 keeps its type and is handled only by the potion step below.
		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			if(material == 438) {
				item.setType(Material.SPLASH_POTION);
				item.setDurability((short) 0);
			}
			else if(material == 441) {
				item.setType(Material.LINGERING_POTION);
				item.setDurability((short) 0);
			}
		}
		
		// Meta is set before the spawn-egg and potion steps, so the stacks they return are built
		// from an item that already has its name and lore.
		item.setItemMeta(itemMeta);
		
		if(material == 383 && VersionManager.is1_9OrAbove()) {
			// The data value is looked up as an entity type id, and that type's name goes to the
			// NMS layer.
			item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
		}

		if((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			item = Potion.getPotionFromID(item, material, materialData);
		}
		
		inventory.setItem(slot, item);
		
		return item;
	}
	
	/**
	 * Clears the active gadget and emote first, then removes any existing morph slimeball, drops
	 * whatever still occupies the gadget slot at the player's feet and puts the slimeball there.
	 */
	public static ItemStack giveSlimeball(Player player) {
		GadgetAPI.removeGadget(player, true);
		EmoteAPI.removeEmote(player, true);
		removeSlimeball(player);
		// removeSlimeball has already emptied this slot if it held the slimeball, so only a
		// different item reaches the drop below.
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");
		if(player.getInventory().getItem(slot) != null) {
			// The occupying item is dropped at the player's location rather than deleted when the
			// slimeball takes its slot.
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getItem(slot).clone());
			player.getInventory().setItem(slot, null);
			player.updateInventory();
		}
		ItemStack item = new ItemStack(Material.SLIME_BALL, 1);
		ItemMeta itemMeta = item.getItemMeta();
		// This display name is the only marker removeSlimeball checks.
		itemMeta.setDisplayName(ChatUtil.format(FileManager.getMessagesFile().getString("Items.Morph Slimeball.Name")));
		item.setItemMeta(itemMeta);
		player.getInventory().setItem(slot, item);
		return item;
	}

	/**
	 * Same as giveSlimeball but leaves the active gadget and emote untouched.
	 */
	public static ItemStack giveSlimeballSilently(Player player) {
		removeSlimeball(player);
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");
		if (player.getInventory().getItem(slot) != null) {
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getItem(slot).clone());
			player.getInventory().setItem(slot, null);
			player.updateInventory();
		}
		ItemStack item = new ItemStack(Material.SLIME_BALL, 1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(FileManager.getMessagesFile().getString("Items.Morph Slimeball.Name")));
		item.setItemMeta(itemMeta);
		player.getInventory().setItem(slot, item);
		return item;
	}

	/**
	 * Clears the slot only when its item's display name equals the formatted slimeball name. An
	 * empty slot, an item without meta, or any other item is left alone.
	 */
	public static void removeSlimeball(Player player) {
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");
		if(player.getInventory().getItem(slot) != null && player.getInventory().getItem(slot).getItemMeta() != null
		 && player.getInventory().getItem(slot).getItemMeta().getDisplayName() != null && player.getInventory().getItem(slot).getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getMessagesFile().getString("Items.Morph Slimeball.Name")))) {
			player.getInventory().setItem(slot, null);
		}
	}
	
	/**
	 * Does nothing unless LibsDisguises is enabled and the server is 1.9+. An existing disguise is
	 * removed without database sync, so the stored selection survives.
	 */
	public static void disguise(Player player, DisguiseType disguiseType) {
		if(isLibDisguisesHooked() && VersionManager.is1_9OrAbove()) {
			if(DisguiseManager.isDisguised(player)) {
				removeMorph(player, false);
			}
			DisguiseManager.disguise(player, disguiseType);
		}
	}
	
	/**
	 * Undisguises for all viewers, drops the player from both selection maps and takes back the
	 * slimeball. With syncToDatabase true it also clears the saved morph. Without LibsDisguises or
	 * below 1.9 none of this happens, not even the slimeball removal.
	 */
	public static void removeMorph(Player player, boolean syncToDatabase) {
		if(isLibDisguisesHooked() && VersionManager.is1_9OrAbove()) {	
			if(DisguiseAPI.isDisguised(player)) {
				DisguiseAPI.undisguiseToAll(player);
			}
			if(MorphManager.getSelectedMorph().containsKey(player.getUniqueId())) {
				MorphManager.getSelectedMorph().remove(player.getUniqueId());
			}
			if(selected.containsKey(player.getUniqueId())) {
				selected.remove(player.getUniqueId());
			}
			removeSlimeball(player);
			if(syncToDatabase) {
				new PlayerCosmeticsData(player.getUniqueId()).removeSelectedMorph();
			}
		}
	}
	
	/**
	 * Unlike isMorphsEnabled, this also messages the player when the flag is set.
	 */
	public static boolean isMorphsDisabled(Player player) {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Morphs")) {
			player.sendMessage(MessageType.MORPH_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}
	
	public static boolean isMorphsEnabled() {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Morphs")) {
			return false;
		}
		return true;
	}
	
	public static boolean isPurchaseMorphEnabled() {
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Morphs") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}
		return false;
	}
	
	public static boolean canBeFound() {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Morphs") && MysteryBoxAPI.isMysteryBoxEnabled()) {
			return true;
		}
		return false;
	}
	
	public static HashMap<UUID, String> getSelected() {
		return selected;
	}

}
