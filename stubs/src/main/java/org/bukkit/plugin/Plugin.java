// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin extends CommandExecutor {
    File getDataFolder();

    PluginDescriptionFile getDescription();

    FileConfiguration getConfig();

    Server getServer();

    String getName();

    boolean isEnabled();

    Logger getLogger();

    void onLoad();

    void onEnable();

    void onDisable();
}
