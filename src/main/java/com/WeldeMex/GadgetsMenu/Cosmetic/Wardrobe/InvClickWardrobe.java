/*
 * Handles clicks in the three wardrobe menu pages. Each of the three handlers receives every
 * inventory click and acts only when the open inventory's title equals the configured wardrobe GUI
 * name plus its own page suffix. Inside its page, a handler first closes the menu if the wardrobe
 * or the player's world is disabled. It then compares the clicked item's display name with names
 * from the wardrobe settings file, in a fixed order, and runs the first matching action through
 * WardrobeAPI, MenuGUI or WardrobeGUI. Page 1 selects, removes and enchants armour by material;
 * pages 2 and 3 select leather pieces in the clicked item's dye colour.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Wardrobe;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.MenuGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Holds no fields. Each handler calls SettingsManager.getWardrobeFile() and getConfigFile() on
 * every click instead of keeping them.
 */
public class InvClickWardrobe implements Listener{

	/**
	 * Page 1 handler. Bukkit calls all three handlers for each click, so only the title test stops
	 * this one from acting on other inventories or on pages 2 and 3.
	 */
	@EventHandler
	public void onInvClickWardrobe(InventoryClickEvent e){		
		// getWhoClicked returns a HumanEntity; the cast assumes that entity is a Player.
		Player p = (Player) e.getWhoClicked();
		// Source of every button name, sound switch and sound name, and of the "Wardrobe Name"
		// given to selected armour.
		SettingsManager File = SettingsManager.getWardrobeFile();
		String Wardrobe = "GadgetsMenu Wardrobe.";
		
		// The configured GUI name with " &e(Page 1)" appended is formatted and compared ignoring
		// case. A click in any inventory with another title skips the whole block and is left
		// uncancelled.
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Wardrobe") + " &e(Page 1)"))){
			// This runs before the clicked item is examined, so a disabled wardrobe or world
			// closes the menu on any click, even on an empty slot. The || skips DisableWorlds when
			// DisableWardrobe already returned true.
			if(WardrobeAPI.DisableWardrobe(p, true) || MainAPI.DisableWorlds(p)){
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			// On this page a click on an empty slot, or an item with no meta or no display name,
			// is cancelled and ignored, as on pages 2 and 3.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null){ e.setCancelled(true); return; }
			
			// Branches are tried top to bottom and each returns, so if two configured names format
			// to the same text, only the earlier action runs. Go Back opens the main menu from
			// MenuGUI.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Go Back.Name")))){
				e.setCancelled(true);
				MenuGUI.guimenu(p);
				return;}
			
			// Reset is the only page 1 action that also closes the menu. Its sound plays only when
			// the matching Allow flag is true.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Name")))){
				WardrobeAPI.RemoveWardrobe(p);
				if(File.getBoolean("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Play Sound.Allow")){
					// Sound.valueOf needs the configured text to match a Sound constant name
					// exactly. Otherwise it throws IllegalArgumentException, and the cancel and
					// close below are not reached.
					Sound sound = Sound.valueOf(File.getString("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1, 1);
				}
				e.setCancelled(true);
				p.closeInventory();
				return;}
			
			// Opening page 2 changes the title to the Page 2 suffix, so later clicks go to
			// onInvClickWardrobe2 instead of this handler.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Page 2.Name")))){
				e.setCancelled(true);
				WardrobeGUI.guiWardrobe2(p);
				return;}
			
			// After one piece is removed the menu stays open. Chestplate, leggings and boots
			// repeat this pattern with their own keys.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Helmet.Name")))){
				WardrobeAPI.RemoveHelmet(p);
				if(File.getBoolean("GadgetsMenu Wardrobe.Page 1.Remove Helmet.Play Sound.Allow")){
					Sound sound = Sound.valueOf(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Helmet.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1, 1);
				}
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Chestplate.Name")))){
				WardrobeAPI.RemoveChestplate(p);
				if(File.getBoolean("GadgetsMenu Wardrobe.Page 1.Remove Chestplate.Play Sound.Allow")){
					Sound sound = Sound.valueOf(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Chestplate.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1, 1);
				}
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Leggings.Name")))){
				WardrobeAPI.RemoveLeggings(p);
				if(File.getBoolean("GadgetsMenu Wardrobe.Page 1.Remove Leggings.Play Sound.Allow")){
					Sound sound = Sound.valueOf(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Leggings.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1, 1);
				}
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Boots.Name")))){
				WardrobeAPI.RemoveBoots(p);
				if(File.getBoolean("GadgetsMenu Wardrobe.Page 1.Remove Boots.Play Sound.Allow")){
					Sound sound = Sound.valueOf(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Boots.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1, 1);
				}
				e.setCancelled(true);
				return;}
			
