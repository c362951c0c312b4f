// Stand-in for the Bukkit API of the Minecraft server (host): an item with its type, amount, damage and meta.
package org.bukkit.inventory;


import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftMetaItem;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    @Deprecated
    public ItemStack(int typeId, int amount, short damage) {
        this(Material.getMaterial(typeId), amount, damage);
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        if (stack.meta != null) this.meta = stack.meta.clone();
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    @Deprecated
    public int getTypeId() { return type.getId(); }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public void setDurability(short durability) { this.durability = durability; }

    public boolean hasItemMeta() {
        return meta != null && !((CraftMetaItem) meta).isEmpty();
    }

    /** A copy of the meta, as the server hands out; setItemMeta stores a copy back. */
    public ItemMeta getItemMeta() {
        // An unset meta gives a plain CraftMetaItem for every non-air type here; Bukkit's item
        // factory gives the meta kind for the material, such as SkullMeta for a skull.
        return meta == null ? (type == null || type == Material.AIR ? null : new CraftMetaItem()) : meta.clone();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        this.meta = itemMeta == null ? null : itemMeta.clone();
        // Always true here; Bukkit returns false when the meta does not suit the item's material.
        return true;
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        if (meta == null) meta = new CraftMetaItem();
        meta.addEnchant(ench, level, true);
    }

    public boolean isSimilar(ItemStack stack) {
        if (stack == null) return false;
        if (stack == this) return true;
        return type == stack.type && durability == stack.durability && hasItemMeta() == stack.hasItemMeta()
                && (!hasItemMeta() || meta.equals(stack.meta));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ItemStack && amount == ((ItemStack) obj).amount && isSimilar((ItemStack) obj);
    }

    @Override
    public int hashCode() {
        return (type == null ? 0 : type.hashCode()) * 31 + durability * 7 + amount;
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return type + ":" + durability + " x" + amount + (meta == null ? "" : " " + meta);
    }
}
