/*
 * Handles clicks in the "Instant Spell" particle menu and starts a repeating SPELL_INSTANT
 * particle effect around the clicking player. The effect is chosen by which configured item name
 * the clicked item's display name contains. Each of the four effect branches calls
 * main.rp.removeParticles(p) and reads speed, amount and distance from its own section of the
 * particles file. It then schedules a repeating task with distance as its period in ticks and
 * records the task id in main.instantspell under the player's name. The "Go Back" branch only
 * reopens the parent menu. The branches are separate ifs rather than else-ifs, so a display name
 * that contains several configured names runs every matching branch in order.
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

public class InvClickInstantSpell implements Listener{
	
	
	/**
	 * Plugin main class, used for every config lookup, the chat prefix, the removal helper, the
	 * per-player task map and the parent menu.
	 */
	private final Main main;
	/**
	 * Static, so one value is shared by every instance and every player. Each effect branch
	 * overwrites it with its new task id just before copying it into main.instantspell, so it only
	 * ever holds the most recently scheduled task.
	 */
	public static int particles7;
	public InvClickInstantSpell(Main main) {
		this.main = main;
	}
		
	//config section name
	String getconfig = "Instant Spell";
	//Particle enum name
	String Particle = "SPELL_INSTANT";
	
	/**
	 * Bukkit calls this for every inventory click on the server. The title check below filters out
	 * everything except this menu.
	 */
	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e) {
		
	// getWhoClicked returns a HumanEntity. The cast throws ClassCastException if the clicker is
	// not a Player.
	Player p = (Player) e.getWhoClicked();
	
	// The open inventory's title is compared case-insensitively with the colour-formatted value at
	// "GadgetsMenu Particles.Instant Spell.Name". Clicks in any other inventory leave here without
	// being cancelled.
	if (!e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles" + "." + getconfig + "." + "Name"))))return;
	// These three guards run in this order because each later check dereferences the result of the
	// one before. They skip clicks on empty slots, on items without meta, and on items without a
	// custom display name.
	if (e.getCurrentItem() == null) return;
	if (e.getCurrentItem().getItemMeta() == null) return;
	if (e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
	
	// Halo effect. contains is used instead of equals, so the configured name only has to appear
	// somewhere in the item's display name.
	if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features" + "." + getconfig + "." + "Slot 1" + ".Name")))) {
		
		// Called before the new task is scheduled, so whatever it clears for this player is
		// cleared before the new effect starts.
		main.rp.removeParticles(p);
		
		// getInt returns 0 for a missing path. With distance 0, the scheduler treats the period as
		// the smallest allowed, one tick.
		int speed = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Halo" + ".Speed");
		int amount = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Halo" + ".Amount");
		int distance = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Halo" + ".Distance");
		
		// The task runs on the main server thread with no initial delay and repeats every distance
		// ticks. The returned id is the only handle this code keeps for it. The Runnable captures
		// p, speed and amount, so a running task always uses the values read at click time.
		particles7 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
			
			// Per-task countdown that picks which of the twelve halo points is drawn on this run.
			private int time = 12;
			
			public void run() {
				
				//for halo design
				Location l = p.getLocation();
				// getLocation returns a new Location, so raising Y here moves only the copy, to
				// two blocks above the player's feet.
				l.setY(l.getY() + 2);
				
				// Twelve points on a horizontal circle of radius 0.5, spaced 30 degrees apart.
				// 0.43 is roughly 0.5·cos 30° and 0.25 is 0.5·sin 30°, so loc2 at (+0.43, +0.25)
				// sits 30° past loc1 at (+0.5, 0). All twelve are rebuilt every run so the ring
				// follows the player.
				Location loc1 = new Location(p.getWorld(), l.getX() + 0.5, l.getY(), l.getZ());		
				Location loc2 = new Location(p.getWorld(), l.getX() + 0.43, l.getY(), l.getZ() + 0.25);
				Location loc3 = new Location(p.getWorld(), l.getX() + 0.25, l.getY(), l.getZ() + 0.43);
				Location loc4 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() + 0.5);
				Location loc5 = new Location(p.getWorld(), l.getX() - 0.25, l.getY(), l.getZ() + 0.43);		
				Location loc6 = new Location(p.getWorld(), l.getX() - 0.43, l.getY() , l.getZ() + 0.25);					
				Location loc7 = new Location(p.getWorld(), l.getX() - 0.5, l.getY(), l.getZ());			
				Location loc8 = new Location(p.getWorld(), l.getX() - 0.43, l.getY(), l.getZ() - 0.25);		
				Location loc9 = new Location(p.getWorld(), l.getX() - 0.25, l.getY(), l.getZ() - 0.43);					
				Location loc10 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() - 0.5);			
				Location loc11 = new Location(p.getWorld(), l.getX() + 0.25, l.getY(), l.getZ() - 0.43);		
				Location loc12 = new Location(p.getWorld(), l.getX() + 0.43, l.getY(), l.getZ() - 0.25);
				
				
				// Only one point is drawn per run, so a single dot steps around the ring once per
				// period. ParticleEffect.valueOf is resolved on every call and throws
				// IllegalArgumentException if the name has no matching constant.
				if (time == 12) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc1, 15);
				if (time == 11) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc2, 15);
				if (time == 10) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc3, 15);
				if (time == 9) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc4, 15);
				if (time == 8) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc5, 15);
				if (time == 7) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc6, 15);
				if (time == 6) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc7, 15);
				if (time == 5) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc8, 15);
				if (time == 4) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc9, 15);
				if (time == 3) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc10, 15);
				if (time == 2) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc11, 15);
				if (time == 1) ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc12, 15);
				
				// At 0, loc1 is drawn again and time is raised by 12. The decrement below then
				// leaves 11, so the next run draws loc2. Trace: the first lap runs 12 down to 1
				// (loc1 to loc12) and then 0 (loc1 again). Every later lap is 12 runs, with loc1
				// drawn at time 0.
				if (time == 0) {
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc1, 15);
					time += 12;
				}

				time--;
			}
		}, 0, distance); 
			
		// Confirmation text from "GadgetsMenu Particles.Instant Spell.Select", sent after the task
		// is already running.
		p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles" + "." + getconfig + "." + "Select")));
		// Keyed by player name. put replaces any id already stored under the same name.
		main.instantspell.put(p.getName(), particles7);
		// Cancelling keeps the clicked menu item from being moved. The inventory is closed only
		// after the task has been scheduled and recorded.
		e.setCancelled(true);
		p.closeInventory();
	}
	
	// Random effect. It reads its settings from the "Random" section and has no countdown, so
	// every run draws the same kind of burst.
	if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features" + "." + getconfig + "." + "Slot 2" + ".Name")))) {
		
		main.rp.removeParticles(p);
		
		int speed = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Random" + ".Speed");
		int amount = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Random" + ".Amount");
		int distance = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Random" + ".Distance");
		
		particles7 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
			
			
			public void run() {
				
				Location l = p.getLocation();
				// Adjusts only the copy, to one block above the player's feet.
				l.setY(l.getY() + 1);
				// Keeps the raised coordinates in the player's world without the yaw and pitch
				// carried by l.
				Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
								
				// Offsets of 0.6 on each axis spread the particles over a box around the point
				// instead of stacking them on it.
				ParticleEffect.valueOf(Particle).display(0.6F, 0.6F, 0.6F, speed, amount, loc1, 15);
				
				
			}
		}, 0, distance); 
			
		p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles" + "." + getconfig + "." + "Select")));
		main.instantspell.put(p.getName(), particles7);
		e.setCancelled(true);
		p.closeInventory();
	}
	
	// Feet effect, using the "Feet" section of the settings.
	if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features" + "." + getconfig + "." + "Slot 3" + ".Name")))) {
		
		main.rp.removeParticles(p);
		
		int speed = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Feet" + ".Speed");
		int amount = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Feet" + ".Amount");
		int distance = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Feet" + ".Distance");
		
		particles7 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
			
			
			public void run() {
				
				
				Location l = p.getLocation();
				// A quarter block above the player's feet.
				Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25, l.getZ());				
				// The smaller 0.2 offsets keep the spread tight around the feet.
				ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2F, speed, amount, loc1, 15);
				
				
			}
		}, 0, distance); 
			
		p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles" + "." + getconfig + "." + "Select")));
		main.instantspell.put(p.getName(), particles7);
		e.setCancelled(true);
		p.closeInventory();
	}
	
	// Circle effect. It uses a 24-step countdown and draws two opposite points on every run.
	if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features" + "." + getconfig + "." + "Slot 4" + ".Name")))) {
		
		main.rp.removeParticles(p);
		
		int speed = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Circle" + ".Speed");
		int amount = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Circle" + ".Amount");
		int distance = main.getParticlesFile().getInt("Particles Setting" + "." + getconfig + "." + "Circle" + ".Distance");
		
		particles7 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
			
			// Counts down from 24. Each value selects one pair of points below.
			private int time = 24;
			
			public void run() {
				
				// Taken fresh on every run, so the circle follows the player. Each step builds its
				// positions from this copy.
				Location l = p.getLocation();
				
				// Each pair is mirrored through the player: left sits at (+dx, dy, +dz) and right
				// at (-dx, dy, -dz). The left point goes (+1, 1, 0) at 24, then (0, 1.85, +1) at
				// 18, then (-1, 1, 0) at 12, then (0, 0.15, -1) at 6. This traces a tilted ring of
				// radius 1 that is highest on the +z side and lowest on the -z side.
				if (time == 24) {
					Location leftloc1 = new Location(p.getWorld(), l.getX() + 1, l.getY() + 1, l.getZ());
					Location rightloc1 = new Location(p.getWorld(), l.getX() - 1, l.getY() + 1, l.getZ());
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
					}
				
				if (time == 23) {
					Location leftloc2 = new Location(p.getWorld(), l.getX() + 0.9, l.getY() + 1.15, l.getZ() + 0.275);
					Location rightloc2 = new Location(p.getWorld(), l.getX() - 0.9, l.getY() + 1.15, l.getZ() - 0.275);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc2, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc2, 15);
					}
				
				if (time == 22) {
					Location leftloc3 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 1.3, l.getZ() + 0.45);
					Location rightloc3 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 1.3, l.getZ() - 0.45);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc3, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc3, 15);
					}
				
				if (time == 21) {
					Location leftloc4 = new Location(p.getWorld(), l.getX() + 0.65, l.getY() + 1.45, l.getZ() + 0.75);
					Location rightloc4 = new Location(p.getWorld(), l.getX() - 0.65, l.getY() + 1.45, l.getZ() - 0.75);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc4, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc4, 15);
					}
				
				if (time == 20) {
					Location leftloc5 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 1.6, l.getZ() + 0.875);
					Location rightloc5 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 1.6, l.getZ() - 0.875);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc5, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc5, 15);
					}
				
				if (time == 19) {
					Location leftloc6 = new Location(p.getWorld(), l.getX() + 0.25, l.getY() + 1.75, l.getZ() + 0.96);
					Location rightloc6 = new Location(p.getWorld(), l.getX() - 0.25, l.getY() + 1.75, l.getZ() - 0.96);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc6, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc6, 15);
					}
				
				// Top of the tilt: 1.85 above the feet, directly toward +z for the left point.
				if(time == 18) {
					Location leftloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85, l.getZ() + 1);
					Location rightloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85, l.getZ() - 1);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc7, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc7, 15);
					}
				
				if (time == 17) {
					Location leftloc8 = new Location(p.getWorld(), l.getX() - 0.25, l.getY() + 1.75, l.getZ() + 0.96);
					Location rightloc8 = new Location(p.getWorld(), l.getX() + 0.25, l.getY() + 1.75, l.getZ() - 0.96);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc8, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc8, 15);
					}
								
				if (time == 16) {
					Location leftloc9 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 1.6, l.getZ() + 0.875);
					Location rightloc9 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 1.6, l.getZ() - 0.875);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc9, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc9, 15);
					}
				
				if (time == 15) {
					Location leftloc10 = new Location(p.getWorld(), l.getX() - 0.65, l.getY() + 1.45, l.getZ() + 0.75);
					Location rightloc10 = new Location(p.getWorld(), l.getX() + 0.65, l.getY() + 1.45, l.getZ() - 0.75);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc10, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc10, 15);
					}
				
				if (time == 14) {
					Location leftloc11 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 1.3, l.getZ() + 0.45);
					Location rightloc11 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 1.3, l.getZ() - 0.45);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc11, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc11, 15);
					}
				
				if (time == 13) {
					Location leftloc12 = new Location(p.getWorld(), l.getX() - 0.9, l.getY() + 1.15, l.getZ() + 0.275);
					Location rightloc12 = new Location(p.getWorld(), l.getX() + 0.9, l.getY() + 1.15, l.getZ() - 0.275);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc12, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc12, 15);
					}
				
				// Half a lap in: the left point has reached the position the right point held at
				// time 24, and the reverse.
				if (time == 12) {
					Location leftloc13 = new Location(p.getWorld(), l.getX() - 1, l.getY() + 1, l.getZ());
					Location rightloc13 = new Location(p.getWorld(), l.getX() + 1, l.getY() + 1, l.getZ());
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc13, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc13, 15);
					}
				
				if (time == 11) {
					Location leftloc14 = new Location(p.getWorld(), l.getX() - 0.9, l.getY() + 0.85, l.getZ() - 0.275);
					Location rightloc14 = new Location(p.getWorld(), l.getX() + 0.9, l.getY() + 0.85, l.getZ() + 0.275);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc14, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc14, 15);
					}
				
				if (time == 10) {
					Location leftloc15 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 0.7, l.getZ() - 0.45);
					Location rightloc15 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 0.7, l.getZ() + 0.45);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc15, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc15, 15);
					}
				
				if (time == 9) {
					Location leftloc16 = new Location(p.getWorld(), l.getX() - 0.65, l.getY() + 0.55, l.getZ() - 0.75);
					Location rightloc16 = new Location(p.getWorld(), l.getX() + 0.65, l.getY() + 0.55, l.getZ() + 0.75);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc16, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc16, 15);
					}
				
				if (time == 8) {
					Location leftloc17 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 0.4, l.getZ() - 0.875);
					Location rightloc17 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 0.4, l.getZ() + 0.875);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc17, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc17, 15);
					}
				
				if (time == 7) {
					Location leftloc18 = new Location(p.getWorld(), l.getX() - 0.25, l.getY() + 0.25, l.getZ() - 0.96);
					Location rightloc18 = new Location(p.getWorld(), l.getX() + 0.25, l.getY() + 0.25, l.getZ() + 0.96);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc18, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc18, 15);
					}
				
				// Bottom of the tilt: only 0.15 above the feet, toward -z for the left point.
				if (time == 6) {
					Location leftloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15, l.getZ() - 1);
					Location rightloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15, l.getZ() + 1);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc19, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc19, 15);
					}
				
				if (time == 5) {
					Location leftloc20 = new Location(p.getWorld(), l.getX() + 0.25, l.getY() + 0.25, l.getZ() - 0.96);
					Location rightloc20 = new Location(p.getWorld(), l.getX() - 0.25, l.getY() + 0.25, l.getZ() + 0.96);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc20, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc20, 15);
					}
				
				if (time == 4) {
					Location leftloc21 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 0.4, l.getZ() - 0.875);
					Location rightloc21 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 0.4, l.getZ() + 0.875);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc21, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc21, 15);
					}
				
				if (time == 3) {
					Location leftloc22 = new Location(p.getWorld(), l.getX() + 0.65, l.getY() + 0.55, l.getZ() - 0.75);
					Location rightloc22 = new Location(p.getWorld(), l.getX() - 0.65, l.getY() + 0.55, l.getZ() + 0.75);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc22, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc22, 15);
					}
				
				if (time == 2) {
					Location leftloc23 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 0.7, l.getZ() - 0.45);
					Location rightloc23 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 0.7, l.getZ() + 0.45);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc23, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc23, 15);
					}
				
				if (time == 1) {
					Location leftloc1 = new Location(p.getWorld(), l.getX() + 0.9, l.getY() + 0.85, l.getZ() - 0.275);
					Location rightloc1 = new Location(p.getWorld(), l.getX() - 0.9, l.getY() + 0.85, l.getZ() + 0.275);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
					}
				
				// Repeats the time-24 positions and adds 24. After the decrement, the next run
				// draws the time-23 pair. This makes every lap after the first 24 runs long, with
				// time 0 standing in for 24.
				if (time == 0) {
					Location leftloc1 = new Location(p.getWorld(), l.getX() + 1, l.getY() + 1, l.getZ());
					Location rightloc1 = new Location(p.getWorld(), l.getX() - 1, l.getY() + 1, l.getZ());
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
					ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
					time += 24;
					}

				time--;
			}
		}, 0, distance);		
			
		// Same closing steps as the other effect branches: message, record the id under the
		// player's name, cancel the click, close the menu.
		p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles" + "." + getconfig + "." + "Select")));
		main.instantspell.put(p.getName(), particles7);
		e.setCancelled(true);
		p.closeInventory();
	}
	
	// This branch neither calls removeParticles nor changes main.instantspell. It only cancels the
	// click and rebuilds and reopens the parent particles menu. Clicks on items that match none of
	// the five names are left uncancelled.
	if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features" + "." + getconfig + "." + "Go Back" + ".Name")))) {
		e.setCancelled(true);
		// Called before the parent inventory is opened, so whatever it sets up for the player is
		// in place when invparticles is shown.
		main.ParticleGUI.guiparticles(p);
		p.openInventory(main.invparticles);
	}
	
  }
}
