/*
 * Lets the item named by the Fire Trail setting start a timed trail: the player gets a speed boost
 * and, for 160 ticks, blocks around their feet are set through BlockUtil.setToRestore_FireTrial.
 * Activated blocks reuse while a trail runs, and the static Cooldown map goes to
 * MainAPI.cooldownRunnable. The block and damage listeners read the locations in
 * BlockUtil.blocksToRestore_FireTrail and cancel spread, fading, burning and fire damage near
 * them. The trail ends early once the player's name leaves GadgetsAPI.ActiveGadgetFireTrail.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetFireTrail
implements Listener {
    /**
     * Names of players whose trail task is running; it is added before the task starts and removed
     * on both exit paths of the task.
     */
    public static ArrayList<String> Activated = new ArrayList<>();
    /**
     * Player name to cooldown value; it is checked before Activated, so a player still in cooldown
     * gets the cooldown message first.
     */
    public static HashMap<String, Integer> Cooldown = new HashMap<>();

    @EventHandler
    public void onPlayerClickGadgetFireTrail(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Fire Trail.Name")))) {
                if (!MainAPI.disabledWorlds(p) && !GadgetsAPI.disabledGadgets(p)) {
                    if (GadgetsAPI.ActiveGadgetFireTrail.contains(p.getName())) {
                        GadgetFireTrail.gadgetFireTrail(p);
                        p.updateInventory();
                        e.setCancelled(true);
                    }
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Three outcomes in order: cooldown message, already-active message, or start the trail.
     */
    public static void gadgetFireTrail(final Player player) {
        if (Cooldown.containsKey(player.getName())) {
            player.sendMessage(String.valueOf(GadgetsAPI.getPrefix()) + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
        } else if (Activated.contains(player.getName())) {
            player.sendMessage(String.valueOf(GadgetsAPI.getPrefix()) + ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Fire Trail.Messages.Activated")));
        } else {
            // Speed amplifier 1 for 160 ticks, the same length as the 160 steps the timer runs.
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 160, 1));
            Activated.add(player.getName());
            Cooldown.put(player.getName(), SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Fire Trail.Cooldown"));
            MainAPI.cooldownRunnable(player, Cooldown);
            // Runs every tick with no delay, so step counts ticks from activation.
            new BukkitRunnable() {
                int step = 0;

                public void run() {
                    ++this.step;
                    // Losing the ActiveGadgetFireTrail entry ends the trail like the normal ending
                    // and stops the timer.
                    if (!GadgetsAPI.ActiveGadgetFireTrail.contains(player.getName())) {
                        Activated.remove(player.getName());
                        player.setFireTicks(0);
                        this.cancel();
                        return;
                    }
                    // Steps 1 to 160 lay the trail; step 161 takes the else branch, which clears
                    // fire and cancels.
                    if (this.step <= 160) {
                        Block getBlock = player.getLocation().getBlock();
                        // The trail is only laid while the player stands on the ground in an empty
                        // block, so jumping or standing inside a block lays nothing that tick.
                        if (getBlock.isEmpty() && player.isOnGround()) {
                            for (Block block : BlockUtil.getBlocksInRadius(getBlock.getLocation(), 1, false)) {
                                // Each block within radius 1 of the feet block gets block ID 51
                                // with data 0, and 60 as the last argument.
                                BlockUtil.setToRestore_FireTrial(block, 51, (byte) 0, 60);
                                getBlock.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
                            }
                        }
                    } else {
                        if (Activated.contains(player.getName())) {
                            Activated.remove(player.getName());
                        }
                        // Fire ticks are cleared on both exits so the player is not left burning
                        // after the trail.
                        player.setFireTicks(0);
                        this.cancel();
                    }
                }
            }.runTaskTimer(Main.getPlugin(), 0L, 1L);
        }
    }

    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void event(BlockSpreadEvent e) {
        // Location equality includes the world, so only a spread at exactly a tracked location is
        // cancelled.
        for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
            if (!e.getBlock().getLocation().equals(loc)) continue;
            e.setCancelled(true);
        }
    }

    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void onBlockFade(BlockFadeEvent e) {
        // Only ice, snow and snow block fading is cancelled. Tracked locations in another world or
        // more than 10 blocks away are skipped.
        for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
            // The world check comes first because Location.distance throws for locations in
            // different worlds.
            if (!e.getBlock().getWorld().equals(loc.getWorld()) || e.getBlock().getLocation().distance(loc) > 10.0) continue;
            if (e.getBlock().getType() != Material.ICE && e.getBlock().getType() != Material.SNOW && e.getBlock().getType() != Material.SNOW_BLOCK) continue;
            e.setCancelled(true);
        }
    }

    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void onBlockBurn(BlockBurnEvent e) {
        // Burning is cancelled when any tracked location in the same world is within 10 blocks.
        for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
            // Same world-then-distance order as the fade handler, for the same reason.
            if (!e.getBlock().getWorld().equals(loc.getWorld()) || e.getBlock().getLocation().distance(loc) > 10.0) continue;
            e.setCancelled(true);
        }
    }

    @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
    public void onEntityDamage(EntityDamageEvent e) {
        // Fire and fire-tick damage is cancelled, and the entity put out, only for entities closer
        // than 3 blocks to a tracked location.
        if (e.getCause() == EntityDamageEvent.DamageCause.FIRE || e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK) {
            for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
                // Uses a strict 3.0 limit, so an entity exactly 3 blocks away still takes the
                // damage.
                if (!e.getEntity().getWorld().equals(loc.getWorld()) || e.getEntity().getLocation().distance(loc) >= 3.0) continue;
                e.getEntity().setFireTicks(0);
                e.setCancelled(true);
            }
        }
    }
}
