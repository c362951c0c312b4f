/*
 * Frog suit effect: each update gives the player Jump Boost for 40 ticks at amplifier 5 (level VI,
 * since amplifiers count from zero); onClear unregisters listeners.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.suits.types;

import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;

import java.util.UUID;

import org.bukkit.event.HandlerList;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SuitFrog extends Suit {

    private boolean activated = false;

    public SuitFrog(UUID playerUUID) {
        super(playerUUID, SuitType.FROG);
    }

    @Override
    public void onUpdate() {
        // On the first update only, an existing jump effect is removed so the suit's own effect is
        // applied afresh.
        if (getPlayer().hasPotionEffect(PotionEffectType.JUMP) && !activated) {
            getPlayer().removePotionEffect(PotionEffectType.JUMP);
        }
        getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 40, 5));
        activated = true;
    }

    @Override
    public void onClear() {
        HandlerList.unregisterAll(this);
    }
}
