/*
 * Handles clicks in the Angry Villager particle menu by starting one of four repeating particle
 * patterns around the clicking player, after the clicked inventory's title and the clicked item's
 * display name match configured text. Each pattern branch reads speed, amount and period from the
 * 'Particles Setting' section and schedules a synchronous repeating task that draws VILLAGER_ANGRY
 * particles relative to the player's current location on every run. The branch then records that
 * task's id under the player's name in main.angryvillager. The id passes through the static
 * particles10 field, which all instances share and which every scheduling here overwrites. A fifth
 * configured item reopens the particle menu held by main.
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
 * Listener whose only handler is the click method below; an instance keeps its Main reference and
 * two strings that fix which configuration section and which particle it uses.
 */
public class InvClickAngryVillager implements Listener {
	
	  /**
	   * Source of the particles configuration, message prefix, task-id map and menu inventory used
	   * by every branch; set once by the constructor.
	   */
	  private final Main main;
	  /**
	   * Public static, so one slot is shared by every instance and every player; it holds the id
	   * of the task most recently scheduled here until that id is copied into main.angryvillager.
	   */
	  public static int particles10;
	  /**
	   * Only stores main; nothing is read from configuration until a click arrives.
	   */
	  public InvClickAngryVillager(Main main) {
		this.main = main;
	}

	/**
	 * Section name inserted into every configuration path read here, so a Halo speed is read from
	 * 'Particles Setting.Angry Villager.Halo.Speed'.
	 */
	String getconfig = "Angry Villager";
	  /**
	   * Passed to ParticleEffect.valueOf on every draw, so the constant is looked up by name on
	   * each run of each task rather than once.
	   */
	  String Particle = "VILLAGER_ANGRY";

