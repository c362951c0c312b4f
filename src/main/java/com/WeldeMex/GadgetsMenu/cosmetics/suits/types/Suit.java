/*
 * Base for armor-suit cosmetics that call a subclass's onUpdate on a repeating server timer while
 * the player wears all four selected pieces of one suit. The constructor checks the worn armor and
 * the four per-player selections kept by EquipmentManager. It then schedules a task that repeats
 * those checks before each update and cancels itself once any of them fails. clear() drops the
 * suit from the player manager, and subclasses supply onUpdate and onClear.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.suits.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class Suit implements Listener {

    private UUID uuid;
    private SuitType type;
    private Player player;

    public Suit(UUID playerUUID, SuitType type) {
        this.type = type;
        if (playerUUID != null) {
            this.uuid = playerUUID;
            this.player = Bukkit.getPlayer(playerUUID);

            // Any failed check returns from the constructor itself, so no task is scheduled and
            // setCurrentSuit at the end is skipped; the suit is stored as current only when every
            // check passes or no UUID was given.
            if (getPlayer().getInventory().getHelmet() == null) {return;}
            if (getPlayer().getInventory().getChestplate() == null) {return;}
            if (getPlayer().getInventory().getLeggings() == null) {return;}
            if (getPlayer().getInventory().getBoots() == null) {return;}

            if (!(EquipmentManager.selectedSuitHelmet().containsKey(playerUUID))) {return;}
            if (!(EquipmentManager.selectedSuitChestplate().containsKey(playerUUID))) {return;}
            if (!(EquipmentManager.selectedSuitLeggings().containsKey(playerUUID))) {return;}
            if (!(EquipmentManager.selectedSuitBoots().containsKey(playerUUID))) {return;}

            // Each selection is looked up by its display name, and its group is compared with !=
            // against the type's name, so the check passes only when both are the same String
            // object.
            if (EquipmentType.valueOfDisplayName(EquipmentManager.selectedSuitHelmet().get(playerUUID)).getGroup() != this.type.getName()) {return;}
            if (EquipmentType.valueOfDisplayName(EquipmentManager.selectedSuitChestplate().get(playerUUID)).getGroup() != this.type.getName()) {return;}
            if (EquipmentType.valueOfDisplayName(EquipmentManager.selectedSuitLeggings().get(playerUUID)).getGroup() != this.type.getName()) {return;}
            if (EquipmentType.valueOfDisplayName(EquipmentManager.selectedSuitBoots().get(playerUUID)).getGroup() != this.type.getName()) {return;}

            try {
                BukkitRunnable runnable = new BukkitRunnable() {
                    @Override
                    public void run() {
                        // The checks are repeated on each run because armor or selections may
                        // change after scheduling; a mismatch cancels the task for good, and
                        // onUpdate runs only after all checks pass, so subclasses can rely on all
                        // four armor slots being non-null.
                        if (getPlayer().getInventory().getHelmet() == null
                                || getPlayer().getInventory().getChestplate() == null
                                || getPlayer().getInventory().getLeggings() == null
                                || getPlayer().getInventory().getBoots() == null) {
                            cancel();
                            return;
                        }

                        if (EquipmentManager.selectedSuitHelmet().containsKey(playerUUID)
                                && EquipmentManager.selectedSuitChestplate().containsKey(playerUUID)
                                && EquipmentManager.selectedSuitLeggings().containsKey(playerUUID)
                                && EquipmentManager.selectedSuitBoots().containsKey(playerUUID)) {

                            if (EquipmentType.valueOfDisplayName(EquipmentManager.selectedSuitHelmet().get(playerUUID)).getGroup() != type.getName()
                                    || EquipmentType.valueOfDisplayName(EquipmentManager.selectedSuitChestplate().get(playerUUID)).getGroup() != type.getName()
                                    || EquipmentType.valueOfDisplayName(EquipmentManager.selectedSuitLeggings().get(playerUUID)).getGroup() != type.getName()
                                    || EquipmentType.valueOfDisplayName(EquipmentManager.selectedSuitBoots().get(playerUUID)).getGroup() != type.getName()) {
                                cancel();
                                return;
                            }

                            Suit.this.onUpdate();
                        } else {
                            cancel();
                        }
                    }
                };
                // The first run is immediate, then the task repeats every getRepeatDelay() ticks;
                // an exception while scheduling is printed and construction continues.
                runnable.runTaskTimer(GadgetsMenu.getInstance(), 0, type.getRepeatDelay());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        GadgetsMenu.getPlayerManager(getPlayer()).setCurrentSuit(this);
    }

    protected UUID getPlayerUUID() {
        return uuid;
    }

    public SuitType getType() {
        return type;
    }

    protected Player getPlayer() {
        return player;
    }

    abstract void onUpdate();

    public abstract void onClear();

    /**
     * Only the first call has any effect, because uuid is set to null at the end; it resets the
     * player's current suit, while the timer task is left to end through its own checks.
     */
    public void clear() {
        if (uuid == null) {return;}
        if (GadgetsMenu.getPlayerManager(getPlayer()).getCurrentSuit() != null) {
            GadgetsMenu.getPlayerManager(getPlayer()).setCurrentSuit(null);
        }
        uuid = null;
    }
}
