/*
 * Handles clicks in the Portal particle menu and turns a chosen button into a repeating portal
 * effect that follows the player. A matching title cancels the click, and items without a display
 * name are ignored. The Slot 1 ("Random") and Slot 2 ("Feet") buttons each read their speed,
 * amount and tick period from the config and schedule a synchronous task. The task id is recorded
 * in particles14 and in main.portal under the player's name. Go Back reopens the main particle
 * menu.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.ParticlesUtils.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickPortal implements Listener {

	private final Main main;

	public InvClickPortal(Main main) {
		this.main = main;
	}

	/**
	 * Holds the id of the newest portal task; it is static, so every player's pick overwrites it.
	 */
	public static int particles14;

	String getconfig = "Portal";
	/**
	 * Resolved with ParticleEffect.valueOf each tick, so it must name an existing constant.
	 */
	String Particle = "PORTAL";

	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		// Handles only the inventory whose title matches the configured Portal name, with '&'
		// codes translated and case ignored.
		if (!e.getInventory().getName().equalsIgnoreCase(
				ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Name"))))
			return;

		e.setCancelled(true);

		// Stops on empty slots and on items without meta or a display name.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
				|| e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}

		// Selection is by substring of the display name.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',
				main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 1.Name")))) {

			// Called ahead of scheduling the replacement task.
			main.rp.removeParticles(p);

			int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Amount");
			// Distance is the period between runs in ticks, for example 4 gives 5 runs a second.
			int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Distance");

			particles14 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

				public void run() {

					Location l = p.getLocation();
					// Raises the centre one block above the feet; the spread is 0.6 on each axis
					// and the visibility range is 15.
					l.setY(l.getY() + 1);

					// Copies only the world and coordinates, so yaw and pitch are left at zero.
					Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());

					ParticleEffect.valueOf(Particle).display(0.6F, 0.6F, 0.6F, speed, amount, loc1, 15.0);

				}

			}, 0L, distance);

			p.sendMessage(main.particlesprefix + ChatColor.translateAlternateColorCodes('&',
					main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
			// Stored by player name so the task can be found per player later.
			main.portal.put(p.getName(), particles14);

			e.setCancelled(true);
			p.closeInventory();

		}

		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',
				main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 2.Name")))) {

			main.rp.removeParticles(p);

			int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Amount");
			int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Distance");

			particles14 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

				public void run() {

					Location l = p.getLocation();

					// Feet mode keeps the centre 0.25 above the feet with a 0.2 spread.
					Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25, l.getZ());

					ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2F, speed, amount, loc1, 15.0);

				}

			}, 0L, distance);

			p.sendMessage(main.particlesprefix + ChatColor.translateAlternateColorCodes('&',
					main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
			main.portal.put(p.getName(), particles14);

			e.setCancelled(true);
			p.closeInventory();

		}

		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',
				main.getParticlesFile().getString("Particles Features." + getconfig + ".Go Back.Name")))) {

			e.setCancelled(true);
			// Refills the particle menu before main.invparticles is opened.
			main.ParticleGUI.guiparticles(p);
			p.openInventory(main.invparticles);
			return;

		}

	}

}
