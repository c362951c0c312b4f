package com.WeldeMex.GadgetsMenu.nms.v1_11_R1;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionData;

/**
 * A potion item of 1.9 and later: its kind is the item's base potion data, not its data value.
 */
public class Potion {

    /**
     * The kinds nms.interfaces.Potion maps the old data values to (the names of Bukkit's
     * PotionType).
     */
    public enum PotionType {
        WATER, AWKWARD, THICK, MUNDANE, REGEN, SPEED, FIRE_RESISTANCE, INSTANT_HEAL, NIGHT_VISION, STRENGTH, JUMP,
        WATER_BREATHING, INVISIBILITY, LUCK, POISON, WEAKNESS, SLOWNESS, INSTANT_DAMAGE
    }

    private PotionType type;
    private boolean strong, extended, linger, splash;

    public Potion(PotionType type, boolean strong, boolean extended, boolean linger, boolean splash) {
        this.type = type;
        this.strong = strong;
        this.extended = extended;
        this.linger = linger;
        this.splash = splash;
    }

    /**
     * A copy of the item, name and lore kept, made into this potion.
     */
    public ItemStack toItemStack(ItemStack item) {
        ItemStack potion = new ItemStack(item);
        potion.setType(linger ? Material.LINGERING_POTION : splash ? Material.SPLASH_POTION : Material.POTION);
        potion.setDurability((short) 0);
        PotionMeta meta = (PotionMeta) potion.getItemMeta();
        meta.setBasePotionData(new PotionData(org.bukkit.potion.PotionType.valueOf(type.name()), extended, strong));
        potion.setItemMeta(meta);
        return potion;
    }
}
