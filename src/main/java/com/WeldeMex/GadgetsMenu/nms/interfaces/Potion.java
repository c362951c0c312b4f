/*
 * Builds a potion ItemStack from a numeric data value and material id. getPotionFromID maps the
 * data value to a Bukkit PotionType plus strong and extended flags, and potion() derives linger
 * and splash flags from the material id. It then hands everything to the Potion class of whichever
 * supported server version is running. Unrecognised data values yield null, and unsupported
 * versions get the input item back unchanged.
 */
package com.WeldeMex.GadgetsMenu.nms.interfaces;

import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionType;

/**
 * Stateless; both methods are static and need no instance.
 */
public class Potion {

    /**
     * Each accepted data value selects one type and flag combination. For example, 8257 gives
     * REGEN with strong false and extended true, while 8225 gives REGEN with strong true. In every
     * branch at most one of strong and extended is true; 64 and 8192 both give MUNDANE and differ
     * only in extended.
     */
    public static ItemStack getPotionFromID(ItemStack item, int materialID, int data) {
        // Stays null when data matches no branch, and that null is what the caller receives.
        ItemStack potion = null;
        // No two branches test the same value, so their order does not change the result.
        if(data == 0)
            potion = potion(PotionType.WATER, false, false, item, materialID, data);
        else if(data == 16)
            potion = potion(PotionType.AWKWARD, false, false, item, materialID, data);
        else if(data == 32)
            potion = potion(PotionType.THICK, false, false, item, materialID, data);
        else if(data == 64)
            potion = potion(PotionType.MUNDANE, false, true, item, materialID, data);
        else if(data == 8192)
            potion = potion(PotionType.MUNDANE, false, false, item, materialID, data);
        else if(data == 8193)
            potion = potion(PotionType.REGEN, false, false, item, materialID, data);
        else if(data == 8257)
            potion = potion(PotionType.REGEN, false, true, item, materialID, data);
        else if(data == 8225)
            potion = potion(PotionType.REGEN, true, false, item, materialID, data);
        else if(data == 8194)
            potion = potion(PotionType.SPEED, false, false, item, materialID, data);
        else if(data == 8258)
            potion = potion(PotionType.SPEED, false, true, item, materialID, data);
        else if(data == 8226)
            potion = potion(PotionType.SPEED, true, false, item, materialID, data);
        else if(data == 8195)
            potion = potion(PotionType.FIRE_RESISTANCE, false, false, item, materialID, data);
        else if(data == 8197)
            potion = potion(PotionType.INSTANT_HEAL, false, false, item, materialID, data);
        else if(data == 8229)
            potion = potion(PotionType.INSTANT_HEAL, true, false, item, materialID, data);
        else if(data == 8198)
            potion = potion(PotionType.NIGHT_VISION, false, false, item, materialID, data);
        else if(data == 8262)
            potion = potion(PotionType.NIGHT_VISION, false, true, item, materialID, data);
        else if(data == 8201)
            potion = potion(PotionType.STRENGTH, false, false, item, materialID, data);
        else if(data == 8265)
            potion = potion(PotionType.STRENGTH, false, true, item, materialID, data);
        else if(data == 8233)
            potion = potion(PotionType.STRENGTH, true, false, item, materialID, data);
        else if(data == 8203)
            potion = potion(PotionType.JUMP, false, false, item, materialID, data);
        else if(data == 8267)
            potion = potion(PotionType.JUMP, false, true, item, materialID, data);
        else if(data == 8235)
            potion = potion(PotionType.JUMP, true, false, item, materialID, data);
        else if(data == 8205)
            potion = potion(PotionType.WATER_BREATHING, false, false, item, materialID, data);
        else if(data == 8269)
            potion = potion(PotionType.WATER_BREATHING, false, true, item, materialID, data);
        else if(data == 8206)
            potion = potion(PotionType.INVISIBILITY, false, false, item, materialID, data);
        else if(data == 8270)
            potion = potion(PotionType.INVISIBILITY, false, true, item, materialID, data);
        else if(data == 8207)
            potion = potion(PotionType.LUCK, false, false, item, materialID, data);
        else if(data == 8196)
            potion = potion(PotionType.POISON, false, false, item, materialID, data);
        else if(data == 8260)
            potion = potion(PotionType.POISON, false, true, item, materialID, data);
        else if(data == 8228)
            potion = potion(PotionType.POISON, true, false, item, materialID, data);
        else if(data == 8200)
            potion = potion(PotionType.WEAKNESS, false, false, item, materialID, data);
        else if(data == 8264)
            potion = potion(PotionType.WEAKNESS, false, true, item, materialID, data);
        else if(data == 8202)
            potion = potion(PotionType.SLOWNESS, false, false, item, materialID, data);
        else if(data == 8266)
            potion = potion(PotionType.SLOWNESS, false, true, item, materialID, data);
        else if(data == 8204)
            potion = potion(PotionType.INSTANT_DAMAGE, false, false, item, materialID, data);
        else if(data == 8236)
            potion = potion(PotionType.INSTANT_DAMAGE, true, false, item, materialID, data);
        // Callers must check for null before using the result, since an unmatched data value
        // leaves potion unset.
        return potion;
    }

    /**
     * The first matching version check wins. Each version class has its own PotionType enum, which
     * is looked up by the Bukkit constant's name.
     */
    private static ItemStack potion(PotionType potionType, boolean strong, boolean extended, ItemStack item, int materialID, int data) {
        // Each flag is false for only two ids. 373 clears both, 438 clears only isLinger, 441
        // clears only isSplash, and any other id, for example 0, leaves both true.
        boolean isLinger = !(materialID == 373 || materialID == 438),
                isSplash = !(materialID == 373 || materialID == 441);
        // Only these four versions produce a new potion item; any other server falls through to
        // the final else.
        if(VersionManager.is1_9_R2Version()) {
            // String.valueOf yields the Bukkit constant's name, and valueOf on the version enum
            // throws IllegalArgumentException if that enum has no constant with the same name.
            return new com.WeldeMex.GadgetsMenu.nms.v1_9_R2.Potion(com.WeldeMex.GadgetsMenu.nms.v1_9_R2.Potion.PotionType.valueOf(String.valueOf(potionType)), strong, extended, isLinger, isSplash).toItemStack(item);
        } else if(VersionManager.is1_9_R1Version()) {
            return new com.WeldeMex.GadgetsMenu.nms.v1_9_R1.Potion(com.WeldeMex.GadgetsMenu.nms.v1_9_R1.Potion.PotionType.valueOf(String.valueOf(potionType)), strong, extended, isLinger, isSplash).toItemStack(item);
        } else if(VersionManager.is1_10_R1Version()) {
            return new com.WeldeMex.GadgetsMenu.nms.v1_10_R1.Potion(com.WeldeMex.GadgetsMenu.nms.v1_10_R1.Potion.PotionType.valueOf(String.valueOf(potionType)), strong, extended, isLinger, isSplash).toItemStack(item);
        } else if(VersionManager.is1_11_R1Version()) {
            // The else branch returns the caller's own item reference, with no potion data
            // applied.
            return new com.WeldeMex.GadgetsMenu.nms.v1_11_R1.Potion(com.WeldeMex.GadgetsMenu.nms.v1_11_R1.Potion.PotionType.valueOf(String.valueOf(potionType)), strong, extended, isLinger, isSplash).toItemStack(item);
        } else return item;
    }
}
