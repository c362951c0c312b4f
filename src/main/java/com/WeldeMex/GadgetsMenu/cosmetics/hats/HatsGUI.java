/*
 * Builds and opens one page of the hats menu: a 54-slot inventory titled with the hats name and
 * "Page x/y", filled from the hats file and the main config. Each page takes up to 27 hats whose
 * keys are read as the numbers 1 to n, so hat n lands on page (n-1)/27+1. Slots 39, 40 and 41 hold
 * the back or previous-page button, the reset button and the next-page button. InvClickHats
 * matches clicks by title prefix and item name and calls back into guiHats to turn pages.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Hats;

import com.WeldeMex.GadgetsMenu.API.HatsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class HatsGUI {
    
    /**
     * currentPage starts at 1; the page count in the title and in the next-page test both come
     * from MainAPI.getMaxPagesAmount on the same section.
     */
    public static void guiHats(Player p, int currentPage){
        SettingsManager File = SettingsManager.getHatsFile();
        SettingsManager Config = SettingsManager.getConfigFile();
        // Counts only the direct keys under the section, which sets the last hat index, so the
        // keys must run 1 to n with no gaps.
        int Hats = File.getConfigurationSection("GadgetsMenu Hats").getKeys(false).size();
        Inventory invHats = Bukkit.createInventory(null, 54, ChatUtil.format(HatsAPI.getName() + " &4(&ePage " + currentPage + "&b/&e" + MainAPI.getMaxPagesAmount(File,"GadgetsMenu Hats") + "&4)"));
        
        // max is the first hat index on this page, e.g. page 3 starts at 27*2+1 = 55; allowed is
        // the next free index into MainAPI.INVENTORY_SLOTS.
        int max = 1;
        int allowed = 0;
        if (currentPage > 1) {
            max = 27 * (currentPage - 1) + 1;
        }
        // maxPageAllowed is the last hat index on this page: 27*currentPage when enough hats
        // exist, else the total count.
        int maxPageAllowed = 27;
        if (Hats < 27) {
            maxPageAllowed = Hats;
        }
        if (currentPage > 1) {
            if (Hats >= 27 * currentPage) {
                maxPageAllowed = 27 * currentPage;
            } else {
                maxPageAllowed = Hats;
            }
        }
        String Hat;
        // With 40 hats, page 2 runs h = 28..40, 13 hats placed at INVENTORY_SLOTS[0..12]; page 1
        // runs 1..27.
        for (int h = max; h <= maxPageAllowed; ++h) {
             Hat = "GadgetsMenu Hats." + h;
                // A hat the player lacks permission for keeps its name and lore but shows the
                // config's no-permission material, data and lore.
                if (MainAPI.noHatsPermission(p, File.getString(Hat + ".Permission"))) {
                    MainAPI.inventory(invHats, File.getString(Hat + ".Name"),
                            Config.getInt("Permission.No Permission.Material"),
                            Config.getInt("Permission.No Permission.MaterialData"),
                            File.getStringList(Hat + ".Lore"),
                            Config.getStringList("Permission.No Permission.Lore"),MainAPI.INVENTORY_SLOTS[allowed]);
                    ++allowed;
                } else {
                    // Only the permitted branches sit in the try, so a bad skull owner, URL or
                    // material in hats.yml is caught here.
                    try {
                        // UsePlayerSkull is tested before UseUrlFormat, so a hat with both flags
                        // set shows as a player skull.
                        if (File.getBoolean(Hat + ".UsePlayerSkull")) {
                            HatsAPI.inventorySkull(invHats, File.getString(Hat + ".Name"),
                                    File.getString(Hat + ".Owner"), 1,
                                    File.getStringList(Hat + ".Lore"),
                                    Config.getStringList("Permission.Has Permission.Lore"),MainAPI.INVENTORY_SLOTS[allowed]);
                            ++allowed;
                        } else if (File.getBoolean(Hat + ".UseUrlFormat")) { 
                            HatsAPI.inventoryUrlSkull(invHats, File.getString(Hat + ".Name"), 1, 
                            File.getStringList(Hat + ".Lore"), Config.getStringList("Permission.Has Permission.Lore"),
                                    File.getString(Hat + ".Url"), MainAPI.INVENTORY_SLOTS[allowed]);
                            ++allowed;
                        } else {
                            MainAPI.inventory(invHats, File.getString(Hat + ".Name"),
                                    File.getInt(Hat + ".Material"),
                                    File.getInt(Hat + ".MaterialData"),
                                    File.getStringList(Hat + ".Lore"),
                                    Config.getStringList("Permission.Has Permission.Lore"), MainAPI.INVENTORY_SLOTS[allowed]);
                            ++allowed;
                        }
                    } catch (Exception Ex) {
                        Ex.printStackTrace();
                        p.sendMessage(HatsAPI.getPrefix() + ChatUtil.format("&cERROR! Please check hats.yml, something going wrong."));
                        // Returns before any buttons are added or the inventory is opened, so on a
                        // config error the player sees only the chat message.
                        return;
                    }
                }
            }

        // The reset button goes in fixed slot 40 on every page.
        MainAPI.inventory(invHats, File.getString("Reset Hat.Name"),
                File.getInt("Reset Hat.Material"),
                File.getInt("Reset Hat.MaterialData"),
                File.getStringList("Reset Hat.Lore"), 40);

        // Slot 39 is Go Back on page 1 and Previous Page otherwise; addLore appends the target
        // page, e.g. "&ePage 2" when on page 3.
        if (currentPage == 1) {
            MainAPI.inventory(invHats, Config.getString("Items.Go Back.Name"), Config.getInt("Items.Go Back.Material"), Config.getInt("Items.Go Back.MaterialData"), Config.getStringList("Items.Go Back.Lore"), 39);
        } else {
            MainAPI.inventory(invHats, Config.getString("Items.Previous Page.Name"),
                    Config.getInt("Items.Previous Page.Material"),
                    Config.getInt("Items.Previous Page.MaterialData"),
                    MainAPI.addLore(Config.getInt("Items.Previous Page.Material"),
                            Config.getInt("Items.Previous Page.MaterialData"),
                            Config.getStringList("Items.Previous Page.Lore"), "&ePage " + (currentPage - 1)), 39);
        }
        // No next-page button is placed on the last page, so slot 41 stays empty there.
        if (currentPage < MainAPI.getMaxPagesAmount(File, "GadgetsMenu Hats")) {
            MainAPI.inventory(invHats, Config.getString("Items.Next Page.Name"),
                    Config.getInt("Items.Next Page.Material"),
                    Config.getInt("Items.Next Page.MaterialData"),
                    MainAPI.addLore(Config.getInt("Items.Next Page.Material"),
                            Config.getInt("Items.Next Page.MaterialData"),
                            Config.getStringList("Items.Next Page.Lore"), "&ePage " + (currentPage + 1)),41);
        }
        p.openInventory(invHats);
    }
    
}
