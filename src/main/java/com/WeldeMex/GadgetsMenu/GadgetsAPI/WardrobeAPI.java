package com.WeldeMex.GadgetsMenu.GadgetsAPI;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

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
     * Numeric material IDs go through the deprecated Material lookup, hence the suppression on
     * each builder.
     */
    @SuppressWarnings("deprecation")
	public static ItemStack WardrobeInventory(Inventory inv, String name, int materialID, int materialData,
            int amount, boolean allowLore, List<String> lore, Color color, String colorName, int slot ) {
        
        // materialData is narrowed to a short, so values above 32767 wrap, e.g. 65536 becomes 0
        // and 32768 becomes -32768.
        ItemStack item = new ItemStack(Material.getMaterial(materialID), amount, (short) materialData);
        // The cast requires materialID to name leather armor; any other material makes this line
        // throw ClassCastException.
        LeatherArmorMeta itemMeta = (LeatherArmorMeta) item.getItemMeta();
    
        itemMeta.setColor(color);
        // {color} is substituted after the name is formatted, so colorName is inserted as given.
        itemMeta.setDisplayName(ChatUtil.format(name).replace("{color}", colorName));
    
        // When allowLore is false the lore list is never read and may be null; when true it must
        // not be null.
        if (allowLore) {
            ArrayList<String> itemLore = new ArrayList<String>();
            for (String s1 : lore) {
                itemLore.add(ChatUtil.format(s1));
            }
            itemMeta.setLore(itemLore);
        }
        
        //Build item and add it into inventory
        item.setItemMeta(itemMeta);
        // The item is placed at the given slot and also returned, so a caller can keep the same
        // stack.
        inv.setItem(slot, item);
    
        return item;
    }
    
    @SuppressWarnings("deprecation")
	public static ItemStack SelectWardrobe(Player p, String name, int materialID, int materialData, int amount, String wardrobeTarget) {

        ItemStack item = new ItemStack(Material.getMaterial(materialID), amount, (short) materialData);
        ItemMeta itemMeta = item.getItemMeta();

        itemMeta.setDisplayName(ChatUtil.format(name));

        item.setItemMeta(itemMeta);

        // Matching is exact and case-sensitive; any other wardrobeTarget still builds and returns
        // the item but equips nothing, and a null target throws.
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
    
    @SuppressWarnings("deprecation")
	public static ItemStack SelectWardrobe(Player p, String name, int materialID, int materialData, int amount, String wardrobeTarget, Color color) {

        ItemStack item = new ItemStack(Material.getMaterial(materialID), amount, (short) materialData);
        LeatherArmorMeta itemMeta = (LeatherArmorMeta) item.getItemMeta();

        itemMeta.setColor(color);
        itemMeta.setDisplayName(ChatUtil.format(name));

        item.setItemMeta(itemMeta);

        // Same slot rule as the plain overload, but the cast above also requires leather armor.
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
     * The pieces are cleared in order, and an exception stops the rest; it is printed, not
     * rethrown.
     */
    public static void RemoveWardrobe(Player p)
    {
        try
        {
            RemoveHelmet(p);
            RemoveChestplate(p);
            RemoveLeggings(p);
            RemoveBoots(p);
        }
        catch (Exception Ex)
        {
            Ex.printStackTrace();
        }
    }
    
   
    public static void RemoveHelmet(Player p)
    {
        // Only a piece whose display name equals the configured "Wardrobe Name", ignoring case, is
        // removed, so other worn armor stays. The name is read from config on each call.
        if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getItemMeta() != null 
    			&& p.getInventory().getHelmet().getItemMeta().getDisplayName() != null)
        {
	        if (p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(getPlugin().getWardrobeFile().getString("Wardrobe Name"))))
	        {
	            p.getInventory().setHelmet(null);
	        }
        }
    }
    
    public static void RemoveChestplate(Player p) 
    {
    	if(p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getItemMeta() != null 
    			&& p.getInventory().getChestplate().getItemMeta().getDisplayName() != null)
    	{
	        if (p.getInventory().getChestplate().getItemMeta().getDisplayName()
	                .equalsIgnoreCase(ChatUtil.format(getPlugin().getWardrobeFile().getString("Wardrobe Name"))))
	        { 
	            p.getInventory().setChestplate(null);
	        }
    	}
    }
    
    public static void RemoveLeggings(Player p) 
    {
    	if(p.getInventory().getLeggings() != null && p.getInventory().getLeggings().getItemMeta() != null 
    			&& p.getInventory().getLeggings().getItemMeta().getDisplayName() != null)
    	{
	        if (p.getInventory().getLeggings().getItemMeta().getDisplayName()
	                .equalsIgnoreCase(ChatUtil.format(getPlugin().getWardrobeFile().getString("Wardrobe Name"))))
	        {
	            p.getInventory().setLeggings(null);
	        }
    	}
    }
    
    public static void RemoveBoots(Player p) 
    {
    	if(p.getInventory().getBoots() != null && p.getInventory().getBoots().getItemMeta() != null && 
    			p.getInventory().getBoots().getItemMeta().getDisplayName() != null)
    	{
	        if (p.getInventory().getBoots().getItemMeta().getDisplayName()
	                .equalsIgnoreCase(ChatUtil.format(getPlugin().getWardrobeFile().getString("Wardrobe Name"))))
	        {
	            p.getInventory().setBoots(null);
	        }
    	}
    }
    
    /**
     * Returns true while the feature is disabled in config; message must not be null, because it
     * is unboxed.
     */
    public static boolean DisableWardrobe(Player p, Boolean message)
    {
    	if (getPlugin().getConfigFile().getBoolean("Disabled Gadgets.Wardrobe"))
        {
    		if(message)
    			p.sendMessage(ChatUtil.format (getPlugin().wardrobeprefix + "&cWardrobe Features has been disabled!"));
    		return true;
        }

    	return false;
    }
    
    private static GadgetsMenu getPlugin()
    {
        return GadgetsMenu.getInstance();
    }
}
