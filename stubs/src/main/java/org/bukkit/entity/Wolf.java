// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Wolf extends Ageable {
    void setCollarColor(DyeColor color);
}
