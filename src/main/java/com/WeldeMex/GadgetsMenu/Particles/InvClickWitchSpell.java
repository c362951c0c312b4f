/*
 * Runs the Witch Spell particle menu: a click on one of its styled entries starts a repeating
 * particle animation around the clicking player. The handler first matches the open inventory's
 * title against the configured menu name. It then compares the clicked item's display name with
 * each configured slot name. A matching entry calls removeParticles on main.rp, reads that style's
 * speed, amount and period, schedules a synchronous repeating task and stores the returned task id
 * under the player's name in main.witchspell. Each task reads the player's location on every run,
 * so the effect moves with the player, and nothing in this class cancels it.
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
 * Handles every inventory click on the server, and acts only when the inventory title matches this
 * menu's configured name.
 */
public class InvClickWitchSpell implements Listener {

	private final Main main;
	public InvClickWitchSpell(Main main) { this.main = main; }
	/**
	 * The config path segment shared by every lookup, e.g. "GadgetsMenu Particles.Witch
	 * Spell.Name", "Particles Features.Witch Spell.Slot 1.Name" and "Particles Setting.Witch
	 * Spell.Halo.Speed".
	 */
	String getconfig = "Witch Spell";
	/**
	 * Passed to ParticleEffect.valueOf on each display call, so all four styles draw the same
	 * effect and differ only in where and how often it is drawn.
	 */
	String Particle = "SPELL_WITCH";
	/**
	 * Static, so one slot is shared by all instances and players; it holds a new task id only
	 * until the same handler call copies it into main.witchspell.
	 */
	public static int particles9;
	
	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e) {
		// The player is captured by the Runnables below, which read its position again on every
		// run.
		Player p = (Player) e.getWhoClicked();
		// The configured title goes through ChatUtil.format before the case-insensitive
		// comparison, so the config value must format to the same text the menu was opened with.
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(((main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Name")))))) {
		// Cancelled before the null checks, so clicks on empty slots of this menu are blocked as
		// well.
		e.setCancelled(true);
		// The checks are ordered so that each getter is only reached once the value before it is
		// known to be non-null.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
		
		// A contains test rather than equals, so the item name only has to include the formatted
		// slot name; the five checks are separate ifs and are all tested against the same item.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 1.Name")))) {
					
			main.rp.removeParticles(p);;
			
			// These values are read once at click time and captured by the Runnable, so editing
			// the file later does not change a task that is already running.
			int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Amount");
			int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Distance");
			
			// Delay 0 and a period of distance ticks; with Distance 2 the task runs every 2 ticks,
			// so a 12-step halo circuit takes 24 ticks, about 1.2 seconds at 20 ticks per second.
			particles9 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

				// Step counter that counts down; it selects which one of the twelve ring points is
				// drawn on this run.
				private int time = 12;
				
				@Override
				public void run() {
					
					Location l = p.getLocation();
					
					// Lifts the whole ring 2 blocks above the player's location.
					l.setY(l.getY() + 2);
					
					// The twelve points lie on a circle of radius 0.5 at 30 degree steps, since
					// 0.43 is about 0.5 times cos 30 and 0.25 is 0.5 times sin 30, starting on +X
					// and moving toward +Z. All twelve are built on each run, but only one is
					// drawn.
					Location loc1 = new Location(p.getWorld(), l.getX() + 0.5, l.getY(), l.getZ());
					
					Location loc2 = new Location(p.getWorld(), l.getX() + 0.43, l.getY(), l.getZ() + 0.25);
					Location loc3 = new Location(p.getWorld(), l.getX() + 0.25, l.getY(), l.getZ() + 0.43);
					
					Location loc4 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() + 0.5);
					
					Location loc5 = new Location(p.getWorld(), l.getX() - 0.25, l.getY(), l.getZ() + 0.43);
					
					Location loc6 = new Location(p.getWorld(), l.getX() - 0.43, l.getY(), l.getZ() + 0.25);
					
					Location loc7 = new Location(p.getWorld(), l.getX() - 0.5, l.getY(), l.getZ());
					
					Location loc8 = new Location(p.getWorld(), l.getX() - 0.43, l.getY(), l.getZ() - 0.25);
					Location loc9 = new Location(p.getWorld(), l.getX() - 0.25, l.getY(), l.getZ() - 0.43);
					
					Location loc10 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() - 0.5);
					
					Location loc11 = new Location(p.getWorld(), l.getX() + 0.25, l.getY(), l.getZ() - 0.43);
					
					Location loc12 = new Location(p.getWorld(), l.getX() + 0.43, l.getY(), l.getZ() - 0.25);
					
					// Times 12 down to 1 map to loc1 through loc12, so the drawn point is loc(13 -
					// time).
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
					
					// At 0 the first point is drawn again and 12 is added. After the decrement
					// below, time becomes 11, so 12 is only seen on the very first run. Later
					// circuits run 0, 11, ..., 1, still twelve runs per revolution.
					if (time == 0) {
						
						ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc1, 15);
						
						time = time + 12;
						
					}
					
					// Runs after drawing on every call, including the reset case, which is why the
					// reset adds 12 and not 13.
					time = time - 1;
					
				}
				
			}, 0, distance);
			
			// The selection message is the plugin's particles prefix followed by the formatted
			// Select text of this menu.
			p.sendMessage(main.particlesprefix+ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
			
			// Stores the id under the player's name, because the handler keeps no other reference
			// to the scheduled task.
			main.witchspell.put(p.getName(), particles9);
			
			e.setCancelled(true);
			
			// Closed only after the task is scheduled and recorded.
			p.closeInventory();
		}
		
		// Random style: no counter is kept, and each run draws at one point 1 block above the
		// player, with 0.6 in the three leading arguments where the halo uses 0.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 2.Name")))) {
					
			main.rp.removeParticles(p);;
			
			int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Amount");
			int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Distance");
			
			particles9 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
				
				@Override
				public void run() {
					
					Location l = p.getLocation();
					
					// Raises the point by one block; the two lines after it rebuild the same
					// coordinates as a new Location in the player's world.
					l.setY(l.getY() + 1);
					
					Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
					
					ParticleEffect.valueOf(Particle).display(0.6f, 0.6f, 0.6f, speed, amount, loc1, 15);
					
				}
				
			}, 0, distance);
			
			p.sendMessage(main.particlesprefix+ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
			
			main.witchspell.put(p.getName(), particles9);
			
			e.setCancelled(true);
			
			p.closeInventory();
		}
		
		// Feet style: same pattern as Random, but only 0.25 above the player's location and with
		// 0.2 in the leading arguments.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 3.Name")))) {
					
			main.rp.removeParticles(p);;
			
			int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Amount");
			int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Distance");
			
			particles9 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
				
				@Override
				public void run() {
					
					Location l = p.getLocation();
					
					// Built directly with the offset, without changing l.
					Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25, l.getZ());
					
					ParticleEffect.valueOf(Particle).display(0.2f, 0.2f, 0.2f, speed, amount, loc1, 15);
					
				}
				
			}, 0, distance);
			
			p.sendMessage(main.particlesprefix+ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
			
			main.witchspell.put(p.getName(), particles9);
			
			e.setCancelled(true);
			
			p.closeInventory();
		}
		
		// Circle style: two points on opposite sides of the player orbit together while rising and
		// falling, completing one revolution in 24 runs.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 4.Name")))) {
					
			main.rp.removeParticles(p);;
			
			int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Amount");
			int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Distance");
			
			// With Distance 1 the 24-step revolution takes 24 ticks, about 1.2 seconds.
			particles9 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
				
				// Counts down from 24. As with the halo, 24 only occurs on the first run, and each
				// later revolution runs 0, 23, ..., 1.
				private int time = 24;
				
				@Override
				public void run() {
					
					Location l = p.getLocation();
					
					// The start point of each pair: left at x+1 and right at x-1, both 1 block up.
					// The two points of every step share a height and have opposite X and Z
					// offsets, so they stay mirrored through the player's vertical axis.
					if (time == 24) {
						Location leftloc1 = new Location(p.getWorld(), l.getX() + 1, l.getY() + 1, l.getZ());
						
						Location rightloc1 = new Location(p.getWorld(), l.getX() - 1, l.getY() + 1, l.getZ());
						ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
						ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
					}
					
					// Between 24 and 18 the pair turns about a quarter circle in X and Z, for
					// example from (1, 0) through (0.9, 0.275) to (0, 1), while climbing from 1 to
					// 1.85 blocks.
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
					
					// Highest step of the orbit, 1.85 blocks up, with the pair directly on the Z
					// axis.
					if (time == 18) {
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
					
					// Halfway point: back at 1 block up with the X offsets swapped relative to
					// time 24, so each point has made half a turn.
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
					
					// Lowest step, only 0.15 blocks above the player's location, with the pair on
					// the Z axis opposite to where it was at time 18.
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
					
					// Redraws the time 24 positions so the loop starts again from the same place.
					if (time == 0) {
						Location leftloc1 = new Location(p.getWorld(), l.getX() + 1, l.getY() + 1, l.getZ());
						Location rightloc1 = new Location(p.getWorld(), l.getX() - 1, l.getY() + 1, l.getZ());
						
						ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
						ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
						
						// Together with the decrement after this block, this leaves time at 23 for
						// the next run.
						time = time + 24;
					}
					
					// Runs on every call after the drawing, as in the halo task.
					time = time - 1;
					
				}
			}, 0, distance);
			
			p.sendMessage(main.particlesprefix+ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
			
			// The same map receives every style's id, keyed by player name.
			main.witchspell.put(p.getName(), particles9);
			
			e.setCancelled(true);
			
			p.closeInventory();
		}
		
		// Go Back schedules nothing and does not call removeParticles, so an effect that is
		// already running keeps running while the player browses.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Go Back.Name")))) {
			e.setCancelled(true);
			// guiparticles is called with the player before main.invparticles is opened, and this
			// handler does not close the current menu first.
			main.ParticleGUI.guiparticles(p);
			p.openInventory(main.invparticles);
		}
	
	}
}
}
