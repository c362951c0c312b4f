/*
 * Handles clicks in the Magic Crit particle menu, matching titles and names with ChatUtil.format.
 * When the title matches, Slot 1 starts a repeating magic-crit effect at body height and Slot 2
 * starts one near the feet. Each effect runs as a synchronous repeating task; its id goes into the
 * static particles5 and into main.magiccrit under the player's name. Go Back reopens the main
 * particle menu.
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

public class InvClickMagicCrit implements Listener {

	private final Main main;

	public InvClickMagicCrit(Main main) {
		this.main = main;
	}

	/**
	 * Holds the id of the last task scheduled from this menu, shared across all players;
	 * main.magiccrit keeps the id per player.
	 */
	public static int particles5;
	
	String getconfig = "Magic Crit";
	/**
	 * Looked up with ParticleEffect.valueOf on each run, so it must match a constant name exactly.
	 */
	String Particle = "CRIT_MAGIC";

	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		// The inventory title must equal the formatted configured name, ignoring case.
		if (!e.getInventory().getName().equalsIgnoreCase(
				ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Name"))))
			return;

		// Here the click is cancelled only inside a matching button branch below.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
				|| e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}

		// A contained substring is enough to count as the Slot 1 button.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(
				ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 1.Name")))) {

			// Runs before the new task id replaces the stored one.
			main.rp.removeParticles(p);

			int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Amount");
			// Distance becomes the repeat period in ticks, and the first run has no delay.
			int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Distance");

			particles5 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

				public void run() {

					Location l = p.getLocation();
					// Puts the centre 1 block up, with a 0.6 spread on each axis, shown within a
					// range of 15.
					l.setY(l.getY() + 1);

					Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());

					ParticleEffect.valueOf(Particle).display(0.6F, 0.6F, 0.6F, speed, amount, loc1, 15.0);

				}

			}, 0L, distance);

			p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
			// Keyed by player name, so a second pick by the same player replaces the stored id.
			main.magiccrit.put(p.getName(), particles5);

			e.setCancelled(true);
			p.closeInventory();

		}

		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(
				ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 2.Name")))) {

			main.rp.removeParticles(p);

			int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Amount");
			int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Distance");

			particles5 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

				public void run() {

					Location l = p.getLocation();

					// For the Feet button, the centre is 0.25 above the feet with a 0.2 spread.
					Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25, l.getZ());

					ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2F, speed, amount, loc1, 15.0);

				}

			}, 0L, distance);

			p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
			main.magiccrit.put(p.getName(), particles5);

			e.setCancelled(true);
			p.closeInventory();

		}

		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(
				ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Go Back.Name")))) {

			e.setCancelled(true);
			// Refreshes the particle menu's contents before it is opened.
			main.ParticleGUI.guiparticles(p);
			p.openInventory(main.invparticles);
			return;

		}

	}

}
