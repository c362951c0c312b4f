/*
 * Fires a fountain of harmless primed TNT from the block the player aims at. A right-click with
 * the configured item runs the world, gadget and permission checks, then gadgetTNTFountain starts
 * a timer that spawns 25 TNT entities and records each in the shared TNT list. onEntityExplode
 * replaces each tracked explosion with particles and a sound, and onVehicleDestroy cancels vehicle
 * destruction near tracked TNT. Activated stops a second fountain from starting while one is still
 * running.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.ParticlesUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetTNTFountain implements Listener {

    /**
     * Spawned TNT that has not yet exploded; onEntityExplode removes each one as it goes off.
     */
    public static ArrayList<Entity> TNT = new ArrayList<Entity>();
    /**
     * Names of players whose fountain timer is running; the timer removes the name when it ends.
     */
    public static ArrayList<String> Activated = new ArrayList<String>();
    public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();
    public static Random random = new Random();

    @EventHandler
    public void onPlayerClickGadgetTNTFountain(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (!(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
            if (p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.TNT Fountain.Name")))) {
                if (MainAPI.disabledWorlds(p)) {
                    return;
                }
                if (GadgetAPI.isGadgetsDisabled(p)) {
                    return;
                }
                if (GadgetAPI.ActiveGadgetTNTFountain.contains(p.getName())) {
                    // noPermission returns true when the player lacks the node; judging by its
                    // arguments, it messages the player with the prefix.
                    if (MainAPI.noPermission("gadgetsmenu.gadgets.tntfountain", MainAPI.getPrefix(), p)) {
                        return;
                    }
                    gadgetTNTFountain(p);
                    p.updateInventory();
                    e.setCancelled(true);
                }
            }
        }
    }

    public static void gadgetTNTFountain(final Player player) {
        if (Cooldown.containsKey(player.getName())) {
            player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
            return;
        }
        if (Activated.contains(player.getName())) {
            player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.TNT Fountain.Messages.Activated")));
            return;
        }
        // The fountain is fixed at the block targeted at click time, within a range of 6; moving
        // away afterwards does not move it.
        final Location location = BlockUtil.getTargetBlock(player, 6).getLocation();

        new BukkitRunnable() {

            int step = 0;

            public void run() {
                // step counts runs from 1, so runs 1 to 25 spawn TNT and run 26 ends the timer.
                step++;
                // cancel() only stops future runs, so this run still goes on to the spawn branch
                // below.
                if (!GadgetAPI.ActiveGadgetTNTFountain.contains(player.getName())) {
                    Activated.remove(player.getName());
                    cancel();
                }
                if (step <= 25) {
                    TNTPrimed tnt = (TNTPrimed) location.getWorld().spawn(location, TNTPrimed.class);
                    // A zero yield and the metadata tag keep the TNT from doing block damage.
                    tnt.setYield(0.0f);
                    tnt.setMetadata(GadgetsMenu.getPluginName(), new FixedMetadataValue(GadgetsMenu.getPlugin(), true));
                    // Horizontal speed is in [-0.35, 0.35) on x and z, with a fixed upward 1.25.
                    tnt.setVelocity(new Vector((random.nextDouble() - 0.5) * 0.7, 1.25, (random.nextDouble() - 0.5) * 0.7));
                    TNT.add(tnt);
                } else {
                    if (Activated.contains(player.getName())) {
                        Activated.remove(player.getName());
                    }
                    cancel();
                }
            }
        }.runTaskTimer(GadgetsMenu.getPlugin(), 0, 8);
        // These run before the timer's first run on a later tick, so Activated already holds the
        // name when the timer checks it.
        Cooldown.put(player.getName(), FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.TNT Fountain.Cooldown"));
        MainAPI.cooldownRunnable(player, Cooldown);
        Activated.add(player.getName());
    }

    public static void onClear() {
        for (Entity ent : TNT) {
            ent.remove();
        }
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onVehicleDestroy(VehicleDestroyEvent e) {
        if (TNT.isEmpty()) {
            return;
        } else {
            for (Entity tnt : TNT) {
                // Location.distance throws for locations in different worlds, so the world check
                // has to come first.
                if (!tnt.getWorld().equals(e.getVehicle().getWorld()) || tnt.getLocation().distance(e.getVehicle().getLocation()) > 10) {
                    continue;
                }
                e.setCancelled(true);
            }
            return;
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntityExplode(EntityExplodeEvent e) {
        // Cancelling the event stops the explosion's block changes; the particles and sound stand
        // in for it.
        if (TNT.contains(e.getEntity())) {
            ParticlesUtil.display(e.getEntity().getLocation(), Effect.EXPLOSION_HUGE);
            ParticlesUtil.display(e.getEntity().getLocation(), Effect.LARGE_SMOKE);
            SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(e.getEntity());
            TNT.remove(e.getEntity());
            e.setCancelled(true);
        }
    }
}
