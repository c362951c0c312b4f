// Stand-in for the Bukkit API of the Minecraft server (host): a material with its data value.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData implements Cloneable {
    private final Material type;
    private byte data;

    public MaterialData(Material type) {
        this(type, (byte) 0);
    }

    @Deprecated
    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    @Deprecated
    public MaterialData(int type, byte data) {
        this(Material.getMaterial(type), data);
    }

    @Deprecated
    public byte getData() { return data; }
    @Deprecated
    public void setData(byte data) { this.data = data; }
    public Material getItemType() { return type; }
    @Deprecated
    public int getItemTypeId() { return type.getId(); }

    public ItemStack toItemStack(int amount) {
        return new ItemStack(type, amount, data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaterialData && ((MaterialData) o).type == type && ((MaterialData) o).data == data;
    }

    @Override
    public int hashCode() {
        return type.hashCode() ^ data;
    }

    @Override
    public String toString() {
        return type + "(" + data + ")";
    }
}
