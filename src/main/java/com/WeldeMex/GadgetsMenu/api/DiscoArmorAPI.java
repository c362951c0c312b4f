/*
 * Gives a player armor pieces that change to a random leather color on a repeating server task,
 * and builds the menu icon for this cosmetic. Each set method first clears conflicting cosmetics
 * and any earlier disco task for that slot, moves the worn piece into the inventory, then
 * schedules the task. It records the task id in a per-slot map keyed by player name. The matching
 * remove method reads that map to cancel the task and clears the slot only when the worn item
 * carries the configured disco-armor display name. Callers choose whether the player's saved
 * selection is cleared too.
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class DiscoArmorAPI {
	
	/**
	 * Per-slot maps from player name to the scheduler task id recoloring that slot, so a later
	 * remove call can cancel exactly that task.
	 */
	private static HashMap<String, Integer> discoarmorhelmet = new HashMap<String, Integer>();
	private static HashMap<String, Integer> discoarmorchestplate = new HashMap<String, Integer>();
	private static HashMap<String, Integer> discoarmorleggings = new HashMap<String, Integer>();
	private static HashMap<String, Integer> discoarmorboots = new HashMap<String, Integer>();
	
	/**
	 * Last task id scheduled for each slot, shared by all players and overwritten on every set
	 * call; the per-player maps above hold the ids actually used for cancelling.
	 */
	private static Integer helmet;
	private static Integer chestplate;
	private static Integer leggings;
	private static Integer boots;
	
	public static String getName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.DiscoArmor"));
	}
	
	/**
	 * Builds a colored leather menu icon, places it in the given inventory slot and returns it.
	 * The material id must resolve to leather armor, since the meta is cast to LeatherArmorMeta.
	 * materialData is narrowed to a short for the item data value. Every lore line and the display
	 * name pass through ChatUtil.format.
	 */
	public static ItemStack discoArmorInventory(Inventory inv, String displayName, int material, int materialData, int amount, List<String> lore, Color color, int slot) {
		
		@SuppressWarnings("deprecation")
		ItemStack item = new ItemStack(Material.getMaterial(material), amount, (short)materialData);
		LeatherArmorMeta itemMeta = (LeatherArmorMeta)item.getItemMeta();
		
		itemMeta.setColor(color);
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		
		ArrayList<String> itemLore = new ArrayList<String>();
		for (String loreLine : lore) {
			itemLore.add(ChatUtil.format(loreLine));
		}
		
		itemMeta.setLore(itemLore);
		
		item.setItemMeta(itemMeta);
		inv.setItem(slot, item);
		return item;
	}
	
	/**
	 * Clearing this slot's disco state first, with false so the saved selection is kept, ensures
	 * at most one recolor task per player for the helmet. Any remaining helmet is therefore not
	 * disco armor, and it is moved into the main inventory rather than lost.
	 */
	public static void setDiscoHelmet(final Player player, int tickDelay) {
		
		WardrobeAPI.removeHelmet(player, true);
		HatAPI.removeHat(player, true);
		BannerAPI.removeBanner(player, true);
		removeDiscoHelmet(player, false);
		EmoteAPI.removeEmote(player, true);
		
		if(player.getInventory().getHelmet() != null) {
			player.getInventory().addItem(player.getInventory().getHelmet().clone());
			player.getInventory().setHelmet(null);
			player.updateInventory();
		}
		
		// Initial delay 0 puts a colored helmet on at once, then a new one every tickDelay ticks.
		// Each component is drawn by nextInt(255), so it lies in 0–254.
		helmet = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(GadgetsMenu.getInstance(), new Runnable()
		{
			private Random r = new Random();
			
			public void run()
			{
				Color c = Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255));
				player.getInventory().setHelmet(getColorArmor(298, c));
			}
		}, 0L, tickDelay);
		
		// Storing the id under the player's name is what lets removeDiscoHelmet stop this task
		// later.
		discoarmorhelmet.put(player.getName(), helmet);
	}
	
	/**
	 * Same sequence as the helmet, but only wardrobe chestplates are cleared first; hats, banners
	 * and emotes are left alone.
	 */
	public static void setDiscoChestplate(final Player player, int tickDelay) {
		
		WardrobeAPI.removeChestplate(player, true);
		removeDiscoChestplate(player, false);
		
		if(player.getInventory().getChestplate() != null) {
			
			player.getInventory().addItem(player.getInventory().getChestplate().clone());
			player.getInventory().setChestplate(null);
			player.updateInventory();
		}
		
		chestplate = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(GadgetsMenu.getInstance(), new Runnable()
		{
			private Random r = new Random();
			
			public void run()
			{
				Color c = Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255));
				player.getInventory().setChestplate(getColorArmor(299, c));
			}
		}, 0L, tickDelay);
		
		discoarmorchestplate.put(player.getName(), chestplate);
	}
	
	public static void setDiscoLeggings(final Player player, int tickDelay) {
		
		WardrobeAPI.removeLeggings(player, true);
		removeDiscoLeggings(player, false);
		
		if(player.getInventory().getLeggings() != null) {
			
			player.getInventory().addItem(player.getInventory().getLeggings().clone());
			player.getInventory().setLeggings(null);
			player.updateInventory();
		}
		
		leggings = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(GadgetsMenu.getInstance(), new Runnable()
		{
			private Random r = new Random();
			
			public void run()
			{
				Color c = Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255));
				player.getInventory().setLeggings(getColorArmor(300, c));
			}
		}, 0L, tickDelay);
		
		discoarmorleggings.put(player.getName(), leggings);
	}
	
	public static void setDiscoBoots(final Player player, int tickDelay) {
		
		WardrobeAPI.removeBoots(player, true);
		removeDiscoBoots(player, false);
		
		if(player.getInventory().getBoots() != null) {
			
			player.getInventory().addItem(player.getInventory().getBoots().clone());
			player.getInventory().setBoots(null);
			player.updateInventory();
		}
		
		boots = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(GadgetsMenu.getInstance(), new Runnable()
		{
			private Random r = new Random();
			
			public void run()
			{
				Color c = Color.fromRGB(r.nextInt(255), r.nextInt(255), r.nextInt(255));
				player.getInventory().setBoots(getColorArmor(301, c));
			}
		}, 0L, tickDelay);
		
		discoarmorboots.put(player.getName(), boots);
	}
	
	/**
	 * Stops all four slots in helmet-to-boots order, passing the same flag so the saved selections
	 * are either all kept or all cleared.
	 */
	public static void removeDiscoArmor(Player player, boolean removeDataFromDatabase) {
		
		removeDiscoHelmet(player, removeDataFromDatabase);
		removeDiscoChestplate(player, removeDataFromDatabase);
		removeDiscoLeggings(player, removeDataFromDatabase);
		removeDiscoBoots(player, removeDataFromDatabase);
	}

	public static void removeDiscoHelmet(Player player, boolean removeDataFromDatabase) {
		
		// Cancels the stored task and drops the entry; after the first removal the key is absent,
		// so the loop ends.
		do{

			if(discoarmorhelmet.containsKey(player.getName())) {
				
				Bukkit.getScheduler().cancelTask(discoarmorhelmet.get(player.getName()));
				discoarmorhelmet.remove(player.getName());
			}
		} while(discoarmorhelmet.containsKey(player.getName()));
		
		// Each nested check guards the next call against null, and the slot is emptied only when
		// its display name equals the formatted configured disco name, ignoring case. Ordinary
		// armor stays on.
		if(player.getInventory().getHelmet() != null) {

			if (player.getInventory().getHelmet().getItemMeta() != null) {

				if (player.getInventory().getHelmet().getItemMeta().getDisplayName() != null) {

					if (player.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.DiscoArmor Name")))) {
						player.getInventory().setHelmet(null);
					}
				}
			}
		}

		// When true, the player's stored helmet choice is also removed through PlayerData; the set
		// methods pass false, so re-equipping keeps it.
		if (removeDataFromDatabase) {
			new PlayerData(player).removeSelectedDiscoArmorHelmet();
		}
	}

	/**
	 * Same steps as removeDiscoHelmet, applied to the chestplate map, slot and stored choice.
	 */
	public static void removeDiscoChestplate(Player player, boolean removeDataFromDatabase) {
		
		do{
			
			if(discoarmorchestplate.containsKey(player.getName())) {
				
				Bukkit.getScheduler().cancelTask(discoarmorchestplate.get(player.getName()));
				discoarmorchestplate.remove(player.getName());
			}
		} while(discoarmorchestplate.containsKey(player.getName()));
		
		if(player.getInventory().getChestplate() != null) {

			if (player.getInventory().getChestplate().getItemMeta() != null) {

				if (player.getInventory().getChestplate().getItemMeta().getDisplayName() != null) {

					if (player.getInventory().getChestplate().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.DiscoArmor Name")))) {
						player.getInventory().setChestplate(null);
					}
				}
			}
		}
		
		if (removeDataFromDatabase) {
			new PlayerData(player).removeSelectedDiscoArmorChestplate();
		}
	}

	/**
	 * Same steps as removeDiscoHelmet, applied to the leggings map, slot and stored choice.
	 */
	public static void removeDiscoLeggings(Player player, boolean removeDataFromDatabase) {
		
		do{
			
			if(discoarmorleggings.containsKey(player.getName())) {
				
				Bukkit.getScheduler().cancelTask(discoarmorleggings.get(player.getName()));
				discoarmorleggings.remove(player.getName());
			}
		} while(discoarmorleggings.containsKey(player.getName()));
		
		if(player.getInventory().getLeggings() != null) {

			if (player.getInventory().getLeggings().getItemMeta() != null) {

				if (player.getInventory().getLeggings().getItemMeta().getDisplayName() != null) {

					if (player.getInventory().getLeggings().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.DiscoArmor Name")))) {
						player.getInventory().setLeggings(null);
					}
				}
			}
		}

		if (removeDataFromDatabase) {
			new PlayerData(player).removeSelectedDiscoArmorLeggings();
		}
	}

	/**
	 * Same steps as removeDiscoHelmet, applied to the boots map, slot and stored choice.
	 */
	public static void removeDiscoBoots(Player player, boolean removeDataFromDatabase) {
		
		do{
			
			if(discoarmorboots.containsKey(player.getName())) {
				
				Bukkit.getScheduler().cancelTask(discoarmorboots.get(player.getName()));
				discoarmorboots.remove(player.getName());
			}
		} while(discoarmorboots.containsKey(player.getName()));
		
		if(player.getInventory().getBoots() != null) {

			if (player.getInventory().getBoots().getItemMeta() != null) {

				if (player.getInventory().getBoots().getItemMeta().getDisplayName() != null) {

					if (player.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.DiscoArmor Name")))) {
						player.getInventory().setBoots(null);
					}
				}
			}
		}
		
		if (removeDataFromDatabase) {
			new PlayerData(player).removeSelectedDiscoArmorBoots();
		}
	}

	/**
	 * Reads the same config flag as isDiscoArmorEnabled, but also tells the player the cosmetic is
	 * disabled when the flag is set.
	 */
	public static boolean isDiscoArmorDisabled(Player player) {
		
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Disco Armor")) {
			
			player.sendMessage(MessageType.DISCO_ARMOR_IS_DISABLED.getFormatMessage());
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Silent form of the check: returns the inverse of the config flag and sends no message.
	 */
	public static boolean isDiscoArmorEnabled() {
		
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Disco Armor")) {
			return false;
		} else {
			return true;
		}
	}
	
	@SuppressWarnings("deprecation")
	private static ItemStack getColorArmor(int material, Color color) {
		
		ItemStack item = new ItemStack(Material.getMaterial(material), 1);
		LeatherArmorMeta itemMeta = (LeatherArmorMeta)item.getItemMeta();
		
		itemMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.DiscoArmor Name")));
		itemMeta.setColor(color);
		item.setItemMeta(itemMeta);
		return item;
	}
}
