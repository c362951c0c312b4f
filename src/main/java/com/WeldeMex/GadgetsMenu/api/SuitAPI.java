/*
 * Static helpers for the suits cosmetic: building menu icons, putting suit pieces into armor
 * slots, clearing them, and reading suit switches from the config. Each equip method first calls
 * the matching remove method with sync false, then drops any item still left in that slot at the
 * player's feet, then builds and places the new piece. Remove methods recognise suit pieces only
 * by comparing the slot item's display name with EquipmentType display names, so the names written
 * on equip matter. Shared state lives in the EquipmentManager selection maps, the player manager's
 * current suit, and PlayerCosmeticsData when a remove call passes true.
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.GlowUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Handles Suit API with an option to do
 * many other functions too for developers.
 *
 */
public class SuitAPI {

	/*
	 * Gets the name of the feature
	 */
	public static String getName() {
		// Reads the menu title from the config key GadgetsMenu.GUI.Suits and runs it through
		// ChatUtil.format before returning it.
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Suits"));
	}

	/*
	 * Adds an item into player's inventory with options to
	 * put a permission lore at the end. Supports leather armor.
	 * 
	 * @param Player
	 * @param Inventory inventory
	 * @param String displayName
	 * @param int material
	 * @param int materialData
	 * @param List<String> lore
	 * @param List<String> permissionLore
	 * @param Color color
	 * @param int slot
	 * @param HashMap<UUID, String> addGlow
	 */
	public static ItemStack inventory(Player p, Inventory inv, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, Color color, int slot, HashMap<UUID, String> addGlow) {
		// The item is built from a legacy numeric material ID, with materialData passed as the
		// item's data value, in a stack of one.
		ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
		
		ItemMeta meta;
		
		// IDs 298 to 301 are the ones this method treats as leather armor, so only their meta is
		// cast to LeatherArmorMeta for colouring.
		if(material != 298 && material != 299 && material != 300 && material != 301) {
			meta = item.getItemMeta();
		} else {
			meta = (LeatherArmorMeta) item.getItemMeta();
		}
		
		// A null color leaves the leather piece with its default colour; non-leather IDs ignore
		// color entirely.
		if(material == 298 || material == 299 || material == 300 || material == 301) {
			if(color != null)
				((LeatherArmorMeta) meta).setColor(color);
		}
		
		meta.setDisplayName(ChatUtil.format(displayName));
		
		// Formatted lore lines come first, then the permission lines, which are added only when
		// Permission.Show in Lore is true in the config.
		ArrayList<String> itemLore = new ArrayList<>();
		
		if(lore != null) {
			for(String line : lore) {
				itemLore.add(ChatUtil.format(line));
			}
		}
		
		if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
			if(permissionLore != null) {
				for(String line : permissionLore) {
					itemLore.add(ChatUtil.format(line));
				}
			}
		}
		
		// Lore is set here only if at least one list was given; with both null the item has no
		// lore yet, though the status lines below may still add some.
		if(lore != null || permissionLore != null)
			meta.setLore(itemLore);
		
		item.setItemMeta(meta);
		
		// addGlow maps a player UUID to the formatted name of that player's current selection; a
		// match means this icon is the selected one. For example, if the map holds the formatted
		// name of this icon for the player, the icon gets the Already Selected lines and a glow.
		// The map and player must be non-null.
		if(addGlow.containsKey(p.getUniqueId()) && addGlow.get(p.getUniqueId()).equals(ChatUtil.format(displayName))) {
			if(FileManager.getMessagesFile().getBoolean("Items.Already Selected.Show in Lore")) {
				for(String line : FileManager.getMessagesFile().getStringList("Items.Already Selected.Lore")) {
					itemLore.add(ChatUtil.format(line));
				}
				// The meta is written back again after the status lines are appended, so the item
				// carries them and not only the earlier lore.
				meta.setLore(itemLore);
				item.setItemMeta(meta);
			}
			// GlowUtil returns the item that is used from here on, so the glowing stack is the one
			// placed and returned.
			item = GlowUtil.addGlow(item);
		} else {
			// Items that are not the current selection get the Click To Select lines instead, when
			// that option is on in the messages file.
			if(FileManager.getMessagesFile().getBoolean("Items.Click To Select.Show in Lore")) {
				for(String line : FileManager.getMessagesFile().getStringList("Items.Click To Select.Lore")) {
					itemLore.add(ChatUtil.format(line));
				}
				meta.setLore(itemLore);
				item.setItemMeta(meta);
			}
		}
		
