/*
 * Fills the shared particles inventory with one item per key under the particles section, picking
 * each key's normal or No Permission variant by its Permission node. It then adds the Go Back and
 * Reset Particle buttons and opens the inventory. If handling any key throws, the player gets an
 * error message and the menu is not opened.
 */
package com.WeldeMex.GadgetsMenu.GUI;

import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ParticleGUI {
	
	public static void guiparticles(Player p) {
		FileConfiguration File = Main.GadgetsMenu.getParticlesFile();
		String Particles = "GadgetsMenu Particles.";

		// Keys are handled in the order API.getKeys returns them; each key's own Slot decides
		// where its item goes.
		for (String key : API.getKeys(File, "GadgetsMenu Particles")) {
			try {
				if (!p.hasPermission(File.getString(Particles + key + ".Permission")))
				{
					API.Inventory(getPlugin().invparticles, File.getString(Particles + key + ".Name"), File.getInt(Particles + key + ".No Permission.Material"), File.getInt(Particles + key + ".No Permission.MaterialData"), File.getInt(Particles + key + ".No Permission.Amount"), File.getStringList(Particles + key + ".No Permission.Lore"), File.getInt(Particles + key + ".No Permission.Slot"));	

				} else {
					API.Inventory(getPlugin().invparticles, File.getString(Particles + key + ".Name"), File.getInt(Particles + key + ".Material"), File.getInt(Particles + key + ".MaterialData"), File.getInt(Particles + key + ".Amount"), File.getStringList(Particles + key + ".Lore"), File.getInt(Particles + key + ".Slot"));	

				}
			} catch (Exception e) {
				// The exception is dropped and the method returns, so items placed for earlier
				// keys stay in the shared inventory and the buttons below are skipped.
				p.sendMessage(getPlugin().particlesprefix + ChatUtil.format("&cERROR! Please check particles.yml, something going wrong."));
				return;
			}
		}

		// These keys sit at the top level of the file, outside the particles section.
		API.Inventory(getPlugin().invparticles, File.getString("Go Back.Name"), File.getInt("Go Back.Material"), File.getInt("Go Back.MaterialData"), File.getInt("Go Back.Amount"), File.getStringList("Go Back.Lore"), File.getInt("Go Back.Slot"));	
		API.Inventory(getPlugin().invparticles, File.getString("Reset Particle.Name"), File.getInt("Reset Particle.Material"), File.getInt("Reset Particle.MaterialData"), File.getInt("Reset Particle.Amount"), File.getStringList("Reset Particle.Lore"), File.getInt("Reset Particle.Slot"));	

		p.openInventory(getPlugin().invparticles);
	}

	private static Main getPlugin() {
		return Main.GadgetsMenu;
	}
}
