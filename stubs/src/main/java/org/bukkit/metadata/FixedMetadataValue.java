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

    public Object value() { return value; }
    public int asInt() { return value instanceof Number ? ((Number) value).intValue() : 0; }
    public boolean asBoolean() { return value instanceof Boolean ? (Boolean) value : false; }
    public String asString() { return value == null ? "" : value.toString(); }
    public Plugin getOwningPlugin() { return plugin; }
}
