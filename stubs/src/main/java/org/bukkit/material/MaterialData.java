// Stand-in for the Bukkit API of the Minecraft server (host): a material with its data value.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData implements Cloneable {
    private final Material type;
    private byte data;

    @Deprecated
    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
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
