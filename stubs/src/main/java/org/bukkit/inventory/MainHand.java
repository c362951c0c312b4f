// Stand-in for the Bukkit API of the Minecraft server (host): which hand is a player's main one.
package org.bukkit.inventory;

public enum MainHand {
    LEFT, RIGHT
}
