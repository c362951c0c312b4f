/*
 * Builds a 54-slot wardrobe menu for one player and opens it, with four pages picked by the page
 * argument. Page 1 shows a grid of armor pieces by material, plus enchant, remove-enchant and
 * remove-piece buttons. Pages 2 to 4 show leather armor dyed in Bukkit colors. The armor is placed
 * first, then the navigation and reset buttons in the bottom rows; only then is the inventory
 * opened. Names and materials come from hard-coded values, the wardrobe settings file and the main
 * config file, and each call builds a new inventory, so no state is shared between calls.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Wardrobe;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Holds one static builder; it keeps no fields, so each call depends only on its arguments and the
 * two settings files.
 */
public class WardrobeGUI {

	/**
	 * Any page outside 1 to 4 gets no armor items, only the previous-page button at slot 39 and
	 * the reset button at slot 40. Page 0, for example, gets a previous-page lore line reading
	 * "Page -1" and no next-page button.
	 */
	public static void guiWardrobe(Player player, int page) {
		// Both settings objects are fetched once and reused for every lookup below; the wardrobe
		// file supplies the remove and reset buttons, and the config file supplies the navigation
		// buttons.
		SettingsManager wardrobeFile = SettingsManager.getWardrobeFile();
		SettingsManager configFile = SettingsManager.getConfigFile();

		// The trailing dot lets a button name be appended to form a full key path, such as
		// "GadgetsMenu Wardrobe.Remove Helmet.Name".
		String wardrobePrefix = "GadgetsMenu Wardrobe.";
		// These templates keep a literal {color} placeholder, which is handed to wardrobeInventory
		// along with a separate color label such as "Aqua"; they are used only on the dyed pages 2
		// to 4.
		String leatherHelmet = "&eLeather Helmet &b({color})";
		String leatherChestplate = "&eLeather Chestplate &b({color})";
		String leatherLeggings = "&eLeather Leggings &b({color})";
		String leatherBoots = "&eLeather Boots &b({color})";

		// A null holder gives an inventory with no owner. 54 slots form six rows of nine, and the
		// title shows the current page over a fixed total of 4. For page 2 the text passed to
		// ChatUtil.format ends with "(&ePage 2&b/&e4&4)".
		Inventory invWardrobe = Bukkit.createInventory(null, 54,
				ChatUtil.format(WardrobeAPI.getName() + " &4(&ePage " + page + "&b/&e4" + "&4)"));

		// Armor slots follow row * 9 + column: rows 0 to 3 hold helmet, chestplate, leggings and
		// boots, and each column holds one set. Column 0 is left empty on every page.
		if (page == 1) {

			// The null fifth argument fills the lore position, which the config-driven buttons
			// below fill with a string list.
			MainAPI.inventory(invWardrobe, "&eLeather Helmet", 298, 0, null, 1);
			MainAPI.inventory(invWardrobe, "&eLeather Chestplate", 299, 0, null, 10);
			MainAPI.inventory(invWardrobe, "&eLeather Leggings", 300, 0, null, 19);
			MainAPI.inventory(invWardrobe, "&eLeather Boots", 301, 0, null, 28);

			// Chain sits in column 2, so its pieces go to 2, 11, 20 and 29, each nine slots below
			// the last.
			MainAPI.inventory(invWardrobe, "&eChain Helmet", 302, 0, null, 2);
			MainAPI.inventory(invWardrobe, "&eChain Chestplate", 303, 0, null, 11);
			MainAPI.inventory(invWardrobe, "&eChain Leggings", 304, 0, null, 20);
			MainAPI.inventory(invWardrobe, "&eChain Boots", 305, 0, null, 29);

			MainAPI.inventory(invWardrobe, "&eIron Helmet", 306, 0, null, 3);
			MainAPI.inventory(invWardrobe, "&eIron Chestplate", 307, 0, null, 12);
			MainAPI.inventory(invWardrobe, "&eIron Leggings", 308, 0, null, 21);
			MainAPI.inventory(invWardrobe, "&eIron Boots", 309, 0, null, 30);

			MainAPI.inventory(invWardrobe, "&eGold Helmet", 314, 0, null, 4);
			MainAPI.inventory(invWardrobe, "&eGold Chestplate", 315, 0, null, 13);
			MainAPI.inventory(invWardrobe, "&eGold Leggings", 316, 0, null, 22);
			MainAPI.inventory(invWardrobe, "&eGold Boots", 317, 0, null, 31);

			MainAPI.inventory(invWardrobe, "&eDiamond Helmet", 310, 0, null, 5);
			MainAPI.inventory(invWardrobe, "&eDiamond Chestplate", 311, 0, null, 14);
			MainAPI.inventory(invWardrobe, "&eDiamond Leggings", 312, 0, null, 23);
			MainAPI.inventory(invWardrobe, "&eDiamond Boots", 313, 0, null, 32);

			// The four enchant buttons all use the same material number; only the name and the row
			// tell them apart.
			MainAPI.inventory(invWardrobe, "&eEnchant Helmet", 403, 0, null, 6);
			MainAPI.inventory(invWardrobe, "&eEnchant Chestplate", 403, 0, null, 15);
			MainAPI.inventory(invWardrobe, "&eEnchant Leggings", 403, 0, null, 24);
			MainAPI.inventory(invWardrobe, "&eEnchant Boots", 403, 0, null, 33);

			// Column 7 mirrors column 6, so each remove-enchant button sits in the same row as the
			// enchant button for that piece.
			MainAPI.inventory(invWardrobe, "&eRemove Enchant Helmet", 340, 0, null, 7);
			MainAPI.inventory(invWardrobe, "&eRemove Enchant Chestplate", 340, 0, null, 16);
			MainAPI.inventory(invWardrobe, "&eRemove Enchant Leggings", 340, 0, null, 25);
			MainAPI.inventory(invWardrobe, "&eRemove Enchant Boots", 340, 0, null, 34);

			// Column 8 takes its name, material and data value from the wardrobe file under the
			// prefix, so these four buttons can be restyled without code changes. Boots end at
			// slot 35, the last slot of row 3.
			MainAPI.inventory(invWardrobe,
					wardrobeFile.getString(wardrobePrefix + "Remove Helmet" + ".Name"),
					wardrobeFile.getInt(wardrobePrefix + "Remove Helmet" + ".Material"),
					wardrobeFile.getInt(wardrobePrefix + "Remove Helmet" + ".MaterialData"), null, 8);
			MainAPI.inventory(invWardrobe,
					wardrobeFile.getString(wardrobePrefix + "Remove Chestplate" + ".Name"),
					wardrobeFile.getInt(wardrobePrefix + "Remove Chestplate" + ".Material"),
					wardrobeFile.getInt(wardrobePrefix + "Remove Chestplate" + ".MaterialData"), null, 17);
			MainAPI.inventory(invWardrobe,
					wardrobeFile.getString(wardrobePrefix + "Remove Leggings" + ".Name"),
					wardrobeFile.getInt(wardrobePrefix + "Remove Leggings" + ".Material"),
					wardrobeFile.getInt(wardrobePrefix + "Remove Leggings" + ".MaterialData"), null, 26);
			MainAPI.inventory(invWardrobe,
					wardrobeFile.getString(wardrobePrefix + "Remove Boots" + ".Name"),
					wardrobeFile.getInt(wardrobePrefix + "Remove Boots" + ".Material"),
					wardrobeFile.getInt(wardrobePrefix + "Remove Boots" + ".MaterialData"), null, 35);

		} else if (page == 2) {

			// Each call passes the piece template, its material number, a fixed 0 and false, a
			// null, then the Bukkit Color to dye with, the label for the template, and the slot.
			// Page 2 places seven colors across columns 1 to 7.
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.AQUA, "Aqua", 1);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.AQUA, "Aqua", 10);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.AQUA, "Aqua", 19);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.AQUA, "Aqua", 28);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.BLACK, "Black", 2);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.BLACK, "Black", 11);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.BLACK, "Black", 20);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.BLACK, "Black", 29);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.BLUE, "Blue", 3);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.BLUE, "Blue", 12);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.BLUE, "Blue", 21);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.BLUE, "Blue", 30);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.FUCHSIA, "Fuchsia", 4);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.FUCHSIA, "Fuchsia", 13);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.FUCHSIA, "Fuchsia", 22);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.FUCHSIA, "Fuchsia", 31);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.GRAY, "Gray", 5);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.GRAY, "Gray", 14);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.GRAY, "Gray", 23);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.GRAY, "Gray", 32);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.GREEN, "Green", 6);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.GREEN, "Green", 15);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.GREEN, "Green", 24);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.GREEN, "Green", 33);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.LIME, "Lime", 7);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.LIME, "Lime", 16);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.LIME, "Lime", 25);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.LIME, "Lime", 34);

		} else if (page == 3) {

			// Page 3 repeats the page 2 layout with the next seven colors, so Maroon takes column
			// 1 at slots 1, 10, 19 and 28.
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.MAROON, "Maroon", 1);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.MAROON, "Maroon", 10);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.MAROON, "Maroon", 19);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.MAROON, "Maroon", 28);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.NAVY, "Navy", 2);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.NAVY, "Navy", 11);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.NAVY, "Navy", 20);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.NAVY, "Navy", 29);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.OLIVE, "Olive", 3);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.OLIVE, "Olive", 12);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.OLIVE, "Olive", 21);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.OLIVE, "Olive", 30);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.ORANGE, "Orange", 4);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.ORANGE, "Orange", 13);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.ORANGE, "Orange", 22);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.ORANGE, "Orange", 31);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.PURPLE, "Purple", 5);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.PURPLE, "Purple", 14);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.PURPLE, "Purple", 23);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.PURPLE, "Purple", 32);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.RED, "Red", 6);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.RED, "Red", 15);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.RED, "Red", 24);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.RED, "Red", 33);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.SILVER, "Silver", 7);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.SILVER, "Silver", 16);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.SILVER, "Silver", 25);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.SILVER, "Silver", 34);

		} else if (page == 4) {

			// Page 4 holds only the remaining three colors, in columns 1 to 3; columns 4 to 7 stay
			// empty. Across pages 2 to 4 there are 17 colors in all.
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.TEAL, "Teal", 1);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.TEAL, "Teal", 10);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.TEAL, "Teal", 19);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.TEAL, "Teal", 28);

			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.WHITE, "White", 2);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.WHITE, "White", 11);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.WHITE, "White", 20);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.WHITE, "White", 29);

			// Yellow is column 3, so its slots are 3, 12, 21 and 30. The chestplate call below is
			// split over two lines but uses the same argument order.
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherHelmet, 298, 0, false, null, Color.YELLOW, "Yellow", 3);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherChestplate, 299, 0, false, null, Color.YELLOW, "Yellow",
					12);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherLeggings, 300, 0, false, null, Color.YELLOW, "Yellow", 21);
			WardrobeAPI.wardrobeInventory(invWardrobe, leatherBoots, 301, 0, false, null, Color.YELLOW, "Yellow", 30);

		}

		// Slot 39 always gets exactly one button: Go Back on page 1, Previous Page on every other
		// page. None of these button slots clash with the armor slots, which stop at 35.
		if (page == 1) {

			MainAPI.inventory(invWardrobe, configFile.getString("Items.Go Back.Name"),
					configFile.getInt("Items.Go Back.Material"), configFile.getInt("Items.Go Back.MaterialData"),
					configFile.getStringList("Items.Go Back.Lore"), 39);

		} else {

			// The material and data are read twice, once for the item and once for addLore, which
			// also gets the configured lore and a "&ePage N" line naming the target page. From
			// page 3, for example, it passes "&ePage 2".
			MainAPI.inventory(invWardrobe, configFile.getString("Items.Previous Page.Name"),
					configFile.getInt("Items.Previous Page.Material"),
					configFile.getInt("Items.Previous Page.MaterialData"),
					MainAPI.addLore(configFile.getInt("Items.Previous Page.Material"),
							configFile.getInt("Items.Previous Page.MaterialData"),
							configFile.getStringList("Items.Previous Page.Lore"), "&ePage " + (page - 1)),
					39);

		}

		// Next Page appears only on pages 1, 2 and 3, because 4 is the last page; on page 3 its
		// extra line reads "&ePage 4".
		if (page >= 1 && page < 4) {

			// Next Page sits at slot 41, two slots right of the slot 39 button, which leaves slot
			// 40 for the reset button between them.
			MainAPI.inventory(invWardrobe, configFile.getString("Items.Next Page.Name"),
					configFile.getInt("Items.Next Page.Material"), configFile.getInt("Items.Next Page.MaterialData"),
					MainAPI.addLore(configFile.getInt("Items.Next Page.Material"),
							configFile.getInt("Items.Next Page.MaterialData"),
							configFile.getStringList("Items.Next Page.Lore"), "&ePage " + (page + 1)),
					41);

		}

		// Unlike the remove buttons, the reset button's keys are read from the top level of the
		// wardrobe file, not under the prefix, so config entries for it must sit at "Reset
		// Wardrobe.Name" and so on. It is placed on every page.
		MainAPI.inventory(invWardrobe, wardrobeFile.getString("Reset Wardrobe" + ".Name"),
				wardrobeFile.getInt("Reset Wardrobe" + ".Material"),
				wardrobeFile.getInt("Reset Wardrobe" + ".MaterialData"), wardrobeFile.getStringList("Reset Wardrobe" + ".Lore"), 40);

		// Opening comes last so the player sees the fully filled inventory; any item added after
		// this line would land in an inventory that is already shown.
		player.openInventory(invWardrobe);
	}

}
