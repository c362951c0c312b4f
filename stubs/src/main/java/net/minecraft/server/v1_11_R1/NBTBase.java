// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a value of an item's NBT data.
package net.minecraft.server.v1_11_R1;

public abstract class NBTBase {
    public abstract NBTBase clone();
}
