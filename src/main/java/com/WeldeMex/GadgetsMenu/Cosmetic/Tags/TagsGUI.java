/*
 * Builds and opens the tags menu in the shared MainAPI.invtags inventory. It adds one item per key
 * under "GadgetsMenu Tags", then the Go Back and Reset Tag items, each at its configured slot with
 * amount 1. Item names come from the same paths that InvClickTags compares against on click.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Tags;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.entity.Player;

public class TagsGUI {

    public static void guiTags(Player p) {
        SettingsManager File = SettingsManager.getTagsFile();
        String Tags = "GadgetsMenu Tags.";
        for (String s : MainAPI.getKeys(File, "GadgetsMenu Tags")) {
            try {
                // A locked tag keeps its normal Name and only swaps material, data and lore. A
                // click on it is still matched by name and then refused by the permission check in
                // InvClickTags.
                if (!p.hasPermission(File.getString(Tags + s + ".Permission"))) {
                    MainAPI.Inventory(MainAPI.invtags, File.getString(Tags + s + ".Name"), File.getInt(Tags + s + ".No Permission.Material"),
                            File.getInt(Tags + s + ".No Permission.MaterialData"), 1, File.getStringList(Tags + s + ".No Permission.Lore"), File.getInt(Tags + s + ".Slot"));
                } else {
                    MainAPI.Inventory(MainAPI.invtags, File.getString(Tags + s + ".Name"), File.getInt(Tags + s + ".Material"),
                            File.getInt(Tags + s + ".MaterialData"), 1, File.getStringList(Tags + s + ".Lore"), File.getInt(Tags + s + ".Slot"));
                }
            } catch (Exception Ex) {
                // The first failing key ends the build early, so the fixed items are not added and
                // the inventory is never opened.
                Ex.printStackTrace();
                p.sendMessage(MainAPI.tagsprefix + ChatUtil.format("&cERROR! Please check tags.yml, something going wrong."));
                return;
            }
        }
        // These two entries are read from top-level paths rather than from under "GadgetsMenu
        // Tags".
        MainAPI.Inventory(MainAPI.invtags, File.getString("Go Back.Name"), File.getInt("Go Back.Material"), File.getInt("Go Back.MaterialData"),
                1, File.getStringList("Go Back.Lore"), File.getInt("Go Back.Slot"));
        MainAPI.Inventory(MainAPI.invtags, File.getString("Reset Tag.Name"), File.getInt("Reset Tag.Material"), File.getInt("Reset Tag.MaterialData"),
                1, File.getStringList("Reset Tag.Lore"), File.getInt("Reset Tag.Slot"));
        p.openInventory(MainAPI.invtags);
    }
}
