// Stand-in for the Bukkit API of the Minecraft server (host): the skull kinds; the ordinal is the item's damage value.
package org.bukkit;

public enum SkullType {
    SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
