/*
 * Builds a paged armor-wardrobe menu and handles clicks in it. openWardrobeGUI fills a 54-slot
 * inventory with one page of the 68 entries that getItemData encodes as pipe-separated strings
 * (permission, display name, color, material id, slot). It also adds previous/next, go-back, reset
 * and main-menu buttons. onInvClickWardrobe recognises the menu by its title prefix, matches the
 * clicked item's display name against those same entries and button settings, then selects a piece
 * or navigates. getCurrentPage reads the page number back out of that title, so the title format
 * and that parsing must change together.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.wardrobe;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.PlayerData;
import com.WeldeMex.GadgetsMenu.api.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.EnumColor;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * Has no fields: the only state is the open inventory's title, which carries the page number, and
 * the selection written to PlayerData. onInvClickWardrobe runs only once an instance is registered
 * as a Bukkit listener.
 */
public class WardrobeManager implements Listener {

	// Wardrobe GUI
	public static void openWardrobeGUI(Player player, int page) {

		// config is read only for the no-permission icon; the button definitions come from
		// messagesFile.
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();

		// getCurrentPage strips exactly the formatted name, " &r(Page " and "/3)" from this title
		// to get the page back, so the pieces must stay identical in both places.
		Inventory invWardrobe = Bukkit.createInventory(null, 54, ChatUtil.format(WardrobeAPI.getName() + " &r(Page " + page + "/3" + ")"));

		// Indicates max pages, increases the more items added
		int maxPage = (int) (Math.floor(68 * 100) / 100.0) / 28 + 1;

		// If page number is lower or equal to 0
		if (page <= 0) {
			// Set page to 1
			page = 1;
		}

		// If page number is larger than the maximum allowed number
		if (page > 1 && maxPage < page) {
			// Reset to first page
			page = 1;
		}

		// maxPage is (int) 68.0 / 28 + 1 = 2 + 1 = 3, so after the clamping above page is 1, 2 or
		// 3. from is the first entry number on the page: 1, 29 or 57.
		int from = 1;

		// If page isn't first page
		if (page > 1) {
			// Set first item in slot to 1st item of current page
			from = (28 * (page - 1)) + 1;
		}

		// On page 1 the entries run from 1 to 28, which is one full page of 28.
		int to = 28;

		// Later pages end at 28 * page, capped at 68, the highest entry number in getItemData.
		if (page > 1) {
			// Page 2: 68 >= 56, so to = 56. Page 3: 68 >= 84 is false, so the else branch sets to
			// = 68, and page 3 shows only the 12 entries 57 to 68.
			if (68 >= (28 * page)) {
				// Set last item in slot to last item of current page
				to = (28 * page);
			} else {
				// Each entry's field [4] picks its slot. Slots 1 to 34 never reach the button
				// slots 39, 40, 41 and 49.
				to = 68;
			}
		}

		// Put each wardrobe item of the current page into its inventory slot
		for (int i = from; i <= to; i++) {
			// If player has no permission
			if (MainAPI.noPermission(player, getItemData(i).split("\\|")[0], false)) {
				// Show no permission icon
				MainAPI.inventory(invWardrobe,
						getItemData(i).split("\\|")[1],
						Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]),
						Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]), null,
						config.getStringList("Permission.No Permission.Lore"),
						Integer.valueOf(getItemData(i).split("\\|")[4]));
			} else {
				// Show inventory with wardrobe items
				WardrobeAPI.wardrobeInventory(invWardrobe,
						getItemData(i).split("\\|")[1],
						Integer.valueOf(getItemData(i).split("\\|")[3]), 0, null,
						EnumColor.valueOf(getItemData(i).split("\\|")[2].toUpperCase()).getColor(),
						Integer.valueOf(getItemData(i).split("\\|")[4]));
			}
		}

		// Create page buttons
		if (page == 1) {
			// Show go back button
			if (messagesFile.getBoolean("Items.Go Back.Show") == true) {
				// Slot 39 holds either this go-back button on page 1 or the previous-page button
				// on later pages, never both. Material settings are "id:data" strings. A value
				// without a colon makes the [1] index throw, and a non-number makes parseInt
				// throw.
				MainAPI.inventory(invWardrobe, messagesFile.getString("Items.Go Back.Name"),
						Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
						Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]),
						messagesFile.getStringList("Items.Go Back.Lore"), 39);
			}
		} else {
			// Show previous page button
			MainAPI.inventory(invWardrobe, messagesFile.getString("Items.Previous Page.Name"),
					Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]),
					MainAPI.addLore(
							Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
							Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]),
							messagesFile.getStringList("Items.Previous Page.Lore"), "&ePage " + (page - 1)),
					39);
		}
		// page is at least 1 after clamping, so the next-page button at slot 41 appears on pages 1
		// and 2 only. Its lore gains "&ePage N" naming the target page.
		if (page >= 1 && page < maxPage) {
			// Show next page button
			MainAPI.inventory(invWardrobe, messagesFile.getString("Items.Next Page.Name"),
					Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]),
					MainAPI.addLore(
							Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
							Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]),
							messagesFile.getStringList("Items.Next Page.Lore"), "&ePage " + (page + 1)),
					41);
		}

		// Button that resets wardrobe upon clicking
		MainAPI.inventory(invWardrobe,
				messagesFile.getString("Reset Button.Reset Wardrobe.Name"),
				Integer.parseInt(
						messagesFile.getString("Reset Button.Reset Wardrobe.Material").split("\\:")[0]),
				Integer.parseInt(
						messagesFile.getString("Reset Button.Reset Wardrobe.Material").split("\\:")[1]),
				messagesFile.getStringList("Reset Button.Reset Wardrobe.Lore"), 40);

		// Main Menu item in the bottom row
		MainAPI.mainMenuItem(player, invWardrobe, 49);

		// Open wardrobe menu inventory
		player.openInventory(invWardrobe);
	}

	// Handle Wardrobe Inventory (Clicking)
	@EventHandler
	public void onInvClickWardrobe(InventoryClickEvent e) {

		// config is used only for the permission sounds when a wardrobe entry is clicked.
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();

		// The cast assumes the clicking entity is a Player.
		Player player = (Player) e.getWhoClicked();

		// Any inventory whose name starts with the formatted wardrobe name is handled here,
		// whatever page it shows.
		if (e.getInventory().getName()
				.startsWith(ChatUtil.format(WardrobeAPI.getName()))) {

			// If cannot use Wardrobe, cancel menu item click
			if (WardrobeAPI.isWardrobeDisabled(player) || MainAPI.disabledWorlds(player)) {
				// With the wardrobe unavailable, the click is cancelled and the menu closed before
				// any button or entry is looked at.
				e.setCancelled(true);
				player.closeInventory();
				return;
			} else if (e.getCurrentItem() == null) {
				// Clicks on empty slots are cancelled and do nothing else.
				e.setCancelled(true);
				return;
			} else if (e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				// Items without a display name cannot match any button or entry. This return also
				// guarantees that the getDisplayName calls further down see a non-null name.
				e.setCancelled(true);
				return;
			}

			// Handle clicking "Go Back" button
			if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {

				// Buttons are recognised by name plus material id and data through
				// MainAPI.getCurrentItem, using the same settings that built them.
				e.setCancelled(true);
				MainMenuManager.openMainMenu(player);
			}

			// Handle clicking "Reset Wardrobe" button
			else if (MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Wardrobe.Name"),
					Integer.parseInt(messagesFile.getString("Reset Button.Reset Wardrobe.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Reset Button.Reset Wardrobe.Material").split("\\:")[1]))) {

				// The reset clears every wardrobe piece through WardrobeAPI.removeWardrobe, then
				// sends a message and plays an optional sound at pitch 2.
				e.setCancelled(true);
				// Remove all Wardrobe items
				WardrobeAPI.removeWardrobe(player, true);
				// Send reset player's wardrobe message
				player.sendMessage(MessageType.RESET_WARDROBE.getFormatMessage());
				// If play sound is enabled
				if (messagesFile.getBoolean("Reset Button.Reset Wardrobe.Play Sound.Enabled") == true) {
					// Play sound
					SoundEffect
							.valueOf(messagesFile.getString("Reset Button.Reset Wardrobe.Play Sound.Sound"))
							.playSound(player, 1F, 2F);
				}

				// The menu closes after a reset rather than being redrawn.
				player.closeInventory();
			}

			// Handle clicking previous page
			else if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Previous Page.Name"),
					Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]))) {

				// Open Wardrobe GUI of previous page
				openWardrobeGUI(player, getCurrentPage(player, WardrobeAPI.getName()) - 1);
				// getCurrentPage is evaluated as the argument, so it reads the old title before
				// openWardrobeGUI replaces the inventory. A result of 0 would be clamped back to
				// 1.
				e.setCancelled(true);
			}

			// Handle clicking next page
			else if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Next Page.Name"),
					Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]))) {

				// Open Wardrobe GUI next page
				openWardrobeGUI(player, getCurrentPage(player, WardrobeAPI.getName()) + 1);
				// Going next from page 3 asks for page 4, which openWardrobeGUI's range check
				// turns into page 1.
				e.setCancelled(true);
			}

			// Handle go back to main menu
			else if (e.getCurrentItem().getItemMeta().getDisplayName()
					.equals(ChatUtil.format(messagesFile.getString("Items.Menu.Name")))) {

				// Return to Main Menu
				MainMenuManager.openMainMenu(player);
				// The main-menu item is matched by display name alone, unlike the buttons above.
				e.setCancelled(true);
			}

			// Handle clicking on wardrobe item
			else {

				// Scans every entry, not just the current page's. A locked entry shows the
				// no-permission icon under the entry's own name, so it is matched here too and its
				// permission is checked again.
				for (int i = 1; i <= 68; i++) {
					// Entry names are unique in getItemData, so the first match is the only one.
					if (e.getCurrentItem().getItemMeta().getDisplayName()
							.equals(ChatUtil.format(getItemData(i).split("\\|")[1]))) {
						// Once item is clicked - check for permission
						if (MainAPI.noPermission(player, getItemData(i).split("\\|")[0], true)) {
							// If player doesn't have permission
							if (config.getBoolean("Permission.No Permission.Play Sound.Enabled") == true) {
								// Play sound
								SoundEffect
										.valueOf(config.getString(
												"Permission.No Permission.Play Sound.Sound"))
										.playSound(player, 1F, 0.5F);
							}

							// Without permission nothing is selected or stored; the sound, if
							// enabled, plays at pitch 0.5 before the menu closes.
							MainAPI.closeInventory_NoPermission(player);
						} else {
							// If player has permission to use Wardrobe, select the wardrobe item
							WardrobeAPI.selectWardrobe(player,
									Integer.valueOf(getItemData(i).split("\\|")[3]), 0,
									getType(i),
									EnumColor.valueOf(getItemData(i).toUpperCase()
											.split("\\|")[2]).getColor());

							// Play sound to indicate that item was selected
							if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled") == true) {
								// The success sound plays at pitch 2, against 0.5 for the denied
								// case.
								SoundEffect.valueOf(
										config.getString("Permission.Has Permission.Play Sound.Sound"))
										.playSound(player, 1F, 2F);
							}

							// The choice is stored per armor slot as "Number: i". For example,
							// Navy Chestplate, entry 37, stores
							// setSelectedWardrobeChestplate("Number: 37"). A getType result of ""
							// matches no case, so nothing is stored.
							switch (getType(i)) {

								case "Helmet":
									new PlayerData(player).setSelectedWardrobeHelmet("Number: " + i);
									break;

								case "Chestplate":
									new PlayerData(player).setSelectedWardrobeChestplate("Number: " + i);
									break;

								case "Leggings":
									new PlayerData(player).setSelectedWardrobeLeggings("Number: " + i);
									break;

								case "Boots":
									new PlayerData(player).setSelectedWardrobeBoots("Number: " + i);
									break;
							}

							// The menu is closed after a selection.
							MainAPI.closeInventory_Select(player);

						}
						// Cancelling keeps the displayed piece in the menu, and the return stops
						// the scan at the first match.
						e.setCancelled(true);
						return;
					}
				}
				// Clicks on items that match no button or entry are still cancelled, so nothing
				// can be taken out of the menu.
				e.setCancelled(true);
			}
		}
	}

	// Gets the type of wardrobe item (Helmet, Chestplate, Leggings, Boots)
	public static String getType(int i) {

		// Checks the display-name field for Helmet, Chestplate, Leggings and Boots in that order,
		// and the first word found wins. For example, "&eAqua Leggings" gives "Leggings".
		if (getItemData(i).split("\\|")[1].contains("Helmet")) {
			return "Helmet";
		} else if (getItemData(i).split("\\|")[1].contains("Chestplate")) {
			return "Chestplate";
		} else if (getItemData(i).split("\\|")[1].contains("Leggings")) {
			return "Leggings";
		} else if (getItemData(i).split("\\|")[1].contains("Boots")) {
			return "Boots";
		} else {
			// The default "&cERROR" entry, and any name without those words, yields "".
			return "";
		}
	}

	// Gets the opened inventory page
	private static int getCurrentPage(Player player, String invDisplayName) {

		// With nothing open, page 1 is assumed.
		if (player.getOpenInventory() == null) {
			return 1;
		}
		// Only a title with the wardrobe prefix is parsed; anything else falls through to page 1.
		if (player.getOpenInventory().getTopInventory().getTitle()
				.startsWith(ChatUtil.format(invDisplayName))) {
			// A title of the formatted name plus " &r(Page 2/3)" is reduced to "2" by removing the
			// three known pieces.
			String s = player.getOpenInventory().getTopInventory().getTitle()
					.replace(ChatUtil.format(invDisplayName), "")
					.replace(ChatUtil.format(" &r(Page "), "")
					.replace(ChatUtil.format("/3)"), "");

			// Any other text left in the title makes parseInt throw a NumberFormatException.
			return Integer.parseInt(s);
		}

		return 1;
	}

	// All the ItemData for 68 Wardrobe items (Permission, Inventory Item Name,
	// Color, Material, Slot)
	public static String getItemData(int i) {

		// Numbers outside 1 to 68, such as 0 or 69, get this fallback: an error name in slot 0.
		// Its name contains no armor word, so getType returns "" for it.
		String ItemData = "gadgetsmenu.wardrobe|&cERROR|White|298|0";

		switch (i) {

			// Aqua Armor
			case 1:
				// On pages 1 and 2, each page's 28 entries form 4 rows of 7 colors: entries 1 to 7
				// are helmets, then chestplates 7 numbers later, and so on. The slot is 1 + row *
				// 9 + column. For example, Aqua Chestplate is entry 8, row 1, column 0, so slot
				// 10.
				ItemData = "gadgetsmenu.wardrobe.aqua.helmet|&eAqua Helmet|Aqua|298|1";
				break;

			case 8:
				ItemData = "gadgetsmenu.wardrobe.aqua.chestplate|&eAqua Chestplate|Aqua|299|10";
				break;

			case 15:
				ItemData = "gadgetsmenu.wardrobe.aqua.leggings|&eAqua Leggings|Aqua|300|19";
				break;

			case 22:
				ItemData = "gadgetsmenu.wardrobe.aqua.boots|&eAqua Boots|Aqua|301|28";
				break;

			// Black Armor
			case 2:
				ItemData = "gadgetsmenu.wardrobe.black.helmet|&eBlack Helmet|Black|298|2";
				break;

			case 9:
				ItemData = "gadgetsmenu.wardrobe.black.chestplate|&eBlack Chestplate|Black|299|11";
				break;

			case 16:
				ItemData = "gadgetsmenu.wardrobe.black.leggings|&eBlack Leggings|Black|300|20";
				break;

			case 23:
				ItemData = "gadgetsmenu.wardrobe.black.boots|&eBlack Boots|Black|301|29";
				break;

			// Blue Armor
			case 3:
				ItemData = "gadgetsmenu.wardrobe.blue.helmet|&eBlue Helmet|Blue|298|3";
				break;

			case 10:
				ItemData = "gadgetsmenu.wardrobe.blue.chestplate|&eBlue Chestplate|Blue|299|12";
				break;

			case 17:
				ItemData = "gadgetsmenu.wardrobe.blue.leggings|&eBlue Leggings|Blue|300|21";
				break;

			case 24:
				ItemData = "gadgetsmenu.wardrobe.blue.boots|&eBlue Boots|Blue|301|30";
				break;

			// Fuchsia Armor
			case 4:
				ItemData = "gadgetsmenu.wardrobe.fuchsia.helmet|&eFuchsia Helmet|Fuchsia|298|4";
				break;

			case 11:
				ItemData = "gadgetsmenu.wardrobe.fuchsia.chestplate|&eFuchsia Chestplate|Fuchsia|299|13";
				break;

			case 18:
				ItemData = "gadgetsmenu.wardrobe.fuchsia.leggings|&eFuchsia Leggings|Fuchsia|300|22";
				break;

			case 25:
				ItemData = "gadgetsmenu.wardrobe.fuchsia.boots|&eFuchsia Boots|Fuchsia|301|31";
				break;

			// Gray Armor
			case 5:
				ItemData = "gadgetsmenu.wardrobe.gray.helmet|&eGray Helmet|Gray|298|5";
				break;

			case 12:
				ItemData = "gadgetsmenu.wardrobe.gray.chestplate|&eGray Chestplate|Gray|299|14";
				break;

			case 19:
				ItemData = "gadgetsmenu.wardrobe.gray.leggings|&eGray Leggings|Gray|300|23";
				break;

			case 26:
				ItemData = "gadgetsmenu.wardrobe.gray.boots|&eGray Boots|Gray|301|32";
				break;

			// Green Armor
			case 6:
				ItemData = "gadgetsmenu.wardrobe.green.helmet|&eGreen Helmet|Green|298|6";
				break;

			case 13:
				ItemData = "gadgetsmenu.wardrobe.green.chestplate|&eGreen Chestplate|Green|299|15";
				break;

			case 20:
				ItemData = "gadgetsmenu.wardrobe.green.leggings|&eGreen Leggings|Green|300|24";
				break;

			case 27:
				ItemData = "gadgetsmenu.wardrobe.green.boots|&eGreen Boots|Green|301|33";
				break;

			// Lime Armor
			case 7:
				ItemData = "gadgetsmenu.wardrobe.lime.helmet|&eLime Helmet|Lime|298|7";
				break;

			case 14:
				ItemData = "gadgetsmenu.wardrobe.lime.chestplate|&eLime Chestplate|Lime|299|16";
				break;

			case 21:
				ItemData = "gadgetsmenu.wardrobe.lime.leggings|&eLime Leggings|Lime|300|25";
				break;

			case 28:
				ItemData = "gadgetsmenu.wardrobe.lime.boots|&eLime Boots|Lime|301|34";
				break;

			// Maroon Armor
			case 29:
				// Page 2 repeats page 1's slots with numbers 28 higher, so Maroon Helmet is entry
				// 29 in slot 1, just as entry 1 is.
				ItemData = "gadgetsmenu.wardrobe.maroon.helmet|&eMaroon Helmet|Maroon|298|1";
				break;

			case 36:
				ItemData = "gadgetsmenu.wardrobe.maroon.chestplate|&eMaroon Chestplate|Maroon|299|10";
				break;

			case 43:
				ItemData = "gadgetsmenu.wardrobe.maroon.leggings|&eMaroon Leggings|Maroon|300|19";
				break;

			case 50:
				ItemData = "gadgetsmenu.wardrobe.maroon.boots|&eMaroon Boots|Maroon|301|28";
				break;

			// Navy Armor
			case 30:
				ItemData = "gadgetsmenu.wardrobe.navy.helmet|&eNavy Helmet|Navy|298|2";
				break;

			case 37:
				ItemData = "gadgetsmenu.wardrobe.navy.chestplate|&eNavy Chestplate|Navy|299|11";
				break;

			case 44:
				ItemData = "gadgetsmenu.wardrobe.navy.leggings|&eNavy Leggings|Navy|300|20";
				break;

			case 51:
				ItemData = "gadgetsmenu.wardrobe.navy.boots|&eNavy Boots|Navy|301|29";
				break;

			// Olive Armor
			case 31:
				ItemData = "gadgetsmenu.wardrobe.olive.helmet|&eOlive Helmet|Olive|298|3";
				break;

			case 38:
				ItemData = "gadgetsmenu.wardrobe.olive.chestplate|&eOlive Chestplate|Olive|299|12";
				break;

			case 45:
				ItemData = "gadgetsmenu.wardrobe.olive.leggings|&eOlive Leggings|Olive|300|21";
				break;

			case 52:
				ItemData = "gadgetsmenu.wardrobe.olive.boots|&eOlive Boots|Olive|301|30";
				break;

			// Orange Armor
			case 32:
				ItemData = "gadgetsmenu.wardrobe.orange.helmet|&eOrange Helmet|Orange|298|4";
				break;

			case 39:
				ItemData = "gadgetsmenu.wardrobe.orange.chestplate|&eOrange Chestplate|Orange|299|13";
				break;

			case 46:
				ItemData = "gadgetsmenu.wardrobe.orange.leggings|&eOrange Leggings|Orange|300|22";
				break;

			case 53:
				ItemData = "gadgetsmenu.wardrobe.orange.boots|&eOrange Boots|Orange|301|31";
				break;

			// Purple Armor
			case 33:
				ItemData = "gadgetsmenu.wardrobe.purple.helmet|&ePurple Helmet|Purple|298|5";
				break;

			case 40:
				ItemData = "gadgetsmenu.wardrobe.purple.chestplate|&ePurple Chestplate|Purple|299|14";
				break;

			case 47:
				ItemData = "gadgetsmenu.wardrobe.purple.leggings|&ePurple Leggings|Purple|300|23";
				break;

			case 54:
				ItemData = "gadgetsmenu.wardrobe.purple.boots|&ePurple Boots|Purple|301|32";
				break;

			// Red Armor
			case 34:
				ItemData = "gadgetsmenu.wardrobe.red.helmet|&eRed Helmet|Red|298|6";
				break;

			case 41:
				ItemData = "gadgetsmenu.wardrobe.red.chestplate|&eRed Chestplate|Red|299|15";
				break;

			case 48:
				ItemData = "gadgetsmenu.wardrobe.red.leggings|&eRed Leggings|Red|300|24";
				break;

			case 55:
				ItemData = "gadgetsmenu.wardrobe.red.boots|&eRed Boots|Red|301|33";
				break;

			// Silver Armor
			case 35:
				ItemData = "gadgetsmenu.wardrobe.silver.helmet|&eSilver Helmet|Silver|298|7";
				break;

			case 42:
				ItemData = "gadgetsmenu.wardrobe.silver.chestplate|&eSilver Chestplate|Silver|299|16";
				break;

			case 49:
				ItemData = "gadgetsmenu.wardrobe.silver.leggings|&eSilver Leggings|Silver|300|25";
				break;

			case 56:
				ItemData = "gadgetsmenu.wardrobe.silver.boots|&eSilver Boots|Silver|301|34";
				break;

			// Teal Armor
			case 57:
				// Page 3 holds only 3 colors, so each row steps by 3. Teal Helmet is entry 57 in
				// slot 1, then entry 60 in slot 10, entry 63 in slot 19 and entry 66 in slot 28.
				ItemData = "gadgetsmenu.wardrobe.teal.helmet|&eTeal Helmet|Teal|298|1";
				break;

			case 60:
				ItemData = "gadgetsmenu.wardrobe.teal.chestplate|&eTeal Chestplate|Teal|299|10";
				break;

			case 63:
				ItemData = "gadgetsmenu.wardrobe.teal.leggings|&eTeal Leggings|Teal|300|19";
				break;

			case 66:
				ItemData = "gadgetsmenu.wardrobe.teal.boots|&eTeal Boots|Teal|301|28";
				break;

			// White Armor
			case 58:
				ItemData = "gadgetsmenu.wardrobe.white.helmet|&eWhite Helmet|White|298|2";
				break;

			case 61:
				ItemData = "gadgetsmenu.wardrobe.white.chestplate|&eWhite Chestplate|White|299|11";
				break;

			case 64:
				ItemData = "gadgetsmenu.wardrobe.white.leggings|&eWhite Leggings|White|300|20";
				break;

			case 67:
				ItemData = "gadgetsmenu.wardrobe.white.boots|&eWhite Boots|White|301|29";
				break;

			// Yellow Armor
			case 59:
				ItemData = "gadgetsmenu.wardrobe.yellow.helmet|&eYellow Helmet|Yellow|298|3";
				break;

			case 62:
				ItemData = "gadgetsmenu.wardrobe.yellow.chestplate|&eYellow Chestplate|Yellow|299|12";
				break;

			case 65:
				ItemData = "gadgetsmenu.wardrobe.yellow.leggings|&eYellow Leggings|Yellow|300|21";
				break;

			case 68:
				ItemData = "gadgetsmenu.wardrobe.yellow.boots|&eYellow Boots|Yellow|301|30";
				break;
		}

		// Callers split this string on "|" and read fields by index, so every entry needs all five
		// fields in this order.
		return ItemData;
	}
}
