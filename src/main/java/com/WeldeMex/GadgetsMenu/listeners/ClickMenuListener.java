/*
 * Opens the main menu GUI when a player right-clicks while holding the configured menu item, and
 * takes that item away instead when MainAPI.disabledWorlds returns true for the player. The item
 * is matched first by display name, then by type id and data value from config.
 */
package com.WeldeMex.GadgetsMenu.Listeners;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.MainMenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ClickMenuListener implements Listener
{
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerClickMenu(PlayerInteractEvent e)
    {
        Player player = e.getPlayer();

        // Only right-clicks count; left-clicks and physical actions fall through untouched.
        if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        // Items without meta or a display name are skipped before getDisplayName is called, and
        // the name must equal the formatted Menu.Name exactly.
        if(player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("Menu.Name"))))
        {
            if(MainAPI.disabledWorlds(player))
            {
                MainAPI.removeMenu(player);
                e.setCancelled(true);
                // Resends the inventory so the client shows the removal the cancelled click would
                // otherwise hide.
                player.updateInventory();
                return;
            }

            // Menu.Material must read "id:data"; for "5:2" the held item needs type id 5 and
            // durability 2, and a value without a colon has no index 1.
            if(player.getItemInHand().getTypeId() != Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[0]) || !(player.getItemInHand().getDurability() == Integer.parseInt(FileManager.getConfigFile().getString("Menu.Material").split("\\:")[1])))
                return;

            MainMenuManager.openMainMenuGUI(player);
            // Cancelling keeps the right-click from also using the item or block.
            e.setCancelled(true);
            player.updateInventory();
        }
    }
}
