/*
 * Builds the six-row settings menu and toggles per-player settings from clicks in it.
 * openSettingsMenu puts each registered SettingType icon in row three (slots 20 and 24). Directly
 * beneath each, in row four (slots 29 and 33), it puts an Enabled or Disabled item that reflects
 * the player's cooldown-bypass and self-morph-view flags, plus an optional Go Back item at slot
 * 49. The click handler flips the matching flag in the player's manager and calls openSettingsMenu
 * again, so the menu is rebuilt to show the new state.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.settings;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class SettingManager implements Listener {

	/**
	 * Indexed in the order of SettingType.values(), so the first registered setting goes to 20 and
	 * the second to 24. Each icon sits one row (nine slots) above its toggle in INVENTORY_SLOTS2.
	 */
	private static int[] INVENTORY_SLOTS = { 20, 24 };
	/**
	 * Slot 29 always holds the cooldown-bypass toggle and 33 the self-morph toggle; the click
	 * handler uses these same numbers directly.
	 */
	private static int[] INVENTORY_SLOTS2 = { 29, 33 };

	public static void openSettingsMenu(final Player player) {
		FileManager file = FileManager.getMessagesFile();

		final Inventory invSettings = Bukkit.createInventory(null, 54,
				ChatUtil.format(file.getString("GUI-Menus.Settings Menu.Name")));

		// Setting items in the top row.
		for (int i = 1, slot = 0; i <= SettingType.values().size(); i++, slot++) {
			// A third registered setting would make INVENTORY_SLOTS[2] out of range. That, or any
			// other failure here, is logged, the player gets the error message and the menu is not
			// opened.
			try {
				SettingType settings = SettingType.values().get(i - 1);

				MainAPI.inventory(invSettings, settings.getDisplayName(), settings.getMaterialID(),
						settings.getMaterialData(), settings.getLore(), INVENTORY_SLOTS[slot]);
			} catch (Exception ex) {
				ex.printStackTrace();
				player.sendMessage(MessageType.ERROR.getFormatMessage());
				return;
			}
		}

		// Each branch below uses exactly one slot, so the cooldown item lands at 29 and the morph
		// item at 33 whatever the player's state.
		int slot2 = 0;

		// Ignore Cooldown Setting
		if (player.hasPermission("gadgetsmenu.cooldown.bypass")) {
			// The item shown is the current state, and clicking it switches to the other state.
			if (GadgetsMenu.getPlayerManager(player).isBypassCooldown()) {
				MainAPI.inventory(invSettings, file.getString("GUI-Menus.Settings Menu.Items.Enabled.Name"),
						Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Enabled.Material").split("\\:")[0])
								.intValue(),
						Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Enabled.Material").split("\\:")[1])
								.intValue(),
						file.getStringList("GUI-Menus.Settings Menu.Items.Enabled.Lore"), INVENTORY_SLOTS2[slot2++]);
			} else {
				MainAPI.inventory(invSettings, file.getString("GUI-Menus.Settings Menu.Items.Disabled.Name"),
						Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Disabled.Material").split("\\:")[0])
								.intValue(),
						Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Disabled.Material").split("\\:")[1])
								.intValue(),
						file.getStringList("GUI-Menus.Settings Menu.Items.Disabled.Lore"), INVENTORY_SLOTS2[slot2++]);
			}
		} else {
			// Without the bypass permission, slot 29 gets a fixed item (id 160, data 15, no lore).
			// Its name matches neither Enabled nor Disabled, so clicks on it are only cancelled.
			MainAPI.inventory(invSettings, "&cNo Permission!", 160, 15, null, INVENTORY_SLOTS2[slot2++]);
		}

		// Morphs Self View
		if (GadgetsMenu.getPlayerManager(player).canSeeSelfMorph()) {
			MainAPI.inventory(invSettings, file.getString("GUI-Menus.Settings Menu.Items.Enabled.Name"),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Enabled.Material").split("\\:")[0])
							.intValue(),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Enabled.Material").split("\\:")[1])
							.intValue(),
					file.getStringList("GUI-Menus.Settings Menu.Items.Enabled.Lore"), INVENTORY_SLOTS2[slot2++]);
		} else {
			MainAPI.inventory(invSettings, file.getString("GUI-Menus.Settings Menu.Items.Disabled.Name"),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Disabled.Material").split("\\:")[0])
							.intValue(),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Disabled.Material").split("\\:")[1])
							.intValue(),
					file.getStringList("GUI-Menus.Settings Menu.Items.Disabled.Lore"), INVENTORY_SLOTS2[slot2++]);
		}

		// Go Back is optional, and its texts come from the shared Items section rather than this
		// menu's section.
		if (file.getBoolean("Items.Go Back.Show")) {
			MainAPI.inventory(invSettings, file.getString("Items.Go Back.Name"),
					Integer.parseInt(file.getString("Items.Go Back.Material").split("\\:")[0]),
					Integer.parseInt(file.getString("Items.Go Back.Material").split("\\:")[1]),
					file.getStringList("Items.Go Back.Lore"), 49);
		}

		// Deferred to a later main-thread tick. This matters because the click handler below calls
		// this method while its own click event is still being processed.
		Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
			public void run() {
				player.openInventory(invSettings);
			}
		});
	}

	@EventHandler
	public void onInvClickBanners(InventoryClickEvent e) {
		FileManager file = FileManager.getMessagesFile();
		Player player = (Player) e.getWhoClicked();

		if (e.getInventory().getName().equals(ChatUtil.format(file.getString("GUI-Menus.Settings Menu.Name")))) {

			// A same-titled inventory of another size or type is left alone, and its click is not
			// cancelled.
			if (e.getInventory().getSize() != 54 || e.getInventory().getType() != InventoryType.CHEST)
				return;

			if (!MainAPI.isEnabledWorlds(player, true)) {
				e.setCancelled(true);
				player.closeInventory();
				return;
			}

			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				e.setCancelled(true);
				return;
			}

			if (!e.getClickedInventory().getName().equals(ChatUtil.format(file.getString("GUI-Menus.Settings Menu.Name")))) {
				e.setCancelled(true);
				return;
			}

			// Go Back is matched by name and material without a slot, and leads back to the main
			// menu.
			if (MainAPI.getCurrentItem(e, file.getString("Items.Go Back.Name"),
					Integer.parseInt(file.getString("Items.Go Back.Material").split("\\:")[0]),
					Integer.parseInt(file.getString("Items.Go Back.Material").split("\\:")[1]))) {
				e.setCancelled(true);
				MainMenuManager.openMainMenu(player);
				return;
			}

			// Clicking the Enabled item at 29 turns the bypass off, and the Disabled branch
			// further down turns it on. Each toggle reopens the menu to redraw it.
			if (MainAPI.getCurrentItem(e, file.getString("GUI-Menus.Settings Menu.Items.Enabled.Name"),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Enabled.Material").split("\\:")[0]).intValue(),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Enabled.Material").split("\\:")[1]).intValue(),
					29)) {
				GadgetsMenu.getPlayerManager(player).setBypassCooldown(false);
				openSettingsMenu(player);
			}

			if (MainAPI.getCurrentItem(e, file.getString("GUI-Menus.Settings Menu.Items.Enabled.Name"),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Enabled.Material").split("\\:")[0]).intValue(),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Enabled.Material").split("\\:")[1]).intValue(),
					33)) {
				// Slot 33 follows the same pattern for the self-morph view: Enabled switches it
				// off, Disabled switches it on.
				GadgetsMenu.getPlayerManager(player).setSelfMorph(false);
				openSettingsMenu(player);
			}

			if (MainAPI.getCurrentItem(e, file.getString("GUI-Menus.Settings Menu.Items.Disabled.Name"),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Disabled.Material").split("\\:")[0]).intValue(),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Disabled.Material").split("\\:")[1]).intValue(),
					29)) {
				GadgetsMenu.getPlayerManager(player).setBypassCooldown(true);
				openSettingsMenu(player);
			}

			if (MainAPI.getCurrentItem(e, file.getString("GUI-Menus.Settings Menu.Items.Disabled.Name"),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Disabled.Material").split("\\:")[0]).intValue(),
					Integer.valueOf(file.getString("GUI-Menus.Settings Menu.Items.Disabled.Material").split("\\:")[1]).intValue(),
					33)) {
				GadgetsMenu.getPlayerManager(player).setSelfMorph(true);
				openSettingsMenu(player);
			}

			// Every click that reaches here, toggles included, is cancelled so the items stay in
			// place.
			e.setCancelled(true);
		}
	}
}
