/*
 * Builds the "Drip Water" particle picker menu: when a player clicks an item in the inventory
 * whose title matches the configured menu name, the click is cancelled and the item's display name
 * is matched against four configured slot names and a "Go Back" name. Each style reads its speed,
 * amount and repeat interval from the particles file, clears the player's current particles
 * through main.rp, starts a repeating synchronous task that draws DRIP_WATER particles around the
 * player, messages the player, stores the task id in main.dripwater under the player's name and
 * closes the menu. Two styles keep a countdown field to step through fixed points, one per tick of
 * the task.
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
 * Bukkit listener; it only reacts once registered with the plugin manager, and all its lookups go
 * through the Main instance passed in.
 */
public class InvClickDripWater implements Listener {

	/**
	 * The Main reference supplies the particles config file, the particle remover rp, the task-id
	 * map dripwater, the message prefix and the parent particles menu.
	 */
	public InvClickDripWater(Main main) {
		this.main = main;
	}

	private final Main main;
	/**
	 * Path segment placed into every config key below, e.g. "Particles Setting.Drip
	 * Water.Halo.Speed".
	 */
	String getconfig = "Drip Water";
	/**
	 * Static, so it is shared by every instance and every player; each branch assigns it the new
	 * task id and reads it back straight away when storing into main.dripwater.
	 */
	public static int particles3;
	/**
	 * Enum constant name resolved with ParticleEffect.valueOf on each draw; a name with no
	 * matching constant would make valueOf throw inside the repeating task.
	 */
	String Particle = "DRIP_WATER";

