/*
 * Builds the coloured leather armor shown in the wardrobe menu, equips chosen pieces into the
 * player's armor slots, and takes them off again. Equipped pieces are named with the "Wardrobe
 * Name" setting, and the remove methods clear a slot only when its item carries that name; this
 * name is what ties selection and removal together. Removal can also clear the stored selection
 * through PlayerData. The two status checks at the end read the feature flag "Disabled
 * Cosmetics.Wardrobe".
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class WardrobeAPI
{
    
    /**
     * Reads the menu title from "GadgetsMenu.GUI.Wardrobe" and applies colour codes to it.
     */
    public static String getName() {
        return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Wardrobe"));
    }
    
    @SuppressWarnings("deprecation")
	public static ItemStack wardrobeInventory(Inventory inv, String name, int materialID, int materialData,
            List<String> lore, Color color, int slot ) {
        
        // The material is looked up by its numeric id, and the data value is narrowed to short.
        // The meta is then cast to LeatherArmorMeta, so the id must name leather armor or the cast
        // throws ClassCastException.
        ItemStack item = new ItemStack(Material.getMaterial(materialID), 1, (short) materialData);
        LeatherArmorMeta itemMeta = (LeatherArmorMeta) item.getItemMeta();
    
        itemMeta.setColor(color);
        itemMeta.setDisplayName(ChatUtil.format(name));
    
        // A null lore leaves the item without lore.
        if (lore != null) {
            ArrayList<String> itemLore = new ArrayList<String>();
            for (String s1 : lore) {
                itemLore.add(ChatUtil.format(s1));
            }
            itemMeta.setLore(itemLore);
        }
        
        //Build item and add it into inventory
        item.setItemMeta(itemMeta);
        // The item is placed in the given slot and also returned to the caller.
        inv.setItem(slot, item);
    
        return item;
    }
    
    /**
     * Equips a piece with the caller's name and amount; no colour is set and no cast to leather
     * meta is made. The name comes from the caller rather than from the "Wardrobe Name" setting,
     * so the remove methods clear this piece only if the two names match.
     */
    @SuppressWarnings("deprecation")
	public static ItemStack SelectWardrobe(Player p, String name, int materialID, int materialData, int amount, String wardrobeTarget) {

        ItemStack item = new ItemStack(Material.getMaterial(materialID), amount, (short) materialData);
        ItemMeta itemMeta = item.getItemMeta();

        itemMeta.setDisplayName(ChatUtil.format(name));

        item.setItemMeta(itemMeta);

        // The target is compared case-sensitively to "Helmet", "Chestplate", "Leggings" or
        // "Boots". Any other value leaves the item built and returned but not equipped.
        if (wardrobeTarget.equals("Helmet")) {
            p.getInventory().setHelmet(item);
        } else if (wardrobeTarget.equals("Chestplate")) {
            p.getInventory().setChestplate(item);
        } else if (wardrobeTarget.equals("Leggings")) {
            p.getInventory().setLeggings(item);
        } else if (wardrobeTarget.equals("Boots")) {
            p.getInventory().setBoots(item);
        }

        return item;
    }
    
    /**
     * Equips one dyed leather piece named with the "Wardrobe Name" setting; the amount is fixed at
     * 1.
     */
    @SuppressWarnings("deprecation")
	public static ItemStack selectWardrobe(Player p, int materialID, int materialData, String wardrobeTarget, Color color) {

        ItemStack item = new ItemStack(Material.getMaterial(materialID), 1, (short) materialData);
        LeatherArmorMeta itemMeta = (LeatherArmorMeta) item.getItemMeta();

        itemMeta.setColor(color);
        // The pieces carry the "Wardrobe Name" setting, which is what the remove methods match on.
        itemMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Wardrobe Name")));

        item.setItemMeta(itemMeta);

        // Same slot rule as the plain overload, but the cast above also requires leather armor. A
        // disco piece in the slot is taken off first, so its task stops recolouring the slot.
        if (wardrobeTarget.equals("Helmet")) {
            DiscoArmorAPI.removeDiscoHelmet(p, true);
            p.getInventory().setHelmet(item);
        } else if (wardrobeTarget.equals("Chestplate")) {
            DiscoArmorAPI.removeDiscoChestplate(p, true);
            p.getInventory().setChestplate(item);
        } else if (wardrobeTarget.equals("Leggings")) {
            DiscoArmorAPI.removeDiscoLeggings(p, true);
            p.getInventory().setLeggings(item);
        } else if (wardrobeTarget.equals("Boots")) {
            DiscoArmorAPI.removeDiscoBoots(p, true);
            p.getInventory().setBoots(item);
        }

        return item;
    }
    
    /**
     * Removes the four slots in order; if one of them throws, the exception is printed and the
     * remaining slots are skipped.
     */
    public static void removeWardrobe(Player p, boolean removeDataFromDatabase)
    {
        try
        {
            removeHelmet(p, removeDataFromDatabase);
            removeChestplate(p, removeDataFromDatabase);
            removeLeggings(p, removeDataFromDatabase);
            removeBoots(p, removeDataFromDatabase);
        }
        catch (Exception Ex)
        {
            Ex.printStackTrace();
        }
    }
    
   
    public static void removeHelmet(Player p, boolean removeDataFromDatabase)
    {
        // The helmet, its meta and its display name are each checked for null before the name is
        // compared, so empty slots and unnamed items are skipped.
        if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getItemMeta() != null 
    			&& p.getInventory().getHelmet().getItemMeta().getDisplayName() != null)
        {
	        // The comparison ignores case, and a helmet with any other name is left on the player.
	        if (p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Wardrobe Name"))))
	        {
	            p.getInventory().setHelmet(null);
	        }
        }
        // The stored selection is cleared whenever this is asked for, even when the slot held no
        // wardrobe piece.
        if (removeDataFromDatabase) {
            new PlayerData(p).removeSelectedWardrobeHelmet();
        }
    }
    
    /**
     * Follows the same rule as removeHelmet, applied to the chestplate slot and its stored
     * selection.
     */
    public static void removeChestplate(Player p, boolean removeDataFromDatabase) 
    {
    	if(p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getItemMeta() != null 
    			&& p.getInventory().getChestplate().getItemMeta().getDisplayName() != null)
    	{
	        if (p.getInventory().getChestplate().getItemMeta().getDisplayName()
	                .equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Wardrobe Name"))))
	        { 
	            p.getInventory().setChestplate(null);
	        }
    	}
    	if (removeDataFromDatabase) {
    		new PlayerData(p).removeSelectedWardrobeChestplate();
    	}
    }
    
    /**
     * Follows the same rule as removeHelmet, applied to the leggings slot and its stored
     * selection.
     */
    public static void removeLeggings(Player p, boolean removeDataFromDatabase) 
    {
    	if(p.getInventory().getLeggings() != null && p.getInventory().getLeggings().getItemMeta() != null 
    			&& p.getInventory().getLeggings().getItemMeta().getDisplayName() != null)
    	{
	        if (p.getInventory().getLeggings().getItemMeta().getDisplayName()
	                .equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Wardrobe Name"))))
	        {
	            p.getInventory().setLeggings(null);
	        }
    	}
    	if (removeDataFromDatabase) {
    		new PlayerData(p).removeSelectedWardrobeLeggings();
    	}
    }
    
    /**
     * Follows the same rule as removeHelmet, applied to the boots slot and its stored selection.
     */
    public static void removeBoots(Player p, boolean removeDataFromDatabase) 
    {
    	if(p.getInventory().getBoots() != null && p.getInventory().getBoots().getItemMeta() != null && 
    			p.getInventory().getBoots().getItemMeta().getDisplayName() != null)
    	{
	        if (p.getInventory().getBoots().getItemMeta().getDisplayName()
	                .equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Wardrobe Name"))))
	        {
	            p.getInventory().setBoots(null);
	        }
    	}
    	if (removeDataFromDatabase) {
    		new PlayerData(p).removeSelectedWardrobeBoots();
    	}
    }
    
    /**
     * Returns true while the feature is disabled in config, and tells the player so.
     * isWardrobeEnabled is the silent inverse.
     */
    public static boolean isWardrobeDisabled(Player p)
    {
    	// The message is sent only on the disabled path; when the flag is false, the player hears
    	// nothing.
    	if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Wardrobe"))
        {
    		p.sendMessage(MessageType.WARDROBE_IS_DISABLED.getFormatMessage());
    		return true;
        }

    	return false;
    }
    
    public static boolean isWardrobeEnabled()
    {
        return !FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Wardrobe");
    }
}
