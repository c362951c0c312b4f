// Stand-in for the Bukkit API of the Minecraft server (host): an ender chest block's data (which way it faces).
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

public class EnderChest extends MaterialData {
    @Deprecated
    public EnderChest(Material type, byte data) {
        super(type, data);
    }

    public BlockFace getFacing() {
        switch (getData()) {
            case 2: return BlockFace.NORTH;
            case 4: return BlockFace.WEST;
            case 5: return BlockFace.EAST;
            default: return BlockFace.SOUTH;
        }
    }
}
