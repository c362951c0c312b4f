/*
 * Handles clicks in the disco armor menu, which it recognises by comparing the open inventory's
 * title with the configured "DiscoArmor Name". After some guard checks, the clicked item's display
 * name is compared against button names configured under the "GadgetsMenu DiscoArmor." section.
 * The buttons are back, full reset, one reset per piece, and one entry per armor piece that
 * activates that piece with a configured distance. Each button can run configured commands through
 * API.RunCommands, and the reset buttons can also play a configured sound. The plugin instance
 * comes from the static Main.GadgetsMenu field through getPlugin.
 */
package com.WeldeMex.GadgetsMenu.Inventory;

import com.WeldeMex.GadgetsMenu.GUI.MenuGUI;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.API;
import com.WeldeMex.GadgetsMenu.GadgetsAPI.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickDiscoArmor implements Listener
{
    @EventHandler
    public void onInvClickDiscoArmor(InventoryClickEvent e)
    {
        Player p = (Player) e.getWhoClicked();
        FileConfiguration File = getPlugin().getDiscoArmorFile();
        // Every button key is appended to this prefix, which ends in a dot; for example "Go
        // Back.Name" becomes "GadgetsMenu DiscoArmor.Go Back.Name".
        String DiscoArmor = "GadgetsMenu DiscoArmor.";

        // Every inventory click on the server reaches this handler, so this title test is what
        // limits it to this menu. The test applies colour formatting and ignores case, and clicks
        // in other inventories fall through untouched.
        if (e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(File.getString("DiscoArmor Name"))))
        {
        	// Empty slots and items without a meta or display name are ignored before any other
        	// check, because every later branch reads the display name.
        	if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null 
        			|| e.getCurrentItem().getItemMeta().getDisplayName() == null)	
        		return;
        	
        	// If the feature is disabled or the player is in a disabled world, the click is
        	// cancelled and the menu closed; the true argument is passed on to
        	// DiscoArmorAPI.DisableDiscoArmor.
        	if (DiscoArmorAPI.DisableDiscoArmor(p, true) || API.DisableWorlds(p))
            {
                e.setCancelled(true);
                p.closeInventory();
                return;
            }
        	
            // The buttons in this else-if chain are tested in a fixed order, and the first name
            // that matches wins.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Go Back.Name"))))
            {
                API.RunCommands(File.getBoolean(DiscoArmor + "Go Back.Run Commands.Allow"), File.getStringList(DiscoArmor + "Go Back.Run Commands.Commands"), p);
                e.setCancelled(true);
                // The click is cancelled before the main menu opens, so the button item stays in
                // place.
                MenuGUI.guimenu(p);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Reset DiscoArmor.Name"))))
            {
                API.RunCommands(File.getBoolean(DiscoArmor + "Reset DiscoArmor.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset DiscoArmor.Run Commands.Commands"), p);
                // Commands run before the armor is removed.
                DiscoArmorAPI.RemoveDiscoArmor(p);
                if (File.getBoolean(DiscoArmor + "Reset DiscoArmor.Play Sound.Allow"))
                {
                    // Sound.valueOf needs the exact name of a Sound constant and throws
                    // IllegalArgumentException otherwise; by that point the commands and the
                    // removal have already happened.
                    Sound sound = Sound.valueOf(File.getString(DiscoArmor + "Reset DiscoArmor.Play Sound.Sound"));
                    p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
                }
                // Only the full reset closes the menu; the per-piece resets below cancel the click
                // and leave the menu open.
                p.closeInventory();
                e.setCancelled(true);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Reset Disco Helmet.Name"))))
            {
                API.RunCommands(File.getBoolean(DiscoArmor + "Reset Disco Helmet.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset Disco Helmet.Run Commands.Commands"), p);
                DiscoArmorAPI.RemoveDiscoHelmet(p);
                if (File.getBoolean(DiscoArmor + "Reset Disco Helmet.Play Sound.Allow"))
                {
                    Sound sound = Sound.valueOf(File.getString(DiscoArmor + "Reset Disco Helmet.Play Sound.Sound"));
                    p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
                }
                e.setCancelled(true);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Reset Disco Chestplate.Name"))))
            {
                API.RunCommands(File.getBoolean(DiscoArmor + "Reset Disco Chestplate.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset Disco Chestplate.Run Commands.Commands"), p);
                DiscoArmorAPI.RemoveDiscoChestplate(p);
                if (File.getBoolean(DiscoArmor + "Reset Disco Chestplate.Play Sound.Allow"))
                {
                    Sound sound = Sound.valueOf(File.getString(DiscoArmor + "Reset Disco Chestplate.Play Sound.Sound"));
                    p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
                }
                e.setCancelled(true);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Reset Disco Leggings.Name"))))
            {
                API.RunCommands(File.getBoolean(DiscoArmor + "Reset Disco Leggings.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset Disco Leggings.Run Commands.Commands"), p);
                DiscoArmorAPI.RemoveDiscoLeggings(p);
                if (File.getBoolean(DiscoArmor + "Reset Disco Leggings.Play Sound.Allow"))
                {
                    Sound sound = Sound.valueOf(File.getString(DiscoArmor + "Reset Disco Leggings.Play Sound.Sound"));
                    p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
                }
                e.setCancelled(true);
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Reset Disco Boots.Name"))))
            {
                API.RunCommands(File.getBoolean(DiscoArmor + "Reset Disco Boots.Run Commands.Allow"), File.getStringList(DiscoArmor + "Reset Disco Boots.Run Commands.Commands"), p);
                DiscoArmorAPI.RemoveDiscoBoots(p);
                if (File.getBoolean(DiscoArmor + "Reset Disco Boots.Play Sound.Allow"))
                {
                    Sound sound = Sound.valueOf(File.getString(DiscoArmor + "Reset Disco Boots.Play Sound.Sound"));
                    p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
                }
                e.setCancelled(true);
            } else
            {
                // These checks are separate ifs rather than an else-if chain, so if two pieces
                // share a configured name, one click activates both.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Disco Helmet.Name"))))
                {
                    // The piece is removed and then activated with the configured "Distance"
                    // value. Commands run after activation, which is the reverse of the order used
                    // by the reset buttons.
                    DiscoArmorAPI.RemoveDiscoHelmet(p);
                    int distance = File.getInt(DiscoArmor + "Disco Helmet.Distance");
                    DiscoArmorAPI.ActiveDiscoHelmet(p, distance);
                    API.RunCommands(File.getBoolean(DiscoArmor + "Disco Helmet.Run Commands.Allow"), File.getStringList(DiscoArmor + "Disco Helmet.Run Commands.Commands"), p);
                    e.setCancelled(true);
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Disco Chestplate.Name"))))
                {
                    DiscoArmorAPI.RemoveDiscoChestplate(p);
                    int distance = File.getInt(DiscoArmor + "Disco Chestplate.Distance");
                    DiscoArmorAPI.ActiveDiscoChestplate(p, distance);
                    API.RunCommands(File.getBoolean(DiscoArmor + "Disco Chestplate.Run Commands.Allow"), File.getStringList(DiscoArmor + "Disco Chestplate.Run Commands.Commands"), p);
                    e.setCancelled(true);
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Disco Leggings.Name"))))
                {
                    DiscoArmorAPI.RemoveDiscoLeggings(p);
                    int distance = File.getInt(DiscoArmor + "Disco Leggings.Distance");
                    DiscoArmorAPI.ActiveDiscoLeggings(p, distance);
                    API.RunCommands(File.getBoolean(DiscoArmor + "Disco Leggings.Run Commands.Allow"), File.getStringList(DiscoArmor + "Disco Leggings.Run Commands.Commands"), p);
                    e.setCancelled(true);
                }
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(DiscoArmor + "Disco Boots.Name"))))
                {
                    DiscoArmorAPI.RemoveDiscoBoots(p);
                    int distance = File.getInt(DiscoArmor + "Disco Boots.Distance");
                    DiscoArmorAPI.ActiveDiscoBoots(p, distance);
                    API.RunCommands(File.getBoolean(DiscoArmor + "Disco Boots.Run Commands.Allow"), File.getStringList(DiscoArmor + "Disco Boots.Run Commands.Commands"), p);
                    e.setCancelled(true);
                }
                // Clicks on filler panes, whose name formats to "&cGlass Pane", are cancelled so
                // the panes can't be taken out.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format("&cGlass Pane")))
                {
                    e.setCancelled(true);
                }
            }
        }
    }

    /**
     * Returns the plugin instance held in the static Main.GadgetsMenu field, which supplies the
     * disco armor configuration.
     */
    private Main getPlugin()
    {
        return Main.GadgetsMenu;
    }
}
