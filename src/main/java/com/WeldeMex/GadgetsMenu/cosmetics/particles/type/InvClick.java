/*
 * Handles clicks in the per-particle menus built from the particle config. The menu is identified
 * by matching the inventory title against each configured particle's formatted Name, and that
 * particle's Effect is what gets displayed. The clicked item is then checked in order against the
 * seven "Particles Features" slot items and the Go Back item. Each slot stops the player's current
 * effect, then starts a display with a different shape. It also sends the selection message,
 * copies the staged glow entry and optionally plays a sound. The state shared with other code is
 * ParticleAPI.particles and ParticleAPI.moving, both keyed by player name, and the two glow maps
 * in ParticleManager.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Particles.Type;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticleAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticleEffects;
import com.WeldeMex.GadgetsMenu.Utils.SoundEffect;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClick implements Listener{
	@EventHandler
	public void InvClickParticlesFeatures(InventoryClickEvent e) {
		//Initialize the variables
		String Inv = e.getInventory().getName();
		// The cast assumes whoever clicked is a Player.
		Player p = (Player) e.getWhoClicked();
		FileManager particlesFile = FileManager.getParticlesFile();
		FileManager configFile = FileManager.getConfigFile();
		String Particles = "Particles.";

		// Each key under Particles is one particle, and its formatted Name is the title of that
		// particle's menu. The first key whose title matches handles the click, and every path
		// inside the match returns, so later keys are never checked. Titles that match no key
		// leave the event untouched.
		for (String particles : MainAPI.getKeys(particlesFile, "Particles")) {
			if (Inv.equals(ChatUtil.format(particlesFile.getString(Particles + particles + ".Name")))) {
				//Close the menu if particle effects are disabled for the player or the world is disabled
				if (ParticleAPI.disabledParticleEffects(p) || MainAPI.disabledWorlds(p)) {
					// Cancelling before closing keeps the clicked item from being moved.
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				// Clicks on empty slots, or on items without meta or a display name, are cancelled
				// and ignored. This guard also keeps the slot checks below from reading a missing
				// item.
				if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
					e.setCancelled(true);
					return;
				}
				//Slot 1
				if (MainAPI.getCurrentItem(e, particlesFile.getString("Particles Features.Slot 1.Name"), particlesFile.getInt("Particles Features.Slot 1.Material"), particlesFile.getInt("Particles Features.Slot 1.MaterialData"))) {
					// Stops any effect the player already has before starting the new one, so at
					// most one tracked effect task per player stays in ParticleAPI.particles.
					removeParticle(p);
					// The effect name comes from the matched particle's entry, while the slot
					// picks the shape: slots 1 to 7 call the halo, random, feet, circle, star,
					// helix and wings displays in that order.
					String effect = particlesFile.getString(Particles + particles + ".Effect");
					if (Inv.equals(ChatUtil.format(particlesFile.getString(Particles + particles + ".Name")))) {
						ParticleAPI.displayParticleHalo(p, effect, 4, 2);
						sendMessage(p, particles);
						// Moves the value staged for this player in the BeforeComplete map into
						// the active glow map; removeParticle cleared the old active entry just
						// before.
						ParticleManager.getParticleEffectsAddGlow().put(p.getName(), ParticleManager.getParticleEffectsAddGlow_BeforeComplete().get(p.getName()));
						// Plays only when enabled. The configured Sound string is resolved with
						// SoundEffect.valueOf, so it must name an existing constant.
						if (configFile.getBoolean("Permission.Has Permission.Play Sound.Enabled")) SoundEffect.valueOf(configFile.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p);
					}
					// Every slot branch ends the same way: the click is cancelled and the menu is
					// closed after the effect starts.
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				//Slot 2
				else if (MainAPI.getCurrentItem(e, particlesFile.getString("Particles Features.Slot 2.Name"), particlesFile.getInt("Particles Features.Slot 2.Material"), particlesFile.getInt("Particles Features.Slot 2.MaterialData"))) {
					removeParticle(p);
					String effect = particlesFile.getString(Particles + particles + ".Effect");
					if (Inv.equals(ChatUtil.format(particlesFile.getString(Particles + particles + ".Name")))) {
						ParticleAPI.displayParticleRandom(p, effect, 5, 15, 10);
						sendMessage(p, particles);
						ParticleManager.getParticleEffectsAddGlow().put(p.getName(), ParticleManager.getParticleEffectsAddGlow_BeforeComplete().get(p.getName()));
						if (configFile.getBoolean("Permission.Has Permission.Play Sound.Enabled")) SoundEffect.valueOf(configFile.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p);
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				//Slot 3
				else if (MainAPI.getCurrentItem(e, particlesFile.getString("Particles Features.Slot 3.Name"), particlesFile.getInt("Particles Features.Slot 3.Material"), particlesFile.getInt("Particles Features.Slot 3.MaterialData"))) {
					removeParticle(p);
					String effect = particlesFile.getString(Particles + particles + ".Effect");
					if (Inv.equals(ChatUtil.format(particlesFile.getString(Particles + particles + ".Name")))) {
						ParticleAPI.displayParticleFeet(p, effect, 5, 10, 10);
						sendMessage(p, particles);
						ParticleManager.getParticleEffectsAddGlow().put(p.getName(), ParticleManager.getParticleEffectsAddGlow_BeforeComplete().get(p.getName()));
						if (configFile.getBoolean("Permission.Has Permission.Play Sound.Enabled")) SoundEffect.valueOf(configFile.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p);
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				//Slot 4
				else if (MainAPI.getCurrentItem(e, particlesFile.getString("Particles Features.Slot 4.Name"), particlesFile.getInt("Particles Features.Slot 4.Material"), particlesFile.getInt("Particles Features.Slot 4.MaterialData"))) {
					removeParticle(p);
					String effect = particlesFile.getString(Particles + particles + ".Effect");
					if (Inv.equals(ChatUtil.format(particlesFile.getString(Particles + particles + ".Name")))) {
						ParticleAPI.displayParticleCircle(p, effect, 4, 1);
						sendMessage(p, particles);
						ParticleManager.getParticleEffectsAddGlow().put(p.getName(), ParticleManager.getParticleEffectsAddGlow_BeforeComplete().get(p.getName()));
						if (configFile.getBoolean("Permission.Has Permission.Play Sound.Enabled")) SoundEffect.valueOf(configFile.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p);
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				//Slot 5
				else if (MainAPI.getCurrentItem(e, particlesFile.getString("Particles Features.Slot 5.Name"), particlesFile.getInt("Particles Features.Slot 5.Material"), particlesFile.getInt("Particles Features.Slot 5.MaterialData"))) {
					removeParticle(p);
					String effect = particlesFile.getString(Particles + particles + ".Effect");
					if (Inv.equals(ChatUtil.format(particlesFile.getString(Particles + particles + ".Name")))) {
						ParticleAPI.displayParticleStar(p, effect, 5, 2);
						sendMessage(p, particles);
						ParticleManager.getParticleEffectsAddGlow().put(p.getName(), ParticleManager.getParticleEffectsAddGlow_BeforeComplete().get(p.getName()));
						if (configFile.getBoolean("Permission.Has Permission.Play Sound.Enabled")) SoundEffect.valueOf(configFile.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p);
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				//Slot 6
				else if (MainAPI.getCurrentItem(e, particlesFile.getString("Particles Features.Slot 6.Name"), particlesFile.getInt("Particles Features.Slot 6.Material"), particlesFile.getInt("Particles Features.Slot 6.MaterialData"))) {
					removeParticle(p);
					String effect = particlesFile.getString(Particles + particles + ".Effect");
					if (Inv.equals(ChatUtil.format(particlesFile.getString(Particles + particles + ".Name")))) {
						ParticleAPI.displayParticleHelix(p, effect, 5, 5);
						sendMessage(p, particles);
						ParticleManager.getParticleEffectsAddGlow().put(p.getName(), ParticleManager.getParticleEffectsAddGlow_BeforeComplete().get(p.getName()));
						if (configFile.getBoolean("Permission.Has Permission.Play Sound.Enabled")) SoundEffect.valueOf(configFile.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p);
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				//Slot 7
				else if (MainAPI.getCurrentItem(e, particlesFile.getString("Particles Features.Slot 7.Name"), particlesFile.getInt("Particles Features.Slot 7.Material"), particlesFile.getInt("Particles Features.Slot 7.MaterialData"))) {
					removeParticle(p);
					String effect = particlesFile.getString(Particles + particles + ".Effect");
					if (Inv.equals(ChatUtil.format(particlesFile.getString(Particles + particles + ".Name")))) {
						// REDSTONE and SMOKE_NORMAL get 5 as the wings display's last argument;
						// every other effect gets 15.
						if (effect.equals(ParticleEffects.REDSTONE) || effect.equals(ParticleEffects.SMOKE_NORMAL)) {
							ParticleAPI.displayParticleWings(p, effect, 5);
						} else {
							ParticleAPI.displayParticleWings(p, effect, 15);
						}
						sendMessage(p, particles);
						ParticleManager.getParticleEffectsAddGlow().put(p.getName(), ParticleManager.getParticleEffectsAddGlow_BeforeComplete().get(p.getName()));
						if (configFile.getBoolean("Permission.Has Permission.Play Sound.Enabled")) SoundEffect.valueOf(configFile.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p);
					}
					e.setCancelled(true);
					p.closeInventory();
					return;
				}
				//Go Back
				else if (MainAPI.getCurrentItem(e, configFile.getString("Items.Go Back.Name"), configFile.getInt("Items.Go Back.Material"), configFile.getInt("Items.Go Back.MaterialData"))) {
					// Passes the Run Commands flag and command list to MainAPI.runCommands. The
					// click is then cancelled and ParticleManager.guiParticles is called with 1,
					// instead of the menu being closed.
					MainAPI.runCommands(configFile.getBoolean("Items.Go Back.Run Commands.Enabled"), configFile.getStringList("Items.Go Back.Run Commands.Commands"), p);
					e.setCancelled(true);
					ParticleManager.guiParticles(p, 1);
					return;
				}
				// Clicks on any other item in a matched particle menu are still cancelled, so
				// nothing can be taken out of it.
				e.setCancelled(true);
				return;
			}
		}
	}
	//Remove Particle Effects
	private static void removeParticle(Player player){
		// particles maps a player name to a scheduler task id. The id is read and the task
		// cancelled before the entries are removed, and moving is cleared only when such a task
		// exists.
		if (ParticleAPI.particles.containsKey(player.getName())) {
			Bukkit.getScheduler().cancelTask(ParticleAPI.particles.get(player.getName()));
			ParticleAPI.moving.remove(player.getName());
			ParticleAPI.particles.remove(player.getName());
		}
		// The glow entry is removed whether or not a task was running.
		if (ParticleManager.getParticleEffectsAddGlow().containsKey(player.getName())) ParticleManager.getParticleEffectsAddGlow().remove(player.getName());
	}

	//Select Particles Message
	private static void sendMessage(Player player, String particles) {
		FileManager particlesFile = FileManager.getParticlesFile();
		// {PARTICLE} is replaced with the raw configured Name before the whole message is
		// formatted, so any codes in the name are formatted along with the message.
		player.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Messages.Select Particle").replace("{PARTICLE}", particlesFile.getString("Particles." + particles + ".Name"))));
	}
}
