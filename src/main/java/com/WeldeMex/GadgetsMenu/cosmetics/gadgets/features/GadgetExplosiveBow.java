/*
 * Makes the item named by the Explosive Bow setting fire an arrow on right-click, trail it with
 * flame, lava and sound effects, then turn it into a primed TNT at the arrow's position. The click
 * handler only screens the event and calls gadgetExplosiveBow, which does the work. That method
 * keys the static Cooldown map by player name and hands the map to MainAPI.cooldownRunnable. A
 * repeating task drives the arrow phase and schedules a one-shot task for the explosion particle.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticlesUtil;

import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetExplosiveBow
implements Listener {
    /**
     * Player name to the cooldown value set at launch; while a name is present, further uses only
     * get the cooldown message.
     */
    public static HashMap<String, Integer> Cooldown = new HashMap<>();

    @EventHandler
    public void onPlayerClickGadgetExplosiveBow(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            // The held item counts as this gadget only when its display name equals the configured
            // name after ChatUtil.format, so an item without meta or a display name is ignored.
            if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Explosive Bow.Name")))) {
                if (!MainAPI.disabledWorlds(p) && !GadgetsAPI.disabledGadgets(p)) {
                    if (GadgetsAPI.ActiveGadgetExplosiveBow.contains(p.getName())) {
                        GadgetExplosiveBow.gadgetExplosiveBow(p);
                        p.updateInventory();
                        // Cancelling the interaction stops the held item's normal use; the arrow
                        // comes only from gadgetExplosiveBow.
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

    public static void gadgetExplosiveBow(final Player player) {
        if (Cooldown.containsKey(player.getName())) {
            player.sendMessage(String.valueOf(GadgetsAPI.getPrefix()) + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
        } else {
            // Velocity is the look direction scaled by 1.25 with 0.1 added upward, so a level shot
            // gets a slight lift.
            final Arrow arrow = (Arrow)player.launchProjectile(Arrow.class, player.getLocation().getDirection().multiply(1.25).add(new Vector(0.0, 0.1, 0.0)));
            // Tags the arrow with plugin metadata so other code can tell gadget arrows from normal
            // ones.
            arrow.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
            Cooldown.put(player.getName(), SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Explosive Bow.Cooldown"));
            MainAPI.cooldownRunnable(player, Cooldown);
            // Trail effects on the arrow for a few ticks, then swap it for a primed TNT
            new BukkitRunnable() {
                // The task first runs 6 ticks after launch and then every 5 ticks, so steps 1 to 6
                // fall on ticks 6, 11, …, 31 and step 7 on tick 36.
                int step = 0;

                public void run() {
                    ++this.step;
                    if (this.step <= 6) {
                        ParticlesUtil.display(arrow.getLocation(), Effect.FLAME, 0, 0, 0.0f, 0.0f, 0.0f, 0.3f, 10);
                        ParticlesUtil.display(arrow.getLocation(), Effect.LAVA_POP, 1.0f);
                        arrow.getWorld().playSound(arrow.getLocation(), Sound.ARROW_HIT, 1.0f, 1.0f);
                    } else {
                        // On step 7 the TNT spawns where the arrow is and takes a small push along
                        // the arrow's facing.
                        final TNTPrimed tnt = (TNTPrimed)player.getWorld().spawn(arrow.getLocation(), TNTPrimed.class);
                        tnt.setFuseTicks(20);
                        tnt.setVelocity(arrow.getLocation().getDirection().multiply(0.3));
                        tnt.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
                        new BukkitRunnable() {

                            public void run() {
                                // Runs after tnt.getFuseTicks() ticks, which is 20 here, so the
                                // particle lines up with the fuse running out.
                                ParticlesUtil.display(tnt.getLocation(), Effect.EXPLOSION_HUGE, 0.1f);
                            }
                        }.runTaskLater(Main.getPlugin(), tnt.getFuseTicks());
                        // The arrow is removed and the timer cancelled in the same run, so the TNT
                        // spawns once per launch.
                        arrow.remove();
                        this.cancel();
                    }
                }
            }.runTaskTimer(Main.getPlugin(), 6L, 5L);
        }
    }
}
