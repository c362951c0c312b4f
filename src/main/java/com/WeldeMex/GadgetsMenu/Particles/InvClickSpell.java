/*
 * Handles clicks in the Spell particle menu: when the clicked item's display name contains one of
 * four configured slot names, it clears the player's current particles and reads speed, amount and
 * period from the particles config. It then starts a repeating synchronous task that draws SPELL
 * particles around the player. Every config path is built from getconfig, so the menu title, slot
 * names, select message and per-effect settings all sit under Spell keys. Each new task id passes
 * through the static particles6 field into main.spell under the player's name, then the event is
 * cancelled and the inventory closed. A separate Go Back name reopens the main particles menu
 * instead.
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
 * Instance fields here are shared by every click this listener handles; per-player state lives
 * only in main.spell and in the counter inside each scheduled Runnable.
 */
public class InvClickSpell implements Listener {
  
  /**
   * Supplies the particles config, the plugin handle given to the scheduler, the message prefix,
   * the spell map, rp and the menu objects used below.
   */
  private final Main main;
  
  public InvClickSpell(Main main)
  {
    this.main = main;
  }
  
  /**
   * Static, so one slot serves all players and all listener instances; it only holds the most
   * recent task id between scheduling and the put into main.spell a few lines later, on the same
   * thread.
   */
  public static int particles6;
  
  /**
   * Path segment spliced into every config key, e.g. "Particles Setting." + "Spell" +
   * ".Halo.Speed".
   */
  String getconfig = "Spell";

  /**
   * Passed to ParticleEffect.valueOf on every run of every task, so this name must match a
   * ParticleEffect constant or each run fails.
   */
  String Particle = "SPELL";

