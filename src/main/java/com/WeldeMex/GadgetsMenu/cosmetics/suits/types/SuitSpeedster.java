/*
 * Speedster suit effect: each update puffs cloud particles at the player's feet and renews Speed
 * at amplifier 4 (level V) for 40 ticks; onClear unregisters listeners.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.suits.types;

import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;

import java.util.UUID;

import org.bukkit.event.HandlerList;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SuitSpeedster extends Suit {

    private boolean activated = false;

    public SuitSpeedster(UUID playerUUID) {
        super(playerUUID, SuitType.SPEEDSTER);
    }

    @Override
    public void onUpdate() {
        // Eight cloud particles appear 0.2 blocks above the feet, spread 0.2 on each axis, with
        // speed 0.
        ParticleEffect.CLOUD.display(getPlayer().getLocation().add(0, 0.2, 0), 0.2f, 0.2f, 0.2f, 0, 8);
        if (getPlayer().hasPotionEffect(PotionEffectType.SPEED) && !activated) {
            getPlayer().removePotionEffect(PotionEffectType.SPEED);
        }
        // The 40-tick duration lapses unless the next update arrives within two seconds.
        getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 40, 4));
        activated = true;
    }

    @Override
    public void onClear() {
        HandlerList.unregisterAll(this);
    }
}
