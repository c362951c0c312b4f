// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent implements Cancellable {
    private final ClickType click;
    private final InventoryAction action;
    private final SlotType slotType;
    private final int rawSlot;
    private ItemStack current;
    private boolean cancel;

    public InventoryClickEvent(InventoryView view, SlotType type, int slot, ClickType click, InventoryAction action) {
        super(view);
        this.slotType = type;
        this.rawSlot = slot;
        this.click = click;
        this.action = action;
        // Read once here; Bukkit's getCurrentItem reads the view's slot on every call, so later
        // slot changes show there.
        this.current = slot >= 0 ? view.getItem(slot) : null;
    }

    public HumanEntity getWhoClicked() { return getView().getPlayer(); }
    public Inventory getClickedInventory() { return rawSlot < 0 ? null : getView().getInventory(rawSlot); }
    public int getSlot() { return getView().convertSlot(rawSlot); }
    public ItemStack getCurrentItem() { return current; }

    public boolean isLeftClick() { return click.isLeftClick(); }
    public boolean isRightClick() { return click.isRightClick(); }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
