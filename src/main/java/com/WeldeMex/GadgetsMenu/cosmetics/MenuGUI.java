/*
 * Builds and opens a 54-slot cosmetics menu for a player, and maps the menu ids "1" to "7" to each
 * category's enabled flag, permission node, chat prefix and sub-menu. guimenu walks the keys under
 * "GadgetsMenu Menu" in the menu file and places one item per key. It locks an item when the
 * player lacks that category's permission or the category is disabled, then adds the reset button
 * and opens the inventory. The other methods are static lookups keyed by the same id strings, so
 * the ids in the file must match their cases.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.HatsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.API.PetsAPI;
import com.WeldeMex.GadgetsMenu.API.TagsAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.DiscoArmor.DiscoArmorGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.GadgetsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Hats.HatsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.ParticlesGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Pets.PetsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Tags.TagsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Wardrobe.WardrobeGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MenuGUI {

	// Open GUIMenu
	public static void guimenu(Player p) {
		SettingsManager gadgetsMenuFile = SettingsManager.getGadgetsMenuFile();
		SettingsManager config = SettingsManager.getConfigFile();
		// The trailing dot lets each key be built by concatenation, for example "GadgetsMenu
		// Menu." + "1" + ".Name".
		String menu = "GadgetsMenu Menu.";
		Inventory invMenu = Bukkit.createInventory(null, 54, ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.GadgetsMenu")));
		
		int t = 0;
		// Keys take these fixed slots in the order the file lists them, so the first key goes to
		// 11, the second to 13 and the seventh to 34. More than seven keys would index past the
		// end of this array.
		int[] slots = {11,13,15,28,30,32,34};
		for(String id : MainAPI.getKeys(gadgetsMenuFile, "GadgetsMenu Menu")) {
			// getPerm and isEnableCosmetics are both called with the raw key, so the key text must
			// be "1" to "7" to reach their cases.
			if(MainAPI.noPermission(p, getPerm(id)) || !isEnableCosmetics(id)) {
				// A locked item keeps the category's own name and lore but takes its material and
				// extra lore from the config's no-permission section.
				MainAPI.inventory(invMenu, gadgetsMenuFile.getString(menu + id + ".Name"), config.getInt("Permission.No Permission.Material"), config.getInt("Permission.No Permission.MaterialData"), gadgetsMenuFile.getStringList(menu + id + ".Lore"), config.getStringList("Permission.No Permission.Lore"), slots[t]);
				t++;
			}
			else {
				// An open item uses the category's material from the menu file and the config's
				// has-permission lore.
				MainAPI.inventory(invMenu, gadgetsMenuFile.getString(menu + id + ".Name"), gadgetsMenuFile.getInt(menu + id + ".Material"), gadgetsMenuFile.getInt(menu + id + ".MaterialData"), gadgetsMenuFile.getStringList(menu + id + ".Lore"), config.getStringList("Permission.Has Permission.Lore"), slots[t]);
				t++;
			}
		}
		
		// Reset Cosmetics
		MainAPI.inventory(invMenu, gadgetsMenuFile.getString("Reset Cosmetics.Name"), gadgetsMenuFile.getInt("Reset Cosmetics.Material"), gadgetsMenuFile.getInt("Reset Cosmetics.MaterialData"), gadgetsMenuFile.getStringList("Reset Cosmetics.Lore"), gadgetsMenuFile.getInt("Reset Cosmetics.Slot"));

		p.openInventory(invMenu);
	}
	
	// Whether the cosmetic category with this id is enabled
	public static boolean isEnableCosmetics(String id) {
		switch (id) {
		case "1":
			return HatsAPI.isEnabledHats();
		case "2":
			return ParticlesAPI.isEnabledParticles();
		case "3":
			return WardrobeAPI.isEnabledWardrobe();
		case "4":
			return DiscoArmorAPI.isEnabledDiscoArmor();
		case "5":
			return TagsAPI.isEnabledTags();
		case "6":
			return GadgetsAPI.isEnabledGadgets();
		case "7":
			return PetsAPI.isEnabledPets();
		}
		// Any id outside "1" to "7" counts as enabled.
		return true;
	}
	
	// Get Permission
	public static String getPerm(String id) {
		String permission = "";
		switch (id) {
		case "1":
			permission = "gadgetsmenu.hat";
			break;
		case "2":
			permission = "gadgetsmenu.particle";
			break;
		case "3":
			permission = "gadgetsmenu.wardrobe";
			break;
		case "4":
			permission = "gadgetsmenu.discoarmor";
			break;
		case "5":
			permission = "gadgetsmenu.tag";
			break;
		case "6":
			permission = "gadgetsmenu.gadget";
			break;
		case "7":
			permission = "gadgetsmenu.pet";
			break;
		}
		return permission;
	}
	
	// Get Prefix
	public static String getPrefix(String id) {
		// Starts from the main prefix, which is kept for any id that matches no case.
		String prefix = MainAPI.getPrefix();
		switch (id) {
		case "1":
			prefix = HatsAPI.getPrefix();
			break;
		case "2":
			prefix = ParticlesAPI.getPrefix();
			break;
		case "3":
			prefix = WardrobeAPI.getPrefix();
			break;
		case "4":
			prefix = DiscoArmorAPI.getPrefix();
			break;
		case "5":
			prefix = TagsAPI.getPrefix();
			break;
		case "6":
			prefix = GadgetsAPI.getPrefix();
			break;
		case "7":
			prefix = PetsAPI.getPrefix();
			break;
		}
		return prefix;
	}
	
	// Opens the inventory of the menu item with this id
	public static void selectItem(Player p, String id) {
		// Disco armor and gadgets open without a page argument, while the other categories open at
		// page 1. An unknown id opens nothing.
		switch (id) {
		case "1":
			HatsGUI.guiHats(p, 1);
			break;
		case "2":
			ParticlesGUI.guiParticles(p, 1);
			break;
		case "3":
			WardrobeGUI.guiWardrobe(p, 1);
			break;
		case "4":
			DiscoArmorGUI.guiDiscoArmor(p);
			break;
		case "5":
			TagsGUI.guiTags(p, 1);
			break;
		case "6":
			GadgetsGUI.guiGadgets(p);
			break;
		case "7":
			PetsGUI.guiPets(p, 1);
			break;
		}
	}
}
