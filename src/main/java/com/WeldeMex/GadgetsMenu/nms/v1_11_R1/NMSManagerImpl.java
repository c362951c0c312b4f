/*
 * Binds the NMSManager contract to the v1_11_R1 server classes by forwarding each call to a
 * same-version static helper, so this class holds no state. newFancyMessage instead builds a new
 * FancyMessageImpl per call, and sendActionBar reuses that class's static sender.
 */
package com.WeldeMex.GadgetsMenu.nms.v1_11_R1;

import com.WeldeMex.GadgetsMenu.nms.NMSManager;
import com.WeldeMex.GadgetsMenu.nms.interfaces.FancyMessage;
import com.WeldeMex.GadgetsMenu.nms.v1_11_R1.pets.Pathfinder;
import com.WeldeMex.GadgetsMenu.nms.v1_11_R1.pets.PlayerFollower;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityDismountEvent;

public class NMSManagerImpl implements NMSManager {
    @Override
    public ItemStack spawnEgg(ItemStack itemstack, String type) {
        return SpawnEgg.spawnEgg(itemstack, type);
    }

    @Override
    public void removePathfinders(Entity entity) {
        // Pathfinder clears the entity's goal and target selectors by reflection, then adds
        // look-at-player, random-look and float goals. If the handle is not an EntityInsentient,
        // the cast fails inside its try block, and the exception is only printed.
        Pathfinder.removePathfinders(entity);
    }

    @Override
    public void followPlayer(Player player, Entity entity, double speed) {
        PlayerFollower.followPlayer(player, entity, speed);
    }

    @Override
    public void setPassenger(Player player, Player passenger) {
        PlayerVehicle.setPassenger(player, passenger);
    }

    @Override
    public void leaveVehicle(Player passenger) {
        PlayerVehicle.leaveVehicle(passenger);
    }

    @Override
    public void passengerDismount(EntityDismountEvent event) {
        PlayerVehicle.passengerDismount(event);
    }

    @Override
    public FancyMessage newFancyMessage(String message) {
        return new FancyMessageImpl(message);
    }

    @Override
    public void sendActionBar(Player player, String message) {
        FancyMessageImpl.sendActionBar(player, message);
    }
}
