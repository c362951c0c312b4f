/*
 * Handles clicks inside the disco armor menu. Clicks in any other inventory return untouched,
 * while every handled click in this menu is cancelled so its items stay put. When the feature is
 * on and the player's world is allowed, the clicked item is matched in a fixed order: go back,
 * reset all, reset each piece, then equip each piece. Settings are read from the messages file and
 * the disco armor file on every click. Each button runs its configured commands alongside its
 * action, and resets may also play a configured sound.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.discoarmor;

import com.WeldeMex.GadgetsMenu.api.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickDiscoArmor implements Listener {

	@EventHandler
	public void onInvClickDiscoArmor(InventoryClickEvent e) {
		// The cast and both file lookups run for every inventory click on the server, before the
		// menu check below.
		Player p = (Player) e.getWhoClicked();
		FileManager File = FileManager.getDiscoArmorFile();
		FileManager Config = FileManager.getMessagesFile();
		// Prefix for keys in the disco armor file, so "GadgetsMenu DiscoArmor." + "Disco
		// Helmet.Name" gives "GadgetsMenu DiscoArmor.Disco Helmet.Name".
		String DiscoArmor = "GadgetsMenu DiscoArmor.";
		// The menu is recognised only by its title matching DiscoArmorAPI.getName(), and clicks in
		// other inventories are left uncancelled.
		if (!e.getInventory().getName().equals(DiscoArmorAPI.getName())) {
			return;
		} else {
			// Empty slots and items without a display name are cancelled and stop here, so the
			// display-name comparisons further down never see null.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				e.setCancelled(true);
				return;
			} else {
					if (DiscoArmorAPI.isDiscoArmorEnabled() && !MainAPI.disabledWorlds(p)){
						// The Go Back item is matched against the messages file, and its command
						// settings are read from that same file, as in the other menus.
						// Materials are "id:data" strings.
						if (MainAPI.getCurrentItem(e, Config.getString("Items.Go Back.Name"), Integer.parseInt(Config.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(Config.getString("Items.Go Back.Material").split("\\:")[1]))) {
							// The commands run before the main menu opens. The material strings
							// above are split at ":" and both halves parsed, so "351:10" gives 351
							// and 10, while a value without ":" fails with
							// ArrayIndexOutOfBoundsException.
							MainAPI.runCommands(Config.getBoolean("Items.Go Back.Run Commands.Allow"), Config.getStringList("Items.Go Back.Run Commands.Commands"), p);
							e.setCancelled(true);
							MainMenuManager.openMainMenu(p);
							return;
						} else if (MainAPI.getCurrentItem(e, Config.getString("Reset Button.Reset DiscoArmor.Name"), Integer.parseInt(Config.getString("Reset Button.Reset DiscoArmor.Material").split("\\:")[0]), Integer.parseInt(Config.getString("Reset Button.Reset DiscoArmor.Material").split("\\:")[1]))) {
							MainAPI.runCommands(File.getBoolean(DiscoArmor + "Reset DiscoArmor.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset DiscoArmor.Run Commands.Commands"), p);
							DiscoArmorAPI.removeDiscoArmor(p, true);
							p.sendMessage(MessageType.RESET_DISCO_ARMOR.getFormatMessage());
							if (Config.getBoolean("Reset Button.Reset DiscoArmor.Play Sound.Enabled")) {
								// Sound.valueOf throws IllegalArgumentException when the
								// configured text is not a Sound constant, and that exception ends
								// the handler before the click is cancelled.
								Sound sound = Sound.valueOf(Config.getString("Reset Button.Reset DiscoArmor.Play Sound.Sound"));
								p.playSound(p.getLocation(), sound, 1, 1);
							}
							// Only reset-all closes the menu. The single-piece resets below leave
							// it open, so further pieces can be picked.
							p.closeInventory();
							e.setCancelled(true);
							return;
						} else if (MainAPI.getCurrentItem(e, File.getString(DiscoArmor + "Reset Disco Helmet.Name"), Integer.parseInt(File.getString(DiscoArmor + "Reset Disco Helmet.Material").split("\\:")[0]), Integer.parseInt(File.getString(DiscoArmor + "Reset Disco Helmet.Material").split("\\:")[1]))) {
							MainAPI.runCommands(File.getBoolean(DiscoArmor + "Reset Disco Helmet.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset Disco Helmet.Run Commands.Commands"), p);
							DiscoArmorAPI.removeDiscoHelmet(p, true);
							if (File.getBoolean(DiscoArmor + "Reset Disco Helmet.Play Sound.Enabled")) {
								Sound sound = Sound.valueOf(File.getString(DiscoArmor + "Reset Disco Helmet.Play Sound.Sound"));
								p.playSound(p.getLocation(), sound, 1, 1);
							}
							e.setCancelled(true);
							return;
						} else if (MainAPI.getCurrentItem(e, File.getString(DiscoArmor + "Reset Disco Chestplate.Name"), Integer.parseInt(File.getString(DiscoArmor + "Reset Disco Chestplate.Material").split("\\:")[0]), Integer.parseInt(File.getString(DiscoArmor + "Reset Disco Chestplate.Material").split("\\:")[1]))) {
							MainAPI.runCommands(File.getBoolean(DiscoArmor + "Reset Disco Chestplate.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset Disco Chestplate.Run Commands.Commands"), p);
							DiscoArmorAPI.removeDiscoChestplate(p, true);
							if (File.getBoolean(DiscoArmor + "Reset Disco Chestplate.Play Sound.Enabled")) {
								Sound sound = Sound.valueOf(File.getString(DiscoArmor + "Reset Disco Chestplate.Play Sound.Sound"));
								p.playSound(p.getLocation(), sound, 1, 1);
							}
							e.setCancelled(true);
							return;
						} else if (MainAPI.getCurrentItem(e, File.getString(DiscoArmor + "Reset Disco Leggings.Name"), Integer.parseInt(File.getString(DiscoArmor + "Reset Disco Leggings.Material").split("\\:")[0]), Integer.parseInt(File.getString(DiscoArmor + "Reset Disco Leggings.Material").split("\\:")[1]))) {
							MainAPI.runCommands(File.getBoolean(DiscoArmor + "Reset Disco Leggings.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset Disco Leggings.Run Commands.Commands"), p);
							DiscoArmorAPI.removeDiscoLeggings(p, true);
							if (File.getBoolean(DiscoArmor + "Reset Disco Leggings.Play Sound.Enabled")) {
								Sound sound = Sound.valueOf(File.getString(DiscoArmor + "Reset Disco Leggings.Play Sound.Sound"));
								p.playSound(p.getLocation(), sound, 1, 1);
							}
							e.setCancelled(true);
							return;
						} else if (MainAPI.getCurrentItem(e, File.getString(DiscoArmor + "Reset Disco Boots.Name"), Integer.parseInt(File.getString(DiscoArmor + "Reset Disco Boots.Material").split("\\:")[0]), Integer.parseInt(File.getString(DiscoArmor + "Reset Disco Boots.Material").split("\\:")[1]))) {
							MainAPI.runCommands(File.getBoolean(DiscoArmor + "Reset Disco Boots.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset Disco Boots.Run Commands.Commands"), p);
							DiscoArmorAPI.removeDiscoBoots(p, true);
							if (File.getBoolean(DiscoArmor + "Reset Disco Boots.Play Sound.Enabled")) {
								Sound sound = Sound.valueOf(File.getString(DiscoArmor + "Reset Disco Boots.Play Sound.Sound"));
								p.playSound(p.getLocation(), sound, 1, 1);
							}
							e.setCancelled(true);
							return;
						} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(DiscoArmor + "Disco Helmet.Name")))) {
							// The configured distance is passed straight to setDiscoHelmet. The
							// same applies to the chestplate, leggings and boots below.
							int distance = File.getInt(DiscoArmor + "Disco Helmet.Distance");
							DiscoArmorAPI.setDiscoHelmet(p, distance);
							MainAPI.runCommands(File.getBoolean(DiscoArmor + "Disco Helmet.Run Commands.Allow"), File.getStringList(DiscoArmor + "Disco Helmet.Run Commands.Commands"), p);
							e.setCancelled(true);
							return;
						} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(DiscoArmor + "Disco Chestplate.Name")))) {
							int distance = File.getInt(DiscoArmor + "Disco Chestplate.Distance");
							DiscoArmorAPI.setDiscoChestplate(p, distance);
							MainAPI.runCommands(File.getBoolean(DiscoArmor + "Disco Chestplate.Run Commands.Allow"), File.getStringList(DiscoArmor + "Disco Chestplate.Run Commands.Commands"), p);
							e.setCancelled(true);
							return;
						} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(DiscoArmor + "Disco Leggings.Name")))) {
							int distance = File.getInt(DiscoArmor + "Disco Leggings.Distance");
							DiscoArmorAPI.setDiscoLeggings(p, distance);
							MainAPI.runCommands(File.getBoolean(DiscoArmor + "Disco Leggings.Run Commands.Allow"), File.getStringList(DiscoArmor + "Disco Leggings.Run Commands.Commands"), p);
							e.setCancelled(true);
							return;
						} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(DiscoArmor + "Disco Boots.Name")))) {
							int distance = File.getInt(DiscoArmor + "Disco Boots.Distance");
							DiscoArmorAPI.setDiscoBoots(p, distance);
							MainAPI.runCommands(File.getBoolean(DiscoArmor + "Disco Boots.Run Commands.Allow"), File.getStringList(DiscoArmor + "Disco Boots.Run Commands.Commands"), p);
							e.setCancelled(true);
							return;
						} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&cGlass Pane"))) {
							e.setCancelled(true);
							return;
						} else {
							e.setCancelled(true);
							return;
						}
					} else {
						// Disco armor is disabled or the player is in a disabled world
						e.setCancelled(true);
						// When the feature is off or the world is disabled, any click with a named
						// item closes the menu. No return is needed because nothing follows this
						// branch.
						p.closeInventory();
					}
				}
			}
		}
	}
