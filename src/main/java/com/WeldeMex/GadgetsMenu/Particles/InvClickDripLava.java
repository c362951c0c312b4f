/*
 * Handles clicks in the Drip Lava particle menu. A click counts only when the inventory title and
 * the clicked item's display name match formatted strings from the particles config. Four item
 * names each start a repeating particle task around the player, and a fifth returns to the main
 * particle menu. Each of the four styles follows the same steps: clear the player's current
 * particles through main.rp, read speed, amount and tick interval for that style, and schedule a
 * synchronous repeating task. It then announces the choice, records the task id in main.driplava
 * under the player's name, cancels the click and closes the menu. The runnables read the player's
 * location on every run, so the effect follows them as they move.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.ParticlesUtils.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Event listener, so its instance has to be registered with the server's plugin manager elsewhere
 * before onInvClickParticles receives any clicks.
 */
public class InvClickDripLava implements Listener {
    /**
     * Source of everything the handler reads or changes: the particles config file, the message
     * prefix, the rp helper, the driplava task map, and the GUI objects used by Go Back.
     */
    private final Main main;
    public InvClickDripLava(Main main) {
        this.main = main;
    }

    /**
     * Path segment used in every config lookup here, e.g. "GadgetsMenu Particles.Drip Lava.Name"
     * for the menu title and "Particles Setting.Drip Lava.Halo.Speed" for a style setting.
     */
    String getconfig = "Drip Lava";
    /**
     * Passed to ParticleEffect.valueOf inside every runnable, so the effect is looked up by name
     * on each run rather than once when the style is chosen.
     */
    String Particle = "DRIP_LAVA";

