/*
 * Handles clicks in the main particles menu, which is recognised by the title configured under
 * "GadgetsMenu GUI Name.Particles". Go Back runs its configured commands and opens MenuGUI. Reset
 * Particle can play a sound, runs its commands, removes the player's particle and closes the menu.
 * Clicking a particle item checks permission, then builds and opens that particle's style submenu
 * through GUIParticles and runs the particle's commands. Every path cancels the click except the
 * error return from the catch.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Particles;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.MenuGUI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Particles.Features.GUIParticles;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InvClickParticles implements Listener {
	
	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		SettingsManager File = SettingsManager.getParticlesFile();
		String Particles = "GadgetsMenu Particles.";
		if (e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Particles")))) {
			// When either check returns true, the menu is closed before any item is handled.
			if(ParticlesAPI.DisableParticle(p, true) || MainAPI.DisableWorlds(p)) {
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			// Empty slots and items without a display name return early, and the event is
			// cancelled.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				e.setCancelled(true);
				return;
			}
			// Go Back and Reset are tested before the particle loop, so a particle named like
			// either one never reaches the loop.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Go Back.Name")))) {
				boolean bool = File.getBoolean("Go Back.Run Commands.Allow");
				List<String> str = File.getStringList("Go Back.Run Commands.Commands");
				MainAPI.RunCommands(bool, str, p);
				e.setCancelled(true);
				MenuGUI.guimenu(p);
				return;
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Reset Particle.Name")))) {
				if(File.getBoolean("Reset Particle.Play Sound.Allow")) {
					// Unlike the star style in InvClick, the sound name here is resolved only when
					// Allow is true. It plays at the player's position with volume and pitch 1.0.
					Sound sound = Sound.valueOf(File.getString("Reset Particle.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
				}
				boolean bool = File.getBoolean("Reset Particle.Run Commands.Allow");
				List<String> str = File.getStringList("Reset Particle.Run Commands.Commands");
				MainAPI.RunCommands(bool, str, p);
				ParticlesAPI.RemoveParticle(p);
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			for(String s : MainAPI.getKeys(SettingsManager.getParticlesFile(), "GadgetsMenu Particles")) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Particles+s+".Name")))) {
					// When MainAPI.NoPermission returns true, the menu is closed through
					// MainAPI.CloseInventory_NoPermission and the loop goes on to the next key.
					if(MainAPI.NoPermission(File.getString(Particles+s+".Permission"), MainAPI.particlesprefix, p)) {
						MainAPI.CloseInventory_NoPermission(p);
						e.setCancelled(true);
						continue;
					}
					try {
						// The title set here is what InvClick compares against to find the
						// particle, so both places must format Name the same way. The inventory
						// has one row of nine slots, so the style items' configured slots must lie
						// between 0 and 8.
						Inventory inv = Bukkit.createInventory(null, 9, ChatUtil.format(File.getString(Particles+s+".Name")));
						GUIParticles.guiparticles(p, inv, ChatUtil.format(File.getString(Particles+s+".Name")));
						boolean bool = File.getBoolean(Particles+s+".Run Commands.Allow");
						List<String> str = File.getStringList(Particles+s+".Run Commands.Commands");
						// The particle's commands run after its submenu is already open.
						MainAPI.RunCommands(bool, str, p);
						e.setCancelled(true);
					}catch (Exception Ex) {
						Ex.printStackTrace();
						p.sendMessage(MainAPI.particlesprefix+ChatUtil.format("&cERROR! Please check particles.yml, something going wrong."));
						return;
					}
				}
			}
			// Clicks that matched no item still end cancelled, so nothing can be taken out of the
			// menu.
			e.setCancelled(true);
		}
	}
}
