// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String node);

    Server getServer();
}
