// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    SkullMeta clone();
}
