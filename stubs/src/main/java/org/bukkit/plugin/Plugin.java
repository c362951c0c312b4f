// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.plugin;


import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {

    PluginDescriptionFile getDescription();

    Server getServer();

    String getName();

    boolean isEnabled();

    void onLoad();

    void onEnable();

    void onDisable();
}
