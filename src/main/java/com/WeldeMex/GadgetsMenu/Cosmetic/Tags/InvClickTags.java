/*
 * Handles clicks in the tags menu. A click counts only when the inventory title matches the
 * configured Tags GUI name. Every click there is cancelled, so items cannot be taken, and the
 * action is chosen by the clicked item's formatted display name. Go Back runs its configured
 * commands and reopens the main menu. Reset Tag runs its commands, removes the tag, may play a
 * sound and closes the menu. Any other name is checked against each key under "GadgetsMenu Tags",
 * the same settings TagsGUI renders from.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Tags;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.TagsAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.MenuGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickTags implements Listener {

    @EventHandler
    public void onInvClickTags(InventoryClickEvent e) {
        SettingsManager File = SettingsManager.getTagsFile();
        String Tags = "GadgetsMenu Tags.";
        Player p = (Player) e.getWhoClicked();
        // The title check ignores case. Clicks in any other inventory return before any cancel, so
        // they are left untouched.
        if (!e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Tags")))) {
            return;
        }else{
            // Players with tags disabled, or in a disabled world, get the click cancelled and the
            // menu closed before any item is looked at.
            if(TagsAPI.DisableTag(p, true) || MainAPI.DisableWorlds(p)){
                e.setCancelled(true);
                p.closeInventory();
                return;
            }
        }
        // An empty slot or an item without meta or display name returns here, with the event
        // cancelled.
        e.setCancelled(true);
        if (e.getCurrentItem() == null) {
            return;
        }
        if (e.getCurrentItem().getItemMeta() == null) {
            return;
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
            return;
        }
        // Go Back is tested before Reset Tag and the tag entries, so a tag sharing its name would
        // never be selected.
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Go Back.Name")))) {
            MainAPI.RunCommands(File.getBoolean("Go Back.Run Commands.Allow"), File.getStringList("Go Back.Run Commands.Commands"), p);
            e.setCancelled(true);
            MenuGUI.guimenu(p);
            return;
        }
        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Reset Tag.Name")))) {
            MainAPI.RunCommands(File.getBoolean("Reset Tag.Run Commands.Allow"), File.getStringList("Reset Tag.Run Commands.Commands"), p);
            TagsAPI.RemoveTag(p);
            if (File.getBoolean("Reset Tag.Play Sound.Allow")) {
                // The configured value must be the exact name of a Sound constant for valueOf to
                // resolve it.
                Sound sound = Sound.valueOf(File.getString("Reset Tag.Play Sound.Sound"));
                p.playSound(p.getLocation(), sound, 1f, 1f);
            }
            p.closeInventory();
            e.setCancelled(true);
            return;
        }
        // The loop does not stop at the first match, so every key whose formatted name equals the
        // clicked name is processed.
        for (String s : MainAPI.getKeys(File, "GadgetsMenu Tags")) {
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Tags + s + ".Name")))) {
                // Without permission the menu closes and the loop moves on to the next key instead
                // of returning.
                if (MainAPI.NoPermission(File.getString(Tags + s + ".Permission"), MainAPI.tagsprefix, p)) {
                    MainAPI.CloseInventory_NoPermission(p);
                    e.setCancelled(true);
                    continue;
                }
                try {
                    // The current tag is removed first, so selecting replaces it rather than
                    // stacking with it.
                    TagsAPI.RemoveTag(p);
                    String suffix = File.getString(Tags + s + ".Tag");
                    TagsAPI.SelectTag(p, suffix);
                    MainAPI.RunCommands(File.getBoolean(Tags + s + ".Run Commands.Allow"), File.getStringList(Tags + s + ".Run Commands.Commands"), p);
                    p.sendMessage(ChatUtil.format(File.getString(Tags + s + ".Select")));
                    MainAPI.CloseInventory_Select(p);
                    e.setCancelled(true);
                } catch (Exception Ex) {
                    Ex.printStackTrace();
                    p.sendMessage(MainAPI.tagsprefix + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
                    return;
                }
            }
        }
        e.setCancelled(true);
    }
}
