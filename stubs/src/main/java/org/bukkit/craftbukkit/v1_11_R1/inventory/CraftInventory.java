// Stand-in for CraftBukkit's inventories (host): a row of slots with a title and its viewers.
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    protected final ItemStack[] items;
    private final String title;
    private final InventoryType type;
    private final InventoryHolder holder;
    private final List<HumanEntity> viewers = new ArrayList<HumanEntity>();

    public CraftInventory(InventoryHolder holder, InventoryType type, int size, String title) {
        if (type == InventoryType.CHEST && size % 9 != 0) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        this.items = new ItemStack[size];
        this.title = title;
        this.type = type;
        this.holder = holder;
    }

    public int getSize() { return items.length; }
    public String getName() { return title; }
    public String getTitle() { return title; }
    public InventoryType getType() { return type; }
    public List<HumanEntity> getViewers() { return viewers; }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < add.length; i++) {
            // Each whole stack goes into the first empty slot, with no merging into matching
            // partial stacks and no splitting by maximum stack size, both of which Bukkit's
            // addItem does.
            int slot = firstEmpty();
            if (slot < 0) left.put(i, add[i]);
            else items[slot] = add[i];
        }
        return left;
    }

    public ItemStack[] getContents() { return Arrays.copyOf(items, items.length); }

    public int firstEmpty() {
        for (int i = 0; i < items.length; i++) if (items[i] == null) return i;
        return -1;
    }

    public void clear() { Arrays.fill(items, null); }

    public Iterator<ItemStack> iterator() {
        return Arrays.asList(getContents()).iterator();
    }
}
