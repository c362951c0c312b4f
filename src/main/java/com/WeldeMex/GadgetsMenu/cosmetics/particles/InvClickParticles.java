/*
 * Handles clicks in the particle selection menu, turning each into a navigation step, a reset, or
 * the opening of one particle's options menu. Once the open inventory's title is recognised, every
 * click is cancelled so no item can be taken, and the checks run in a fixed order: access, empty
 * slot, Go Back, Reset, Previous Page, Next Page, then a match against each configured particle
 * name. Page changes rebuild the menu through ParticlesGUI.guiParticles. The player-name maps in
 * ParticlesGUI carry shared state: ParticlesAddGlow is read here to spot the already active
 * particle, and ParticlesAddGlow_BeforeComplete is written with the particle whose options menu is
 * being opened.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Particles;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.MenuGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.Features.GUIParticles;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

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

        // The cast assumes the clicker is a Player.
        Player p = (Player) e.getWhoClicked();
        SettingsManager particlesFile = SettingsManager.getParticlesFile();
        SettingsManager configFile = SettingsManager.getConfigFile();
        // Prefix for per-particle keys, giving paths such as "GadgetsMenu Particles.3.Name".
        String particlesPath = "GadgetsMenu Particles" + ".";
        
        // ParticlesGUI appends a page counter after this name in the title, so a prefix check
        // matches every page of the menu.
        if(e.getInventory().getName().startsWith(ParticlesAPI.getName())) {
            // If particles are turned off for this player or their world, the menu is closed
            // instead of acting on the click.
            if(ParticlesAPI.disabledParticles(p) || MainAPI.disabledWorlds(p)) {
                e.setCancelled(true);
                p.closeInventory();
                return;
            }
            
            // Empty slots and items without a display name cannot match any button, and this guard
            // keeps the later getDisplayName().equals call from failing on them.
            if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                e.setCancelled(true);
                return;
            }
            
                // Buttons are matched by configured name, material id and data value together
                // through MainAPI.getCurrentItem; Go Back runs its configured commands and returns
                // to the main menu.
                if(MainAPI.getCurrentItem(e, configFile.getString("Items.Go Back" + ".Name"), configFile.getInt("Items.Go Back" + ".Material"), configFile.getInt("Items.Go Back" + ".MaterialData"))) {
                    MainAPI.runCommands(configFile.getBoolean("Items.Go Back" + ".Run Commands.Allow"), configFile.getStringList("Items.Go Back" + ".Run Commands.Commands"), p);
                    e.setCancelled(true);
                    MenuGUI.guimenu(p);
                    return;
                }
            
                
                if(MainAPI.getCurrentItem(e, particlesFile.getString("Reset Particle" + ".Name"), particlesFile.getInt("Reset Particle" + ".Material"), particlesFile.getInt("Reset Particle" + ".MaterialData"))) {
                	// Reset plays an optional sound, runs its commands, removes the particle and
                	// closes the menu.
                	if(particlesFile.getBoolean("Reset Particle" + ".Play Sound.Allow")) {
                                // The configured text must exactly match a Bukkit Sound constant,
                                // otherwise valueOf throws.
                                Sound sound = Sound.valueOf(particlesFile.getString("Reset Particle" + ".Play Sound.Sound"));
				p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
			}
                        MainAPI.runCommands(particlesFile.getBoolean("Reset Particle" + ".Run Commands.Allow"), particlesFile.getStringList("Reset Particle" + ".Run Commands.Commands"), p);
                        ParticlesAPI.removeParticle(p);
                        e.setCancelled(true);
                        p.closeInventory();
                        return;
                }
            
                if(MainAPI.getCurrentItem(e, configFile.getString("Items.Previous Page" + ".Name"), configFile.getInt("Items.Previous Page" + ".Material"), configFile.getInt("Items.Previous Page" + ".MaterialData"))) {
                    // The current page is read back from the open menu, so a click on page 2 opens
                    // page 1.
                    ParticlesGUI.guiParticles(p, MainAPI.getCurrentPage(p, SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Particles"), particlesFile, "GadgetsMenu Particles") - 1);
                    e.setCancelled(true);
                    return;
                }
            
                if(MainAPI.getCurrentItem(e, configFile.getString("Items.Next Page" + ".Name"), configFile.getInt("Items.Next Page" + ".Material"), configFile.getInt("Items.Next Page" + ".MaterialData"))) {
                    ParticlesGUI.guiParticles(p, MainAPI.getCurrentPage(p, SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Particles"), particlesFile, "GadgetsMenu Particles") + 1);
                    e.setCancelled(true);
                    return;
                }
        
            
            // Each configured particle's colour-formatted name is compared with the clicked item's
            // display name; the first key that matches and passes the permission check ends the
            // handler.
            for(String s : MainAPI.getKeys(SettingsManager.getParticlesFile(), "GadgetsMenu Particles")) {
                        if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(particlesFile.getString(particlesPath + s + ".Name")))) {
                            // Without the entry's permission the menu is closed with a
                            // no-permission message; the loop then goes on and the click is
                            // cancelled at the end.
                            if(MainAPI.noParticlesPermission(particlesFile.getString(particlesPath + s + ".Permission"), ParticlesAPI.getPrefix(), p)) {
                                MainAPI.closeInventory_NoPermission(p);
                                e.setCancelled(true);
                            }else{
                                try{
                                    // Clicking the already active particle resets it
                                    if(ParticlesGUI.ParticlesAddGlow.containsKey(p.getName()) && ChatUtil.format(particlesFile.getString(particlesPath + s + ".Name")).equals(ParticlesGUI.ParticlesAddGlow.get(p.getName()))) {
                                        if(particlesFile.getBoolean("Reset Particle" + ".Play Sound.Allow")) {
                                            Sound sound = Sound.valueOf(particlesFile.getString("Reset Particle" + ".Play Sound.Sound"));
                                            p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
                                        }
                                        MainAPI.runCommands(particlesFile.getBoolean("Reset Particle" + ".Run Commands.Allow"), particlesFile.getStringList("Reset Particle" + ".Run Commands.Commands"), p);
                                        ParticlesAPI.removeParticle(p);
                                        e.setCancelled(true);
                                        p.closeInventory();
                                        return;
                                    }
                                    // The options menu is a single 9-slot row titled with the
                                    // particle's formatted name, filled and opened by
                                    // GUIParticles.
                                    Inventory inv = Bukkit.createInventory(null, 9, ChatUtil.format(particlesFile.getString(particlesPath + s + ".Name")));
                                    GUIParticles.guiparticles(p, inv, ChatUtil.format(particlesFile.getString(particlesPath + s + ".Name")));
                                    // Records, by player name, which particle the just-opened
                                    // options menu belongs to.
                                    ParticlesGUI.ParticlesAddGlow_BeforeComplete.put(p.getName(), ChatUtil.format(particlesFile.getString(particlesPath + s + ".Name")));
                                    MainAPI.runCommands(particlesFile.getBoolean(particlesPath + s + ".Run Commands.Allow"), particlesFile.getStringList(particlesPath + s + ".Run Commands.Commands"), p);
                                    e.setCancelled(true);
                                    return;
                                }catch(Exception ex) {
                                    ex.printStackTrace();
                                    p.sendMessage(ParticlesAPI.getPrefix() + ChatUtil.format("&cERROR! Please check particles.yml, something going wrong."));
                                }
                            }
                        }
            }
            // Reached when nothing matched or an error occurred.
            e.setCancelled(true);
        }
	}
}
