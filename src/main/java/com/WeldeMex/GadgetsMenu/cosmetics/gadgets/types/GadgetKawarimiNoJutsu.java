/*
 * Gadget that lifts its player 3.5 blocks and leaves a three-block log column where they stood.
 * checkRequirements refuses a second use while the activated flag is set and needs the CuboID from
 * the feet to three blocks up to report empty. onClick then starts a timer that keeps the logs in
 * place for about ten seconds. clearAll, reached from the timer or from onClear, removes the
 * placed logs and resets the shared flag and block list.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.utils.CuboID;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.HandlerList;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetKawarimiNoJutsu extends Gadget {
    /**
     * Set in onClick and reset only by clearAll, so the gadget cannot be reused until its column
     * is gone.
     */
    private boolean activated = false;
    /**
     * Holds only blocks this gadget turned into logs, so clearAll never removes logs that were
     * already there.
     */
    private ArrayList<Block> blocks = new ArrayList<>();

    public GadgetKawarimiNoJutsu(UUID owner) {
        super(owner, GadgetType.KAWARIMI_NO_JUTSU);
    }

    @Override
    protected boolean checkRequirements() {
        if (activated) {
            getPlayer().sendMessage(MessageType.GADGET_IS_ACTIVATED.getFormatMessage().replace("{GADGET}", getType().getDisplayNameStripColor()));
            return false;
        }
        Location loc1 = getPlayer().getLocation().clone().add(0, 0, 0);
        Location loc2 = getPlayer().getLocation().clone().add(0, 3, 0);
        CuboID checkCuboid = new CuboID(loc1, loc2);
        if (!checkCuboid.isEmpty()) {
            getPlayer().sendMessage(MessageType.NOT_ENOUGH_SPACE.getFormatMessage());
            return false;
        }
        return true;
    }

    @Override
    public void onClick() {
        activated = true;
        Location location = getPlayer().getLocation();
        // The clone keeps location at the old feet position, which is where the timer builds the
        // column.
        getPlayer().teleport(location.clone().add(0, 3.5, 0).setDirection(getPlayer().getLocation().getDirection()));
        // Keeps a log column at the old position for 40 runs, every 5 ticks
        new BukkitRunnable() {
            // With a 0-tick delay and a 5-tick period, runs 1 to 40 cover 200 ticks, and run 41
            // takes the else branch.
            int step = 0;
            public void run() {
                // Stops early if the player leaves or no longer has this gadget type equipped.
                if (getPlayer().isOnline() && GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget() != null && GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget().getType() == getType()) {
                    step++;
                    if (step <= 40) {
                        for (int i = 0; i <= 2; i++) {
                            Block log = location.clone().add(0, i, 0).getBlock();
                            // A log that gets changed is placed again on the next run and recorded
                            // again.
                            if (log.getType() != Material.LOG) {
                                log.setType(Material.LOG);
                                log.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                                blocks.add(log);
                            }
                        }
                        // Checked first so the player is added only once, although this runs on
                        // every step.
                        if (!GadgetsMenu.disableBlockDamage().contains(getPlayer())) {
                            GadgetsMenu.disableBlockDamage().add(getPlayer());
                        }
                    } else {
                        clearAll();
                        cancel();
                    }
                } else {
                    step = 40;
                    onClear();
                    cancel();
                }
            }
        }.runTaskTimer(GadgetsMenu.getInstance(), 0L, 5L);
    }

    @Override
    public void onUpdate() {

    }


    @Override
    public void onClear() {
        clearAll();
        // Also drops any event handlers registered on this gadget.
        HandlerList.unregisterAll(this);
    }

    private void clearAll() {
        for (Block block : blocks) {
            block.setType(Material.AIR);
        }
        blocks.clear();
        if (GadgetsMenu.disableBlockDamage().contains(getPlayer())) {
            GadgetsMenu.disableBlockDamage().remove(getPlayer());
        }
        activated = false;
    }
}
