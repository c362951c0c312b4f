/*
 * Builds the main particles menu for one player. For each configured particle, the player's
 * permission decides which config block supplies the material, data value and lore, while the name
 * and slot always come from the particle's main block. Because the name stays the same either way,
 * InvClickParticles can match the item whether or not the player may use it. Every item is placed
 * with an amount of 1.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Particles;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ParticleGUI {
	
	/**
	 * Fills a menu of the player's own with one item per configured particle plus Go Back and
	 * Reset, then opens it.
	 */
	public static void guiParticles(Player p) {
		SettingsManager File = SettingsManager.getParticlesFile();
		// Each player gets a menu of their own, with the size and title of MainAPI.invparticles.
		Inventory invparticles = Bukkit.createInventory(null, MainAPI.invparticles.getSize(), MainAPI.invparticles.getTitle());
		String Particles = "GadgetsMenu Particles.";
		for(String s : MainAPI.getKeys(File, "GadgetsMenu Particles")) {
			try {
				if(p.hasPermission(File.getString(Particles+s+".Permission"))) {
					MainAPI.Inventory(invparticles, File.getString(Particles+s+".Name"), File.getInt(Particles+s+".Material"), 
							File.getInt(Particles+s+".MaterialData"), 1, File.getStringList(Particles+s+".Lore"), File.getInt(Particles+s+".Slot"));
				}else {
					// A player without the permission sees the "No Permission" material and lore
					// under the same name and slot.
					MainAPI.Inventory(invparticles, File.getString(Particles+s+".Name"), File.getInt(Particles+s+".No Permission.Material"), 
							File.getInt(Particles+s+".No Permission.MaterialData"), 1, File.getStringList(Particles+s+".No Permission.Lore"), File.getInt(Particles+s+".Slot"));
				}
			}catch (Exception e) {
				// The first failing particle aborts the whole build, and because the return comes
				// before openInventory, no menu opens.
				e.printStackTrace();
				p.sendMessage(MainAPI.particlesprefix+ChatUtil.format("&cERROR! Please check particles.yml, something going wrong."));
				return;
			}
		}
		// Go Back and Reset are set after the particle loop, so they replace any particle
		// configured on the same slot.
		MainAPI.Inventory(invparticles, File.getString("Go Back.Name"), File.getInt("Go Back.Material"), 
				File.getInt("Go Back.MaterialData"), 1, File.getStringList("Go Back.Lore"), File.getInt("Go Back.Slot"));
		MainAPI.Inventory(invparticles, File.getString("Reset Particle.Name"), File.getInt("Reset Particle.Material"), 
				File.getInt("Reset Particle.MaterialData"), 1, File.getStringList("Reset Particle.Lore"), File.getInt("Reset Particle.Slot"));
		p.openInventory(invparticles);
	}
}
