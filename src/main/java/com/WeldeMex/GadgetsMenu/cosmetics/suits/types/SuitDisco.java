/*
 * Disco suit effect: on each timer update it picks one random color from EnumColor and dyes every
 * worn leather armor piece with it, so the pieces change to the same color together; onClear only
 * unregisters the suit's event listeners.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.suits.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.utils.EnumColor;

import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class SuitDisco extends Suit {

    public SuitDisco(UUID playerUUID) {
        super(playerUUID, SuitType.DISCO);
    }

    @Override
    public void onUpdate() {
        // A single index is drawn from 0 to values().length - 1, for example nextInt(16) gives 0
        // to 15 when there are 16 constants, and that one color is reused for all four pieces.
        Color randomColor = EnumColor.values()[GadgetsMenu.random().nextInt(EnumColor.values().length)].getColor();

        // The slots are non-null here because the timer checks them before calling onUpdate; a
        // non-leather item in a slot is left undyed, since only leather items carry
        // LeatherArmorMeta to cast to.
        ItemStack helmet = getPlayer().getInventory().getHelmet();
        if (helmet.getType() == Material.LEATHER_HELMET) {
            LeatherArmorMeta meta = (LeatherArmorMeta) helmet.getItemMeta();
            meta.setColor(randomColor);
            helmet.setItemMeta(meta);
        }

        ItemStack chest = getPlayer().getInventory().getChestplate();
        if (chest.getType() == Material.LEATHER_CHESTPLATE) {
            LeatherArmorMeta meta = (LeatherArmorMeta) chest.getItemMeta();
            meta.setColor(randomColor);
            chest.setItemMeta(meta);
        }

        ItemStack pants = getPlayer().getInventory().getLeggings();
        if (pants.getType() == Material.LEATHER_LEGGINGS) {
            LeatherArmorMeta meta = (LeatherArmorMeta) pants.getItemMeta();
            meta.setColor(randomColor);
            pants.setItemMeta(meta);
        }

        ItemStack boots = getPlayer().getInventory().getBoots();
        if (boots.getType() == Material.LEATHER_BOOTS) {
            LeatherArmorMeta meta = (LeatherArmorMeta) boots.getItemMeta();
            meta.setColor(randomColor);
            boots.setItemMeta(meta);
        }
    }

    @Override
    public void onClear() {
        HandlerList.unregisterAll(this);
    }
}
