// Stand-in for CraftBukkit's item conversion (host): Bukkit items to the server's own and back, NBT tag kept in the meta.
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    public static net.minecraft.server.v1_11_R1.ItemStack asNMSCopy(ItemStack item) {
        // A null item throws here, where CraftBukkit returns the empty item stack.
        net.minecraft.server.v1_11_R1.ItemStack copy = new net.minecraft.server.v1_11_R1.ItemStack(item.getType().getId(), item.getAmount(), item.getDurability());
        CraftMetaItem meta = (CraftMetaItem) item.getItemMeta();
        if (meta != null) copy.setTag(meta.getTag());
        copy.bukkitMeta = meta;
        return copy;
    }

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_11_R1.ItemStack original) {
        ItemStack item = new ItemStack(Material.getMaterial(original.getId()), original.getCount(), (short) original.getData());
        CraftMetaItem meta = original.bukkitMeta != null ? (CraftMetaItem) original.bukkitMeta : (CraftMetaItem) item.getItemMeta();
        if (meta != null) {
            meta.setTag(original.getTag());
            item.setItemMeta(meta);
        }
        return item;
    }
}
