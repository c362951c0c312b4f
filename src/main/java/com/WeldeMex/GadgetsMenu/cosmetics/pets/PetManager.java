/*
 * Builds a 54-slot chest menu that lists the enabled pet types, then routes clicks in that menu to
 * reset, back, main-menu and rename actions, or to a per-type entity menu. openPetsMenu builds the
 * items off the main thread through inventoryAddGlow and opens the menu back on the main thread.
 * The click handler finds the menu by its title and matches the clicked item's display name
 * against configured button names and pet display names. Static per-player state is shared across
 * calls: the selected-pet map decides which icon glows, and the rename list and task map track a
 * timed chat rename prompt.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.pets;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.nms.interfaces.Potion;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.GlowUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class PetManager implements Listener {
	
	/**
	 * Maps a player to a string that inventoryAddGlow compares with each icon's formatted display
	 * name to decide which icon glows. Callers reach it through getSelectedPet.
	 */
	static HashMap<UUID, String> selectedPet = new HashMap<UUID, String>();
	/**
	 * Players with an open chat rename prompt; an entry is added on a Rename click and removed
	 * when the 400-tick timer fires.
	 */
	private static ArrayList<UUID> renamePetTime = new ArrayList<>();
	/**
	 * Holds each player's pending rename-expiry task so that a newer prompt can cancel the older
	 * one.
	 */
	private static HashMap<UUID, BukkitTask> renamePetTasks = new HashMap<>();
	
	/**
	 * Holds 27 slot indexes, 9 through 35, which are the second to fourth rows of the 54-slot
	 * chest. Pet icons fill them in order.
	 */
	static int[] INVENTORY_SLOTS_27 = {9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35};
	
    public static void openPetsMenu(final Player player) {
    	final FileManager config = FileManager.getConfigFile();
    	final FileManager messagesFile = FileManager.getMessagesFile();
	    // The items are built on an async task, and only the final openInventory call is scheduled
	    // back onto the main thread.
	    Bukkit.getScheduler().runTaskAsynchronously(GadgetsMenu.getInstance(), new Runnable() { @Override public void run() {
		    int size = PetType.enabled().size();
	        final Inventory invPets = Bukkit.createInventory(null, 54, ChatUtil.format(PetAPI.getName()));
	        int i = 0;
	        int h = 1;
	        int to = 27;
	        // Caps the number of icons at 27, one per entry in INVENTORY_SLOTS_27. With 30 enabled
	        // pets, only the first 27 are placed.
	        if(size < 27) { to = size; }
	        // If any icon fails to build, the stack trace is printed, the player gets the error
	        // message, and the method returns before any menu is opened.
	        try {
				for(; h <= to; h++) {
					if(h <= size) {
						PetType pet = PetType.enabled().get(h - 1);
						inventoryAddGlow(player, invPets, pet.getDisplayName(), pet.getMaterialID(), pet.getMaterialData(), pet.getLore(), config.getStringList("Permission.Has Permission.Lore"), INVENTORY_SLOTS_27[i], selectedPet, pet.getName());
						i++;
					} else { continue; }
				}
	        }catch(Exception Ex) { Ex.printStackTrace(); player.sendMessage(MessageType.ERROR.getFormatMessage()); return; }
			// Material settings have the form "id:data". A value such as "5:2" splits into id 5
			// and data 2. The fixed slots are reset 40, back 39, rename 53 and main menu 49.
			if(messagesFile.getBoolean("Reset Button.Reset Pet.Show")) 		    { MainAPI.inventory(invPets, messagesFile.getString("Reset Button.Reset Pet.Name"), Integer.parseInt(messagesFile.getString("Reset Button.Reset Pet.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Pet.Material").split("\\:")[1]), messagesFile.getStringList("Reset Button.Reset Pet.Lore"), 40); }
			if(messagesFile.getBoolean("Items.Go Back.Show"))				    { MainAPI.inventory(invPets, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]), messagesFile.getStringList("Items.Go Back.Lore"), 39); }
			if(messagesFile.getBoolean("Items.Rename Pet.Show"))				{ MainAPI.inventory(invPets, messagesFile.getString("Items.Rename Pet.Name"), Integer.parseInt(messagesFile.getString("Items.Rename Pet.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Rename Pet.Material").split("\\:")[1]), messagesFile.getStringList("Items.Rename Pet.Lore"), 53); }
			if(messagesFile.getBoolean("Items.MainMenu Button.Show"))			{ MainAPI.mainMenuButton(player, invPets, 49); }
			// Inventories must be opened on the main thread
	        Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() { @Override public void run() { player.openInventory(invPets); }});
	    }});
	 }
	
	@SuppressWarnings("deprecation")
	@EventHandler
    public void onInvClickPets(InventoryClickEvent e) {
    	FileManager messagesFile = FileManager.getMessagesFile();
        Player player = (Player) e.getWhoClicked();
        // Only clicks in an inventory whose name equals PetAPI.getName() are handled; all others
        // pass through untouched.
        if(!e.getInventory().getName().equals(PetAPI.getName())) return;
        if(e.getInventory().getSize() == 54 && e.getInventory().getType() == InventoryType.CHEST) {
            // Players whose pets are disabled, or who are in a world that is not enabled, get the
            // click cancelled and the menu closed.
            if(PetAPI.isPetsDisabled(player) || MainAPI.isEnabledWorlds(player, true) == false) { e.setCancelled(true); player.closeInventory(); return; }
            // Clicks on empty slots or on items without a display name are cancelled before any
            // name comparisons run.
            if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) { e.setCancelled(true); return; }
            // Clicks in the player's own inventory below the menu are cancelled so items cannot be
            // moved into or out of the menu.
            if(!e.getClickedInventory().getName().equals(PetAPI.getName())) { e.setCancelled(true); return; }
        	if(MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) { e.setCancelled(true); MainMenuManager.openMainMenu(player); return; }
            // The Reset button removes the current pet, sends the reset message, optionally plays
            // the configured sound at volume 1 and pitch 2, and then closes the menu.
            if(MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Pet.Name"), Integer.parseInt(messagesFile.getString("Reset Button.Reset Pet.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Pet.Material").split("\\:")[1]))) {
            	PetAPI.removePet(player, true);
            	player.sendMessage(MessageType.RESET_PET.getFormatMessage());
            	if(messagesFile.getBoolean("Reset Button.Reset Pet.Play Sound.Enabled")) { SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Pet.Play Sound.Sound")).playSound(player, 1, 2); }
            	player.closeInventory();
            	e.setCancelled(true);
            	return;
            }
            // The main-menu button is matched only by its formatted display name and not by its
            // material.
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) { MainMenuManager.openMainMenu(player); e.setCancelled(true); return; }
            if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.Rename Pet.Name")))) {
            	// Without the rename permission the menu closes and no prompt is started.
            	if(MainAPI.noPermission(player, "gadgetsmenu.commands.namepet", true)) { player.closeInventory(); e.setCancelled(true); return; }
	    		player.sendMessage(MessageType.RENAME_PET_IN_CHAT.getFormatMessage());
	    		// A player who already has a prompt open just sees the message again; the running
	    		// timer is left as it is.
	    		if(!renamePetTime.contains(player.getUniqueId())) {
	    			renamePetTime.add(player.getUniqueId());
	    			// The chat rename prompt expires after 400 ticks
		    	    BukkitTask oldTask = renamePetTasks.put(player.getUniqueId(), new BukkitRunnable() { public void run() {
		    	    	// The task removes its own map entry first. It sends the timeout message
		    	    	// only if the player is still in renamePetTime, so a player removed
		    	    	// earlier gets no message.
		    	    	renamePetTasks.remove(player.getUniqueId());
	    	           	if(renamePetTime.contains(player.getUniqueId())) {
	    	           		renamePetTime.remove(player.getUniqueId());
	    	           		player.sendMessage(MessageType.TIMED_OUT.getFormatMessage()); } }
		    	    }.runTaskLater(GadgetsMenu.getInstance(), 400L));
		    	    // put returns any task that was stored before for this player; cancelling it
		    	    // leaves only one expiry timer running.
		    	    if(oldTask != null) { oldTask.cancel(); } }
            	player.closeInventory(); e.setCancelled(true); return;
            }
            // All pet types are checked, not just the enabled ones. A match opens that type's
            // entity menu at page 1. If that fails, the error is reported and the loop goes on to
            // the final cancel.
            for(PetType pet : PetType.values()) {
            	if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(pet.getDisplayName()))) {
	            	try { PetEntityManager.openPetsEntityMenu(player, pet.getName(), 1); e.setCancelled(true); return; }catch(Exception Ex) { Ex.printStackTrace(); player.sendMessage(MessageType.ERROR.getFormatMessage()); }
	            }
            }
            // Any other click in the menu, such as on a decorative item, is cancelled.
            e.setCancelled(true); return;
        }
     }
	
    /**
     * Creates an icon from a numeric material id and data value, formats its name and lore, adds
     * the unlocked-count lore, glows it when addGlow maps the player to this display name, places
     * it at the given slot and returns it. Permission lore is added only when the config setting
     * "Permission.Show in Lore" is true. Lore is set only if at least one of the two lists is
     * non-null.
     */
    @SuppressWarnings("deprecation")
	public static ItemStack inventoryAddGlow(Player player, Inventory inventory, String displayName, int material, int materialData, List<String> lore, List<String> permissionLore, int slot, HashMap<UUID, String> addGlow, String group) {
        ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short)materialData);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));
        ArrayList<String> itemLore = new ArrayList<>();
        if(lore != null) { for(String s1 : lore)   { itemLore.add(ChatUtil.format(s1)); } }
        if(FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) {
        if(permissionLore != null) { for(String s2 : permissionLore) { itemLore.add(ChatUtil.format(s2)); } } }
        if(lore != null || permissionLore != null) { itemMeta.setLore(itemLore); }
        // On 1.9 or above, id 438 becomes SPLASH_POTION and id 441 becomes LINGERING_POTION, with
        // durability reset to 0. Id 373 keeps its type here.
        if(material == 373 || material == 438 || material == 441) { if(VersionManager.is1_9OrAbove()) {
        	if(material == 438) { item.setType(Material.SPLASH_POTION); item.setDurability((short)0); } else
        	if(material == 441) { item.setType(Material.LINGERING_POTION); item.setDurability((short)0); }
        } }
        item.setItemMeta(itemMeta);
        // The glowing and plain branches build the same unlocked lore; only the glowing branch
        // runs GlowUtil.addGlow afterwards.
        if(addGlow.containsKey(player.getUniqueId()) && addGlow.get(player.getUniqueId()).equals(ChatUtil.format(displayName))) {
	        if(FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore")) {
	        	// The placeholders are filled from hasPermission and getSize. The percentage uses
	        	// integer division: 3 of 4 gives 300/4 = 75. A size of 0 gives 0 instead of
	        	// dividing by zero.
	        	for(String s3 : FileManager.getMessagesFile().getStringList("Items.Unlocked.Lore")) { itemLore.add(ChatUtil.format(s3
	        			.replace("{HASPERMISSION}", String.valueOf(hasPermission(player, group)))
	        			.replace("{SIZE}", String.valueOf(getSize(group)))
	        			.replace("{PERCENTAGE}", String.valueOf(getSize(group) == 0 ? 0 : (hasPermission(player, group) * 100) / getSize(group))) )); }
	            itemMeta.setLore(itemLore);
	            item.setItemMeta(itemMeta);
	        } item = GlowUtil.addGlow(item); }
        else { if(FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore")) {
        		for(String s3 : FileManager.getMessagesFile().getStringList("Items.Unlocked.Lore")) { itemLore.add(ChatUtil.format(s3
        				.replace("{HASPERMISSION}", String.valueOf(hasPermission(player, group)))
        				.replace("{SIZE}", String.valueOf(getSize(group)))
        				.replace("{PERCENTAGE}", String.valueOf(getSize(group) == 0 ? 0 : (hasPermission(player, group) * 100) / getSize(group))) )); }
                itemMeta.setLore(itemLore);
                item.setItemMeta(itemMeta);
            }
        }
        // On 1.9 or above, a spawn-egg id gets its entity from the data value through
        // EntityType.fromId, applied by the NMS manager.
        if(material == 383) { if(VersionManager.is1_9OrAbove()) { item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName()); } }
        // The potion ids 373, 438 and 441 are finished by Potion.getPotionFromID once the type
        // change above has been made.
        if(material == 373 || material == 438 || material == 441) { if(VersionManager.is1_9OrAbove()) { item = Potion.getPotionFromID(item, material, materialData); } }
        inventory.setItem(slot, item);
        return item;
    }
    
    /**
     * Counts the group's pet permissions that the player holds, counting only while the type is
     * enabled. The wildcard "gadgetsmenu.pets.*" replaces the count with the full list length, for
     * example 2 of 5 becomes 5.
     */
    private static int hasPermission(Player player, String group) {
   		int size = 0;
   		for(String perm : PetType.valueOf(group).getPermission()) { if(PetType.valueOf(group).isEnabled() && !MainAPI.noPermission(player, perm, false)) { size++; } }
   		if(!MainAPI.noPermission(player, "gadgetsmenu.pets.*", false)) { size = PetType.valueOf(group).getPermission().length; }
       	return size;
    }
    
    /**
     * Returns how many entity variants are enabled for the named group. Any name not listed gives
     * 0, which turns {PERCENTAGE} into 0.
     */
    private static int getSize(String group) {
   		if(group == "Cow") { return PetEntityType.enabledCow().size(); } else
		if(group == "Chicken") { return PetEntityType.enabledChicken().size(); } else
		if(group == "Wolf") { return PetEntityType.enabledWolf().size(); } else
		if(group == "Pig") { return PetEntityType.enabledPig().size(); } else
		if(group == "Silverfish") { return PetEntityType.enabledSilverfish().size(); } else
		if(group == "Endermite") { return PetEntityType.enabledEndermite().size(); } else
		if(group == "Zombie") { return PetEntityType.enabledZombie().size(); } else
		if(group == "Cat") { return PetEntityType.enabledCat().size(); } else
		if(group == "Rabbit") { return PetEntityType.enabledRabbit().size(); } else
		if(group == "Sheep") { return PetEntityType.enabledSheep().size(); } else
		if(group == "Horse") { return PetEntityType.enabledHorse().size(); } else
		if(group == "Villager") { return PetEntityType.enabledVillager().size(); } else
		if(group == "Spider") { return PetEntityType.enabledSpider().size(); } else
		if(group == "Skeleton") { return PetEntityType.enabledSkeleton().size(); } else
		if(group == "Blaze") { return PetEntityType.enabledBlaze().size(); } else
		if(group == "Creeper") { return PetEntityType.enabledCreeper().size(); } else
		if(group == "Golem") { return PetEntityType.enabledGolem().size(); }
		return 0;
    }

	/**
	 * Both accessors return the static collections themselves, so changes made by callers change
	 * the state used here.
	 */
	public static HashMap<UUID, String> getSelectedPet() { return selectedPet; }
	public static ArrayList<UUID> renamePetTime()        { return renamePetTime; }

}
