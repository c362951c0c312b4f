/*
 * Opens the 54-slot admin settings menu and handles clicks in it. openSettingsGUI rebuilds
 * AdminEditType's enabled list, draws every AdminEditType button and adds navigation items
 * described in the messages file. The click handler ignores anything but left or right clicks on
 * named items. It acts only on the Hats button: it takes hats off online players when hats are on,
 * writes the config flag and refreshes MainMenuType's list. Any other handled click just reopens
 * page 1 to redraw the buttons.
 */
package com.WeldeMex.GadgetsMenu.settingsmenu.settings;

import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuType;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class AdminSettingManager implements Listener {

    public static void openSettingsGUI(Player player, int page) {
        // Clearing first keeps the list from growing with duplicates, because checkEnabled appends
        // on every open.
        AdminEditType.enabled().clear();
        AdminEditType.checkEnabled();

        FileManager messagesFile = FileManager.getMessagesFile();

        // Zero or negative pages are treated as page 1, which selects the Go Back item below.
        if (page <= 0) page = 1;

        Inventory invSettingsMenu = Bukkit.createInventory(null, 54, ChatUtil.format("GadgetsMenu Settings"));

        // Draws every registered type, not just the enabled list. Each button's slot comes from
        // its own constant.
        for (AdminEditType type : AdminEditType.values()) {
            MainAPI.inventory(invSettingsMenu, type.getDisplayName(), type.getMaterialID(), type.getMaterialData(),
                    type.getLore(), type.getSlot());
        }

        //Check Previous Page
        if (page == 1) {
            //inventory go back
            if (messagesFile.getBoolean("Items.Go Back.Show")) {
                // The Material entry has the form id:data, so a value of 5:3 gives id 5 and data
                // 3. A value with no colon throws ArrayIndexOutOfBoundsException, and a
                // non-numeric part throws NumberFormatException.
                MainAPI.inventory(invSettingsMenu, messagesFile.getString("Items.Go Back.Name"),
                        Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
                        Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]),
                        messagesFile.getStringList("Items.Go Back.Lore"), 48);
            }
        } else {
            //inventory previous page
            MainAPI.inventory(invSettingsMenu, messagesFile.getString("Items.Previous Page.Name"),
                    Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
                    Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]),
                    MainAPI.addLore(
                            Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
                            Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]),
                            messagesFile.getStringList("Items.Previous Page.Lore"),
                            "&ePage " + (page - 1)), 48);
        }
        if (page < 1) {
            //inventory next page
            MainAPI.inventory(invSettingsMenu, messagesFile.getString("Items.Next Page.Name"),
                    Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
                    Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]),
                    MainAPI.addLore(
                            Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
                            Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]),
                            messagesFile.getStringList("Items.Next Page.Lore"),
                            "&ePage " + (page + 1)), 50);
        }

        player.openInventory(invSettingsMenu);
    }

    @EventHandler
    public void onInvClickSettings(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        FileManager config = FileManager.getConfigFile();

        if (e.getInventory().getName().equals(ChatUtil.format("GadgetsMenu Settings"))) {
            // Middle clicks, number-key presses and other non-left/right actions are cancelled
            // without further handling.
            if(!e.isLeftClick() && !e.isRightClick()) {
                e.setCancelled(true);
                return;
            }

            // Without this guard, the getDisplayName().equals call below would throw on empty
            // slots or items with no meta.
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
                    || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                e.setCancelled(true);
                return;
            }

            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eHats"))) {
                // Hats are taken off every online player only when hats are enabled at the moment
                // of the click.
                if(HatAPI.isHatsEnabled())
                    for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                        HatAPI.removeHat(onlinePlayer, true);
                    }
                // Writes the enabled state from before the click into the Disabled key. For
                // example, if hats were enabled, Disabled Cosmetics.Hats becomes true.
                config.set("Disabled Cosmetics.Hats", HatAPI.isHatsEnabled());
                // Same clear-then-check order as openSettingsGUI, so MainMenuType's list is
                // rebuilt without duplicates.
                MainMenuType.enabled().clear();
                MainMenuType.checkEnabled();
            }

            // Reopening redraws the buttons, so the HATS getters show the current setting. Every
            // handled click lands back on page 1, whatever page was shown.
            openSettingsGUI(p, 1);
            e.setCancelled(true);
        }
    }
}
