/*
 * Shows a three-row confirm/cancel menu for buying a cosmetic with mystery dust, and handles
 * clicks in it. Each player's pending purchase sits in the shared PurchaseType map as one string
 * of four "@@"-separated fields: category, type key, display name and price. The entry must be put
 * in before the menu is opened; this class only reads it. On confirm, the private helpers parse
 * that string to check the balance, build the permission for a configured console command, deduct
 * the price and format the success message.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.purchasemenu;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class PurchaseManager implements Listener {

	public static HashMap<UUID, String> PurchaseType = new HashMap<>();

	public static void openPurchaseMenu(final Player player) {
		FileManager file = FileManager.getMessagesFile();

		// 27 slots make three rows of nine. The click handler recognises this menu by comparing
		// against this title, so both must use the same config key.
		final Inventory inv = Bukkit.createInventory(null, 27, ChatUtil.format(file.getString("GUI-Menus.Purchase Menu.Name")));

		// The Material value must have the form "id:data", so "12:3" gives id 12 and data 3. A
		// value without a colon throws when index 1 is read.
		MainAPI.inventory(inv, file.getString("GUI-Menus.Purchase Menu.Items.Confirm.Name"),
				Integer.parseInt(file.getString("GUI-Menus.Purchase Menu.Items.Confirm.Material").split("\\:")[0]),
				Integer.parseInt(file.getString("GUI-Menus.Purchase Menu.Items.Confirm.Material").split("\\:")[1]),
				file.getStringList("GUI-Menus.Purchase Menu.Items.Confirm.Lore"), 11);

		MainAPI.inventory(inv, file.getString("GUI-Menus.Purchase Menu.Items.Cancel.Name"),
				Integer.parseInt(file.getString("GUI-Menus.Purchase Menu.Items.Cancel.Material").split("\\:")[0]),
				Integer.parseInt(file.getString("GUI-Menus.Purchase Menu.Items.Cancel.Material").split("\\:")[1]),
				file.getStringList("GUI-Menus.Purchase Menu.Items.Cancel.Lore"), 15);

		// Opening is deferred to a later tick on the main server thread, so the inventory opens
		// after any inventory event the caller is still inside has finished.
		Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
			public void run() {
				player.openInventory(inv);
			}
		});
	}

	@EventHandler
	public void InvClickPurchaseMenu(InventoryClickEvent e) {
		String inventory = e.getInventory().getName();
		Player player = (Player) e.getWhoClicked();
		FileManager file = FileManager.getMessagesFile();

		// Menus are identified only by title, so any inventory with the same formatted title is
		// treated as this menu.
		if (inventory.equals(ChatUtil.format(file.getString("GUI-Menus.Purchase Menu.Name")))) {
			// The menu closes at once when purchasing is disabled for this player or the player's
			// world is not enabled.
			if (MainAPI.isPurchaseCosmeticsDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
				player.closeInventory();
				e.setCancelled(true);
				return;
			}

			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				e.setCancelled(true);
				return;
			}

			// A click in the player's own inventory below the menu has a different title and is
			// cancelled, so nothing can be moved while the menu is open.
			if (!e.getClickedInventory().getName()
					.equals(ChatUtil.format(file.getString("GUI-Menus.Purchase Menu.Name")))) {
				e.setCancelled(true);
				return;
			}

			// Confirm is matched by its configured name at slot 11, the slot openPurchaseMenu
			// placed it in.
			if (MainAPI.getCurrentItem(e, file.getString("GUI-Menus.Purchase Menu.Items.Confirm.Name"), 11)) {
				// Without a pending entry there is nothing to price or grant, so the menu closes
				// with the failure message.
				if (!PurchaseType.containsKey(player.getUniqueId())) {
					player.sendMessage(MessageType.FAILED_TO_PURCHASE.getFormatMessage());
					SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1F, 0.5F);
					player.closeInventory();
					e.setCancelled(true);
					return;
				}

				// The price is field 3 of the pending string. With 200 dust and a price of 250,
				// the purchase stops here and nothing is charged.
				if (GadgetsMenu.getPlayerManager(player).getMysteryDust() < getMysteryDust(
						PurchaseType.get(player.getUniqueId()))) {
					player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
					SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1F, 0.5F);
					player.closeInventory();
					e.setCancelled(true);
					return;
				}

				// The console runs the configured command with {PLAYER} and {PERMISSION} filled
				// in, and this happens before the dust is removed.
				Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(),
						FileManager.getConfigFile().getString("Purchase System.Run-Command")
								.replace("{PLAYER}", player.getName())
								.replace("{PERMISSION}", getPermission(PurchaseType.get(player.getUniqueId()))));

				GadgetsMenu.getPlayerManager(player)
						.removeMysteryDust(getMysteryDust(PurchaseType.get(player.getUniqueId())));

				player.sendMessage(ChatUtil.format(getMessage(player)));
				SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP.playSound(player, 1F, 2F);
				e.setCancelled(true);
				player.closeInventory();
				return;
			}

			// Cancel at slot 15 only sends a message and closes the menu; it does not touch the
			// balance.
			if (MainAPI.getCurrentItem(e, file.getString("GUI-Menus.Purchase Menu.Items.Cancel.Name"), 15)) {
				if (!PurchaseType.containsKey(player.getUniqueId())) {
					player.sendMessage(MessageType.FAILED_TO_PURCHASE.getFormatMessage());
					SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1F, 0.5F);
					player.closeInventory();
					e.setCancelled(true);
					return;
				}

				SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1F, 0.5F);
				player.sendMessage(MessageType.PURCHASE_CANCELLED.getFormatMessage());
				e.setCancelled(true);
				player.closeInventory();
				return;
			}

			// Any other click in the menu is cancelled so its items cannot be taken.
			e.setCancelled(true);
		}
	}

	private static String getMessage(Player player) {
		String message = MessageType.PURCHASED_ITEM.getFormatMessage().replace("{ITEM}",
				getItemName(PurchaseType.get(player.getUniqueId())));

		// Pets get " Pet" appended, so a stored name "&bDog" becomes "Dog Pet" in {ITEM}.
		if (PurchaseType.get(player.getUniqueId()).split("\\@@")[0].equals("Pets")) {
			message = MessageType.PURCHASED_ITEM.getFormatMessage().replace("{ITEM}",
					getItemName(PurchaseType.get(player.getUniqueId())) + " Pet");
		}

		return message;
	}

	private static String getItemName(String s) {
		// The pattern splits on the literal "@@". Field 2 is returned with its colour codes
		// removed.
		return ChatUtil.stripColor(s.split("\\@@")[2]);
	}

	private static int getMysteryDust(String s) {
		// Throws NumberFormatException when field 3 is not an integer.
		return Integer.parseInt(s.split("\\@@")[3]);
	}

	private static String getPermission(String s) {
		// Falls back to "gadgetsmenu" when field 0 names none of the categories below.
		String permission = "gadgetsmenu";

		if (s.split("\\@@")[0].equals("Hats")) {
			permission = HatType.valueOf(s.split("\\@@")[1]).getPermission();
		} else if (s.split("\\@@")[0].equals("Particles")) {
			permission = ParticleType.valueOf(s.split("\\@@")[1]).getPermission();
		} else if (s.split("\\@@")[0].equals("Suits")) {
			// Suits are found by the display name in field 2; every other category uses the type
			// key in field 1.
			permission = EquipmentType.valueOfDisplayName(s.split("\\@@")[2]).getPermission();
		} else if (s.split("\\@@")[0].equals("Gadgets")) {
			permission = GadgetType.valueOf(s.split("\\@@")[1]).getPermission();
		} else if (s.split("\\@@")[0].equals("Pets")) {
			permission = PetEntityType.valueOf(s.split("\\@@")[1]).getPermission();
		} else if (s.split("\\@@")[0].equals("Morphs")) {
			permission = MorphType.valueOf(s.split("\\@@")[1]).getPermission();
		} else if (s.split("\\@@")[0].equals("Banners")) {
			permission = BannerType.valueOf(s.split("\\@@")[1]).getPermission();
		} else if (s.split("\\@@")[0].equals("Emotes")) {
			permission = EmoteType.valueOf(s.split("\\@@")[1]).getPermission();
		} else if (s.split("\\@@")[0].equals("Cloaks")) {
			permission = CloakType.valueOf(s.split("\\@@")[1]).getPermission();
		}

		return permission;
	}
}