    /**
     * Static, so one value is shared by every listener instance and every player; each selection
     * overwrites it with the new task id, and the per-player copy that survives is the one put
     * into main.driplava right after scheduling.
     */
    public static int particles2;
    /**
     * Runs for every inventory click on the server, so the title and item checks below are what
     * limit it to the Drip Lava menu.
     */
    @EventHandler
    public void onInvClickParticles(InventoryClickEvent e){
        // The cast happens before any check, so it runs on every click in every inventory.
        Player p = (Player) e.getWhoClicked();
        // Compared case-insensitively with the config title after ChatUtil.format, so the stored
        // name must format to exactly the displayed title. getInventory gives the top inventory,
        // so clicks in the player's own inventory while this menu is open also pass.
        if (!e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Name")))){
            return;
        }
        // Empty slots, items without meta and items without a display name are ignored, and this
        // keeps the getDisplayName calls below from running on null.
        if (e.getCurrentItem() == null) {
            return;
        } else if (e.getCurrentItem().getItemMeta() == null) {
            return;
        } else if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
            return;
        }
        // Substring match, not equality: a display name that contains this configured name
        // matches. The style checks are separate ifs, not else-ifs, so an item whose name contains
        // several configured names runs each matching block in order, and the last one scheduled
        // ends up in driplava.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 1.Name")))){
            // Runs before the new task is scheduled and before its id is stored, so whatever the
            // player had running is handled first.
            main.rp.removeParticles(p);
            // All three values come from getInt. Speed and amount go to every display call, and
            // distance becomes the repeat period in ticks.
            final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Speed");
            final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Amount");
            final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Distance");
            // Delay 0 and period distance. With distance 2, one full 12-point lap takes 24 ticks,
            // about 1.2 seconds at 20 ticks per second.
            particles2 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
                // counts down through the 12 points of the ring above the head, one per run
                private int time = 12;
                @Override
                public void run() {
                    // Read on each run so the ring follows the player.
                    Location l = p.getLocation();
                    // Lifts the centre 2 blocks above the player's location, which Bukkit puts at
                    // the feet. The twelve points are built from this raised l.
                    l.setY(l.getY() + 2);
                    // Twelve points on a horizontal circle of radius 0.5, 30 degrees apart,
                    // starting at +X and going toward +Z. 0.43 and 0.25 are about 0.5·cos 30° and
                    // 0.5·sin 30°. All twelve are built on every run, but only the one chosen by
                    // time is shown.
                    Location loc1 = new Location(p.getWorld(), l.getX() + 0.50, l.getY(), l.getZ());
                    Location loc2 = new Location(p.getWorld(), l.getX() + 0.43, l.getY(), l.getZ() + 0.25);
                    Location loc3 = new Location(p.getWorld(), l.getX() + 0.25, l.getY(), l.getZ() + 0.43);
                    Location loc4 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() + 0.50);
                    Location loc5 = new Location(p.getWorld(), l.getX() - 0.25, l.getY(), l.getZ() + 0.43);
                    Location loc6 = new Location(p.getWorld(), l.getX() - 0.43, l.getY(), l.getZ() + 0.25);
                    Location loc7 = new Location(p.getWorld(), l.getX() - 0.50, l.getY(), l.getZ());
                    Location loc8 = new Location(p.getWorld(), l.getX() - 0.43, l.getY(), l.getZ() - 0.25);
                    Location loc9 = new Location(p.getWorld(), l.getX() - 0.25, l.getY(), l.getZ() - 0.43);
                    Location loc10 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() - 0.50);
                    Location loc11 = new Location(p.getWorld(), l.getX() + 0.25, l.getY(), l.getZ() - 0.43);
                    Location loc12 = new Location(p.getWorld(), l.getX() + 0.43, l.getY(), l.getZ() - 0.25);
                    // The very first run draws loc1 here. After that, time never reaches 12 at
                    // this check, because the wrap below turns 12 into 11 in the same run.
                    if (time == 12) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc1, 15);
                    }
                    if (time == 11) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc2, 15);
                    }
                    if (time == 10) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc3, 15);
                    }
                    if (time == 9) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc4, 15);
                    }
                    if (time == 8) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc5, 15);
                    }
                    if (time == 7) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc6, 15);
                    }
                    if (time == 6) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc7, 15);
                    }
                    if (time == 5) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc8, 15);
                    }
                    if (time == 4) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc9, 15);
                    }
                    if (time == 3) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc10, 15);
                    }
                    if (time == 2) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc11, 15);
                    }
                    if (time == 1) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc12, 15);
                    }
                    // Draws loc1 again, standing in for the time == 12 case. Trace: runs 1 to 12
                    // show loc1 to loc12 with time 12 down to 1. Run 13 sees 0, shows loc1, adds
                    // 12 and then decrements to 11, so run 14 shows loc2. Every lap stays 12 runs
                    // long.
                    if (time == 0) {
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc1, 15);
                        time += 12;
                    }
                    // Always runs after the checks, including after the wrap, which is why the
                    // wrap adds 12 rather than setting 11.
                    time--;
                }
            }, 0, distance);
            // The same Select message is used by all four styles, prefixed with
            // main.particlesprefix.
            p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
            // Keyed by player name. A later selection by the same player replaces the stored id.
            main.driplava.put(p.getName(), particles2);
            // Cancelling keeps the clicked item in the menu and out of the player's inventory.
            e.setCancelled(true);
            // The handler does not return after closing, so the later style checks and Go Back
            // still run against the same clicked item.
            p.closeInventory();
        }
        // Random style: settings come from the Random section, and no counter is kept between
        // runs.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 2.Name")))){
            main.rp.removeParticles(p);
            final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Speed");
            final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Amount");
            final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Distance");
            // Each run draws one burst at the same point. Distance sets how often it repeats, and
            // amount sets how many particles each burst shows.
            particles2 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
                @Override
                public void run() {
                    Location l = p.getLocation();
                    // Centre is 1 block above the feet.
                    l.setY(l.getY() + 1);
                    Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
                    // Uses 0.6 in the first three arguments where the Halo and Circle styles pass
                    // 0. The range argument is 15, as in every display call in this file.
                    ParticleEffect.valueOf(Particle).display((float) 0.6, (float) 0.6, (float) 0.6, speed, amount, loc1, 15);
                }
            }, 0, distance);
            p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
            main.driplava.put(p.getName(), particles2);
            e.setCancelled(true);
            p.closeInventory();
        }
        // Feet style: same steps as Random, but read from the Feet section.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 3.Name")))){
            main.rp.removeParticles(p);
            final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Speed");
            final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Amount");
            final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Distance");
            particles2 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
                @Override
                public void run() {
                    Location l = p.getLocation();
                    // Built directly 0.25 above the feet without changing l, unlike the Halo and
                    // Random runnables, which move l itself.
                    Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25, l.getZ());
                    // Uses 0.2 in the first three arguments, smaller than Random's 0.6, at the
                    // lower centre.
                    ParticleEffect.valueOf(Particle).display((float) 0.2, (float) 0.2, (float) 0.2, speed, amount, loc1, 15);
                }
            }, 0, distance);
            p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
            main.driplava.put(p.getName(), particles2);
            e.setCancelled(true);
            p.closeInventory();
        }
        // Circle style, read from the Circle section. With distance 1, one 24-step lap takes 24
        // ticks.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 4.Name")))){
            main.rp.removeParticles(p);
            final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Speed");
            final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Amount");
            final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Distance");
            // Each run draws a pair of points at the same height, mirrored through the player's
            // vertical axis. The left point goes +X, +Z, −X, −Z, back to +X.
            particles2 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
                // counts down through 24 steps, drawing two opposite points of a tilted circle each run
                private int time = 24;
                @Override
                public void run() {
                    // Offsets below are added to the feet position directly. The ring's centre is
                    // 1 block up, and the radius is about 1.
                    Location l = p.getLocation();
                    // Start of the lap: both points are at height +1.0 on the X axis, 1 block
                    // either side.
                    if (time == 24) {
                        Location leftloc1 = new Location(p.getWorld(), l.getX() + 1.00, l.getY() + 1.00, l.getZ());
                        Location rightloc1 = new Location(p.getWorld(), l.getX() - 1.00, l.getY() + 1.00, l.getZ());

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
                    }
                    if (time == 23) {
                        Location leftloc2 = new Location(p.getWorld(), l.getX() + 0.90, l.getY() + 1.1500, l.getZ() + 0.275);
                        Location rightloc2 = new Location(p.getWorld(), l.getX() - 0.90, l.getY() + 1.1500, l.getZ() - 0.275);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc2, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc2, 15);
                    }
                    if (time == 22) {
                        Location leftloc3 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 1.3000, l.getZ() + 0.450);
                        Location rightloc3 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 1.3000, l.getZ() - 0.450);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc3, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc3, 15);
                    }
                    if (time == 21) {
                        Location leftloc4 = new Location(p.getWorld(), l.getX() + 0.650, l.getY() + 1.4500, l.getZ() + 0.750);
                        Location rightloc4 = new Location(p.getWorld(), l.getX() - 0.650, l.getY() + 1.4500, l.getZ() - 0.750);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc4, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc4, 15);
                    }
                    if (time == 20) {
                        Location leftloc5 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 1.6000, l.getZ() + 0.875);
                        Location rightloc5 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 1.6000, l.getZ() - 0.875);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc5, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc5, 15);
                    }
                    if (time == 19) {
                        Location leftloc6 = new Location(p.getWorld(), l.getX() + 0.250, l.getY() + 1.7500, l.getZ() + 0.960);
                        Location rightloc6 = new Location(p.getWorld(), l.getX() - 0.250, l.getY() + 1.7500, l.getZ() - 0.960);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc6, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc6, 15);
                    }
                    // Highest step: height +1.85 with the points on the Z axis. The heights rise
                    // from +1.0 at time 24 to here and fall back to +1.0 at time 12, which is what
                    // tilts the ring along Z.
                    if (time == 18) {
                        Location leftloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.850, l.getZ() + 1.000);
                        Location rightloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.850, l.getZ() - 1.000);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc7, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc7, 15);
                    }
                    if (time == 17) {
                        Location leftloc8 = new Location(p.getWorld(), l.getX() - 0.250, l.getY() + 1.7500, l.getZ() + 0.960);
                        Location rightloc8 = new Location(p.getWorld(), l.getX() + 0.250, l.getY() + 1.7500, l.getZ() - 0.960);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc8, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc8, 15);
                    }
                    if (time == 16) {
                        Location leftloc9 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 1.6000, l.getZ() + 0.875);
                        Location rightloc9 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 1.6000, l.getZ() - 0.875);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc9, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc9, 15);
                    }
                    if (time == 15) {
                        Location leftloc10 = new Location(p.getWorld(), l.getX() - 0.650, l.getY() + 1.4500, l.getZ() + 0.750);
                        Location rightloc10 = new Location(p.getWorld(), l.getX() + 0.650, l.getY() + 1.4500, l.getZ() - 0.750);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc10, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc10, 15);
                    }
                    if (time == 14) {
                        Location leftloc11 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 1.3000, l.getZ() + 0.450);
                        Location rightloc11 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 1.3000, l.getZ() - 0.450);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc11, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc11, 15);
                    }
                    if (time == 13) {
                        Location leftloc12 = new Location(p.getWorld(), l.getX() - 0.90, l.getY() + 1.1500, l.getZ() + 0.275);
                        Location rightloc12 = new Location(p.getWorld(), l.getX() + 0.90, l.getY() + 1.1500, l.getZ() - 0.275);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc12, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc12, 15);
                    }
                    // Same two positions as time 24 with left and right swapped, because the left
                    // point has gone halfway round to −X.
                    if (time == 12) {
                        Location leftloc13 = new Location(p.getWorld(), l.getX() - 1.000, l.getY() + 1.0000, l.getZ());
                        Location rightloc13 = new Location(p.getWorld(), l.getX() + 1.000, l.getY() + 1.0000, l.getZ());

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc13, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc13, 15);
                    }
                    if (time == 11) {
                        Location leftloc14 = new Location(p.getWorld(), l.getX() - 0.90, l.getY() + 0.8500, l.getZ() - 0.275);
                        Location rightloc14 = new Location(p.getWorld(), l.getX() + 0.90, l.getY() + 0.8500, l.getZ() + 0.275);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc14, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc14, 15);
                    }
                    if (time == 10) {
                        Location leftloc15 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 0.7000, l.getZ() - 0.450);
                        Location rightloc15 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 0.7000, l.getZ() + 0.450);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc15, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc15, 15);
                    }
                    if (time == 9) {
                        Location leftloc16 = new Location(p.getWorld(), l.getX() - 0.650, l.getY() + 0.5500, l.getZ() - 0.750);
                        Location rightloc16 = new Location(p.getWorld(), l.getX() + 0.650, l.getY() + 0.5500, l.getZ() + 0.750);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc16, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc16, 15);
                    }
                    if (time == 8) {
                        Location leftloc17 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 0.4000, l.getZ() - 0.875);
                        Location rightloc17 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 0.4000, l.getZ() + 0.875);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc17, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc17, 15);
                    }
                    if (time == 7) {
                        Location leftloc18 = new Location(p.getWorld(), l.getX() - 0.250, l.getY() + 0.2500, l.getZ() - 0.960);
                        Location rightloc18 = new Location(p.getWorld(), l.getX() + 0.250, l.getY() + 0.2500, l.getZ() + 0.960);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc18, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc18, 15);
                    }

                    // Lowest step: height +0.15 with the points on the Z axis again, the mirror of
                    // time 18 below the centre.
                    if (time == 6) {
                        Location leftloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.1500, l.getZ() - 1.000);
                        Location rightloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.1500, l.getZ() + 1.000);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc19, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc19, 15);
                    }
                    if (time == 5) {
                        Location leftloc20 = new Location(p.getWorld(), l.getX() + 0.250, l.getY() + 0.2500, l.getZ() - 0.960);
                        Location rightloc20 = new Location(p.getWorld(), l.getX() - 0.250, l.getY() + 0.2500, l.getZ() + 0.960);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc20, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc20, 15);
                    }
                    if (time == 4) {
                        Location leftloc21 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 0.4000, l.getZ() - 0.875);
                        Location rightloc21 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 0.4000, l.getZ() + 0.875);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc21, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc21, 15);
                    }
                    if (time == 3) {
                        Location leftloc22 = new Location(p.getWorld(), l.getX() + 0.650, l.getY() + 0.5500, l.getZ() - 0.750);
                        Location rightloc22 = new Location(p.getWorld(), l.getX() - 0.650, l.getY() + 0.5500, l.getZ() + 0.750);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc22, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc22, 15);
                    }
                    if (time == 2) {
                        Location leftloc23 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 0.7000, l.getZ() - 0.450);
                        Location rightloc23 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 0.7000, l.getZ() + 0.450);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc23, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc23, 15);
                    }
                    if (time == 1) {
                        Location leftloc1 = new Location(p.getWorld(), l.getX() + 0.90, l.getY() + 0.8500, l.getZ() - 0.275);
                        Location rightloc1 = new Location(p.getWorld(), l.getX() - 0.90, l.getY() + 0.8500, l.getZ() + 0.275);

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
                    }
                    // Same positions as time 24, drawn in its place after the first lap. Adding 24
                    // and then decrementing leaves 23, so the next run continues at the time 23
                    // step. Every lap after the first is still 24 runs long.
                    if (time == 0) {
                        Location leftloc1 = new Location(p.getWorld(), l.getX() + 1.000, l.getY() + 1.0000, l.getZ());
                        Location rightloc1 = new Location(p.getWorld(), l.getX() - 1.000, l.getY() + 1.0000, l.getZ());

                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
                        ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
                        // Adding instead of assigning 23 keeps the shared time-- below as the only
                        // decrement.
                        time += 24;
                    }
                    time--;
                }
            }, 0, distance);
            // From here the Circle block ends the same way as the other three: message, map entry
            // under the player's name, cancel, close.
            p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
            main.driplava.put(p.getName(), particles2);
            e.setCancelled(true);
            p.closeInventory();
        }
        // Go Back leaves the current effect as it is and only switches menus. The return ends the
        // handler.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Go Back.Name")))){
            e.setCancelled(true);
            // Runs before invparticles is opened, and the same player is passed to both calls.
            main.ParticleGUI.guiparticles(p);
            p.openInventory(main.invparticles);
            return;
        }
    }
}
