/*
 * Handles clicks inside a particle's style submenu and starts the chosen style. The open
 * inventory's title is compared with every configured particle's formatted Name, and the matching
 * key s is the particle the submenu was built for. The clicked item's display name is then
 * compared with the five "Particles Features" slot names, which map to halo, random, feet, circle
 * and star. Each style branch removes the current particle, reads that style's numbers from
 * "Particles Setting", takes the Effect named by the particle's config and starts it through
 * ParticlesAPI. Go Back reopens the main menu from ParticleGUI.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Particles.Features;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Particles.ParticleGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClick implements Listener {

	@EventHandler
	public void InvClickParticlesFeatures(InventoryClickEvent e) {
		// The inventory title is the only way to recognise the submenu. It works because
		// InvClickParticles creates that inventory with exactly the formatted particle Name as its
		// title.
		String Inv = e.getInventory().getName();
		// The cast assumes that whoever clicked is a Player.
		Player p = (Player) e.getWhoClicked();
		SettingsManager File = SettingsManager.getParticlesFile();
		String Particles = "GadgetsMenu Particles.";
		for (String s : MainAPI.getKeys(File, "GadgetsMenu Particles")) {
			if (Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
				// When either check returns true, the menu is closed before any style can be
				// picked.
				if(ParticlesAPI.DisableParticle(p, true) || MainAPI.DisableWorlds(p)) {
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				// Clicks on empty or unnamed items are cancelled and return.
				if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
					e.setCancelled(true);
					return;
				}
				// These are the same config keys GUIParticles used to label the items, so renaming
				// a style in config keeps menu and handler in step. Slot 1 starts a halo driven by
				// speed and distance.
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 1.Name")))) {
					// The player's current particle is removed before the new one is started.
					ParticlesAPI.RemoveParticle(p);
					int speed = File.getInt("Particles Setting.Halo.Speed");
					int distance = File.getInt("Particles Setting.Halo.Distance");
					// Effect.valueOf needs the exact enum constant name and throws
					// IllegalArgumentException otherwise. No handler here catches that exception.
					Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
					if (Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
						ParticlesAPI.ParticleHalo(p, effect, speed, distance);
						p.sendMessage(MainAPI.particlesprefix
								+ ChatUtil.format(File.getString(Particles + s + ".Select")));
					}
					// Cancelling keeps the clicked item in the menu, and closing the menu ends the
					// selection.
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				// Slot 2 starts a random style, which also takes an amount.
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 2.Name")))) {
					ParticlesAPI.RemoveParticle(p);
					int speed = File.getInt("Particles Setting.Random.Speed");
					int amount = File.getInt("Particles Setting.Random.Amount");
					int distance = File.getInt("Particles Setting.Random.Distance");
					Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
					if (Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
						ParticlesAPI.ParticleRandom(p, effect, speed, amount, distance);
						p.sendMessage(MainAPI.particlesprefix
								+ ChatUtil.format(File.getString(Particles + s + ".Select")));
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				// Slot 3 starts the feet style with speed, amount and distance.
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 3.Name")))) {
					ParticlesAPI.RemoveParticle(p);
					int speed = File.getInt("Particles Setting.Feet.Speed");
					int amount = File.getInt("Particles Setting.Feet.Amount");
					int distance = File.getInt("Particles Setting.Feet.Distance");
					Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
					if (Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
						ParticlesAPI.ParticleFeet(p, effect, speed, amount, distance);
						p.sendMessage(MainAPI.particlesprefix
								+ ChatUtil.format(File.getString(Particles + s + ".Select")));
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				// Slot 4 starts a circle with speed and distance.
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 4.Name")))) {
					ParticlesAPI.RemoveParticle(p);
					int speed = File.getInt("Particles Setting.Circle.Speed");
					int distance = File.getInt("Particles Setting.Circle.Distance");
					Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
					if (Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
						ParticlesAPI.ParticleCircle(p, effect, speed, distance);
						p.sendMessage(MainAPI.particlesprefix
								+ ChatUtil.format(File.getString(Particles + s + ".Select")));
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Slot 5.Name")))) {
					// Slot 5 starts a star that may play a sound.
					ParticlesAPI.RemoveParticle(p);
					Boolean allow = File.getBoolean("Particles Setting.Star.Play Sound.Allow");
					// The sound name is resolved even when Allow is false, so this key must always
					// hold a valid Sound constant.
					Sound sound = Sound.valueOf(File.getString("Particles Setting.Star.Play Sound.Sound"));
					int speed = File.getInt("Particles Setting.Star.Speed");
					int distance = File.getInt("Particles Setting.Star.Distance");
					Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
					if (Inv.equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
						ParticlesAPI.ParticleStar(p, effect, allow, sound, speed, distance);
						p.sendMessage(MainAPI.particlesprefix
								+ ChatUtil.format(File.getString(Particles + s + ".Select")));
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				// Go Back does not close the menu first; opening the main particle menu replaces
				// the current view.
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equalsIgnoreCase(ChatUtil.format(File.getString("Particles Features.Go Back.Name")))) {
					e.setCancelled(true);
					ParticleGUI.guiParticles(p);
					return;
				}
			}
		}
	}
}
