package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GadgetAPI {

	/**
	 * Static and shared by all players, keyed by player UUID. removeGadget clears a player's
	 * entry, and nothing here clears it on logout.
	 */
	private static HashMap<UUID, String> SelectedGadget = new HashMap<UUID, String>();
	private static HashMap<UUID, String> CollideGadget = new HashMap<UUID, String>();

	/**
	 * Names of the players holding one of the older gadgets, whose handlers act only while the
	 * name is listed. GadgetType.equip adds it and removeGadget takes it out.
	 */
	public static ArrayList<String> ActiveGadgetGhosts = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetTNTFountain = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetTeleportStick = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetPartyPopper = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetExplodingSheep = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetCreeperAstronaut = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetMelonLauncher = new ArrayList<String>();

	/**
	 * Get gadget categories name.
	 */
	public static String getName(){
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Gadgets"));
	}

	/**
	 * Default equip gadget method.
	 */
	public static ItemStack equipGadget(Player player, GadgetType gadgetType) {
		// Other cosmetics are cleared before the slot is touched. false keeps the stored
		// selection, because a new gadget replaces it at once. removeGadget gives a morphed
		// player the slimeball back, so it is taken out after that.
		EmoteAPI.removeEmote(player, true);
		removeGadget(player, false);
		MorphAPI.removeSlimeball(player);
		// The slot is read from config on every call, and removeGadget reads the same key. If the
		// value changes while a gadget is held, the old item is no longer looked for in the slot
		// it sits in.
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");
		//CHECK IF PLAYER'S CURRENT SLOT(FOR GADGET) IS EMPTY
		if (player.getInventory().getItem(slot) != null) {
			//IF NOT EMPTY (MEANING ANOTHER ITEMSTACK IS THERE)
			//DROP THAT ITEMSTACK TO THE GROUND THEN REMOVE FROM THE PLAYER'S SLOT
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getItem(slot).clone());
			// A clone is dropped, so the slot has to be emptied separately or the item would be
			// duplicated.
			player.getInventory().setItem(slot, null);
			//UPDATE THE INVENTORY
			player.updateInventory();
		}
		//CREATE & ADD THE GADGET TO THE PLAYER'S SLOT
		ItemStack item = new ItemStack(Material.getMaterial(gadgetType.getMaterialID()), 1, (short)gadgetType.getMaterialData());
		//SET DISPLAY NAME TO THE ITEMSTACK
		ItemMeta itemMeta = item.getItemMeta();
		// This display name is what removeGadget later matches to recognise the slot item as a
		// gadget.
		itemMeta.setDisplayName(ChatUtil.format(gadgetType.getDisplayName()));
		item.setItemMeta(itemMeta);
		//ON 1.9+ SPAWN EGGS GET THEIR ENTITY TYPE THROUGH THE NMS MANAGER
		if (gadgetType.getMaterialID() == 383 && VersionManager.is1_9OrAbove()) {
			// For this material the material data is read as an entity type id, so it must name a
			// known entity type.
			item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(gadgetType.getMaterialData()).getName());
		}
		player.getInventory().setItem(slot, item);
		return item;
	}

	/**
	 * Default removal of gadget method.
	 */
	public static void removeGadget(Player player, boolean syncToDatabase) {
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");
		// Only an item whose display name matches a gadget is removed. Any other item in the slot
		// is left alone.
		if (player.getInventory().getItem(slot) != null && player.getInventory().getItem(slot).getItemMeta() != null && player.getInventory().getItem(slot).getItemMeta().getDisplayName() != null) {
			for (GadgetType gadget : GadgetType.values()) {
				// The null checks repeat inside the loop because a match empties the slot, and
				// later iterations must not read the cleared item.
				if (player.getInventory().getItem(slot) != null && player.getInventory().getItem(slot).getItemMeta() != null && player.getInventory().getItem(slot).getItemMeta().getDisplayName() != null && gadget.getDisplayName().equals(ChatUtil.format(player.getInventory().getItem(slot).getItemMeta().getDisplayName()))) {
					player.getInventory().setItem(slot, null);
				}
			}
		}
		if (SelectedGadget.containsKey(player.getUniqueId())) {
			SelectedGadget.remove(player.getUniqueId());
		}
		if (GadgetManager.getSelectedGadget().containsKey(player.getUniqueId())) {
			GadgetManager.getSelectedGadget().remove(player.getUniqueId());
		}
		if (GadgetsMenu.getPlayerManager(player).getCurrentGadget() != null) {
			// onClear runs while the gadget is still the current one, before the player manager
			// drops it.
			GadgetsMenu.getPlayerManager(player).getCurrentGadget().onClear();
			GadgetsMenu.getPlayerManager(player).removeGadget();
		}
		for (GadgetType gadget : GadgetType.values()) {
			gadget.unequip(player);
		}
 		//SYNC TO DATABASE
		if (syncToDatabase) {
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedGadget();
		}
		// This runs whether or not syncToDatabase is set. An empty stored morph name means no
		// morph, so no slimeball is given.
		if (!new PlayerCosmeticsData(player.getUniqueId()).getSelectedMorph().equals("")) {
			MorphAPI.giveSlimeballSilently(player);
		}
	}

	/**
	 * Permission of the gadget of that name; unknown names fall back to "gadgetsmenu.*".
	 */
	public static String getPerm(String gadget) {
		GadgetType gadgetType;
		try {
			gadgetType = GadgetType.valueOf(gadget);
		} catch (IllegalArgumentException e) {
			gadgetType = null;
		}
		return gadgetType == null ? "gadgetsmenu.*" : gadgetType.getPermission();
	}

	/**
	 * Gadget is disabled method.
	 */
	public static boolean isGadgetsDisabled(Player player) {
		if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Gadgets")) {
			// Unlike isGadgetsEnabled, this also messages the player when gadgets are off.
			player.sendMessage(MessageType.GADGETS_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}

	/**
	 * Gadget is enabled method.
	 */
	public static boolean isGadgetsEnabled() {
		if (FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Gadgets")) {
			return false;
		}
		return true;
	}

	/**
	 * Method in order to support purchase systems.
	 */
	public static boolean isPurchaseGadgetEnabled() {
		if (FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Gadgets")
				&& MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}
		return false;
	}

	public static HashMap<UUID, String> getCollideGadget(){
		// Returns the live map, so callers' changes affect every later check.
		return CollideGadget;
	}

	/**
	 * Checks whether the player's collided gadget differs from the given gadget.
	 */
	public static boolean isGadgetCollidedAndEqualGadget(Player player, boolean sendMessage, String gadget) {
		if (CollideGadget.containsKey(player.getUniqueId())) {
			// Stored values are compared with the formatted gadget name, so entries must be stored
			// already formatted.
			if (!CollideGadget.get(player.getUniqueId()).equals(ChatUtil.format(gadget))) {
				if (sendMessage) {
					player.sendMessage(MessageType.COLLIDED_GADGET.getFormatMessage().replace("{GADGET}", CollideGadget.get(player.getUniqueId())));
				}
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	/**
	 * Other plugins are able to see which gadget is selected.
	 */
	public static HashMap<UUID, String> SelectedGadget() {
		return SelectedGadget;
	}

	/**
	 * Checks whether the given gadget is the player's selected gadget.
	 */
	public static boolean isGadgetSelected(Player player, String currentGadget) {
		if (SelectedGadget.containsKey(player.getUniqueId())) {
			if (Objects.equals(SelectedGadget.get(player.getUniqueId()), currentGadget)) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Checks if Mystery Boxes can give player Gadgets.
	 * @return true if gadgets can be found as mystery box loot and mystery box is enabled. Or false
	 * if gadgets cannot be given as mystery box loot or mystery box is disabled.
	 */
	public static boolean canBeFound() {
		if (FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Gadgets")
				&& MysteryBoxAPI.isMysteryBoxEnabled()) {
			return true;
		}
		return false;
	}
	
}
