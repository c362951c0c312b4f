/*
 * Cancels right-clicks made while the player holds an item whose display name matches a formatted
 * gadget display name, and resends the player's inventory to the client. The disabled, world,
 * permission and selection checks each end the same way, with a resync and a cancel, so the held
 * item's default right-click use is always blocked.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.Gadget;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class GadgetListener implements Listener {

    public static ArrayList<Gadget> gadgets = new ArrayList<>();

    public void register() {
    }

    @EventHandler
    public void onPlayerClickGadget(PlayerInteractEvent e) {
        Player player = e.getPlayer();
        // Only right-clicks are handled; left-clicks and physical interactions pass straight
        // through untouched.
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (player.getItemInHand().hasItemMeta()) {
                if (player.getItemInHand().getItemMeta().hasDisplayName()) {
                    // All GadgetType values are scanned, not only enabled ones. The configured
                    // name is run through ChatUtil.format before comparing, so item names must
                    // match that formatted form exactly, and the first match returns.
                    for (GadgetType gadget : GadgetType.values()) {
                        if (player.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(gadget.getDisplayName()))) {
                            if (GadgetAPI.isGadgetsDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
                                player.updateInventory();
                                e.setCancelled(true);
                                return;
                            }

                            if (MainAPI.noPermission(player, gadget.getPermission(), true) || !GadgetAPI.isGadgetSelected(player, gadget.getName())) {
                                player.updateInventory();
                                e.setCancelled(true);
                                return;
                            }

                            player.updateInventory();
                            e.setCancelled(true);
                            return;
                        }
                    }
                }
            }
        }
    }
}
