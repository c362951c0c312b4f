/*
 * Static helpers shared by the plugin's menus and cosmetics, reading their settings from the
 * config and messages files through FileManager. Menu buttons are built by parsing an "id:data"
 * material string, creating the stack and setting a formatted name and lore. On servers above 1.9
 * spawn-egg and potion stacks are then swapped in, and the result is placed in an inventory slot.
 * Click handlers match clicks back against those names, types and slots. Other helpers check
 * disabled worlds, permissions and the coin system, run configured commands, drop and clear
 * temporary items, count down per-player cooldowns, and read or write locations and paged-menu
 * state.
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.nms.interfaces.Potion;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.GlowUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class MainAPI {


	/**
	 * Read and colour-formatted once, when the class is first loaded, so later edits to
	 * GadgetsMenu.Prefix are not seen here; the config file must be loaded before this class is
	 * first used.
	 */
	private static String prefix = ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Prefix"));
	public static String getPrefix() {
		return prefix;
	}

	/**
	 * Slots of one page of a paged menu of 54 slots: the top three rows, clear of the buttons in
	 * the bottom half.
	 */
	public static final int[] INVENTORY_SLOTS = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26 };

	
	/**
	 * Closes the open inventory only when 'CloseInventory.No Permission' is true; otherwise the
	 * player keeps the menu open after a refused click.
	 */
	public static void closeInventory_NoPermission(Player player) {
		if(FileManager.getConfigFile().getBoolean("CloseInventory.No Permission")) {
			player.closeInventory();
		}
	}
	
	/**
	 * Same pattern as the no-permission case, keyed on 'CloseInventory.Select', for use after a
	 * cosmetic is picked.
	 */
	public static void closeInventory_Select(Player player) {
		if(FileManager.getConfigFile().getBoolean("CloseInventory.Select")) {
			player.closeInventory();
		}
	}

	/**
	 * Delegates to closeInventory_NoPermission, so both names give the same result.
	 */
	public static void shouldCloseInventoryIfNoPermission(Player player) {
		closeInventory_NoPermission(player);
	}

	/**
	 * Only reports the 'CloseInventory.Select' flag and leaves the inventory alone, unlike
	 * closeInventory_Select.
	 */
	public static boolean shouldCloseInventoryAfterSelect() {
		return FileManager.getConfigFile().getBoolean("CloseInventory.Select");
	}

	/**
	 * Where mystery dust is kept: "file" (the default), "mysql" or "playerpoints".
	 */
	public static String getMysteryDustStorage() {
		// String.valueOf turns whatever value is stored, or the 'file' default when the key is
		// absent, into text, so callers always compare a plain string.
		return String.valueOf(FileManager.getConfigFile().get("Player-Data.Mystery Dust Storage", "file"));
	}
	
    /*
     * Check if Database is enabled...
     * 
     */
    public static boolean isDatabaseEnabled() {
    	if(FileManager.getConfigFile().getBoolean("Player-Data.Use Database")) {
    		return true;
    	}
    	return false;
    }
    
    /*
     * Remove activated/enabled cosmetics.
     * 
     */
    public static void removeActivatedCosmetics(Player player, boolean removeDataFromDatabase) {
    	// Each category is removed in turn with the same removeDataFromDatabase flag, so one call
    	// clears hat, particle, wardrobe, suit, cloak, gadget, disco armour, pet, banner and
    	// emote, plus morph when its guard below holds.
    	HatAPI.removeHat(player, removeDataFromDatabase);
    	ParticleAPI.removeParticle(player, removeDataFromDatabase);
    	WardrobeAPI.removeWardrobe(player, removeDataFromDatabase);
    	SuitAPI.removeEquipment(player, removeDataFromDatabase);
    	CloakAPI.removeCloak(player, removeDataFromDatabase);
    	GadgetAPI.removeGadget(player, removeDataFromDatabase);
    	DiscoArmorAPI.removeDiscoArmor(player, removeDataFromDatabase);
        PetAPI.removePet(player, removeDataFromDatabase);
        // MorphAPI is only called when the LibDisguises hook is active and the server is above
        // 1.9; otherwise morphs are skipped.
        if(MorphAPI.isLibDisguisesHooked() && VersionManager.isHigherThan1_9()) {
        	 MorphAPI.removeMorph(player, removeDataFromDatabase);
        }
        BannerAPI.removeBanner(player, removeDataFromDatabase);
        EmoteAPI.removeEmote(player, removeDataFromDatabase);
    }
    
    /**
     * Unlike removeActivatedCosmetics, only categories whose enabled check is false are cleared,
     * each with removeDataFromDatabase set to true so the stored choice goes as well.
     */
    public static void removeDisabledCosmetics(Player player) {
    	if(!HatAPI.isHatsEnabled()) 
    		HatAPI.removeHat(player, true);
    	if(!ParticleAPI.isParticlesEnabled()) 
    		ParticleAPI.removeParticle(player, true);
    	if(!WardrobeAPI.isWardrobeEnabled()) 
    		WardrobeAPI.removeWardrobe(player, true);
    	if(!SuitAPI.isSuitsEnabled()) 
    		SuitAPI.removeEquipment(player, true);
    	if(!CloakAPI.isCloaksEnabled()) 
    		CloakAPI.removeCloak(player, true);
    	if(!DiscoArmorAPI.isDiscoArmorEnabled()) 
    		DiscoArmorAPI.removeDiscoArmor(player, true);
    	if(!GadgetAPI.isGadgetsEnabled()) 
    		GadgetAPI.removeGadget(player, true);
    	if(!PetAPI.isPetsEnabled())
            PetAPI.removePet(player, true);
        // The morph check adds the same hook and version guard as removeActivatedCosmetics, so a
        // disabled morph category is left alone when LibDisguises is not hooked.
        if(!MorphAPI.isMorphsEnabled() && (MorphAPI.isLibDisguisesHooked() && VersionManager.isHigherThan1_9())) 
        	MorphAPI.removeMorph(player, true);
        if(!BannerAPI.isBannersEnabled()) 
        	BannerAPI.removeBanner(player, true);
        if(!EmoteAPI.isEmotesEnabled()) 
        	EmoteAPI.removeEmote(player, true);
    }
    
    /*
     * Give 'GadgetMenu' item
     * 
     */
    public static void giveMenu(Player player, int Slot) {
	    // Nothing is given when 'Menu.Give Item' is false or the player stands in a world listed
	    // under 'Disabled worlds'.
	    if(FileManager.getConfigFile().getBoolean("Menu.Give Item")) {
	    	if(isEnabledWorlds(player)) {
	    	    // 'Menu.Material' must be 'id:data'; for example '54:3' gives id 54 and data 3. A
	    	    // value without a colon makes the [1] index throw ArrayIndexOutOfBoundsException,
	    	    // and a non-number makes parseInt throw NumberFormatException.
	    	    int material = Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[0]);
	            int materialData = Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[1]);
	            ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
		        ItemMeta itemMeta = item.getItemMeta();
		        itemMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("Menu.Name")));
		        if(FileManager.getConfigFile().getStringList("Menu.Lore") != null) {
		        	ArrayList<String> itemLore = new ArrayList<String>();
		            for(String Lore : FileManager.getConfigFile().getStringList("Menu.Lore")) {
		                // {CREDITS} is filled from a new PlayerData for the player, so the lore
		                // shows the credit count at the moment the item is given.
		                itemLore.add(ChatUtil.format(Lore.replace("{CREDITS}", String.valueOf(new PlayerData(player).getCredits()))));
		            }
		            itemMeta.setLore(itemLore);
		        }
		        // On servers above 1.9, ids 438 and 441 switch to the SPLASH_POTION and
		        // LINGERING_POTION types with durability reset to 0 before the meta is applied; id
		        // 373 keeps its type at this step.
		        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
			    	if(material == 438) {
			    		item.setType(Material.SPLASH_POTION);
			    		item.setDurability((short) 0);
			    	}
			    	else if(material == 441) {
			    		item.setType(Material.LINGERING_POTION);
			    		item.setDurability((short) 0);
			    	}
			    }
		        item.setItemMeta(itemMeta);
		        // The spawn-egg and potion helpers each get the stack with its name and lore
		        // already set, and their returned stack replaces it; for a spawn egg the data
		        // value is read as an entity type id.
		        if((material == 383) && (VersionManager.isHigherThan1_9())) {
			    	item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
				}
		        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
					item = Potion.getPotionFromID(item, material, materialData);
				}
		        // The slot comes from the caller, and whatever item sat there is overwritten.
		        player.getInventory().setItem(Slot, item);
	    	}
	    }
    }
    
    /*
     * Remove 'GadgetMenu' item
     * 
     */
    public static void removeMenu(Player player) {
    	// Only the configured 'Menu.Slot' is checked, and it is cleared only when its item's
    	// display name equals the formatted 'Menu.Name', so any other item the player put there
    	// stays.
    	int Slot = FileManager.getConfigFile().getInt("Menu.Slot");
    	if(player.getInventory().getItem(Slot) != null) {
	    	if(player.getInventory().getItem(Slot).hasItemMeta() && player.getInventory().getItem(Slot).getItemMeta().hasDisplayName() && player.getInventory().getItem(Slot).getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu.Name")))) {
	    	    player.getInventory().setItem(Slot, null);
	    	}
    	}
    }
    
    /*
     * Give the menu item of the newer listeners ('Menu Item' in config.yml)
     * 
     */
    public static void giveMenuItem(Player player, int slot) {
    	FileManager config = FileManager.getConfigFile();
    	// Reads the 'Menu Item' keys, not the 'Menu' keys used by giveMenu, and shares the same
    	// disabled-worlds check.
    	if(config.getBoolean("Menu Item.Give Item") && isEnabledWorlds(player)) {
    		String[] material = config.getString("Menu Item.Material").split("\\:");
    		// createItem handles the name and the potion and spawn-egg cases; the lore is set
    		// afterwards on the returned stack's meta.
    		ItemStack item = createItem(config.getString("Menu Item.Name"), Integer.parseInt(material[0]), Integer.parseInt(material[1]));
    		ArrayList<String> lore = new ArrayList<String>();
    		for(String line : config.getStringList("Menu Item.Lore")) {
    			// {CREDITS} here is the player's mystery dust from the player manager, not the
    			// PlayerData credits used by giveMenu.
    			lore.add(ChatUtil.format(line.replace("{CREDITS}", String.valueOf(GadgetsMenu.getPlayerManager(player).getMysteryDust()))));
    		}
    		ItemMeta meta = item.getItemMeta();
    		meta.setLore(lore);
    		item.setItemMeta(meta);
    		// Another item in the slot moves to a free slot, or drops where the inventory is full.
    		ItemStack old = player.getInventory().getItem(slot);
    		// An item whose display name matches the new menu item's is treated as an older copy
    		// and simply overwritten. Any other non-air item is cleared from the slot first, then
    		// addItem returns the stacks that did not fit, and those are dropped at the player's
    		// location.
    		if (old != null && old.getType() != Material.AIR && !(old.hasItemMeta() && old.getItemMeta().hasDisplayName() && old.getItemMeta().getDisplayName().equals(meta.getDisplayName()))) {
    			player.getInventory().setItem(slot, null);
    			for (ItemStack left : player.getInventory().addItem(old).values())
    				player.getWorld().dropItemNaturally(player.getLocation(), left);
    		}
    		player.getInventory().setItem(slot, item);
    	}
    }

    /*
     * Remove the menu item of the newer listeners, when it is in its slot
     * 
     */
    public static void removeMenuItem(Player player) {
    	// The slot is read from 'Menu Item.Slot', and the item is removed only when its display
    	// name matches the formatted 'Menu Item.Name'.
    	ItemStack item = player.getInventory().getItem(FileManager.getConfigFile().getInt("Menu Item.Slot"));
    	if(item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName() && item.getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu Item.Name")))) {
    		player.getInventory().setItem(FileManager.getConfigFile().getInt("Menu Item.Slot"), null);
    	}
    }

    /*
     * The button back to the main menu ('Items.MainMenu Button' in messages.yml)
     * 
     */
    public static ItemStack mainMenuButton(Player player, Inventory inv, int slot) {
    	FileManager messages = FileManager.getMessagesFile();
    	// The 'Material' value must be 'id:data' as in giveMenu; the button is built and placed
    	// through the lore-only inventory overload, which also returns it.
    	String[] material = messages.getString("Items.MainMenu Button.Material").split("\\:");
    	return inventory(inv, messages.getString("Items.MainMenu Button.Name"), Integer.parseInt(material[0]), Integer.parseInt(material[1]), messages.getStringList("Items.MainMenu Button.Lore"), slot);
    }

    /**
     * Builds the main menu item from 'Items.Menu' in the messages file, with {CREDITS} in each
     * lore line set to the player's PlayerData credits, then places it in the given slot and
     * returns it.
     */
    public static ItemStack mainMenuItem(Player player, Inventory inv, int slot) {
		int material = Integer.parseInt(FileManager.getMessagesFile().getString("Items.Menu.Material").split("\\:")[0]);
        int materialData = Integer.parseInt(FileManager.getMessagesFile().getString("Items.Menu.Material").split("\\:")[1]);
        ItemStack stack = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(ChatUtil.format(FileManager.getMessagesFile().getString("Items.Menu.Name")));
        if(FileManager.getMessagesFile().getStringList("Items.Menu.Lore") != null) {
	        ArrayList<String> lore = new ArrayList<String>();
	        for(String Lores : FileManager.getMessagesFile().getStringList("Items.Menu.Lore")) {
		       lore.add(ChatUtil.format(Lores.replace("{CREDITS}", String.valueOf(new PlayerData(player).getCredits()))));
	        }
	        meta.setLore(lore);
        }
        // Same potion and spawn-egg steps as giveMenu: the type change comes before the meta is
        // applied, and the replacement stacks come after it.
        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
	    	if(material == 438) {
	    		stack.setType(Material.SPLASH_POTION);
	    		stack.setDurability((short) 0);
	    	}
	    	else if(material == 441) {
	    		stack.setType(Material.LINGERING_POTION);
	    		stack.setDurability((short) 0);
	    	}
	    }
        stack.setItemMeta(meta);
        if((material == 383) && (VersionManager.isHigherThan1_9())) {
	    	stack = GadgetsMenu.getNMSManager().spawnEgg(stack, EntityType.fromId(materialData).getName());
		}
        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
			stack = Potion.getPotionFromID(stack, material, materialData);
		}
        inv.setItem(slot, stack);
		return stack;
    }
    
    
    /*
     * All of the menu items...
     * 
     * Inventory item with Lores, without Permissions
     * 
     */
    public static ItemStack inventory(Inventory inv, String format, int material, int materialData, List<String> lores, int Slot) {
        // Builds a button with formatted name and lore, places it at Slot and returns it; with
        // null lores the item gets no lore.
        ItemStack stack = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(ChatUtil.format(format));
        if(lores != null) {
	        ArrayList<String> lore = new ArrayList<String>();
	        for(String Lores : lores) {
		       lore.add(ChatUtil.format(Lores));
	        }
	        meta.setLore(lore);
        }
        // On servers above 1.9 the potion ids 373, 438 and 441 and the spawn-egg id 383 get the
        // same handling as in giveMenu; on older servers the id and data value alone define the
        // item.
        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
	    	if(material == 438) {
	    		stack.setType(Material.SPLASH_POTION);
	    		stack.setDurability((short) 0);
	    	}
	    	else if(material == 441) {
	    		stack.setType(Material.LINGERING_POTION);
	    		stack.setDurability((short) 0);
	    	}
	    }
        stack.setItemMeta(meta);
        if((material == 383) && (VersionManager.isHigherThan1_9())) {
	    	stack = GadgetsMenu.getNMSManager().spawnEgg(stack, EntityType.fromId(materialData).getName());
		}
        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
			stack = Potion.getPotionFromID(stack, material, materialData);
		}
        inv.setItem(Slot, stack);
		return stack;
    }
    
    /*
     * All of the menu items...
     * 
     * Inventory with Lores and Permissions
     * 
     */
    public static ItemStack inventory(Inventory inv, String format, int material, int materialData, List<String> lores, List<String> Permisson, int Slot) {
        ItemStack stack = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(ChatUtil.format(format));
        // Lore order is the given lines first, then the permission lines, but only when
        // 'Permission.Show in Lore' is true.
        ArrayList<String> lore = new ArrayList<String>();
	    if(lores != null) {
	        for(String Lores : lores) {
		        lore.add(ChatUtil.format(Lores));
	        }
	    }
	    if(Permisson != null && FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
	        for(String Permissions : Permisson) {
		        lore.add(ChatUtil.format(Permissions));
	        }
	    }
	    // The lore is set whenever either list is non-null, so a non-null permission list with the
	    // show flag off still sets it, holding only the given lines or nothing.
	    if(!(lores == null) || !(Permisson == null)) {
	        meta.setLore(lore);
	    }
        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
	    	if(material == 438) {
	    		stack.setType(Material.SPLASH_POTION);
	    		stack.setDurability((short) 0);
	    	}
	    	else if(material == 441) {
	    		stack.setType(Material.LINGERING_POTION);
	    		stack.setDurability((short) 0);
	    	}
	    }
        stack.setItemMeta(meta);
        if((material == 383) && (VersionManager.isHigherThan1_9())) {
	    	stack = GadgetsMenu.getNMSManager().spawnEgg(stack, EntityType.fromId(materialData).getName());
		}
        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
			stack = Potion.getPotionFromID(stack, material, materialData);
		}
        inv.setItem(Slot, stack);
		return stack;
    }
    
    /*
     * All of the menu items...
     * 
     * Inventory with Lores, Permissions and Credits cost
     * 
     */
    public static ItemStack inventory(Inventory inv, String format, int material, int materialData, List<String> lores, List<String> Permisson, List<String> credits, int Credits, int Slot) {
        ItemStack stack = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(ChatUtil.format(format));
        // Lore order is description lines, then permission lines, then cost lines.
        ArrayList<String> lore = new ArrayList<String>();
	    if(lores != null) {
	        for(String Lores : lores) {
		        lore.add(ChatUtil.format(Lores));
	        }
	    }
	    if(Permisson != null && FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
	        for(String Permissions : Permisson) {
		        lore.add(ChatUtil.format(Permissions));
	        }
	    }
	    if(credits != null) {
	        for(String CreditsCost : credits) {
		        // {CREDITS} is replaced after formatting with the price; for example Credits 500
		        // turns '&7Cost: {CREDITS}' into the grey text 'Cost: 500'.
		        lore.add(ChatUtil.format(CreditsCost).replace("{CREDITS}", ""+Credits));
	        }
	    }
	    if(!(lores == null) || !(Permisson == null) || !(credits == null)) {
	        meta.setLore(lore);
	    }
	    if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
    	    if(material == 438) {
    		    stack.setType(Material.SPLASH_POTION);
    		    stack.setDurability((short) 0);
    	    }
    	    else if(material == 441) {
    		    stack.setType(Material.LINGERING_POTION);
    		    stack.setDurability((short) 0);
    	    }
        }
        stack.setItemMeta(meta);
        if((material == 383) && (VersionManager.isHigherThan1_9())) {
	    	stack = GadgetsMenu.getNMSManager().spawnEgg(stack, EntityType.fromId(materialData).getName());
		}
        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
			stack = Potion.getPotionFromID(stack, material, materialData);
		}
        inv.setItem(Slot, stack);
		return stack;
    }
    
    /*
     * All of the menu items...
     * 
     * Makes the selected item glow and adds the 'Already Selected' lore to it,
     * other items get the 'Click To Select' lore.
     * 
     */
    public static ItemStack inventoryAddGlow(Player player, Inventory inv, String format, int material, int materialData, List<String> lores, List<String> Permisson, int Slot, HashMap<UUID, String> addGlow) {
        // Builds the button as the permission overload does, then adds the selected or
        // not-selected lore and the glow before the spawn-egg and potion steps.
        ItemStack stack = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(ChatUtil.format(format));
        ArrayList<String> lore = new ArrayList<String>();
	    if(lores != null) {
	        for(String Lores : lores) {
		        lore.add(ChatUtil.format(Lores));
	        }
	    }
	    if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
	        if(Permisson != null) {
	        	for(String Permissions : Permisson) {
			        lore.add(ChatUtil.format(Permissions));
	        	}
            }
	    }
	    if(!(lores == null) || !(Permisson == null)) {
	        meta.setLore(lore);
	    }
	    if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
    	    if(material == 438) {
    		    stack.setType(Material.SPLASH_POTION);
    		    stack.setDurability((short) 0);
    	    }
    	    else if(material == 441) {
    		    stack.setType(Material.LINGERING_POTION);
    		    stack.setDurability((short) 0);
    	    }
        }
        stack.setItemMeta(meta);
	    // The item counts as selected when addGlow maps the player's UUID to exactly this
	    // formatted name; for example an entry holding the formatted '&aTop Hat' marks only the
	    // button whose format formats to that same text.
	    if(addGlow.containsKey(player.getUniqueId()) && addGlow.get(player.getUniqueId()).equals(ChatUtil.format(format))) {
	    	// The lore list is still the one built above, so the Already Selected lines are
	    	// appended after it and the meta is set on the stack again.
	    	if(FileManager.getMessagesFile().getBoolean("Items.Already Selected.Show in Lore")) {
	    	    for(String alreadyselected : FileManager.getMessagesFile().getStringList("Items.Already Selected.Lore")) {
		            lore.add(ChatUtil.format(alreadyselected));
	            }
	            meta.setLore(lore);
	    	    stack.setItemMeta(meta);
	    	}
	    	// The glow is added whether or not the Already Selected lore is shown.
	    	stack = GlowUtil.addGlowNameLore(stack, true);
	    }
	    else {
	    	// Buttons that are not the player's selection get the Click To Select lines instead
	    	// when their show flag is true, and they never glow.
	    	if(FileManager.getMessagesFile().getBoolean("Items.Click To Select.Show in Lore")) {
	    		for(String clicktoselect : FileManager.getMessagesFile().getStringList("Items.Click To Select.Lore")) {
		            lore.add(ChatUtil.format(clicktoselect));
	            }
	            meta.setLore(lore);
	    	    stack.setItemMeta(meta);
	        }
	    }
	    if((material == 383) && (VersionManager.isHigherThan1_9())) {
		    stack = GadgetsMenu.getNMSManager().spawnEgg(stack, EntityType.fromId(materialData).getName());
	    }
	    if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
			stack = Potion.getPotionFromID(stack, material, materialData);
		}
        inv.setItem(Slot, stack);
		return stack;
    }
    
    /*
     * Add Lore
     * 
     */
    public static List<String> addLore(int material, int materialData, List<String> lores, String addLore) {
        // The result is the returned list: addLore unformatted at index 0, then each line of lores
        // formatted. lores must be non-null, since the loop reads it with no check.
        ItemStack stack = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta meta = stack.getItemMeta();
        ArrayList<String> lore = new ArrayList<String>();
        lore.add(0, addLore);
	    for(String Lores : lores) {
		    lore.add(ChatUtil.format(Lores));
	    }
        meta.setLore(lore);
        stack.setItemMeta(meta);
		return lore;
    }
    
    /*
     * Add Lore
     * 
     */
    public static List<String> addLore(int material, int materialData, List<String> lores) {
        // Returns each line of lores formatted, in order, or an empty list when lores is null.
        ItemStack stack = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta meta = stack.getItemMeta();
        ArrayList<String> lore = new ArrayList<String>();
        if(lores != null) {
	        for(String Lores : lores) {
		        lore.add(ChatUtil.format(Lores));
	        }
            meta.setLore(lore);
        }
        stack.setItemMeta(meta);
		return lore;
    }
    
    /*
     * Add Lore
     * 
     */
    public static List<String> addLore(ItemStack other, List<String> lores) {
        // Works on a copy of other, so the caller's stack is not changed; the result is the
        // formatted lores, or an empty list when lores is null.
        ItemStack stack = new ItemStack(other);
        ItemMeta meta = stack.getItemMeta();
        ArrayList<String> lore = new ArrayList<String>();
        if(lores != null) {
	        for(String Lores : lores) {
		        lore.add(ChatUtil.format(Lores));
	        }
            meta.setLore(lore);
        }
        stack.setItemMeta(meta);
		return lore;
    }
    
    /*
     * Create normal item
     * 
     */
    public static ItemStack createItem(String format, int material, int materialData) {
        // Like the inventory overloads but with no lore and no slot: the finished stack is only
        // returned.
        ItemStack stack = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(ChatUtil.format(format));
        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
	    	if(material == 438) {
	    		stack.setType(Material.SPLASH_POTION);
	    		stack.setDurability((short) 0);
	    	}
	    	else if(material == 441) {
	    		stack.setType(Material.LINGERING_POTION);
	    		stack.setDurability((short) 0);
	    	}
	    }
        stack.setItemMeta(meta);
        if((material == 383) && (VersionManager.isHigherThan1_9())) {
	    	stack = GadgetsMenu.getNMSManager().spawnEgg(stack, EntityType.fromId(materialData).getName());
		}
        if((material == 373 || material == 438 || material == 441) && (VersionManager.isHigherThan1_9())) {
			stack = Potion.getPotionFromID(stack, material, materialData);
		}
		return stack;
    }
    
    /*
     * Spawn a firework with the given effect and detonate it shortly after.
     * 
     */
    public static void displayFirework(Location loc, FireworkEffect.Type type, boolean flicker, boolean trail, List<Color> color, List<Color> colorFade) {
		 // Spawns the firework at loc with one effect built from the given type, flicker, trail,
		 // colours and fade colours.
		 Firework firework = loc.getWorld().spawn(loc, Firework.class);
		 FireworkMeta fwm = firework.getFireworkMeta();
		 fwm.addEffect(FireworkEffect.builder().with(type).flicker(flicker).trail(trail).withColor(color).withFade(colorFade).build());
		 firework.setFireworkMeta(fwm);
		 BukkitRunnable run = new BukkitRunnable() {
			 public void run() {
				 firework.detonate();
			 }
		 };
		 // Detonated two ticks after spawning, so the burst happens close to loc.
		 run.runTaskLater(GadgetsMenu.getInstance(), 2);
	}
    
    /*
     * Drop random Items from Items
     * with duration
     * 
     */
    public static void dropItems(Location location, List<ItemStack> itemstack, int ticksLived, int duration) {
    	// Uses one tick between steps.
    	dropItems(location, itemstack, ticksLived, duration, 1);
    }

    public static void dropItems(Location location, List<ItemStack> itemstack, int ticksLived, int duration, int tick) {
    	Random r = new Random();
    	List<Item> items = new ArrayList<Item>();
    	// Each run advances step by one. Steps 1 to duration drop one random stack each, and the
    	// first step past ticksLived removes every dropped item and cancels. With tick 1, duration
    	// 3 and ticksLived 5, three items drop on the first three runs and all are removed on the
    	// sixth.
    	BukkitRunnable drop = new BukkitRunnable() {
    		int step = 0;
  		    public void run() {
  		    	// A random stack is picked before the step check, so itemstack must hold at least
  		    	// one entry; Random.nextInt(0) throws IllegalArgumentException.
  		    	ItemStack item = itemstack.get(r.nextInt((itemstack.size())));
  	        	step++;
  	        	if(step > ticksLived) {
  	        		for(Item stand : items) {
  	        			stand.remove();
  	        		}
                    cancel();
                    return;
  	        	}
  	        	if(step <= duration) {
  	        		Item drop = location.getWorld().dropItem(location, item);
  	        		// Marks each drop with metadata keyed by the plugin's name with value true,
  	        		// which a hasMetadata check on that key can detect.
  	        		drop.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
  	        	    // x and z each get a random value between -0.5 and 0.5 and y a fixed 0.5
  	        	    // upward, so items scatter up and out around location.
  	        	    Vector v = new Vector((r.nextDouble() - 0.5), 0.5, (r.nextDouble() - 0.5));
                    drop.setVelocity(v);
                    items.add(drop);
  	        	}
  		    }
  		};
  		// Starts with no delay and repeats every tick ticks.
  		drop.runTaskTimer(GadgetsMenu.getInstance(), 0, tick);
    }
    
    public static Item dropItem(Location location, ItemStack itemStack) {
    	Item drop = location.getWorld().dropItem(location, itemStack);
		return drop;
    }
    
    /*
     * Get inventory current item
     * (Return 'true' if found...)
     * 
     */
    public static boolean getCurrentItem(InventoryClickEvent e, String itemFormat, int Material, int MaterialData) {
    	// Matches on the exact formatted display name plus type id and durability, so a button
    	// with the same name but different data does not match. The clicked item and its meta must
    	// be non-null.
    	if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(itemFormat)) && e.getCurrentItem().getTypeId() == Material && e.getCurrentItem().getDurability() == MaterialData) {
    		return true;
    	}
	    return false;	
    }
    
    /*
     * Get inventory current item and slot
     * (Return 'true' if found...)
     * 
     */
    public static boolean getCurrentItem(InventoryClickEvent e, String itemFormat, int Slot) {
    	// startsWith lets a button whose name carries extra text after the formatted itemFormat
    	// still match, as long as it sits in Slot.
    	if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith(ChatUtil.format(itemFormat)) && e.getSlot() == Slot) {
    		return true;
    	}
	    return false;	
    }
    
    /*
     * Get inventory current item by name, type and data, in the given slot
     * (Return 'true' if found...)
     * 
     */
    public static boolean getCurrentItem(InventoryClickEvent e, String itemFormat, int Material, int MaterialData, int Slot) {
    	// The slot is checked first, so the item checks only run for clicks in Slot.
    	return e.getSlot() == Slot && getCurrentItem(e, itemFormat, Material, MaterialData);
    }

    public static boolean getCurrentSlot(InventoryClickEvent e, int slot) {
    	if(e.getSlot() == slot) {
    		return true;
    	}
	    return false;	
    }
    
    /**
     * Returns true and sends the DISABLED_WORLD message when the player's world is in 'Disabled
     * worlds', the inverse of isEnabledWorlds; any exception is printed and reported as not
     * disabled.
     */
    public static boolean disabledWorlds(Player player) {
    	String world = player.getWorld().getName();
		List<String> worlds = FileManager.getConfigFile().getStringList("Disabled worlds");
		try {
			if(!worlds.contains(world)) {
				return false;
		    }
			else {
				player.sendMessage(MessageType.DISABLED_WORLD.getFormatMessage());
				return true;
			}	
		}
		catch(Exception Ex) {
			Ex.printStackTrace();
			return false;
		}
    }
    
    /**
     * World names are compared exactly as stored in the list, with no message sent.
     */
    public static boolean isEnabledWorlds(Player player) {
    	String world = player.getWorld().getName();
		List<String> worlds = FileManager.getConfigFile().getStringList("Disabled worlds");
		if(worlds.contains(world)) {
			return false;
		}
		else {
			return true;
		}	
    }

    /**
     * isEnabledWorlds that tells the player when the world is disabled, if sendMessage is true.
     */
    public static boolean isEnabledWorlds(Player player, boolean sendMessage) {
    	if(isEnabledWorlds(player)) {
    		return true;
    	}
    	if(sendMessage) {
    		player.sendMessage(MessageType.DISABLED_WORLD.getFormatMessage());
    	}
    	return false;
    }
    
    /**
     * Returns true and sends PURCHASE_IS_DISABLED when 'Coin System.Enabled' is false;
     * isPurchaseCosmeticsEnabled gives the opposite answer without a message.
     */
    public static boolean isPurchaseCosmeticsDisabled(Player player) {
		if(!FileManager.getConfigFile().getBoolean("Coin System.Enabled")) {
		    player.sendMessage(MessageType.PURCHASE_IS_DISABLED.getFormatMessage());
		    return true;
		}
		return false;
    }
    
    public static boolean isPurchaseCosmeticsEnabled() {
		if(FileManager.getConfigFile().getBoolean("Coin System.Enabled")) {
		    return true;
		}
		return false;
    }
    
    /*
     * Check for permissions
     * 
     */
    public static boolean noPermission(Player player, String permission, boolean sendMessage) {
    	// Returns true when the player lacks the permission, telling them with {PERMISSION} filled
    	// in only if sendMessage is true; the two-argument form never sends a message.
    	if(!player.hasPermission(permission)) {
    		if(sendMessage) {
		        player.sendMessage(MessageType.NO_PERMISSION.getFormatMessage().replace("{PERMISSION}", permission));
    		}
		    return true;
	    }
	    return false;
    }
    
    public static boolean noPermission(Player player, String permission) {
    	return noPermission(player, permission, false);
    }

    /**
     * The older form: the No-Permission message goes out with the given prefix.
     */
    public static boolean noPermission(String permission, String prefix, Player player) {
    	// Always sends the message when the permission is missing, taking 'No-Permission' from the
    	// messages file and filling {PREFIX} and {PERMISSION} before formatting.
    	if(!player.hasPermission(permission)) {
    		player.sendMessage(ChatUtil.format(FileManager.getMessagesFile().getString("No-Permission").replace("{PREFIX}", prefix).replace("{PERMISSION}", permission)));
    		return true;
    	}
    	return false;
    }

    /**
     * Both noTagsPermission forms delegate to the matching noPermission overload, so the first
     * sends no message and the second does.
     */
    public static boolean noTagsPermission(Player player, String permission) {
    	return noPermission(player, permission);
    }

    public static boolean noTagsPermission(String permission, String prefix, Player player) {
    	return noPermission(permission, prefix, player);
    }

    /*
     * Run the commands of a menu item: "CONSOLE:<command>" from the console, "PLAYER:<command>"
     * as the player, "PLAYERCHAT:<text>" said by the player; {PLAYER} is the player's name.
     * 
     */
    public static void runCommands(boolean allow, List<String> commands, Player player) {
    	// Nothing runs when allow is false or commands is null.
    	if(!allow || commands == null) {
    		return;
    	}
    	for(String command : commands) {
    		// Text after the first colon is taken, {PLAYER} replaced with the player's name and
    		// colour codes formatted; for example 'CONSOLE:give {PLAYER} 1' runs 'give <name> 1'
    		// as the console. A line with none of the three prefixes is skipped.
    		String line = ChatUtil.format(command.substring(command.indexOf(':') + 1).replace("{PLAYER}", player.getName()));
    		if(command.startsWith("CONSOLE:")) {
    			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line);
    		} else if(command.startsWith("PLAYER:")) {
    			Bukkit.dispatchCommand(player, line);
    		} else if(command.startsWith("PLAYERCHAT:")) {
    			player.chat(line);
    		}
    	}
    }

    /*
     * Get FileConfig keys...
     * 
     */
    public static Set<String> getKeys(FileManager fileConfiguration, String path) {
    	// Only the direct child keys of the section at path are returned, not nested ones.
    	return fileConfiguration.getConfigurationSection(path).getKeys(false);
    }

    /*
     * Pages of a paged menu: 27 entries of the section a page
     * 
     */
    public static int getMaxPagesAmount(FileManager file, String path) {
    	// Each page holds 27 keys, so 27 keys give 1 page, 28 give 2 and an empty section gives 0.
    	return (int) Math.ceil(getKeys(file, path).size() / 27.0);
    }

    /*
     * The page of the paged menu the player has open, from its title
     * "<name> &4(&ePage <page>&b/&e<pages>&4)"; 1 when it is none of them.
     * 
     */
    public static int getCurrentPage(Player player, String name, FileManager file, String path) {
    	return getCurrentPage(player, name, getMaxPagesAmount(file, path));
    }

    /**
     * Compares the open inventory's title with each formatted page title in turn; for name
     * '&bHats' and 2 pages, page 1 is '&bHats &4(&ePage 1&b/&e2&4)' after formatting. With 0 pages
     * the loop does not run and 1 is returned.
     */
    private static int getCurrentPage(Player player, String name, int pages) {
    	for(int page = 1; page <= pages; page++) {
    		if(player.getOpenInventory().getTitle().equals(ChatUtil.format(name + " &4(&ePage " + page + "&b/&e" + pages + "&4)"))) {
    			return page;
    		}
    	}
    	return 1;
    }
    
    /*
     * Get item meta
     * 
     */
    public static ItemMeta getItemMeta(ItemStack item) {
    	return item.getItemMeta();
    }
    
    /*
     * Run cooldown countdown
     * 
     */
    public static void cooldownRunnable(Player player, HashMap<String, Integer> cooldown) {
    	// A player with the bypass permission loses any cooldown at once and no timer starts.
    	if(player.hasPermission("gadgetsmenu.cooldown.bypass")) {
		    cooldown.remove(player.getName());
		    return;
	    }
	    // The map must hold an entry for the player's name here, since a missing one gives null
	    // and unboxing it throws NullPointerException; a value of 0 or less just removes the
	    // entry.
	    if(cooldown.get(player.getName()) > 0) {
	        // After a 20-tick delay, every 20 ticks the value drops by one; the entry is removed
	        // once it is 1 or less, or when the player gains the bypass permission. A start of 3
	        // reads 2 after the first run and 1 after the second, and is removed on the third.
	        BukkitRunnable CooldownRunnable = new BukkitRunnable() {
  		        public void run() {
  		    		try {
	  	  	  		    // An entry removed elsewhere stops the timer on its next run.
	  	  	  		    if(!cooldown.containsKey(player.getName())) {
		     			    cooldown.remove(player.getName());
		    			    this.cancel();
		    			    return;
	      		        }
	  		    	    if(cooldown.containsKey(player.getName())) {
	  		    		    if(player.hasPermission("gadgetsmenu.cooldown.bypass")) {
			                    cooldown.remove(player.getName());
			                    this.cancel();
			                    return;
		                    }
			                if(cooldown.get(player.getName()) <= 1) {
			                    cooldown.remove(player.getName());
			                    this.cancel();
			                    return;
		                    }
			                if(cooldown.get(player.getName()) > 1) {
			                    cooldown.put(player.getName(), cooldown.get(player.getName()) - 1);
			                }
			                else {
			                    cooldown.remove(player.getName());
			                    this.cancel();
			                    return;
		                    }		                    
	  		    	    }
	  		    	    else {
	  		    		    this.cancel();
	  		    		    return;
	  		    	    }
  		            }
	  		        catch(NullPointerException e) {
	  		    	    // The exception is printed and the task stays scheduled for its next run.
	  		    	    e.printStackTrace();
	  		    	    return;
	  		        }
  		        }
  		    };
  		    // Runs once a second, counted as 20 ticks.
  		    CooldownRunnable.runTaskTimer(GadgetsMenu.getInstance(), 20, 20);
        }
	    else {
    	    cooldown.remove(player.getName());
        }
    }
    
    /*
     * Retrieve location data from FileManager.
     * 
     */
    public static Location getLocation(FileManager file, String path) {
    	// Reads world, x, y, z, yaw and pitch under path; the world is looked up by name on the
    	// server, and yaw and pitch are narrowed to float.
    	return new Location(Bukkit.getServer().getWorld(file.getString(path + ".world")), file.getDouble(path + ".x"), file.getDouble(path + ".y"), file.getDouble(path + ".z"), (float) file.getDouble(path + ".yaw"), (float) file.getDouble(path + ".pitch"));
    }
    
    /*
     * Save location to config
     * in (x, y, z, pitch, yaw)
     * 
     */
    public static void saveLocation(Location location, ConfigurationSection ConfigSection) {
    	// Writes the six keys getLocation reads, so a section saved here can be read back by
    	// getLocation with that section's path.
    	ConfigSection.set("world", location.getWorld().getName());
        ConfigSection.set("x", location.getX());
    	ConfigSection.set("y", location.getY());
    	ConfigSection.set("z", location.getZ());
    	ConfigSection.set("pitch", location.getPitch());
    	ConfigSection.set("yaw", location.getYaw());
    }
    
}
