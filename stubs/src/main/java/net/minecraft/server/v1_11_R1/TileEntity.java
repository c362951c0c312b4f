// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): the extra data a block keeps.
package net.minecraft.server.v1_11_R1;

public abstract class TileEntity {
}
