/*
 * Fills three wardrobe inventories held by the plugin with armour items and buttons, then opens
 * the requested one for a player. Each page method fetches the wardrobe configuration and places
 * items one slot per call through API.Inventory or WardrobeAPI.WardrobeInventory. It calls
 * openInventory only after all of them are placed. The inventories are fields of the plugin
 * instance reached through getPlugin, so every player opening a page gets the same object,
 * refilled on each call. Page 1 takes its armour names and lore from configuration, pages 2 and 3
 * pair fixed name templates with org.bukkit.Color values, and all three read their buttons from
 * configuration.
 */
package com.WeldeMex.GadgetsMenu.GUI;

import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Main;

import org.bukkit.Color;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Keeps no state of its own. Every method is static and writes into inventories owned by the
 * plugin instance.
 */
public class WardrobeGUI {

	/**
	 * Builds page 1: seven armour columns of four pieces each, plus seven configured buttons.
	 * Slots follow a nine-wide grid in which the pieces of one column sit nine apart. The Leather
	 * column lands at 1, 10, 19 and 28, and the Chain column at 2, 11, 20 and 29. The armour only
	 * ever occupies columns 1 to 7 of the first four rows.
	 */
	public static void guiwardrobe(Player p){
		// Read on every call rather than held in this class, so the values used are whatever
		// getWardrobeFile returns when the page is opened.
		FileConfiguration File = getPlugin().getWardrobeFile();
		// Root path of every key below. FileConfiguration splits paths on '.', so "GadgetsMenu
		// Wardrobe." + "Page 1." + "Leather." + "Helmet.Name" resolves to the nested key
		// GadgetsMenu Wardrobe > Page 1 > Leather > Helmet > Name. Section names such as "Remove
		// Enchant" may contain spaces.
		String Wardrobe = "GadgetsMenu Wardrobe.";
		// Arguments follow the order shown by the configured buttons further down: display name,
		// numeric material id, material data 0, amount 1, lore list, slot. A missing Name key
		// passes null and a missing Lore key passes an empty list, as FileConfiguration returns by
		// default.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Leather." + "Helmet.Name"), 298, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Leather." + "Helmet.Lore"), 1);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Leather." + "Chestplate.Name"), 299, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Leather." + "Chestplate.Lore"), 10);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Leather." + "Leggings.Name"), 300, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Leather." + "Leggings.Lore"), 19);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Leather." + "Boots.Name"), 301, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Leather." + "Boots.Lore"), 28);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Leather." + "Boots.Name"), 301, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Leather." + "Boots.Lore"), 28);
		// Chain column, one slot right of Leather, at 2, 11, 20 and 29. Its ids continue in
		// sequence from the Leather pieces.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Chain." + "Helmet.Name"), 302, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Chain." + "Helmet.Lore"), 2);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Chain." + "Chestplate.Name"), 303, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Chain." + "Chestplate.Lore"), 11);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Chain." + "Leggings.Name"), 304, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Chain." + "Leggings.Lore"), 20);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Chain." + "Boots.Name"), 305, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Chain." + "Boots.Lore"), 29);
		// Iron column at slots 3, 12, 21 and 30.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Iron." + "Helmet.Name"), 306, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Iron." + "Helmet.Lore"), 3);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Iron." + "Chestplate.Name"), 307, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Iron." + "Chestplate.Lore"), 12);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Iron." + "Leggings.Name"), 308, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Iron." + "Leggings.Lore"), 21);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Iron." + "Boots.Name"), 309, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Iron." + "Boots.Lore"), 30);
		// Gold sits in column 4 (4, 13, 22, 31) although its ids are higher than Diamond's below.
		// The column an item appears in is set by the slot argument alone, not by its id.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Gold." + "Helmet.Name"), 314, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Gold." + "Helmet.Lore"), 4);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Gold."+ "Chestplate.Name"), 315, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Gold." + "Chestplate.Lore"), 13);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Gold." + "Leggings.Name"), 316, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Gold." + "Leggings.Lore"), 22);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Gold." + "Boots.Name"), 317, 0, 1,File.getStringList(Wardrobe + "Page 1." + "Gold." + "Boots.Lore"), 31);
		// Diamond column at 5, 14, 23 and 32.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Diamond." + "Helmet.Name"), 310, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Diamond." + "Helmet.Lore"), 5);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Diamond." + "Chestplate.Name"), 311, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Diamond." + "Chestplate.Lore"), 14);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Diamond." + "Leggings.Name"), 312, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Diamond." + "Leggings.Lore"), 23);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Diamond." + "Boots.Name"), 313, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Diamond." + "Boots.Lore"), 32);
		// Enchant column at 6, 15, 24 and 33. All four pieces share one id and differ only in
		// name, lore and slot, so anything reading these items can tell them apart by slot or name
		// but not by item type.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Enchant." + "Helmet.Name"), 403, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Enchant." + "Helmet.Lore"), 6);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Enchant." + "Chestplate.Name"), 403, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Enchant." + "Chestplate.Lore"), 15);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Enchant." + "Leggings.Name"), 403, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Enchant." + "Leggings.Lore"), 24);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Enchant." + "Boots.Name"), 403, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Enchant." + "Boots.Lore"), 33);
		// Remove Enchant is the last armour column, at slots 7, 16, 25 and 34. Like Enchant, it
		// reuses a single id for every piece.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Remove Enchant." + "Helmet.Name"), 340, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Remove Enchant." + "Helmet.Lore"), 7);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Remove Enchant." + "Chestplate.Name"), 340, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Remove Enchant." + "Chestplate.Lore"), 16);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Remove Enchant." + "Leggings.Name"), 340, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Remove Enchant." + "Leggings.Lore"), 25);
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Remove Enchant." + "Boots.Name"), 340, 0, 1, File.getStringList(Wardrobe + "Page 1." + "Remove Enchant." + "Boots.Lore"), 34);
		// From here on, buttons are configured in full, including material, data, amount and slot.
		// A missing integer key falls back to 0 under FileConfiguration.getInt, so an absent Slot
		// puts the button in slot 0 and an absent Amount passes 0.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Go Back" + ".Name"), File.getInt(Wardrobe + "Page 1." + "Go Back" + ".Material"), 
				File.getInt(Wardrobe + "Page 1." + "Go Back" + ".MaterialData"), File.getInt(Wardrobe + "Page 1." + "Go Back" + ".Amount"), File.getStringList(Wardrobe + "Page 1." + "Go Back" + ".Lore"), File.getInt(Wardrobe + "Page 1." + "Go Back" + ".Slot"));
		// Reset Wardrobe reads the same six key suffixes as Go Back. Each button is a section
		// under Page 1 whose name is joined in front of ".Name", ".Material" and the other
		// suffixes.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Reset Wardrobe" + ".Name"), File.getInt(Wardrobe + "Page 1." + "Reset Wardrobe" + ".Material"), 
				File.getInt(Wardrobe + "Page 1." + "Reset Wardrobe" + ".MaterialData"), File.getInt(Wardrobe + "Page 1." + "Reset Wardrobe" +  ".Amount"), File.getStringList(Wardrobe + "Page 1." + "Reset Wardrobe" + ".Lore"), 
				File.getInt(Wardrobe + "Page 1." + "Reset Wardrobe" + ".Slot"));
		// Button whose section is named Page 2; guiwardrobe2 in this class builds the page of that
		// name. Its slot comes only from configuration, so two buttons given the same Slot value
		// overwrite each other, and the later call wins.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Page 2" + ".Name"), File.getInt(Wardrobe + "Page 1." + "Page 2" + ".Material"), 
				File.getInt(Wardrobe + "Page 1." + "Page 2" + ".MaterialData"), File.getInt(Wardrobe + "Page 1." + "Page 2" +  ".Amount"), File.getStringList(Wardrobe + "Page 1." + "Page 2" + ".Lore"), 
				File.getInt(Wardrobe + "Page 1." + "Page 2" + ".Slot"));
		// The four Remove buttons, one per armour piece, complete page 1. Their slots also come
		// solely from configuration.
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Remove Helmet" + ".Name"), File.getInt(Wardrobe + "Page 1." + "Remove Helmet" + ".Material"), 
				File.getInt(Wardrobe + "Page 1." + "Remove Helmet" + ".MaterialData"), File.getInt(Wardrobe + "Page 1." + "Remove Helmet" +  ".Amount"), File.getStringList(Wardrobe + "Page 1." + "Remove Helmet" + ".Lore"), 
				File.getInt(Wardrobe + "Page 1." + "Remove Helmet" + ".Slot"));
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Remove Chestplate" + ".Name"), File.getInt(Wardrobe + "Page 1." + "Remove Chestplate" + ".Material"), 
				File.getInt(Wardrobe + "Page 1." + "Remove Chestplate" + ".MaterialData"), File.getInt(Wardrobe + "Page 1." + "Remove Chestplate" +  ".Amount"), File.getStringList(Wardrobe + "Page 1." + "Remove Chestplate" + ".Lore"), 
				File.getInt(Wardrobe + "Page 1." + "Remove Chestplate" + ".Slot"));
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Remove Leggings" + ".Name"), File.getInt(Wardrobe + "Page 1." + "Remove Leggings" + ".Material"), 
				File.getInt(Wardrobe + "Page 1." + "Remove Leggings" + ".MaterialData"), File.getInt(Wardrobe + "Page 1." + "Remove Leggings"  +  ".Amount"), File.getStringList(Wardrobe + "Page 1." + "Remove Leggings" + ".Lore"), 
				File.getInt(Wardrobe + "Page 1." + "Remove Leggings" + ".Slot"));
		API.Inventory(getPlugin().invwardrobe, File.getString(Wardrobe + "Page 1." + "Remove Boots" + ".Name"), File.getInt(Wardrobe + "Page 1." + "Remove Boots" + ".Material"), 
				File.getInt(Wardrobe + "Page 1." + "Remove Boots" + ".MaterialData"), File.getInt(Wardrobe + "Page 1." + "Remove Boots"  +  ".Amount"), File.getStringList(Wardrobe + "Page 1." + "Remove Boots" + ".Lore"), 
				File.getInt(Wardrobe + "Page 1." + "Remove Boots" + ".Slot"));
		// Runs only after every slot is filled, so the player sees a complete page. Because
		// invwardrobe is one shared object, anyone already viewing it also sees the refill.
		p.openInventory(getPlugin().invwardrobe);
	}
	
	/**
	 * Builds page 2: seven colours across columns 1 to 7, each filling its column with the four
	 * leather pieces, then three configured buttons. Unlike page 1, the armour names are fixed in
	 * code and only the buttons come from the wardrobe file.
	 */
	public static void guiwardrobe2(Player p){
		FileConfiguration File = getPlugin().getWardrobeFile();
		String Wardrobe = "GadgetsMenu Wardrobe.";
		// The templates keep the "{color}" token and the '&' codes as written. This method does no
		// replacement or colour translation itself; it passes each template to
		// WardrobeAPI.WardrobeInventory together with a Color and a display word such as "Aqua".
		String Helmet = "&eLeather Helmet &b({color})";
		String Chestplate = "&eLeather Chestplate &b({color})";
		String Leggings = "&eLeather Leggings &b({color})";
		String Boots = "&eLeather Boots &b({color})";
		
		// Arguments are the name template, numeric id, data 0, amount 1, then false and null, the
		// Color, its display word and the slot. Aqua takes column 1, so it fills slots 1, 10, 19
		// and 28.
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Helmet, 298, 0, 1, false, null, Color.AQUA, "Aqua", 1);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.AQUA, "Aqua", 10);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Leggings, 300, 0, 1, false, null, Color.AQUA, "Aqua", 19);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Boots, 301, 0, 1, false, null, Color.AQUA, "Aqua", 28);
		
		// Each later colour moves one column right: Black at 2, 11, 20 and 29, up to Lime at 7,
		// 16, 25 and 34, the same grid page 1 uses.
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Helmet, 298, 0, 1, false, null, Color.BLACK, "Black", 2);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.BLACK, "Black", 11);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Leggings, 300, 0, 1, false, null, Color.BLACK, "Black", 20);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Boots, 301, 0, 1, false, null, Color.BLACK, "Black", 29);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Helmet, 298, 0, 1, false, null, Color.BLUE, "Blue", 3);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.BLUE, "Blue", 12);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Leggings, 300, 0, 1, false, null, Color.BLUE, "Blue", 21);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Boots, 301, 0, 1, false, null, Color.BLUE, "Blue", 30);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Helmet, 298, 0, 1, false, null, Color.FUCHSIA, "Fuchsia", 4);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.FUCHSIA, "Fuchsia", 13);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Leggings, 300, 0, 1, false, null, Color.FUCHSIA, "Fuchsia", 22);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Boots, 301, 0, 1, false, null, Color.FUCHSIA, "Fuchsia", 31);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Helmet, 298, 0, 1, false, null, Color.GRAY, "Gray", 5);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.GRAY, "Gray", 14);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Leggings, 300, 0, 1, false, null, Color.GRAY, "Gray", 23);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Boots, 301, 0, 1, false, null, Color.GRAY, "Gray", 32);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Helmet, 298, 0, 1, false, null, Color.GREEN, "Green", 6);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.GREEN, "Green", 15);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Leggings, 300, 0, 1, false, null, Color.GREEN, "Green", 24);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Boots, 301, 0, 1, false, null, Color.GREEN, "Green", 33);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Helmet, 298, 0, 1, false, null, Color.LIME, "Lime", 7);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.LIME, "Lime", 16);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Leggings, 300, 0, 1, false, null, Color.LIME, "Lime", 25);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe2, Boots, 301, 0, 1, false, null, Color.LIME, "Lime", 34);
		
		// Buttons on this page read from sections under "Page 2." rather than "Page 1.", so each
		// page's Reset Wardrobe button is configured separately even though the section names
		// match.
		API.Inventory(getPlugin().invwardrobe2, File.getString(Wardrobe + "Page 2." + "Page 1" + ".Name"), File.getInt(Wardrobe + "Page 2." + "Page 1" + ".Material"), 
				File.getInt(Wardrobe + "Page 2." + "Page 1" + ".MaterialData"), File.getInt(Wardrobe + "Page 2." + "Page 1" +  ".Amount"), File.getStringList(Wardrobe + "Page 2." + "Page 1" + ".Lore"), 
				File.getInt(Wardrobe + "Page 2." + "Page 1" + ".Slot"));
		API.Inventory(getPlugin().invwardrobe2, File.getString(Wardrobe + "Page 2." + "Reset Wardrobe" + ".Name"), File.getInt(Wardrobe + "Page 2." + "Reset Wardrobe" + ".Material"), 
				File.getInt(Wardrobe + "Page 2." + "Reset Wardrobe" + ".MaterialData"), File.getInt(Wardrobe + "Page 2." + "Reset Wardrobe" +  ".Amount"), File.getStringList(Wardrobe + "Page 2." + "Reset Wardrobe" + ".Lore"), 
				File.getInt(Wardrobe + "Page 2." + "Reset Wardrobe" + ".Slot"));
		// Section named Page 3; guiwardrobe3 builds the page of that name.
		API.Inventory(getPlugin().invwardrobe2, File.getString(Wardrobe + "Page 2." + "Page 3" + ".Name"), File.getInt(Wardrobe + "Page 2." + "Page 3" + ".Material"), 
				File.getInt(Wardrobe + "Page 2." + "Page 3" + ".MaterialData"), File.getInt(Wardrobe + "Page 2." + "Page 3" +  ".Amount"), File.getStringList(Wardrobe + "Page 2." + "Page 3" + ".Lore"), 
				File.getInt(Wardrobe + "Page 2." + "Page 3" + ".Slot"));
		// Opens the shared invwardrobe2 only after all 28 armour items and three buttons are
		// placed.
		p.openInventory(getPlugin().invwardrobe2);
	}
	
	/**
	 * Builds page 3 the same way as page 2, with seven further colours from Maroon to Silver in
	 * the same column and slot pattern. Only the target inventory, the colours and the "Page 3."
	 * button sections differ.
	 */
	public static void guiwardrobe3(Player p){
		FileConfiguration File = getPlugin().getWardrobeFile();
		String Wardrobe = "GadgetsMenu Wardrobe.";
		String Helmet = "&eLeather Helmet &b({color})";
		String Chestplate = "&eLeather Chestplate &b({color})";
		String Leggings = "&eLeather Leggings &b({color})";
		String Boots = "&eLeather Boots &b({color})";
		
		// Maroon takes column 1 at slots 1, 10, 19 and 28. Navy, Olive, Orange, Purple, Red and
		// Silver each move one column right, ending at 7, 16, 25 and 34.
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Helmet, 298, 0, 1, false, null, Color.MAROON, "Maroon", 1);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.MAROON, "Maroon", 10);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Leggings, 300, 0, 1, false, null, Color.MAROON, "Maroon", 19);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Boots, 301, 0, 1, false, null, Color.MAROON, "Maroon", 28);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Helmet, 298, 0, 1, false, null, Color.NAVY, "Navy", 2);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.NAVY, "Navy", 11);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Leggings, 300, 0, 1, false, null, Color.NAVY, "Navy", 20);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Boots, 301, 0, 1, false, null, Color.NAVY, "Navy", 29);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Helmet, 298, 0, 1, false, null, Color.OLIVE, "Olive", 3);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.OLIVE, "Olive", 12);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Leggings, 300, 0, 1, false, null, Color.OLIVE, "Olive", 21);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Boots, 301, 0, 1, false, null, Color.OLIVE, "Olive", 30);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Helmet, 298, 0, 1, false, null, Color.ORANGE, "Orange", 4);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.ORANGE, "Orange", 13);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Leggings, 300, 0, 1, false, null, Color.ORANGE, "Orange", 22);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Boots, 301, 0, 1, false, null, Color.ORANGE, "Orange", 31);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Helmet, 298, 0, 1, false, null, Color.PURPLE, "Purple", 5);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.PURPLE, "Purple", 14);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Leggings, 300, 0, 1, false, null, Color.PURPLE, "Purple", 23);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Boots, 301, 0, 1, false, null, Color.PURPLE, "Purple", 32);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Helmet, 298, 0, 1, false, null, Color.RED, "Red", 6);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.RED, "Red", 15);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Leggings, 300, 0, 1, false, null, Color.RED, "Red", 24);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Boots, 301, 0, 1, false, null, Color.RED, "Red", 33);
		
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Helmet, 298, 0, 1, false, null, Color.SILVER, "Silver", 7);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.SILVER, "Silver", 16);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Leggings, 300, 0, 1, false, null, Color.SILVER, "Silver", 25);
		WardrobeAPI.WardrobeInventory(getPlugin().invwardrobe3, Boots, 301, 0, 1, false, null, Color.SILVER, "Silver", 34);
		
		// Section named Page 2, read from under Page 3, so it is configured apart from the Page 2
		// sections used by the other pages.
		API.Inventory(getPlugin().invwardrobe3, File.getString(Wardrobe + "Page 3." + "Page 2" + ".Name"), File.getInt(Wardrobe + "Page 3." + "Page 2" + ".Material"), 
				File.getInt(Wardrobe + "Page 3." + "Page 2" + ".MaterialData"), File.getInt(Wardrobe + "Page 3." + "Page 2" +  ".Amount"), File.getStringList(Wardrobe + "Page 3." + "Page 2" + ".Lore"), 
				File.getInt(Wardrobe + "Page 3." + "Page 2" + ".Slot"));
		API.Inventory(getPlugin().invwardrobe3, File.getString(Wardrobe + "Page 3." + "Reset Wardrobe" + ".Name"), File.getInt(Wardrobe + "Page 3." + "Reset Wardrobe" + ".Material"), 
				File.getInt(Wardrobe + "Page 3." + "Reset Wardrobe" + ".MaterialData"), File.getInt(Wardrobe + "Page 3." + "Reset Wardrobe" +  ".Amount"), File.getStringList(Wardrobe + "Page 3." + "Reset Wardrobe" + ".Lore"), 
				File.getInt(Wardrobe + "Page 3." + "Reset Wardrobe" + ".Slot"));
		// Section named Page 4 under Page 3. Its name, material, slot and lore are configured like
		// the other buttons.
		API.Inventory(getPlugin().invwardrobe3, File.getString(Wardrobe + "Page 3." + "Page 4" + ".Name"), File.getInt(Wardrobe + "Page 3." + "Page 4" + ".Material"), 
				File.getInt(Wardrobe + "Page 3." + "Page 4" + ".MaterialData"), File.getInt(Wardrobe + "Page 3." + "Page 4" +  ".Amount"), File.getStringList(Wardrobe + "Page 3." + "Page 4" + ".Lore"), 
				File.getInt(Wardrobe + "Page 3." + "Page 4" + ".Slot"));
		// Opened only once every item for this page is in place.
		p.openInventory(getPlugin().invwardrobe3);
	}
	
	/**
	 * Every method reaches the plugin through this static field, so Main.GadgetsMenu must be set
	 * before any page is built. If it is null, the first getWardrobeFile call throws
	 * NullPointerException.
	 */
	private static Main getPlugin() {
		return Main.GadgetsMenu;
	}

}
