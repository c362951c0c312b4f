/*
 * Handles clicks in the Town Aura particle menu. A click counts only when the inventory title
 * matches the configured menu name and the clicked item's display name contains one of four
 * configured slot names. Such a click starts a repeating particle task for the clicking player,
 * while the Go Back name reopens the main particle menu. Each style branch clears the player's
 * particles through main.rp, reads speed, amount and tick period from its own config section, and
 * schedules the task. It then records the task id in the static particles12 and in main.townaura
 * under the player's name. The scheduled runnables redraw from the player's current location on
 * each run, so the effect follows the player.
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
 * Once registered, Bukkit calls the handler below for inventory clicks; all config, shared maps
 * and menu objects it uses come from the Main passed in.
 */
public class InvClickTownAura implements Listener{

	/**
	 * Supplies the particles file, the message prefix, the remover rp, the townaura map,
	 * ParticleGUI and invparticles used below.
	 */
	private final Main main;
	
	/**
	 * Static, so one value is shared by every instance and every player; each style branch
	 * overwrites it with the task id it just scheduled and at once copies it into main.townaura,
	 * where the per-player id is kept.
	 */
	public static int particles12;
	
	/**
	 * Keeps the plugin reference; nothing else is set up here.
	 */
	public InvClickTownAura(Main main){
		this.main = main;
	}

	/**
	 * Section key placed inside each config path below, giving paths such as "Particles
	 * Setting.Town Aura.Halo.Speed".
	 */
	String getconfig = "Town Aura";
	/**
	 * Passed to ParticleEffect.valueOf on every display call, so it must name a constant of that
	 * type exactly.
	 */
	String Particle = "TOWN_AURA";
	
