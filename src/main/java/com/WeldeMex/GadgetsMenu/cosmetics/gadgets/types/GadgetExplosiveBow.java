/*
 * Fires a burning arrow that, after about a second and a half of flight effects, is replaced by
 * primed TNT with a one-second fuse. Every spawned TNT goes into a static list shared by all
 * instances. Two listeners registered in the constructor use that list to cancel explosion breaks
 * of hanging entities and vehicle destruction near it. onClear removes every tracked TNT and
 * empties the list.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

@SuppressWarnings("deprecation")
public class GadgetExplosiveBow extends Gadget {

    public GadgetExplosiveBow() {
        super(GadgetType.EXPLOSIVE_BOW, cooldown);
        GadgetsMenu.getInstance().registerListener(this);
    }

    private static HashMap<UUID, Integer> cooldown;

    /**
     * Static, so TNT from every player is tracked together; invalid entries are pruned only when a
     * new TNT is added.
     */
    private static ArrayList<Entity> TNT = new ArrayList<Entity>();

    @Override
    public void onClick(final Player player) {
        // Launch velocity is the look direction scaled by 1.25, with 0.1 added upward.
        final Arrow arrow = player.launchProjectile(Arrow.class, player
                .getLocation().getDirection().multiply(1.25)
                .add(new Vector(0, 0.1, 0)));
        arrow.setMetadata(GadgetsMenu.getInstance().getPluginName(),
                new FixedMetadataValue(GadgetsMenu.getInstance(), true));
        // The first run comes after 6 ticks and then one every 5. Runs one to six, at ticks 6
        // through 31, draw flame and lava and play the shot sound at the arrow. The seventh run,
        // at tick 36, spawns the TNT and ends the task.
        new BukkitRunnable() {
            int step = 0;

            public void run() {
                ++step;
                if (step <= 6) {
                    ParticleEffect.FLAME.display(arrow.getLocation(), 0.3F, 10);
                    ParticleEffect.LAVA.display(arrow.getLocation(), 1.0F, 3);
                    SoundEffect.ENTITY_ARROW_SHOOT.playSound(arrow);
                } else {
                    final TNTPrimed tnt = (TNTPrimed) player.getWorld()
                            .spawn(arrow.getLocation(), TNTPrimed.class);
                    tnt.setFuseTicks(20);
                    // The TNT drifts along the arrow's facing at 0.3 blocks per tick.
                    tnt.setVelocity(arrow.getLocation().getDirection()
                            .multiply(0.3));
                    tnt.setMetadata(GadgetsMenu.getInstance().getPluginName(),
                            new FixedMetadataValue(GadgetsMenu.getInstance(),
                                    true));
                    for (Iterator<Entity> it = TNT.iterator(); it.hasNext();)
                        if (!it.next().isValid())
                            it.remove();
                    TNT.add(tnt);
                    // Shows the large explosion particle at the TNT once its 20-tick fuse has run.
                    new BukkitRunnable() {
                        public void run() {
                            ParticleEffect.EXPLOSION_HUGE.display(
                                    tnt.getLocation(), 0.1F);
                        }
                    }.runTaskLater(GadgetsMenu.getInstance(),
                            tnt.getFuseTicks());
                    arrow.remove();
                    cancel();
                }
            }
        }.runTaskTimer(GadgetsMenu.getInstance(), 6L, 5L);
    }

    public static void onClear() {
        for (Entity ent : TNT)
            ent.remove();
        TNT.clear();
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onItemFrameBreak(HangingBreakEvent e) {
        // Explosion breaks of hanging entities within 15 blocks of tracked TNT are cancelled.
        // Entries in another world or farther away are skipped.
        if (e.getCause() == HangingBreakEvent.RemoveCause.EXPLOSION) {
            for (Entity ent : TNT) {
                // Location.distance throws for locations in different worlds, so the world check
                // must come first.
                if (ent.getWorld() != e.getEntity().getWorld())
                    continue;
                if (ent.getLocation().distance(e.getEntity().getLocation()) > 15.0)
                    continue;
                e.setCancelled(true);
            }
        }

    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onVehicleDestroy(VehicleDestroyEvent e) {
        // Applies to any destroy cause, not only explosions. It also counts every entry still in
        // TNT, including exploded ones not yet pruned.
        for (Entity tnt : TNT) {
            if (tnt.getWorld() != e.getVehicle().getWorld())
                continue;
            if (tnt.getLocation().distance(e.getVehicle().getLocation()) > 10.0)
                continue;
            e.setCancelled(true);
        }
    }
}
