// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

/**
 * One block's position, type and data, its neighbours and its state.
 */
public interface Block extends Metadatable {
    World getWorld();

    int getX();

    int getY();

    int getZ();

    Location getLocation();

    Material getType();

    void setType(Material type);

    @Deprecated
    int getTypeId();

    @Deprecated
    boolean setTypeId(int type);

    @Deprecated
    byte getData();

    @Deprecated
    void setData(byte data);

    Block getRelative(BlockFace face);

    Block getRelative(int modX, int modY, int modZ);

    BlockState getState();

    boolean isEmpty();

    boolean isLiquid();
}