      @EventHandler
      public void onInvClickParticles(InventoryClickEvent e){
        
        // The clicker is cast straight to Player; the cast has no instanceof check in front of it.
        final Player p = (Player)e.getWhoClicked();
      
        // The title must equal the formatted configured menu name, ignoring case; clicks in any
        // other inventory skip all of the code below.
        if (e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Name")))){
          
        // Clicks on empty slots or on items without meta or a display name stop here, before any
        // getDisplayName().contains call, and leave the event uncancelled.
        if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
          return;
        }
        
        // Matching is by substring on the formatted slot name, and the slot tests are separate ifs
        // rather than else-if, so each one is evaluated in turn against the same display name.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 1.Name"))))
          {
          // Runs before the new task is scheduled, so whatever it clears cannot include the task
          // created just below.
          main.rp.removeParticles(p);
          // Bukkit's getInt returns 0 for a missing key, so an absent Halo setting reaches display
          // and the scheduler as 0.
          final int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Speed");
          final int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Amount");
          final int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Distance");
          
          // No initial delay, then one run every distance server ticks; the id returned by the
          // scheduler is written to the shared static field.
          particles6 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable()
          {
            // Each scheduled Runnable has its own countdown, so two players running the Halo never
            // share a position in the ring.
            private int time = 12;
            
            // Walks one step per run through 12 points on a ring above the head
            @Override
            public void run()
            {
              // Read on every run, so the ring follows the player; the centre is raised 2 blocks
              // above the location before the offsets are added.
              Location l = p.getLocation();
              l.setY(l.getY() + 2.0D);
              
              // All twelve points are built each run and one is drawn; 0.43 and 0.25 are about
              // 0.5·cos 30° and 0.5·sin 30°, so loc1 to loc12 lie 30 degrees apart on a 0.5-block
              // circle, going from +X through +Z, -X and -Z.
              Location loc1 = new Location(p.getWorld(), l.getX() + 0.5D, l.getY(), l.getZ());
              
              Location loc2 = new Location(p.getWorld(), l.getX() + 0.43D, l.getY(), l.getZ() + 0.25D);
              
              Location loc3 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY(), l.getZ() + 0.43D);
              Location loc4 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() + 0.5D);
              Location loc5 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY(), l.getZ() + 0.43D);
              Location loc6 = new Location(p.getWorld(), l.getX() - 0.43D, l.getY(), l.getZ() + 0.25D);
              Location loc7 = new Location(p.getWorld(), l.getX() - 0.5D, l.getY(), l.getZ());
              Location loc8 = new Location(p.getWorld(), l.getX() - 0.43D, l.getY(), l.getZ() - 0.25D);
              Location loc9 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY(), l.getZ() - 0.43D);
              Location loc10 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() - 0.5D);
              Location loc11 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY(), l.getZ() - 0.43D);
              Location loc12 = new Location(p.getWorld(), l.getX() + 0.43D, l.getY(), l.getZ() - 0.25D);
              // The countdown picks the point: on the first run time is 12 and loc1 is drawn, then
              // 11 gives loc2, down to 1 giving loc12.
              if (this.time == 12) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc1, 15);
              }
              if (this.time == 11) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc2, 15);
              }
              if (this.time == 10) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc3, 15);
              }
              if (this.time == 9) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc4, 15);
              }
              if (this.time == 8) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc5, 15);
              }
              if (this.time == 7) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc6, 15);
              }
              if (this.time == 6) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc7, 15);
              }
              if (this.time == 5) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc8, 15);
              }
              if (this.time == 4) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc9, 15);
              }
              if (this.time == 3) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc10, 15);
              }
              if (this.time == 2) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc11, 15);
              }
              if (this.time == 1) {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc12, 15);
              }
              // At 0 it draws loc1 and adds 12, and the decrement below leaves 11, so the next run
              // draws loc2; after the first pass the 12 branch is never reached and the cycle is
              // loc1 at 0, then loc2 to loc12, repeating every 12 runs.
              if (this.time == 0)
              {
                ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc1, 15);
                this.time += 12;
              }
              // Runs on every pass including the wrap; the wrap adds 12 rather than 11 because of
              // this step.
              this.time -= 1;
            }
            
          }, 0L, distance);
          
          // Every slot sends the same Spell select message, prefixed with main.particlesprefix.
          p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
          
          // Keyed by player name, so a later selection by the same player replaces the stored id.
          main.spell.put(p.getName(), particles6);
          // Cancelling keeps the clicked item in the menu; the inventory is then closed for the
          // player.
          e.setCancelled(true);
          p.closeInventory();
          }
        
        // Random effect: no countdown, each run draws at one point 1 block above the player's
        // feet.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 2.Name"))))
          {
          main.rp.removeParticles(p);
          final int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Speed");
          final int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Amount");
          final int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Distance");
          
          particles6 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable()
          {
            @Override
            public void run()
            {
              Location l = p.getLocation();
              l.setY(l.getY() + 1.0D);
              
              Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
              
              // Unlike the ring effects, the first three display arguments are 0.6 here instead of
              // 0.
              ParticleEffect.valueOf(Particle).display(0.6F, 0.6F, 0.6F, speed, amount, loc1, 15);
            }
            
          }, 0L, distance);
          
          p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
          
          main.spell.put(p.getName(), particles6);
          e.setCancelled(true);
          p.closeInventory();
          }
        
        // Feet effect: same shape as Random, with the point 0.25 blocks up and 0.2 for the first
        // three display arguments.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 3.Name"))))
          {
          main.rp.removeParticles(p);
          final int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Speed");
          final int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Amount");
          final int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Distance");
          
          particles6 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable()
          {
            @Override
            public void run()
            {
              Location l = p.getLocation();
              
              // The Y offset is added in the constructor, so the location read from the player is
              // not changed here.
              Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25D, l.getZ());
              
              ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2F, speed, amount, loc1, 15);
            }
            
          }, 0L, distance);
          
          p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
          
          main.spell.put(p.getName(), particles6);
          e.setCancelled(true);
          p.closeInventory();
          }
          // Circle effect: reads its settings under Circle and steps through a 24-entry table of
          // point pairs.
          if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 4.Name")))){
            main.rp.removeParticles(p);
            final int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Speed");
            final int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Amount");
            final int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Distance");
            
            particles6 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable()
            {
              // Starts at 24 so the first run draws the pair at +X and -X, both one block up.
              private int time = 24;
              
              // Two mirrored points orbit the player on a tilted circle, one step per run
              @Override
              public void run()
              {
                Location l = p.getLocation();
                // In every pair the right point negates the left point's X and Z offsets and keeps
                // its height, so the two are always on opposite sides of the player at the same
                // level.
                if (this.time == 24)
                {
                  Location leftloc1 = new Location(p.getWorld(), l.getX() + 1.0D, l.getY() + 1.0D, l.getZ());
                  Location rightloc1 = new Location(p.getWorld(), l.getX() - 1.0D, l.getY() + 1.0D, l.getZ());
                  
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
                }
                if (this.time == 23)
                {
                  // Going from 24 down to 19 the left point moves from +X toward +Z while its
                  // height climbs 0.15 per step, from 1.0 to 1.75.
                  Location leftloc2 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 1.15D, l.getZ() + 0.275D);
                  Location rightloc2 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 1.15D, l.getZ() - 0.275D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc2, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc2, 15);
                }
                if (this.time == 22)
                {
                  Location leftloc3 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 1.3D, l.getZ() + 0.45D);
                  Location rightloc3 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 1.3D, l.getZ() - 0.45D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc3, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc3, 15);
                }
                if (this.time == 21)
                {
                  Location leftloc4 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 1.45D, l.getZ() + 0.75D);
                  Location rightloc4 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 1.45D, l.getZ() - 0.75D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc4, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc4, 15);
                }
                if (this.time == 20)
                {
                  Location leftloc5 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 1.6D, l.getZ() + 0.875D);
                  Location rightloc5 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 1.6D, l.getZ() - 0.875D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc5, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc5, 15);
                }
                if (this.time == 19)
                {
                  Location leftloc6 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 1.75D, l.getZ() + 0.96D);
                  Location rightloc6 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 1.75D, l.getZ() - 0.96D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc6, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc6, 15);
                }
                if (this.time == 18)
                {
                  // Top of the path: the left point is straight out on +Z at 1.85 blocks, the
                  // highest offset in the table.
                  Location leftloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85D, l.getZ() + 1.0D);
                  Location rightloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85D, l.getZ() - 1.0D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc7, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc7, 15);
                }
                if (this.time == 17)
                {
                  // From 17 to 13 the steps of 23 to 19 are replayed with X negated, bringing the
                  // left point down toward -X.
                  Location leftloc8 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 1.75D, l.getZ() + 0.96D);
                  Location rightloc8 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 1.75D, l.getZ() - 0.96D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc8, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc8, 15);
                }
                if (this.time == 16)
                {
                  Location leftloc9 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 1.6D, l.getZ() + 0.875D);
                  Location rightloc9 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 1.6D, l.getZ() - 0.875D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc9, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc9, 15);
                }
                if (this.time == 15)
                {
                  Location leftloc10 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 1.45D, l.getZ() + 0.75D);
                  Location rightloc10 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 1.45D, l.getZ() - 0.75D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc10, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc10, 15);
                }
                if (this.time == 14)
                {
                  Location leftloc11 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 1.3D, l.getZ() + 0.45D);
                  Location rightloc11 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 1.3D, l.getZ() - 0.45D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc11, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc11, 15);
                }
                if (this.time == 13)
                {
                  Location leftloc12 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 1.15D, l.getZ() + 0.275D);
                  Location rightloc12 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 1.15D, l.getZ() - 0.275D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc12, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc12, 15);
                }
                if (this.time == 12)
                {
                  // Halfway: the left point is at -X and the right at +X, so the pair has swapped
                  // sides relative to time 24.
                  Location leftloc13 = new Location(p.getWorld(), l.getX() - 1.0D, l.getY() + 1.0D, l.getZ());
                  Location rightloc13 = new Location(p.getWorld(), l.getX() + 1.0D, l.getY() + 1.0D, l.getZ());
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc13, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc13, 15);
                }
                if (this.time == 11)
                {
                  // Below the middle height the heights mirror the upper half around 1.0, e.g.
                  // 0.85 here against 1.15 at time 23.
                  Location leftloc14 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 0.85D, l.getZ() - 0.275D);
                  Location rightloc14 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 0.85D, l.getZ() + 0.275D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc14, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc14, 15);
                }
                if (this.time == 10)
                {
                  Location leftloc15 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 0.7D, l.getZ() - 0.45D);
                  Location rightloc15 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 0.7D, l.getZ() + 0.45D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc15, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc15, 15);
                }
                if (this.time == 9)
                {
                  Location leftloc16 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 0.55D, l.getZ() - 0.75D);
                  Location rightloc16 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 0.55D, l.getZ() + 0.75D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc16, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc16, 15);
                }
                if (this.time == 8)
                {
                  Location leftloc17 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 0.4D, l.getZ() - 0.875D);
                  Location rightloc17 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 0.4D, l.getZ() + 0.875D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc17, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc17, 15);
                }
                if (this.time == 7)
                {
                  Location leftloc18 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 0.25D, l.getZ() - 0.96D);
                  Location rightloc18 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 0.25D, l.getZ() + 0.96D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc18, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc18, 15);
                }
                if (this.time == 6)
                {
                  // Bottom of the path: the left point is on -Z at 0.15 blocks, the lowest offset.
                  Location leftloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15D, l.getZ() - 1.0D);
                  Location rightloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15D, l.getZ() + 1.0D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc19, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc19, 15);
                }
                if (this.time == 5)
                {
                  // From 5 to 1 the left point rises from -Z back toward +X, retracing the lower
                  // heights in reverse.
                  Location leftloc20 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 0.25D, l.getZ() - 0.96D);
                  Location rightloc20 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 0.25D, l.getZ() + 0.96D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc20, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc20, 15);
                }
                if (this.time == 4)
                {
                  Location leftloc21 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 0.4D, l.getZ() - 0.875D);
                  Location rightloc21 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 0.4D, l.getZ() + 0.875D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc21, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc21, 15);
                }
                if (this.time == 3)
                {
                  Location leftloc22 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 0.55D, l.getZ() - 0.75D);
                  Location rightloc22 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 0.55D, l.getZ() + 0.75D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc22, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc22, 15);
                }
                if (this.time == 2)
                {
                  Location leftloc23 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 0.7D, l.getZ() - 0.45D);
                  Location rightloc23 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 0.7D, l.getZ() + 0.45D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc23, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc23, 15);
                }
                if (this.time == 1)
                {
                  Location leftloc1 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 0.85D, l.getZ() - 0.275D);
                  Location rightloc1 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 0.85D, l.getZ() + 0.275D);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
                }
                // At 0 it draws the same pair as 24 and adds 24; after the decrement time is 23,
                // so the 24 branch runs only on the first pass and the loop repeats every 24 runs.
                if (this.time == 0)
                {
                  Location leftloc1 = new Location(p.getWorld(), l.getX() + 1.0D, l.getY() + 1.0D, l.getZ());
                  Location rightloc1 = new Location(p.getWorld(), l.getX() - 1.0D, l.getY() + 1.0D, l.getZ());
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
                  ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
                  this.time += 24;
                }
                this.time -= 1;
              }
            
            
            }, 0L, distance);
            
            // Sent and stored only after scheduling, so particles6 already holds this task's id
            // when it goes into main.spell.
            p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
            main.spell.put(p.getName(), particles6);
            
            // Same ending as the other slots: keep the item in place, then close the menu.
            e.setCancelled(true);
            p.closeInventory();
            
          
          }
        // Tested after the slot branches, so it is evaluated even when a slot matched and the
        // inventory was already closed.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig +".Go Back.Name")))){
          
            e.setCancelled(true);
            // guiparticles runs for the player before main.invparticles is opened; the return
            // skips nothing, as this is the last test.
            main.ParticleGUI.guiparticles(p);
            p.openInventory(main.invparticles);
            return;
          }
    
        }
  
}
    
}
