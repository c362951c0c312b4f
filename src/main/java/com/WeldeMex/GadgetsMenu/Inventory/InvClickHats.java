/*
 * Handles clicks in the hats menu, which it recognises by its title matching the configured "Hats
 * Name". The back and reset buttons are matched by top-level config keys. Hats are found by
 * looping over every key under "GadgetsMenu Hats" and comparing each entry's ".Name" with the
 * clicked item's display name. A matching hat is checked for permission and then built either from
 * a player skull owner or from a numeric material and data value. After that its commands run, its
 * ".Select" message is sent and the menu closes.
 */
package com.WeldeMex.GadgetsMenu.Inventory;

import com.WeldeMex.GadgetsMenu.GUI.MenuGUI;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.HatsAPI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickHats implements Listener
{
    @EventHandler
    public void onInvClickHats(InventoryClickEvent e)
    {
        FileConfiguration File = getPlugin().getHatsFile();
        String Hat = "GadgetsMenu Hats.";
        Player p = (Player) e.getWhoClicked();

        if (e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(File.getString("Hats Name"))))
        {
            // Here the disabled check comes before the empty-slot check, so while hats or the
            // world are disabled, any click in this menu closes it, even a click on an empty slot.
            if (HatsAPI.DisableHats(p, true) || API.DisableWorlds(p))
            {
                e.setCancelled(true);
                p.closeInventory();
                return;
            }

            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
            		|| e.getCurrentItem().getItemMeta().getDisplayName() == null)
                return;

            // The button keys sit at the top level of the hats file, for example "Go Back.Name",
            // not under the "GadgetsMenu Hats." prefix.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Go Back.Name")))) 
            {
                API.RunCommands(File.getBoolean("Go Back.Run Commands.Allow"), File.getStringList("Go Back.Run Commands.Commands"), p);
                e.setCancelled(true);
                MenuGUI.guimenu(p);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString("Reset Hat.Name"))))
            {
                API.RunCommands(File.getBoolean("Reset Hat.Run Commands.Allow"), File.getStringList("Reset Hat.Run Commands.Commands"), p);
                HatsAPI.RemoveHat(p);
                if (File.getBoolean("Reset Hat.Play Sound.Allow"))
                {
                    Sound sound = Sound.valueOf(File.getString("Reset Hat.Play Sound.Sound"));
                    p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
                }
                p.closeInventory();
                e.setCancelled(true);
            } else
            {
                // Each key s addresses one entry; for a key "Example", the name is read from
                // "GadgetsMenu Hats.Example.Name". The loop does not stop at a match, so every
                // entry with the same display name is processed.
                for (String s : API.getKeys(File, "GadgetsMenu Hats"))
                {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Hat + s + ".Name")))) 
                    {
                        if (File.getBoolean(Hat + s + ".UsePlayerSkull")) 
                        {
                           // Without permission, the menu is closed, the click is cancelled and
                           // the loop moves on to the next key.
                           if(API.NoPermission(File.getString(Hat + s + ".Permission"), getPlugin().hatsprefix, p)) 
                           {
                        	   API.CloseInventory_NoPermission(p);
                        	   e.setCancelled(true);
                        	   continue;
                           }
                           
                           try
                           {
                        	   // SelectHat takes the skull owner, the shared "Select Hat" setting
                        	   // and the amount. Any exception from here on is printed and
                        	   // reported to the player, and then the loop continues.
                        	   HatsAPI.SelectHat(p, File.getString(Hat + s + ".Owner"), File.getString("Select Hat"), File.getInt(Hat + s + ".Amount"));
                        	   API.RunCommands(File.getBoolean(Hat + s + ".Run Commands.Allow"), File.getStringList(Hat + s + ".Run Commands.Commands"), p);
                        	   p.sendMessage(ChatUtil.format(File.getString(Hat + s + ".Select")));
                        	   API.CloseInventory_Select(p);
                        	   e.setCancelled(true);
                           }
                           catch (Exception Ex)
                           {
                        	   e.setCancelled(true);
                        	   Ex.printStackTrace();
                        	   p.sendMessage(getPlugin().hatsprefix + ChatUtil.format("&cERROR! Please check hats.yml, something going wrong."));
                           }
                        } else  
                        {
                        	if(API.NoPermission(File.getString(Hat + s + ".Permission"), getPlugin().hatsprefix, p)) 
                            {
                         	   API.CloseInventory_NoPermission(p);
                         	   e.setCancelled(true);
                         	   continue;
                            }
                        	
                        	try
                        	{
                        		// This branch passes the numeric "Material" id and the
                        		// "MaterialData" value instead of a skull owner.
                        		HatsAPI.SelectHat(p, File.getString("Select Hat"),File.getInt(Hat + s + ".Material"),
                                        File.getInt(Hat + s + ".MaterialData"), File.getInt(Hat + s + ".Amount"));
                        		API.RunCommands(File.getBoolean(Hat + s + ".Run Commands.Allow"), File.getStringList(Hat +
                                        s + ".Run Commands.Commands"), p);
                        		p.sendMessage(ChatUtil.format(File.getString(Hat + s + ".Select")));
                        		API.CloseInventory_Select(p);
                        		e.setCancelled(true);
                        	}
                        	catch(Exception Ex)
                        	{
                        		e.setCancelled(true);
                        		Ex.printStackTrace();
                        		p.sendMessage(getPlugin().hatsprefix + ChatUtil.format("&cERROR! Please check hats.yml, something going wrong."));
                        		// A failure here ends the handler, so unlike in the skull branch,
                        		// no later key is tried.
                        		return;
                        	}
                        }
                    }
                }

            }

        }
    }

    /**
     * Returns the plugin instance from the static Main.GadgetsMenu field, which holds the hats
     * file and the prefix used in messages.
     */
    private Main getPlugin()
    {
        return Main.GadgetsMenu;
    }

}
