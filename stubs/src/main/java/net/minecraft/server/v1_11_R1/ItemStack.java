// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): the server's own item (id, count, damage and NBT tag).
package net.minecraft.server.v1_11_R1;

public final class ItemStack {
    private final int id;
    private final int count;
    private final int damage;
    private NBTTagCompound tag;
    /** What else the Bukkit item had (name, lore, ...), carried across the copies (the server keeps it in the tag). */
    public Object bukkitMeta;

    public ItemStack(int id, int count, int damage) {
        this.id = id;
        this.count = count;
        this.damage = damage;
    }

    public int getId() { return id; }
    public int getCount() { return count; }
    public int getData() { return damage; }
    public boolean hasTag() { return tag != null; }
    public NBTTagCompound getTag() { return tag; }
    public void setTag(NBTTagCompound tag) { this.tag = tag; }
}
