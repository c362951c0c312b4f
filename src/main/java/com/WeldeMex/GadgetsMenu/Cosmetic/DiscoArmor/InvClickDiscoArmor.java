/*
 * Handles clicks in the disco armor menu. It recognises the menu by its formatted title from the
 * main config and each item by its formatted display name from the disco armor settings. Before
 * any item action it asks DiscoArmorAPI and MainAPI whether the player may use disco armor, and
 * closes the menu if not. Back and reset items run their configured commands, act and return. The
 * four armor items activate a piece and fall through to the later checks. Every click on a named
 * item in the menu ends up cancelled.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.DiscoArmor;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.MenuGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickDiscoArmor implements Listener{

	@EventHandler
	public void onInvClickDiscoArmor(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		// Every lookup below goes through this file and prefix, so item names here must match
		// those DiscoArmorGUI reads from the same keys.
		final SettingsManager settings = SettingsManager.getDiscoArmorFile();
		final String discoArmorPrefix = "GadgetsMenu DiscoArmor.";
		
		// Matches when the open inventory's name equals the colour-formatted config title,
		// ignoring case. Other inventories pass through untouched.
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.DiscoArmor")))){
			// Clicks on empty slots, or on items without meta or a display name, are not cancelled
			// and reach no action below.
			if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null){
				if(e.getCurrentItem().getItemMeta().getDisplayName() != null){
					
					// The || short-circuits, so the world check runs only when the disco armor
					// check returns false. If either returns true, the click is cancelled and the
					// menu closed without any item action.
					if(DiscoArmorAPI.DisableDiscoArmor(player,true) == true || MainAPI.DisableWorlds(player) == true){
						e.setCancelled(true);
						player.closeInventory();
					}else{
						
						// Commands run before the main menu opens. The return keeps the later name
						// checks from running for this click.
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Go Back.Name")))){
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Go Back.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Go Back.Run Commands.Commands"), player);
							e.setCancelled(true);
							MenuGUI.guimenu(player);
							return;
						}
						
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Reset DiscoArmor.Name")))){
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Reset DiscoArmor.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Reset DiscoArmor.Run Commands.Commands"), player);
							DiscoArmorAPI.RemoveDiscoArmor(player);
							// Sound.valueOf throws IllegalArgumentException when the configured
							// name is not a Sound constant. By then the armor has already been
							// removed and the commands run.
							if(settings.getBoolean(discoArmorPrefix + "Reset DiscoArmor.Play Sound.Allow") == true){
								Sound sound = Sound.valueOf(settings.getString(discoArmorPrefix + "Reset DiscoArmor.Play Sound.Sound"));
								player.playSound(player.getLocation(), sound, 1, 1);
							}
							// Only the full reset closes the menu. The single-piece resets below
							// leave it open so the player can keep choosing.
							player.closeInventory();
							e.setCancelled(true);
							return;
						}
						
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Reset Disco Helmet.Name")))){
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Reset Disco Helmet.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Reset Disco Helmet.Run Commands.Commands"), player);
							DiscoArmorAPI.RemoveDiscoHelmet(player);
							if(settings.getBoolean(discoArmorPrefix + "Reset Disco Helmet.Play Sound.Allow") == true){
								Sound sound = Sound.valueOf(settings.getString(discoArmorPrefix + "Reset Disco Helmet.Play Sound.Sound"));
								player.playSound(player.getLocation(), sound, 1, 1);
							}
							e.setCancelled(true);
							return;
						}
						
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Reset Disco Chestplate.Name")))){
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Reset Disco Chestplate.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Reset Disco Chestplate.Run Commands.Commands"), player);
							DiscoArmorAPI.RemoveDiscoChestplate(player);
							if(settings.getBoolean(discoArmorPrefix + "Reset Disco Chestplate.Play Sound.Allow") == true){
								Sound sound = Sound.valueOf(settings.getString(discoArmorPrefix + "Reset Disco Chestplate.Play Sound.Sound"));
								player.playSound(player.getLocation(), sound, 1, 1);
							}
							e.setCancelled(true);
							return;
						}
						
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Reset Disco Leggings.Name")))){
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Reset Disco Leggings.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Reset Disco Leggings.Run Commands.Commands"), player);
							DiscoArmorAPI.RemoveDiscoLeggings(player);
							if(settings.getBoolean(discoArmorPrefix + "Reset Disco Leggings.Play Sound.Allow") == true){
								Sound sound = Sound.valueOf(settings.getString(discoArmorPrefix + "Reset Disco Leggings.Play Sound.Sound"));
								player.playSound(player.getLocation(), sound, 1, 1);
							}
							e.setCancelled(true);
							return;
						}
						
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Reset Disco Boots.Name")))){
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Reset Disco Boots.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Reset Disco Boots.Run Commands.Commands"), player);
							DiscoArmorAPI.RemoveDiscoBoots(player);
							if(settings.getBoolean(discoArmorPrefix + "Reset Disco Boots.Play Sound.Allow") == true){
								Sound sound = Sound.valueOf(settings.getString(discoArmorPrefix + "Reset Disco Boots.Play Sound.Sound"));
								player.playSound(player.getLocation(), sound, 1, 1);
							}
							e.setCancelled(true);
							return;
						}
						
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Disco Helmet.Name")))){
							// Each piece reads its own Distance key under its section, separate
							// from the top-level Distance that sets the colour period in
							// DiscoArmorGUI.
							int distance = settings.getInt(discoArmorPrefix + "Disco Helmet.Distance");
							DiscoArmorAPI.ActiveDiscoHelmet(player, distance);
							// Activation happens before the commands. With no return here, the
							// remaining name checks still run for the same click, so if two
							// entries share a name, both act.
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Disco Helmet.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Disco Helmet.Run Commands.Commands"), player);
							e.setCancelled(true);
						}
						
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Disco Chestplate.Name")))){
							int distance = settings.getInt(discoArmorPrefix + "Disco Chestplate.Distance");
							DiscoArmorAPI.ActiveDiscoChestplate(player, distance);
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Disco Chestplate.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Disco Chestplate.Run Commands.Commands"), player);
							e.setCancelled(true);
						}
						
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Disco Leggings.Name")))){
							int distance = settings.getInt(discoArmorPrefix + "Disco Leggings.Distance");
							DiscoArmorAPI.ActiveDiscoLeggings(player, distance);
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Disco Leggings.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Disco Leggings.Run Commands.Commands"), player);
							e.setCancelled(true);
						}
						
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(settings.getString(discoArmorPrefix + "Disco Boots.Name")))){
							int distance = settings.getInt(discoArmorPrefix + "Disco Boots.Distance");
							DiscoArmorAPI.ActiveDiscoBoots(player, distance);
							MainAPI.RunCommands(settings.getBoolean(discoArmorPrefix + "Disco Boots.Run Commands.Allow"), settings.getStringList(discoArmorPrefix + "Disco Boots.Run Commands.Commands"), player);
							e.setCancelled(true);
						}
						
						// Matches the two fixed panes placed by DiscoArmorGUI.
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&cGlass Pane"))){
							e.setCancelled(true);
						}
						
						// Reached by armor clicks and by any named item that matched no entry, so
						// nothing in the menu can be picked up or moved.
						e.setCancelled(true);
					}
				}
			}
		}
	}
}