	  /**
	   * Invoked for inventory click events once this listener is registered; the checks below
	   * narrow it to this menu and its configured items.
	   */
	  @EventHandler
	  public void onInvClickParticles(InventoryClickEvent e) {
		  // The clicker is cast to Player without a check; p is final so the anonymous tasks below
		  // can capture it and read its location on each run.
		  final Player p = (Player) e.getWhoClicked();
		  // Only clicks in an inventory whose title equals the formatted 'GadgetsMenu
		  // Particles.Angry Villager.Name' text, ignoring case, go further; all others return
		  // before the item is inspected.
		  if (!e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Name"))))
		    return;
		  // Empty slots, items without meta and items without a display name return here, which
		  // also keeps the later getDisplayName calls from running on null.
		  if ((e.getCurrentItem() == null) || (e.getCurrentItem().getItemMeta() == null) || (e.getCurrentItem().getItemMeta().getDisplayName() == null))
		    return;


		  // Items match by substring: the display name only has to contain the formatted Slot 1
		  // name. The branch checks are separate ifs rather than else-ifs, so a name containing
		  // several configured names enters each matching branch in turn.
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 1.Name")))) {
		main.rp.removeParticles(p);
		// Halo values come from 'Particles Setting.Angry Villager.Halo'; distance is used below as
		// the repeat period in ticks, not as a spatial distance.
		final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Speed");
	    final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Amount");
	    final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Distance");
	    // Scheduled with no initial delay and repeated every distance ticks; the returned id
	    // overwrites particles10 and is stored in main.angryvillager below.
	    particles10 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
	        // Countdown choosing which of the twelve points to draw. The first run sees 12 and
	        // draws loc1; runs 2 to 12 draw loc2 to loc12 as time falls from 11 to 1; run 13 sees
	        // 0, draws loc1 again and resets.
	        private int time = 12;
				    public void run() {
				    // The player's location is read on every run, so the ring follows the player;
				    // y is then raised by 2 before the points are built from it.
				    Location l = p.getLocation();
					l.setY(l.getY() + 2.0D);
					// Twelve points on a flat ring of radius 0.5 around l, 30 degrees apart, going
					// from +x toward +z; for loc2, 0.43 and 0.25 are about 0.5 times cos 30° and
					// sin 30°.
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
			        // Time holds a single value per run and the 12 check comes before the reset,
			        // so exactly one point is drawn per run.
			        if (this.time == 12)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc1, 15.0D);
			        if (this.time == 11)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc2, 15.0D);
			        if (this.time == 10)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc3, 15.0D);
			        if (this.time == 9)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc4, 15.0D);
			        if (this.time == 8)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc5, 15.0D);
			        if (this.time == 7)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc6, 15.0D);
			        if (this.time == 6)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc7, 15.0D);
			        if (this.time == 5)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc8, 15.0D);
			        if (this.time == 4)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc9, 15.0D);
			        if (this.time == 3)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc10, 15.0D);
			        if (this.time == 2)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc11, 15.0D);
			        if (this.time == 1)
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc12, 15.0D);
			        // Step 0 draws the same point as step 12, which closes the ring after loc12.
			        if (this.time == 0) {
						ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc1, 15.0D);
			          // Adding 12 before the shared decrement leaves time at 0 + 12 - 1 = 11, so
			          // run 14 draws loc2 and the ring repeats every 12 runs; the time == 12
			          // branch is only reached on the very first run.
			          this.time += 12;
			        } 
			        // The one decrement per run sits after all step checks, so a step is never
			        // matched twice in one run.
			        this.time--;
			      }
			    }, 0L, distance);
	    // The confirmation is main.particlesprefix followed by the formatted 'GadgetsMenu
	    // Particles.Angry Villager.Select' text; it is sent after the task is already running.
	    p.sendMessage(String.valueOf(main.particlesprefix) + 
	        ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
	    // Stores the id just scheduled under the player's name, keyed by name rather than by the
	    // Player object.
	    main.angryvillager.put(p.getName(), particles10);
	    // Cancelling keeps the clicked item from being taken out of the menu; clicks that match no
	    // branch are left uncancelled.
	    e.setCancelled(true);
	    // The inventory closes, but the later name checks in this method still run against the
	    // same event and item.
	    p.closeInventory();
	  } 
		  
		  // Slot 2 follows the same sequence as Slot 1 but reads the Random settings and schedules
		  // a task without a counter.
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 2.Name")))) {
		main.rp.removeParticles(p);
		final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Speed");
	    final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Amount");
	    final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Distance");
	    // The task keeps no state: every run draws one burst centred one block above the player's
	    // feet, passing 0.6 for each of the first three display arguments where Halo and Circle
	    // pass 0.
	    particles10 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
	    	public void run() {
				    Location l = p.getLocation();
					l.setY(l.getY() + 1.0D);
					Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
					ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.6F, 0.6F, 0.6F, speed, amount, loc1, 15.0D);
			      }
			    }, 0L, distance);
	    p.sendMessage(String.valueOf(main.particlesprefix) + 
	        ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
	    main.angryvillager.put(p.getName(), particles10);
	    e.setCancelled(true);
	    p.closeInventory();
	  }
		  
		  // Slot 3 repeats the sequence with the Feet settings.
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 3.Name")))) {
		main.rp.removeParticles(p);
		final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Speed");
	    final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Amount");
	    final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Distance");
	    particles10 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
	    	public void run() {
				    Location l = p.getLocation();
				    // Centred a quarter block above the player's position, with 0.2 for the first
				    // three display arguments, smaller than the Random pattern's 0.6.
				    Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25D, l.getZ());
					ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.2F, 0.2F, 0.2F, speed, amount, loc1, 15.0D);
			      }
			    }, 0L, distance);
	    p.sendMessage(String.valueOf(main.particlesprefix) + 
	        ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
	    main.angryvillager.put(p.getName(), particles10);
	    e.setCancelled(true);
	    p.closeInventory();
	  }
		  
		  // Slot 4 repeats the sequence with the Circle settings; its task draws two points on
		  // every run instead of one.
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 4.Name")))) {
		main.rp.removeParticles(p);
		final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Speed");
	    final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Amount");
	    final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Distance");	    
	    particles10 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
	    	 // Countdown over 24 steps. Step 24 is only reached on the first run; afterwards step
	    	 // 0 draws the same pair as 24 and resets, and 0 + 24 - 1 = 23 makes the next run
	    	 // continue at step 23, so the cycle repeats every 24 runs.
	    	 private int time = 24;
	    	 public void run() {
				    Location l = p.getLocation();
					// Each step's pair shares one height and has mirrored horizontal offsets, left
					// at (+dx, +dz) and right at (-dx, -dz). Height goes from 1.0 at step 24 up to
					// 1.85 at step 18, back to 1.0 at 12, down to 0.15 at 6 and back to 1.0 at 0.
					if (this.time == 24) {
				        // The horizontal offsets lie near a unit circle around the player, e.g.
				        // (1, 0) here, (0.9, 0.275) at step 23 and (0, 1) at step 18.
				        Location leftloc1  = new Location(p.getWorld(), l.getX() + 1.0D, l.getY() + 1.0D, l.getZ());
				        Location rightloc1 = new Location(p.getWorld(), l.getX() - 1.0D, l.getY() + 1.0D, l.getZ());
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0D);
			        }
			        if (this.time == 23) {
				        Location leftloc2  = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 1.15D, l.getZ() + 0.275D);
				        Location rightloc2 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 1.15D, l.getZ() - 0.275D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc2, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc2, 15.0D);
			        }
			        if (this.time == 22) {
				        Location leftloc3  = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 1.3D, l.getZ() + 0.45D);
				        Location rightloc3 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 1.3D, l.getZ() - 0.45D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc3, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc3, 15.0D);
			        }
			        if (this.time == 21) {
				        Location leftloc4  = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 1.45D, l.getZ() + 0.75D);
				        Location rightloc4 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 1.45D, l.getZ() - 0.75D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc4, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc4, 15.0D);
			        }
			        if (this.time == 20) {
				        Location leftloc5  = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 1.6D, l.getZ() + 0.875D);
				        Location rightloc5 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 1.6D, l.getZ() - 0.875D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc5, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc5, 15.0D);
			        }
			        if (this.time == 19) {
				        Location leftloc6  = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 1.75D, l.getZ() + 0.96D);
				        Location rightloc6 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 1.75D, l.getZ() - 0.96D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc6, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc6, 15.0D);
			        }
			        // Top of the loop: left is one block toward +z and right one block toward -z,
			        // both 1.85 above the feet.
			        if (this.time == 18) {
				        Location leftloc7  = new Location(p.getWorld(), l.getX(), l.getY() + 1.85D, l.getZ() + 1.0D);
				        Location rightloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85D, l.getZ() - 1.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc7, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc7, 15.0D);
			        }
			        if (this.time == 17) {
				        Location leftloc8  = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 1.75D, l.getZ() + 0.96D);
				        Location rightloc8 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 1.75D, l.getZ() - 0.96D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc8, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc8, 15.0D);
			        }
			        if (this.time == 16) {
				        Location leftloc9  = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 1.6D, l.getZ() + 0.875D);
				        Location rightloc9 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 1.6D, l.getZ() - 0.875D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc9, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc9, 15.0D);
			        }
			        if (this.time == 15) {
				        Location leftloc10  = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 1.45D, l.getZ() + 0.75D);
				        Location rightloc10 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 1.45D, l.getZ() - 0.75D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc10, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc10, 15.0D);
			        }
			        if (this.time == 14) {
				        Location leftloc11  = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 1.3D, l.getZ() + 0.45D);
				        Location rightloc11 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 1.3D, l.getZ() - 0.45D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc11, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc11, 15.0D);
			        }
			        if (this.time == 13) {
				        Location leftloc12  = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 1.15D, l.getZ() + 0.275D);
				        Location rightloc12 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 1.15D, l.getZ() - 0.275D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc12, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc12, 15.0D);
			        }
			        // Halfway through the cycle the offsets are swapped relative to step 24, so
			        // each point makes a full horizontal turn around the player per cycle; left is
			        // highest on the +z side and right on the -z side.
			        if (this.time == 12) {
				        Location leftloc13  = new Location(p.getWorld(), l.getX() - 1.0D, l.getY() + 1.0D, l.getZ());
				        Location rightloc13 = new Location(p.getWorld(), l.getX() + 1.0D, l.getY() + 1.0D, l.getZ());
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc13, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc13, 15.0D);
			        }
			        if (this.time == 11) {
				        Location leftloc14  = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 0.85D, l.getZ() - 0.275D);
				        Location rightloc14 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 0.85D, l.getZ() + 0.275D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc14, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc14, 15.0D);
			        }
			        if (this.time == 10) {
				        Location leftloc15  = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 0.7D, l.getZ() - 0.45D);
				        Location rightloc15 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 0.7D, l.getZ() + 0.45D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc15, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc15, 15.0D);
			        }
			        if (this.time == 9) {
				        Location leftloc16  = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 0.55D, l.getZ() - 0.75D);
				        Location rightloc16 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 0.55D, l.getZ() + 0.75D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc16, 15.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc16, 15.0D);
				    }
			        if (this.time == 8) {
				        Location leftloc17  = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 0.4D, l.getZ() - 0.875D);
				        Location rightloc17 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 0.4D, l.getZ() + 0.875D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc17, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc17, 15.0D);
			        }
			        if (this.time == 7) {
				        Location leftloc18  = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 0.25D, l.getZ() - 0.96D);
				        Location rightloc18 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 0.25D, l.getZ() + 0.96D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc18, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc18, 15.0D);
			        }
			        // Bottom of the loop, 0.15 above the feet, with left now at -z and right at
			        // +z, the reverse of step 18.
			        if (this.time == 6) {
				        Location leftloc19  = new Location(p.getWorld(), l.getX(), l.getY() + 0.15D, l.getZ() - 1.0D);
				        Location rightloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15D, l.getZ() + 1.0D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc19, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc19, 15.0D);
			        }
			        if (this.time == 5) {
				        Location leftloc20  = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 0.25D, l.getZ() - 0.96D);
				        Location rightloc20 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 0.25D, l.getZ() + 0.96D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc20, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc20, 15.0D);
			        }
			        if (this.time == 4) {
				        Location leftloc21  = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 0.4D, l.getZ() - 0.875D);
				        Location rightloc21 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 0.4D, l.getZ() + 0.875D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc21, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc21, 15.0D);
			        }
			        if (this.time == 3) {
				        Location leftloc22  = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 0.55D, l.getZ() - 0.75D);
				        Location rightloc22 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 0.55D, l.getZ() + 0.75D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc22, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc22, 15.0D);
			        }
			        if (this.time == 2) {
				        Location leftloc23  = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 0.7D, l.getZ() - 0.45D);
				        Location rightloc23 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 0.7D, l.getZ() + 0.45D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc23, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc23, 15.0D);
			        }
			        // Reuses the names leftloc1 and rightloc1, which compiles because each if
			        // block has its own scope.
			        if (this.time == 1) {
				        Location leftloc1  = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 0.85D, l.getZ() - 0.275D);
				        Location rightloc1 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 0.85D, l.getZ() + 0.275D);
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0D);
			        }
			        if (this.time == 0) {
				        Location leftloc1  = new Location(p.getWorld(), l.getX() + 1.0D, l.getY() + 1.0D, l.getZ());
				        Location rightloc1 = new Location(p.getWorld(), l.getX() - 1.0D, l.getY() + 1.0D, l.getZ());
				        ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0D);
			            ParticleEffect.valueOf(InvClickAngryVillager.this.Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0D);
			            // Resets to 24 before the shared decrement below, so the next run draws
			            // step 23.
			            this.time += 24;
			        }
		            // One decrement per run, after all 25 step checks, so each run matches exactly
		            // one step.
		            this.time--;
			      }
			    }, 0L, distance);
	    // Same confirmation message as the other pattern branches; the message does not say which
	    // pattern was chosen.
	    p.sendMessage(String.valueOf(main.particlesprefix) + 
	        ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
	    // Stores the Circle task's id under the player's name, as the other branches do with
	    // theirs.
	    main.angryvillager.put(p.getName(), particles10);
	    e.setCancelled(true);
	    p.closeInventory();
	  }
		  
		  // The Go Back check runs last, after any pattern branch, and returns once it has handled
		  // the click.
		  if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Go Back.Name")))) {
			e.setCancelled(true);
		    // main.ParticleGUI.guiparticles(p) is called before main.invparticles is opened, and
		    // this branch never closes the current inventory first.
		    main.ParticleGUI.guiparticles(p);
			p.openInventory(main.invparticles);
		    return;
		  }
	  }
	  }