			// Armour buttons pass SelectWardrobe the configured Wardrobe Name, the material's
			// numeric id and a slot label. Each branch has a fixed material and label pair, here
			// LEATHER_HELMET with "Helmet".
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_HELMET.getId(), 0, 1, "Helmet");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.CHAINMAIL_HELMET.getId(), 0, 1, "Helmet");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.IRON_HELMET.getId(), 0, 1, "Helmet");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.GOLD_HELMET.getId(), 0, 1, "Helmet");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.DIAMOND_HELMET.getId(), 0, 1, "Helmet");
				e.setCancelled(true);
				return;}
			
			// Enchant acts on the helmet the player is wearing, not on a menu item. There are
			// three outcomes. No helmet, no meta or no display name sends the "didn't select"
			// message. A named helmet whose name differs from the formatted Wardrobe Name is left
			// alone and no message is sent. A matching helmet gets DURABILITY at level 3.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Enchant.Helmet.Name")))){
				// The null checks come first because the condition below reads getItemMeta and
				// getDisplayName in a chain.
				if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getItemMeta() != null && p.getInventory().getHelmet().getItemMeta().getDisplayName() != null){
					if(p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Wardrobe Name")))){
						// addEnchantment is Bukkit's checked variant and rejects a level or item
						// the enchantment does not allow, unlike addUnsafeEnchantment.
						p.getInventory().getHelmet().addEnchantment(Enchantment.DURABILITY, 3);
					}
					e.setCancelled(true);
					return;
				}else{
					p.sendMessage(MainAPI.wardrobeprefix + ChatUtil.format("&cYou didn't select any Helmet."));
					e.setCancelled(true);
					return;}}
			// Mirrors the enchant branch. It removes DURABILITY from the worn helmet under the
			// same name match and sends the same message when no named helmet is worn.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Helmet.Name")))){
				if(p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getItemMeta() != null && p.getInventory().getHelmet().getItemMeta().getDisplayName() != null){
					if(p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Wardrobe Name")))){
						p.getInventory().getHelmet().removeEnchantment(Enchantment.DURABILITY);
					}
					e.setCancelled(true);
					return;
				}else{
					p.sendMessage(MainAPI.wardrobeprefix + ChatUtil.format("&cYou didn't select any Helmet."));
					e.setCancelled(true);
					return;}}
			
			// The chestplate, leggings and boots blocks repeat the helmet block, each with its own
			// config keys, materials, slot label and worn-armour getter.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_CHESTPLATE.getId(), 0, 1, "Chestplate");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.CHAINMAIL_CHESTPLATE.getId(), 0, 1, "Chestplate");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.IRON_CHESTPLATE.getId(), 0, 1, "Chestplate");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.GOLD_CHESTPLATE.getId(), 0, 1, "Chestplate");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.DIAMOND_CHESTPLATE.getId(), 0, 1, "Chestplate");
				e.setCancelled(true);
				return;}
			
			// Same three outcomes as the helmet enchant, applied to getChestplate() with the
			// chestplate message.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Enchant.Chestplate.Name")))){
				if(p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getItemMeta() != null && p.getInventory().getChestplate().getItemMeta().getDisplayName() != null){
					if(p.getInventory().getChestplate().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Wardrobe Name")))){
						p.getInventory().getChestplate().addEnchantment(Enchantment.DURABILITY, 3);
					}
					e.setCancelled(true);
					return;
				}else{
					p.sendMessage(MainAPI.wardrobeprefix + ChatUtil.format("&cYou didn't select any Chestplate."));
					e.setCancelled(true);
					return;}}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Chestplate.Name")))){
				if(p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getItemMeta() != null && p.getInventory().getChestplate().getItemMeta().getDisplayName() != null){
					if(p.getInventory().getChestplate().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Wardrobe Name")))){
						p.getInventory().getChestplate().removeEnchantment(Enchantment.DURABILITY);
					}
					e.setCancelled(true);
					return;
				}else{
					p.sendMessage(MainAPI.wardrobeprefix + ChatUtil.format("&cYou didn't select any Chestplate."));
					e.setCancelled(true);
					return;}}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_LEGGINGS.getId(), 0, 1, "Leggings");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.CHAINMAIL_LEGGINGS.getId(), 0, 1, "Leggings");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.IRON_LEGGINGS.getId(), 0, 1, "Leggings");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.GOLD_LEGGINGS.getId(), 0, 1, "Leggings");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.DIAMOND_LEGGINGS.getId(), 0, 1, "Leggings");
				e.setCancelled(true);
				return;}
			
			// Same enchant logic on getLeggings(); the message names Leggings.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Enchant.Leggings.Name")))){
				if(p.getInventory().getLeggings() != null && p.getInventory().getLeggings().getItemMeta() != null && p.getInventory().getLeggings().getItemMeta().getDisplayName() != null){
					if(p.getInventory().getLeggings().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Wardrobe Name")))){
						p.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 3);
					}
					e.setCancelled(true);
					return;
				}else{
					p.sendMessage(MainAPI.wardrobeprefix + ChatUtil.format("&cYou didn't select any Leggings."));
					e.setCancelled(true);
					return;}}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Leggings.Name")))){
				if(p.getInventory().getLeggings() != null && p.getInventory().getLeggings().getItemMeta() != null && p.getInventory().getLeggings().getItemMeta().getDisplayName() != null){
					if(p.getInventory().getLeggings().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Wardrobe Name")))){
						p.getInventory().getLeggings().removeEnchantment(Enchantment.DURABILITY);
					}
					e.setCancelled(true);
					return;
				}else{
					p.sendMessage(MainAPI.wardrobeprefix + ChatUtil.format("&cYou didn't select any Leggings."));
					e.setCancelled(true);
					return;}}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Leather.Boots.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_BOOTS.getId(), 0, 1, "Boots");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Chain.Boots.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.CHAINMAIL_BOOTS.getId(), 0, 1, "Boots");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Iron.Boots.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.IRON_BOOTS.getId(), 0, 1, "Boots");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Gold.Boots.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.GOLD_BOOTS.getId(), 0, 1, "Boots");
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.Name")))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.DIAMOND_BOOTS.getId(), 0, 1, "Boots");
				e.setCancelled(true);
				return;}
			
			// Same enchant logic on getBoots(); the message names Boots.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Enchant.Boots.Name")))){
				if(p.getInventory().getBoots() != null && p.getInventory().getBoots().getItemMeta() != null && p.getInventory().getBoots().getItemMeta().getDisplayName() != null){
					if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Wardrobe Name")))){
						p.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 3);
					}
					e.setCancelled(true);
					return;
				}else{
					p.sendMessage(MainAPI.wardrobeprefix + ChatUtil.format("&cYou didn't select any Boots."));
					e.setCancelled(true);
					return;}}
			// Last page 1 button. A click that gets past it reaches the catch-all cancel below.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Boots.Name")))){
				if(p.getInventory().getBoots() != null && p.getInventory().getBoots().getItemMeta() != null && p.getInventory().getBoots().getItemMeta().getDisplayName() != null){
					if(p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Wardrobe Name")))){
						p.getInventory().getBoots().removeEnchantment(Enchantment.DURABILITY);
					}
					e.setCancelled(true);
					return;
				}else{
					p.sendMessage(MainAPI.wardrobeprefix + ChatUtil.format("&cYou didn't select any Boots."));
					e.setCancelled(true);
					return;}}
			// A named item whose name matches no configured button is still cancelled, so it
			// cannot be taken out of the menu.
			e.setCancelled(true);
			return;}
	}
	
	/**
	 * Page 2 handler. Its navigation and reset buttons use "Page 2" keys, and it identifies armour
	 * pieces by dye colour and a fixed name pattern, not by configured names.
	 */
	@EventHandler
	public void onInvClickWardrobe2(InventoryClickEvent e){		
		Player p = (Player) e.getWhoClicked();
		SettingsManager File = SettingsManager.getWardrobeFile();
		String Wardrobe = "GadgetsMenu Wardrobe.";	
		
		// Same title test as page 1, with the " &e(Page 2)" suffix.
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Wardrobe") + " &e(Page 2)"))){
			// The disabled check works the same as on page 1, so a disabled wardrobe or world
			// closes page 2 on any click.
			if(WardrobeAPI.DisableWardrobe(p, true) || MainAPI.DisableWorlds(p)){
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null){
				e.setCancelled(true);
				return;
			}
			
			// Goes back to page 1 through WardrobeGUI.guiWardrobe, after which the page 1 handler
			// receives the clicks.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 2.Page 1.Name")))){
				WardrobeGUI.guiWardrobe(p);
				e.setCancelled(true);
				return;}
			
			// Same reset flow as page 1, with its own Allow flag and sound name under the Page 2
			// keys.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 2.Reset Wardrobe.Name")))){
				WardrobeAPI.RemoveWardrobe(p);
				if(File.getBoolean("GadgetsMenu Wardrobe.Page 2.Reset Wardrobe.Play Sound.Allow")){
					Sound sound = Sound.valueOf(File.getString("GadgetsMenu Wardrobe.Page 2.Reset Wardrobe.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1, 1);
				}
				e.setCancelled(true);
				p.closeInventory();
				return;}
			
			// Goes forward to page 3; the new title sends later clicks to onInvClickWardrobe3.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 2.Page 3.Name")))){
				e.setCancelled(true);
				WardrobeGUI.guiWardrobe3(p);
				return;}
			
			
			// Only leather armour has a dye colour. Any other item that gets past the navigation
			// buttons is cancelled here, which also guards the LeatherArmorMeta cast below.
			if(!(e.getCurrentItem().getItemMeta() instanceof LeatherArmorMeta)){
				e.setCancelled(true);
				return;}
			// Map the clicked item's dye colour to the name shown in its display name
			LeatherArmorMeta itemMeta = (LeatherArmorMeta) e.getCurrentItem().getItemMeta();
			// Color.equals compares RGB values, so an item dyed with exactly the RGB of a Bukkit
			// constant matches that constant.
			Color WardrobeColor = itemMeta.getColor();
			// Stays empty when the dye matches none of the seven colours below. The expected names
			// are then built with empty parentheses, and only an item named that way could still
			// be selected.
			String GetColour = "";
			// Page 2 recognises Aqua, Black, Blue, Fuchsia, Gray, Green and Lime; page 3 checks a
			// different set of seven.
			if(WardrobeColor.equals(Color.AQUA)){
				GetColour = "Aqua";
			}else if(WardrobeColor.equals(Color.BLACK)){
				GetColour = "Black";
			}else if(WardrobeColor.equals(Color.BLUE)){
				GetColour = "Blue";
			}else if(WardrobeColor.equals(Color.FUCHSIA)){
				GetColour = "Fuchsia";
			}else if(WardrobeColor.equals(Color.GRAY)){
				GetColour = "Gray";
			}else if(WardrobeColor.equals(Color.GREEN)){
				GetColour = "Green";
			}else if(WardrobeColor.equals(Color.LIME)){
				GetColour = "Lime";
			}
			
			// The expected name comes from a fixed pattern, not the settings file: the template is
			// formatted first, then {color} is replaced. For an Aqua item this gives the formatted
			// "&eLeather Helmet &b(Aqua)". A match calls the SelectWardrobe overload that also
			// takes the clicked item's Color.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&eLeather Helmet &b({color})").replace("{color}", GetColour))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_HELMET.getId(), 0, 1, "Helmet", WardrobeColor);
				e.setCancelled(true);
				return;}
			
			// Chestplate, leggings and boots follow the same pattern, each with its own leather
			// material and slot label.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&eLeather Chestplate &b({color})").replace("{color}", GetColour))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_CHESTPLATE.getId(), 0, 1, "Chestplate", WardrobeColor);
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&eLeather Leggings &b({color})").replace("{color}", GetColour))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_LEGGINGS.getId(), 0, 1, "Leggings", WardrobeColor);
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&eLeather Boots &b({color})").replace("{color}", GetColour))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_BOOTS.getId(), 0, 1, "Boots", WardrobeColor);
				e.setCancelled(true);
				return;}
			
			// A leather item whose name fits no pattern, for example one whose dye left GetColour
			// empty, is cancelled here.
			e.setCancelled(true);
			return;}
		
	}
	
	/**
	 * Page 3 handler. It follows page 2's flow with "Page 3" keys, a back button to page 2 and its
	 * own colour set.
	 */
	@EventHandler
	public void onInvClickWardrobe3(InventoryClickEvent e){		
		Player p = (Player) e.getWhoClicked();
		SettingsManager File = SettingsManager.getWardrobeFile();
		String Wardrobe = "GadgetsMenu Wardrobe.";	
		
		// Same title test, with the " &e(Page 3)" suffix.
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Wardrobe") + " &e(Page 3)"))){
			if(WardrobeAPI.DisableWardrobe(p, true) || MainAPI.DisableWorlds(p)){
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null){
				e.setCancelled(true);
				return;
			}
			
			// Goes back to page 2 through WardrobeGUI.guiWardrobe2.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 3.Page 2.Name")))){
				WardrobeGUI.guiWardrobe2(p);
				e.setCancelled(true);
				return;}
			
			// Same reset flow as the other pages, with the Allow flag and sound name read from the
			// Page 3 keys.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 3.Reset Wardrobe.Name")))){
				WardrobeAPI.RemoveWardrobe(p);
				if(File.getBoolean("GadgetsMenu Wardrobe.Page 3.Reset Wardrobe.Play Sound.Allow")){
					Sound sound = Sound.valueOf(File.getString("GadgetsMenu Wardrobe.Page 3.Reset Wardrobe.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1, 1);
				}
				e.setCancelled(true);
				p.closeInventory();
				return;}
			
			// The "Page 4" button only cancels the click. No further page opens and the menu stays
			// on page 3.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("GadgetsMenu Wardrobe.Page 3.Page 4.Name")))){
				e.setCancelled(true);
				return;}
			
			
			// Same leather-only check as page 2, before the cast to LeatherArmorMeta.
			if(!(e.getCurrentItem().getItemMeta() instanceof LeatherArmorMeta)){
				e.setCancelled(true);
				return;}
			// Map the clicked item's dye colour to the name shown in its display name
			LeatherArmorMeta itemMeta = (LeatherArmorMeta) e.getCurrentItem().getItemMeta();
			Color WardrobeColor = itemMeta.getColor();
			String GetColour = "";
			// Page 3 set: Maroon, Navy, Olive, Orange, Purple, Red and Silver. A Lime item clicked
			// here, for example, leaves GetColour empty.
			if(WardrobeColor.equals(Color.MAROON)){
				GetColour = "Maroon";
			}else if(WardrobeColor.equals(Color.NAVY)){
				GetColour = "Navy";
			}else if(WardrobeColor.equals(Color.OLIVE)){
				GetColour = "Olive";
			}else if(WardrobeColor.equals(Color.ORANGE)){
				GetColour = "Orange";
			}else if(WardrobeColor.equals(Color.PURPLE)){
				GetColour = "Purple";
			}else if(WardrobeColor.equals(Color.RED)){
				GetColour = "Red";
			}else if(WardrobeColor.equals(Color.SILVER)){
				GetColour = "Silver";
			}
			
			// Same name test as page 2, with the colour word taken from the page 3 set above.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&eLeather Helmet &b({color})").replace("{color}", GetColour))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_HELMET.getId(), 0, 1, "Helmet", WardrobeColor);
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&eLeather Chestplate &b({color})").replace("{color}", GetColour))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_CHESTPLATE.getId(), 0, 1, "Chestplate", WardrobeColor);
				e.setCancelled(true);
				return;}
			
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&eLeather Leggings &b({color})").replace("{color}", GetColour))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_LEGGINGS.getId(), 0, 1, "Leggings", WardrobeColor);
				e.setCancelled(true);
				return;}
			
			// For example, a pair of red boots must carry the formatted name "&eLeather Boots
			// &b(Red)" to be selected as Boots with the red dye passed on.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&eLeather Boots &b({color})").replace("{color}", GetColour))){
				WardrobeAPI.SelectWardrobe(p, File.getString("Wardrobe Name"), Material.LEATHER_BOOTS.getId(), 0, 1, "Boots", WardrobeColor);
				e.setCancelled(true);
				return;}
			
			// Catch-all for page 3. Any remaining click in the page is cancelled before returning.
			e.setCancelled(true);
			return;}
		
	}
}
