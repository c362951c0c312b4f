// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): named NBT values, as an item's tag keeps them.
package net.minecraft.server.v1_11_R1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Only set, setString and a deep clone; the server's class also reads values back, for example
 * with getString and hasKey.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new LinkedHashMap<String, NBTBase>();

    public void set(String key, NBTBase value) { map.put(key, value); }
    public void setString(String key, String value) { map.put(key, new NBTTagString(value)); }

    @Override
    public NBTTagCompound clone() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : map.entrySet()) copy.map.put(e.getKey(), e.getValue().clone());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && ((NBTTagCompound) o).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : map.entrySet()) sb.append(sb.length() > 1 ? "," : "").append(e.getKey()).append(':').append(e.getValue());
        return sb.append('}').toString();
    }
}
