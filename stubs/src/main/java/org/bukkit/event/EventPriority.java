// Stand-in for the Bukkit API of the Minecraft server (host): handlers run from LOWEST to MONITOR.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, NORMAL, HIGHEST, MONITOR
}
