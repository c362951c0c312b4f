/*
 * Builds the hats menu and handles clicks in it, with the menu's title carrying the page number
 * between the two. openHatsMenu fills one page from HatType.enabled(): a textured head for each
 * hat the player has permission for, and the configured no-permission item for each other hat,
 * followed by the button row. onInvClickHats reads the page back out of the title, then either
 * runs a button or acts on the clicked hat: it routes to the purchase menu, refuses, takes off the
 * hat already worn, or equips the new one. selectedHat is shared between them: the menu passes it
 * to inventorySkull, and the click handler updates it on each equip.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.hats;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

/**
 * Builds the paged hats menu, with 21 hats as textured heads on each 54-slot chest page, and
 * handles clicks in it.
 */
public class HatManager implements Listener {

	/**
	 * Player UUID to the formatted display name of the worn hat. It marks the selected head and
	 * lets a second click take the hat off.
	 */
	private static HashMap<UUID, String> selectedHat = new HashMap<>();
	/**
	 * The inner slots of rows 2 to 4, clear of the buttons at 39, 40, 41 and 49.
	 */
	private static int[] INVENTORY_SLOTS_21 = new int[] {10,11,12,13,14,15,16,19,20,21,22,23,24,25,28,29,30,31,32,33,34};

	/**
	 * The page is 1-based; a page out of range opens page 1.
	 */
	public static void openHatsMenu(final Player player, int page) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();

		// The same list drives getMaxPagesAmount, so page indices and the page count agree as long
		// as the enabled set does not change between calls.
		List<HatType> hats = HatType.enabled();

		// With no enabled hats the page count is 0, so every page becomes 1 and the title reads
		// "1/0".
		if (page <= 0 || page > getMaxPagesAmount()) {
			page = 1;
		}

		// getCurrentPage reads the page back out of this title.
		final Inventory invHats = Bukkit.createInventory(null, 54, ChatUtil.format(HatAPI.getName() + " &r(" + ChatUtil.stripColor(messagesFile.getString("Items.Page.Name")) + " " + page + "/" + getMaxPagesAmount() + ")"));

		// Counts the slots filled on this page and indexes INVENTORY_SLOTS_21; the loop's i < 21
		// bound keeps it inside the 21-entry array.
		int i = 0;

