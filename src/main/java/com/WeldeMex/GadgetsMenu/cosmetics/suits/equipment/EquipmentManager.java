/*
 * Builds and handles a 54-slot chest menu for one suit group, with the group's four pieces in one
 * column and reset, back and main-menu buttons below them. The opener lays out each piece as
 * either a locked item with purchase lore or an equippable item. The click listener finds the menu
 * by its title and matches the clicked item's display name to an EquipmentType. It then either
 * starts a purchase, denies access, or toggles that piece on or off. Four static maps keyed by
 * player UUID remember the formatted display name of each selected piece, and each toggle reopens
 * the menu so it reflects them.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.SuitAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;
import com.WeldeMex.GadgetsMenu.utils.suits.EnumArmorSlot;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EquipmentManager implements Listener {

	/**
	 * Per-slot selection state shared by every player and menu, keyed by UUID and holding the
	 * ChatUtil-formatted display name, so clicks compare formatted names. The getters at the
	 * bottom return these live maps themselves.
	 */
	private static HashMap<UUID, String> selectedSuitHelmet = new HashMap<UUID, String>();
	private static HashMap<UUID, String> selectedSuitChestplate = new HashMap<UUID, String>();
	private static HashMap<UUID, String> selectedSuitLeggings = new HashMap<UUID, String>();
	private static HashMap<UUID, String> selectedSuitBoots = new HashMap<UUID, String>();

	/**
	 * Column 4 of a 9-wide chest in rows 0 to 3 (4, 4+9, 4+18, 4+27). The group's piece at index n
	 * goes to INVENTORY_SLOTS[n].
	 */
	private static int[] INVENTORY_SLOTS = {4, 13, 22, 31};

	public static void openSuitEquipmentMenu(final Player player, String group) {
		FileManager config = FileManager.getConfigFile(), messagesFile = FileManager.getMessagesFile();

		// The title must match the one the click listener builds from SuitType, since that title
		// is the only way the listener recognises this menu.
		final Inventory invSuitEquipment = Bukkit.createInventory(null, 54, ChatUtil.format(SuitType.valueOf(group).getDisplayNameStripColor()));
		// The code reads indices 0 to 3 of this list, with index 0 as the head piece and 1 to 3 as
		// armor pieces, so a group needs at least four entries.
		List<EquipmentType> suitGroup = EquipmentType.getGroupFromName(group);

		int slot = 0;

		// Locked head piece. The permission check here passes false, and the click listener later
		// repeats it with true.
		if(MainAPI.noPermission(player, suitGroup.get(0).getPermission(), false)) {
			// When purchasing is disabled, lore stays null and the purchase lines below are
			// skipped, because each add is guarded by the same enabled check or a null test.
			List<String> lore = SuitAPI.isPurchaseSuitEnabled() ?
					config.getStringList("Purchase System.Lore.Enough Mystery Dust") : null;

			// Appends the shortfall to the purchase lore. For example, with 30 dust and a cost of
			// 100, {SURPLUS_MYSTERY_DUST} becomes 70.
			if(SuitAPI.isPurchaseSuitEnabled() && GadgetsMenu.getPlayerManager(player).getMysteryDust() < suitGroup.get(0).getMysteryDust()) //Meaning that player does not have enough mystery dust to buy item
				for(String s1 : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust"))
					lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (suitGroup.get(0).getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust())));

			// For an unpurchasable piece, the lore built above is replaced by the Item
			// Unpurchasable lines.
			if(lore != null && !suitGroup.get(0).isPurchasable()) {
				if(lore != null) lore.clear();

				for(String s1 : config.getStringList("Purchase System.Lore.Item Unpurchasable"))
					lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (suitGroup.get(0).getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust())));
			}

			// Material settings are "ID:data" strings split on the colon, so "35:5" gives ID 35
			// and data 5. A value without a colon throws here.
			MainAPI.inventory(invSuitEquipment, suitGroup.get(0).getDisplayName(),
					Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]),
					Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]),
					suitGroup.get(0).getLore(), config.getStringList("Permission.No Permission.Lore"), lore, suitGroup.get(0).getMysteryDust(), INVENTORY_SLOTS[slot++]);
		}
		else {
			// Unlocked head piece. Its head texture decides the item: a value starting with
			// "material" gives a plain item, and anything else is passed to HatAPI as a skull
			// texture.
			EquipmentType suit = suitGroup.get(0);

			// "material-ghostly" uses item ID 397 with glow, and "material-disco" uses ID 298
			// coloured red. These are the same two groups the click listener equips with
			// equipHelmet instead of equipHelmetSkull.
			if(suit.getHeadTexture().startsWith("material")) {
				if(suit.getHeadTexture().equals("material-ghostly"))
					MainAPI.inventoryAddGlow(player, invSuitEquipment, suit.getDisplayName(), 397, 0,
							suit.getLore(), config.getStringList("Permission.Has Permission.Lore"), INVENTORY_SLOTS[slot++], selectedSuitHelmet);
				else if(suit.getHeadTexture().equals("material-disco"))
					SuitAPI.inventory(player, invSuitEquipment, suit.getDisplayName(), 298, 
							0, suit.getLore(), config.getStringList("Permission.Has Permission.Lore"), Color.RED, INVENTORY_SLOTS[slot++], selectedSuitHelmet);
			}
			else
				HatAPI.inventorySkull(player, invSuitEquipment, suit.getDisplayName(), suit.getLore(),
						config.getStringList("Permission.Has Permission.Lore"), suit.getHeadTexture(), INVENTORY_SLOTS[slot++], selectedSuitHelmet);
		}

		// Pieces 1 to 3 fill slots 13, 22 and 31. Slot advances in both branches, so each piece
		// keeps its own row whether or not it is locked.
		for(int i = 1; i <= 3; i++) {
			EquipmentType equipment = suitGroup.get(i);

			// Same locked-piece lore rules as the head piece above, applied to this piece's cost
			// and purchasability.
			if(MainAPI.noPermission(player, equipment.getPermission(), false)) {
				List<String> lore = SuitAPI.isPurchaseSuitEnabled() ?
						config.getStringList("Purchase System.Lore.Enough Mystery Dust") : null;

				if(SuitAPI.isPurchaseSuitEnabled() && GadgetsMenu.getPlayerManager(player).getMysteryDust() < equipment.getMysteryDust()) //Meaning that player does not have enough mystery dust to buy item
					for(String s1 : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust"))
						lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (equipment.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust())));

				if(lore != null && !equipment.isPurchasable()) {
					if(lore != null) lore.clear();

					for(String s1 : config.getStringList("Purchase System.Lore.Item Unpurchasable"))
						lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", "" + (equipment.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust())));
				}

				MainAPI.inventory(invSuitEquipment, equipment.getDisplayName(),
						Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]),
						Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]),
						equipment.getLore(), config.getStringList("Permission.No Permission.Lore"), lore, equipment.getMysteryDust(), INVENTORY_SLOTS[slot]);
				slot++;
			}
			else {
				// getEquipment picks the selection map for this piece's armor slot, so the item
				// builder is given the map that holds the player's current choice for that slot.
				SuitAPI.inventory(player, invSuitEquipment, equipment.getDisplayName(),
						equipment.getSuitMaterial().getMaterialID(), equipment.getSuitMaterial().getMaterialData(),
						equipment.getLore(), config.getStringList("Permission.Has Permission.Lore"), equipment.getSuitMaterial().getColor(),
						INVENTORY_SLOTS[slot], getEquipment(equipment));
				slot++;
			}
		}

		// Fixed buttons sit in the bottom rows: reset at 40, back at 39 and main menu at 49. Each
		// is shown only when its Show flag is true in the messages file.
		if(messagesFile.getBoolean("Reset Button.Reset Suit.Show"))
			MainAPI.inventory(invSuitEquipment, messagesFile.getString("Reset Button.Reset Suit.Name"), 
					Integer.parseInt(messagesFile.getString("Reset Button.Reset Suit.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Reset Button.Reset Suit.Material").split("\\:")[1]),
					messagesFile.getStringList("Reset Button.Reset Suit.Lore"), 40);

		if(messagesFile.getBoolean("Items.Go Back.Show"))
			MainAPI.inventory(invSuitEquipment, messagesFile.getString("Items.Go Back.Name"),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]),
					messagesFile.getStringList("Items.Go Back.Lore"), 39);

		if(messagesFile.getBoolean("Items.MainMenu Button.Show"))
			MainAPI.mainMenuButton(player, invSuitEquipment, 49);

		// The inventory is opened from a scheduler task on the next tick rather than directly.
		// This also covers calls made from inside the click listener, which reopens this menu
		// after every toggle.
		Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {

			@Override
			public void run() {
				player.openInventory(invSuitEquipment);
			}
		});
	}

	/**
	 * Listener for clicks in any suit group menu. The first group whose formatted title matches
	 * handles the click, and the method returns after it.
	 */
	@EventHandler
	public void onInvClickSuitEquipment(InventoryClickEvent e) {
		FileManager config = FileManager.getConfigFile(), messagesFile = FileManager.getMessagesFile();

		Player player = (Player) e.getWhoClicked();
		ItemStack currentItem;

		// Each group's title is rebuilt the same way as in openSuitEquipmentMenu, so renaming a
		// SuitType display name changes both sides together.
		for(String group : EquipmentType.groups()) {
			if(e.getInventory().getName().equals(ChatUtil.format(SuitType.valueOf(group).getDisplayNameStripColor()))) {
				// The size and chest-type check separates this menu from other inventories that
				// share the title. A match that fails it returns at the end without cancelling.
				if(e.getInventory().getSize() == 54 && e.getInventory().getType() == InventoryType.CHEST) {
					// If suits are disabled for the player, or the world is not allowed, the menu
					// is closed and the click ignored.
					if(SuitAPI.isSuitsDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
						e.setCancelled(true);
						player.closeInventory();
						return;
					}

					// A click on an empty slot or an item without meta or display name falls to
					// the else below and is only cancelled.
					if((currentItem = e.getCurrentItem()) != null && currentItem.getItemMeta() != null && currentItem.getItemMeta().getDisplayName() != null) {
						// A click in the player's own inventory has a different title and is
						// blocked, so nothing can be moved in or out.
						if(!e.getClickedInventory().getName().equals(ChatUtil.format(SuitType.valueOf(group).getDisplayNameStripColor()))) {
							e.setCancelled(true);
							return;
						}
						else if(MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), 
								Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), 
								Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {
							// The back button returns to the suit group list.
							SuitManager.openSuitsMenu(player);
							e.setCancelled(true);
							return;
						}
						else if(MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Suit.Name"), 
								Integer.parseInt(messagesFile.getString("Reset Button.Reset Suit.Material").split("\\:")[0]), 
								Integer.parseInt(messagesFile.getString("Reset Button.Reset Suit.Material").split("\\:")[1]))) {
							// Reset removes every suit piece, confirms in chat, plays the optional
							// sound and closes the menu.
							SuitAPI.removeEquipment(player, true);
							player.sendMessage(MessageType.RESET_SUIT.getFormatMessage());

							if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled"))
								SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1, 2);

							player.closeInventory();

							e.setCancelled(true);
							return;
						}
						else if(currentItem.getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
							// The main-menu button is matched by formatted display name only,
							// unlike the back and reset buttons, which are also matched by
							// material.
							MainMenuManager.openMainMenu(player);
							e.setCancelled(true);
							return;
						}

						// The search runs over every EquipmentType, not only this group's, and
						// matches on the formatted display name shown in the menu.
						for(EquipmentType equipment : EquipmentType.values()) {
							if(currentItem.getItemMeta().getDisplayName().equals(ChatUtil.format(equipment.getDisplayName()))) {
								// Locked piece. With purchasing on, the player either goes to the
								// purchase menu or is refused for lack of dust, and the click ends
								// there either way.
								if(MainAPI.noPermission(player, equipment.getPermission(), false)) {
									if(SuitAPI.isPurchaseSuitEnabled()) {
										if(GadgetsMenu.getPlayerManager(player).getMysteryDust() >= equipment.getMysteryDust()) {
											PurchaseManager.openPurchaseMenu(player);
											// The purchase request is a single string split by
											// "@@": "Suits", the internal name, the display name
											// and the cost. For example, a cost of 100 ends the
											// string with "@@100".
											PurchaseManager.PurchaseType.put(player.getUniqueId(),
													"Suits@@" + equipment.getName() + "@@" + equipment.getDisplayName() + "@@" + equipment.getMysteryDust());
										}
										else {
											player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
											SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5F);
											player.closeInventory();
										}

										e.setCancelled(true);
										return;
									}

									// With purchasing off, the check is repeated with true. On
									// denial the optional sound plays and MainAPI decides whether
									// to close the menu.
									if(MainAPI.noPermission(player, equipment.getPermission(), true)) {
										if(config.getBoolean("Permission.No Permission.Play Sound.Enabled"))
											SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1, 0.5F);

										MainAPI.shouldCloseInventoryIfNoPermission(player);

										e.setCancelled(true);
										return;
									}
								}
								else {
									// Equipping runs in a try block. Any exception prints its
									// trace, sends the error message and falls through to the
									// cancel below the loop.
									try {
										if(equipment.getSuitMaterial().getArmorSlot() == EnumArmorSlot.HELMET) {
											// Toggle rule: clicking the piece already recorded for
											// this slot removes it, confirms in chat and reopens
											// the menu instead of equipping it again.
											if(selectedSuitHelmet.containsKey(player.getUniqueId()) && ChatUtil.format(equipment.getDisplayName()).equals(selectedSuitHelmet.get(player.getUniqueId()))) {
												SuitAPI.removeHelmet(player, true);
												player.sendMessage(MessageType.RESET_HELMET.getFormatMessage());

												if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled"))
													SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1, 2);

												openSuitEquipmentMenu(player, equipment.getGroup());

												e.setCancelled(true);
												return;
											}

											// Ghostly and Disco helmets are plain items, and every
											// other group's helmet is a skull, mirroring how the
											// menu draws the head piece.
											if(equipment.getGroup().equals("Ghostly") ||
													equipment.getGroup().equals("Disco"))
												SuitAPI.equipHelmet(player, equipment);
											else
												SuitAPI.equipHelmetSkull(player, equipment);
											
											// The map keeps the formatted display name for later
											// comparisons, while PlayerCosmeticsData stores the
											// internal name.
											selectedSuitHelmet.put(player.getUniqueId(), ChatUtil.format(equipment.getDisplayName()));
											new PlayerCosmeticsData(player.getUniqueId()).setSelectedSuitHelmet(equipment.getName());
										}
										else if(equipment.getSuitMaterial().getArmorSlot() == EnumArmorSlot.CHESTPLATE) {
											// Same toggle-off rule for the chestplate, using its
											// own map and reset message.
											if(selectedSuitChestplate.containsKey(player.getUniqueId()) && ChatUtil.format(equipment.getDisplayName()).equals(selectedSuitChestplate.get(player.getUniqueId()))) {
												SuitAPI.removeChestplate(player, true);
												player.sendMessage(MessageType.RESET_CHESTPLATE.getFormatMessage());

												if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled"))
													SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1, 2);

												openSuitEquipmentMenu(player, equipment.getGroup());

												e.setCancelled(true);
												return;
											}

											SuitAPI.equipChestplate(player, equipment);
											selectedSuitChestplate.put(player.getUniqueId(), ChatUtil.format(equipment.getDisplayName()));
											new PlayerCosmeticsData(player.getUniqueId()).setSelectedSuitChestplate(equipment.getName());
										}
										else if(equipment.getSuitMaterial().getArmorSlot() == EnumArmorSlot.LEGGINGS) {
											// Same toggle-off rule for leggings.
											if(selectedSuitLeggings.containsKey(player.getUniqueId()) && ChatUtil.format(equipment.getDisplayName()).equals(selectedSuitLeggings.get(player.getUniqueId()))) {
												SuitAPI.removeLeggings(player, true);
												player.sendMessage(MessageType.RESET_LEGGINGS.getFormatMessage());

												if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled"))
													SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1, 2);

												openSuitEquipmentMenu(player, equipment.getGroup());

												e.setCancelled(true);
												return;
											}

											SuitAPI.equipLeggings(player, equipment);
											selectedSuitLeggings.put(player.getUniqueId(), ChatUtil.format(equipment.getDisplayName()));
											new PlayerCosmeticsData(player.getUniqueId()).setSelectedSuitLeggings(equipment.getName());
										}
										else if(equipment.getSuitMaterial().getArmorSlot() == EnumArmorSlot.BOOTS) {
											// Same toggle-off rule for boots.
											if(selectedSuitBoots.containsKey(player.getUniqueId()) && ChatUtil.format(equipment.getDisplayName()).equals(selectedSuitBoots.get(player.getUniqueId()))) {
												SuitAPI.removeBoots(player, true);
												player.sendMessage(MessageType.RESET_BOOTS.getFormatMessage());

												if(messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled"))
													SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound")).playSound(player, 1, 2);

												openSuitEquipmentMenu(player, equipment.getGroup());

												e.setCancelled(true);
												return;
											}

											SuitAPI.equipBoots(player, equipment);
											selectedSuitBoots.put(player.getUniqueId(), ChatUtil.format(equipment.getDisplayName()));
											new PlayerCosmeticsData(player.getUniqueId()).setSelectedSuitBoots(equipment.getName());
										}

										// After any piece is equipped, the group's SuitType equip
										// is called for the player.
										SuitType.valueOf(equipment.getGroup()).equip(player);

										player.sendMessage(MessageType.SELECT_SUIT.getFormatMessage().replace("{SUIT}", equipment.getDisplayNameStripColor()));

										if(config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
											SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);

										// Reopening redraws the menu so the item builders see the
										// updated selection map.
										openSuitEquipmentMenu(player, equipment.getGroup());

										e.setCancelled(true);
										return;
									}
									catch(Exception Ex) {
										Ex.printStackTrace();
										player.sendMessage(MessageType.ERROR.getFormatMessage());
									}
								}
							}
						}

						// A click on any other named item, including a matched piece that fell
						// through, is cancelled so menu items cannot be taken.
						e.setCancelled(true);
						return;
					}
					else {
						e.setCancelled(true);
						return;
					}
				}
				// The title matched but the inventory is not a 54-slot chest, so the event is left
				// as it is and no other group is checked.
				return;
			}
		}
	}

	/**
	 * Maps an armor slot to its selection map. Any other slot, including the helmet, gives null,
	 * and the head piece instead passes selectedSuitHelmet directly when the menu is built.
	 */
	private static HashMap<UUID, String> getEquipment(EquipmentType type) {
		if(type.getSuitMaterial().getArmorSlot() == EnumArmorSlot.CHESTPLATE) return selectedSuitChestplate;
		if(type.getSuitMaterial().getArmorSlot() == EnumArmorSlot.LEGGINGS) return selectedSuitLeggings;
		if(type.getSuitMaterial().getArmorSlot() == EnumArmorSlot.BOOTS) return selectedSuitBoots;

		return null;
	}

	/**
	 * Gets HashMap of selected suit helmets with the key being the UUID of the player and the value being the formatted display name
	 * @return Hashmap with a key of UUID and Value of String
	 */
	public static HashMap<UUID, String> selectedSuitHelmet() { return selectedSuitHelmet; }

	/**
	 * Gets HashMap of selected suit chestplates with the key being the UUID of the player and the value being the formatted display name
	 * @return Hashmap with a key of UUID and Value of String
	 */
	public static HashMap<UUID, String> selectedSuitChestplate() { return selectedSuitChestplate; }

	/**
	 * Gets HashMap of selected suit leggings with the key being the UUID of the player and the value being the formatted display name
	 * @return Hashmap with a key of UUID and Value of String
	 */
	public static HashMap<UUID, String> selectedSuitLeggings() { return selectedSuitLeggings; }

	/**
	 * Gets HashMap of selected suit boots with the key being the UUID of the player and the value being the formatted display name
	 * @return Hashmap with a key of UUID and Value of String
	 */
	public static HashMap<UUID, String> selectedSuitBoots() { return selectedSuitBoots; }

}
