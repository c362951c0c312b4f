// Stand-in for the Bukkit API of the Minecraft server (host): the base potions a bottle can hold.
package org.bukkit.potion;

public enum PotionType {
    WATER, MUNDANE, THICK, AWKWARD, NIGHT_VISION, INVISIBILITY, JUMP, FIRE_RESISTANCE, SPEED, SLOWNESS,
    WATER_BREATHING, INSTANT_HEAL, INSTANT_DAMAGE, POISON, REGEN, STRENGTH, WEAKNESS, LUCK
}
