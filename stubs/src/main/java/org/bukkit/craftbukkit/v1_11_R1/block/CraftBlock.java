// Stand-in for CraftBukkit's blocks (host): a position in a world whose type and data the world keeps.
package org.bukkit.craftbukkit.v1_11_R1.block;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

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
        // Always true here, even when the block already had this type; CraftBukkit answers whether
        // the block actually changed.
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

    public void setMetadata(String key, MetadataValue value) {
        removeMetadata(key, value.getOwningPlugin());
        List<MetadataValue> values = world.getBlockMetadata(x, y, z).get(key);
        if (values == null) world.getBlockMetadata(x, y, z).put(key, values = new ArrayList<MetadataValue>());
        values.add(value);
    }

    public List<MetadataValue> getMetadata(String key) {
        List<MetadataValue> values = world.getBlockMetadata(x, y, z).get(key);
        return values == null ? new ArrayList<MetadataValue>() : new ArrayList<MetadataValue>(values);
    }

    public boolean hasMetadata(String key) { return !getMetadata(key).isEmpty(); }

    public void removeMetadata(String key, Plugin plugin) {
        List<MetadataValue> values = world.getBlockMetadata(x, y, z).get(key);
        if (values == null) return;
        for (Iterator<MetadataValue> it = values.iterator(); it.hasNext();) {
            if (it.next().getOwningPlugin() == plugin) it.remove();
        }
    }

    public BlockState getState() {
        Material t = getType();
        // Only signs and skulls get their own state class. Any other block, a chest included, gets
        // the plain snapshot, where CraftBukkit returns a matching state class such as CraftChest.
        if (t == Material.SIGN_POST || t == Material.WALL_SIGN) return new CraftSign(this);
        if (t == Material.SKULL) return new CraftSkull(this);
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
