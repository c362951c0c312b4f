/*
 * Handles clicks in the particles list menu, which is recognised by comparing the inventory title
 * with the formatted "Particles Name" from the particles configuration. Clicked items are
 * identified only by display name. Go Back reopens the main menu, and Reset Particle optionally
 * plays a sound, runs commands, removes particles and closes the menu. Any other name is matched
 * against the entries under "GadgetsMenu Particles" and opens a nine-slot features menu, built by
 * GUIParticles and titled with that entry's name. The features listener uses that title to find
 * the entry again.
 */
package com.WeldeMex.GadgetsMenu.Inventory;

import com.WeldeMex.GadgetsMenu.GUI.MenuGUI;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Particles.GUIParticles;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InvClickParticles implements Listener {
	
	/**
	 * Plugin instance supplying the particles configuration and the message prefix; set once by
	 * the constructor.
	 */
	private final Main main;

	public InvClickParticles(Main main)
	{
		this.main = main;
	}
	
	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		FileConfiguration File = main.getParticlesFile();
		// Prefix for per-entry paths; an entry key "flame" gives "GadgetsMenu
		// Particles.flame.Name".
		String Particles = "GadgetsMenu Particles.";
		// Both titles are compared after colour formatting and ignoring case, so the configured
		// title must format to the text the menu was opened with.
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(File.getString("Particles Name")))) {
			if(!ParticlesAPI.DisableParticles(p, true) && !API.DisableWorlds(p)) {
				// Empty slots and items without meta or a display name reach no branch, so the
				// click is left uncancelled.
				if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null) {
					if(e.getCurrentItem().getItemMeta().getDisplayName() != null) {
						// Go Back is tested first and Reset Particle second, so an entry whose
						// Name equals either of these is never reached in the loop.
						if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Go Back.Name")))) {
							API.RunCommands(File.getBoolean("Go Back.Run Commands.Allow"), File.getStringList("Go Back.Run Commands.Commands"), p);
							e.setCancelled(true);
							MenuGUI.guimenu(p);
						}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Reset Particle.Name")))) {
							if(File.getBoolean("Reset Particle.Play Sound.Allow")) {
								// Sound.valueOf throws IllegalArgumentException for a name that is
								// not a Sound constant; this call sits outside any try.
								Sound sound = Sound.valueOf(File.getString("Reset Particle.Play Sound.Sound"));
								p.playSound(p.getLocation(), sound, 1, 1);
							}
							API.RunCommands(File.getBoolean("Reset Particle.Run Commands.Allow"), File.getStringList("Reset Particle.Run Commands.Commands"), p);
							ParticlesAPI.RemoveParticles(p);
							e.setCancelled(true);
							p.closeInventory();
						}else {
							// Both the success path and the error path break, so at most one
							// features menu opens per click.
							for(String s : API.getKeys(main.getParticlesFile(), "GadgetsMenu Particles")) {
								if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
									// When NoPermission returns true, the inventory is closed
									// through API and the click cancelled; this branch does not
									// break the loop.
									if(API.NoPermission(File.getString(Particles + s + ".Permission"), main.particlesprefix, p)) {
										API.CloseInventory_NoPermission(p);
										e.setCancelled(true);
									}else {
										try {
											// The title is the formatted entry name, which
											// InvClick later compares against to choose this
											// entry's Effect.
											Inventory inv = Bukkit.createInventory(null, 9, ChatUtil.format(File.getString(Particles + s + ".Name")));
											GUIParticles.guiparticles(p, inv, ChatUtil.format(File.getString(Particles + s + ".Name")));
											API.RunCommands(File.getBoolean(Particles + s + ".Run Commands.Allow"), File.getStringList(Particles + s + ".Run Commands.Commands"), p);
											e.setCancelled(true);
											break;
										}catch(Exception Ex) {
											e.setCancelled(true);
											Ex.printStackTrace();
											p.sendMessage(main.particlesprefix + ChatUtil.format("&cERROR! Please check particles.yml, something going wrong."));
											break;
										}
									}
								}
							}
						}
					}
				}
			}else {
				e.setCancelled(true);
				p.closeInventory();
			}
		}
	}
}
