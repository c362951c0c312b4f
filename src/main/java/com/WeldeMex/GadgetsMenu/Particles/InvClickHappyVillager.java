/*
 * Handles clicks in the Happy Villager particle menu and, for the chosen style, starts a repeating
 * sync task that draws VILLAGER_HAPPY particles around the clicking player every Distance ticks.
 * The menu title and button names are matched against strings from main's particles file. Speed,
 * Amount and Distance are read when the click happens and captured by the task, so later file
 * edits do not change a running effect. Each style branch calls main.rp.removeParticles, schedules
 * the task, sends the Select message, stores the task id in main.happyvillager, cancels the click
 * and closes the inventory.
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
 * Has to be registered as a Bukkit listener for the EventHandler method to be called; one instance
 * serves every player, so all per-player state lives in main or in the scheduled tasks.
 */
public class InvClickHappyVillager implements Listener {

	/**
	 * Gives access to the particles config file, the message prefix, the happyvillager task map
	 * and the menu objects used below.
	 */
	private final Main main;

	public InvClickHappyVillager(Main main) {

		this.main = main;

	}
	/**
	 * Section name spliced into every config path, e.g. "Particles Setting." + getconfig +
	 * ".Halo.Speed" becomes "Particles Setting.Happy Villager.Halo.Speed".
	 */
	String getconfig = "Happy Villager";
	/**
	 * Enum constant name passed to ParticleEffect.valueOf on every draw; Java's Enum.valueOf
	 * throws IllegalArgumentException if no constant has exactly this name.
	 */
	String Particle = "VILLAGER_HAPPY";
	/**
	 * Static, so it is shared by every instance and every player; each branch overwrites it with
	 * the newest task id and then reads it straight back to store in main.happyvillager, so the
	 * write and the put must stay together.
	 */
	public static int particles11;
	
	
	/**
	 * Runs for every inventory click on the server, which is why the title check comes first and
	 * everything else is skipped for other inventories.
	 */
	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e) {

		// getWhoClicked returns a HumanEntity, and the cast assumes it is a Player.
		Player p = (Player) e.getWhoClicked();

		// Inventory.getName is the inventory's title; it is compared ignoring case against the
		// formatted "GadgetsMenu Particles.Happy Villager.Name" entry, so only this menu reaches
		// the button checks.
		if (e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Name")))) {

			// Clicks on empty slots or on items with no meta or no custom display name leave the
			// event untouched, and this guard keeps the getDisplayName calls below from being made
			// on null.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
					|| e.getCurrentItem().getItemMeta().getDisplayName() == null) {

				return;

			}
			
			// contains rather than equals, so any item whose display name includes the formatted
			// Slot 1 name triggers the Halo style.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 1.Name")))) {
				main.rp.removeParticles(p);
				
				
				// Bukkit's getInt returns 0 for a missing key, so absent settings become speed 0,
				// amount 0 or a 0-tick period.
				int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Amount");
				int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Distance");
				
				// Delay 0 draws the first frame on the next tick; the period is the Distance
				// setting in ticks. Bukkit returns the id of the scheduled task, which is what
				// main.happyvillager stores.
				particles11 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main,
						new Runnable() {
							// Frame counter for the Halo ring: it counts down and selects one of
							// twelve points per run, so the particle walks round the ring one step
							// per period.
							private int time = 12;

							@Override
							public void run() {

								// Read fresh on each run so the ring follows the player as they
								// move.
								Location l = p.getLocation();
								// Raises the ring's plane two blocks above the location Bukkit
								// reports for the player.
								l.setY(l.getY() + 2);

								// The twelve points lie on a circle of radius 0.5 at 30 degree
								// steps: 0.43 and 0.25 are 0.5 times cos 30 and sin 30, so loc1 is
								// at angle 0, loc4 at 90, loc7 at 180 and loc10 at 270 degrees.
								Location loc1 = new Location(p.getWorld(), l.getX() + 0.5, l.getY(),
										l.getZ());
								Location loc2 = new Location(p.getWorld(), l.getX() + 0.43, l.getY(),
										l.getZ() + 0.25);
								Location loc3 = new Location(p.getWorld(), l.getX() + 0.25, l.getY(),
										l.getZ() + 0.43);
								Location loc4 = new Location(p.getWorld(), l.getX(), l.getY(),
										l.getZ() + 0.5);
								Location loc5 = new Location(p.getWorld(), l.getX() - 0.25, l.getY(),
										l.getZ() + 0.43);
								Location loc6 = new Location(p.getWorld(), l.getX() - 0.43, l.getY(),
										l.getZ() + 0.25);
								Location loc7 = new Location(p.getWorld(), l.getX() -0.5, l.getY(),
										l.getZ());
								Location loc8 = new Location(p.getWorld(), l.getX() -0.43, l.getY(),
										l.getZ() -0.25);
								Location loc9 = new Location(p.getWorld(), l.getX() -0.25, l.getY(),
										l.getZ() -0.43);
								Location loc10 = new Location(p.getWorld(), l.getX(), l.getY(),
										l.getZ() -0.5);
								Location loc11 = new Location(p.getWorld(), l.getX() +0.25, l.getY(),
										l.getZ() -0.43);
								Location loc12 = new Location(p.getWorld(), l.getX() +0.43, l.getY(),
										l.getZ() -0.25);
								
								// Only the very first run sees time 12; later cycles reach loc1
								// through the time 0 branch instead.
								if(time == 12){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, loc1, 15);
								}
								if(time == 11){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, loc2, 15);
								}
								if(time == 10){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, loc3, 15);
								}
								if(time == 9){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, loc4, 15);
								}
								if(time == 8){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, loc5, 15);
								}
								if(time == 7){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, loc6, 15);
								}
								if(time == 6){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, loc7, 15);
								}
								if(time == 5){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, loc8, 15);
									}
								if(time == 4){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, loc9, 15);
									}
								if(time == 3){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, loc10, 15);
									}
								if(time == 2){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, loc11, 15);
									}
								if(time == 1){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, loc12, 15);
									}
								// Draws loc1 again to close the loop. Trace: run 1 has time 12 and
								// draws loc1, runs 2 to 12 draw loc2 to loc12, run 13 has time 0
								// and draws loc1, then time goes 0 + 12 - 1 = 11 and run 14 draws
								// loc2, so after the first pass the cycle is twelve runs long.
								if(time == 0){
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, loc1, 15);
									// Adds 12 before the shared decrement below, so the counter
									// never goes negative.
									time += 12;
									}
								// Every run ends here, including the reset run, which is why the
								// reset adds 12 rather than setting 11.
								time--;
									}
								},0L, distance);
								// Sent only after the task is scheduled; main.particlesprefix is
								// put before the formatted Select message.
								p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
								// Keyed by player name, so a second selection by the same player
								// overwrites the previous id in this map.
								main.happyvillager.put(p.getName(), particles11);
								// Stops the clicked item from being taken out of the menu before
								// the inventory is closed.
								e.setCancelled(true);
								p.closeInventory();
							}
			
			// Random style: one burst per period with 0.6 in each of the first three display
			// arguments, where Halo and Circle pass 0.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 2.Name")))) {
				main.rp.removeParticles(p);
				
				int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Amount");
				int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Distance");
				
				particles11 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main,
						new Runnable() {

							@Override
							public void run() {

								// Centred one block above the player's location and recomputed on
								// each run.
								Location l = p.getLocation();
								l.setY(l.getY() + 1);

								Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(),
										l.getZ());

								// Unlike Halo there is no frame counter, so every run draws the
								// same single call at the player's current position.
								ParticleEffect.valueOf(Particle).display(0.6F, 0.6F, 0.6F, speed,
										amount, loc1, 15);
							}
						}, 0L, distance);

				p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
				main.happyvillager.put(p.getName(), particles11);
				e.setCancelled(true);
				p.closeInventory();
			}
			
			// Feet style, with Speed, Amount and Distance read from the Feet section.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 3.Name")))) {
				main.rp.removeParticles(p);
				
				int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Amount");
				int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Distance");
				
				particles11 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main,
						new Runnable() {

							@Override
							public void run() {

								Location l = p.getLocation();

								// A quarter block above the player's location, with 0.2 in each of
								// the first three display arguments.
								Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25,
										l.getZ());

								ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2F, speed,
										amount, loc1, 15);
							}
						}, 0L, distance);

				p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
				main.happyvillager.put(p.getName(), particles11);
				e.setCancelled(true);
				p.closeInventory();
			}
			
			// Circle style: two particles per run that travel round the player in opposite
			// directions.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 4.Name")))) {
				main.rp.removeParticles(p);
				
				int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Amount");
				int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Distance");
				
				particles11 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main,
						new Runnable() {
							// Frame counter for 24 steps; each step draws a left point and a right
							// point.
							private int time = 24;

							@Override
							public void run() {

								// Heights below are offsets from this location, ranging from 0.15
								// to 1.85 blocks above it.
								Location l = p.getLocation();

								
								// The left point starts at +1 on x and 1 block up. Over the steps
								// it goes round a ring of radius about 1, climbing to 1.85 where z
								// is +1 at time 18 and dropping to 0.15 where z is -1 at time 6.
								if(time == 24){
								Location leftloc1 = new Location(p.getWorld(), l.getX()+1, l.getY()+1,
										l.getZ());
								Location rightloc1 = new Location(p.getWorld(), l.getX()-1, l.getY()+1,
										l.getZ());
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, leftloc1, 15);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, rightloc1, 15);
								}
								// The right point always takes the negated x and z offsets of the
								// left point at the same height, so the pair stays on opposite
								// sides of the player.
								if(time == 23){
									Location leftloc2 = new Location(p.getWorld(), l.getX()+0.90, l.getY()+1.15,
											l.getZ()+0.275);
									Location rightloc2 = new Location(p.getWorld(), l.getX()-0.90, l.getY()+1.15,
											l.getZ()-0.275);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc2, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc2, 15);
									}
								if(time == 22){
									Location leftloc3 = new Location(p.getWorld(), l.getX()+0.825, l.getY()+1.3,
											l.getZ()+0.45);
									Location rightloc3 = new Location(p.getWorld(), l.getX()-0.825, l.getY()+1.3,
											l.getZ()-0.45);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc3, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc3, 15);
									}
								if(time == 21){
									Location leftloc4 = new Location(p.getWorld(), l.getX()+0.65, l.getY()+1.45,
											l.getZ()+0.75);
									Location rightloc4 = new Location(p.getWorld(), l.getX()-0.65, l.getY()+1.45,
											l.getZ()-0.75);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc4, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc4, 15);
									}
								if(time == 20){
									Location leftloc5 = new Location(p.getWorld(), l.getX()+0.475, l.getY()+1.6,
											l.getZ()+0.875);
									Location rightloc5 = new Location(p.getWorld(), l.getX()-0.475, l.getY()+1.6,
											l.getZ()-0.875);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc5, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc5, 15);
									}
								if(time == 19){
									Location leftloc6 = new Location(p.getWorld(), l.getX()+0.25, l.getY()+1.75,
											l.getZ()+0.96);
									Location rightloc6 = new Location(p.getWorld(), l.getX()-0.25, l.getY()+1.75,
											l.getZ()-0.96);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc6, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc6, 15);
									}
								// Midpoint of the upper half: both points sit directly on the z
								// axis at the highest height.
								if(time == 18){
									Location leftloc7 = new Location(p.getWorld(), l.getX(), l.getY()+1.85,
											l.getZ()+1);
									Location rightloc7 = new Location(p.getWorld(), l.getX(), l.getY()+1.85,
											l.getZ()-1);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc7, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc7, 15);
									}
								if(time == 17){
									Location leftloc8 = new Location(p.getWorld(), l.getX()-0.25, l.getY()+1.75,
											l.getZ()+0.96);
									Location rightloc8 = new Location(p.getWorld(), l.getX()+0.25, l.getY()+1.75,
											l.getZ()-0.96);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc8, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc8, 15);
									}
								if(time == 16){
									Location leftloc9 = new Location(p.getWorld(), l.getX()-0.475, l.getY()+1.6,
											l.getZ()+0.875);
									Location rightloc9 = new Location(p.getWorld(), l.getX()+0.475, l.getY()+1.6,
											l.getZ()-0.875);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc9, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc9, 15);
									}
								if(time == 15){
									Location leftloc10 = new Location(p.getWorld(), l.getX()-0.65, l.getY()+1.45,
											l.getZ()+0.75);
									Location rightloc10 = new Location(p.getWorld(), l.getX()+0.65, l.getY()+1.45,
											l.getZ()-0.75);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc10, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc10, 15);
									}
								if(time == 14){
									Location leftloc11 = new Location(p.getWorld(), l.getX()-0.825, l.getY()+1.3,
											l.getZ()+0.45);
									Location rightloc11 = new Location(p.getWorld(), l.getX()+0.825, l.getY()+1.3,
											l.getZ()-0.45);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc11, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc11, 15);
									}
								if(time == 13){
									Location leftloc12 = new Location(p.getWorld(), l.getX()-0.90, l.getY()+1.15,
											l.getZ()+0.275);
									Location rightloc12 = new Location(p.getWorld(), l.getX()+0.90, l.getY()+1.15,
											l.getZ()-0.275);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc12, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc12, 15);
									}
								// Half way round: the left point is now where the right one
								// started, at -1 on x and 1 block up.
								if(time == 12){
									Location leftloc13 = new Location(p.getWorld(), l.getX()-1, l.getY()+1,
											l.getZ());
									Location rightloc13 = new Location(p.getWorld(), l.getX()+1, l.getY()+1,
											l.getZ());
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc13, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc13, 15);
									}
								if(time == 11){
									Location leftloc14 = new Location(p.getWorld(), l.getX()-0.90, l.getY()+0.85,
											l.getZ()-0.275);
									Location rightloc14 = new Location(p.getWorld(), l.getX()+0.90, l.getY()+0.85,
											l.getZ()+0.275);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc14, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc14, 15);
									}
								if(time == 10){
									Location leftloc15 = new Location(p.getWorld(), l.getX()-0.825, l.getY()+0.7,
											l.getZ()-0.45);
									Location rightloc15 = new Location(p.getWorld(), l.getX()+0.825, l.getY()+0.7,
											l.getZ()+0.45);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc15, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc15, 15);
									}
								if(time == 9){
									Location leftloc16 = new Location(p.getWorld(), l.getX()-0.65, l.getY()+0.55,
											l.getZ()-0.75);
									Location rightloc16 = new Location(p.getWorld(), l.getX()+0.65, l.getY()+0.55,
											l.getZ()+0.75);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc16, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc16, 15);
									}
								if(time == 8){
									Location leftloc17 = new Location(p.getWorld(), l.getX()-0.475, l.getY()+0.4,
											l.getZ()-0.875);
									Location rightloc17 = new Location(p.getWorld(), l.getX()+0.475, l.getY()+0.4,
											l.getZ()+0.875);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc17, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc17, 15);
									}
								if(time == 7){
									Location leftloc18 = new Location(p.getWorld(), l.getX()-0.25, l.getY()+0.25,
											l.getZ()-0.96);
									Location rightloc18 = new Location(p.getWorld(), l.getX()+0.25, l.getY()+0.25,
											l.getZ()+0.96);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc18, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc18, 15);
									}
								// Lowest step: both points are on the z axis at 0.15 blocks, the
								// mirror of time 18.
								if(time == 6){
									Location leftloc19 = new Location(p.getWorld(), l.getX(), l.getY()+0.15,
											l.getZ()-1);
									Location rightloc19 = new Location(p.getWorld(), l.getX(), l.getY()+0.15,
											l.getZ()+1);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc19, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc19, 15);
									}
								if(time == 5){
									Location leftloc20 = new Location(p.getWorld(), l.getX()+0.25, l.getY()+0.25,
											l.getZ()-0.96);
									Location rightloc20 = new Location(p.getWorld(), l.getX()-0.25, l.getY()+0.25,
											l.getZ()+0.96);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc20, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc20, 15);
									}
								if(time == 4){
									Location leftloc21 = new Location(p.getWorld(), l.getX()+0.475, l.getY()+0.4,
											l.getZ()-0.875);
									Location rightloc21 = new Location(p.getWorld(), l.getX()-0.475, l.getY()+0.4,
											l.getZ()+0.875);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc21, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc21, 15);
									}
								if(time == 3){
									Location leftloc22 = new Location(p.getWorld(), l.getX()+0.65, l.getY()+0.55,
											l.getZ()-0.75);
									Location rightloc22 = new Location(p.getWorld(), l.getX()-0.65, l.getY()+0.55,
											l.getZ()+0.75);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc22, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc22, 15);
									}
								if(time == 2){
									Location leftloc23 = new Location(p.getWorld(), l.getX()+0.825, l.getY()+0.7,
											l.getZ()-0.45);
									Location rightloc23 = new Location(p.getWorld(), l.getX()-0.825, l.getY()+0.7,
											l.getZ()+0.45);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc23, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc23, 15);
									}
								if(time == 1){
									Location leftloc1 = new Location(p.getWorld(), l.getX()+0.90, l.getY()+0.85,
											l.getZ()-0.275);
									Location rightloc1 = new Location(p.getWorld(), l.getX()-0.90, l.getY()+0.85,
											l.getZ()+0.275);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, leftloc1, 15);
									
									ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
											amount, rightloc1, 15);
									}
								// Repeats the time 24 positions and adds 24; after the shared
								// decrement time is 23, so from the second lap on each lap runs 23
								// down to 0, 24 runs long, the same pattern as the Halo reset.
								if(time == 0){
								Location leftloc1 = new Location(p.getWorld(), l.getX()+1, l.getY()+1,
										l.getZ());
								Location rightloc1 = new Location(p.getWorld(), l.getX()-1, l.getY()+1,
										l.getZ());
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, leftloc1, 15);
								
								ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed,
										amount, rightloc1, 15);
								
								time+=24;
								}
								// Runs after every branch, including the reset above.
								time--;
							}
						}, 0L, distance);

				// Same post-scheduling steps as the other styles; the task id saved here is the
				// value just written to particles11.
				p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));
				main.happyvillager.put(p.getName(), particles11);
				e.setCancelled(true);
				p.closeInventory();
			}
			
			
			// Go Back is checked last, after the style buttons, and only cancels the click before
			// showing the parent menu.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Go Back.Name")))) {
				e.setCancelled(true);
				// main.ParticleGUI.guiparticles(p) is called before main.invparticles is opened,
				// and the p.openInventory call makes the player leave this menu without a separate
				// closeInventory call.
				main.ParticleGUI.guiparticles(p);
				p.openInventory(main.invparticles);
				// Stops handling once the parent menu is open, since nothing after this point
				// applies to the Go Back button.
				return;
				}			
		}
	}
}