		// The finished icon is put into the given slot and also returned to the caller.
		inv.setItem(slot, item);
		
		return item;
	}
	
	/*
	 * Puts on a helmet on a player head.
	 * 
	 * @param Player p
	 * @param EquipmentType equipment
	 */
	public static ItemStack equipHelmetSkull(Player p, EquipmentType equipment) {
		// The other head cosmetics are cleared first, each call passing true; the suit helmet is
		// then cleared with false, so the stored helmet selection is not removed while it is being
		// replaced.
		BannerAPI.removeBanner(p, true);
		
		EmoteAPI.removeEmote(p, true);
		
		HatAPI.removeHat(p, true);
		
		removeHelmet(p, false);
		
		// Anything still in the helmet slot after removeHelmet did not match a suit helmet name,
		// so a copy is dropped at the player's location before the slot is emptied.
		if(p.getInventory().getHelmet() != null) {
    		p.getWorld().dropItemNaturally(p.getLocation(), p.getInventory().getHelmet().clone());
    		p.getInventory().setHelmet(null);
    		p.updateInventory();
		}
		
		String textureHelmetHead = "http://textures.minecraft.net/texture/" + equipment.getHeadTexture();
		// The data value SkullType.PLAYER.ordinal() selects the player-head variant, which can
		// show a custom skin.
		ItemStack ghostlyHelmet = new ItemStack(Material.SKULL_ITEM, 1, (short) (SkullType.PLAYER.ordinal()));
		SkullMeta meta = (SkullMeta) ghostlyHelmet.getItemMeta();
		meta.setDisplayName(ChatUtil.format(equipment.getDisplayName()));
		
		if(textureHelmetHead.isEmpty()) {
			return ghostlyHelmet;
		}

		// A profile with a random UUID carries a textures property whose value is Base64 of a JSON
		// object holding the skin URL built above.
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", textureHelmetHead).getBytes());
		profile.getProperties().put("textures", new Property("textures", new String(encodedData)));

		Field profileField;
		try {
			// The profile is written into the meta's field named profile by reflection; if that
			// fails the stack trace is printed and the skull is still equipped with its default
			// look.
			profileField = meta.getClass().getDeclaredField("profile");
			profileField.setAccessible(true);
			profileField.set(meta, profile);
		} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
		ghostlyHelmet.setItemMeta(meta);
		
		p.getInventory().setHelmet(ghostlyHelmet);
		
		return ghostlyHelmet;
	}
	
	/*
	 * Puts on a helmet on a player's head.
	 * 
	 * @param Player p
	 * @param EquipmentType suitHelmet
	 */
	public static ItemStack equipHelmet(Player p, EquipmentType suitHelmet) {
		BannerAPI.removeBanner(p, true);
		
		EmoteAPI.removeEmote(p, true);
		
		HatAPI.removeHat(p, true);
		
		removeHelmet(p, false);
		
		if(p.getInventory().getHelmet() != null) {
    		p.getWorld().dropItemNaturally(p.getLocation(), p.getInventory().getHelmet().clone());
    		p.getInventory().setHelmet(null);
    		p.updateInventory();
		}
		
		// The skeleton skull is the default, so any type that matches neither branch below gets it
		// too.
		ItemStack helmet = new ItemStack(Material.SKULL_ITEM, 1, (short) (SkullType.SKELETON.ordinal()));
		ItemMeta meta = helmet.getItemMeta();
		
		// Types are matched by display name, not by enum identity; the disco helmet becomes a
		// leather helmet coloured red.
		if(suitHelmet.getDisplayName().equals(EquipmentType.GHOSTLY_HELMET.getDisplayName())) {
			helmet = new ItemStack(Material.SKULL_ITEM, 1, (short) (SkullType.SKELETON.ordinal()));
			meta = helmet.getItemMeta();
		}
		else if(suitHelmet.getDisplayName().equals(EquipmentType.DISCO_HELMET.getDisplayName())) {
			helmet = new ItemStack(Material.LEATHER_HELMET, 1, (short) 0);
			meta = (LeatherArmorMeta) helmet.getItemMeta();
			((LeatherArmorMeta) meta).setColor(Color.RED);
		}
		
		// The name is formatted here, matching removeHelmet, which compares against formatted type
		// names.
		meta.setDisplayName(ChatUtil.format(suitHelmet.getDisplayName()));
		helmet.setItemMeta(meta);
		p.getInventory().setHelmet(helmet);
		
		return helmet;
	}
	
	/*
	 * Puts on a chestplate on a player's chestplate slot in inventory.
	 * 
	 * @param Player p
	 * @param EquipmentType equipment
	 */
	public static ItemStack equipChestplate(Player p, EquipmentType equipment) {
		removeChestplate(p, false);
		
		if(p.getInventory().getChestplate() != null) {
    		p.getWorld().dropItemNaturally(p.getLocation(), p.getInventory().getChestplate().clone());
    		p.getInventory().setChestplate(null);
    		p.updateInventory();
		}
		
		// The piece is built from the suit material's legacy ID and data value.
		ItemStack chestplate = new ItemStack(equipment.getSuitMaterial().getMaterialID(), 1, (short) equipment.getSuitMaterial().getMaterialData());
		
		ItemMeta meta;
		
		int material = equipment.getSuitMaterial().getMaterialID();
		// Only IDs 299 to 301 get LeatherArmorMeta here, and the colour is applied only when the
		// suit material defines one.
		if(material != 299 && material != 300 && material != 301) {
			meta = chestplate.getItemMeta();
		} else {
			meta = (LeatherArmorMeta) chestplate.getItemMeta();
		}
		
		if(material == 299 || material == 300 || material == 301) {
			if(equipment.getSuitMaterial().getColor() != null)
				((LeatherArmorMeta) meta).setColor(equipment.getSuitMaterial().getColor());
		}
		
		// The display name is set unformatted; removeChestplate compares the type's display name
		// with the formatted slot item name to find it again.
		meta.setDisplayName(equipment.getDisplayName());
		
		chestplate.setItemMeta(meta);
		p.getInventory().setChestplate(chestplate);
		
		return chestplate;
	}
	
	/*
	 * Puts on a legging on a player's legging slot in inventory.
	 * 
	 * @param Player p
	 * @param EquipmentType equipment
	 */
	public static ItemStack equipLeggings(Player p, EquipmentType equipment) {
		// The same steps as equipChestplate: clear the stored leggings selection with sync false,
		// drop any leftover item, then build and place the piece.
		removeLeggings(p, false);
		
		if(p.getInventory().getLeggings() != null) {
    		p.getWorld().dropItemNaturally(p.getLocation(), p.getInventory().getLeggings().clone());
    		p.getInventory().setLeggings(null);
    		p.updateInventory();
		}
		
		ItemStack leggings = new ItemStack(equipment.getSuitMaterial().getMaterialID(), 1, (short) equipment.getSuitMaterial().getMaterialData());
		
		ItemMeta meta;
		
		// Leather handling covers IDs 299 to 301 and skips colouring when the suit material gives
		// no colour.
		int material = equipment.getSuitMaterial().getMaterialID();
		if(material != 299 && material != 300 && material != 301) {
			meta = leggings.getItemMeta();
		} else {
			meta = (LeatherArmorMeta) leggings.getItemMeta();
		}
		
		if(material == 299 || material == 300 || material == 301) {
			if(equipment.getSuitMaterial().getColor() != null)
				((LeatherArmorMeta) meta).setColor(equipment.getSuitMaterial().getColor());
		}
		
		// removeLeggings finds this piece again by comparing this display name.
		meta.setDisplayName(equipment.getDisplayName());
		
		leggings.setItemMeta(meta);
		p.getInventory().setLeggings(leggings);
		
		return leggings;
	}
	
	/*
	 * Puts on a boot on a player's boot slot in inventory.
	 * 
	 * @param Player p
	 * @param EquipmentType equipment
	 */
	public static ItemStack equipBoots(Player p, EquipmentType equipment) {
		// The same steps as equipChestplate, applied to the boots slot.
		removeBoots(p, false);
		
		if(p.getInventory().getBoots() != null) {
    		p.getWorld().dropItemNaturally(p.getLocation(), p.getInventory().getBoots().clone());
    		p.getInventory().setBoots(null);
    		p.updateInventory();
		}
		
		ItemStack boots = new ItemStack(equipment.getSuitMaterial().getMaterialID(), 1, (short) equipment.getSuitMaterial().getMaterialData());
		
		ItemMeta meta;
		
		// IDs 299 to 301 get leather meta, and colour only when one is defined.
		int material = equipment.getSuitMaterial().getMaterialID();
		if(material != 299 && material != 300 && material != 301) {
			meta = boots.getItemMeta();
		} else {
			meta = (LeatherArmorMeta) boots.getItemMeta();
		}
		
		if(material == 299 || material == 300 || material == 301) {
			if(equipment.getSuitMaterial().getColor() != null)
				((LeatherArmorMeta) meta).setColor(equipment.getSuitMaterial().getColor());
		}
		
		// removeBoots finds this piece again by comparing this display name.
		meta.setDisplayName(equipment.getDisplayName());
		
		boots.setItemMeta(meta);
		p.getInventory().setBoots(boots);
		
		return boots;
	}
	
	/*
	 * Removes all the equipment of a player from inventory.
	 * 
	 * @param Player p
	 * @param boolean syncToDatabase
	 */
	public static void removeEquipment(Player p, boolean syncToDatabase) {
		// Clears helmet, chestplate, leggings and boots in that order, passing the same sync flag
		// to each.
		removeHelmet(p, syncToDatabase);
		removeChestplate(p, syncToDatabase);
		removeLeggings(p, syncToDatabase);
		removeBoots(p, syncToDatabase);
	}
	
	/*
	 * Removes the equipped suit helmet of a player.
	 * 
	 * @param Player p
	 * @param boolean syncToDatabase
	 */
	public static void removeHelmet(Player p, boolean syncToDatabase) {
		// The outer checks skip the scan for empty or unnamed slots. The inner checks repeat them
		// because a match empties the slot, and later loop passes must not read a null helmet.
		if(p.getInventory().getHelmet() != null)
			if(p.getInventory().getHelmet().getItemMeta() != null)
				if(p.getInventory().getHelmet().getItemMeta().getDisplayName() != null) {
					// Only types whose name contains Helmet are compared, and the slot item's name
					// must equal the formatted type display name.
					for(EquipmentType types : EquipmentType.values()) {
						if(p.getInventory().getHelmet() != null)
							if(p.getInventory().getHelmet().getItemMeta() != null)
								if(p.getInventory().getHelmet().getItemMeta().getDisplayName() != null)
									if(types.getName().contains("Helmet"))
										if(p.getInventory().getHelmet().getItemMeta().getDisplayName().equals(ChatUtil.format(types.getDisplayName())))
											p.getInventory().setHelmet(null);
					}
				}
		
		// The in-memory selection for this player is dropped whether or not a suit helmet was
		// actually worn.
		if(EquipmentManager.selectedSuitHelmet().containsKey(p.getUniqueId())) {
			EquipmentManager.selectedSuitHelmet().remove(p.getUniqueId());
		}
		
		// Removing any single piece ends the whole active suit: its onClear runs and the player
		// manager drops it.
		if(GadgetsMenu.getPlayerManager(p).getCurrentSuit() != null) {
			GadgetsMenu.getPlayerManager(p).getCurrentSuit().onClear();
			GadgetsMenu.getPlayerManager(p).removeSuit();
		}
		
		// The stored helmet selection is removed only when syncToDatabase is true; equip methods
		// pass false.
		if(syncToDatabase)
			new PlayerCosmeticsData(p.getUniqueId()).removeSelectedSuitHelmet();
	}
	
	/*
	 * Removes the equipped suit chestplate of a player.
	 * 
	 * @param Player p
	 * @param boolean syncToDatabase
	 */
	public static void removeChestplate(Player p, boolean syncToDatabase) {
		if(p.getInventory().getChestplate() != null)
			if(p.getInventory().getChestplate().getItemMeta() != null)
				if(p.getInventory().getChestplate().getItemMeta().getDisplayName() != null) {
					// The same scan as removeHelmet, except that the type's display name is
					// compared with the formatted slot item name.
					for(EquipmentType types : EquipmentType.values()) {
						if(p.getInventory().getChestplate() != null)
							if(p.getInventory().getChestplate().getItemMeta() != null)
								if(p.getInventory().getChestplate().getItemMeta().getDisplayName() != null) {
									if(types.getName().contains("Chestplate"))		
										if(types.getDisplayName().equals(ChatUtil.format(p.getInventory().getChestplate().getItemMeta().getDisplayName()))) {
											// A failure while emptying the slot is printed and
											// skipped, so the selection map and suit cleanup below
											// still run.
											try {
												p.getInventory().setChestplate(null);
											} catch(Exception e) {
												e.printStackTrace();
											}
										}
								}
					}
				}
		
		// Same cleanup as the helmet: selection map entry, active suit, then stored data if
		// requested.
		if(EquipmentManager.selectedSuitChestplate().containsKey(p.getUniqueId())) {
			EquipmentManager.selectedSuitChestplate().remove(p.getUniqueId());
		}
		
		if(GadgetsMenu.getPlayerManager(p).getCurrentSuit() != null) {
			GadgetsMenu.getPlayerManager(p).getCurrentSuit().onClear();
			GadgetsMenu.getPlayerManager(p).removeSuit();
		}
		
		if(syncToDatabase)
			new PlayerCosmeticsData(p.getUniqueId()).removeSelectedSuitChestplate();
	}
	
	/*
	 * Removes the equipped suit leggings of a player.
	 * 
	 * @param Player p
	 * @param boolean syncToDatabase
	 */
	public static void removeLeggings(Player p, boolean syncToDatabase) {
		if(p.getInventory().getLeggings() != null)
			if(p.getInventory().getLeggings().getItemMeta() != null)
				if(p.getInventory().getLeggings().getItemMeta().getDisplayName() != null) {
					// Only types whose name contains Leggings are compared; the inner null checks
					// guard passes after the slot has been emptied.
					for(EquipmentType types : EquipmentType.values()) {
						if(p.getInventory().getLeggings() != null)
							if(p.getInventory().getLeggings().getItemMeta() != null)
								if(p.getInventory().getLeggings().getItemMeta().getDisplayName() != null) {
									if(types.getName().contains("Leggings"))		
										if(types.getDisplayName().equals(ChatUtil.format(p.getInventory().getLeggings().getItemMeta().getDisplayName()))) {
											try {
												p.getInventory().setLeggings(null);
											} catch(Exception e) {
												e.printStackTrace();
											}
										}
								}
					}
				}
		
		// Clears the leggings selection, ends any active suit, and updates stored data only when
		// asked.
		if(EquipmentManager.selectedSuitLeggings().containsKey(p.getUniqueId())) {
			EquipmentManager.selectedSuitLeggings().remove(p.getUniqueId());
		}
		
		if(GadgetsMenu.getPlayerManager(p).getCurrentSuit() != null) {
			GadgetsMenu.getPlayerManager(p).getCurrentSuit().onClear();
			GadgetsMenu.getPlayerManager(p).removeSuit();
		}
		
		if(syncToDatabase)
			new PlayerCosmeticsData(p.getUniqueId()).removeSelectedSuitLeggings();
	}
	
	/*
	 * Removes the equipped suit boots of a player.
	 * 
	 * @param Player p
	 * @param boolean syncToDatabase
	 */
	public static void removeBoots(Player p, boolean syncToDatabase) {
		if(p.getInventory().getBoots() != null)
			if(p.getInventory().getBoots().getItemMeta() != null)
				if(p.getInventory().getBoots().getItemMeta().getDisplayName() != null) {
					// Only types whose name contains Boots are compared, using the same name
					// matching as the chestplate and leggings scans.
					for(EquipmentType types : EquipmentType.values()) {
						if(p.getInventory().getBoots() != null)
							if(p.getInventory().getBoots().getItemMeta() != null)
								if(p.getInventory().getBoots().getItemMeta().getDisplayName() != null) {
									if(types.getName().contains("Boots"))		
										if(types.getDisplayName().equals(ChatUtil.format(p.getInventory().getBoots().getItemMeta().getDisplayName()))) {
											try {
												p.getInventory().setBoots(null);
											} catch(Exception e) {
												e.printStackTrace();
											}
										}
								}
					}
				}
		
		// Clears the boots selection, ends any active suit, and updates stored data only when
		// asked.
		if(EquipmentManager.selectedSuitBoots().containsKey(p.getUniqueId())) {
			EquipmentManager.selectedSuitBoots().remove(p.getUniqueId());
		}
		
		if(GadgetsMenu.getPlayerManager(p).getCurrentSuit() != null) {
			GadgetsMenu.getPlayerManager(p).getCurrentSuit().onClear();
			GadgetsMenu.getPlayerManager(p).removeSuit();
		}
		
		if(syncToDatabase)
			new PlayerCosmeticsData(p.getUniqueId()).removeSelectedSuitBoots();
	}
	
	/*
	 * Checks if the suits are disabled
	 * or enabled
	 * 
	 * @param Player
	 */
	public static boolean isSuitsDisabled(Player p) {
		// Used as a guard: when suits are switched off it also sends the disabled message to the
		// player before returning true.
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Suits")) {
			p.sendMessage(MessageType.SUIT_IS_DISABLED.getFormatMessage());
			return true;
		} else {
			return false;
		}
	}
	
	/*
	 * Checks if the suits are enabled
	 * in the configuration file.
	 */
	public static boolean isSuitsEnabled() {
		// Reads the same config flag as isSuitsDisabled but sends no message.
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Suits"))
			return false;
		else
			return true;
	}
	
	/*
	 * Checks if the player is able to purchase a suit in any
	 * way.
	 */
	public static boolean isPurchaseSuitEnabled() {
		// Both the suits purchase flag and the global purchase switch from MainAPI must be on.
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Suits") && MainAPI.isPurchaseCosmeticsEnabled())
			return true;
		else
			return false;
	}
	
	/*
	 * Gets if the player can find suits in the
	 * Mystery Box.
	 */
	public static boolean canBeFound() {
		// Suits can drop only when the suits loot flag is set and the Mystery Box itself is
		// enabled.
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Suits") && MysteryBoxAPI.isMysteryBoxEnabled())
			return true;
		else
			return false;
	}
}
