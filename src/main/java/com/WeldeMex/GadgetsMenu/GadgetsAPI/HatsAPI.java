/*
 * Builds player-head and block items with chat-formatted names and puts them in an inventory slot
 * or the player's helmet slot. A hat is removed only when its display name matches the formatted
 * "Select Hat" entry of the hats file. DisableHats reads the "Disabled Gadgets.Hats" switch from
 * the config file, and every method reaches the plugin through the static Main.GadgetsMenu
 * reference.
 */
package com.WeldeMex.GadgetsMenu.GadgetsAPI;

import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class HatsAPI 
{
	/**
	 * Makes a head owned by the Player name and formats the name and each lore line through
	 * ChatUtil. It places the head at Slot in inv and returns that same stack.
	 */
	public static ItemStack InventorySkull(Inventory inv, String name, String Player, int Amount, List<String> lore, int Slot)
	{
		ItemStack item = new ItemStack(Material.SKULL_ITEM, Amount, (short) SkullType.PLAYER.ordinal());
        SkullMeta skullMeta = (SkullMeta) item.getItemMeta();
        skullMeta.setDisplayName(ChatUtil.format(name));
        skullMeta.setOwner(Player);
        ArrayList<String> itemLore = new ArrayList<String>();
        for (String loreLine : lore) 
        {
            itemLore.add(ChatUtil.format(loreLine));
        }
        skullMeta.setLore(itemLore);
        item.setItemMeta(skullMeta);
        inv.setItem(Slot, item);
        return item;
	}
	
	public static ItemStack SelectHat(Player p, String name, int ID, int Data, int Amount)
	{
		// ID is a numeric material id resolved by Material.getMaterial, and Data becomes the
		// item's damage value.
		ItemStack block = new ItemStack(Material.getMaterial(ID), Amount, (short) Data);
		ItemMeta blockM = block.getItemMeta();
		blockM.setDisplayName(ChatUtil.format(name));
		block.setItemMeta(blockM);
		p.getInventory().setHelmet(block);
		return block;
	}
	
	public static ItemStack SelectHat(Player p, String folderhat, String name, int Amount)
	{
		ItemStack block = new ItemStack(Material.SKULL_ITEM, Amount, (short) SkullType.PLAYER.ordinal());
		SkullMeta blockM = (SkullMeta)block.getItemMeta();
		blockM.setDisplayName(ChatUtil.format(name));
		
		// With an empty folderhat the stack is returned before its meta is applied, and the helmet
		// is left unchanged.
		if(folderhat.isEmpty())
		{
			return block;
		}
		else
		{
			blockM.setOwner(folderhat);
			block.setItemMeta(blockM);
		}
		p.getInventory().setHelmet(block);
		return block;
	}
	 
	public static void RemoveHat(Player p)
	{
		if(p.getInventory().getHelmet() != null)
		{
		if(p.getInventory().getHelmet().getItemMeta() != null)
		{
		// Each null check guards the next getter. Only a helmet whose name equals the formatted
		// "Select Hat" text, ignoring case, is removed, so any other helmet stays on.
		if(p.getInventory().getHelmet().getItemMeta().getDisplayName() != null)
		{
		if(p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(getPlugin().getHatsFile().getString("Select Hat"))))
		{
			try
			{
				p.getInventory().setHelmet(null);
			}
			catch (Exception Ex)
			{
				Ex.printStackTrace();
			}
		}}}}
	}
	
	/**
	 * message is unboxed only when the switch is on, so it must not be null in that case.
	 */
	public static boolean DisableHats(Player p, Boolean message)
	{
		if(getPlugin().getConfigFile().getBoolean("Disabled Gadgets.Hats"))
		{
			if(message)
			{
				p.sendMessage(ChatUtil.format(getPlugin().hatsprefix + "&cHat Features has been disabled!"));
			}
			return true;
		}
		return false;
	}
	
	private static Main getPlugin()
	{
		return Main.GadgetsMenu;
	}
}
