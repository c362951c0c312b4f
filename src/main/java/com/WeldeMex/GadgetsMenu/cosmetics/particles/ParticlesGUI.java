/*
 * Builds and opens one 54-slot page of the particle selection menu. Entries under "GadgetsMenu
 * Particles" are read by numeric key, 27 per page, and laid out in order along
 * MainAPI.INVENTORY_SLOTS. Each entry shows as a no-permission item or as the player's own item,
 * which MainAPI.inventoryAddGlow is handed together with ParticlesAddGlow. Reset, Go Back or
 * Previous Page, and Next Page sit in fixed slots 40, 39 and 41. The two static maps, keyed by
 * player name, are shared with InvClickParticles.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Particles;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ParticlesGUI {

        /**
         * Passed to MainAPI.inventoryAddGlow for each entry; InvClickParticles compares its value
         * with a clicked name to detect the active particle.
         */
        public static HashMap<String, String> ParticlesAddGlow = new HashMap<String, String>();  
        /**
         * Filled by InvClickParticles with the particle whose options menu was just opened.
         */
        public static HashMap<String, String> ParticlesAddGlow_BeforeComplete = new HashMap<String, String>();

    public static void guiParticles(Player player,int page) {
            SettingsManager particlesFile = SettingsManager.getParticlesFile();
            SettingsManager configFile = SettingsManager.getConfigFile();
            
            // Counts the direct child keys, while entries are then fetched by the numbers 1 to
            // size, so keys are expected to run consecutively from 1.
            int size = particlesFile.getConfigurationSection("GadgetsMenu Particles").getKeys(false).size();
            // Counts items placed on this page and picks the next position from
            // MainAPI.INVENTORY_SLOTS, so positions restart at the first slot on every page.
            int i=0;
            Inventory invParticles = Bukkit.createInventory(null, 54, ChatUtil.format(ParticlesAPI.getName() + " &4(&ePage " + page + "&b/&e" + MainAPI.getMaxPagesAmount(particlesFile, "GadgetsMenu Particles") + "&4)"));
            // 27 particles per page
            int from = 1;
            // Page 3 starts at entry 27*2+1 = 55.
            if(page > 1) from = (27*(page-1)) + 1;
            int to = 27;
            if(size<27) to = size;
            // With 60 entries, page 1 shows 1 to 27, page 2 shows 28 to 54 and page 3 shows 55 to
            // 60.
            if(page>1){
                    if(size >= 27*page) to = 27*page;  
                    else to = size;
            }
            
            for(int h = from; h <= to; h++) {
            	 String particlesPath = "GadgetsMenu Particles" + "." + h;
            	 try {
             	// Entries lacking the permission use the no-permission material and lore from the
             	// main config instead of their own.
             	if(MainAPI.noParticlesPermission(player, particlesFile.getString(particlesPath + ".Permission"))){
                        MainAPI.inventory(invParticles, particlesFile.getString(particlesPath + ".Name"), configFile.getInt("Permission.No Permission.Material"),
                                configFile.getInt("Permission.No Permission.MaterialData"), particlesFile.getStringList(particlesPath + ".Lore"),
                                    configFile.getStringList("Permission.No Permission.Lore"), MainAPI.INVENTORY_SLOTS[i]);
                        i++;
                    }else{
                        MainAPI.inventoryAddGlow(player, invParticles, particlesFile.getString(particlesPath + ".Name"), particlesFile.getInt(particlesPath + ".Material"),
                                particlesFile.getInt(particlesPath + ".MaterialData"), particlesFile.getStringList(particlesPath + ".Lore"), configFile.getStringList("Permission.Has Permission.Lore"), MainAPI.INVENTORY_SLOTS[i], ParticlesAddGlow);
                        i++;
                    }
            	 }catch(Exception e) {
            		 e.printStackTrace();
            		 player.sendMessage(ParticlesAPI.getPrefix() + ChatUtil.format("&cERROR! Please check particles.yml, something going wrong."));
            		 return;
            	 }
            }
            
            MainAPI.inventory(invParticles, particlesFile.getString("Reset Particle" + ".Name"), particlesFile.getInt("Reset Particle" + ".Material"),
                        particlesFile.getInt("Reset Particle" + ".MaterialData"), particlesFile.getStringList("Reset Particle" + ".Lore"), 40);
         // Page 1 offers Go Back in slot 39; later pages put Previous Page there, with "Page n-1"
         // added to its lore.
         if (page == 1)
            MainAPI.inventory(invParticles, configFile.getString("Items.Go Back" + ".Name"), configFile.getInt("Items.Go Back" + ".Material"), configFile.getInt("Items.Go Back" + ".MaterialData"), configFile.getStringList("Items.Go Back" + ".Lore"), 39);
         else
            MainAPI.inventory(invParticles, configFile.getString("Items.Previous Page" + ".Name"), configFile.getInt("Items.Previous Page" + ".Material"), configFile.getInt("Items.Previous Page" + ".MaterialData"), MainAPI.addLore(configFile.getInt("Items.Previous Page" + ".Material"),
                    configFile.getInt("Items.Previous Page" + ".MaterialData"), configFile.getStringList("Items.Previous Page" + ".Lore"), "&ePage " + (page - 1)), 39);
         // Next Page appears only when a later page exists.
         if (page < MainAPI.getMaxPagesAmount(particlesFile, "GadgetsMenu Particles"))
            MainAPI.inventory(invParticles, configFile.getString("Items.Next Page" + ".Name"), configFile.getInt("Items.Next Page" + ".Material"), configFile.getInt("Items.Next Page" + ".MaterialData"), MainAPI.addLore(configFile.getInt("Items.Next Page" + ".Material"),
                    configFile.getInt("Items.Next Page" + ".MaterialData"), configFile.getStringList("Items.Next Page" + ".Lore"), "&ePage " + (page + 1)), 41);
             
                player.openInventory(invParticles);
    }
}
