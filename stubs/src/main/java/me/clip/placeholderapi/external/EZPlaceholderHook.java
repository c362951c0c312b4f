// Stand-in for the PlaceholderAPI plug-in (not served by any registry): a hook that answers %<identifier>_<params>%.
package me.clip.placeholderapi.external;

import me.clip.placeholderapi.PlaceholderAPIPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public abstract class EZPlaceholderHook {
    private final Plugin plugin;
    private final String identifier;

    public EZPlaceholderHook(Plugin plugin, String identifier) {
        this.plugin = plugin;
        this.identifier = identifier;
    }

    public Plugin getPlugin() { return plugin; }

    public String getIdentifier() { return identifier; }

    /** Registers the hook with the PlaceholderAPI plug-in; false when that is not enabled or the identifier is taken. */
    public boolean hook() {
        Plugin placeholderAPI = Bukkit.getPluginManager().getPlugin("PlaceholderAPI");
        return placeholderAPI instanceof PlaceholderAPIPlugin && placeholderAPI.isEnabled() && ((PlaceholderAPIPlugin) placeholderAPI).register(this);
    }

    /** The value of %<identifier>_<params>% for the player, or null to leave it as it is. */
    public abstract String onPlaceholderRequest(Player player, String params);
}
