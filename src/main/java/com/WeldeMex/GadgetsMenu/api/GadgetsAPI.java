/*
 * Tracks which players hold which gadget and gives or takes away the inventory item that stands
 * for it, using static name lists shared with the gadget feature classes and the GUI. activeGadget
 * looks up a gadget's material:data pair with getItem, adds the player's name to that gadget's
 * list and puts the item in the configured slot through selectGadget. Each remove method reverses
 * this: it clears the slot if the player is listed, then drops the player from the gadget class's
 * own Cooldown map and, where present, its Activated list. removeAllGadgets runs every remove
 * method in turn, and getPerm, disabledGadgets and isEnabledGadgets answer permission and config
 * questions for callers.
 */
package com.WeldeMex.GadgetsMenu.API;

import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetBatLauncher;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetCreeperAstronaut;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetExplodingSheep;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetExplosiveBow;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetFireTrail;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetLetItSnow;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetMelonLauncher;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetPaintTrail;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetPaintballGun;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetPartyPopper;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetTNTFountain;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetTeleportStick;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.GadgetsGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GadgetsAPI {
	
	/**
	 * Read and colour-formatted once, when the class is first initialized; getPrefix returns this
	 * stored value, so later config edits are not seen here, unlike getName, which reads the
	 * config on every call.
	 */
	private static String gadgetsPrefix = ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu Prefix.Gadgets"));
	
	/**
	 * Each list holds the names of players who currently have that gadget's item; entries are
	 * player names rather than Player objects, so every lookup below compares with
	 * player.getName().
	 */
	public static ArrayList<String> ActiveGadgetPaintballGun = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetExplosiveBow = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetBatLauncher = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetLetItSnow = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetFireTrail = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetPartyPopper = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetTNTFountain = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetTeleportStick = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetMelonLauncher = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetPaintTrail = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetCreeperAstronaut = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetExplodingSheep = new ArrayList<String>();
	public static ArrayList<String> ActiveGadgetParachute = new ArrayList<String>();
	
	/**
	 * Reads the GUI title from the config on each call and applies ChatUtil formatting.
	 */
	public static String getName() {
		return ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Gadgets"));
	}

	/**
	 * Builds a one-item stack from a numeric material id and data value, renames it with the
	 * formatted displayName and puts it in the given slot of the player's inventory.
	 */
	public static ItemStack selectGadget(Player player, String displayName, int material, int materialData, int slot) {
		// The slot from the gadgets file is emptied first; activeGadget passes that same
		// configured number as slot, so in that path the old gadget item is cleared and the new
		// one lands in the same place.
		int Slot = SettingsManager.getGadgetsFile().getInt("Select Gadget Slot");
		if (player.getInventory().getItem(Slot) != null) {
			player.getInventory().setItem(Slot, null);
		}

		// The data value is cast to short because that is the damage/data field of this ItemStack
		// constructor; for example 11 stays 11.
		ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		item.setItemMeta(itemMeta);
		player.getInventory().setItem(slot, item);
		return item;
	}
	
	/**
	 * Taking the item away depends on the player being in the active list, but the cooldown is
	 * cleared either way, so calling this for a player without the gadget is harmless and only
	 * drops any stale cooldown.
	 */
	public static void removeGadgetPaintballGun(Player player) {
		if (ActiveGadgetPaintballGun.contains(player.getName())) {
			removeItem(player);
			// ArrayList.remove(Object) takes out only the first match; activeGadget adds without
			// checking, so a name added twice would leave one entry behind.
			ActiveGadgetPaintballGun.remove(player.getName());
		}
		if (GadgetPaintballGun.Cooldown.containsKey(player.getName())) {
			GadgetPaintballGun.Cooldown.remove(player.getName());
		}
	}
	
	public static void removeGadgetExplosiveBow(Player player) {
		if (ActiveGadgetExplosiveBow.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetExplosiveBow.remove(player.getName());
		}
		if (GadgetExplosiveBow.Cooldown.containsKey(player.getName())) {
			GadgetExplosiveBow.Cooldown.remove(player.getName());
		}
	}
	
	/**
	 * The player is removed from Activated before onClear is called, and the item and active-list
	 * entry are cleared last, after the cooldown.
	 */
	public static void removeGadgetBatLauncher(Player player) {
		if (GadgetBatLauncher.Activated.contains(player.getName())) {
			GadgetBatLauncher.Activated.remove(player.getName());
			GadgetBatLauncher.onClear(player);
		}
		if (GadgetBatLauncher.Cooldown.containsKey(player.getName())) {
			GadgetBatLauncher.Cooldown.remove(player.getName());
		}
		if (ActiveGadgetBatLauncher.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetBatLauncher.remove(player.getName());
		}
	}
	
	public static void removeGadgetLetItSnow(Player player) {
		if (ActiveGadgetLetItSnow.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetLetItSnow.remove(player.getName());
		}
		if (GadgetLetItSnow.Cooldown.containsKey(player.getName())) {
			GadgetLetItSnow.Cooldown.remove(player.getName());
		}
		if (GadgetLetItSnow.Activated.contains(player.getName())) {
			GadgetLetItSnow.Activated.remove(player.getName());
		}
	}
	
	public static void removeGadgetFireTrial(Player player) {
		if (ActiveGadgetFireTrail.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetFireTrail.remove(player.getName());
		}
		if (GadgetFireTrail.Cooldown.containsKey(player.getName())) {
			GadgetFireTrail.Cooldown.remove(player.getName());
		}
		if (GadgetFireTrail.Activated.contains(player.getName())) {
			GadgetFireTrail.Activated.remove(player.getName());
		}
	}
	
	public static void removeGadgetPartyPopper(Player player) {
		if (ActiveGadgetPartyPopper.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetPartyPopper.remove(player.getName());
		}
		// Unlike the other checks, onClear is called whether or not the player is listed anywhere.
		GadgetPartyPopper.onClear(player);
		if (GadgetPartyPopper.Activated.contains(player.getName())) 
			GadgetPartyPopper.Activated.remove(player.getName());
		if (GadgetPartyPopper.Cooldown.containsKey(player.getName())) 
			GadgetPartyPopper.Cooldown.remove(player.getName());
		// tickDelay maps a player name to a Bukkit scheduler task id; the task is cancelled before
		// its entry is dropped, so the scheduled work does not run after the gadget is removed.
		if (GadgetPartyPopper.tickDelay.containsKey(player.getName())) {
			Bukkit.getScheduler().cancelTask(GadgetPartyPopper.tickDelay.get(player.getName()));
			GadgetPartyPopper.tickDelay.remove(player.getName());
		}
	}
	
	public static void removeGadgetTNTFountain(Player player) {
		if (ActiveGadgetTNTFountain.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetTNTFountain.remove(player.getName());
		}
		if (GadgetTNTFountain.Activated.contains(player.getName())) 
			GadgetTNTFountain.Activated.remove(player.getName());
		if (GadgetTNTFountain.Cooldown.containsKey(player.getName())) 
			GadgetTNTFountain.Cooldown.remove(player.getName());
	}
	
	public static void removeGadgetTeleportStick(Player player) {
		if (ActiveGadgetTeleportStick.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetTeleportStick.remove(player.getName());
		}
		if (GadgetTeleportStick.Cooldown.containsKey(player.getName())) 
			GadgetTeleportStick.Cooldown.remove(player.getName());
	}
	
	public static void removeGadgetMelonLauncher(Player player) {
		if (ActiveGadgetMelonLauncher.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetMelonLauncher.remove(player.getName());
		}
		if (GadgetMelonLauncher.Cooldown.containsKey(player.getName())) 
			GadgetMelonLauncher.Cooldown.remove(player.getName());
	}
	
	public static void removeGadgetPaintTrial(Player player) {
		if (ActiveGadgetPaintTrail.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetPaintTrail.remove(player.getName());
		}
		if (GadgetPaintTrail.Cooldown.containsKey(player.getName())) 
			GadgetPaintTrail.Cooldown.remove(player.getName());
		if (GadgetPaintTrail.Activated.contains(player.getName())) 
			GadgetPaintTrail.Activated.remove(player.getName());
	}
	
	public static void removeGadgetExplodingSheep(Player player) {
		if (ActiveGadgetExplodingSheep.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetExplodingSheep.remove(player.getName());
		}
		if (GadgetExplodingSheep.Cooldown.containsKey(player.getName()))
			GadgetExplodingSheep.Cooldown.remove(player.getName());
		if (GadgetExplodingSheep.Activated.contains(player.getName())) 
			GadgetExplodingSheep.Activated.remove(player.getName());
	}
	
	public static void removeGadgetCreeperAstronaut(Player player) {
		if (ActiveGadgetCreeperAstronaut.contains(player.getName())) {
			removeItem(player);
			ActiveGadgetCreeperAstronaut.remove(player.getName());
		}
		if (GadgetCreeperAstronaut.Cooldown.containsKey(player.getName())) 
			GadgetCreeperAstronaut.Cooldown.remove(player.getName());
		if (GadgetCreeperAstronaut.Activated.contains(player.getName())) 
			GadgetCreeperAstronaut.Activated.remove(player.getName());
	}

	/**
	 * Calls every per-gadget remove method for the player and then clears the player's
	 * GadgetsGUI.GadgetsAddGlow entry.
	 */
	public static void removeAllGadgets(Player player) {
		try {
			removeGadgetPaintballGun(player);
			removeGadgetExplosiveBow(player);
			removeGadgetBatLauncher(player);
			removeGadgetLetItSnow(player);
			removeGadgetFireTrial(player);
			removeGadgetTNTFountain(player);
			removeGadgetPartyPopper(player);
			removeGadgetTeleportStick(player);
			removeGadgetMelonLauncher(player);
			removeGadgetPaintTrial(player);
			removeGadgetCreeperAstronaut(player);
			removeGadgetExplodingSheep(player);
			if (GadgetsGUI.GadgetsAddGlow.containsKey(player.getName()))
				GadgetsGUI.GadgetsAddGlow.remove(player.getName());
		} catch (NoClassDefFoundError Ex) {
			Ex.printStackTrace();
		}		
	}
	
	/**
	 * Empties the configured gadget slot whatever it holds; callers only invoke it after checking
	 * that the player is in an active list.
	 */
	public static void removeItem(Player player) {
		SettingsManager Settings = SettingsManager.getGadgetsFile();
		int slot = Settings.getInt("Select Gadget Slot");
		player.getInventory().setItem(slot, null);
	}
	
	/**
	 * Returns true and tells the player when gadgets are turned off in the config, so a caller can
	 * stop at once; when they are on it returns false and sends nothing.
	 */
	public static boolean disabledGadgets(Player player) {
		if (SettingsManager.getConfigFile().getBoolean("Disabled Cosmetics.Gadgets")) {
			player.sendMessage(ChatUtil.format(getPrefix() + "&cGadget Features has been disabled!"));
			return true;
		}
		return false;
	}
	
	/**
	 * The same config test as disabledGadgets, inverted and with no message.
	 */
	public static boolean isEnabledGadgets() {
		if (SettingsManager.getConfigFile().getBoolean("Disabled Cosmetics.Gadgets")) 
			return false;
		return true;
	}
	
	/**
	 * Maps a gadget's display name to a "material:data" string; the names must match the case
	 * labels exactly, since the switch on a String compares with equals.
	 */
	public static String getItem(String gadget) {
		// An unknown name keeps this default, which has no ":data" part.
		String item = "1";
		switch(gadget) {
		case "Paintball Gun":
			item = "419:0";
			break;
		case "Explosive Bow":
			item = "261:0";
			break;
		case "Bat Launcher":
			item = "417:0";
			break;
		case "Let It Snow":
			item = "80:0";
			break;
		case "Fire Trail":
			item = "377:0";
			break;
		case "Party Popper":
			item = "130:0";
			break;
		case "TNT Fountain":
			item = "46:0";
			break;
		case "Teleport Stick":
			item = "280:0";
			break;
		case "Melon Launcher":
			item = "103:0";
			break;
		case "Paint Trail":
			item = "351:11";
			break;
		case "Creeper Astronaut":
			item = "383:50";
			break;
		case "Exploding Sheep":
			item = "359:0";
			break;
		}
		return item;
	}
	
	public static void activeGadget(Player player, String gadget) {
		SettingsManager gadgetsFile = SettingsManager.getGadgetsFile();
		int slot = gadgetsFile.getInt("Select Gadget Slot");
		// The display name comes from "GadgetsMenu Gadgets.<gadget>.Name" in the gadgets file, so
		// the config keys must use the same spelling as the switch cases.
		String name = gadgetsFile.getString("GadgetsMenu Gadgets." + gadget + ".Name");
		String item = getItem(gadget);
		// The pair is split on the colon, so "351:11" gives material 351 and data 11; for the "1"
		// default the [1] index on the next line throws ArrayIndexOutOfBoundsException before
		// anything is added or given.
		int material = Integer.valueOf(item.split("\\:")[0].toString());
		int data = Integer.valueOf(item.split("\\:")[1].toString());
		// Each case adds the name to that gadget's list and then gives the item; the list is not
		// checked first, and an unmatched name does nothing here.
		switch(gadget) {
		case "Paintball Gun":
			ActiveGadgetPaintballGun.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Explosive Bow":
			ActiveGadgetExplosiveBow.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Bat Launcher":
			ActiveGadgetBatLauncher.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Let It Snow":
			ActiveGadgetLetItSnow.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Fire Trail":
			ActiveGadgetFireTrail.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Party Popper":
			ActiveGadgetPartyPopper.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "TNT Fountain":
			ActiveGadgetTNTFountain.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Teleport Stick":
			ActiveGadgetTeleportStick.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Melon Launcher":
			ActiveGadgetMelonLauncher.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Paint Trail":
			ActiveGadgetPaintTrail.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Creeper Astronaut":
			ActiveGadgetCreeperAstronaut.add(player.getName());
			selectGadget(player, name, material, data, slot);
			break;
		case "Exploding Sheep":
			ActiveGadgetExplodingSheep.add(player.getName());
			selectGadget(player, name, material, data, slot);
		}
	}
	
	/**
	 * Returns the permission node for a gadget name; any name not listed falls back to
	 * "gadgetsmenu.*".
	 */
	public static String getPerm(String gadget) {
		String permission = "gadgetsmenu.*";
		switch(gadget) {
		case "Paintball Gun":
			permission = "gadgetsmenu.gadgets.paintballgun";
			break;
		case "Explosive Bow":
			permission = "gadgetsmenu.gadgets.explosivebow";
			break;
		case "Bat Launcher":
			permission = "gadgetsmenu.gadgets.batlauncher";
			break;
		case "Let It Snow":
			permission = "gadgetsmenu.gadgets.letitsnow";
			break;
		case "Fire Trail":
			permission = "gadgetsmenu.gadgets.firetrail";
			break;
		case "Party Popper":
			permission = "gadgetsmenu.gadgets.partypopper";
			break;
		case "TNT Fountain":
			permission = "gadgetsmenu.gadgets.tntfountain";
			break;
		case "Teleport Stick":
			permission = "gadgetsmenu.gadgets.teleportstick";
			break;
		case "Melon Launcher":
			permission = "gadgetsmenu.gadgets.melonlauncher";
			break;
		case "Paint Trail":
			permission = "gadgetsmenu.gadgets.painttrail";
			break;
		case "Creeper Astronaut":
			permission = "gadgetsmenu.gadgets.creeperastronaut";
			break;
		case "Exploding Sheep":
			permission = "gadgetsmenu.gadgets.explodingsheep";
		}
		return permission;
	}
	
	/**
	 * Returns the prefix stored at class initialization.
	 */
	public static String getPrefix() {
		return gadgetsPrefix;
	}
}
