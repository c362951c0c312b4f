// Stand-in for the Bukkit API of the Minecraft server (host): the handlers live in the plugin manager.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
    public static void unregisterAll(Listener listener) {
        Bukkit.getPluginManager().unregisterEvents(listener);
    }
}
