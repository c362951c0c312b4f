// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public interface BlockState {

    World getWorld();

    int getX();

    int getY();

    int getZ();

    Material getType();

    void setType(Material type);

    boolean update();

    boolean update(boolean force);
}
