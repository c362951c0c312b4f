// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
