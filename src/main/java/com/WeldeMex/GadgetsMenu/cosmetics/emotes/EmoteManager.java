/*
 * Builds and runs the paged chest menu for choosing emotes. openEmotesMenu fills a 54-slot chest
 * with up to 21 enabled emotes per page, plus reset, back, previous/next and main-menu buttons,
 * and writes the page number into the title. onInvClickEmotes recognises that menu by its title
 * prefix and routes clicks to those buttons, to the purchase menu for locked emotes, or to
 * equipping and unequipping an emote. The selectedEmote map ties the two together: a click writes
 * it, and the next page build reads it to mark the selected emote. getCurrentPage reads the page
 * number back out of the title.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.emotes;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class EmoteManager implements Listener {
	
	/**
	 * Maps a player UUID to the color-formatted display name of the emote last chosen here;
	 * inventoryEmote reads it for the already-selected lore, and a click on the same emote toggles
	 * it off.
	 */
	private static HashMap<UUID, String> selectedEmote = new HashMap<>();
	/**
	 * The 21 slots of a 54-slot chest's second to fourth rows, columns two to eight; one page
	 * holds exactly these, which is why the page arithmetic below uses 21.
	 */
	private static int[] INVENTORY_SLOTS_21 = new int[] {10,11,12,13,14,15,16,19,20,21,22,23,24,25,28,29,30,31,32,33,34};
	
	/**
	 * A page below 1, or above the page count, falls back to 1, so an out-of-range number from
	 * getCurrentPage still opens a valid page.
	 */
	public static void openEmotesMenu(final Player player, int page) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		
		int size = EmoteType.enabled().size();
		
		if (page <= 0) {
			page = 1; // Minimum of this page is 1
		}
		
		if ((page > 1) && (getMaxPagesAmount() < page)) { // If current page is greater than maximum of pages, then page will be set to 1
			page = 1;
		}
		
		// adding a sign that indicates current page
		final Inventory invEmotes = Bukkit.createInventory(null, 54, ChatUtil.format(EmoteAPI.getName() + " &r(" + ChatUtil.stripColor(messagesFile.getString("Items.Page.Name")) + " " + page + "/" + getMaxPagesAmount() + ")"));
		
		// Number of used slots for inventory
		int i = 0;
		
		// from and to form a 1-based inclusive range into EmoteType.enabled(); with 25 enabled
		// emotes, page 1 covers 1–21, and page 2 covers 22 to 25 because 25 is below 42, filling
		// slots 10–13.
		int from = 1;
		if (page > 1) { // Has more than 1 pages
			from = (21 * (page - 1)) + 1;
		}
		
		int to = 21;
		if (size < 21) {
			to = size;
		}
		if (page > 1) { // Has more than 1 pages
			if (size >= (21 * (page))) {
				to = 21 * (page);
			} else to = size;
		}
		
		for (int h = from; h <= to; h++) {
			
			try {
				
				if (h > size) break;
				
				// h is 1-based, hence h - 1 as the list index.
				EmoteType emotes = (EmoteType) EmoteType.enabled().get(h - 1);
				
				// Permitted emotes get a textured head. Both branches advance i, so the emotes
				// stay packed into slot order.
				if (!MainAPI.noPermission(player, emotes.getPermission(), false)) {
					
					inventoryEmote(player, invEmotes, emotes.getDisplayName(), emotes.getLore(), config.getStringList("Permission.Has Permission.Lore"), emotes.getIconTexture(), INVENTORY_SLOTS_21[i], selectedEmote);
					i++;
					continue;
				}
				
				// lore stays null when the purchase system is off, so a locked emote then shows
				// only the no-permission lore.
				List<String> lore = null;
				
				if (EmoteAPI.isPurchaseEmoteEnabled()) {
					lore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");
					
					// If player's mystery dust is lower than player needed to buy this item AND this item is purchasable
		 			if ((GadgetsMenu.getPlayerManager(player).getMysteryDust() < emotes.getMysteryDust()) && emotes.isPurchasable()) {
		 				
		 				if (lore != null) {
		 					lore.clear();
		 				}
		 				
		 				for (String s : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
		 					lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", emotes.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() +""));
		 				}
		 			}
					
		 			// If this is not purchasable
					if (!emotes.isPurchasable()) {
						
						if (lore != null) {
		 					lore.clear();
		 				}
						
						for (String s : config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
		 					lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", emotes.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() +""));
		 				}
					}
					
				}
				
				// Material settings are written as "id:data"; splitting on the colon gives the
				// numeric id and data value, and a malformed value throws into the catch below.
				MainAPI.inventory(invEmotes, emotes.getDisplayName(), Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]), Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]), emotes.getLore(), config.getStringList("Permission.No Permission.Lore"), lore, emotes.getMysteryDust(), INVENTORY_SLOTS_21[i]);
				
				i++;
				
			} catch (Exception ex) {
				// Any failure while filling a slot sends the error message and returns before the
				// menu is opened.
				ex.printStackTrace();
				player.sendMessage(MessageType.ERROR.getFormatMessage());
				return;
			}
		}
		
		
		// The buttons sit below the emote rows: back or previous in slot 39, reset in 40, next in
		// 41 and main menu in 49.
		if (messagesFile.getBoolean("Reset Button.Reset Emote.Show")) {
			MainAPI.inventory(invEmotes, messagesFile.getString("Reset Button.Reset Emote.Name"), Integer.parseInt(messagesFile.getString("Reset Button.Reset Emote.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Emote.Material").split("\\:")[1]), messagesFile.getStringList("Reset Button.Reset Emote.Lore"), 40);
		}
		
		// Page 1 shows the optional go-back button in slot 39; later pages always put
		// previous-page there instead.
		if (page == 1) {
			if (messagesFile.getBoolean("Items.Go Back.Show")) {
				MainAPI.inventory(invEmotes, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]), messagesFile.getStringList("Items.Go Back.Lore"), 39);
			}
		} else {
			MainAPI.inventory(invEmotes, messagesFile.getString("Items.Previous Page.Name"), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]), MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]), messagesFile.getStringList("Items.Previous Page.Lore"), "&ePage " + (page - 1)), 39);
		}
		
		if (page < getMaxPagesAmount()) {
			MainAPI.inventory(invEmotes, messagesFile.getString("Items.Next Page.Name"), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]), MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]), messagesFile.getStringList("Items.Next Page.Lore"), "&ePage " + (page + 1)), 41);
		}
		
		if (messagesFile.getBoolean("Items.MainMenu Button.Show")) {
			MainAPI.mainMenuButton(player, invEmotes, 49);
		}
		
		
		// Opening through a scheduled task runs it on the server thread after the current event,
		// so calling this from the click handler does not swap inventories mid-click.
		Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				player.openInventory(invEmotes);
			}
		});
		
	}
	
	/**
	 * The menu is recognised by title prefix, size 54 and chest type; every click reaching the
	 * button and emote checks ends cancelled, so no item can be taken out.
	 */
	@EventHandler
	public void onInvClickEmotes(InventoryClickEvent e) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		
		Player player = (Player) e.getWhoClicked();
		
		if (!e.getInventory().getName().startsWith(EmoteAPI.getName())) return;
		
		if (e.getInventory().getSize() != 54) return;
		
		if (e.getInventory().getType() != InventoryType.CHEST) return;
		
		if (EmoteAPI.isEmotesDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
			e.setCancelled(true);
			player.closeInventory();
			return;
		}
		
		// Clicks on empty slots or items without a display name do nothing but cancel.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			e.setCancelled(true);
			return;
		}
		
		
		// Clicks in the player's own lower inventory while the menu is open are cancelled and
		// ignored.
		if (!e.getClickedInventory().getName().startsWith(EmoteAPI.getName())) {
			e.setCancelled(true);
			return;
		}
		
		// Buttons are matched by configured name plus id and data, in this order, and the first
		// match wins.
		if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {
			e.setCancelled(true);
			MainMenuManager.openMainMenu(player);
			return;
		} else if (MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Emote.Name"), Integer.parseInt(messagesFile.getString("Reset Button.Reset Emote.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Emote.Material").split("\\:")[1]))) {
			
			EmoteAPI.removeEmote(player, true);
			
			player.sendMessage(MessageType.RESET_EMOTE.getFormatMessage());
			
			if (messagesFile.getBoolean("Reset Button.Reset Emote.Play Sound.Enabled")) {
				SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Emote.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
			}
			
			player.closeInventory();
			e.setCancelled(true);
			return;
		} else if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Previous Page.Name"), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]))) {
			
			// The page comes from the title of the menu still open; openEmotesMenu turns a
			// resulting 0 into page 1.
			openEmotesMenu(player,  getCurrentPage(player, EmoteAPI.getName()) - 1);
			
			e.setCancelled(true);
			return;
		} else if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Next Page.Name"), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]))) {
			
			openEmotesMenu(player,  getCurrentPage(player, EmoteAPI.getName()) + 1);
			
			e.setCancelled(true);
			return;
		} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
			MainMenuManager.openMainMenu(player);
			
			e.setCancelled(true);
			return;
		}
		
		
		// Loop through whole items of enum class
		for (final EmoteType emote : EmoteType.values()) {
			
			// if current clicked item is the same as display name of this EmoteType
			if (!e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(emote.getDisplayName()))) continue;
			
			// checking the permission and check if this plugin enabled the purchase system or not
			// if this player does NOT have permission
			if (MainAPI.noPermission(player, emote.getPermission(), false)) {
				
				// If the purchasing system is enabled
				if (EmoteAPI.isPurchaseEmoteEnabled()) {
					
					// Locked emote with the purchase system on: unpurchasable emotes are refused
					// with a message and sound.
					if (!emote.isPurchasable()) {
						
						player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
						SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
						
						player.closeInventory();
						e.setCancelled(true);
						return;
					}
					
					// With enough dust, the purchase menu opens and the offer is stored under the
					// player's UUID as "Emotes@@<name>@@<display name>@@<cost>".
					if (GadgetsMenu.getPlayerManager(player).getMysteryDust() >= emote.getMysteryDust()) {
						
						PurchaseManager.openPurchaseMenu(player);
						PurchaseManager.PurchaseType.put(player.getUniqueId(), "Emotes@@" + emote.getName() + "@@" + emote.getDisplayName() + "@@" + emote.getMysteryDust());
						
					} else {
						player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
						SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
						
						player.closeInventory();
					}
					
					e.setCancelled(true);
					return;
				}
				
				// With the purchase system off, the second check passes true; if it still reports
				// no permission, the configured sound plays and the click ends. Otherwise the loop
				// moves on to the next emote.
				if (MainAPI.noPermission(player, emote.getPermission(), true)) {
					
					if (config.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
						SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1.0F, 0.5F);
					}
					MainAPI.shouldCloseInventoryIfNoPermission(player);
					e.setCancelled(true);
					return;
				}
				
				continue;
			}
			
			try {
				// Clicking the emote that is already selected acts like the reset button and
				// unequips it.
				if (selectedEmote.containsKey(player.getUniqueId()) && ChatUtil.format(emote.getDisplayName()).equals(selectedEmote.get(player.getUniqueId()))) {
					
					EmoteAPI.removeEmote(player, true);
					
					player.sendMessage(MessageType.RESET_EMOTE.getFormatMessage());
					
					if (messagesFile.getBoolean("Reset Button.Reset Emote.Play Sound.Enabled")) {
						SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Emote.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
					}
					
					player.closeInventory();
					e.setCancelled(true);
					return;
				}
				
				// After equipping, the formatted name is recorded so the next page build marks it
				// selected, and the emote's name is stored through PlayerCosmeticsData.
				EmoteAPI.equipEmote(player, emote);
				
				selectedEmote.put(player.getUniqueId(), ChatUtil.format(emote.getDisplayName()));
				
				// Saving current player's emote
				new PlayerCosmeticsData(player.getUniqueId()).setSelectedEmote(emote.getName());
				
				player.sendMessage(MessageType.SELECT_EMOTE.getFormatMessage().replace("{EMOTE}", emote.getDisplayNameStripColor()));
				
				if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
					SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
				}
				
				if (MainAPI.shouldCloseInventoryAfterSelect()) {
					player.closeInventory();
				} else {
					// Rebuilding page 1 refreshes the selected and click-to-select lore.
					openEmotesMenu(player, 1); // then update inventory menu and sets the page to 1, only if close inventory after select = false
				}
				
				e.setCancelled(true);
				return;
				
			} catch (Exception ex) {
				// An exception sends the error message but the loop keeps going; the event is
				// still cancelled below.
				ex.printStackTrace();
				player.sendMessage(MessageType.ERROR.getFormatMessage());
			}
		}
		
		// Any click that matched no button or emote is still cancelled.
		e.setCancelled(true);
	}
	
	/**
	 * Builds a player head (data value 3) for one emote and places it in the given slot. Its lore
	 * comes in this order: the emote's lore, then the permission lore if "Permission.Show in Lore"
	 * is on, then either the already-selected lines (when addGlow holds this display name for the
	 * player) or the click-to-select lines.
	 */
	private static ItemStack inventoryEmote(Player player, Inventory inv, String displayName, List<String> lore, List<String> permissionLore, String urlToFormat, int slot, HashMap<UUID, String> addGlow) {
		// The texture may be given either as a hash appended to the texture base URL or as a full
		// URL with that prefix, which is used unchanged.
		String url = "http://textures.minecraft.net/texture/" + urlToFormat;
		
		if (urlToFormat.startsWith("http://textures.minecraft.net/texture/")) {
			url = urlToFormat;
		}
		
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
		skullMeta.setDisplayName(ChatUtil.format(displayName));
		
		ArrayList<String> itemLore = new ArrayList<String>();
		
		if (lore != null) {
			for (String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
		}
		
		if ((permissionLore != null) && FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
			for (String s : permissionLore) {
				itemLore.add(ChatUtil.format(s));
			}
		}
		
		// The lore is set here only when a list was given; the selection lore branches below set
		// it again with their lines appended.
		if (lore != null || permissionLore != null) {
			skullMeta.setLore(itemLore);
		}
		
		if (addGlow.containsKey(player.getUniqueId()) && addGlow.get(player.getUniqueId()).equals(ChatUtil.format(displayName))) {
			if (FileManager.getMessagesFile().getBoolean("Items.Already Selected.Show in Lore")) {
				for (String s : FileManager.getMessagesFile().getStringList("Items.Already Selected.Lore")) {
					itemLore.add(ChatUtil.format(s));
				}
				
				skullMeta.setLore(itemLore);
				head.setItemMeta(skullMeta);
			}
		} else {
			if (FileManager.getMessagesFile().getBoolean("Items.Click To Select.Show in Lore")) {
				for (String s : FileManager.getMessagesFile().getStringList("Items.Click To Select.Lore")) {
					itemLore.add(ChatUtil.format(s));
				}	
				
				skullMeta.setLore(itemLore);
				head.setItemMeta(skullMeta);
			}
		}
		
		if (url.isEmpty() || url == null) {
			return head;
		}
			
		// The skin is applied by putting a Base64-encoded JSON with the URL into a "textures"
		// property on a fresh GameProfile with a random UUID, then writing that profile into the
		// meta's private field named profile through reflection.
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());	
		profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
		Field profileField = null;
		try {
			profileField = skullMeta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(skullMeta, profile);
		} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
			e1.printStackTrace();
		}
		
		head.setItemMeta(skullMeta);
		
		inv.setItem(slot, head);
		
		return head;
	}
	
	/**
	 * Returns the page count as ceiling(enabled / 21): 25 gives 1 + 1 = 2, 42 gives exactly 2, and
	 * 0 gives 0. Integer division makes j a whole number, so the floor step leaves it unchanged.
	 */
	private static int getMaxPagesAmount() {
		int max = 21;
		
		int i = EmoteType.enabled().size();
		
		if (i % max == 0) {
			return i / max;
		} else {
			double j = i / max;
			int h = (int) Math.floor(j * 100) / 100;
			return h + 1;
		}
	}
	
	/**
	 * Reads the page number from the open top inventory's title by removing the formatted menu
	 * name, the formatted "&r(" with the page label, the "/max)" part and all spaces; for page 2
	 * of 3, only "2" remains.
	 */
	private static int getCurrentPage(Player player, String invDisplayName) {
		String s;
		// Contains a sign that indicate the current page of inv
		if (player.getOpenInventory() != null && player.getOpenInventory().getTopInventory().getTitle().startsWith(ChatUtil.format(invDisplayName))) {
			s = player.getOpenInventory().getTopInventory().getTitle().replace(ChatUtil.format(invDisplayName), "").replace(ChatUtil.format("&r(") + ChatUtil.stripColor(FileManager.getMessagesFile().getString("Items.Page.Name")), "").replace(ChatUtil.format("/" + getMaxPagesAmount() + ")"), "").replace(" ", "");
			
		} else {
			// If the open top inventory is not this menu, the page defaults to 1.
			return 1;
		}
		
		// The remainder must be only the page digits, and the max-page count is recomputed here,
		// so it has to equal the count in the title or parseInt throws.
		return Integer.parseInt(s);
	}
	
	/**
	 * Returns the static map itself, so changes made by callers affect what this menu shows as
	 * selected.
	 */
	public static HashMap<UUID, String> getSelectedEmote() {
		return selectedEmote;
	}
}
