// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a world's tile entities (the blocks themselves are kept by CraftWorld).
package net.minecraft.server.v1_11_R1;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.World;

public class WorldServer {
    private final World world;
    private final Map<BlockPosition, TileEntity> tiles = new HashMap<BlockPosition, TileEntity>();

    public WorldServer(World world) {
        this.world = world;
    }

    /** The tile entity of the block there: a skull's for a skull block, none for a block that keeps no data. */
    public TileEntity getTileEntity(BlockPosition pos) {
        if (world.getBlockAt(pos.getX(), pos.getY(), pos.getZ()).getType() != Material.SKULL) {
            tiles.remove(pos);
            return null;
        }
        TileEntity tile = tiles.get(pos);
        if (tile == null) tiles.put(pos, tile = new TileEntitySkull());
        return tile;
    }
}
