// Stand-in for CraftBukkit's skull state (host): a placed skull; its owner's profile is kept by the world's tile entity.
package org.bukkit.craftbukkit.v1_11_R1.block;

import org.bukkit.block.Skull;

public class CraftSkull extends CraftBlockState implements Skull {
    public CraftSkull(CraftBlock block) {
        super(block);
    }
}
