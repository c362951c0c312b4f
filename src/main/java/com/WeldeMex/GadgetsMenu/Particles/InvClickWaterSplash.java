/*
 * Lets a player pick one of four water-splash particle styles from a configured menu; each style
 * then redraws around that player on a repeating server task. On a click inside the menu whose
 * title matches the configured name, the clicked item's display name is compared with the
 * configured name of each style slot and of a back button. A matching style first asks main.rp to
 * remove the player's current particles, then reads speed, amount and period from the style's own
 * config section and starts a sync repeating task. The task id passes through the static
 * particles1 into main.watersplash under the player's name, and the menu closes.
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
 * Must be registered as a Bukkit listener for onInvClickParticles to receive clicks; it keeps no
 * per-player state of its own.
 */
public class InvClickWaterSplash implements Listener {

	/**
	 * Source of the particles config, the prefix, the removal helper, the task map and the
	 * particles menu used by every branch below.
	 */
	private final Main main;

	public InvClickWaterSplash(Main main) {
		this.main = main;
	}

	/**
	 * Section name inserted into every config path, e.g. "Particles Setting.Water
	 * Splash.Halo.Speed".
	 */
	String getconfig = "Water Splash";

	/**
	 * Looked up by name through ParticleEffect.valueOf on every draw, so each task shows this one
	 * effect.
	 */
	String Particle = "WATER_SPLASH";

	/**
	 * Static, so one value is shared by every instance and every player; each branch writes it and
	 * reads it back on the next lines within the same handler call.
	 */
	public static int particles1;

