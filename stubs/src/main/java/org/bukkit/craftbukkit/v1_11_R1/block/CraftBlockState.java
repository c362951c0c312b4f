// Stand-in for CraftBukkit's block states (host): a snapshot of a block written back by update().
package org.bukkit.craftbukkit.v1_11_R1.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockState;

/**
 * Copies a block's type and data; update writes them back unless, unforced, the live type changed.
 */
public class CraftBlockState implements BlockState {
    protected final CraftBlock block;
    private Material type;
    private byte data;

    public CraftBlockState(CraftBlock block) {
        this.block = block;
        this.type = block.getType();
        this.data = block.getData();
    }

    public World getWorld() { return block.getWorld(); }
    public int getX() { return block.getX(); }
    public int getY() { return block.getY(); }
    public int getZ() { return block.getZ(); }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }

    public boolean update() {
        return update(false);
    }

    public boolean update(boolean force) {
        if (!force && block.getType() != type) return false;
        block.setType(type);
        block.setData(data);
        return true;
    }
}
