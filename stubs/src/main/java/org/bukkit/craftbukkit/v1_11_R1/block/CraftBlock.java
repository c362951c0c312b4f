// Stand-in for CraftBukkit's blocks (host): a position in a world whose type and data the world keeps.
package org.bukkit.craftbukkit.v1_11_R1.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;

public class CraftBlock implements Block {
    private final CraftWorld world;
    private final int x, y, z;

    public CraftBlock(CraftWorld world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Material getType() { return world.getType(x, y, z); }
    public void setType(Material type) { world.setType(x, y, z, type, (byte) 0); }
    public int getTypeId() { return getType().getId(); }

    public boolean setTypeId(int type) {
        setType(Material.getMaterial(type));
        return true;
    }

    public byte getData() { return world.getData(x, y, z); }
    public void setData(byte data) { world.setType(x, y, z, getType(), data); }
    public Block getRelative(BlockFace face) { return getRelative(face.getModX(), face.getModY(), face.getModZ()); }
    public Block getRelative(int modX, int modY, int modZ) { return world.getBlockAt(x + modX, y + modY, z + modZ); }
    public boolean isEmpty() { return getType() == Material.AIR; }

    public boolean isLiquid() {
        Material t = getType();
        return t == Material.WATER || t == Material.STATIONARY_WATER || t == Material.LAVA || t == Material.STATIONARY_LAVA;
    }

    public BlockState getState() {
        Material t = getType();
        if (t == Material.SIGN_POST || t == Material.WALL_SIGN) return new CraftSign(this);
        return new CraftBlockState(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CraftBlock && ((CraftBlock) o).world == world && ((CraftBlock) o).x == x && ((CraftBlock) o).y == y && ((CraftBlock) o).z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        return getType() + "@" + world.getName() + " " + x + " " + y + " " + z;
    }
}
