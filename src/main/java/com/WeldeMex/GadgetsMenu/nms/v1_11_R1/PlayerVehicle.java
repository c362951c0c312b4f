package com.WeldeMex.GadgetsMenu.nms.v1_11_R1;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import net.minecraft.server.v1_11_R1.EntityPlayer;
import net.minecraft.server.v1_11_R1.PacketPlayOutMount;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.spigotmc.event.entity.EntityDismountEvent;

/**
 * A player riding on another player. The carrying player's own client learns who sits on it only
 * from the mount packet, so it is sent after every change.
 */
public class PlayerVehicle {

    public static void setPassenger(Player player, Player passenger) {
        player.setPassenger(passenger);
        sendMount(player);
    }

    /**
     * Gets the player off the player it rides on; a player on any other vehicle stays on it.
     */
    public static void leaveVehicle(Player passenger) {
        if (passenger.getVehicle() instanceof Player) {
            Player vehicle = (Player) passenger.getVehicle();
            passenger.leaveVehicle();
            sendMount(vehicle);
        }
    }

    /**
     * The event comes before the passenger is off, so the packet follows a tick later.
     */
    public static void passengerDismount(EntityDismountEvent event) {
        final Player vehicle = (Player) event.getDismounted();
        Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
            public void run() {
                sendMount(vehicle);
            }
        }, 1L);
    }

    private static void sendMount(Player player) {
        EntityPlayer handle = ((CraftPlayer) player).getHandle();
        handle.playerConnection.sendPacket(new PacketPlayOutMount(handle));
    }
}
