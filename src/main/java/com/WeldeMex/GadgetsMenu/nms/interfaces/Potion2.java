/*
 * Declares a getPotionFromID contract that returns a Potion2 instead of an ItemStack.
 */
package com.WeldeMex.GadgetsMenu.nms.interfaces;

import org.bukkit.inventory.ItemStack;

public interface Potion2 {
    public Potion2 getPotionFromID(ItemStack item, int materialID, int data);
}
