// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

public interface BlockState {
    Block getBlock();

    World getWorld();

    Location getLocation();

    int getX();

    int getY();

    int getZ();

    MaterialData getData();

    Material getType();

    void setType(Material type);

    boolean update();

    boolean update(boolean force);
}
