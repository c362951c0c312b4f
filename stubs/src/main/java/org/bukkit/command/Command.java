// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Name, usage, permission and aliases of a command; usage starts as "/" plus the name, e.g.
 * "/menu" for "menu".
 */
public abstract class Command {
    private final String name;
    private String description = "";
    private String usageMessage;
    private String permission;
    private String permissionMessage;
    private List<String> aliases = new ArrayList<String>();

    protected Command(String name) {
        this.name = name;
        this.usageMessage = "/" + name;
    }

    public String getName() { return name; }
    public String getUsage() { return usageMessage; }
    public String getPermission() { return permission; }
    public String getPermissionMessage() { return permissionMessage; }
    public Command setDescription(String description) { this.description = description; return this; }
    public Command setUsage(String usage) { this.usageMessage = usage; return this; }
    public void setPermission(String permission) { this.permission = permission; }
    public Command setPermissionMessage(String message) { this.permissionMessage = message; return this; }
    public Command setAliases(List<String> aliases) { this.aliases = aliases; return this; }
}
