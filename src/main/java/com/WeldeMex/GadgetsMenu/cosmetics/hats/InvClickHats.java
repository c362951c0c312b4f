/*
 * Handles clicks in any inventory whose title starts with the hats menu name, cancelling each such
 * click so items never move. It checks in a fixed order: disabled hats or world, empty item, the
 * Go Back, Reset Hat, Previous Page and Next Page buttons, and finally each hat entry matched by
 * its formatted display name. A matched hat is checked for permission, then selected as a player
 * skull, URL skull or plain material, its configured commands are run and a message is sent. Page
 * turns reopen HatsGUI.guiHats with the current page number plus or minus one.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Hats;

import com.WeldeMex.GadgetsMenu.API.HatsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.MenuGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickHats implements Listener {

    /**
     * Assumes the clicker is a Player; the cast runs before the title check, for every inventory
     * click.
     */
    @EventHandler
    public void onInvClickHats(InventoryClickEvent e) {
        SettingsManager File = SettingsManager.getHatsFile();
        SettingsManager Config = SettingsManager.getConfigFile();
        String Hat = "GadgetsMenu Hats.";
        Player p = (Player) e.getWhoClicked();
        // A prefix test is used because the real title also carries the page suffix added by
        // HatsGUI.
        if (e.getInventory().getName().startsWith(HatsAPI.getName())) {
            // Closes the menu at once if hats are disabled for this player or in their world.
            if (HatsAPI.disabledHats(p) || MainAPI.disabledWorlds(p)) {
                e.setCancelled(true);
                p.closeInventory();
                return;
            }
            // Later steps read the display name without null checks, so empty slots and unnamed
            // items stop here.
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
                    || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                e.setCancelled(true);
                return;
            }
            // Buttons are recognised by name, material and data together via
            // MainAPI.getCurrentItem, and they are tested before the hat loop, so a hat with a
            // button's name never gets selected.
            if (MainAPI.getCurrentItem(e, Config.getString("Items.Go Back.Name"), Config.getInt("Items.Go Back.Material"), Config.getInt("Items.Go Back.MaterialData"))) {
                MainAPI.runCommands(Config.getBoolean("Items.Go Back.Run Commands.Allow"), Config.getStringList("Items.Go Back.Run Commands.Commands"), p);
                e.setCancelled(true);
                MenuGUI.guimenu(p);
                return;
            }
            if (MainAPI.getCurrentItem(e, File.getString("Reset Hat.Name"), File.getInt("Reset Hat.Material"),File.getInt("Reset Hat.MaterialData"))) {
                e.setCancelled(true);
                MainAPI.runCommands(File.getBoolean("Reset Hat.Run Commands.Allow"),File.getStringList("Reset Hat.Run Commands.Commands"), p);
                HatsAPI.removeHat(p);
                if (File.getBoolean("Reset Hat.Play Sound.Allow")) {
                    // Sound.valueOf throws IllegalArgumentException if the configured sound name
                    // is not a Bukkit Sound constant, and nothing here catches it.
                    Sound sound = Sound.valueOf(File.getString("Reset Hat.Play Sound.Sound"));
                    p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
                }
                p.closeInventory();
                e.setCancelled(true);
                return;
            }

            if (MainAPI.getCurrentItem(e, Config.getString("Items.Previous Page.Name"),Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"))) {
                // The page is taken from MainAPI.getCurrentPage using the configured hats GUI
                // name, then lowered by one; the next-page handler below raises it by one.
                HatsGUI.guiHats(p, MainAPI.getCurrentPage(p, SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Hats"), File, "GadgetsMenu Hats") - 1);
                e.setCancelled(true);
                return;
            }
            if (MainAPI.getCurrentItem(e, Config.getString("Items.Next Page.Name"),Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"))) {
                HatsGUI.guiHats(p, MainAPI.getCurrentPage(p, SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Hats"), File, "GadgetsMenu Hats") + 1);
                e.setCancelled(true);
                return;
            }
            // Compares the clicked name with each hat's formatted Name. Each branch ends with
            // continue rather than return, so every hat sharing that name is processed in turn.
            for (String s : MainAPI.getKeys(File, "GadgetsMenu Hats")) {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(Hat + s + ".Name")))) {
                    // The same flag order as in HatsGUI applies: a player skull first, then a URL
                    // skull, then a plain material.
                    if (File.getBoolean(Hat + s + ".UsePlayerSkull")) {
                        // This overload takes the prefix; judging by its use it tells the player,
                        // and a refusal closes the menu without selecting.
                        if (MainAPI.noHatsPermission(File.getString(Hat + s + ".Permission"), HatsAPI.getPrefix(), p)) {
                            MainAPI.closeInventory_NoPermission(p);
                            e.setCancelled(true);
                            continue;
                        }
                        // Selection, commands and the message all sit in one try, so an error in
                        // any of them stops the rest and is reported in chat.
                        try {
                            HatsAPI.selectHat(p, File.getString(Hat + s + ".Owner"),  File.getString("Select Hat"), 1);
                            MainAPI.runCommands(File.getBoolean(Hat + s + ".Run Commands.Allow"), File.getStringList(Hat + s + ".Run Commands.Commands"), p);
                            p.sendMessage(ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Select Hat").replace("{HAT}", File.getString(Hat + s + ".Name"))));
                            MainAPI.closeInventory_Select(p);
                            e.setCancelled(true);
                            continue;
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            p.sendMessage(HatsAPI.getPrefix() + ChatUtil.format("&cERROR! Please check hats.yml, something going wrong."));
                            continue;
                        }
                    } else if(File.getBoolean(Hat + s + ".UseUrlFormat")) {
                        if (MainAPI.noHatsPermission(File.getString(Hat + s + ".Permission"), HatsAPI.getPrefix(), p)) {
                            MainAPI.closeInventory_NoPermission(p);
                            e.setCancelled(true);
                            continue;
                        }
                        try {
                            HatsAPI.selectUrlHat(p,  File.getString("Select Hat"),File.getString(Hat + s + ".Url"), 1);
                            MainAPI.runCommands(File.getBoolean(Hat + s + ".Run Commands.Allow"), File.getStringList(Hat + s + ".Run Commands.Commands"), p);
                            p.sendMessage(ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Select Hat").replace("{HAT}", File.getString(Hat + s + ".Name"))));
                            MainAPI.closeInventory_Select(p);
                            e.setCancelled(true);
                            continue;
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            p.sendMessage(HatsAPI.getPrefix() + ChatUtil.format("&cERROR! Please check hats.yml, something going wrong."));
                            continue;
                        }
                    }
                    // Reached only when neither skull flag is set, so the hat uses its Material
                    // and MaterialData.
                    if (MainAPI.noHatsPermission(File.getString(Hat + s + ".Permission"), HatsAPI.getPrefix(), p)) {
                        MainAPI.closeInventory_NoPermission(p);
                        e.setCancelled(true);
                        continue;
                    }
                    try {
                        HatsAPI.selectHat(p,  File.getString("Select Hat"), File.getInt(Hat + s + ".Material"), File.getInt(Hat + s + ".MaterialData"), 1);
                        MainAPI.runCommands(File.getBoolean(Hat + s + ".Run Commands.Allow"), File.getStringList(Hat + s + ".Run Commands.Commands"), p);
                        p.sendMessage(ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Select Hat").replace("{HAT}", File.getString(Hat + s + ".Name"))));
                        MainAPI.closeInventory_Select(p);
                        e.setCancelled(true);
                    } catch (Exception Ex) {
                        // The click is not cancelled inside this catch; the cancel after the loop
                        // still covers it.
                        Ex.printStackTrace();
                        p.sendMessage(HatsAPI.getPrefix() + ChatUtil.format("&cERROR! Please check hats.yml, something going wrong."));
                    }
                }
            }
            // Cancels every remaining click, including one on an item that matches no hat or
            // button.
            e.setCancelled(true);
        }
    }
}
