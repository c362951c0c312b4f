/*
 * Handles clicks in the tags menu, which is recognised by its formatted "Tags Name" title from the
 * tags configuration. Display names decide the action. Go Back runs commands and reopens the main
 * menu, and Reset Tag runs commands, removes the tag, optionally plays a sound and closes the
 * menu. A name matching an entry under "GadgetsMenu Tags" passes a permission check and then
 * replaces the player's tag with that entry's Suffix. The plugin instance is read from the static
 * Main.GadgetsMenu on each use.
 */
package com.WeldeMex.GadgetsMenu.Inventory;

import com.WeldeMex.GadgetsMenu.GUI.MenuGUI;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.TagsAPI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickTags implements Listener {

	@EventHandler
	public void onInvClickTags(InventoryClickEvent e) {
		FileConfiguration File = getPlugin().getTagsFile();
		// Path prefix for entries; key "vip" gives "GadgetsMenu Tags.vip.Suffix".
		String Tags = "GadgetsMenu Tags.";
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(File.getString("Tags Name")))) {
			if(!TagsAPI.DisableTags(p, true) && !API.DisableWorlds(p)) {
				if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null) {
					if(e.getCurrentItem().getItemMeta().getDisplayName() != null) {
						// Go Back and Reset Tag are checked before the entries, so these names
						// take precedence over any entry with the same Name.
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Go Back.Name")))) {
							API.RunCommands(File.getBoolean("Go Back.Run Commands.Allow"), File.getStringList("Go Back.Run Commands.Commands"), p);
							e.setCancelled(true);
							MenuGUI.guimenu(p);
						}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Reset Tag.Name")))) {
							// Commands run before the tag is removed, and the sound plays after
							// the removal.
							API.RunCommands(File.getBoolean("Reset Tag.Run Commands.Allow"), File.getStringList("Reset Tag.Run Commands.Commands"), p);
							TagsAPI.RemoveTags(p);
							if(File.getBoolean("Reset Tag.Play Sound.Allow")) {
								// valueOf throws for an unknown sound name, and this call is
								// outside the try below.
								Sound sound = Sound.valueOf(File.getString("Reset Tag.Play Sound.Sound"));
								p.playSound(p.getLocation(), sound, 1, 1);
							}
							p.closeInventory();
							e.setCancelled(true);
						}else {
							// Only the error path breaks. After a successful selection the scan
							// continues, so each entry whose Name matches is processed in key
							// order.
							for(String s : API.getKeys(File, "GadgetsMenu Tags")) {
								if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Tags + s + ".Name")))) {
									if(API.NoPermission(File.getString(Tags + s + ".Permission"), getPlugin().tagsprefix, p)) {
										API.CloseInventory_NoPermission(p);
										e.setCancelled(true);
									}else {
										try {
											// Clears any current tag before SelectTag applies this
											// entry's Suffix.
											TagsAPI.RemoveTags(p);
											String suffix = File.getString(Tags + s + ".Suffix");
											TagsAPI.SelectTag(p, suffix);
											API.RunCommands(File.getBoolean(Tags + s + ".Run Commands.Allow"), File.getStringList(Tags + s + ".Run Commands.Commands"), p);
											p.sendMessage(ChatUtil.format(File.getString(Tags + s + ".Select")));
											API.CloseInventory_Select(p);
											e.setCancelled(true);
										}catch(Exception Ex) {
											Ex.printStackTrace();
											p.sendMessage(getPlugin().tagsprefix + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
											break;
										}
									}
								}
							}
						}
					}
				}
			}else {
				e.setCancelled(true);
				p.closeInventory();
			}
		}
	}
	
	/**
	 * Static accessor used in place of a constructor-supplied plugin instance.
	 */
	private Main getPlugin() {
		return Main.GadgetsMenu;
	}
}
