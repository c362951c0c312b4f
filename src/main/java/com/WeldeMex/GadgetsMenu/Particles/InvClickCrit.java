/*
 * Handles clicks in the Crit particle menu: it starts a repeating crit effect around the clicked
 * player or returns to the main particle menu. The handler first checks that the inventory title
 * matches the configured menu name and cancels the click. Picking the Slot 1 or Slot 2 button
 * schedules a synchronous repeating task; its id is stored in a static field and in main.crit
 * under the player's name. Go Back rebuilds and opens the shared particle menu.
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

public class InvClickCrit implements Listener {

	private final Main main;

	public InvClickCrit(Main main) {
		this.main = main;
	}

	/**
	 * Holds the id of the most recent task scheduled here. It is static and shared by every
	 * player, and each pick overwrites it; main.crit keeps the id per player.
	 */
	public static int particles4;

	String getconfig = "Crit";
	/**
	 * Must equal a ParticleEffect constant name, because valueOf looks it up on every task run.
	 */
	String Particle = "CRIT";

	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();

		// Only menus whose title equals the configured Crit name are handled, after '&' colour
		// codes are translated and ignoring case.
		if (!e.getInventory().getName().equalsIgnoreCase(
				ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Name"))))
			return;

		e.setCancelled(true);

		// Empty slots and items without meta or a display name stop here.
		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
				|| e.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}

		// Uses a substring match, so a display name with extra text around the configured Slot 1
		// name still counts as that button.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',
				main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 1.Name")))) {

			// Called before the new task is scheduled and its id stored.
			main.rp.removeParticles(p);

			int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Amount");
			// Used as the task period in ticks: a value of 2 runs the effect every 2 ticks, which
			// is 10 times a second.
			int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Distance");

			particles4 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

				public void run() {

					Location l = p.getLocation();
					// The effect is centred one block above the player's feet, spread 0.6 on each
					// axis, and shown within a range of 15.
					l.setY(l.getY() + 1);

					// The new Location carries only the world and coordinates, so its yaw and
					// pitch are zero.
					Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());

					ParticleEffect.valueOf(Particle).display(0.6F, 0.6F, 0.6F, speed, amount, loc1, 15.0);

				}

			}, 0L, distance);

			p.sendMessage(main.particlesprefix + ChatColor.translateAlternateColorCodes('&',
					main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
			main.crit.put(p.getName(), particles4);

			// Cancelling keeps the clicked button in the menu. Clicks matching no configured name
			// are cancelled too.
			e.setCancelled(true);
			p.closeInventory();

		}

		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',
				main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 2.Name")))) {

			main.rp.removeParticles(p);

			// The Feet button reads its own Speed, Amount and Distance under the "Feet" key.
			int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Speed");
			int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Amount");
			int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Distance");

			particles4 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable() {

				public void run() {

					Location l = p.getLocation();

					// Places a tighter 0.2 spread just 0.25 above the feet.
					Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25, l.getZ());

					ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2F, speed, amount, loc1, 15.0);

				}

			}, 0L, distance);

			p.sendMessage(main.particlesprefix + ChatColor.translateAlternateColorCodes('&',
					main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
			main.crit.put(p.getName(), particles4);

			e.setCancelled(true);
			p.closeInventory();

		}

		if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.translateAlternateColorCodes('&',
				main.getParticlesFile().getString("Particles Features." + getconfig + ".Go Back.Name")))) {

			e.setCancelled(true);
			// Rebuilds the particle menu's items before opening main.invparticles.
			main.ParticleGUI.guiparticles(p);
			p.openInventory(main.invparticles);
			return;

		}

	}

}
