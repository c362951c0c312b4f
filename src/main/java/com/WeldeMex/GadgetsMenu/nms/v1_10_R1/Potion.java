package com.WeldeMex.GadgetsMenu.nms.v1_10_R1;

/**
 * Potions are built the same way on every version from 1.9 on (plain Bukkit potion meta).
 */
public class Potion extends com.WeldeMex.GadgetsMenu.nms.v1_11_R1.Potion {

    public Potion(PotionType type, boolean strong, boolean extended, boolean linger, boolean splash) {
        super(type, strong, extended, linger, splash);
    }
}
