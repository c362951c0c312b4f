/*
 * Builds the Drip Lava particle menu from the particles config and opens it for a player. Four
 * entries (Slot 1 to Slot 4) and a Go Back entry each become one item. Each item's material id,
 * amount, data value, name, lore and slot come from keys under "Particles Features.Drip Lava". All
 * items go into Main's shared invdriplava inventory, which is opened only at the end; slots no
 * entry names keep whatever they already held.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIDripLava {
    private final Main main;

    public GUIDripLava(Main main) {
        this.main = main;
    }
    /**
     * Key segment shared by every lookup, e.g. "Particles Features.Drip Lava.Slot 3.Lore".
     */
    String name = "Drip Lava";
    /**
     * Reads the config afresh on each call, so every value shown reflects what getParticlesFile
     * returns at that moment.
     */
    public void guidriplava(Player p) {
        
	// Builds the item from numeric config values. Material.getMaterial(int) returns null for an id
	// with no type, a missing key reads as 0, and the data value keeps only its low 16 bits after
	// the short cast (65538 becomes 2).
	ItemStack item1 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
	ItemMeta item1Meta = item1.getItemMeta();
	item1Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
	ArrayList<String> item1Lore = new ArrayList<String>();
	// Formats each configured lore line in order. A missing list reads as empty, leaving no lore.
	for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
	    item1Lore.add(ChatUtil.format(s1));
	}
	item1Meta.setLore(item1Lore);
	item1.setItemMeta(item1Meta);
	// Slot indices are not checked against each other. With two entries both set to slot 5, the
	// one placed later replaces the earlier.
	main.invdriplava.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"), item1);

	// Slot 2 uses the same steps; only the entry name in its keys differs.
	ItemStack item2 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
	ItemMeta item2Meta = item2.getItemMeta();
	item2Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
	ArrayList<String> item2Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features."+ name +".Slot 2.Lore")) {
	    item2Lore.add(ChatUtil.format(s1));
	}
	item2Meta.setLore(item2Lore);
	item2.setItemMeta(item2Meta);
	main.invdriplava.setItem(main.getParticlesFile().getInt("Particles Features."+ name +".Slot 2.Slot"), item2);
        
        // Slot 3 and Slot 4 below follow the identical pattern.
        ItemStack item3 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.MaterialData"));
	ItemMeta item3Meta = item3.getItemMeta();
	item3Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 3.Name")));
	ArrayList<String> item3Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 3.Lore")) {
	    item3Lore.add(ChatUtil.format(s1));
	}
	item3Meta.setLore(item3Lore);
	item3.setItemMeta(item3Meta);
	main.invdriplava.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Slot"), item3);
        
        ItemStack item4 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.MaterialData"));
	ItemMeta item4Meta = item4.getItemMeta();
	item4Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 4.Name")));
	ArrayList<String> item4Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 4.Lore")) {
	    item4Lore.add(ChatUtil.format(s1));
	}
	item4Meta.setLore(item4Lore);
	item4.setItemMeta(item4Meta);
	main.invdriplava.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Slot"), item4);
        
	// Go Back is placed last of all, so it takes precedence in any slot it shares with an entry.
	ItemStack item29 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.Material")), main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.Amount"), (short) main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.MaterialData"));
	ItemMeta item29Meta = item29.getItemMeta();
	item29Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+ name +".Go Back.Name")));
	ArrayList<String> item29Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features."+ name +".Go Back.Lore")) {
	    item29Lore.add(ChatUtil.format(s1));
	}
	item29Meta.setLore(item29Lore);
	item29.setItemMeta(item29Meta);
	main.invdriplava.setItem(main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.Slot"), item29);
        // Opening after every setItem call means the player never sees a half-filled menu.
        p.openInventory(main.invdriplava);
    }
}
