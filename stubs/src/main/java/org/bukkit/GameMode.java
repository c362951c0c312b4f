// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit;

public enum GameMode {
    CREATIVE, SURVIVAL
}
