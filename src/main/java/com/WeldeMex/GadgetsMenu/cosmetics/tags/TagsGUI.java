/*
 * Builds and opens one page of the 54-slot tags menu, showing up to 27 tags from the tags file
 * plus the reset, back or previous, and next controls. Tags are read by numeric key, so they must
 * be numbered 1 to size with no gaps. A tag the player may not use gets the no-permission look
 * from the main config. Other tags are drawn through inventoryAddGlow with TagsAddGlow, the
 * selection map that InvClickTags fills and toggles.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Tags;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.TagsAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class TagsGUI {	

	/**
	 * Maps a player name to the formatted display name of the tag that player selected; it is
	 * static, so all menus share it.
	 */
	public static HashMap<String, String> TagsAddGlow = new HashMap<String, String>();

	public static void guiTags(Player player, int page){
		SettingsManager File = SettingsManager.getTagsFile(); 
		SettingsManager Config = SettingsManager.getConfigFile(); 
		// Counts only the direct keys of the section, and this count is used as the highest tag
		// number.
		int size = File.getConfigurationSection("GadgetsMenu Tags").getKeys(false).size(); 
		// Index into MainAPI.INVENTORY_SLOTS; it restarts at 0 on each page, so it reaches at most
		// 26.
		int i = 0;

		Inventory invTags = Bukkit.createInventory(null, 54, ChatUtil.format(TagsAPI.getName() + " &4(&ePage " + page + "&b/&e" + MainAPI.getMaxPagesAmount(File, "GadgetsMenu Tags") + "&4)"));

		// Page p covers tags 27*(p-1)+1 through min(27*p, size). For example, size 60 gives 1–27,
		// 28–54 and 55–60 on pages 1 to 3.
		int from = 1; 
		if(page > 1){
			from = (27 * (page - 1)) + 1;
		}
		int to = 27; 
		if(size < 27){
			to = size; 
		}
		if(page > 1){
			if(size >= (27 * (page))){
				to = (27 * (page)); 
			} else {
				to = size; 
			}
		}	

		for (int h = from; h <= to; h++){ 
			String Tags = "GadgetsMenu Tags." + h;
			try {
				// A player without the permission sees the tag with the configured no-permission
				// material and lore instead of its own.
				if(MainAPI.noTagsPermission(player, File.getString(Tags + ".Permission"))){			
					MainAPI.inventory(invTags, File.getString(Tags + ".Name"), Config.getInt("Permission.No Permission.Material"), Config.getInt("Permission.No Permission.MaterialData"), File.getStringList(Tags + ".Lore"), Config.getStringList("Permission.No Permission.Lore"), MainAPI.INVENTORY_SLOTS[i]);
					i++;
				} else {
					MainAPI.inventoryAddGlow(player, invTags, File.getString(Tags + ".Name"), File.getInt(Tags + ".Material"), File.getInt(Tags + ".MaterialData"), File.getStringList(Tags + ".Lore"), Config.getStringList("Permission.Has Permission.Lore"), MainAPI.INVENTORY_SLOTS[i], TagsAddGlow);					
					i++;		
				}
			} catch (Exception Ex)	{					
				Ex.printStackTrace();				
				player.sendMessage(TagsAPI.getPrefix() + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
				return;
			}
		}	

		// The bottom controls sit at slots 39, 40 and 41: back or previous, reset, and next.
		MainAPI.inventory(invTags, File.getString("Reset Tag.Name"), File.getInt("Reset Tag.Material"), File.getInt("Reset Tag.MaterialData"), File.getStringList("Reset Tag.Lore"), 40);

		// Page 1 shows Go Back instead of Previous; the Previous item's lore names the page it
		// leads to.
		if(page == 1){
			MainAPI.inventory(invTags, Config.getString("Items.Go Back.Name"), Config.getInt("Items.Go Back.Material"), Config.getInt("Items.Go Back.MaterialData"), Config.getStringList("Items.Go Back.Lore"), 39);
		} else {
			MainAPI.inventory(invTags, Config.getString("Items.Previous Page.Name"), Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"), MainAPI.addLore(Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"), Config.getStringList("Items.Previous Page.Lore"), "&ePage " + (page - 1)), 39);
		}

		// The next item is left out on the last page, so InvClickTags is never asked for a page
		// past the maximum through it.
		if(page < MainAPI.getMaxPagesAmount(File, "GadgetsMenu Tags")){
			MainAPI.inventory(invTags, Config.getString("Items.Next Page.Name"), Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"), MainAPI.addLore(Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"), Config.getStringList("Items.Next Page.Lore"), "&ePage " + (page + 1)), 41);
			
		}
		player.openInventory(invTags);		
	}
}
