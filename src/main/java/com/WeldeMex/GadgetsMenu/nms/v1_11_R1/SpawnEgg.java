package com.WeldeMex.GadgetsMenu.nms.v1_11_R1;

import net.minecraft.server.v1_11_R1.NBTTagCompound;

import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

/**
 * Since 1.9 a spawn egg names its entity in the item's NBT (EntityTag.id) instead of its data
 * value.
 */
public class SpawnEgg {

    /**
     * A copy of the egg that spawns the entity of the given name (e.g. "pig").
     */
    public static ItemStack spawnEgg(ItemStack itemStack, String type) {
        net.minecraft.server.v1_11_R1.ItemStack stack = CraftItemStack.asNMSCopy(itemStack);
        NBTTagCompound tag = stack.hasTag() ? stack.getTag() : new NBTTagCompound();
        NBTTagCompound entityTag = new NBTTagCompound();
        entityTag.setString("id", "minecraft:" + type);
        tag.set("EntityTag", entityTag);
        stack.setTag(tag);
        return CraftItemStack.asBukkitCopy(stack);
    }
}
