/*
 * Gives a player eight seconds of speed and, on each tick that they stand on the ground in an
 * empty block, hands the blocks around them to BlockUtil to be set to fire and later restored.
 * checkRequirements blocks reuse while the player's name is in Activated. The per-tick task ends
 * the effect by removing the name and forcing BlockUtil's trail restore. Four listeners read
 * BlockUtil's shared map of tracked fire locations to stop spread, the fading of ice and snow,
 * block burning and fire damage near the trail.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetFireTrail extends Gadget implements Listener {

    public GadgetFireTrail() {
        super(GadgetType.FIRE_TRAIL, cooldown);
        GadgetsMenu.getInstance().registerListener(this);
    }

    /**
     * Names of players whose trail is running; the timer task removes each when its effect ends.
     */
    public ArrayList<String> Activated = new ArrayList<>();

    private static HashMap<UUID, Integer> cooldown;

    @Override
    protected boolean checkRequirements(Player player) {
        // Rejects reuse with the activated message, {GADGET} replaced by "Fire Trail".
        if (Activated.contains(player.getName())) {
            player.sendMessage(MessageType.GADGET_ACTIVATED.getFormatMessage().replace("{GADGET}", "Fire Trail"));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(final Player player) {
        // Speed II for 160 ticks, the same length as the trail task.
        player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 160, 1));
        Activated.add(player.getName());
        // Runs every tick from tick 0. For an online player, runs 1 to 160 lay fire and run 161
        // ends the effect.
        new BukkitRunnable() {
            int step = 0;

            public void run() {
                ++step;
                if (!player.isOnline())
                    step = 160;
                if (step <= 160) {
                    Block getBlock = player.getLocation().getBlock();
                    // Fire is laid only when the player's own block is empty and they are on the
                    // ground, so jumping leaves gaps in the trail.
                    if ((getBlock.isEmpty()) && (player.isOnGround())) {
                        for (Block block : BlockUtil.getBlocksInRadius(getBlock.getLocation(), 1, false) ) {
                            // 51 is the legacy block id of fire
                            BlockUtil.setToRestore_FireTrial(block, 51, (byte) 0, 60);
                            getBlock.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                        }
                    }
                } else {
                    if (Activated.contains(player.getName()))
                        Activated.remove(player.getName());
                    // Calls BlockUtil's forced trail restore, then zeroes the player's fire ticks
                    // so they stop burning.
                    BlockUtil.forceRestoreFireTrail();
                    player.setFireTicks(0);
                    cancel();
                }
            }
        }.runTaskTimer(GadgetsMenu.getInstance(), 0L, 1L);
    }


    /**
     * Cancels spread only into an exact tracked fire location. Entries in another world are
     * skipped.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockSpread(BlockSpreadEvent e) {
        // The map holds every player's trail, so locations in other worlds are skipped before
        // comparing.
        for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
            if (loc.getWorld() != e.getBlock().getWorld())
                continue;
            if ((e.getBlock().getLocation().equals(loc)))
                e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockFade(BlockFadeEvent e) {
        // Ice, snow and snow blocks within 10 blocks of any tracked fire location are kept from
        // fading, such as melting near the flames.
        for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
            if (loc.getWorld() != e.getBlock().getWorld())
                continue;

            // Location.distance throws across worlds, which is why the world check above must run
            // first.
            if (e.getBlock().getLocation().distance(loc) > 10.0)
                continue;

            if ((e.getBlock().getType() == Material.ICE) || (e.getBlock().getType() == Material.SNOW) || (e.getBlock().getType() == Material.SNOW_BLOCK))
                e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockBurn(BlockBurnEvent e) {
        // Any burn within 10 blocks of a tracked location is cancelled, so the trail's fire cannot
        // destroy nearby blocks.
        for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
            if (loc.getWorld() != e.getBlock().getWorld())
                continue;
            if (e.getBlock().getLocation().distance(loc) > 10.0)
                continue;
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onEntityDamage(EntityDamageEvent e) {
        // Fire damage to any entity within 3 blocks of a tracked location is cancelled and the
        // entity extinguished, not only for the gadget's owner.
        if ((e.getCause() == EntityDamageEvent.DamageCause.FIRE) || (e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK))
            for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
                if (loc.getWorld() != e.getEntity().getWorld())
                    continue;
                if (e.getEntity().getLocation().distance(loc) < 3.0D) {
                    e.getEntity().setFireTicks(0);
                    e.setCancelled(true);
                }
            }
    }
}
