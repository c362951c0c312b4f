/*
 * Builds a 54-slot chest menu of the enabled suits and reacts to clicks in it. openSuitsMenu reads
 * the config and messages files, fills the menu off the main server thread with icons from the
 * three item builders, then hands the finished inventory back to the main thread to open it. The
 * click listener recognises the menu by its title and size, cancels every click inside it, and
 * routes by display name to the main menu, a suit reset or a suit's equipment menu. hasPermission
 * feeds the unlock counters that the builders write into each icon's lore.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.suits;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.SuitAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.WeldeMex.GadgetsMenu.nms.interfaces.Potion;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class SuitManager implements Listener {
	
	/**
	 * Suit icons fill slots 9 through 35, three rows of a 54-slot chest, one entry per suit in the
	 * order they are placed.
	 */
	static int[] INVENTORY_SLOTS_27 = {9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35};
	
	public static void openSuitsMenu(Player player) {

		final FileManager config = FileManager.getConfigFile();
		final FileManager messagesFile = FileManager.getMessagesFile();
		
		// The menu is assembled on an async task, and only the final openInventory call is
		// rescheduled onto the main thread.
		Bukkit.getScheduler().runTaskAsynchronously(GadgetsMenu.getInstance(), new Runnable() {

			@Override
			public void run() {
				
				int size = SuitType.enabled().size();
				
				final Inventory invSuits = Bukkit.createInventory(null, 54, ChatUtil.format(SuitAPI.getName()));
				int i = 0;
				
				// Shows at most 27 suits. With 5 enabled suits, h runs 1..5 and fills slots 9..13.
				// With 30, only the first 27 appear, in slots 9..35.
				int from = 1;
				int to = 27;
				
				if (size < 27) {
					to = size;
				}
				
				int h = from;
			    
			    try {
			    	for (; h <= to && h <= size; h++) {
			    		
			    		SuitType suits = SuitType.enabled().get(h-1);
			    		
			    		// Texture values starting with "material" select a plain item builder. Any
			    		// other value is treated as a skin texture id for a player head.
			    		if (suits.getHeadTexture().startsWith("material")) {
			    			if (suits.getHeadTexture().equals("material-ghostly")) {
			    				inventoryGhostly(player, invSuits, suits.getDisplayName(), 397, 0, suits.getLore(), config.getStringList("Permission.Has Permission.Lore"), INVENTORY_SLOTS_27[i], suits.getName());
			    			} else if (suits.getHeadTexture().equals("material-disco")) {
			    				inventoryDisco(player, invSuits, suits.getDisplayName(), 298, 0, suits.getLore(), config.getStringList("Permission.Has Permission.Lore"), Color.RED,  INVENTORY_SLOTS_27[i], suits.getName());			    			}
			    		} else {
			    			inventorySkull(player, invSuits, suits.getDisplayName(), suits.getLore() ,config.getStringList("Permission.Has Permission.Lore"), suits.getHeadTexture(), INVENTORY_SLOTS_27[i], suits.getName());
			    		}
			    
			    		// i advances once per listed suit, so it stays equal to h-1 and each suit
			    		// keeps its own slot.
			    		i++;
			    	}
			    } catch (Exception Ex) {
			    	
			    	Ex.printStackTrace();
			    	
			    	player.sendMessage(MessageType.ERROR.getFormatMessage());
		        	
		        	return;
			    }
			    
				if (messagesFile.getBoolean("Reset Button.Reset Suit.Show")) {
					// The material setting is "id:data". For example, "12:3" gives item id 12 and
					// data 3. A value without a colon throws outside the try block, which ends the
					// async task before the menu opens.
					MainAPI.inventory(invSuits, messagesFile.getString("Reset Button.Reset Suit.Name"), Integer.parseInt(messagesFile.getString("Reset Button.Reset Suit.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Suit.Material").split("\\:")[1]), messagesFile.getStringList("Reset Button.Reset Suit.Lore"), 40);
				}
				
				if (messagesFile.getBoolean("Items.Go Back.Show")) {
					MainAPI.inventory(invSuits, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]), messagesFile.getStringList("Items.Go Back.Lore"), 39);
				}
				
				if (messagesFile.getBoolean("Items.MainMenu Button.Show")) {
					MainAPI.mainMenuButton(player, invSuits, 49);
				}
				
				// Opening the inventory is scheduled back onto the main thread.
				Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {

					@Override
					public void run() {
						player.openInventory(invSuits);
						
					}
					
				});
			}
			
		});
	}
	
	@EventHandler
	public void onInvClickSuits(InventoryClickEvent e) {

		final FileManager messagesFile = FileManager.getMessagesFile();
		
		Player player = (Player) e.getWhoClicked();
		
		// The prefix match on the formatted title must agree with the title used in openSuitsMenu.
		if (e.getInventory().getName().startsWith(ChatUtil.format(SuitAPI.getName()))) {
			if (e.getInventory().getSize() == 54 && e.getInventory().getType() == InventoryType.CHEST) {
				// If suits are disabled for the player or the world is not enabled, the click is
				// cancelled and the menu is closed.
				if (!SuitAPI.isSuitsDisabled(player) && MainAPI.isEnabledWorlds(player, true)) {
					if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
						// Clicks in the player's own inventory below the menu are cancelled and go
						// no further.
						if (!e.getClickedInventory().getName().startsWith(ChatUtil.format(SuitAPI.getName()))) {
							e.setCancelled(true);
							return;
						}
							
						// Go Back is tested before Reset. If both buttons share a name and
						// material, Go Back wins.
						if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {
							MainMenuManager.openMainMenu(player);
							e.setCancelled(true);
							return;
						} else if (MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Suit.Name"), Integer.parseInt(messagesFile.getString("Reset Button.Reset Suit.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Suit.Material").split("\\:")[1]))) {
							// The reset button plays its sound at volume 1 and pitch 2, but only
							// when the sound is enabled.
							SuitAPI.removeEquipment(player, true);
							player.sendMessage(MessageType.RESET_SUIT.getFormatMessage());
							if (messagesFile.getBoolean("Reset Button.Reset Suit.Play Sound.Enabled")) {
				 		        (SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Suit.Play Sound.Sound"))).playSound(player, 1, 2);
				        	}
							player.closeInventory();
							e.setCancelled(true);
							return;
						} else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
							MainMenuManager.openMainMenu(player);
							e.setCancelled(true);
							return;
						} else {
							// All suit types are searched, not just the enabled ones, and matching
							// is by formatted display name. Two suits with the same display name
							// would both try to open their equipment menus.
							for (SuitType suit : SuitType.values()) {
								if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(suit.getDisplayName()))) {
									try{ 
										EquipmentManager.openSuitEquipmentMenu(player, suit.getName());
										e.setCancelled(true);
									} catch (Exception Ex) {
										Ex.printStackTrace();
							    	    
										player.sendMessage(MessageType.ERROR.getFormatMessage());
									}
								}
							}	
						}
						
						e.setCancelled(true);
						return;
					} else {
						e.setCancelled(true);
						return;
					}
				} else {
					e.setCancelled(true);
					player.closeInventory();
					return;
				}
			} else return;
		} else return;
	
	}
	
	/**
	 * Builds a named item from a numeric material id and data value, adds lore and unlock lines,
	 * and places it in the given slot. Null lore lists are skipped.
	 */
	static ItemStack inventoryGhostly(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, int slot, String group) {
		
		ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
		ItemMeta itemMeta = item.getItemMeta();
		
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		
		ArrayList<String> itemLore = new ArrayList<String>();
		
		if (lore != null) {
			for (String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
		}

		if (FileManager.getConfigFile().getBoolean("Permission.Show in Lore") && permissionLore != null) {
			for (String s : permissionLore) {
				itemLore.add(ChatUtil.format(s));
			}
		}
			
		// Lore is set only when at least one list was given. The later unlock lines set it again
		// regardless.
		if (lore != null || (permissionLore != null)) {
			itemMeta.setLore(itemLore);
		}
		
		// On 1.9 and later, id 438 becomes SPLASH_POTION and id 441 becomes LINGERING_POTION, with
		// durability reset to 0. Id 373 keeps its type.
		if ((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			if (material == 438) {
				item.setType(Material.SPLASH_POTION);
				item.setDurability((short) 0);
			} else if (material == 441) {
				item.setType(Material.LINGERING_POTION);
				item.setDurability((short) 0);
			}
		}
	
		item.setItemMeta(itemMeta);
		
		if (FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore")) {
			for (String s : FileManager.getMessagesFile().getStringList("Items.Unlocked.Lore")) {
				// {SIZE} is always 4, and {PERCENTAGE} uses integer division. Holding 3
				// permissions gives 3*100/4 = 75, and holding 1 gives 25.
				itemLore.add(ChatUtil.format(s.replace("{HASPERMISSION}", String.valueOf(hasPermission(player, group))).replace("{SIZE}", String.valueOf(4)).replace("{PERCENTAGE}", String.valueOf(hasPermission(player, group) * 100 / 4))));
			}
			
			// The meta is applied again so the item carries the appended unlock lines.
			itemMeta.setLore(itemLore);
			
			item.setItemMeta(itemMeta);
		}
		
		if (material == 383 && VersionManager.is1_9OrAbove()) {
			// For id 383, materialData is read as an entity type id, and its name is passed to the
			// spawn egg helper.
			item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
		}
		
		if ((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
			// This runs after the meta is set, so the returned potion item replaces the one built
			// above.
			item = Potion.getPotionFromID(item, material, materialData);
		}
		
		inventory.setItem(slot, item);
		
		return item;
		
	}
	
	/**
	 * Same flow as inventoryGhostly, but ids 298–301 use LeatherArmorMeta so a non-null color can
	 * be applied. There is no spawn-egg or potion handling.
	 */
	static ItemStack inventoryDisco(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, Color color, int slot, String group) {
		
		ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
		ItemMeta itemMeta;
		
		if (material == 298 || material == 299 || material == 300 || material == 301) {
			LeatherArmorMeta itemMetaLeather = (LeatherArmorMeta) item.getItemMeta();
			itemMeta = itemMetaLeather;
		} else {
			itemMeta = item.getItemMeta();
		}
		
		if ((material == 298 || material == 299 || material == 300 || material == 301) && color != null) {
			((LeatherArmorMeta) itemMeta).setColor(color);
		}
		
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		
		ArrayList<String> itemLore = new ArrayList<String>();
		
		if (lore != null) {
			for (String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
		}
				
		if (FileManager.getConfigFile().getBoolean("Permission.Show in Lore") && permissionLore != null) {
			for (String s : permissionLore) {
				itemLore.add(ChatUtil.format(s));
			}
		}
			
		if (lore != null || permissionLore != null) {
			itemMeta.setLore(itemLore);
		}
		
		item.setItemMeta(itemMeta);
		
		if (FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore")) {
			for (String s : FileManager.getMessagesFile().getStringList("Items.Unlocked.Lore")) {
				itemLore.add(ChatUtil.format(s.replace("{HASPERMISSION}", String.valueOf(hasPermission(player, group))).replace("{SIZE}", String.valueOf(4)).replace("{PERCENTAGE}", String.valueOf(hasPermission(player, group) * 100 / 4))));
			}
			
			itemMeta.setLore(itemLore);
			
			item.setItemMeta(itemMeta);
		}
		
		inventory.setItem(slot, item);
		
		return item;
		
	}
	
	static ItemStack inventorySkull(Player player, Inventory inv, String displayName, List<String> lore, List<String> permissionLore, String url, int slot, String group) {
		
		// The texture id is appended to the texture server's base address to form the skin
		// location.
		url = "http://textures.minecraft.net/texture/" + url;
		
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
		SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
		
		skullMeta.setDisplayName(ChatUtil.format(displayName));
		
		ArrayList<String> itemLore = new ArrayList<String>();
		
		if (lore != null) {
			for (String s : lore) {
				itemLore.add(ChatUtil.format(s));
			}
		}

		// Unlike the other builders, permissionLore is iterated here without a null check whenever
		// the config flag is on.
		if (FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
			for (String s : permissionLore) {
				itemLore.add(ChatUtil.format(s));
			}
		}
		
		skullMeta.setLore(itemLore);
		
		if (FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore")) {
			for (String s : FileManager.getMessagesFile().getStringList("Items.Unlocked.Lore")) {
				itemLore.add(ChatUtil.format(s.replace("{HASPERMISSION}", String.valueOf(hasPermission(player, group))).replace("{SIZE}", String.valueOf(4)).replace("{PERCENTAGE}", String.valueOf(hasPermission(player, group) * 100 / 4))));
			}
			
			skullMeta.setLore(itemLore);
		}
		
		if (url.isEmpty())
            return head;
        
        // A profile with a random UUID carries a "textures" property whose value is Base64 of the
        // JSON {textures:{SKIN:{url:"…"}}}.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        byte[] encodedData = Base64.encodeBase64(String.format(("{textures:{SKIN:{url:\"%s\"}}}"), url).getBytes());
        profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
        
        try {
            // The profile is written by reflection into the meta's private "profile" field. If
            // that field is missing or inaccessible, the stack trace is printed and the head is
            // still placed without a custom skin.
            Field profileField = skullMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(skullMeta, profile);
           
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e1) {
            e1.printStackTrace();
        }
       
        // The name, lore and profile are all applied to the head only here.
        head.setItemMeta(skullMeta);
        inv.setItem(slot, head);
        
        return head;
		
	}
	
	/**
	 * SuitType.valueOf requires group to exactly match a constant name, or it throws
	 * IllegalArgumentException.
	 */
	private static int hasPermission(Player player, String group) {
		// Counts the group's permissions the player holds; the wildcard grants all of them
		int size = 0;
		
		for (String perm : SuitType.valueOf(group).getPermission()) {
            // Each listed permission counts only while the suit is enabled. A false result from
            // noPermission means the player holds it.
            if (SuitType.valueOf(group).isEnabled() && !MainAPI.noPermission(player, perm, false)) {
            	size++;
            }
        }
		
		// The wildcard returns the full list size even when the suit is disabled, overriding the
		// loop's count.
		if (!MainAPI.noPermission(player, "gadgetsmenu.suits.*", false)) {
			return SuitType.valueOf(group).getPermission().size();
        }
		
		return size;
		
	}
}
