// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Plugin plugin;
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        this.plugin = owningPlugin;
        this.value = value;
    }

    public Plugin getOwningPlugin() { return plugin; }
}
