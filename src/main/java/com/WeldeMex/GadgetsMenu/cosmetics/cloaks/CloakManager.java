/*
 * Builds a 54-slot chest menu of enabled cloaks and handles clicks inside it. openCloaksMenu lays
 * out up to 21 cloaks: a glowing item for each cloak the player may use, a locked item with
 * purchase lore otherwise, and optional reset, go back and main menu buttons. onInvClickCloaks
 * matches the clicked item against those buttons and then against every cloak type, and routes the
 * click to the main menu, a reset, the purchase menu or equipping. The static PlayerSelectedCloak
 * map links the two: the builder passes it in to mark glow, and the handler reads it to toggle a
 * cloak off and writes it on equip.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.cloaks;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.CloakAPI;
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

public class CloakManager implements Listener {
	
	/**
	 * Maps a player UUID to the formatted display name of that player's selected cloak. Values
	 * must be stored after ChatUtil.format, because the click handler compares them with formatted
	 * names.
	 */
	private static HashMap<UUID, String> PlayerSelectedCloak = new HashMap<>();
	
	/**
	 * Three rows of seven slots that skip the edge columns of the 54-slot chest. inv_slot indexes
	 * this array once per placed cloak, so the loop cap of 21 keeps it in range. The buttons use
	 * slots 39, 40 and 49, which lie outside this set.
	 */
	private static int[] INVENTORY_SLOTS_21 = new int[] {10,11,12,13,14,15,16,19,20,21,22,23,24,25,28,29,30,31,32,33,34};
	
	public static void openCloaksMenu(final Player player) {
		
		final FileManager config = FileManager.getConfigFile();
		final FileManager messages = FileManager.getMessagesFile();
		final int enabledCloaks = CloakType.enabled().size();
		final Inventory Cloaks = Bukkit.createInventory(null, 54, ChatUtil.format(CloakAPI.getName()));
		
		// Advances for every placed cloak, locked or not, so cloaks fill the slots in enabled
		// order with no gaps.
		int inv_slot = 0;
		
		// Only the first 21 enabled cloaks fit into the menu slots
		for (int i = 1, maxSlots = 21; ((i <= maxSlots) && (i <= enabledCloaks)); ++i) {
		    try {
				// i counts from 1, so the list index is i - 1.
				final CloakType cloak = CloakType.enabled().get(i - 1);
				
				// A usable cloak gets the glow item with the has-permission lore, and the
				// selection map is passed so its item can be marked. continue then skips the
				// locked-item path.
				if (!(MainAPI.noPermission(player, cloak.getPermission(), false))) {
					MainAPI.inventoryAddGlow(player, Cloaks, cloak.getDisplayName(), cloak.getMaterialID(), cloak.getMaterialData(), cloak.getLore(), config.getStringList("Permission.Has Permission.Lore"), INVENTORY_SLOTS_21[inv_slot++], PlayerSelectedCloak); continue;
				}
				
				// Stays null while purchasing is disabled. In that case the locked item gets no
				// purchase lore.
				List<String> placeholder_list = null;
				
				if (CloakAPI.isPurchaseCloakEnabled()) placeholder_list = config.getStringList("Purchase System.Lore.Enough Mystery Dust");
				
				// Replaces the enough-dust lore when the player is short. For example, with 30
				// dust and a price of 100, {SURPLUS_MYSTERY_DUST} becomes 70.
				if ((CloakAPI.isPurchaseCloakEnabled()) && (GadgetsMenu.getPlayerManager(player).getMysteryDust() < cloak.getMysteryDust()) && (cloak.isPurchasable())) {
					if (placeholder_list != null) placeholder_list.clear();
					
					for (final String not_enough_mysterydust_lore : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) placeholder_list.add(not_enough_mysterydust_lore.replace("{SURPLUS_MYSTERY_DUST}", "" + (cloak.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust())));
				}
				
				// Runs after the dust check, so for an unpurchasable cloak this lore replaces
				// either earlier choice.
				if ((CloakAPI.isPurchaseCloakEnabled()) && (!cloak.isPurchasable())) {
					if (placeholder_list != null) placeholder_list.clear();
					
					for (final String not_enough_mysterydust_lore : config.getStringList("Purchase System.Lore.Item Unpurchasable")) placeholder_list.add(not_enough_mysterydust_lore.replace("{SURPLUS_MYSTERY_DUST}", "" + (cloak.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust())));
				}
				
				// Each material setting is an "id:data" string split on the colon. For example,
				// "35:14" gives id 35 and data 14. A value with no colon or a non-number throws,
				// and the catch below handles it.
				MainAPI.inventory(Cloaks, cloak.getDisplayName(), Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]), Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]), cloak.getLore(), config.getStringList("Permission.No Permission.Lore"), placeholder_list, cloak.getMysteryDust(), INVENTORY_SLOTS_21[inv_slot++]);
			} catch (Exception Ex) {
				Ex.printStackTrace();
				player.sendMessage(MessageType.ERROR.getFormatMessage());
				return;
			}
		}
		
		// The reset (40), go back (39) and main menu (49) buttons are each added only if their
		// Show flag is set.
		if (messages.getBoolean("Reset Button.Reset Cloak.Show")) MainAPI.inventory(Cloaks, messages.getString("Reset Button.Reset Cloak.Name"), Integer.parseInt(messages.getString("Reset Button.Reset Cloak.Material").split("\\:")[0]), Integer.parseInt(messages.getString("Reset Button.Reset Cloak.Material").split("\\:")[1]), messages.getStringList("Reset Button.Reset Cloak.Lore"), 40);
		
		if (messages.getBoolean("Items.Go Back.Show")) MainAPI.inventory(Cloaks, messages.getString("Items.Go Back.Name"), Integer.parseInt(messages.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messages.getString("Items.Go Back.Material").split("\\:")[1]), messages.getStringList("Items.Go Back.Lore"), 39);
		
		if (messages.getBoolean("Items.MainMenu Button.Show")) MainAPI.mainMenuButton(player, Cloaks, 49);
		
		// Opening is deferred to a scheduled task because this method is also called from inside
		// the click handler. Bukkit discourages opening an inventory directly during an
		// InventoryClickEvent.
		Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
			
			@Override
			public void run() { player.openInventory(Cloaks); }
			
		});
	}
	
	@EventHandler
	public void onInvClickCloaks(InventoryClickEvent e) {
		
		final FileManager config = FileManager.getConfigFile();
		final FileManager messages = FileManager.getMessagesFile();
		final Player player = (Player) e.getWhoClicked();
		
		// The title and then the size and type are checked first, so clicks in unrelated
		// inventories are neither cancelled nor handled.
		if (!(e.getInventory().getName().equals(CloakAPI.getName()))) return;
		
		if (!((e.getInventory().getSize() == 54) && (e.getInventory().getType() == InventoryType.CHEST))) return;
		
		if (CloakAPI.isCloaksDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
			e.setCancelled(true);
			player.closeInventory();
			return;
		}
		
		// Clicks on empty slots or unnamed items are cancelled, so nothing can be moved out of the
		// menu.
		if ((e.getCurrentItem() == null) || (e.getCurrentItem().getItemMeta() == null) || (e.getCurrentItem().getItemMeta().getDisplayName() == null)) {
			e.setCancelled(true);
			return;
		}
		
		// Clicks in the player's own inventory while the menu is open are cancelled here and never
		// reach the button or cloak checks.
		if (!e.getClickedInventory().getName().equals(CloakAPI.getName())) {
			e.setCancelled(true);
			return;
		}
		
		// The go back item is matched by name and by material id and data, parsed the same way as
		// when it was built.
		if (MainAPI.getCurrentItem(e, messages.getString("Items.Go Back.Name"), Integer.parseInt(messages.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messages.getString("Items.Go Back.Material").split("\\:")[1]))) {
			e.setCancelled(true);
			MainMenuManager.openMainMenu(player);
			return;
		}
		
		if (MainAPI.getCurrentItem(e, messages.getString("Reset Button.Reset Cloak.Name"), Integer.parseInt(messages.getString("Reset Button.Reset Cloak.Material").split("\\:")[0]), Integer.parseInt(messages.getString("Reset Button.Reset Cloak.Material").split("\\:")[1]))) {
			CloakAPI.removeCloak(player, true);
			player.sendMessage(MessageType.RESET_CLOAK.getFormatMessage());
			if (messages.getBoolean("Reset Button.Reset Cloak.Play Sound.Enabled")) SoundEffect.valueOf(messages.getString("Reset Button.Reset Cloak.Play Sound.Sound")).playSound(player, 1, 2);
			player.closeInventory();
			e.setCancelled(true);
			return;
		}
		
		// The main menu button is matched by formatted display name only.
		if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messages.getString("Items.MainMenu Button.Name")))) {
			MainMenuManager.openMainMenu(player);
			e.setCancelled(true);
			return;
		}
		
		// Walks all cloak types, not only the enabled ones. A click applies to the first type
		// whose formatted display name equals the clicked item's name.
		for (final CloakType cloak : CloakType.values()) {
			if (!(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(cloak.getDisplayName())))) continue;
			
			// A locked cloak either goes into the purchase flow, when purchasing is enabled, or is
			// checked again with the true flag.
			if (MainAPI.noPermission(player, cloak.getPermission(), false)) {
				if (CloakAPI.isPurchaseCloakEnabled()) {
					if (!cloak.isPurchasable()) {
						player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
						SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, .5f);
						player.closeInventory();
						e.setCancelled(true);
						return;
					}
					
					// With enough dust, the purchase menu opens and the pending entry is stored
					// under the player's UUID. For example: "Cloaks@@<name>@@<display name>@@100".
					if (GadgetsMenu.getPlayerManager(player).getMysteryDust() >= cloak.getMysteryDust()) {
						PurchaseManager.openPurchaseMenu(player);
						// Purchase entry: category@@name@@display name@@price
						PurchaseManager.PurchaseType.put(player.getUniqueId(), "Cloaks@@" + cloak.getName() + "@@" + cloak.getDisplayName() + "@@" + cloak.getMysteryDust());
					} else {
						player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
						SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, .5f);
						player.closeInventory();
					}
					
					// Both purchase outcomes cancel the click and stop the handler.
					e.setCancelled(true);
					return;
				}
				
				if (MainAPI.noPermission(player, cloak.getPermission(), true)) {
					if (config.getBoolean("Permission.No Permission.Play Sound.Enabled")) SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1, .5f);
					MainAPI.shouldCloseInventoryIfNoPermission(player);
					e.setCancelled(true);
					return;
				}
				
				// When the second permission check passes, the loop moves on to the next cloak
				// type instead of equipping this one.
				continue;
			}
			
			try {
				// Clicking the cloak that is already selected removes it instead of equipping it
				// again.
				if (PlayerSelectedCloak.containsKey(player.getUniqueId()) && ChatUtil.format(cloak.getDisplayName()).equals(PlayerSelectedCloak.get(player.getUniqueId()))) {
					CloakAPI.removeCloak(player, true);
					player.sendMessage(MessageType.RESET_CLOAK.getFormatMessage());
					if (messages.getBoolean("Reset Button.Reset Cloak.Play Sound.Enabled")) SoundEffect.valueOf(messages.getString("Reset Button.Reset Cloak.Play Sound.Sound")).playSound(player, 1, 2);
					player.closeInventory();
					e.setCancelled(true);
					return;
				}
				
				// The cloak is equipped, and the map records the formatted name for glow and
				// toggling. The internal name is saved through PlayerCosmeticsData.
				CloakAPI.equipCloak(player, cloak);
				PlayerSelectedCloak.put(player.getUniqueId(), ChatUtil.format(cloak.getDisplayName()));
				new PlayerCosmeticsData(player.getUniqueId()).setSelectedCloak(cloak.getName());
				
				player.sendMessage(MessageType.SELECT_CLOAK.getFormatMessage().replace("{CLOAK}", cloak.getDisplayNameStripColor()));
				if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);
				// If the menu stays open, it is rebuilt so the glow moves to the new selection.
				if (MainAPI.shouldCloseInventoryAfterSelect()) player.closeInventory();
				else openCloaksMenu(player);
				e.setCancelled(true);
				return;
			} catch (Exception Ex) {
				Ex.printStackTrace();
				player.sendMessage(MessageType.ERROR.getFormatMessage());
			}
		}
		
		// Any click not handled above is cancelled, including a cloak that matched no branch.
		e.setCancelled(true);
	}
	
	/**
	 * Returns the live static map itself, so callers share the same entries the handler reads and
	 * writes.
	 */
	public static HashMap<UUID, String> getSelectedCloak() {
		return PlayerSelectedCloak;
	}
	
}
