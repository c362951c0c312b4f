// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, DISPENSER, DROPPER, FURNACE, WORKBENCH, CRAFTING, PLAYER, CREATIVE, ENDER_CHEST, ANVIL, BEACON, HOPPER;

    public enum SlotType {
        CRAFTING, CONTAINER, QUICKBAR
    }
}
