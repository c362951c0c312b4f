/*
 * Builds the three wardrobe menu pages and opens the requested one for a player. Each method fills
 * a static inventory held on MainAPI (invwardrobe, invwardrobe2 or invwardrobe3) through
 * MainAPI.Inventory or WardrobeAPI.WardrobeInventory, then calls openInventory on that same
 * object. Page 1 reads each item's display name and lore from the wardrobe settings file, while
 * its armor ids and slots are fixed in code. Pages 2 and 3 use fixed labels and Bukkit Color
 * constants for dyed leather pieces. The navigation and reset buttons on every page take their
 * name, id, data, lore and slot from the settings file.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Wardrobe;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Color;
import org.bukkit.entity.Player;

public class WardrobeGUI {
	/**
	 * Lays out a grid of four rows by seven columns. Each column is one kind (Leather, Chain,
	 * Iron, Gold, Diamond, Enchant, Remove Enchant) and each row is one piece, from helmet down to
	 * boots. openInventory comes only after all the set-up calls, so the player is shown the
	 * finished page.
	 */
	public static void guiWardrobe(Player p) {
		// Every lookup below reads from this one settings object. Keys are built by prefixing
		// Wardrobe, so "GadgetsMenu Wardrobe." + "Page 1.Leather.Helmet.Name" gives "GadgetsMenu
		// Wardrobe.Page 1.Leather.Helmet.Name".
		SettingsManager File = SettingsManager.getWardrobeFile();
		// The trailing dot is what separates this prefix from the "Page N..." part in every
		// concatenated path. Without it, the two segments would run together into a different key.
		String Wardrobe = "GadgetsMenu Wardrobe.";
		// Leather
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Leather.Helmet.Name"), 298, 0, 1, File.getStringList(Wardrobe + "Page 1.Leather.Helmet.Lore"), 1);
		
		// Slots follow Bukkit's row-major layout with nine slots per row. Helmet 1, chestplate 10,
		// leggings 19 and boots 28 therefore stack down column 1 across rows 0 to 3. Each later
		// kind shifts the whole column by one; Chain, for example, uses 2, 11, 20 and 29.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Leather.Chestplate.Name"), 299, 0, 1, File.getStringList(Wardrobe + "Page 1.Leather.Chestplate.Lore"), 10);
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Leather.Leggings.Name"), 300, 0, 1, File.getStringList(Wardrobe + "Page 1.Leather.Leggings.Lore"), 19);
						
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Leather.Boots.Name"), 301, 0, 1, File.getStringList(Wardrobe + "Page 1.Leather.Boots.Lore"), 28);
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Leather.Boots.Name"), 301, 0, 1, File.getStringList(Wardrobe + "Page 1.Leather.Boots.Lore"), 28);
		// Chain
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Chain.Helmet.Name"), 302, 0, 1, File.getStringList(Wardrobe + "Page 1.Chain.Helmet.Lore"), 2);
		
		// For these armor items only the name and lore come from the settings file. The numeric
		// id, the 0 and 1 arguments and the slot are fixed here, so moving an item on page 1 needs
		// a code change rather than a config edit.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Chain.Chestplate.Name"), 303, 0, 1, File.getStringList(Wardrobe + "Page 1.Chain.Chestplate.Lore"), 11);
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Chain.Leggings.Name"), 304, 0, 1, File.getStringList(Wardrobe + "Page 1.Chain.Leggings.Lore"), 20);
						
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Chain.Boots.Name"), 305, 0, 1, File.getStringList(Wardrobe + "Page 1.Chain.Boots.Lore"), 29);
		// Iron
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Iron.Helmet.Name"), 306, 0, 1, File.getStringList(Wardrobe + "Page 1.Iron.Helmet.Lore"), 3);
		
		// Iron fills column 3, using slots 3, 12, 21 and 30.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Iron.Chestplate.Name"), 307, 0, 1, File.getStringList(Wardrobe + "Page 1.Iron.Chestplate.Lore"), 12);
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Iron.Leggings.Name"), 308, 0, 1, File.getStringList(Wardrobe + "Page 1.Iron.Leggings.Lore"), 21);
						
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Iron.Boots.Name"), 309, 0, 1, File.getStringList(Wardrobe + "Page 1.Iron.Boots.Lore"), 30);
		// Gold
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Gold.Helmet.Name"), 314, 0, 1, File.getStringList(Wardrobe + "Page 1.Gold.Helmet.Lore"), 4);
		
		// Gold sits in column 4 (slots 4, 13, 22, 31) even though its ids do not follow on from
		// Iron's. The column an item lands in is set only by the slot argument, not by the id.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Gold.Chestplate.Name"), 315, 0, 1, File.getStringList(Wardrobe + "Page 1.Gold.Chestplate.Lore"), 13);
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Gold.Leggings.Name"), 316, 0, 1, File.getStringList(Wardrobe + "Page 1.Gold.Leggings.Lore"), 22);
						
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Gold.Boots.Name"), 317, 0, 1, File.getStringList(Wardrobe + "Page 1.Gold.Boots.Lore"), 31);
		// Diamond
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Diamond.Helmet.Name"), 310, 0, 1, File.getStringList(Wardrobe + "Page 1.Diamond.Helmet.Lore"), 5);
		
		// Diamond fills column 5, using slots 5, 14, 23 and 32.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Diamond.Chestplate.Name"), 311, 0, 1, File.getStringList(Wardrobe + "Page 1.Diamond.Chestplate.Lore"), 14);
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Diamond.Leggings.Name"), 312, 0, 1, File.getStringList(Wardrobe + "Page 1.Diamond.Leggings.Lore"), 23);
						
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Diamond.Boots.Name"), 313, 0, 1, File.getStringList(Wardrobe + "Page 1.Diamond.Boots.Lore"), 32);
		// Enchant
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Enchant.Helmet.Name"), 403, 0, 1, File.getStringList(Wardrobe + "Page 1.Enchant.Helmet.Lore"), 6);
		
		// The Enchant column (slots 6, 15, 24, 33) passes the same id, 403, for all four pieces.
		// Only the configured name and lore tell the helmet, chestplate, leggings and boots
		// entries apart.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Enchant.Chestplate.Name"), 403, 0, 1, File.getStringList(Wardrobe + "Page 1.Enchant.Chestplate.Lore"), 15);
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Enchant.Leggings.Name"), 403, 0, 1, File.getStringList(Wardrobe + "Page 1.Enchant.Leggings.Lore"), 24);
						
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Enchant.Boots.Name"), 403, 0, 1, File.getStringList(Wardrobe + "Page 1.Enchant.Boots.Lore"), 33);
		// Remove Enchant
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Remove Enchant.Helmet.Name"), 340, 0, 1, File.getStringList(Wardrobe + "Page 1.Remove Enchant.Helmet.Lore"), 7);
		
		// The Remove Enchant column (slots 7, 16, 25, 34) likewise shares one id, 340, across its
		// four rows. Here too, the per-piece config keys are the only difference between the rows.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Remove Enchant.Chestplate.Name"), 340, 0, 1, File.getStringList(Wardrobe + "Page 1.Remove Enchant.Chestplate.Lore"), 16);
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Remove Enchant.Leggings.Name"), 340, 0, 1, File.getStringList(Wardrobe + "Page 1.Remove Enchant.Leggings.Lore"), 25);
						
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Remove Enchant.Boots.Name"), 340, 0, 1, File.getStringList(Wardrobe + "Page 1.Remove Enchant.Boots.Lore"), 34);
		// Other
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Go Back.Name"), File.getInt(Wardrobe + "Page 1.Go Back.Material"), File.getInt(Wardrobe + "Page 1.Go Back.MaterialData"), 1, File.getStringList(Wardrobe + "Page 1.Go Back.Lore"), File.getInt(Wardrobe + "Page 1.Go Back.Slot"));
		
		// Unlike the armor grid, these buttons read their id, data value and slot from settings
		// through getInt. A slot configured inside the grid (columns 1 to 7 of rows 0 to 3) lands
		// on an armor item's position. Because these calls come after the grid, they are the last
		// ones made on that slot.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Reset Wardrobe.Name"), File.getInt(Wardrobe + "Page 1.Reset Wardrobe.Material"), File.getInt(Wardrobe + "Page 1.Reset Wardrobe.MaterialData"), 1, File.getStringList(Wardrobe + "Page 1.Reset Wardrobe.Lore"), File.getInt(Wardrobe + "Page 1.Reset Wardrobe.Slot"));
		
		// The key for the page-2 link is "Page 1.Page 2", meaning the "Page 2" entry nested under
		// page 1's section. It is not read from page 2's own section.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Page 2.Name"), File.getInt(Wardrobe + "Page 1.Page 2.Material"), File.getInt(Wardrobe + "Page 1.Page 2.MaterialData"), 1, File.getStringList(Wardrobe + "Page 1.Page 2.Lore"), File.getInt(Wardrobe + "Page 1.Page 2.Slot"));
		
		// The four Remove buttons (Helmet, Chestplate, Leggings, Boots) each follow the same
		// five-key pattern: Name, Material, MaterialData, Lore and Slot.
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Remove Helmet.Name"), File.getInt(Wardrobe + "Page 1.Remove Helmet.Material"), File.getInt(Wardrobe + "Page 1.Remove Helmet.MaterialData"), 1, File.getStringList(Wardrobe + "Page 1.Remove Helmet.Lore"), File.getInt(Wardrobe + "Page 1.Remove Helmet.Slot"));
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Remove Chestplate.Name"), File.getInt(Wardrobe + "Page 1.Remove Chestplate.Material"), File.getInt(Wardrobe + "Page 1.Remove Chestplate.MaterialData"), 1, File.getStringList(Wardrobe + "Page 1.Remove Chestplate.Lore"), File.getInt(Wardrobe + "Page 1.Remove Chestplate.Slot"));
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Remove Leggings.Name"), File.getInt(Wardrobe + "Page 1.Remove Leggings.Material"), File.getInt(Wardrobe + "Page 1.Remove Leggings.MaterialData"), 1, File.getStringList(Wardrobe + "Page 1.Remove Leggings.Lore"), File.getInt(Wardrobe + "Page 1.Remove Leggings.Slot"));
		
		MainAPI.Inventory(MainAPI.invwardrobe, File.getString(Wardrobe + "Page 1.Remove Boots.Name"), File.getInt(Wardrobe + "Page 1.Remove Boots.Material"), File.getInt(Wardrobe + "Page 1.Remove Boots.MaterialData"), 1, File.getStringList(Wardrobe + "Page 1.Remove Boots.Lore"), File.getInt(Wardrobe + "Page 1.Remove Boots.Slot"));
		

		// invwardrobe is a static field, so the same inventory object is opened for every player
		// who calls this method.
		p.openInventory(MainAPI.invwardrobe);
	}
	
	/**
	 * Builds the dyed-leather page with seven colors as columns 1 to 7 and four pieces as rows 0
	 * to 3, on the same slot grid as page 1. Unlike page 1, the item labels here are literal
	 * strings in code and are not read from the settings file.
	 */
	public static void guiWardrobe2(Player p) {
		SettingsManager File = SettingsManager.getWardrobeFile();
		String Wardrobe = "GadgetsMenu Wardrobe.";
		// The labels carry '&' color codes and a {color} token. Each call passes the color's
		// display name (such as "Aqua") alongside the matching Color constant, so a piece's label
		// text and its dye are supplied together in one call.
		String Helmet = "&eLeather Helmet &b({color})";
		String Chestplate = "&eLeather Chestplate &b({color})";
		String Leggings = "&eLeather Leggings &b({color})";
		String Boots = "&eLeather Boots &b({color})";
		// Aqua
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Helmet, 298, 0, 1, false, null, Color.AQUA, "Aqua", 1);
		
		// The pieces reuse page 1's leather ids 298 to 301 in helmet-to-boots order. From one
		// column to the next, only the Color constant, its name string and the slot change.
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.AQUA, "Aqua", 10);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Leggings, 300, 0, 1, false, null, Color.AQUA, "Aqua", 19);
						
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Boots, 301, 0, 1, false, null, Color.AQUA, "Aqua", 28);
		
		// Black
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Helmet, 298, 0, 1, false, null, Color.BLACK, "Black", 2);
		
		// Black is column 2, using slots 2, 11, 20 and 29.
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.BLACK, "Black", 11);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Leggings, 300, 0, 1, false, null, Color.BLACK, "Black", 20);
						
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Boots, 301, 0, 1, false, null, Color.BLACK, "Black", 29);
		
		// Blue		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Helmet, 298, 0, 1, false, null, Color.BLUE, "Blue", 3);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.BLUE, "Blue", 12);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Leggings, 300, 0, 1, false, null, Color.BLUE, "Blue", 21);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Boots, 301, 0, 1, false, null, Color.BLUE, "Blue", 30);
	
		// Fuchsia		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Helmet, 298, 0, 1, false, null, Color.FUCHSIA, "Fuchsia", 4);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.FUCHSIA, "Fuchsia", 13);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Leggings, 300, 0, 1, false, null, Color.FUCHSIA, "Fuchsia", 22);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Boots, 301, 0, 1, false, null, Color.FUCHSIA, "Fuchsia", 31);
	
		// Gray		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Helmet, 298, 0, 1, false, null, Color.GRAY, "Gray", 5);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.GRAY, "Gray", 14);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Leggings, 300, 0, 1, false, null, Color.GRAY, "Gray", 23);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Boots, 301, 0, 1, false, null, Color.GRAY, "Gray", 32);
	
		// Green		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Helmet, 298, 0, 1, false, null, Color.GREEN, "Green", 6);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.GREEN, "Green", 15);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Leggings, 300, 0, 1, false, null, Color.GREEN, "Green", 24);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Boots, 301, 0, 1, false, null, Color.GREEN, "Green", 33);
		
		// Lime		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Helmet, 298, 0, 1, false, null, Color.LIME, "Lime", 7);
		
		// Lime fills the last column, 7, using slots 7, 16, 25 and 34. An eighth color would need
		// slot 8 and the row offsets 17, 26 and 35, which could clash with wherever the settings
		// file places the buttons below.
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Chestplate, 299, 0, 1, false, null, Color.LIME, "Lime", 16);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Leggings, 300, 0, 1, false, null, Color.LIME, "Lime", 25);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe2, Boots, 301, 0, 1, false, null, Color.LIME, "Lime", 34);
		
		// Other
		MainAPI.Inventory(MainAPI.invwardrobe2, File.getString(Wardrobe + "Page 2.Page 1.Name"), File.getInt(Wardrobe + "Page 2.Page 1.Material"), File.getInt(Wardrobe + "Page 2.Page 1.MaterialData"), 1, File.getStringList(Wardrobe + "Page 2.Page 1.Lore"), File.getInt(Wardrobe + "Page 2.Page 1.Slot"));
		
		// Page 2's Reset and navigation buttons read from the "Page 2" section, for example
		// "GadgetsMenu Wardrobe.Page 2.Reset Wardrobe.Slot". This is a separate entry from page
		// 1's reset button, so each page sets its own copy.
		MainAPI.Inventory(MainAPI.invwardrobe2, File.getString(Wardrobe + "Page 2.Reset Wardrobe.Name"), File.getInt(Wardrobe + "Page 2.Reset Wardrobe.Material"), File.getInt(Wardrobe + "Page 2.Reset Wardrobe.MaterialData"), 1, File.getStringList(Wardrobe + "Page 2.Reset Wardrobe.Lore"), File.getInt(Wardrobe + "Page 2.Reset Wardrobe.Slot"));
		
		// The forward link to page 3 is placed unconditionally, whereas guiWardrobe3 checks the
		// name before placing its Page 4 link.
		MainAPI.Inventory(MainAPI.invwardrobe2, File.getString(Wardrobe + "Page 2.Page 3.Name"), File.getInt(Wardrobe + "Page 2.Page 3.Material"), File.getInt(Wardrobe + "Page 2.Page 3.MaterialData"), 1, File.getStringList(Wardrobe + "Page 2.Page 3.Lore"), File.getInt(Wardrobe + "Page 2.Page 3.Slot"));
		
		// invwardrobe2 is likewise a static field, so the same inventory object is opened for
		// every caller.
		p.openInventory(MainAPI.invwardrobe2);
	}
	
	/**
	 * Lays out seven more dyes, Maroon through Silver, using the same slots and label strings as
	 * page 2. The two methods differ only in the target inventory, the colors and the button keys.
	 */
	public static void guiWardrobe3(Player p) {
		SettingsManager File = SettingsManager.getWardrobeFile();
		String Wardrobe = "GadgetsMenu Wardrobe.";
		// These four labels are declared separately from the identical ones in guiWardrobe2.
		// Changing the text in one method does not change the other.
		String Helmet = "&eLeather Helmet &b({color})";
		String Chestplate = "&eLeather Chestplate &b({color})";
		String Leggings = "&eLeather Leggings &b({color})";
		String Boots = "&eLeather Boots &b({color})";
		// Maroon
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Helmet, 298, 0, 1, false, null, Color.MAROON, "Maroon", 1);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.MAROON, "Maroon", 10);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Leggings, 300, 0, 1, false, null, Color.MAROON, "Maroon", 19);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Boots, 301, 0, 1, false, null, Color.MAROON, "Maroon", 28);
		
		// Navy
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Helmet, 298, 0, 1, false, null, Color.NAVY, "Navy", 2);
		
		// Navy is column 2, using slots 2, 11, 20 and 29.
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.NAVY, "Navy", 11);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Leggings, 300, 0, 1, false, null, Color.NAVY, "Navy", 20);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Boots, 301, 0, 1, false, null, Color.NAVY, "Navy", 29);
		
		// Olive		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Helmet, 298, 0, 1, false, null, Color.OLIVE, "Olive", 3);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.OLIVE, "Olive", 12);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Leggings, 300, 0, 1, false, null, Color.OLIVE, "Olive", 21);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Boots, 301, 0, 1, false, null, Color.OLIVE, "Olive", 30);
	
		// Orange		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Helmet, 298, 0, 1, false, null, Color.ORANGE, "Orange", 4);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.ORANGE, "Orange", 13);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Leggings, 300, 0, 1, false, null, Color.ORANGE, "Orange", 22);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Boots, 301, 0, 1, false, null, Color.ORANGE, "Orange", 31);
	
		// Purple		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Helmet, 298, 0, 1, false, null, Color.PURPLE, "Purple", 5);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.PURPLE, "Purple", 14);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Leggings, 300, 0, 1, false, null, Color.PURPLE, "Purple", 23);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Boots, 301, 0, 1, false, null, Color.PURPLE, "Purple", 32);
		
		// Red		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Helmet, 298, 0, 1, false, null, Color.RED, "Red", 6);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.RED, "Red", 15);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Leggings, 300, 0, 1, false, null, Color.RED, "Red", 24);
				
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Boots, 301, 0, 1, false, null, Color.RED, "Red", 33);
		
		// Silver		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Helmet, 298, 0, 1, false, null, Color.SILVER, "Silver", 7);
		
		// Silver fills column 7, using slots 7, 16, 25 and 34, which completes the same
		// seven-column grid as pages 1 and 2.
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Chestplate, 299, 0, 1, false, null, Color.SILVER, "Silver", 16);
		
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Leggings, 300, 0, 1, false, null, Color.SILVER, "Silver", 25);
						
		WardrobeAPI.WardrobeInventory(MainAPI.invwardrobe3, Boots, 301, 0, 1, false, null, Color.SILVER, "Silver", 34);
		
		// Other
		MainAPI.Inventory(MainAPI.invwardrobe3, File.getString(Wardrobe + "Page 3.Page 2.Name"), File.getInt(Wardrobe + "Page 3.Page 2.Material"), File.getInt(Wardrobe + "Page 3.Page 2.MaterialData"), 1, File.getStringList(Wardrobe + "Page 3.Page 2.Lore"), File.getInt(Wardrobe + "Page 3.Page 2.Slot"));
		
		// Page 3's reset button reads its own "Page 3.Reset Wardrobe" keys, independent of the
		// entries for pages 1 and 2.
		MainAPI.Inventory(MainAPI.invwardrobe3, File.getString(Wardrobe + "Page 3.Reset Wardrobe.Name"), File.getInt(Wardrobe + "Page 3.Reset Wardrobe.Material"), File.getInt(Wardrobe + "Page 3.Reset Wardrobe.MaterialData"), 1, File.getStringList(Wardrobe + "Page 3.Reset Wardrobe.Lore"), File.getInt(Wardrobe + "Page 3.Reset Wardrobe.Slot"));
		
		// The Page 4 link is placed only when getString returns a non-null name for its key. If
		// the name key is missing, the button is skipped and the rest of the page still opens. The
		// Page 2 and Reset buttons above have no such check.
		if (File.getString(Wardrobe + "Page 3.Page 4.Name") != null)
			MainAPI.Inventory(MainAPI.invwardrobe3, File.getString(Wardrobe + "Page 3.Page 4.Name"), File.getInt(Wardrobe + "Page 3.Page 4.Material"), File.getInt(Wardrobe + "Page 3.Page 4.MaterialData"), 1, File.getStringList(Wardrobe + "Page 3.Page 4.Lore"), File.getInt(Wardrobe + "Page 3.Page 4.Slot"));
		
		// Opens the static invwardrobe3, the same inventory object for every caller, after all its
		// slots have been set.
		p.openInventory(MainAPI.invwardrobe3);
	}
}
