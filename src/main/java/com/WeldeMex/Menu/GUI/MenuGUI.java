/*
 * Fills the shared main-menu inventory held by main with two items described in the stats file,
 * then opens it for a player.
 */
package com.WeldeMex.Menu.GUI;

import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuGUI implements Listener {

    private final Main main;

    public MenuGUI(Main main){
        this.main = main;
    }

    /**
     * The two items are rebuilt on every call from the keys under "GadgetsMenu Menu.1" and
     * "GadgetsMenu Menu.2". Because main.invmenu is one shared inventory, each call overwrites the
     * same slots for every viewer.
     */
    public void guimenu(Player p){
        // Material is looked up from an integer id rather than a name, and MaterialData is
        // narrowed to a short and used as the item's data value.
        ItemStack item = new ItemStack(Material.getMaterial(main.getStatsFile().getInt("GadgetsMenu Menu.1.Material")), main.getStatsFile().getInt("GadgetsMenu Menu.1.Amount"), (short) main.getStatsFile().getInt("GadgetsMenu Menu.1.MaterialData"));
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getStatsFile().getString("GadgetsMenu Menu.1.Name")));
        ArrayList<String> itemLore = new ArrayList<String>();
        // Every lore line has its '&' colour codes translated before the whole list replaces the
        // item's lore.
        for(String s : main.getStatsFile().getStringList("GadgetsMenu Menu.1.Lore")){
            itemLore.add(ChatColor.translateAlternateColorCodes('&', s));
        }
        itemMeta.setLore(itemLore);
        item.setItemMeta(itemMeta);
        // The configured Slot must be an index inside main.invmenu for setItem to place the item.
        main.invmenu.setItem(main.getStatsFile().getInt("GadgetsMenu Menu.1.Slot"), item);

        ItemStack item2 = new ItemStack(Material.getMaterial(main.getStatsFile().getInt("GadgetsMenu Menu.2.Material")), main.getStatsFile().getInt("GadgetsMenu Menu.2.Amount"), (short) main.getStatsFile().getInt("GadgetsMenu Menu.2.MaterialData"));
        ItemMeta itemMeta2 = item2.getItemMeta();
        itemMeta2.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getStatsFile().getString("GadgetsMenu Menu.2.Name")));
        ArrayList<String> itemLore2 = new ArrayList<String>();
        for(String s1 : main.getStatsFile().getStringList("GadgetsMenu Menu.2.Lore")){
            itemLore2.add(ChatColor.translateAlternateColorCodes('&', s1));
        }
        itemMeta2.setLore(itemLore2);
        item2.setItemMeta(itemMeta2);
        main.invmenu.setItem(main.getStatsFile().getInt("GadgetsMenu Menu.2.Slot"), item2);

        p.openInventory(main.invmenu);
    }

}