		// Page 2 lists the enabled hats 22 to 42.
		for (int h = 21 * (page - 1); h < hats.size() && i < 21; h++) {
			// Any exception while building one hat, such as a Material value without a colon,
			// sends the error message and returns before the menu is scheduled to open, so nothing
			// is shown.
			try {
				HatType hat = hats.get(h);

				if (!MainAPI.noPermission(player, hat.getPermission(), false)) {
					// The selectedHat map goes in with each head so inventorySkull can set apart
					// the hat the player is wearing.
					HatAPI.inventorySkull(player, invHats, hat.getDisplayName(), hat.getLore(), config.getStringList("Permission.Has Permission.Lore"), hat.getHeadTexture(), INVENTORY_SLOTS_21[i], selectedHat);
					i++;
					continue;
				}

				// With purchasing off, lore stays null and only the no-permission lore is shown.
				List<String> lore = null;

				if (HatAPI.isPurchaseHatEnabled()) {
					// The lore starts as the Enough Mystery Dust list and is then swapped out by
					// the checks below.
					lore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");

					if ((GadgetsMenu.getPlayerManager(player).getMysteryDust() < hat.getMysteryDust()) && hat.isPurchasable()) {
						lore.clear();
						for (String s : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
							// The placeholder gets the shortfall: a price of 100 against a balance
							// of 40 shows 60.
							lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", hat.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
						}
					}

					// Checked after the dust check, so an unpurchasable hat shows this lore even
					// when the player is also short of dust.
					if (!hat.isPurchasable()) {
						lore.clear();
						for (String s : config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
							lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", hat.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
						}
					}
				}

				// The "id:data" string is split on the colon, so "160:14" gives material 160 and
				// data 14.
				MainAPI.inventory(invHats, hat.getDisplayName(), Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]), Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]), hat.getLore(), config.getStringList("Permission.No Permission.Lore"), lore, hat.getMysteryDust(), INVENTORY_SLOTS_21[i]);
				i++;

			} catch (Exception ex) {
				ex.printStackTrace();
				player.sendMessage(MessageType.ERROR.getFormatMessage());
				return;
			}
		}

		if (messagesFile.getBoolean("Reset Button.Reset Hat.Show")) {
			// Placed in slot 40 on every page, between the two paging slots.
			MainAPI.inventory(invHats, messagesFile.getString("Reset Button.Reset Hat.Name"), Integer.parseInt(messagesFile.getString("Reset Button.Reset Hat.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Hat.Material").split("\\:")[1]), messagesFile.getStringList("Reset Button.Reset Hat.Lore"), 40);
		}

		// Page 1 puts Go Back in slot 39 where the other pages put Previous Page.
		if (page == 1) {
			if (messagesFile.getBoolean("Items.Go Back.Show")) {
				MainAPI.inventory(invHats, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]), messagesFile.getStringList("Items.Go Back.Lore"), 39);
			}
		} else {
			MainAPI.inventory(invHats, messagesFile.getString("Items.Previous Page.Name"), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]), MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]), messagesFile.getStringList("Items.Previous Page.Lore"), "&ePage " + (page - 1)), 39);
		}

		// On the last page slot 41 stays empty; the Previous Page button, unlike this one, has no
		// Show setting to hide it.
		if (page < getMaxPagesAmount()) {
			MainAPI.inventory(invHats, messagesFile.getString("Items.Next Page.Name"), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]), MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]), messagesFile.getStringList("Items.Next Page.Lore"), "&ePage " + (page + 1)), 41);
		}

		if (messagesFile.getBoolean("Items.MainMenu Button.Show")) {
			MainAPI.mainMenuButton(player, invHats, 49);
		}

		// Opened from a task, so the menu can be reopened from inside a click handler.
		Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {

			@Override
			public void run() {
				player.openInventory(invHats);
			}
		});
	}

	/**
	 * Only acts on a 54-slot chest whose title starts with the hats menu name. Past those checks,
	 * every path cancels the click.
	 */
	@EventHandler
	public void onInvClickHats(InventoryClickEvent e) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();

		Player player = (Player) e.getWhoClicked();

		// This check comes before the size and type checks, so it filters out clicks in any other
		// inventory first.
		if (!e.getInventory().getName().startsWith(HatAPI.getName())) return;

		if (e.getInventory().getSize() != 54) return;

		if (e.getInventory().getType() != InventoryType.CHEST) return;

		// A player whose hats are disabled, or who is in a world where they are not enabled, has
		// the click cancelled and the menu closed.
		if (HatAPI.isHatsDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
			e.setCancelled(true);
			player.closeInventory();
			return;
		}

		// Clicks on empty slots or on items without a display name are cancelled here.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			e.setCancelled(true);
			return;
		}

		// Clicks in the player's own lower inventory are cancelled while the menu is open.
		if (!e.getClickedInventory().getName().startsWith(HatAPI.getName())) {
			e.setCancelled(true);
			return;
		}

		// Parsed before any button is matched; a title not shaped like openHatsMenu's makes
		// parseInt throw.
		int page = getCurrentPage(e.getInventory().getName());

		// Go Back and Previous Page share slot 39, so they are told apart by their configured name
		// and material.
		if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {
			e.setCancelled(true);
			MainMenuManager.openMainMenu(player);
			return;
		} else if (MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Hat.Name"), Integer.parseInt(messagesFile.getString("Reset Button.Reset Hat.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Hat.Material").split("\\:")[1]))) {
			e.setCancelled(true);
			HatAPI.removeHat(player, true);
			player.sendMessage(MessageType.RESET_HAT.getFormatMessage());
			if (messagesFile.getBoolean("Reset Button.Reset Hat.Play Sound.Enabled")) {
				SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Hat.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
			}
			player.closeInventory();
			return;
		} else if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Previous Page.Name"), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]))) {
			// If page - 1 or page + 1 falls outside the page range, openHatsMenu opens page 1.
			openHatsMenu(player, page - 1);
			e.setCancelled(true);
			return;
		} else if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Next Page.Name"), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]))) {
			openHatsMenu(player, page + 1);
			e.setCancelled(true);
			return;
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
			MainMenuManager.openMainMenu(player);
			e.setCancelled(true);
			return;
		}

		// Goes over every hat type, not only the enabled ones, and matches on the formatted
		// display name. A click that matches none reaches the cancel at the end.
		for (HatType hat : HatType.values()) {

			if (!e.getCurrentItem().getItemMeta().getDisplayName().equals(hat.getDisplayName())) continue;

			if (MainAPI.noPermission(player, hat.getPermission(), false)) {

				if (HatAPI.isPurchaseHatEnabled()) {

					if (!hat.isPurchasable()) {
						player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
						SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
						player.closeInventory();
						e.setCancelled(true);
						return;
					}

					// The purchase menu only opens when the balance covers the price; for a price
					// of 100, a balance of 100 is enough.
					if (GadgetsMenu.getPlayerManager(player).getMysteryDust() >= hat.getMysteryDust()) {
						PurchaseManager.openPurchaseMenu(player);
						// Read by the purchase menu as "Hats@@name@@displayName@@price".
						PurchaseManager.PurchaseType.put(player.getUniqueId(), "Hats@@" + hat.getName() + "@@" + hat.getDisplayName() + "@@" + hat.getMysteryDust());
					} else {
						player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
						SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
						player.closeInventory();
					}

					e.setCancelled(true);
					return;
				}

				// Reached only when the purchase system is off; this call sends the message.
				MainAPI.noPermission(player, hat.getPermission(), true);
				if (config.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
					SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1.0F, 0.5F);
				}
				MainAPI.shouldCloseInventoryIfNoPermission(player);
				e.setCancelled(true);
				return;
			}

			try {
				// Clicking the hat already worn takes it off.
				if (hat.getDisplayName().equals(selectedHat.get(player.getUniqueId()))) {
					HatAPI.removeHat(player, true);
					player.sendMessage(MessageType.RESET_HAT.getFormatMessage());
					if (messagesFile.getBoolean("Reset Button.Reset Hat.Play Sound.Enabled")) {
						SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Hat.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
					}
					player.closeInventory();
					e.setCancelled(true);
					return;
				}

				// The ender dragon hat has its own wear path, and only while the "EnderDragon Hat"
				// setting is on; with it off, that hat is equipped like the rest.
				if (hat == HatType.ENDER_DRAGON && config.getBoolean("EnderDragon Hat")) {
					HatAPI.wearEnderDragonHat(player);
				} else {
					HatAPI.equipHat(player, hat);
				}

				// The map keeps the display name, for the menu's marker and the take-off check,
				// while the stored cosmetics data keeps the hat's name.
				selectedHat.put(player.getUniqueId(), hat.getDisplayName());
				new PlayerCosmeticsData(player.getUniqueId()).setSelectedHat(hat.getName());

				player.sendMessage(MessageType.SELECT_HAT.getFormatMessage().replace("{HAT}", hat.getDisplayNameStripColor()));

				if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
					SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
				}

				if (MainAPI.shouldCloseInventoryAfterSelect()) {
					player.closeInventory();
				} else {
					// Redrawing the same page moves the worn-hat marker to the new selection.
					openHatsMenu(player, page);
				}

				e.setCancelled(true);
				return;

			} catch (Exception ex) {
				// Unlike the build loop, this does not return: the loop goes on to any other hat
				// with the same display name, and the click is still cancelled at the end.
				ex.printStackTrace();
				player.sendMessage(MessageType.ERROR.getFormatMessage());
			}
		}

		e.setCancelled(true);
	}

	/**
	 * The page count is the number of enabled hats over 21, rounded up: 131 hats make 7 pages.
	 */
	private static int getMaxPagesAmount() {
		// Adding 20 before the integer division rounds up: 21 hats give 41/21 = 1 page, 22 give
		// 42/21 = 2.
		return (HatType.enabled().size() + 20) / 21;
	}

	/**
	 * Reads n out of a title ending in " n/max)", as openHatsMenu builds it.
	 */
	private static int getCurrentPage(String title) {
		// The last space comes just before "n/max)", so "Page 3/7)" gives "3"; the colour codes
		// added in the title all sit before that space.
		return Integer.parseInt(title.substring(title.lastIndexOf(' ') + 1, title.lastIndexOf('/')));
	}

	/**
	 * Returns the live map.
	 */
	public static HashMap<UUID, String> getSelectedHat() {
		return selectedHat;
	}
}
