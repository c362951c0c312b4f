/*
 * Paints a trail under a walking player for 200 ticks. onClick lists the player's name in
 * Activated and starts a per-tick task. While the player stands on a non-empty block, the task
 * sets the blocks around the one below them to a randomly colored temporary block via BlockUtil.
 * checkRequirements blocks a new run while the name is listed, and the task removes it when it
 * ends or the player leaves.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetPaintTrail extends Gadget {

    private static HashMap<UUID, Integer> cooldown;

    public GadgetPaintTrail() {
        super(GadgetType.PAINT_TRAIL, cooldown);
    }

    /**
     * Shared between checkRequirements and the task; it holds names, so entries follow the
     * player's name and not their UUID.
     */
    public ArrayList<String> Activated = new ArrayList<>();

    @Override
    protected boolean checkRequirements(Player player) {
        if(Activated.contains(player.getName())) {
            player.sendMessage(MessageType.GADGET_ACTIVATED.getFormatMessage().replace("{GADGET}", "Paint Trail"));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(final Player player) {
        Activated.add(player.getName());
        new BukkitRunnable() {
            int step = 0;
            Random r = new Random();

            public void run() {
                if (!player.isOnline()) {
                    step = 200;
                    if(Activated.contains(player.getName())) Activated.remove(player.getName());
                    cancel();
                    return;
                }

                ++step;
                // A fresh data value each tick, from 0 to 14, so each tick's patch can differ in
                // color while all blocks painted in one tick share it.
                byte data = (byte) r.nextInt(15);
                if (step <= 200) {
                    Block getBlock = player.getLocation().subtract(0.0D, 1.0D, 0.0D).getBlock();
                    // Skips ticks where the player is airborne or stands over air, so nothing is
                    // painted while jumping or falling.
                    if ((!getBlock.isEmpty())
                            && (player.isOnGround())) {
                        // Temporarily turn the blocks around the one below the player into colored clay (159)
                        for (Block block : BlockUtil.getBlocksInRadius(getBlock.getLocation(), 1, false)) {
                            BlockUtil.setToRestore_PaintTrail(block, 159, data, 60);
                            getBlock.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                        }
                    }
                } else {
                    if(Activated.contains(player.getName())) { Activated.remove(player.getName()); }
                    cancel();
                }
            }
        }.runTaskTimer(GadgetsMenu.getInstance(), 0L, 1L);
    }
}
