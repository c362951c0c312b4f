package com.WeldeMex.GadgetsMenu.nms.v1_11_R1.pets;

import net.minecraft.server.v1_11_R1.EntityInsentient;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerFollower {

    /**
     * Walks the mob towards a point one block beside the player, at the given speed.
     */
    public static void followPlayer(Player player, Entity entity, double speed) {
        Location location = player.getLocation();
        ((EntityInsentient) ((CraftEntity) entity).getHandle()).getNavigation().a(location.getX() + 1, location.getY(), location.getZ() + 1, speed);
    }
}
