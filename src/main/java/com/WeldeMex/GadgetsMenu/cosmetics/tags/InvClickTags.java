/*
 * Handles clicks in the tags menu, which it recognises by an inventory title that starts with
 * TagsAPI.getName(). Clicks are checked in a fixed order: go back, reset tag, previous page, next
 * page, and then each configured tag, matched by its formatted display name. Selecting a tag
 * applies it and records its formatted name in TagsGUI.TagsAddGlow under the player's name.
 * Clicking that recorded tag again clears it, the same as the reset item. Every click inside the
 * menu ends with the event cancelled, so items cannot be taken out.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Tags;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.TagsAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.MenuGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickTags implements Listener {

	@EventHandler
	public void onInvClickTags(InventoryClickEvent e){
		SettingsManager File = SettingsManager.getTagsFile(); 
		SettingsManager Config = SettingsManager.getConfigFile(); 
		// Prefix of each tag's section path; a loop key s gives paths such as "GadgetsMenu
		// Tags.<s>.Name".
		String Tags = "GadgetsMenu Tags."; 
		// The cast assumes the clicker is a Player, since InventoryClickEvent only reports a
		// HumanEntity.
		Player p = (Player) e.getWhoClicked(); 

		if(e.getInventory().getName().startsWith(TagsAPI.getName())){	

			// If tags are disabled for the player, or the player is in a disabled world, the menu
			// is closed and no action runs.
			if(TagsAPI.disabledTags(p) || MainAPI.disabledWorlds(p)){
				e.setCancelled(true);
				p.closeInventory(); 
			} else {

				// Clicks on empty slots or on items without a display name go straight to the
				// cancel below; this check also keeps the name comparison in the tag loop from
				// meeting null.
				if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null){
					if(MainAPI.getCurrentItem(e, Config.getString("Items.Go Back.Name"), Config.getInt("Items.Go Back.Material"), Config.getInt("Items.Go Back.MaterialData"))){
						MainAPI.runCommands(Config.getBoolean("Items.Go Back.Run Commands.Allow"), Config.getStringList("Items.Go Back.Run Commands.Commands"), p);
						e.setCancelled(true);
						MenuGUI.guimenu(p);
						return; 
					}

					else if(MainAPI.getCurrentItem(e, File.getString("Reset Tag.Name"), File.getInt("Reset Tag.Material"), File.getInt("Reset Tag.MaterialData"))){
						MainAPI.runCommands(File.getBoolean("Reset Tag.Run Commands.Allow"), File.getStringList("Reset Tag.Run Commands.Commands"), p);
						TagsAPI.removePlayerTag(p);
						if(File.getBoolean("Reset Tag.Play Sound.Allow") == true) {
							Sound sound = Sound.valueOf(File.getString("Reset Tag.Play Sound.Sound")); 					
							p.playSound(p.getLocation(), sound, 1, 1);
						}
						p.closeInventory();
						e.setCancelled(true);
						return; 
					}			

					else if(MainAPI.getCurrentItem(e, Config.getString("Items.Previous Page.Name"), Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"))){
						// The current page comes from MainAPI.getCurrentPage, and the menu is
						// rebuilt one page lower. TagsGUI only places this item on pages other
						// than 1.
						TagsGUI.guiTags(p, MainAPI.getCurrentPage(p, SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Tags"), File, ("GadgetsMenu Tags")) - 1);
						e.setCancelled(true);
						return;
					}

					else if(MainAPI.getCurrentItem(e, Config.getString("Items.Next Page.Name"), Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"))){
						// This rebuilds the menu one page higher; TagsGUI only shows the next item
						// below the last page.
						TagsGUI.guiTags(p, MainAPI.getCurrentPage(p, SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Tags"), File, ("GadgetsMenu Tags")) + 1);
						e.setCancelled(true);
						return;
					}
					// The clicked item's display name is compared with each tag's Name from the
					// file after colour formatting.
					for(String s : MainAPI.getKeys(File, "GadgetsMenu Tags")){
						if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(Tags + s + ".Name")))){ 				

							// If the player lacks the tag's permission, the menu is closed and the
							// loop moves on to the next key instead of applying the tag.
							if(MainAPI.noTagsPermission(File.getString(Tags + s + ".Permission"), TagsAPI.getPrefix(), p)){						
								MainAPI.closeInventory_NoPermission(p);
								e.setCancelled(true);
								continue; 
							}						
							try{
								// A tag already recorded for the player works as a toggle:
								// clicking it again runs the reset commands and sound, then
								// removes the tag.
								if(TagsGUI.TagsAddGlow.containsKey(p.getName()) && ChatUtil.format(File.getString(Tags + s + ".Name")).equals(TagsGUI.TagsAddGlow.get(p.getName()))){
									MainAPI.runCommands(File.getBoolean("Reset Tag.Run Commands.Allow"), File.getStringList("Reset Tag.Run Commands.Commands"), p);
									TagsAPI.removePlayerTag(p);

									if(File.getBoolean("Reset Tag.Play Sound.Allow") == true) {
										Sound sound = Sound.valueOf(File.getString("Reset Tag.Play Sound.Sound")); 					
										p.playSound(p.getLocation(), sound, 1, 1);
									}

									e.setCancelled(true);
									p.closeInventory();
									return; 

								} else {

									// Any previous tag is removed first. Then the .Tag value is
									// set, and the formatted name is stored in TagsAddGlow, which
									// TagsGUI passes to inventoryAddGlow when it draws the menu.
									TagsAPI.removePlayerTag(p);
									String prefix = File.getString(Tags + s + ".Tag");
									TagsAPI.setPlayerTag(p, prefix);
									TagsGUI.TagsAddGlow.put(p.getName(), ChatUtil.format(File.getString(Tags + s + ".Name")));
									MainAPI.runCommands(File.getBoolean(Tags + s + ".Run Commands.Allow"), File.getStringList(Tags + s + ".Run Commands.Commands"), p);
									// {TAG} is replaced with the raw Name before formatting, so
									// colour codes in the name also render in the message.
									p.sendMessage(ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Select Tag").replace("{TAG}", File.getString(Tags + s + ".Name"))));
									MainAPI.closeInventory_Select(p);
									e.setCancelled(true);
									return; 						
								}							
							} catch (Exception Ex){
								Ex.printStackTrace();
								p.sendMessage(TagsAPI.getPrefix() + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
							}								
						}
					} 
					// Reached when no tag matched or a matched tag failed; the click is still
					// cancelled.
					e.setCancelled(true);
					return; 
				}
				e.setCancelled(true); 	

			}
		}
	}
}
