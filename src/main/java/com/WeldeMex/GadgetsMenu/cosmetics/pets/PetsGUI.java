/*
 * Builds and opens one 54-slot page of the pets menu, titled with PetsAPI.getName() and a "Page
 * n/max" counter that InvClickPets matches by prefix. Pets are read from numbered keys under
 * "GadgetsMenu Pets", up to 27 per page, and placed in order into the slots of
 * MainAPI.INVENTORY_SLOTS. Reset Pet and the navigation buttons are added after them.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Pets;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.PetsAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class PetsGUI {

    /**
     * Maps a player name to the formatted Name of their selected pet; InvClickPets writes it and
     * inventoryAddGlow receives it for each drawn item.
     */
    public static HashMap<String, String> PetsAddGlow = new HashMap<>();

    public static void guiPets(Player player, int page) {
        SettingsManager File = SettingsManager.getPetsFile();
        SettingsManager Config = SettingsManager.getConfigFile();

        // The entry count doubles as the highest key, since the loop below reads keys "1" to size
        // directly, so entries are expected to be numbered without gaps.
        int size = File.getConfigurationSection("GadgetsMenu Pets").getKeys(false).size();
        Inventory invPets = Bukkit.createInventory(null, 54, ChatUtil.format(PetsAPI.getName() + " &4(&ePage " + page + "&b/&e" + MainAPI.getMaxPagesAmount(File, "GadgetsMenu Pets") + "&4)"));

        // 27 pets per page
        int i = 0;
        // With 60 pets, page 1 shows 1-27, page 2 shows 28-54 because 60 >= 54, and page 3 shows
        // 55-60 because 60 < 81 makes to equal size.
        int from = 1;
        if (page > 1) {
            from = 27 * (page - 1) + 1;
        }
        int to = 27;
        if (size < 27) {
            to = size;
        }
        if (page > 1) {
            if (size >= 27 * page) {
                to = 27 * page;
            } else {
                to = size;
            }
        }
        for (int h = from; h <= to; ++h) {
            final String Pets = "GadgetsMenu Pets." + h;
            try {
                // When noTagsPermission returns true the item uses the No Permission material and
                // lore, otherwise its own material with possible glow; i advances either way, so
                // slots fill contiguously.
                if (MainAPI.noTagsPermission(player, File.getString(Pets + ".Permission"))) {
                    MainAPI.inventory(invPets, File.getString(Pets + ".Name"), Config.getInt("Permission.No Permission.Material"), Config.getInt("Permission.No Permission.MaterialData"), File.getStringList(Pets + ".Lore"), Config.getStringList("Permission.No Permission.Lore"), MainAPI.INVENTORY_SLOTS[i]);
                    ++i;
                } else {
                    MainAPI.inventoryAddGlow(player, invPets, File.getString(Pets + ".Name"), File.getInt(Pets + ".Material"), File.getInt(Pets + ".MaterialData"), File.getStringList(Pets + ".Lore"), Config.getStringList("Permission.Has Permission.Lore"), MainAPI.INVENTORY_SLOTS[i], PetsAddGlow);
                    ++i;
                }
            } catch (Exception Ex) {
                Ex.printStackTrace();
                player.sendMessage(PetsAPI.getPrefix() + ChatUtil.format("&cERROR! Please check pets.yml, something going wrong."));
                return;
            }
        }
        // Reset Pet sits in slot 40, slot 39 holds Go Back on page 1 or Previous Page after it,
        // and slot 41 gets Next Page while page is below the maximum.
        MainAPI.inventory(invPets, File.getString("Reset Pet.Name"), File.getInt("Reset Pet.Material"), File.getInt("Reset Pet.MaterialData"), File.getStringList("Reset Pet.Lore"), 40);

        if (page == 1) {
            MainAPI.inventory(invPets, Config.getString("Items.Go Back.Name"), Config.getInt("Items.Go Back.Material"), Config.getInt("Items.Go Back.MaterialData"), Config.getStringList("Items.Go Back.Lore"), 39);
        } else {
            MainAPI.inventory(invPets, Config.getString("Items.Previous Page.Name"), Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"), MainAPI.addLore(Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"), Config.getStringList("Items.Previous Page.Lore"), "&ePage " + (page - 1)), 39);
        }
        if (page < MainAPI.getMaxPagesAmount(File, "GadgetsMenu Pets")) {
            MainAPI.inventory(invPets, Config.getString("Items.Next Page.Name"), Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"), MainAPI.addLore(Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"), Config.getStringList("Items.Next Page.Lore"), "&ePage " + (page + 1)), 41);
        }
        player.openInventory(invPets);
    }
}
