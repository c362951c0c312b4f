/*
 * Keeps players from picking up items that belong to the plugin. One handler matches the item's
 * display name against every gadget name in the gadgets file; the other checks for metadata under
 * the plugin's name.
 */
package com.WeldeMex.GadgetsMenu.Listener;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PickupItemListener implements Listener {

    // GadgetsMenu Items Pickup Deny Event
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerPickUpItem(PlayerPickupItemEvent e) {
        // The three early returns make sure getItemMeta().getDisplayName() below has a name to
        // compare.
        if (e.getItem().getItemStack() == null) {
            return;
        }
        if (!e.getItem().getItemStack().hasItemMeta()) {
            return;
        }
        if (!e.getItem().getItemStack().getItemMeta().hasDisplayName()) {
            return;
        }
        // Gadget Items Pickup Deny Event
        for (String s : MainAPI.getKeys(SettingsManager.getGadgetsFile(), "GadgetsMenu Gadgets")) {
            if (e.getItem().getItemStack().getItemMeta().getDisplayName()
                    .equals(ChatUtil.format(SettingsManager.getGadgetsFile()
                            .getString("GadgetsMenu Gadgets." + s + ".Name")))) {
                e.setCancelled(true);
                e.getItem().remove();
            }
        }

    }

    // Other Items Pickup Deny Event
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerPickUpGadgetsItem(PlayerPickupItemEvent e) {
        if (e.getItem().hasMetadata(Main.getPluginName())) {
            e.setCancelled(true);
        }
    }

}
