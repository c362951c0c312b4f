// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;

public interface Player extends HumanEntity, OfflinePlayer {
    String getDisplayName();

    boolean isFlying();

    void setFlying(boolean value);

    void setAllowFlight(boolean flight);

    void updateInventory();

    void chat(String message);

    void playSound(Location location, Sound sound, float volume, float pitch);

}
