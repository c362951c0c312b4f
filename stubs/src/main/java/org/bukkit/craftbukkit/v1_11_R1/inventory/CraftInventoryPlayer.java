// Stand-in for CraftBukkit's player inventory (host): 36 slots (0-8 the hotbar), 4 armour slots and the off hand; named
// "container.inventory", as the server names it.
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {
    private final HumanEntity owner;
    private final ItemStack[] armor = new ItemStack[4];
    private ItemStack offHand;
    private int heldSlot;

    public CraftInventoryPlayer(HumanEntity owner) {
        super(null, InventoryType.PLAYER, 36, "container.inventory");
        this.owner = owner;
    }

    public ItemStack[] getArmorContents() { return armor.clone(); }

    public void setArmorContents(ItemStack[] items) {
        // Entries past four are silently dropped here, where CraftBukkit rejects an array longer
        // than four with an IllegalArgumentException.
        for (int i = 0; i < 4; i++) armor[i] = items != null && i < items.length ? items[i] : null;
    }

    public ItemStack getBoots() { return armor[0]; }
    public ItemStack getLeggings() { return armor[1]; }
    public ItemStack getChestplate() { return armor[2]; }
    public ItemStack getHelmet() { return armor[3]; }
    public void setBoots(ItemStack item) { armor[0] = item; }
    public void setLeggings(ItemStack item) { armor[1] = item; }
    public void setChestplate(ItemStack item) { armor[2] = item; }
    public void setHelmet(ItemStack item) { armor[3] = item; }
    /** An empty hand holds air, as on a server. */
    public ItemStack getItemInMainHand() { return getItem(heldSlot) == null ? new ItemStack(Material.AIR) : getItem(heldSlot); }
    public void setItemInMainHand(ItemStack item) { setItem(heldSlot, item); }
    public int getHeldItemSlot() { return heldSlot; }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        this.heldSlot = slot;
    }

    @Override
    public void clear() {
        super.clear();
        setArmorContents(null);
        offHand = null;
    }
}
