/*
 * Builds a 54-slot chest menu of enabled morphs and handles clicks in it: disguising the player,
 * toggling self view, resetting, or routing locked morphs to the purchase menu. openMorphsMenu
 * places up to 21 morph items plus optional fixed buttons, then opens the inventory on a scheduler
 * task. onInvClickMorphs recognises the menu by title, size and chest type, and matches the
 * clicked item's display name against the buttons first and then every MorphType. The static
 * selectedMorph map is passed to the item builder and read by the click handler, so a second click
 * on the current morph removes it.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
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

import me.libraryaddict.disguise.DisguiseAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class MorphManager implements Listener {

	/**
	 * Holds, per player UUID, the ChatUtil-formatted display name of the morph last chosen here.
	 * The click handler compares it with formatted names, so both sides must use the same
	 * formatting. This class only adds entries.
	 */
	private static HashMap<UUID, String> selectedMorph = new HashMap<UUID, String>();

	/**
	 * Three rows of seven slots, columns 1 to 7 of chest rows 1 to 3, leaving the border columns
	 * empty (slot 10 is row 1, column 1). The length, 21, must match maxItemsPerPage.
	 */
	private static int[] INVENTORY_SLOTS_21 = {10, 11, 12, 13, 14, 15, 16,
			19, 20, 21, 22, 23, 24, 25,
			28, 29, 30, 31, 32, 33, 34};

	public static void openMorphsMenu(final Player player) {

		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();

		final int maxItemsPerPage = 21;
		int enabledMorphs = MorphType.enabled().size();

		final Inventory invMorphs = Bukkit.createInventory(null, 54, ChatUtil.format(MorphAPI.getName()));

		// j indexes INVENTORY_SLOTS_21 and rises on both branches, so it always equals i-1.
		int j = 0;
		// Caps the page at 21 items: 25 enabled morphs give 21, and 12 give 12. Only this first
		// page is ever filled.
		int itemsInThisPage = (enabledMorphs - maxItemsPerPage > 0) ? maxItemsPerPage : enabledMorphs;

		for (int i = 1; i <= itemsInThisPage; i++) {
			try {
				MorphType morphs = MorphType.enabled().get(i-1);

				if (MainAPI.noPermission(player, morphs.getPermission(), false)) {

					// lore stays null while purchasing is off, so the purchase texts below are
					// skipped.
					List<String> lore = (MorphAPI.isPurchaseMorphEnabled()) ? config.getStringList("Purchase System.Lore.Enough Mystery Dust") : null;
					// Can only be true when purchasing is on, so lore is non-null here. For
					// example, 300 dust against a cost of 500 turns {SURPLUS_MYSTERY_DUST} into
					// 200.
					if ((MorphAPI.isPurchaseMorphEnabled()) && GadgetsMenu.getPlayerManager(player).getMysteryDust() < morphs.getMysteryDust() && morphs.isPurchasable()) {
						if (lore != null)
							lore.clear();
						for (String s1 : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
							lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", String.valueOf(morphs.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust())));
						}
					}
					// Purchase lore only exists while the purchase system is enabled
					if ((!morphs.isPurchasable()) && lore != null) {
						// This runs after the dust check, so the unpurchasable text replaces
						// either earlier lore.
						lore.clear();
						for (String s1 : config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
							lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", String.valueOf(morphs.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust())));
						}
					}

					// Material settings are "id:data" strings split on the colon. A value with no
					// colon or a non-number throws, which the catch below turns into an error
					// message.
					MainAPI.inventory(invMorphs, morphs.getDisplayName(),
									Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]),
									Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]),
									morphs.getLore(), config.getStringList("Permission.No Permission.Lore"), lore, morphs.getMysteryDust(), INVENTORY_SLOTS_21[j]);
					j++;

				} else {
					MainAPI.inventoryAddGlow(player, invMorphs, morphs.getDisplayName(), morphs.getMaterialID(), morphs.getMaterialData(), morphs.getLore(), config.getStringList("Permission.Has Permission.Lore"),

							INVENTORY_SLOTS_21[j], selectedMorph);


					j++;
				}
			} catch (Exception Ex) {
				// Any failure abandons the whole menu, and no inventory is opened.
				Ex.printStackTrace();
				player.sendMessage(MessageType.ERROR.getFormatMessage());
				return;
			}
		}

		// The fixed buttons sit below the morph grid (last grid slot 34): reset at 40, back at 39,
		// main menu at 49, self view at 50.
		if (messagesFile.getBoolean("Reset Button.Reset Morph.Show")) {
			MainAPI.inventory(invMorphs, messagesFile.getString("Reset Button.Reset Morph.Name"),
					Integer.parseInt(messagesFile.getString("Reset Button.Reset Morph.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Reset Button.Reset Morph.Material").split("\\:")[1]),
					messagesFile.getStringList("Reset Button.Reset Morph.Lore"), 40);
		}

		if ( messagesFile.getBoolean("Items.Go Back.Show") ) {
			MainAPI.inventory(invMorphs, messagesFile.getString("Items.Go Back.Name"),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]),
					messagesFile.getStringList("Items.Go Back.Lore"), 39);
		}

		if ( messagesFile.getBoolean("Items.Morphs Self View.Show") ) {
			MorphAPI.MorphsSelfViewItem(player, invMorphs, messagesFile.getString("Items.Morphs Self View.Name"),
					Integer.parseInt(messagesFile.getString("Items.Morphs Self View.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Morphs Self View.Material").split("\\:")[1]),
					messagesFile.getStringList("Items.Morphs Self View.Lore"), 50);
		}

		if (messagesFile.getBoolean("Items.MainMenu Button.Show")) {
			MainAPI.mainMenuButton(player, invMorphs, 49);
		}

		// Opening on a scheduled task defers it until after the current call returns. This matters
		// when the click handler reopens the menu from inside an event.
		Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
			@Override public void run() {
				player.openInventory(invMorphs);
			}
		});
	}

	@EventHandler
	public void onInvClickMorphs(InventoryClickEvent e) {

		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		Player player = (Player) e.getWhoClicked();

		if (!e.getInventory().getName().equals(MorphAPI.getName()))
			return;
		// The size and type check guards against other inventories that happen to share the title.
		if (!(e.getInventory().getSize() == 54 && e.getInventory().getType() == InventoryType.CHEST))
			return;
		// When morphs are disabled for the player or the world is not enabled, the click is
		// cancelled and the inventory closed at the end of the method.
		if (!(MorphAPI.isMorphsDisabled(player)) && (MainAPI.isEnabledWorlds(player, true))) {
			if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
				// Clicks in the player's own inventory are cancelled while this menu is open.
				if (!e.getClickedInventory().getName().equals(MorphAPI.getName())) {e.setCancelled(true);return;}

				// The buttons are checked in this order (back, reset, main menu, self view) before
				// any morph, so a morph named like a button would never be reached.
				if ( MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"),
						Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
						Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {e.setCancelled(true);MainMenuManager.openMainMenu(player);return;}

				if ( MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Morph.Name"),
						Integer.parseInt(messagesFile.getString("Reset Button.Reset Morph.Material").split("\\:")[0]),
						Integer.parseInt(messagesFile.getString("Reset Button.Reset Morph.Material").split("\\:")[1]))) {


					// Resetting when no disguise is active plays the no-permission sound instead.
					// Both paths close the menu.
					if (!DisguiseAPI.isDisguised(player)) {
						player.sendMessage(MessageType.IS_NOT_MORPHED.getFormatMessage());
						if (config.getBoolean("Permission.No Permission.Play Sound.Enabled"))
							SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1.0F, 0.5F);
					} else {
						MorphAPI.removeMorph(player, true);
						player.sendMessage(MessageType.RESET_MORPH.getFormatMessage());
						if (messagesFile.getBoolean("Reset Button.Reset Morph.Play Sound.Enabled"))
							SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Morph.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
					}

					player.closeInventory();
					e.setCancelled(true);
					return;
				}

				if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
					MainMenuManager.openMainMenu(player);
					e.setCancelled(true);
					return;
				}

				if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.Morphs Self View.Name")))) {
					// Flips the stored self-view flag, then rebuilds the menu so the self-view
					// item reflects the new state.
					GadgetsMenu.getPlayerManager(player).setSelfMorph(!GadgetsMenu.getPlayerManager(player).canSeeSelfMorph());
					MorphManager.openMorphsMenu(player);
					e.setCancelled(true);
					return;
				}

				// Loops over all MorphType values, not only the enabled ones, and matches them by
				// formatted display name.
				for (MorphType morph : MorphType.values()) {

					if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(morph.getDisplayName()))) {

						if (MainAPI.noPermission(player, morph.getPermission(), false)) {

							if (MorphAPI.isPurchaseMorphEnabled()) {
								// With purchasing on, an unpurchasable locked morph is refused
								// before the dust check.
								if (!morph.isPurchasable()) {
									player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
									SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
									player.closeInventory();
									e.setCancelled(true);
									return;
								}
								if (GadgetsMenu.getPlayerManager(player).getMysteryDust() >= morph.getMysteryDust()) {
									PurchaseManager.openPurchaseMenu(player);

									// Records the pending purchase as
									// "Morphs@@name@@displayName@@cost" under the player's UUID. A
									// cost of 500, for example, ends the string with "@@500".
									PurchaseManager.PurchaseType.put(player.getUniqueId(), "Morphs@@" + morph.getName() + "@@" + morph.getDisplayName() + "@@" + morph.getMysteryDust());
								} else {
									player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
									SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
									player.closeInventory();
								}
								e.setCancelled(true);
								return;
							} else {
								// Purchasing is off, so permission is rechecked with the third
								// argument true. The click is only cancelled here when that check
								// reports no permission.
								if (MainAPI.noPermission(player, morph.getPermission(), true)) {
									if (config.getBoolean("Permission.No Permission.Play Sound.Enabled"))
										SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1.0F, 0.5F);
									MainAPI.shouldCloseInventoryIfNoPermission(player);
									e.setCancelled(true);
								}
							}
						} else {

							try {
								// Clicking the morph that is already selected works as a toggle
								// and removes it.
								if (selectedMorph.containsKey(player.getUniqueId()) && ChatUtil.format(morph.getDisplayName()).equals(selectedMorph.get(player.getUniqueId()))) {
									MorphAPI.removeMorph(player, true);
									player.sendMessage(MessageType.RESET_MORPH.getFormatMessage());
									if (messagesFile.getBoolean("Reset Button.Reset Morph.Play Sound.Enabled"))
										SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Morph.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
									player.closeInventory();
									e.setCancelled(true);
									return;
								}

								// The disguise is applied first, then the slimeball is given. The
								// map keeps the formatted display name, while PlayerCosmeticsData
								// stores the type's name.
								MorphAPI.disguise(player, morph.getDisguiseType());
								MorphAPI.giveSlimeball(player);
								selectedMorph.put(player.getUniqueId(), ChatUtil.format(morph.getDisplayName()));
								new PlayerCosmeticsData(player.getUniqueId()).setSelectedMorph(morph.getName());
								player.sendMessage(MessageType.SELECT_MORPH.getFormatMessage()
										.replace("{MORPH}", morph.getDisplayNameStripColor()));
								if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
									SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);

								if (MainAPI.shouldCloseInventoryAfterSelect()) {
									player.closeInventory();
								} else {
									// Rebuilding the menu refreshes which item is marked as
									// selected.
									openMorphsMenu(player);
								}

								e.setCancelled(true);
								return;
							} catch (Exception Ex) {
								// After a failure the loop continues, and the click is still
								// cancelled below.
								Ex.printStackTrace();
								player.sendMessage(MessageType.ERROR.getFormatMessage());
							}
						}
					}
				}
				// Items that match nothing are still cancelled, so nothing can be taken from the
				// menu.
				e.setCancelled(true);
				return;
			}
			// Clicks on empty slots or unnamed items are cancelled as well.
			e.setCancelled(true);
			return;
		}
		e.setCancelled(true);
		player.closeInventory();
	}

	/**
	 * Returns the live map itself, so callers see and change the same per-player state used above.
	 */
	public static HashMap<UUID, String> getSelectedMorph() { return selectedMorph; }
}
