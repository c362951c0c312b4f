/*
 * Builds and opens a player's particle menu from the particles settings file. Each entry under the
 * GadgetsMenu Particles section becomes an item, in its normal or No Permission form depending on
 * the player, followed by the Go Back and Reset Particle items.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Particles;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Builds the particle menu for one player, in an inventory of its own, and opens it.
 */
public class ParticleGUI {

    public static void guiParticles(Player p){
        SettingsManager File = SettingsManager.getParticlesFile();
        // Each player gets a menu of their own, with the size and title of MainAPI.invparticles.
        Inventory invparticles = Bukkit.createInventory(null, MainAPI.invparticles.getSize(), MainAPI.invparticles.getTitle());
        // The trailing dot lets paths be joined directly: for key k, Particles + k + ".Slot" gives
        // "GadgetsMenu Particles.k.Slot".
        String Particles = "GadgetsMenu Particles.";

        // Entries are read in the order MainAPI.getKeys returns them, and each is placed at its
        // own configured Slot.
        for (String s: MainAPI.getKeys(File, "GadgetsMenu Particles")) {
                // An exception from any entry stops the build. The player gets the error message
                // and no inventory opens.
                try {
                    // The entry's Permission string decides which variant is shown. Only Material,
                    // MaterialData and Lore switch, while Name and Slot are shared, so a locked
                    // entry keeps its place in the menu.
                    if (!p.hasPermission(File.getString(Particles + s + ".Permission"))) {
                        MainAPI.Inventory(invparticles, File.getString(Particles + s + ".Name"),
                                File.getInt(Particles + s + ".No Permission.Material"),
                                File.getInt(Particles + s + ".No Permission.MaterialData"),
                                File.getStringList(Particles + s + ".No Permission.Lore"),
                                File.getInt(Particles + s + ".Slot")
                        );
                    } else {
                        MainAPI.Inventory(invparticles, File.getString(Particles + s + ".Name"),
                                File.getInt(Particles + s + ".Material"),
                                File.getInt(Particles + s + ".MaterialData"),
                                File.getStringList(Particles + s + ".Lore"),
                                File.getInt(Particles + s + ".Slot")
                        );
                    }
                } catch (Exception e){
                    p.sendMessage(MainAPI.particlesprefix + ChatUtil.format("&cERROR! Please check particles.yml, something going wrong."));
                    return;
                }
        }
        // Go Back and Reset Particle are top-level keys outside the section and are added after
        // all entries.
        MainAPI.Inventory(invparticles,File.getString("Go Back.Name"),File.getInt("Go Back.Material"),File.getInt("Go Back.MaterialData"),
                File.getStringList("Go Back.Lore"),File.getInt("Go Back.Slot"));

        MainAPI.Inventory(invparticles,File.getString("Reset Particle.Name"),File.getInt("Reset Particle.Material"),
                File.getInt("Reset Particle.MaterialData"),File.getStringList("Reset Particle.Lore"),File.getInt("Reset Particle.Slot"));

        // Reached only when every entry was built without an exception.
        p.openInventory(invparticles);
    }
}
