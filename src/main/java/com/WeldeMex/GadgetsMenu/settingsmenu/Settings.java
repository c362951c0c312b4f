/*
 * Builds and drives a 54-slot settings inventory in which clicking a status pane flips a boolean
 * in the main config. openSettingsGUI asks getItems for twenty pipe-separated specs. Each spec
 * holds display text, two integers, the position number later matched by MainAPI.getCurrentSlot,
 * and lore, where the literal "null" means no lore. onInvClickSettings recognises the menu by its
 * title and finds which spec's position was clicked. It updates the config, first stripping that
 * cosmetic from every online player for cosmetic categories, then reopens the menu so getItems
 * reflects the new values.
 */
package com.WeldeMex.GadgetsMenu.settingsmenu;

import com.WeldeMex.GadgetsMenu.api.BannerAPI;
import com.WeldeMex.GadgetsMenu.api.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.api.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class Settings implements Listener{

	/**
	 * Starts true when the class loads and is never written to the config. Entry 13 toggles it,
	 * and getItems case 18 and the entry-18 click branch read it, so one player's toggle changes
	 * what every other viewer sees.
	 */
	static boolean noPermissionMode = true;
	
	public static void openSettingsGUI(Player player) {
		
		Inventory invEditMenu = Bukkit.createInventory(null, 54, ChatUtil.format("&bGadgetsMenu Settings"));
		// Indexes run 1 to 20, matching the getItems cases, and each spec is re-fetched and
		// re-split per field. For example, Hats with its flag false gives "&bHats: &aEnabled",
		// 160, 5, lore "&7Click to disable!", and 9 as the final argument.
		for(int i = 1; i <= 20; i++) {
			// The literal string "null" in field 4 becomes a null lore list, and anything else
			// becomes a one-line list.
			MainAPI.inventory(invEditMenu, ChatUtil.format(getItems(i).split("\\|")[0]), Integer.valueOf(getItems(i).split("\\|")[1]), Integer.valueOf(getItems(i).split("\\|")[2]), !getItems(i).split("\\|")[4].equals("null") ? Arrays.asList(ChatUtil.format(getItems(i).split("\\|")[4])) : null, Integer.valueOf(getItems(i).split("\\|")[3]));
		}
		player.openInventory(invEditMenu);
	}
	
	/**
	 * Deprecation is suppressed for Inventory.getName, which is used below to recognise the menu
	 * by its formatted title.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInvClickSettings(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		FileManager config = FileManager.getConfigFile();
		
		// Inventories with any other title are left untouched, and their events stay uncancelled.
		if(event.getInventory().getName().equals(ChatUtil.format("&bGadgetsMenu Settings"))) {
			
			// Click types that are neither left nor right are cancelled without any toggle or
			// reopen.
			if(event.isLeftClick() || event.isRightClick()) {
			
				// Clicks on empty slots or on items without a display name end here, so the menu
				// is not rebuilt.
				if(event.getCurrentItem() == null || event.getCurrentItem().getItemMeta() == null || event.getCurrentItem().getItemMeta().getDisplayName() == null) {
					event.setCancelled(true);
					return;
				}
				
				// Each branch re-reads the position from getItems, and both variants of every spec
				// share the same position, so a toggle never moves a later button. All positions
				// differ, so at most one branch fires per click.
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(2).split("\\|")[3]))) {
					// Removal runs only while the flag is false, i.e. while the category is still
					// enabled, and before the flip. Hats are stripped from every online player as
					// the category becomes disabled, while re-enabling removes nothing.
					if(!config.getBoolean("Disabled Cosmetics.Hats")) for(Player online : Bukkit.getOnlinePlayers()) HatAPI.removeHat(online, true);
					config.set("Disabled Cosmetics.Hats", !config.getBoolean("Disabled Cosmetics.Hats"));
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(3).split("\\|")[3]))) {
					if(!config.getBoolean("Disabled Cosmetics.Particles")) for(Player online : Bukkit.getOnlinePlayers()) ParticleAPI.removeParticle(online, true);
					config.set("Disabled Cosmetics.Particles", !config.getBoolean("Disabled Cosmetics.Particles"));
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(4).split("\\|")[3]))) {
					if(!config.getBoolean("Disabled Cosmetics.Wardrobe")) for(Player online : Bukkit.getOnlinePlayers()) WardrobeAPI.removeWardrobe(online, true);
					config.set("Disabled Cosmetics.Wardrobe", !config.getBoolean("Disabled Cosmetics.Wardrobe"));
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(5).split("\\|")[3]))) {
					if(!config.getBoolean("Disabled Cosmetics.Disco Armor")) for(Player online : Bukkit.getOnlinePlayers()) DiscoArmorAPI.removeDiscoArmor(online, true);
					config.set("Disabled Cosmetics.Disco Armor", !config.getBoolean("Disabled Cosmetics.Disco Armor"));
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(6).split("\\|")[3]))) {
					if(!config.getBoolean("Disabled Cosmetics.Gadgets")) for(Player online : Bukkit.getOnlinePlayers()) GadgetAPI.removeGadget(online, true);
					config.set("Disabled Cosmetics.Gadgets", !config.getBoolean("Disabled Cosmetics.Gadgets"));
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(7).split("\\|")[3]))) {
					if(!config.getBoolean("Disabled Cosmetics.Pets")) for(Player online : Bukkit.getOnlinePlayers()) PetAPI.removePet(online, true);
					config.set("Disabled Cosmetics.Pets", !config.getBoolean("Disabled Cosmetics.Pets"));
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(8).split("\\|")[3]))) {
					if(!config.getBoolean("Disabled Cosmetics.Morphs")) for(Player online : Bukkit.getOnlinePlayers()) MorphAPI.removeMorph(online, true);
					config.set("Disabled Cosmetics.Morphs", !config.getBoolean("Disabled Cosmetics.Morphs"));
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(9).split("\\|")[3]))) {
					if(!config.getBoolean("Disabled Cosmetics.Banners")) for(Player online : Bukkit.getOnlinePlayers()) BannerAPI.removeBanner(online, true);
					config.set("Disabled Cosmetics.Banners", !config.getBoolean("Disabled Cosmetics.Banners"));
				}
				// Entries 16 to 20 are the status panes under the labels of entries 11 to 15. The
				// labels themselves have no branch and only trigger a reopen.
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(16).split("\\|")[3]))) {
					config.set("Quit Game.ClearInventory", !config.getBoolean("Quit Game.ClearInventory"));
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(17).split("\\|")[3]))) {
					config.set("Menu Item.Give Item", !config.getBoolean("Menu Item.Give Item"));
				}
				// Entry 13 changes no config key, only which CloseInventory setting entry 18
				// controls.
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(13).split("\\|")[3]))) {
					noPermissionMode = !noPermissionMode;
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(18).split("\\|")[3]))) {
					// A true noPermissionMode targets CloseInventory.No Permission, and false
					// targets CloseInventory.Select.
					if(noPermissionMode) {
						config.set("CloseInventory.No Permission", !config.getBoolean("CloseInventory.No Permission"));
					} else {
						config.set("CloseInventory.Select", !config.getBoolean("CloseInventory.Select"));
					}
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(19).split("\\|")[3]))) {
					config.set("Check Update", !config.getBoolean("Check Update"));
				}
				if(MainAPI.getCurrentSlot(event, Integer.valueOf(getItems(20).split("\\|")[3]))) {
					config.set("Import-ConfigMessages-On-Reload", !config.getBoolean("Import-ConfigMessages-On-Reload"));
				}
				// Reopening rebuilds every item from the updated config so the clicked pane's text
				// flips, and cancelling keeps the player from taking the item.
				openSettingsGUI(player);
				event.setCancelled(true);
			} else event.setCancelled(true);
		}
	}
	
	/**
	 * Returns the spec for one menu entry as text|int|int|position|lore, reading the live config
	 * for stateful entries.
	 */
	private static String getItems(int index) {
		
		FileManager config = FileManager.getConfigFile();
		// Fallback for indexes outside 1 to 20, which reach the default case and return it
		// unchanged.
		String item = "&cERROR|1|0|1|null";
		
		switch (index) {
		case 1:
			item = "&cDisabled Cosmetics|54|0|4|null";
			break;
		case 2:
			// For the eight cosmetic entries a true flag means disabled, so true yields the
			// Disabled pane with 14 and false the Enabled pane with 5.
			item = config.getBoolean("Disabled Cosmetics.Hats") ? "&bHats: &cDisabled|160|14|9|&7Click to enable!" : "&bHats: &aEnabled|160|5|9|&7Click to disable!";
			break;
		case 3:
			item = config.getBoolean("Disabled Cosmetics.Particles") ? "&bParticles: &cDisabled|160|14|10|&7Click to enable!" : "&bParticles: &aEnabled|160|5|10|&7Click to disable!";
			break;
		case 4:
			item = config.getBoolean("Disabled Cosmetics.Wardrobe") ? "&bWardrobe: &cDisabled|160|14|11|&7Click to enable!" : "&bWardrobe: &aEnabled|160|5|11|&7Click to disable!";
			break;
		case 5:
			item = config.getBoolean("Disabled Cosmetics.Disco Armor") ? "&bDiscoArmor: &cDisabled|160|14|12|&7Click to enable!" : "&bDiscoArmor: &aEnabled|160|5|12|&7Click to disable!";
			break;
		case 6:
			item = config.getBoolean("Disabled Cosmetics.Gadgets") ? "&bGadgets: &cDisabled|160|14|13|&7Click to enable!" : "&bGadgets: &aEnabled|160|5|13|&7Click to disable!";
			break;
		case 7:
			item = config.getBoolean("Disabled Cosmetics.Pets") ? "&bPets: &cDisabled|160|14|14|&7Click to enable!" : "&bPets: &aEnabled|160|5|14|&7Click to disable!";
			break;
		case 8:
			item = config.getBoolean("Disabled Cosmetics.Morphs") ? "&bMorphs: &cDisabled|160|14|15|&7Click to enable!" : "&bMorphs: &aEnabled|160|5|15|&7Click to disable!";
			break;
		case 9:
			item = config.getBoolean("Disabled Cosmetics.Banners") ? "&bBanners: &cDisabled|160|14|16|&7Click to enable!" : "&bBanners: &aEnabled|160|5|16|&7Click to disable!";
			break;
		case 10:
			// Placeholder at position 17 with no click branch.
			item = "&cComing Soon! |160|15|17|null";
			break;
		case 11:
			item = "&bClear Inventory|120|0|27|null";
			break;
		case 12:
			item = "&bGive Menu On Join|399|0|29|null";
			break;
		case 13:
			item = "&bClose Inventory|386|0|31|null";
			break;
		case 14:
			item = "&bCleck Update|347|0|33|null";
			break;
		case 15:
			item = "&bImport Messages|339|0|35|null";
			break;
		case 16:
			// Entries 16 to 20 read the opposite way from the cosmetic entries: a true config
			// value shows Enabled with 5.
			item = config.getBoolean("Quit Game.ClearInventory") ? "&bStatus: &aEnabled|160|5|36|null" : "&bStatus: &cDisabled|160|14|36|null";
			break;
		case 17:
			item = config.getBoolean("Menu Item.Give Item") ? "&bStatus: &aEnabled|160|5|38|null" : "&bStatus: &cDisabled|160|14|38|null";
			break;
		case 18:
			// Both the label and the config key depend on noPermissionMode, so position 40 shows
			// one of four specs.
			item = noPermissionMode ? (config.getBoolean("CloseInventory.No Permission") ? "&bNo permission Status: &aEnabled|160|5|40|null" : "&bNo permission Status: &cDisabled|160|14|40|null") : (config.getBoolean("CloseInventory.Select") ? "&bSelect Status: &aEnabled|160|5|40|null" : "&bSelect Status: &cDisabled|160|14|40|null");
			break;
		case 19:
			item = config.getBoolean("Check Update") ? "&bStatus: &aEnabled|160|5|42|null" : "&bStatus: &cDisabled|160|14|42|null";
			break;
		case 20:
			item = config.getBoolean("Import-ConfigMessages-On-Reload") ? "&bStatus: &aEnabled|160|5|44|null" : "&bStatus: &cDisabled|160|14|44|null";
			break;

		default:
			break;
		}
		
		return item;
	}

}
