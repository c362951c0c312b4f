// Stand-in for the Bukkit API of the Minecraft server (host): a command a plug-in declares in plugin.yml.
package org.bukkit.command;

import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;

/**
 * Checks permission, runs the executor and sends usage on false; a disabled owner gives false,
 * where Bukkit throws a CommandException.
 */
public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owner = owner;
        this.executor = owner;
    }

    public void setExecutor(CommandExecutor executor) { this.executor = executor == null ? owner : executor; }
    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        if (!owner.isEnabled()) return false;
        if (getPermission() != null && !sender.hasPermission(getPermission())) {
            sender.sendMessage(getPermissionMessage() != null ? getPermissionMessage()
                    : ChatColor.RED + "I'm sorry, but you do not have permission to perform this command.");
            return true;
        }
        boolean handled = executor.onCommand(sender, this, label, args);
        if (!handled && getUsage().length() > 0) {
            for (String line : getUsage().replace("<command>", label).split("\n")) sender.sendMessage(line);
        }
        return handled;
    }
}