	/**
	 * Handles every inventory click on the server and acts only when the open inventory's name
	 * matches the configured menu name.
	 */
	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e) {
		// Cast without a type check, so the clicker is assumed to be a Player.
		Player p = (Player) e.getWhoClicked();
		// The configured name goes through ChatUtil.format before an equalsIgnoreCase match, so
		// the config may hold the unformatted form; a click in any other inventory falls through
		// without being cancelled.
		if (e.getInventory().getName()
				.equalsIgnoreCase(ChatUtil.format(main.getParticlesFile()
						.getString("GadgetsMenu Particles." + getconfig + ".Name")))) {
			// Clicks on empty slots or on items with no meta or display name end here, before any
			// of the display-name checks below could dereference null.
			if ((e.getCurrentItem() == null) || (e.getCurrentItem().getItemMeta() == null)
					|| (e.getCurrentItem().getItemMeta().getDisplayName() == null)) {
				return;
			}
			// Matching uses contains on the display name, and the five checks are separate ifs
			// rather than else-ifs, so one item whose name holds several configured names would
			// run each matching branch in turn.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile()
					.getString("Particles Features." + getconfig + ".Slot 1.Name")))) {
				// Called before the new task starts, so the removal acts on whatever was active
				// before this selection and not on the task scheduled next.
				main.rp.removeParticles(p);
				// getInt yields 0 for a missing key; the three values are copied into the Runnable
				// when it is created, so later config edits only apply to tasks started
				// afterwards.
				int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Amount");
				int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Distance");
				// Delay 0 draws the first point on the next tick; distance is the period in ticks
				// between runs, so one full halo lap takes 12 × distance ticks, e.g. 36 ticks for
				// a distance of 3.
				particles1 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					// counts down each run; one halo point is drawn per step
					private int time = 12;

					@Override
					public void run() {
						// Read fresh each run so the halo follows the player; setY changes only
						// the returned Location object, moving the ring centre two blocks above
						// the feet.
						Location l = p.getLocation();
						l.setY(l.getY() + 2.0D);

						// The twelve points lie on a horizontal circle of radius 0.5 at 30-degree
						// steps; 0.43 is 0.5 × cos 30°, rounded, and 0.25 is 0.5 × sin 30°.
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
						// Only the point whose index matches time is displayed on a run, so time
						// 12 to 1 walk loc1 to loc12 around the ring.
						if (this.time == 12) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc1, 15.0D);
						}
						if (this.time == 11) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc2, 15.0D);
						}
						if (this.time == 10) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc3, 15.0D);
						}
						if (this.time == 9) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc4, 15.0D);
						}
						if (this.time == 8) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc5, 15.0D);
						}
						if (this.time == 7) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc6, 15.0D);
						}
						if (this.time == 6) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc7, 15.0D);
						}
						if (this.time == 5) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc8, 15.0D);
						}
						if (this.time == 4) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc9, 15.0D);
						}
						if (this.time == 3) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc10, 15.0D);
						}
						if (this.time == 2) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc11, 15.0D);
						}
						if (this.time == 1) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc12, 15.0D);
						}
						// time 0 draws loc1 again and adds 12 before the decrement below, so runs
						// go 12, 11 … 1, 0, 11, 10 …; after the first lap loc1 is shown at time 0
						// and the cycle is 12 runs long.
						if (this.time == 0) {
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, loc1, 15.0D);

							this.time += 12;
						}
						// Runs after the draw, which is why time 12 is seen only on the very first
						// run.
						this.time -= 1;
					}
				}, 0L, distance);
				// Sent only after the task is scheduled; particlesprefix comes before the
				// formatted select message.
				p.sendMessage(main.particlesprefix + ChatUtil.format(
						main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				// Stores the id returned just above (Bukkit returns -1 when scheduling fails); a
				// later selection by the same player replaces the map entry under the same name.
				main.watersplash.put(p.getName(), particles1);
				// Cancelling keeps the clicked item in the menu; closing the inventory follows so
				// the menu is gone once the style is active.
				e.setCancelled(true);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile()
					.getString("Particles Features." + getconfig + ".Slot 2.Name")))) {
				main.rp.removeParticles(p);

				int speed = main.getParticlesFile()
						.getInt("Particles Setting." + getconfig + ".Random.Speed");
				int amount = main.getParticlesFile()
						.getInt("Particles Setting." + getconfig + ".Random.Amount");
				int distance = main.getParticlesFile()
						.getInt("Particles Setting." + getconfig + ".Random.Distance");
				// Redraws every distance ticks at one point one block above the player's feet,
				// with no countdown state.
				particles1 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					@Override
					public void run() {
						Location l = p.getLocation();
						l.setY(l.getY() + 1.0D);
						Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
						// Passes 0.6F as the first three display arguments where the halo and
						// circle pass 0.0F, with 15.0D as the last argument as in every call here.
						ParticleEffect.valueOf(Particle).display(0.6F, 0.6F, 0.6F, speed, amount, loc1, 15.0D);
					}
				}, 0L, distance);
				p.sendMessage(main.particlesprefix + ChatUtil.format(
						main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				main.watersplash.put(p.getName(), particles1);
				e.setCancelled(true);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile()
					.getString("Particles Features." + getconfig + ".Slot 3.Name")))) {
				main.rp.removeParticles(p);

				// Same three keys as the other styles, read from the Feet section.
				int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Speed");
				int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Amount");
				int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Distance");
				particles1 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					@Override
					public void run() {
						Location l = p.getLocation();
						// Centre sits a quarter block above the feet; 0.2F is passed for the first
						// three display arguments, smaller than the 0.6F used by the Random style.
						Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25D, l.getZ());
						ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2F, speed, amount, loc1, 15.0D);
					}
				}, 0L, distance);
				p.sendMessage(main.particlesprefix + ChatUtil.format(
						main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				main.watersplash.put(p.getName(), particles1);
				e.setCancelled(true);
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile()
					.getString("Particles Features." + getconfig + ".Slot 4.Name")))) {
				main.rp.removeParticles(p);

				int speed = main.getParticlesFile()
						.getInt("Particles Setting." + getconfig + ".Circle.Speed");
				int amount = main.getParticlesFile()
						.getInt("Particles Setting." + getconfig + ".Circle.Amount");
				int distance = main.getParticlesFile()
						.getInt("Particles Setting." + getconfig + ".Circle.Distance");
				// Each run draws two points at once, so a 24-step lap places 48 particle bursts;
				// with distance 2 one lap takes 48 ticks.
				particles1 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {
					// counts down each run; two opposite points of the circle are drawn per step
					private int time = 24;

					@Override
					public void run() {
						Location l = p.getLocation();
						// time 24 starts the first point at x + 1, height + 1; the second point
						// always takes the negated x and z offsets at the same height, so both
						// rise and fall together on opposite sides.
						if (this.time == 24) {
							Location leftloc1 = new Location(p.getWorld(), l.getX() + 1.0D, l.getY() + 1.0D,
									l.getZ());
							Location rightloc1 = new Location(p.getWorld(), l.getX() - 1.0D, l.getY() + 1.0D,
									l.getZ());
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1,
									15.0D);
						}
						if (this.time == 23) {
							Location leftloc2 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 1.15D,
									l.getZ() + 0.275D);
							Location rightloc2 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 1.15D,
									l.getZ() - 0.275D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc2, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc2,
									15.0D);
						}
						if (this.time == 22) {
							Location leftloc3 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 1.3D,
									l.getZ() + 0.45D);
							Location rightloc3 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 1.3D,
									l.getZ() - 0.45D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc3, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc3,
									15.0D);
						}
						if (this.time == 21) {
							Location leftloc4 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 1.45D,
									l.getZ() + 0.75D);
							Location rightloc4 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 1.45D,
									l.getZ() - 0.75D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc4, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc4,
									15.0D);
						}
						if (this.time == 20) {
							Location leftloc5 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 1.6D,
									l.getZ() + 0.875D);
							Location rightloc5 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 1.6D,
									l.getZ() - 0.875D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc5, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc5,
									15.0D);
						}
						if (this.time == 19) {
							Location leftloc6 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 1.75D,
									l.getZ() + 0.96D);
							Location rightloc6 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 1.75D,
									l.getZ() - 0.96D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc6, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc6,
									15.0D);
						}
						// Step 18 is the highest point of the lap, 1.85 above the feet, with the
						// first point at z + 1 and the second at z − 1.
						if (this.time == 18) {
							Location leftloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85D, l.getZ() + 1.0D);
							Location rightloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85D, l.getZ() - 1.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc7, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc7, 15.0D);
						}
						if (this.time == 17) {
							Location leftloc8 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 1.75D,
									l.getZ() + 0.96D);
							Location rightloc8 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 1.75D,
									l.getZ() - 0.96D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc8, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc8,
									15.0D);
						}
						if (this.time == 16) {
							Location leftloc9 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 1.6D,
									l.getZ() + 0.875D);
							Location rightloc9 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 1.6D,
									l.getZ() - 0.875D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc9, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc9,
									15.0D);
						}
						if (this.time == 15) {
							Location leftloc10 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 1.45D,
									l.getZ() + 0.75D);
							Location rightloc10 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 1.45D,
									l.getZ() - 0.75D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc10, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc10,
									15.0D);
						}
						if (this.time == 14) {
							Location leftloc11 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 1.3D,
									l.getZ() + 0.45D);
							Location rightloc11 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 1.3D,
									l.getZ() - 0.45D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc11, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc11,
									15.0D);
						}
						if (this.time == 13) {
							Location leftloc12 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 1.15D,
									l.getZ() + 0.275D);
							Location rightloc12 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 1.15D,
									l.getZ() - 0.275D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc12, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc12,
									15.0D);
						}
						// By step 12 the points have swapped sides, the first now at x − 1 and the
						// second at x + 1, back at the starting height of 1.0.
						if (this.time == 12) {
							Location leftloc13 = new Location(p.getWorld(), l.getX() - 1.0D, l.getY() + 1.0D,
									l.getZ());
							Location rightloc13 = new Location(p.getWorld(), l.getX() + 1.0D, l.getY() + 1.0D,
									l.getZ());
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc13, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc13,
									15.0D);
						}
						if (this.time == 11) {
							Location leftloc14 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 0.85D,
									l.getZ() - 0.275D);
							Location rightloc14 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 0.85D,
									l.getZ() + 0.275D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc14, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc14,
									15.0D);
						}
						if (this.time == 10) {
							Location leftloc15 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 0.7D,
									l.getZ() - 0.45D);
							Location rightloc15 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 0.7D,
									l.getZ() + 0.45D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc15, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc15,
									15.0D);
						}
						if (this.time == 9) {
							Location leftloc16 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 0.55D,
									l.getZ() - 0.75D);
							Location rightloc16 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 0.55D,
									l.getZ() + 0.75D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc16, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc16,
									15.0D);
						}
						if (this.time == 8) {
							Location leftloc17 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 0.4D,
									l.getZ() - 0.875D);
							Location rightloc17 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 0.4D,
									l.getZ() + 0.875D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc17, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc17,
									15.0D);
						}
						if (this.time == 7) {
							Location leftloc18 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 0.25D,
									l.getZ() - 0.96D);
							Location rightloc18 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 0.25D,
									l.getZ() + 0.96D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc18, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc18,
									15.0D);
						}
						// Step 6 is the lowest point of the lap, 0.15 above the feet, mirroring
						// step 18 through the 1.0 centre height.
						if (this.time == 6) {
							Location leftloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15D, l.getZ() - 1.0D);
							Location rightloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15D, l.getZ() + 1.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc19, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc19,
									15.0D);
						}
						if (this.time == 5) {
							Location leftloc20 = new Location(p.getWorld(), l.getX() + 0.25D, l.getY() + 0.25D,
									l.getZ() - 0.96D);
							Location rightloc20 = new Location(p.getWorld(), l.getX() - 0.25D, l.getY() + 0.25D,
									l.getZ() + 0.96D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc20, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc20,
									15.0D);
						}
						if (this.time == 4) {
							Location leftloc21 = new Location(p.getWorld(), l.getX() + 0.475D, l.getY() + 0.4D,
									l.getZ() - 0.875D);
							Location rightloc21 = new Location(p.getWorld(), l.getX() - 0.475D, l.getY() + 0.4D,
									l.getZ() + 0.875D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc21, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc21,
									15.0D);
						}
						if (this.time == 3) {
							Location leftloc22 = new Location(p.getWorld(), l.getX() + 0.65D, l.getY() + 0.55D,
									l.getZ() - 0.75D);
							Location rightloc22 = new Location(p.getWorld(), l.getX() - 0.65D, l.getY() + 0.55D,
									l.getZ() + 0.75D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc22, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc22,
									15.0D);
						}
						if (this.time == 2) {
							Location leftloc23 = new Location(p.getWorld(), l.getX() + 0.825D, l.getY() + 0.7D,
									l.getZ() - 0.45D);
							Location rightloc23 = new Location(p.getWorld(), l.getX() - 0.825D, l.getY() + 0.7D,
									l.getZ() + 0.45D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc23, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc23,
									15.0D);
						}
						// Same offsets as step 23 with x, z and the height change all negated,
						// closing the loop toward the start position.
						if (this.time == 1) {
							Location leftloc1 = new Location(p.getWorld(), l.getX() + 0.9D, l.getY() + 0.85D,
									l.getZ() - 0.275D);
							Location rightloc1 = new Location(p.getWorld(), l.getX() - 0.9D, l.getY() + 0.85D,
									l.getZ() + 0.275D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc1, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc1, 15.0D);
						}
						// Repeats the time 24 positions and adds 24 so the decrement below leaves
						// 23, giving a 24-run cycle; time 24 itself is reached only on the first
						// run.
						if (this.time == 0) {
							Location leftloc2 = new Location(p.getWorld(), l.getX() + 1.0D, l.getY() + 1.0D,
									l.getZ());
							Location rightloc2 = new Location(p.getWorld(), l.getX() - 1.0D, l.getY() + 1.0D,
									l.getZ());
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, leftloc2, 15.0D);
							ParticleEffect.valueOf(Particle).display(0.0F, 0.0F, 0.0F, speed, amount, rightloc2, 15.0D);
							this.time += 24;
						}
						// Shared by all 24 cases, so every run advances the lap by one step.
						this.time -= 1;
					}
				}, 0L, distance);
				p.sendMessage(main.particlesprefix + ChatUtil.format(
						main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				main.watersplash.put(p.getName(), particles1);
				e.setCancelled(true);
				p.closeInventory();
			}
			// The back button cancels the click and returns before any other check, though all
			// style branches above have already been tested by then.
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile()
					.getString("Particles Features." + getconfig + ".Go Back.Name")))) {
				e.setCancelled(true);
				// Called before main.invparticles is opened, so whatever it does for this player
				// is done before the menu appears.
				main.ParticleGUI.guiparticles(p);
				p.openInventory(main.invparticles);
				return;
			}
		}
	}
}
