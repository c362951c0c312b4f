/*
 * Ghostly suit effect: keeps the player invisible with an effectively endless invisibility effect
 * and takes invisibility away again in onClear.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.suits.types;

import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;

import java.util.UUID;

import org.bukkit.event.HandlerList;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SuitGhostly extends Suit {

    private boolean activated = false;

    public SuitGhostly(UUID playerUUID) {
        super(playerUUID, SuitType.GHOSTLY);
    }

    @Override
    public void onUpdate() {
        if (getPlayer().hasPotionEffect(PotionEffectType.INVISIBILITY) && !activated) {
            getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
        }
        // A duration of Integer.MAX_VALUE ticks means the effect does not run out on its own, so
        // onClear has to remove it.
        getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 1));
        activated = true;
    }

    @Override
    public void onClear() {
        // This removes any invisibility, including one not given by this suit.
        if (getPlayer().hasPotionEffect(PotionEffectType.INVISIBILITY)) {
            getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
        }
        HandlerList.unregisterAll(this);
    }
}
