/*
 * Static bridge to the PlayerPoints plugin: hookPlayerPoints looks the plugin up and stores it,
 * and the other methods forward UUID-based point reads and changes to its API.
 */
package com.WeldeMex.GadgetsMenu.hook;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class PlayerPoints {
    public static org.black_ixx.playerpoints.PlayerPoints playerPoints;

    public static boolean hookPlayerPoints() {
        final Plugin points = Bukkit.getServer().getPluginManager().getPlugin("PlayerPoints");
        // Class.cast passes null through, so when the plugin is absent the field stays null and
        // the method returns false.
        playerPoints = org.black_ixx.playerpoints.PlayerPoints.class.cast(points);
        if (playerPoints != null) {
            return true;
        }
        return false;
    }

    /**
     * Needs an earlier successful hookPlayerPoints call, because the field is null otherwise.
     */
    public static int look(UUID uuid) {
        return playerPoints.getAPI().look(uuid);
    }

    public static boolean give(UUID uuid, int i) {
        return playerPoints.getAPI().give(uuid, i);
    }

    public static boolean set(UUID uuid, int i) {
        return playerPoints.getAPI().set(uuid, i);
    }

    public static boolean take(UUID uuid, int i) {
        return playerPoints.getAPI().take(uuid, i);
    }

}