	@EventHandler 
	public void onInvClickParticles(InventoryClickEvent e) {
		// The clicker is cast to Player without a check, since the scheduled tasks and messages
		// below need a Player.
		final Player p = (Player)e.getWhoClicked();
		if (e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Name")))){
			// Cancelled before the null checks, so even clicks on empty slots or plain items
			// cannot move anything out of this menu.
			e.setCancelled(true);
			// The current item is null, or has no meta or display name, when an empty area or
			// unnamed item is clicked; these three returns keep the contains checks below from
			// throwing.
			if (e.getCurrentItem() == null) {
				return;
			}
			if (e.getCurrentItem().getItemMeta() == null) {
				return;
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				return;
			}


			// Matching uses contains on the formatted name, and the branches are separate ifs with
			// no return, so an item whose name contains more than one configured slot name runs
			// every matching branch in order.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 1.Name")))){
				// Clears whatever the player was showing before the new task is scheduled and its
				// id stored, so the selection replaces the old effect.
				main.rp.removeParticles(p);
				// Settings are read once at click time and captured as final locals; config edits
				// only take effect on the next selection.
				final int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Speed");
				final int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Amount");
				final int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Halo.Distance");
				// scheduleSyncRepeatingTask starts with no delay and repeats every "distance"
				// ticks, so a Distance of 2 draws the next point every 2 server ticks; the
				// returned id is what later lets the task be cancelled.
				particles3 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					// Countdown picking which of the twelve halo points is drawn on this run; it
					// lives in the anonymous Runnable, so each selection gets its own counter.
					private int time = 12;
					public void run() {
						Location l = p.getLocation();
						// The halo sits 2 blocks above the player's position, recomputed on every
						// run so it follows the player.
						l.setY(l.getY() + 2);
						// The twelve points lie on a circle of radius 0.5 in 30 degree steps: 0.43
						// and 0.25 are about 0.5·cos 30° and 0.5·sin 30°, so loc1 is at +X and the
						// points then turn through +Z, −X and −Z.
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


						// Exactly one point is drawn per run with zero spread, so the drip appears
						// to travel round the circle instead of showing all twelve at once.
						if(time == 12) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc1, 15.0D);
						}
						if(time == 11) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc2, 15.0D);
						}
						if(time == 10) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc3, 15.0D);
						}
						if(time == 9) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc4, 15.0D);
						}
						if(time == 8) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc5, 15.0D);
						}
						if(time == 7) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc6, 15.0D);
						}
						if(time == 6) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc7, 15.0D);
						}
						if(time == 5) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc8, 15.0D);
						}
						if(time == 4) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc9, 15.0D);
						}
						if(time == 3) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc10, 15.0D);
						}
						if(time == 2) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc11, 15.0D);
						}
						if(time == 1) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc12, 15.0D);
						}
						// Trace: time starts at 12 (loc1) and counts down to 1 (loc12); at 0 loc1
						// is drawn again and time becomes 12, then the decrement below leaves 11,
						// so from then on each lap is 12 runs, with loc1 on time 0 and loc2 next.
						if(this.time == 0) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc1, 15.0D);
							this.time += 12;
						}
						// Runs every time, including straight after the reset above, which is why
						// time 12 is only ever seen on the very first run.
						this.time -= 1;
					}
				}, 0L, distance);
				// Confirmation text is the configured "Select" message formatted and put after
				// main.particlesprefix; the same message is used by all four styles.
				p.sendMessage(main.particlesprefix+ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));

				//Store Particle
				main.dripwater.put(p.getName(), particles3);

				// Cancels again and closes the menu so the player sees the effect straight away.
				e.setCancelled(true);
				p.closeInventory();
			}
			// Second style: a cloud drawn at one spot each run, with no counter.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 2.Name")))){
				main.rp.removeParticles(p);
				final int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Speed");
				final int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Amount");
				final int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Random.Distance");
				particles3 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					public void run() {
						Location l = p.getLocation();
						// Centred 1 block above the player's position, about body height.
						l.setY(l.getY() + 1);
						Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
						// Unlike the halo, the first three arguments are 0.6 instead of 0, so each
						// burst is spread around the centre rather than placed on one point.
						ParticleEffect.valueOf(Particle).display(0.6f, 0.6f, 0.6f, speed, amount, loc1, 15.0D);

					}
				}, 0L, distance);
				p.sendMessage(main.particlesprefix+ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));

				//Store Particle
				main.dripwater.put(p.getName(), particles3);

				e.setCancelled(true);
				p.closeInventory();
			}
			// Third style: a small cloud at the player's feet, again with no counter.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 3.Name")))){
				main.rp.removeParticles(p);
				final int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Speed");
				final int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Amount");
				final int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Feet.Distance");
				particles3 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					public void run() {
						Location l = p.getLocation();
						// Only 0.25 above the player's position, with a 0.2 spread, keeping it
						// close to the ground.
						Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25, l.getZ());
						ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2F, speed, amount, loc1, 15.0D);
					}
				}, 0L, distance);
				p.sendMessage(main.particlesprefix+ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));

				//Store Particle
				main.dripwater.put(p.getName(), particles3);

				e.setCancelled(true);
				p.closeInventory();
			}
			// Fourth style: two opposite points orbiting the player along a tilted ring with a
			// horizontal radius of about 1.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Slot 4.Name")))){
				main.rp.removeParticles(p);
				final int speed = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Speed");
				final int amount = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Amount");
				final int distance = main.getParticlesFile().getInt("Particles Setting."+getconfig+".Circle.Distance");
				particles3 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					// Countdown over 24 steps, twice the halo's, giving a finer orbit; each
					// selection's Runnable owns its own copy.
					private int time = 24;
					public void run() {
						Location l = p.getLocation();
						// Each step draws a pair whose X and Z offsets are negated copies of each
						// other, so the two points are always on opposite sides of the player at
						// the same height.
						if(this.time == 24) {
							Location leftloc1 = new Location(p.getWorld(),l.getX() + 1,l.getY() + 1,l.getZ());
							Location rightloc1 = new Location(p.getWorld(),l.getX() - 1,l.getY() + 1,l.getZ());
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0D);
						}if(this.time == 23) {
							Location leftloc2 = new Location(p.getWorld(),l.getX() + 0.90,l.getY() + 1.15,l.getZ() + 0.275);
							Location rightloc2 = new Location(p.getWorld(),l.getX() - 0.90,l.getY() + 1.15,l.getZ() - 0.275);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc2, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc2, 15.0D);
						}if(this.time == 22) {
							Location leftloc3 = new Location(p.getWorld(),l.getX() + 0.825,l.getY() + 1.3,l.getZ() + 0.45);
							Location rightloc3 = new Location(p.getWorld(),l.getX() - 0.825,l.getY() + 1.3,l.getZ() - 0.45);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc3, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc3, 15.0D);
						}if(this.time == 21) {
							Location leftloc4 = new Location(p.getWorld(),l.getX() + 0.65,l.getY() + 1.45,l.getZ() + 0.75);
							Location rightloc4 = new Location(p.getWorld(),l.getX() - 0.65,l.getY() + 1.45,l.getZ() - 0.75);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc4, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc4, 15.0D);
						}if(this.time == 20) {
							Location leftloc5 = new Location(p.getWorld(),l.getX() + 0.475,l.getY() + 1.6,l.getZ() + 0.875);
							Location rightloc5 = new Location(p.getWorld(),l.getX() - 0.475,l.getY() + 1.6,l.getZ() - 0.875);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc5, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc5, 15.0D);
						}if(this.time == 19) {
							Location leftloc6 = new Location(p.getWorld(),l.getX() + 0.25,l.getY() + 1.75,l.getZ() + 0.96);
							Location rightloc6 = new Location(p.getWorld(),l.getX() - 0.25,l.getY() + 1.75,l.getZ() - 0.96);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc6, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc6, 15.0D);
						}if(this.time == 18) {
							// Top of the ring: at time 18 the pair is 1.85 above the player on the
							// Z axis; at time 6 the same offsets are reached again 0.15 above, so
							// the ring tilts between those heights and crosses 1 block above at
							// times 24 and 12.
							Location leftloc7 = new Location(p.getWorld(),l.getX(),l.getY() + 1.85,l.getZ() + 1);
							Location rightloc7 = new Location(p.getWorld(),l.getX(),l.getY() + 1.85,l.getZ() - 1);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc7, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc7, 15.0D);
						}if(this.time == 17) {
							Location leftloc8 = new Location(p.getWorld(),l.getX() - 0.25,l.getY() + 1.75,l.getZ() + 0.96);
							Location rightloc8 = new Location(p.getWorld(),l.getX() + 0.25,l.getY() + 1.75,l.getZ() - 0.96);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc8, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc8, 15.0D);
						}if(this.time == 16) {
							Location leftloc9 = new Location(p.getWorld(),l.getX() - 0.475,l.getY() + 1.6,l.getZ() + 0.875);
							Location rightloc9 = new Location(p.getWorld(),l.getX() + 0.475,l.getY() + 1.6,l.getZ() - 0.875);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc9, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc9, 15.0D);
						}if(this.time == 15) {
							Location leftloc10 = new Location(p.getWorld(),l.getX() - 0.65,l.getY() + 1.45,l.getZ() + 0.75);
							Location rightloc10 = new Location(p.getWorld(),l.getX() + 0.65,l.getY() + 1.45,l.getZ() - 0.75);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc10, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc10, 15.0D);
						}if(this.time == 14) {
							Location leftloc11 = new Location(p.getWorld(),l.getX() - 0.825,l.getY() + 1.3,l.getZ() + 0.45);
							Location rightloc11 = new Location(p.getWorld(),l.getX() + 0.825,l.getY() + 1.3,l.getZ() - 0.45);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc11, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc11, 15.0D);
						}if(this.time == 13) {
							Location leftloc12 = new Location(p.getWorld(),l.getX() - 0.90,l.getY() + 1.15,l.getZ() + 0.275);
							Location rightloc12 = new Location(p.getWorld(),l.getX() + 0.90,l.getY() + 1.15,l.getZ() - 0.275);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc12, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc12, 15.0D);
						}if(this.time == 12) {
							Location leftloc13 = new Location(p.getWorld(),l.getX() - 1,l.getY() + 1,l.getZ());
							Location rightloc13 = new Location(p.getWorld(),l.getX() + 1,l.getY() + 1,l.getZ());
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc13, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc13, 15.0D);
						}if(this.time == 11) {
							Location leftloc14 = new Location(p.getWorld(),l.getX() - 0.90,l.getY() + 0.85,l.getZ() - 0.275);
							Location rightloc14 = new Location(p.getWorld(),l.getX() + 0.90,l.getY() + 0.85,l.getZ() + 0.275);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc14, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc14, 15.0D);
						}if(this.time == 10) {
							Location leftloc15 = new Location(p.getWorld(),l.getX() - 0.825,l.getY() + 0.7,l.getZ() - 0.45);
							Location rightloc15 = new Location(p.getWorld(),l.getX() + 0.825,l.getY() + 0.7,l.getZ() + 0.45);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc15, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc15, 15.0D);
						}if(this.time == 9) {
							Location leftloc16 = new Location(p.getWorld(),l.getX() - 0.65,l.getY() + 0.55,l.getZ() - 0.75);
							Location rightloc16 = new Location(p.getWorld(),l.getX() + 0.65,l.getY() + 0.55,l.getZ() + 0.75);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc16, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc16, 15.0D);
						}if(this.time == 8) {
							Location leftloc17 = new Location(p.getWorld(),l.getX() - 0.475,l.getY() + 0.4,l.getZ() - 0.875);
							Location rightloc17 = new Location(p.getWorld(),l.getX() + 0.475,l.getY() + 0.4,l.getZ() + 0.875);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc17, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc17, 15.0D);
						}if(this.time == 7) {
							Location leftloc18 = new Location(p.getWorld(),l.getX() - 0.25,l.getY() + 0.25,l.getZ() - 0.96);
							Location rightloc18 = new Location(p.getWorld(),l.getX() + 0.25,l.getY() + 0.25,l.getZ() + 0.96);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc18, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc18, 15.0D);
						}if(this.time == 6) {
							Location leftloc19 = new Location(p.getWorld(),l.getX(),l.getY() + 0.15,l.getZ() - 1);
							Location rightloc19 = new Location(p.getWorld(),l.getX(),l.getY() + 0.15,l.getZ() + 1);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc19, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc19, 15.0D);
						}if(this.time == 5) {
							Location leftloc20 = new Location(p.getWorld(),l.getX() + 0.25,l.getY() + 0.25,l.getZ() - 0.96);
							Location rightloc20 = new Location(p.getWorld(),l.getX() - 0.25,l.getY() + 0.25,l.getZ() + 0.96);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc20, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc20, 15.0D);
						}if(this.time == 4) {
							Location leftloc21 = new Location(p.getWorld(),l.getX() + 0.475,l.getY() + 0.4,l.getZ() - 0.875);
							Location rightloc21 = new Location(p.getWorld(),l.getX() - 0.475,l.getY() + 0.4,l.getZ() + 0.875);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc21, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc21, 15.0D);
						}if(this.time == 3) {
							Location leftloc22 = new Location(p.getWorld(),l.getX() + 0.65,l.getY() + 0.55,l.getZ() - 0.75);
							Location rightloc22 = new Location(p.getWorld(),l.getX() - 0.65,l.getY() + 0.55,l.getZ() + 0.75);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc22, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc22, 15.0D);
						}if(this.time == 2) {
							Location leftloc23 = new Location(p.getWorld(),l.getX() + 0.825,l.getY() + 0.7,l.getZ() - 0.45);
							Location rightloc23 = new Location(p.getWorld(),l.getX() - 0.825,l.getY() + 0.7,l.getZ() + 0.45);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc23, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc23, 15.0D);
						}if(this.time == 1) {
							Location leftloc1 = new Location(p.getWorld(),l.getX() + 0.90,l.getY() + 0.85,l.getZ() - 0.275);
							Location rightloc1 = new Location(p.getWorld(),l.getX() - 0.90,l.getY() + 0.85,l.getZ() + 0.275);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0D);
						}if(this.time == 0) {
							// Same pair as time 24; after the reset to 24 and the decrement below,
							// the next run is 23, so after the first lap each lap is 24 runs with
							// this pair on time 0.
							Location leftloc1 = new Location(p.getWorld(),l.getX() + 1,l.getY() + 1,l.getZ());
							Location rightloc1 = new Location(p.getWorld(),l.getX() - 1,l.getY() + 1,l.getZ());
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0D);
							this.time += 24;
						}
						// Applied on every run, like the halo's counter, so time 24 itself is only
						// drawn on the first run.
						this.time -= 1;
					}
				}, 0L, distance);
				p.sendMessage(main.particlesprefix+ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles."+getconfig+".Select")));

				//Store Particle
				main.dripwater.put(p.getName(), particles3);

				e.setCancelled(true);
				p.closeInventory();
			}
			// The back button only returns to the parent menu; it does not touch the player's
			// running particles.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+getconfig+".Go Back.Name")))){
				e.setCancelled(true);
				// guiparticles is called with the player before main.invparticles is opened, so
				// the parent menu is built for this player before it is shown.
				main.ParticleGUI.guiparticles(p);
				p.openInventory(main.invparticles);
				return;
			}
		}
	}
}
