package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.GlowUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;

/**
 * Static helpers for the Banners cosmetic, covering the menu items, equipping a banner as a
 * helmet, removing it, and the config switches.
 */
public class BannerAPI {

	public static String getName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Banners"));
	}
	
	/** Create an ItemStack item to be set in the Banners Inventory GUI.
	 * 
	 * @param Inv
	 * @param itemStack
	 * @param displayName
	 * @param lore
	 * @param slot
	 * @return ItemStack 
	 */
	public static ItemStack inventoryBanner(Inventory Inv, ItemStack itemStack, String displayName, List<String> lore, int slot) {
		
		// Works on a copy so the template stack is never changed. The template must be a banner,
		// or the BannerMeta cast throws.
		ItemStack item = new ItemStack(itemStack);
		
		BannerMeta itemMeta = (BannerMeta) item.getItemMeta();
	
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		
		ArrayList<String> itemLore = new ArrayList<>();
		// A null lore leaves the template's lore in place instead of clearing it.
		if(lore != null) {
			for(String loreLine : lore) {
				itemLore.add(ChatUtil.format(loreLine));
			}
		itemMeta.setLore(itemLore);
		}
		
		item.setItemMeta(itemMeta);
		
		Inv.setItem(slot, item);
		
		return item;
	}
	
	/** Create an ItemStack item to be set in the Banners Inventory GUI, marked when the Player has it selected.
	 * 
	 * @param player
	 * @param Inv
	 * @param itemStack
	 * @param displayName
	 * @param lore
	 * @param permissionLore
	 * @param slot
	 * @param selected
	 * @return ItemStack
	 */
	public static ItemStack inventorySelectedBanner(Player player, Inventory Inv, ItemStack itemStack, String displayName, List<String> lore, List<String> permissionLore, int slot, HashMap<UUID, String> selected) {
		
		ItemStack item = new ItemStack(itemStack);
		
		BannerMeta itemMeta = (BannerMeta) item.getItemMeta();
	
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		
		ArrayList<String> itemLore = new ArrayList<>();
		if(lore != null)
			for(String loreLine : lore)
				itemLore.add(ChatUtil.format(loreLine));
		
		// permissionLore must be non-null whenever "Permission.Show in Lore" is true.
		if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
			for(String permissionLine : permissionLore) {
				itemLore.add(ChatUtil.format(permissionLine));
			}
		}
		
		// When lore is null and permission lines are off, the lore copied from the template is
		// left unchanged.
		if(lore != null || FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
			itemMeta.setLore(itemLore);
		}
		
		item.setItemMeta(itemMeta);
		
		 // Selection is matched on the formatted display name, so the values in selected must be
		 // stored already formatted.
		 if(selected.containsKey(player.getUniqueId()) && selected.get(player.getUniqueId()).equals(ChatUtil.format(displayName))) {
			// The meta was applied at line 95, so the extra lines only show up once setLore and
			// setItemMeta run again.
			if(FileManager.getMessagesFile().getBoolean("Items.Already Selected.Show in Lore")) {
				
				for(String selectedLine : FileManager.getMessagesFile().getStringList("Items.Already Selected.Lore")) { itemLore.add(ChatUtil.format(selectedLine)); }
				itemMeta.setLore(itemLore);
				item.setItemMeta(itemMeta);
			}
			// addGlow's result replaces item, so the glowing stack is the one placed in the slot
			// and returned.
			item = GlowUtil.addGlow(item);
		} else {
			
			if(FileManager.getMessagesFile().getBoolean("Items.Click To Select.Show in Lore")) {
				
				for(String selectLine : FileManager.getMessagesFile().getStringList("Items.Click To Select.Lore")) { itemLore.add(ChatUtil.format(selectLine)); } 
				itemMeta.setLore(itemLore);
				item.setItemMeta(itemMeta);
			}
		}

		Inv.setItem(slot, item);
		
		return item;
	}
	
	/**	To Equip a Banner helmet Item stack.
	 * 
	 * @param player
	 * @param bannerType
	 */
	public static void equipBanner(Player player, BannerType bannerType) {
		
		// These removals run before the helmet check below, so only what they leave on the head is
		// dropped.
		HatAPI.removeHat(player, true);
		
		SuitAPI.removeHelmet(player, true);
		
		EmoteAPI.removeEmote(player, true);
		
		// False keeps the stored banner selection, because equipping replaces it straight away.
		removeBanner(player, false);
		
		// A leftover helmet is dropped as a copy at the player's feet rather than deleted.
		if(player.getInventory().getHelmet() != null) {
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getHelmet().clone());
			player.getInventory().setHelmet(null);
			player.updateInventory();
		}
		
		ItemStack item = new ItemStack(bannerType.getPattern());
		BannerMeta itemMeta = (BannerMeta) item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Banner Name")));
		item.setItemMeta(itemMeta);
		player.getInventory().setHelmet(item);
	}
	
	/**	To Remove the Banner helmet from a player.
	 * 
	 * @param player
	 * @param removeFromDatabase
	 */
	public static void removeBanner(Player player, boolean removeFromDatabase) {
		
		// The helmet is cleared only when its display name equals the formatted "Banner Name"
		// setting, so a helmet the player wore themselves stays on.
		if((player.getInventory().getHelmet() != null) && (player.getInventory().getHelmet().getItemMeta() != null) && (player.getInventory().getHelmet().getItemMeta().getDisplayName() != null) && (player.getInventory().getHelmet().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Banner Name"))))) {
			try {
				player.getInventory().setHelmet(null);
			}catch(Exception Ex) {
				Ex.printStackTrace();
			}
		}
		
		if(BannerManager.getSelectedBanner().containsKey(player.getUniqueId())) 
			BannerManager.getSelectedBanner().remove(player.getUniqueId());
		
		if(removeFromDatabase) 
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedBanner();
			
	}
	
	/** Check if Banners Cosmetic are disabled in the config, and tell the Player if so.
	 * 
	 * @param player
	 * @return boolean
	 */
	public static boolean isBannersDisabled(Player player) {
		// Sends the disabled message as a side effect. Use isBannersEnabled for a silent check.
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Banners")) {
			player.sendMessage(MessageType.BANNER_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}
	
	/** Check if Banners Cosmetic are enabled in the config.
	 * 
	 * @return boolean
	 */
	public static boolean isBannersEnabled() {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Banners")) {
			return false;
		}
		return true;
	}
	
	/** Check if Purchase Cosmetics and Purchase Banners is enabled in the config.
	 * 
	 * @return boolean
	 */
	public static boolean isPurchaseBannerEnabled() {
		// Both the per-cosmetic flag and the global purchase switch must be on.
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Banners") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}
		return false;
	}
	
	/** Check if Banners can be found in the Mystery box and the Mystery box is enabled.
	 * 
	 * @return boolean
	 */
	public static boolean canBeFound() {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Banners") && MysteryBoxAPI.isMysteryBoxEnabled()) {
			return true;
		}
		return false;
	}
}
