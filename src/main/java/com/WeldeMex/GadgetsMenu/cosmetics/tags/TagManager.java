package com.WeldeMex.GadgetsMenu.cosmetics.tags;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.TagAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.MainMenuManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class TagManager implements Listener {
	
	// Player name -> formatted name of the selected tag, whose item gets the enchantment glow
	private static HashMap<String, String> TagsAddGlow = new HashMap<>();

	public static void guiTags(Player player, int Page) {
        FileManager File = FileManager.getTagsFile();
        FileManager Config = FileManager.getConfigFile();
        String Tags = "GadgetsMenu Tags";
        String Tags2 = Tags + ".";
        int from;
        int to;
        int size = File.getConfigurationSection(Tags).getKeys(false).size();
        int i = 0;
        Inventory inv_Tags = Bukkit.createInventory(null, 54, ChatUtil.format(TagAPI.getName() + " &4(&ePage " + Page + "&b/&e" + MainAPI.getMaxPagesAmount(File, Tags) + "&4)"));
        from = 1;
        to = 27;
        if (size < 27) {
            to = size;
        }
        if (Page > 1) {
            // Page 2 always starts at key 28, whatever gaps page 1 skipped over.
            from = 27 * (Page - 1) + 1;
        }
        if (Page > 1) {
            if (size >= 27 * Page) {
                to = 27 * Page;
            } else to = size;
        }
        // Keys are expected to be numbered from 1, 27 per page. With 60 keys, page 3 covers keys
        // 55 to 60, and page 1 covers 1 to 27.
        for (int h = from; h <= to; h++) {
            String Path = Tags2 + h;
            try {
                if (File.get(Path) == null) {
                    // A missing number widens the range by one, so the next numbered key fills the
                    // slot and the page still gets up to 27 items.
                    to++;
                } else {
                    if (MainAPI.noTagsPermission(player, File.getString(Path + ".Permission"))) {
                        MainAPI.inventory(inv_Tags, File.getString(Path + ".Name"), Config.getInt("Permission.No Permission.Material"), Config.getInt("Permission.No Permission.MaterialData"), File.getStringList(Path + ".Lore"), Config.getStringList("Permission.No Permission.Lore"), MainAPI.INVENTORY_SLOTS[i]);
                        // The slot index counts only items actually placed, so gaps in the key
                        // numbering leave no empty slots.
                        i++;
                    } else {
                        MainAPI.inventoryAddGlow(player, inv_Tags, File.getString(Path + ".Name"), File.getInt(Path + ".Material"), File.getInt(Path + ".MaterialData"), File.getStringList(Path + ".Lore"), Config.getStringList("Permission.Has Permission.Lore"), MainAPI.INVENTORY_SLOTS[i], TagsAddGlow);
                        i++;
                    }
                }
            } catch (Exception Ex) {
                Ex.printStackTrace();
                player.sendMessage(MainAPI.getPrefix() + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
                return;
            }
        }
        // Slots 39, 40 and 41 hold back or previous, reset, and next. They sit in the bottom half,
        // which tag items never reach.
        MainAPI.inventory(inv_Tags, Config.getString("Reset Button.Reset Tag.Name"), Config.getInt("Reset Button.Reset Tag.Material"), Config.getInt("Reset Button.Reset Tag.MaterialData"), Config.getStringList("Reset Button.Reset Tag.Lore"), 40);
        if (Page == 1) {
            if (Config.getBoolean("Items.Go Back.Show")) {
                MainAPI.inventory(inv_Tags, Config.getString("Items.Go Back.Name"), Config.getInt("Items.Go Back.Material"), Config.getInt("Items.Go Back.MaterialData"), Config.getStringList("Items.Go Back.Lore"), 39);
            }
        } else {
            MainAPI.inventory(inv_Tags, Config.getString("Items.Previous Page.Name"), Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"), MainAPI.addLore(Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"), Config.getStringList("Items.Previous Page.Lore"), "&ePage " + (Page - 1)), 39);
        }
        // The next-page button is left out on the last page, so navigation cannot move past the
        // last page.
        if (Page < MainAPI.getMaxPagesAmount(File, Tags)) {
            MainAPI.inventory(inv_Tags, Config.getString("Items.Next Page.Name"), Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"), MainAPI.addLore(Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"), Config.getStringList("Items.Next Page.Lore"), "&ePage " + (Page + 1)), 41);
        }
        player.openInventory(inv_Tags);
    }

    @EventHandler
    public void onInvClickTags(InventoryClickEvent e) {
        FileManager File = FileManager.getTagsFile();
        FileManager Config = FileManager.getConfigFile();
        String Tags2 = "GadgetsMenu Tags.";
        Player p = (Player) e.getWhoClicked();
        
        // A prefix match is used because the title carries a page counter after the menu name.
        if(e.getInventory().getName().startsWith(TagAPI.getName())) {
        	
        	// Cancel before closing so the clicked item stays in place.
        	if (TagAPI.disabledTags(p) || MainAPI.disabledWorlds(p)) {
                e.setCancelled(true);
                p.closeInventory();
                return;
            }
        	
            // The display name is read for every later match. A click on an empty slot or an
            // unnamed item ends here.
            if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                e.setCancelled(true);
                return;
            }

            if (MainAPI.getCurrentItem(e, Config.getString("Items.Go Back.Name"), Config.getInt("Items.Go Back.Material"), Config.getInt("Items.Go Back.MaterialData"))) {
                MainAPI.runCommands(Config.getBoolean("Items.Go Back.Run Commands.Enabled"), Config.getStringList("Items.Go Back.Run Commands.Commands"), p);
                e.setCancelled(true);
				MainMenuManager.guiMainMenu(p);
                return;
            }
            
            if (MainAPI.getCurrentItem(e, Config.getString("Reset Button.Reset Tag.Name"), Config.getInt("Reset Button.Reset Tag.Material"), Config.getInt("Reset Button.Reset Tag.MaterialData"))) {
                TagAPI.removeTag(p);
                p.sendMessage(ChatUtil.format(Config.getString("Messages.Reset Tag")));
                if (Config.getBoolean("Reset Button.Reset Tag.Play Sound.Enabled")) {
                    // SoundEffect.valueOf needs an exact constant name. Otherwise it throws, and
                    // here that happens outside any catch.
                    SoundEffect.valueOf(Config.getString("Reset Button.Reset Tag.Play Sound.Sound")).playSound(p);
                }
                MainAPI.runCommands(Config.getBoolean("Reset Button.Reset Tag.Run Commands.Enabled"), Config.getStringList("Reset Button.Reset Tag.Run Commands.Commands"), p);
                p.closeInventory();
                e.setCancelled(true);
                return;
            }

            if (MainAPI.getCurrentItem(e, Config.getString("Items.Previous Page.Name"), Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"))) {
                MainAPI.runCommands(Config.getBoolean("Items.Previous Page.Run Commands.Enabled"), Config.getStringList("Items.Previous Page.Run Commands.Commands"), p);
                // The target page is worked out from the page currently shown, so both navigation
                // buttons depend on that lookup.
                guiTags(p, MainAPI.getCurrentPage(p, TagAPI.getName(), File, "GadgetsMenu Tags") - 1);
                e.setCancelled(true);
                return;
            }

            if (MainAPI.getCurrentItem(e, Config.getString("Items.Next Page.Name"), Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"))) {
                MainAPI.runCommands(Config.getBoolean("Items.Next Page.Run Commands.Enabled"), Config.getStringList("Items.Next Page.Run Commands.Commands"), p);
                guiTags(p, MainAPI.getCurrentPage(p, TagAPI.getName(), File, "GadgetsMenu Tags") + 1);
                e.setCancelled(true);
                return;
            }

            for (String s : MainAPI.getKeys(File, "GadgetsMenu Tags")) {
            	// A tag is identified only by its formatted display name. Two tags with the same
            	// name resolve to the first key returned.
            	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(Tags2 + s + ".Name")))) {
                    if (MainAPI.noTagsPermission(File.getString(Tags2 + s + ".Permission"), MainAPI.getPrefix(), p)) {	
                        if (Config.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
                            SoundEffect.valueOf(Config.getString("Permission.No Permission.Play Sound.Sound")).playSound(p);
                        }
                        MainAPI.closeInventory_NoPermission(p);
                        e.setCancelled(true);
                        
                    } else {
                        try {
                        	// Clicking the tag that already glows clears the selection instead of
                        	// selecting it again.
                        	if (TagsAddGlow.containsKey(p.getName()) && ChatUtil.format(File.getString(Tags2 + s + ".Name")).equals(TagsAddGlow.get(p.getName()))) {
                                MainAPI.runCommands(Config.getBoolean("Reset Button.Reset Tag.Run Commands.Enabled"), Config.getStringList("Reset Button.Reset Tag.Run Commands.Commands"), p);
                                TagAPI.removeTag(p);
                                if (Config.getBoolean("Reset Button.Reset Tag.Play Sound.Enabled")) {
                                    SoundEffect.valueOf(Config.getString("Reset Button.Reset Tag.Play Sound.Sound")).playSound(p);
                                }
                                e.setCancelled(true);
                                p.closeInventory();
                                return;
                                
                            } else {
                                // The current tag is removed before the new one is set, so a
                                // player holds at most one tag.
                                TagAPI.removeTag(p);
                                String Tag = File.getString(Tags2 + s + ".Tag");
                                TagAPI.setTag(p, Tag);
                                // Stores the formatted name that the menu compares against when it
                                // decides which item glows next time.
                                TagsAddGlow.put(p.getName(), ChatUtil.format(File.getString(Tags2 + s + ".Name")));
                                MainAPI.runCommands(File.getBoolean(Tags2 + s + ".Run Commands.Enabled"), File.getStringList(Tags2 + s + ".Run Commands.Commands"), p);
                                p.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Messages.Select Tag").replace("{TAG}", File.getString(Tags2 + s + ".Name"))));
                                if (Config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
                                    SoundEffect.valueOf(Config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p);
                                }
                                MainAPI.closeInventory_Select(p);
                                e.setCancelled(true);
                                return;
                            }
                            
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            p.sendMessage(MainAPI.getPrefix() + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
                            
                        }
                    }
                }
            }
            
            // Every other click inside the menu is cancelled, so no item can be taken out.
            e.setCancelled(true);
        }
    }
    
    /**
     * Returns the live map itself, so changes made through it affect which item glows.
     */
    public static HashMap<String, String> getTagsAddGlow() {
		return TagsAddGlow;
	}
    
}
