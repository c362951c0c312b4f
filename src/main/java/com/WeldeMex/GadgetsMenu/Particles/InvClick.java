/*
 * Applies a particle pattern when the player clicks a button in a features menu. The menu is
 * recognised by its title: the handler scans the entries under "GadgetsMenu Particles" and acts on
 * the one whose formatted Name equals the inventory title. This carries the entry chosen in
 * InvClickParticles over to this menu. The five Slot buttons map to halo, random, feet, circle and
 * star patterns. Each pattern takes its shared numbers from "Particles Setting.<pattern>" and its
 * Effect from the entry. Go Back reopens the particles list.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.GUI.ParticleGUI;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClick implements Listener {
	
	/**
	 * Plugin instance supplying the particles configuration and the prefix for chat messages.
	 */
	private final Main main;

	public InvClick(Main main)
	{
		this.main = main;
	}
	
	@EventHandler
	public void InvClickParticlesFeatures(InventoryClickEvent e) {
		// The title is read once and compared against each entry's formatted Name during the scan.
		String Inv = e.getInventory().getName();
		Player p = (Player) e.getWhoClicked();
		FileConfiguration File = main.getParticlesFile();
		String Particles = "GadgetsMenu Particles.";
		// Keys are visited in the order API.getKeys returns. Nearly every branch returns, so the
		// first entry whose Name matches the title handles the click.
		for(String s : API.getKeys(File, "GadgetsMenu Particles")) {
			if(Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
				if(!ParticlesAPI.DisableParticles(p, true) && !API.DisableWorlds(p)) {
					if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null) {
						if(e.getCurrentItem().getItemMeta().getDisplayName() != null) {
							// Button names come from the shared "Particles Features" section, so
							// every entry's features menu uses the same five names, compared after
							// formatting and ignoring case.
							if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 1.Name")))) {
								// Particles are removed before the settings are read, so if
								// Effect.valueOf below throws for an unknown name, the player ends
								// up with no particles.
								ParticlesAPI.RemoveParticles(p);
								// getInt yields 0 when the path is missing, and that 0 is passed
								// straight to the pattern.
								int speed = File.getInt("Particles Setting.Halo.Speed");
								int distance = File.getInt("Particles Setting.Halo.Distance");
								// The entry's Effect must match an org.bukkit.Effect constant
								// exactly, because valueOf is case-sensitive and throws
								// IllegalArgumentException otherwise; nothing here catches it.
								Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
								// Repeats the loop's title test with the same values, so with an
								// unchanged title the pattern starts and the Select message is
								// sent.
								if(Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
									ParticlesAPI.ParticleHalo(p, effect, speed, distance);
									p.sendMessage(main.particlesprefix + ChatUtil.format(File.getString(Particles + s + ".Select")));
								}
								e.setCancelled(true);
								p.closeInventory();
								return;
							}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 2.Name")))) {
								ParticlesAPI.RemoveParticles(p);
								int speed = File.getInt("Particles Setting.Random.Speed");
								// Random and Feet also read an Amount, which Halo and Circle do
								// not take.
								int amount = File.getInt("Particles Setting.Random.Amount");
								int distance = File.getInt("Particles Setting.Random.Distance");
								Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
								if(Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
									ParticlesAPI.ParticleRandom(p, effect, speed, amount, distance);
									p.sendMessage(main.particlesprefix + ChatUtil.format(File.getString(Particles + s + ".Select")));
								}
								e.setCancelled(true);
								p.closeInventory();
								return;
							}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 3.Name")))) {
								ParticlesAPI.RemoveParticles(p);
								int speed = File.getInt("Particles Setting.Feet.Speed");
								int amount = File.getInt("Particles Setting.Feet.Amount");
								int distance = File.getInt("Particles Setting.Feet.Distance");
								Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
								if(Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
									ParticlesAPI.ParticleFeet(p, effect, speed, amount, distance);
									p.sendMessage(main.particlesprefix + ChatUtil.format(File.getString(Particles + s + ".Select")));
								}
								e.setCancelled(true);
								p.closeInventory();
								return;
							}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 4.Name")))) {
								ParticlesAPI.RemoveParticles(p);
								int speed = File.getInt("Particles Setting.Circle.Speed");
								int distance = File.getInt("Particles Setting.Circle.Distance");
								Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
								if(Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
									ParticlesAPI.ParticleCircle(p, effect, speed, distance);
									p.sendMessage(main.particlesprefix + ChatUtil.format(File.getString(Particles + s + ".Select")));
								}
								e.setCancelled(true);
								p.closeInventory();
								return;
							}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 5.Name")))) {
								ParticlesAPI.RemoveParticles(p);
								// The star sound is resolved even when Allow is false, so an
								// invalid sound name throws here whatever the flag; the flag
								// itself is handed to ParticleStar.
								Boolean allow = File.getBoolean("Particles Setting.Star.Play Sound.Allow");
								Sound sound = Sound.valueOf(File.getString("Particles Setting.Star.Play Sound.Sound"));
								int speed = File.getInt("Particles Setting.Star.Speed");
								int distance = File.getInt("Particles Setting.Star.Distance");
								Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
								if(Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
									ParticlesAPI.ParticleStar(p, effect, allow, sound, speed, distance);
									p.sendMessage(main.particlesprefix + ChatUtil.format(File.getString(Particles + s + ".Select")));
								}
								e.setCancelled(true);
								p.closeInventory();
								return;
							}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Go Back.Name")))) {
								// Go Back leaves the current particles in place, unlike the
								// pattern buttons.
								e.setCancelled(true);
								ParticleGUI.guiparticles(p);
								return;
							}
							// A named item that matches no button is cancelled, and
							// scanning moves on to later entries.
							e.setCancelled(true);
							continue;
						}
					}
					// Clicking an empty slot or an item without a display name ends handling
					// after cancelling the click.
					e.setCancelled(true);
					return;
				}else {
					// Players blocked by the particle or world checks have the click cancelled and
					// the menu closed, ending the scan.
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
			}
		}
		
	}

}