	/**
	 * Filters first by menu title and then by the clicked item's display name. The five name
	 * checks are separate ifs tested in order, so an item name containing more than one configured
	 * slot name runs each matching branch in turn. A click on an item matching none of them is
	 * left uncancelled.
	 */
	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e){
		// The cast runs for every inventory click, before the title test below narrows handling to
		// this menu.
		Player p = (Player) e.getWhoClicked();
		// Compares the inventory title, ignoring case, with the colour-formatted configured menu
		// name, read from the particles file on each click.
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig +".Name")))){
			// Returns on empty slots and on items without meta or display name, since every check
			// below reads getDisplayName().
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null){
				return;
			}
			
			// Halo branch; contains means the item name only has to include the formatted Slot 1
			// name, not equal it.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig +".Slot 1.Name")))){
				// Called before the new task is scheduled, as in each style branch, so whatever
				// main.rp clears for this player cannot include the task started just below.
				main.rp.removeParticles(p);
				// getInt gives 0 for a missing path, so an absent Speed or Amount reaches display
				// as 0.
				int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Amount");
				// Used as the repeat period in ticks of the scheduled task, not as a spatial
				// distance: with 4, one run happens every four ticks, so one halo lap of 12 points
				// takes 48 ticks.
				int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Distance");
				// Scheduled on the main server thread with no initial delay; the returned id is
				// what later lines store.
				particles12 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
				// counts down one step per run, showing one of 12 points around the head
				private int time = 12;
					
					@Override
					public void run() {
						// Read on every run so the halo follows the player; Y is raised by 2 to
						// put the ring above the player's location.
						Location l = p.getLocation();
						l.setY(l.getY() + 2);
						// Twelve points on a circle of radius 0.5 in 30-degree steps: 0.43 and
						// 0.25 are about 0.5 times cos 30 and sin 30. All twelve are built each
						// run although only one is shown.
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
			
						// Trace: the first run has time 12 and shows loc1, then runs with time 11
						// down to 1 show loc2 to loc12 in turn.
						if(time == 12){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc1, 15.0);			
						}
						if(time == 11){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc2, 15.0);	
						}
						if(time == 10){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc3, 15.0);
						}
						if(time == 9){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc4, 15.0);	
						}
						if(time == 8){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc5, 15.0);	
						}
						if(time == 7){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc6, 15.0);	
						}
						if(time == 6){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc7, 15.0);	
						}
						if(time == 5){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc8, 15.0);			
						}
						if(time == 4){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc9, 15.0);	
						}
						if(time == 3){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc10, 15.0);
						}
						if(time == 2){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc11, 15.0);	
						}
						if(time == 1){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc12, 15.0);	
						}
						// time 0 shows loc1 again and adds 12, so after the decrement the next run
						// sees 11; from the second lap the order is 0, 11, 10 … 1, still 12 runs
						// per lap starting at loc1, and 12 itself is only seen on the very first
						// run.
						if(time == 0){
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc1, 15.0);	
							time += 12;
						}
						// Placed after all checks so the next run tests a value one lower; without
						// the reset at 0 the counter would go negative and no further points would
						// be shown.
						time--;
					}	
				}, 0L, distance);
				// The confirmation is the menu section's Select text after main.particlesprefix,
				// identical for all four styles.
				p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				// Keyed by player name, so a later selection by the same player replaces the
				// stored id with the newer one.
				main.townaura.put(p.getName(), particles12);
				// Cancelling keeps the clicked icon from being taken out of the menu; the menu is
				// then closed.
				e.setCancelled(true);
				p.closeInventory();
			}
			
			// Random branch, reading its three settings from the Random section.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig +".Slot 2.Name")))){
				main.rp.removeParticles(p);
				int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Amount");
				int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Distance");
				particles12 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					
					@Override
					public void run() {
						Location l = p.getLocation();
						// l is raised by 1 and loc1 copies its coordinates in the player's world,
						// so each run draws once at one block above the player's location.
						l.setY(l.getY() + 1);
						Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
						// Uses 0.6F for each of the three float arguments, where the halo and
						// circle pass 0.0F.
						ParticleEffect.valueOf(Particle).display(0.6F, 0.6F, 0.6F, speed, amount, loc1, 15.0);			
					}	
				}, 0L, distance);
				p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				main.townaura.put(p.getName(), particles12);
				e.setCancelled(true);
				p.closeInventory();
			}
			
			// Feet branch, reading its three settings from the Feet section.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig +".Slot 3.Name")))){
				main.rp.removeParticles(p);
				int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Amount");
				int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Distance");
				particles12 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					
					@Override
					public void run() {
						Location l = p.getLocation();
						// Drawn 0.25 above the player's location each run, with 0.2F for the three
						// float arguments.
						Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25, l.getZ());
						ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2F, speed, amount, loc1, 15.0);			
					}	
				}, 0L, distance);
				p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				main.townaura.put(p.getName(), particles12);
				e.setCancelled(true);
				p.closeInventory();
			}
			
			// Circle branch, reading its three settings from the Circle section.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig +".Slot 4.Name")))){
				main.rp.removeParticles(p);
				int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Amount");
				int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Distance");
				particles12 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
				// counts down one step per run, moving two opposite points along a tilted circle
				private int time = 24;
					@Override
					public void run() {
						// In every step both points share one height and sit at mirrored X and Z
						// offsets around the player, so they stay on opposite sides of the player.
						Location l = p.getLocation();
							// Trace of the left point: time 24 at X +1 and height 1, time 18 at Z
							// +1 and height 1.85, time 12 at X -1 and height 1, time 6 at Z -1 and
							// height 0.15; it makes one full turn per 24 runs while swinging
							// between 0.15 and 1.85.
							if(time == 24){
								Location leftloc1 = new Location(p.getWorld(), l.getX() + 1, l.getY() + 1, l.getZ());
								Location rightloc1 = new Location(p.getWorld(), l.getX() - 1, l.getY() + 1, l.getZ());
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0);			
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0);			
							}
							if(time == 23){
								Location leftloc2 = new Location(p.getWorld(), l.getX() + 0.9, l.getY() + 1.15, l.getZ() + 0.275);
								Location rightloc2 = new Location(p.getWorld(), l.getX() - 0.9, l.getY() + 1.15, l.getZ() - 0.275);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc2, 15.0);	
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc2, 15.0);	
							}
							if(time == 22){
								Location leftloc3 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 1.3, l.getZ() + 0.45);
								Location rightloc3 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 1.3, l.getZ() - 0.45);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc3, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc3, 15.0);
							}
							if(time == 21){
								Location leftloc4 = new Location(p.getWorld(), l.getX() + 0.65, l.getY() + 1.45, l.getZ() + 0.75);
								Location rightloc4 = new Location(p.getWorld(), l.getX() - 0.65, l.getY() + 1.45, l.getZ() - 0.75);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc4, 15.0);	
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc4, 15.0);							
							}
							if(time == 20){
								Location leftloc5 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 1.6, l.getZ() + 0.875);
								Location rightloc5 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 1.6, l.getZ() - 0.875);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc5, 15.0);	
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc5, 15.0);							
							}
							if(time == 19){
								Location leftloc6 = new Location(p.getWorld(), l.getX() + 0.25, l.getY() + 1.75, l.getZ() + 0.96);
								Location rightloc6 = new Location(p.getWorld(), l.getX() - 0.25, l.getY() + 1.75, l.getZ() - 0.96);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc6, 15.0);	
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc6, 15.0);							
							}
							if(time == 18){
								Location leftloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85, l.getZ() + 1);
								Location rightloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85, l.getZ() - 1);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc7, 15.0);	
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc7, 15.0);							
							}
							if(time == 17){
								Location leftloc8 = new Location(p.getWorld(), l.getX() - 0.25, l.getY() + 1.75, l.getZ() + 0.96);
								Location rightloc8 = new Location(p.getWorld(), l.getX() + 0.25, l.getY() + 1.75, l.getZ() - 0.96);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc8, 15.0);	
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc8, 15.0);							
							}
							if(time == 16){
								Location leftloc9 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 1.6, l.getZ() + 0.875);
								Location rightloc9 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 1.6, l.getZ() - 0.875);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc9, 15.0);	
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc9, 15.0);							
							}
							if(time == 15){
								Location leftloc10 = new Location(p.getWorld(), l.getX() - 0.65, l.getY() + 1.45, l.getZ() + 0.75);
								Location rightloc10 = new Location(p.getWorld(), l.getX() + 0.65, l.getY() + 1.45, l.getZ() - 0.75);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc10, 15.0);	
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc10, 15.0);							
							}
							if(time == 14){
								Location leftloc11 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 1.3, l.getZ() + 0.45);
								Location rightloc11 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 1.3, l.getZ() - 0.45);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc11, 15.0);	
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc11, 15.0);							
							}
							if(time == 13){
								Location leftloc12 = new Location(p.getWorld(), l.getX() - 0.9, l.getY() + 1.15, l.getZ() + 0.275);
								Location rightloc12 = new Location(p.getWorld(), l.getX() + 0.9, l.getY() + 1.15, l.getZ() - 0.275);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc12, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc12, 15.0);
							}
							if(time == 12){
								Location leftloc13 = new Location(p.getWorld(), l.getX() - 1, l.getY() + 1, l.getZ());
								Location rightloc13 = new Location(p.getWorld(), l.getX() + 1, l.getY() + 1, l.getZ());

								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc13, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc13, 15.0);
							}
							if(time == 11){
								Location leftloc14 = new Location(p.getWorld(), l.getX() - 0.9, l.getY() + 0.85, l.getZ() - 0.275);
								Location rightloc14 = new Location(p.getWorld(), l.getX() + 0.9, l.getY() + 0.85, l.getZ() + 0.275);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc14, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc14, 15.0);
							}
							if(time == 10){
								Location leftloc15 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 0.7, l.getZ() - 0.45);
								Location rightloc15 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 0.7, l.getZ() + 0.45);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc15, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc15, 15.0);
							}
							if(time == 9){
								Location leftloc16 = new Location(p.getWorld(), l.getX() - 0.65, l.getY() + 0.55, l.getZ() - 0.75);
								Location rightloc16 = new Location(p.getWorld(), l.getX() + 0.65, l.getY() + 0.55, l.getZ() + 0.75);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc16, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc16, 15.0);								
							}
							if(time == 8){
								Location leftloc17 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 0.4, l.getZ() - 0.875);
								Location rightloc17 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 0.4, l.getZ() + 0.875);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc17, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc17, 15.0);
							}
							if(time == 7){
								Location leftloc18 = new Location(p.getWorld(), l.getX() - 0.25, l.getY() + 0.25, l.getZ() - 0.96);
								Location rightloc18 = new Location(p.getWorld(), l.getX() + 0.25, l.getY() + 0.25, l.getZ() + 0.96);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc18, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc18, 15.0);
							}
							if(time == 6){
								Location leftloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15, l.getZ() - 1);
								Location rightloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15, l.getZ() + 1);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc19, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc19, 15.0);
							}
							if(time == 5){
								Location leftloc20 = new Location(p.getWorld(), l.getX() + 0.25, l.getY() + 0.25, l.getZ() - 0.96);
								Location rightloc20 = new Location(p.getWorld(), l.getX() - 0.25, l.getY() + 0.25, l.getZ() + 0.96);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc20, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc20, 15.0);
							}
							if(time == 4){
								Location leftloc21 = new Location(p.getWorld(), l.getX() + 0.475, l.getY() + 0.4, l.getZ() - 0.875);
								Location rightloc21 = new Location(p.getWorld(), l.getX() - 0.475, l.getY() + 0.4, l.getZ() + 0.875);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc21, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc21, 15.0);
							}
							if(time == 3){
								Location leftloc22 = new Location(p.getWorld(), l.getX() + 0.65, l.getY() + 0.55, l.getZ() - 0.75);
								Location rightloc22 = new Location(p.getWorld(), l.getX() - 0.65, l.getY() + 0.55, l.getZ() + 0.75);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc22, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc22, 15.0);
							}
							if(time == 2){
								Location leftloc23 = new Location(p.getWorld(), l.getX() + 0.825, l.getY() + 0.7, l.getZ() - 0.45);
								Location rightloc23 = new Location(p.getWorld(), l.getX() - 0.825, l.getY() + 0.7, l.getZ() + 0.45);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc23, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc23, 15.0);
							}
							if(time == 1){
								Location leftloc1 = new Location(p.getWorld(), l.getX() + 0.9, l.getY() + 0.85, l.getZ() - 0.275);
								Location rightloc1 = new Location(p.getWorld(), l.getX() - 0.9, l.getY() + 0.85, l.getZ() + 0.275);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0);
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0);
							}
							// time 0 repeats the time 24 positions and adds 24, so after the
							// decrement the next run sees 23; 24 is seen only on the first run,
							// and each later lap is 24 runs.
							if(time == 0){
								Location leftloc1 = new Location(p.getWorld(), l.getX() + 1, l.getY() + 1, l.getZ());
								Location rightloc1 = new Location(p.getWorld(), l.getX() - 1, l.getY() + 1, l.getZ());
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0);			
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0);			
								time += 24;
							}
						// Same countdown rule as the halo task: decrement after the checks, reset
						// only through the time 0 branch.
						time--;
					}	
				}, 0L, distance);
				p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				// As in the other branches, this id also replaces particles12's shared value for
				// every other reader.
				main.townaura.put(p.getName(), particles12);
				e.setCancelled(true);
				p.closeInventory();
			}
			
			// Go Back cancels the click and returns without closing; the player's view changes
			// because another inventory is opened.
			if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig +".Go Back.Name")))){
				e.setCancelled(true);
				// guiparticles(p) runs for this player before main.invparticles is opened, keeping
				// this order from the other menus.
				main.ParticleGUI.guiparticles(p);
				p.openInventory(main.invparticles);
				return;
			}
		}	
	}
}
