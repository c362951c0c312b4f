/*
 * Builds paged 54-slot chest menus that list the enabled pets of one pet group, and handles clicks
 * inside those menus. openPetsEntityMenu picks the group's pet list by its name, fills up to 21
 * pet slots per page, adds the navigation and reset buttons, and opens the inventory through the
 * scheduler. onInvClickPets recognises a menu by its title prefix and reads the current page back
 * out of that title. A click either navigates, resets, routes to the purchase menu or equips a
 * pet. The static map of selected pet names is passed to the item builders when drawing and is
 * read and written on clicks.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.pets.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.api.SuitAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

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

public class PetEntityManager implements Listener {

	/**
	 * Maps a player's UUID to the formatted display name of the pet they last equipped from these
	 * menus; a click is compared against this value to detect choosing the same pet twice.
	 */
	private static HashMap<UUID, String> selectedPetsEntity = new HashMap<UUID, String>();
	/**
	 * The 21 content slots, rows two to four and columns two to eight (slot = row * 9 + column),
	 * which leaves slots 39, 40, 41 and 49 free for buttons.
	 */
	private static int[] INVENTORY_SLOTS_21 = { 10, 11, 12, 13, 14, 15, 16, 19, 20, 21, 22, 23, 24, 25, 28, 29, 30, 31, 32, 33, 34 };

	/** Pets Menu */
	public static void openPetsEntityMenu(Player player, String invDisplayName, int page) {

		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		int slot = 0;
		int size = getEnabledGroup(invDisplayName).size();
		// a is the 1-based index of the first pet on the page, b the index of the last, and c the
		// loop index.
		int a = 1,
			b = 21,
			c = 21;
		
		
		// Pages below 1 and pages past the last page both fall back to page 1, so callers may pass
		// current page plus or minus one without checking bounds.
		if (page <= 0) {
			page = 1;
		}

		// If the requested page exceeds the max page the user is sent to page 1
		if (page > 1 && getMaxPagesAmount(invDisplayName) < page) {
			page = 1;
		}

		// getCurrentPage parses the page number back out of this title, so the two formats must
		// change together.
		@SuppressWarnings("deprecation")
		Inventory invPetEntity = Bukkit.createInventory(null, 54,
				ChatUtil.format(invDisplayName + " &r(" + ChatUtil.stripColor(messagesFile.getString("Items.Page.Name")) + " " + page + "/" + getMaxPagesAmount(invDisplayName) + ")"));

		try {
			if (page > 1) {
				// Example: page 3 starts at pet 21 * 2 + 1 = 43.
				a = (21 * (page - 1)) + 1;
			}

			// With 50 enabled pets, page 2 gives b = 42 because 50 >= 42, and page 3 gives b = 50.
			// With fewer than 21 pets, b is always the group size.
			b = 21;

			if (size < 21) {
				b = size;
			} else {

				if (page > 1) {
					if (size >= 21 * page) {
						b = 21 * page;
					} else {
						b = size;
					}
				}
			}

			// slot counts placed items only, so each page fills INVENTORY_SLOTS_21 from index 0 in
			// order.
			for (c = a; c <= b; c++) {

				if (c > getEnabledGroup(invDisplayName).size())
					continue;

				PetEntityType pet = getEnabledGroup(invDisplayName).get(c - 1);

				// Check if the player does NOT have permission for the Pet
				if (MainAPI.noPermission(player, pet.getPermission(), false)) {
					// The lore starts as the enough-dust text when purchasing is enabled. It is
					// replaced by the not-enough text when the pet is purchasable and the player
					// is short, and by the unpurchasable text when the pet cannot be bought.
					List<String> lore = null;

					if (PetAPI.isPurchasePetEnabled()) {
						lore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");

					}

					if (PetAPI.isPurchasePetEnabled() && GadgetsMenu.getPlayerManager(player).getMysteryDust() < pet.getMysteryDust() && pet.isPurchasable()) {
						if (lore != null) {
							lore.clear();
						}
						for (String s : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
							// {SURPLUS_MYSTERY_DUST} becomes the price minus the balance. For
							// example, a price of 500 and a balance of 120 gives 380.
							lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", pet.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
						}
					}

					if (!pet.isPurchasable()) {
						if (lore != null) {
							lore.clear();
						}
						for (String s : config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
							lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", pet.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
						}
					}

					// Material settings are "id:data" strings. The part before the colon is parsed
					// as the item id and the part after it as the data value.
					MainAPI.inventory(invPetEntity, pet.getDisplayName(),
							Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]),
							Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]), pet.getLore(), config.getStringList("Permission.No Permission.Lore"),
							lore, pet.getMysteryDust(), INVENTORY_SLOTS_21[slot]);

					slot++;

					// If the player has permission for the Pet
				} else {
					// The two helper pets are drawn through SuitAPI.inventory with a red or lime
					// colour, and every other permitted pet goes through inventoryAddGlow. Both
					// calls receive the selection map.
					if (pet.getName() == PetEntityType.RED_LITTLE_HELPER.getName()) {
						SuitAPI.inventory(player, invPetEntity, pet.getDisplayName(), pet.getMaterialID(), pet.getMaterialData(), pet.getLore(), config.getStringList("Permission.Has Permission.Lore"),
								Color.RED, INVENTORY_SLOTS_21[slot], PetEntityManager.getSelectedPetsEntity());
					} else if (pet.getName() == PetEntityType.GREEN_LITTLE_HELPER.getName()) {
						SuitAPI.inventory(player, invPetEntity, pet.getDisplayName(), pet.getMaterialID(), pet.getMaterialData(), pet.getLore(), config.getStringList("Permission.Has Permission.Lore"),
								Color.LIME, INVENTORY_SLOTS_21[slot], PetEntityManager.getSelectedPetsEntity());
					} else {
						MainAPI.inventoryAddGlow(player, invPetEntity, pet.getDisplayName(), pet.getMaterialID(), pet.getMaterialData(), pet.getLore(), config.getStringList("Permission.Has Permission.Lore"),
								INVENTORY_SLOTS_21[slot], PetEntityManager.getSelectedPetsEntity());
					}
					slot++;
				}
			}

		} catch (Exception Ex) {
			// Any exception while filling the pet slots stops the method here: the trace is
			// printed, the player gets the error message and no inventory is opened.
			Ex.printStackTrace();
			player.sendMessage(MessageType.ERROR.getFormatMessage());
			return;
		}

		// Reset button
		if (messagesFile.getBoolean("Reset Button.Reset Pet.Show")) {
			MainAPI.inventory(invPetEntity, messagesFile.getString("Reset Button.Reset Pet.Name"),
					Integer.parseInt(messagesFile.getString("Reset Button.Reset Pet.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Reset Button.Reset Pet.Material").split("\\:")[1]), messagesFile.getStringList("Reset Button.Reset Pet.Lore"), 40);
		}

		// Slot 39 holds Go Back on page 1 and Previous Page on later pages. The Previous Page lore
		// gets the page label followed by the target page number.
		if (page == 1) {

			// Back button
			if (messagesFile.getBoolean("Items.Go Back.Show")) {
				MainAPI.inventory(invPetEntity, messagesFile.getString("Items.Go Back.Name"),
						Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
						Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]), messagesFile.getStringList("Items.Go Back.Lore"), 39);
			}

			// If user is not on page 1
		} else {
			MainAPI.inventory(invPetEntity, messagesFile.getString("Items.Previous Page.Name"),
					Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]),
					MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
							Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]), messagesFile.getStringList("Items.Previous Page.Lore"),
							messagesFile.getString("Items.Page.Name") + " " + (page - 1)),
					39);
		}

		// User is not on the last page
		if (page < getMaxPagesAmount(invDisplayName)) {
			// Next Page appears in slot 41 only when the page is below the maximum, so the last
			// page has no forward button.
			MainAPI.inventory(invPetEntity, messagesFile.getString("Items.Next Page.Name"),
					Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]),
					MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
							Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]), messagesFile.getStringList("Items.Next Page.Lore"),
							messagesFile.getString("Items.Page.Name") + " " + (page + 1)),
					41);
		}

		// Allow user to go back to the Main Menu
		if (messagesFile.getBoolean("Items.MainMenu Button.Show")) {
			MainAPI.mainMenuButton(player, invPetEntity, 49);
		}

		// runTask opens the inventory on a later tick of the main server thread instead of inside
		// the current call, including when this method is reached from a click handler.
		Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
			public void run() {
				player.openInventory(invPetEntity);
			}
		});

	}

	/** Pets Menu Click */
	@EventHandler
	public void onInvClickPets(InventoryClickEvent e) {

		// Each group name is tried in turn, and the first whose formatted name begins the clicked
		// inventory's title handles the click. Clicks that reach the end of a matching branch are
		// cancelled so menu items cannot be taken.
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		// The cast assumes that only players click in these inventories.
		Player player = (Player) e.getWhoClicked();

		for (String invDisplayName : PetEntityType.groups()) {
			if (e.getInventory().getName().startsWith(ChatUtil.format(invDisplayName))) {

				// A title match alone is not enough; the menu must also be a 54-slot chest.
				if (e.getInventory().getSize() != 54)
					return;

				if (e.getInventory().getType() != InventoryType.CHEST)
					return;

				// When pets are disabled for the player or the world is not enabled, the click is
				// cancelled and the menu closes.
				if (PetAPI.isPetsDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
					e.setCancelled(true);
					player.closeInventory();
					return;
				}

				// Empty slots and items without a display name cannot match any button or pet, so
				// they are cancelled early.
				if ((e.getCurrentItem() == null) || (e.getCurrentItem().getItemMeta() == null) || (e.getCurrentItem().getItemMeta().getDisplayName() == null)) {
					e.setCancelled(true);
					return;
				}

				// Avoid movement of items within the menu
				if (!e.getClickedInventory().getName().startsWith(ChatUtil.format(invDisplayName))) {
					e.setCancelled(true);
					return;
				}

				// Back button
				if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
						Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {
					// Buttons are matched by display name together with the material id and data
					// from the messages file.
					PetManager.openPetsMenu(player);
					e.setCancelled(true);
					return;
				}

				// Previous Page button
				if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Previous Page.Name"),
						Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
						Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]))) {
					// The target page is the parsed current page minus one; openPetsEntityMenu
					// clamps it. For a title ending "2/3)", this opens page 1.
					openPetsEntityMenu(player, invDisplayName, getCurrentPage(player, invDisplayName, getMaxPagesAmount(invDisplayName)) - 1);
					e.setCancelled(true);
					return;
				}

				// Next Page button
				if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Next Page.Name"),
						Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
						Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]))) {
					// For a title ending "2/3)", this opens page 3, because the next page is the
					// parsed current page plus one.
					openPetsEntityMenu(player, invDisplayName, getCurrentPage(player, invDisplayName, getMaxPagesAmount(invDisplayName)) + 1);
					e.setCancelled(true);
					return;
				}

				// Reset Button
				if (MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Pet.Name"),
						Integer.parseInt(messagesFile.getString("Reset Button.Reset Pet.Material").split("\\:")[0]),
						Integer.parseInt(messagesFile.getString("Reset Button.Reset Pet.Material").split("\\:")[1]))) {
					// The reset removes the pet with the true flag, sends the reset message,
					// optionally plays the configured sound at pitch 2 and closes the menu.
					PetAPI.removePet(player, true);
					player.sendMessage(MessageType.RESET_PET.getFormatMessage());
					if (messagesFile.getBoolean("Reset Button.Reset Pet.Play Sound.Enabled")) {
						SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Pet.Play Sound.Sound")).playSound(player, 1F, 2.0F);
					}
					player.closeInventory();
					e.setCancelled(true);
					return;
				}

				// Main Menu - Return to the Main Menu
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
					// The main menu button is matched by display name only.
					MainMenuManager.openMainMenu(player);
					e.setCancelled(true);
					return;
				}

				// Check all Pets
				for (PetEntityType petEntity : PetEntityType.values()) {

					// The clicked name is compared with every PetEntityType, not only with the
					// pets of this group.
					if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(petEntity.getDisplayName()))) {
						// Check if the player does NOT have permissions
						if (MainAPI.noPermission(player, petEntity.getPermission(), false)) {

							// When purchasing is enabled, a pet without permission is never
							// equipped: it is refused as unpurchasable, sent to the purchase menu,
							// or refused for lack of mystery dust.
							if (PetAPI.isPurchasePetEnabled()) {
								if (!petEntity.isPurchasable()) {
									player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
									SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
									player.closeInventory();
									e.setCancelled(true);
									return;
								}

								if (GadgetsMenu.getPlayerManager(player).getMysteryDust() >= petEntity.getMysteryDust()) {
									PurchaseManager.openPurchaseMenu(player);
									// The pending purchase is recorded as "Pets@@name@@display
									// name@@price" under the player's UUID, so its fields are
									// separated by "@@".
									PurchaseManager.PurchaseType.put(player.getUniqueId(), "Pets@@" + petEntity.getName() + "@@" + petEntity.getDisplayName() + "@@" + petEntity.getMysteryDust());
								} else {
									player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
									SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
									player.closeInventory();
								}
								e.setCancelled(true);
								return;
							}

							// The second permission check passes true. When it reports no
							// permission, the configured sound plays and the menu may close.
							if (MainAPI.noPermission(player, petEntity.getPermission(), true)) {
								if (config.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
									SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1F, 0.5F);
								}
								MainAPI.shouldCloseInventoryIfNoPermission(player);
								e.setCancelled(true);
								return;
							}
							// When that second check passes, this pet is skipped without equipping
							// and the loop goes on to the next type.
							continue;
						}

						try {
							// Selecting the already selected Pet removes it
							if (getSelectedPetsEntity().containsKey(player.getUniqueId()) && ChatUtil.format(petEntity.getDisplayName()).equals(getSelectedPetsEntity().get(player.getUniqueId()))) {
								PetAPI.removePet(player, true);
								player.sendMessage(MessageType.RESET_PET.getFormatMessage());
								if (messagesFile.getBoolean("Reset Button.Reset Pet.Play Sound.Enabled")) {
									SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Pet.Play Sound.Sound")).playSound(player, 1F, 2.0F);
								}
								player.closeInventory();
								e.setCancelled(true);
								return;
							}

							// Remove any active Pet
							PetAPI.removePet(player, false);

							// After equipping, the pet's display name goes into this class's map
							// and the group's configured name ("Pets.<group>.Name" in the pets
							// file) goes into PetManager's map. The pet name is then saved through
							// PlayerCosmeticsData.
							PetAPI.equipPet(player, GadgetsMenu.getPlayerManager(player).getPetName(), petEntity.getEntityType());
							getSelectedPetsEntity().put(player.getUniqueId(), ChatUtil.format(petEntity.getDisplayName()));
							PetManager.getSelectedPet().put(player.getUniqueId(), ChatUtil.format(FileManager.getPetsFile().getString("Pets." + invDisplayName + ".Name")));

							player.sendMessage(MessageType.SELECT_PET.getFormatMessage().replace("{PET}", petEntity.getDisplayNameStripColor()));
							new PlayerCosmeticsData(player.getUniqueId()).setSelectedPet(petEntity.getName());
							if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
								SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1F, 2.0F);
							}
							if (MainAPI.shouldCloseInventoryAfterSelect()) {
								player.closeInventory();
							} else {
								// Reload inventory
								openPetsEntityMenu(player, invDisplayName, getCurrentPage(player, invDisplayName, getMaxPagesAmount(invDisplayName)));
							}
							e.setCancelled(true);
							return;
						} catch (Exception Ex) {
							// On failure the player gets the error message and the loop continues
							// to the remaining types; the click is still cancelled below.
							Ex.printStackTrace();
							player.sendMessage(MessageType.ERROR.getFormatMessage());
						}
					}
				}
				e.setCancelled(true);
				return;
			}
		}
	}

	/**
	 * Returns the enabled pet list for a group name, or null when the name matches none of the
	 * branches.
	 */
	private static List<PetEntityType> getEnabledGroup(String invDisplayName) {
		if (invDisplayName == "Cow")
			return PetEntityType.enabledCow();
		if (invDisplayName == "Chicken")
			return PetEntityType.enabledChicken();
		if (invDisplayName == "Wolf")
			return PetEntityType.enabledWolf();
		if (invDisplayName == "Pig")
			return PetEntityType.enabledPig();
		if (invDisplayName == "Silverfish")
			return PetEntityType.enabledSilverfish();
		if (invDisplayName == "Endermite")
			return PetEntityType.enabledEndermite();
		if (invDisplayName == "Zombie")
			return PetEntityType.enabledZombie();
		if (invDisplayName == "Cat")
			return PetEntityType.enabledCat();
		if (invDisplayName == "Rabbit")
			return PetEntityType.enabledRabbit();
		if (invDisplayName == "Sheep")
			return PetEntityType.enabledSheep();
		if (invDisplayName == "Horse")
			return PetEntityType.enabledHorse();
		if (invDisplayName == "Villager")
			return PetEntityType.enabledVillager();
		if (invDisplayName == "Spider")
			return PetEntityType.enabledSpider();
		if (invDisplayName == "Skeleton")
			return PetEntityType.enabledSkeleton();
		if (invDisplayName == "Blaze")
			return PetEntityType.enabledBlaze();
		if (invDisplayName == "Creeper")
			return PetEntityType.enabledCreeper();
		if (invDisplayName == "Golem")
			return PetEntityType.enabledGolem();
		return null;
	}

	/**
	 * The page count is the group size divided by 21, rounded up.
	 */
	private static int getMaxPagesAmount(String invDisplayName) {
		int max = 21;
		int i;
		int j;
		i = getEnabledGroup(invDisplayName).size();

		// Example: 42 pets gives exactly 2 pages, and 0 pets gives 0 pages.
		if (i % max == 0) {
			return i / max;
		}

		// Example: 43 pets gives j = 2, so the method returns 3.
		j = i / max;
		int h = (int) Math.floor(j * 100) / 100;
		return h + 1;
	}

	// Retrieves the current page the user is on based on what inventory they have opened
	private static int getCurrentPage(Player player, String invDisplayName, int maxPage) {
		// The group name, the "&r(" plus page label, the "/max)" suffix and all spaces are
		// stripped from the open title, leaving only the page digits. For a title ending "2/3)",
		// the result is 2.
		if (player.getOpenInventory() != null && player.getOpenInventory().getTopInventory().getTitle().startsWith(ChatUtil.format(invDisplayName))) {
			String s = player.getOpenInventory().getTopInventory().getTitle().replace(ChatUtil.format(invDisplayName), "").replace(ChatUtil.format("&r(") + ChatUtil.stripColor(FileManager.getMessagesFile().getString("Items.Page.Name")), "")
					.replace(ChatUtil.format("/" + maxPage + ")"), "").replace(" ", "");
			int i = Integer.parseInt(s);
			return i;
		}
		// Page 1 is assumed when the top inventory's title does not start with the group name.
		return 1;
	}

	/**
	 * Returns the shared map itself; callers such as the click handler write to it directly.
	 */
	public static HashMap<UUID, String> getSelectedPetsEntity() {
		return selectedPetsEntity;
	}
}
