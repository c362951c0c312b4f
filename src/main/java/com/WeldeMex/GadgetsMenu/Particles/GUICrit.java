/*
 * Builds the Crit particle menu from the particles config and shows it to a player. Two entries
 * (Slot 1 and Slot 2) and a Go Back entry each supply material id, amount, data value, name, lore
 * and target slot under "Particles Features.Crit". The resulting items are placed into Main's
 * shared invcrit inventory, which is then opened.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUICrit {
    private final Main main;

    public GUICrit(Main main) {
        this.main = main;
    }
    /**
     * Joined into every key, e.g. "Particles Features.Crit.Slot 2.Amount".
     */
    String name = "Crit";
    public void guicrit(Player p) {
	// The numeric material id is resolved by Material.getMaterial(int), which gives null for an
	// unknown id. The data value is truncated to a short.
	ItemStack item2 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
	ItemMeta item2Meta = item2.getItemMeta();
	item2Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
	ArrayList<String> item2Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
	    item2Lore.add(ChatUtil.format(s1));
	}
	item2Meta.setLore(item2Lore);
	item2.setItemMeta(item2Meta);
	// An unset Slot key reads as 0; if both entries use slot 0, the Slot 2 item written next
	// replaces this one.
	main.invcrit.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"), item2);
        
	ItemStack item3 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
	ItemMeta item3Meta = item3.getItemMeta();
	item3Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
	ArrayList<String> item3Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 2.Lore")) {
	    item3Lore.add(ChatUtil.format(s1));
	}
	item3Meta.setLore(item3Lore);
	item3.setItemMeta(item3Meta);
	main.invcrit.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Slot"), item3);

	// Go Back is written after both entries, so a shared slot number leaves Go Back in place.
	ItemStack item29 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.Material")), main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.Amount"), (short) main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.MaterialData"));
	ItemMeta item29Meta = item29.getItemMeta();
	item29Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+ name +".Go Back.Name")));
	ArrayList<String> item29Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features."+ name +".Go Back.Lore")) {
	    item29Lore.add(ChatUtil.format(s1));
	}
	
	item29Meta.setLore(item29Lore);
	item29.setItemMeta(item29Meta);
	main.invcrit.setItem(main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.Slot"), item29);
        // invcrit lives on Main, so items placed here stay in it for later viewers until
        // overwritten.
        p.openInventory(main.invcrit);
    }
}
