/*
 * Builds a paged 54-slot chest menu from the numbered keys under "GadgetsMenu Tags" in the tags
 * file, and handles clicks in that menu. guiTags fills up to 27 item slots per page, taken in
 * order from MainAPI.INVENTORY_SLOTS, showing a locked item for each tag the player lacks
 * permission for. It also adds a reset button at slot 40, a back or previous button at 39 and a
 * next button at 41. The click listener recognises the menu by its title prefix, compares the
 * clicked item with each button's configured name and material, then with each tag's name.
 * Selecting a tag records its formatted name in a shared static map, which guiTags passes to
 * MainAPI.inventoryAddGlow and which a repeat click checks to clear the tag.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.tags;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.TagsAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

/**
 * onInvClickTags runs only once an instance is registered with Bukkit as a listener; guiTags and
 * the glow map are static and need no instance.
 */
public class TagManager implements Listener {
	
	// Player UUID -> formatted name of the selected tag, whose item gets the enchantment glow
	private static HashMap<UUID, String> TagsAddGlow = new HashMap<>();

	/**
	 * Page is 1-based. If any tag entry fails to build, the player gets an error message and no
	 * inventory is opened.
	 */
	public static void guiTags(Player player, int Page) {
        FileManager File = FileManager.getTagsFile();
        FileManager Config = FileManager.getConfigFile();
        FileManager Messages = FileManager.getMessagesFile();
        String Tags = "GadgetsMenu Tags";
        String Tags2 = Tags + ".";
        int from;
        int to;
        // size counts every key, numeric or not, while max below takes only keys that parse as
        // integers.
        int size = File.getConfigurationSection(Tags).getKeys(false).size();
        int max = 0;
        for (String key : File.getConfigurationSection(Tags).getKeys(false)) {
            try {
                max = Math.max(max, Integer.parseInt(key));
            } catch (NumberFormatException ex) {
            }
        }
        int i = 0;
        Inventory inv_Tags = Bukkit.createInventory(null, 54, ChatUtil.format(TagsAPI.getName() + " &4(&ePage " + Page + "&b/&e" + MainAPI.getMaxPagesAmount(File, Tags) + "&4)"));
        from = 1;
        to = 27;
        // With fewer than 27 keys the first range ends at size; for example, keys 1, 2 and 4 give
        // size 3, so to starts at 3.
        if (size < 27) {
            to = size;
        }
        // Example: keys 1-4 and 6-31 give size 30 and max 31. For page 2 the loop counts 27
        // present keys (1-4, 6-28) and stops with from at 29.
        if (Page > 1) {
            // A later page starts after the keys that the earlier pages showed, gaps included.
            for (int skipped = 0; from <= max && skipped < 27 * (Page - 1); from++) {
                if (File.get(Tags2 + from) != null) skipped++;
            }
        }
        // A page that is not the last covers 27 numbers from from; the last covers only the
        // remaining count. With the example above, 30 < 54, so to = 29 - 1 + 30 - 27 = 31, and
        // keys 29, 30 and 31 are shown.
        if (Page > 1) {
            if (size >= 27 * Page) {
                to = from + 26;
            } else to = from - 1 + size - 27 * (Page - 1);
        }
        // i counts placed items and picks the next slot from INVENTORY_SLOTS, so gaps in the
        // numbering leave no empty slots. With keys 1, 2 and 4, h = 3 is missing, so to grows from
        // 3 to 4 and key 4 takes the third slot.
        for (int h = from; h <= to; h++) {
            String Path = Tags2 + h;
            try {
                if (File.get(Path) == null) {
                    // A missing number widens the range by one, up to the highest numbered key, so the
                    // next numbered key fills the slot and the page still gets up to 27 items.
                    if (to < max) to++;
                } else {
                    // Locked items take their look from the config entry "Permission.No
                    // Permission.Material", written as "id:data" and split on the colon. A value
                    // without a colon or with non-numeric parts throws, and the catch below
                    // handles it.
                    if (MainAPI.noTagsPermission(player, File.getString(Path + ".Permission"))) {
                        MainAPI.inventory(inv_Tags, File.getString(Path + ".Name"), Integer.parseInt(Config.getString("Permission.No Permission.Material").split("\\:")[0]), Integer.parseInt(Config.getString("Permission.No Permission.Material").split("\\:")[1]), File.getStringList(Path + ".Lore"), Config.getStringList("Permission.No Permission.Lore"), MainAPI.INVENTORY_SLOTS[i]);
                        i++;
                    } else {
                        // Permitted items go through the glow variant, which receives the player
                        // and the selection map.
                        MainAPI.inventoryAddGlow(player, inv_Tags, File.getString(Path + ".Name"), File.getInt(Path + ".Material"), File.getInt(Path + ".MaterialData"), File.getStringList(Path + ".Lore"), Config.getStringList("Permission.Has Permission.Lore"), MainAPI.INVENTORY_SLOTS[i], TagsAddGlow);
                        i++;
                    }
                }
            } catch (Exception Ex) {
                // Any exception in one entry ends the whole build here, before the buttons are
                // added or the menu opens.
                Ex.printStackTrace();
                player.sendMessage(MainAPI.getPrefix() + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
                return;
            }
        }
        // The reset button is added on every page, always at slot 40.
        MainAPI.inventory(inv_Tags, Messages.getString("Reset Button.Reset Tag.Name"), Integer.parseInt(Messages.getString("Reset Button.Reset Tag.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Reset Button.Reset Tag.Material").split("\\:")[1]), Messages.getStringList("Reset Button.Reset Tag.Lore"), 40);
        // Slot 39 holds Go Back on page 1, only if "Items.Go Back.Show" is true, and Previous Page
        // on every later page.
        if (Page == 1) {
            if (Messages.getBoolean("Items.Go Back.Show")) {
                MainAPI.inventory(inv_Tags, Messages.getString("Items.Go Back.Name"), Integer.parseInt(Messages.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Items.Go Back.Material").split("\\:")[1]), Messages.getStringList("Items.Go Back.Lore"), 39);
            }
        } else {
            // The previous-page lore gets an extra line naming the target page, Page - 1.
            MainAPI.inventory(inv_Tags, Messages.getString("Items.Previous Page.Name"), Integer.parseInt(Messages.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Items.Previous Page.Material").split("\\:")[1]), MainAPI.addLore(Integer.parseInt(Messages.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Items.Previous Page.Material").split("\\:")[1]), Messages.getStringList("Items.Previous Page.Lore"), "&ePage " + (Page - 1)), 39);
        }
        // The next button appears only when a later page exists, using the same page count as the
        // title.
        if (Page < MainAPI.getMaxPagesAmount(File, Tags)) {
            MainAPI.inventory(inv_Tags, Messages.getString("Items.Next Page.Name"), Integer.parseInt(Messages.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Items.Next Page.Material").split("\\:")[1]), MainAPI.addLore(Integer.parseInt(Messages.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Items.Next Page.Material").split("\\:")[1]), Messages.getStringList("Items.Next Page.Lore"), "&ePage " + (Page + 1)), 41);
        }
        player.openInventory(inv_Tags);
    }

    @EventHandler
    public void onInvClickTags(InventoryClickEvent e) {
        FileManager File = FileManager.getTagsFile();
        FileManager Config = FileManager.getConfigFile();
        FileManager Messages = FileManager.getMessagesFile();
        String Tags2 = "GadgetsMenu Tags.";
        Player p = (Player) e.getWhoClicked();
        
        // Inventories whose title does not start with the tags menu name are left untouched.
        if(e.getInventory().getName().startsWith(TagsAPI.getName())) {
        	
        	// This check comes before any button or tag handling, so disabled players or worlds
        	// only get the menu closed.
        	if (TagsAPI.disabledTags(p) || MainAPI.disabledWorlds(p)) {
                e.setCancelled(true);
                p.closeInventory();
                return;
            }
        	
            // Clicks on empty slots or unnamed items are cancelled here, so later display-name
            // comparisons never see null.
            if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                e.setCancelled(true);
                return;
            }

            // Buttons are checked before tags in the order back, reset, previous, next. An item
            // matching a button's name and material is therefore handled as that button.
            if (MainAPI.getCurrentItem(e, Messages.getString("Items.Go Back.Name"), Integer.parseInt(Messages.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Items.Go Back.Material").split("\\:")[1]))) {
                MainAPI.runCommands(Config.getBoolean("Items.Go Back.Run Commands.Enabled"), Config.getStringList("Items.Go Back.Run Commands.Commands"), p);
                e.setCancelled(true);
				MainMenuManager.openMainMenu(p);
                return;
            }
            
            if (MainAPI.getCurrentItem(e, Messages.getString("Reset Button.Reset Tag.Name"), Integer.parseInt(Messages.getString("Reset Button.Reset Tag.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Reset Button.Reset Tag.Material").split("\\:")[1]))) {
                TagsAPI.removePlayerTag(p);
                p.sendMessage(ChatUtil.format(Config.getString("Messages.Reset Tag")));
                if (Messages.getBoolean("Reset Button.Reset Tag.Play Sound.Enabled")) {
                    SoundEffect.valueOf(Messages.getString("Reset Button.Reset Tag.Play Sound.Sound")).playSound(p);
                }
                MainAPI.runCommands(Config.getBoolean("Reset Button.Reset Tag.Run Commands.Enabled"), Config.getStringList("Reset Button.Reset Tag.Run Commands.Commands"), p);
                p.closeInventory();
                e.setCancelled(true);
                return;
            }

            if (MainAPI.getCurrentItem(e, Messages.getString("Items.Previous Page.Name"), Integer.parseInt(Messages.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Items.Previous Page.Material").split("\\:")[1]))) {
                MainAPI.runCommands(Config.getBoolean("Items.Previous Page.Run Commands.Enabled"), Config.getStringList("Items.Previous Page.Run Commands.Commands"), p);
                // The target page is the player's current page, looked up with the same menu name
                // and tags section, minus one; the next button below adds one.
                guiTags(p, MainAPI.getCurrentPage(p, TagsAPI.getName(), File, "GadgetsMenu Tags") - 1);
                e.setCancelled(true);
                return;
            }

            if (MainAPI.getCurrentItem(e, Messages.getString("Items.Next Page.Name"), Integer.parseInt(Messages.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(Messages.getString("Items.Next Page.Material").split("\\:")[1]))) {
                MainAPI.runCommands(Config.getBoolean("Items.Next Page.Run Commands.Enabled"), Config.getStringList("Items.Next Page.Run Commands.Commands"), p);
                guiTags(p, MainAPI.getCurrentPage(p, TagsAPI.getName(), File, "GadgetsMenu Tags") + 1);
                e.setCancelled(true);
                return;
            }

            // Tags are matched by comparing the formatted configured Name with the item's display
            // name. Material is not compared here.
            for (String s : MainAPI.getKeys(File, "GadgetsMenu Tags")) {
            	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(Tags2 + s + ".Name")))) {
                    // This overload receives the prefix and the player, unlike the one used while
                    // building the menu.
                    if (MainAPI.noTagsPermission(File.getString(Tags2 + s + ".Permission"), MainAPI.getPrefix(), p)) {	
                        if (Config.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
                            SoundEffect.valueOf(Config.getString("Permission.No Permission.Play Sound.Sound")).playSound(p);
                        }
                        MainAPI.closeInventory_NoPermission(p);
                        e.setCancelled(true);
                        
                    } else {
                        try {
                        	// A click on the tag already stored for this player acts like the
                        	// reset button: commands, removal, sound, close.
                        	if (TagsAddGlow.containsKey(p.getUniqueId()) && ChatUtil.format(File.getString(Tags2 + s + ".Name")).equals(TagsAddGlow.get(p.getUniqueId()))) {
                                MainAPI.runCommands(Config.getBoolean("Reset Button.Reset Tag.Run Commands.Enabled"), Config.getStringList("Reset Button.Reset Tag.Run Commands.Commands"), p);
                                TagsAPI.removePlayerTag(p);
                                if (Messages.getBoolean("Reset Button.Reset Tag.Play Sound.Enabled")) {
                                    SoundEffect.valueOf(Messages.getString("Reset Button.Reset Tag.Play Sound.Sound")).playSound(p);
                                }
                                e.setCancelled(true);
                                p.closeInventory();
                                return;
                                
                            } else {
                                // The current tag is removed before the new one is set, so a
                                // player holds only the last tag chosen through this menu.
                                TagsAPI.removePlayerTag(p);
                                String Tag = File.getString(Tags2 + s + ".Tag");
                                TagsAPI.setPlayerTag(p, Tag);
                                TagsAddGlow.put(p.getUniqueId(), ChatUtil.format(File.getString(Tags2 + s + ".Name")));
                                MainAPI.runCommands(File.getBoolean(Tags2 + s + ".Run Commands.Enabled"), File.getStringList(Tags2 + s + ".Run Commands.Commands"), p);
                                // {TAG} is replaced with the raw configured Name before
                                // formatting, so colour codes in the name are translated together
                                // with the message.
                                p.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Messages.Select Tag").replace("{TAG}", File.getString(Tags2 + s + ".Name"))));
                                if (Config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
                                    SoundEffect.valueOf(Config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p);
                                }
                                MainAPI.closeInventory_Select(p);
                                e.setCancelled(true);
                                return;
                            }
                            
                        } catch (Exception Ex) {
                            // After an error, the loop goes on to the remaining keys and the click
                            // is still cancelled below.
                            Ex.printStackTrace();
                            p.sendMessage(MainAPI.getPrefix() + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
                            
                        }
                    }
                }
            }
            
            // This is reached when no button or selection returned earlier, including locked tags.
            // It cancels the click so no item can be taken from the menu.
            e.setCancelled(true);
        }
    }
    
    /**
     * Callers get the map itself, so their changes affect which item glows and the toggle check on
     * the next click.
     */
    public static HashMap<UUID, String> getTagsAddGlow() {
		return TagsAddGlow;
	}
    
}
