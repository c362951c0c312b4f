// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.metadata;


import org.bukkit.plugin.Plugin;

public interface Metadatable {
    void setMetadata(String key, MetadataValue value);

    boolean hasMetadata(String key);

    void removeMetadata(String key, Plugin owningPlugin);
}
