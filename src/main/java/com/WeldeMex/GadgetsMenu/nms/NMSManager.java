/*
 * Declares the version-neutral contract for server-internal operations; a server-version class
 * implements it, and callers use only this interface for spawn eggs, pet movement, player riding
 * and messages.
 */
package com.WeldeMex.GadgetsMenu.nms;

import com.WeldeMex.GadgetsMenu.nms.interfaces.FancyMessage;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityDismountEvent;

public interface NMSManager {

    // Spawn Eggs
    ItemStack spawnEgg(ItemStack itemStack, String type);

    // Pets
    void removePathfinders(Entity entity);

    void followPlayer(Player player, Entity entity, double speed);

    // Player Vehicle
    void setPassenger(Player player, Player rider);

    void leaveVehicle(Player player);

    /**
     * Takes the whole Spigot event, so the implementation decides what to read from it.
     */
    void passengerDismount(EntityDismountEvent event);

    // Messages

    FancyMessage newFancyMessage(String message);

    void sendActionBar(Player player, String message);
}
