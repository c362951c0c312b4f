/*
 * Builds the Angry Villager particle menu from the particles config and opens it for a player.
 * Each of four entries (Slot 1 to Slot 4) and a Go Back entry supplies a material id, amount, data
 * value, name, lore and target slot under "Particles Features.Angry Villager". The resulting items
 * are written into the inventory held on Main as invangryvillager. That inventory is shared state,
 * so every call rewrites the same configured slots and leaves the others as they were.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIAngryVillager {
    /**
     * Supplies both the particles configuration and the invangryvillager inventory that each call
     * fills and opens.
     */
    private final Main main;

    public GUIAngryVillager(Main main) {
        this.main = main;
    }
    /**
     * Path segment inserted after "Particles Features.", so Slot 1's material id is read from
     * "Particles Features.Angry Villager.Slot 1.Material".
     */
    String name = "Angry Villager";
    public void guiangryvillager(Player p) {
        
	// Material.getMaterial(int) finds the type by numeric id and returns null if none matches. A
	// missing numeric key reads as 0, and the data value is cast to short, keeping only its low 16
	// bits (65537 becomes 1).
	ItemStack item1 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
	ItemMeta item1Meta = item1.getItemMeta();
	item1Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
	ArrayList<String> item1Lore = new ArrayList<String>();
	// Lore lines go through ChatUtil.format one by one in configured order. An absent lore key
	// yields an empty list, giving the item no lore lines.
	for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
	    item1Lore.add(ChatUtil.format(s1));
	}
	item1Meta.setLore(item1Lore);
	item1.setItemMeta(item1Meta);
	// Later placements win. If Slot 1.Slot and Slot 2.Slot are both unset, both read as 0, and the
	// Slot 2 item replaces Slot 1 in slot 0.
	main.invangryvillager.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"), item1);

	// Slot 2 to Slot 4 repeat the same build, changing only the entry name in each key.
	ItemStack item2 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
	ItemMeta item2Meta = item2.getItemMeta();
	item2Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
	ArrayList<String> item2Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features."+ name +".Slot 2.Lore")) {
	    item2Lore.add(ChatUtil.format(s1));
	}
	item2Meta.setLore(item2Lore);
	item2.setItemMeta(item2Meta);
	main.invangryvillager.setItem(main.getParticlesFile().getInt("Particles Features."+ name +".Slot 2.Slot"), item2);
        
        ItemStack item3 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.MaterialData"));
	ItemMeta item3Meta = item3.getItemMeta();
	item3Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 3.Name")));
	ArrayList<String> item3Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 3.Lore")) {
	    item3Lore.add(ChatUtil.format(s1));
	}
	item3Meta.setLore(item3Lore);
	item3.setItemMeta(item3Meta);
	main.invangryvillager.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Slot"), item3);
        
        ItemStack item4 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.MaterialData"));
	ItemMeta item4Meta = item4.getItemMeta();
	item4Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 4.Name")));
	ArrayList<String> item4Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 4.Lore")) {
	    item4Lore.add(ChatUtil.format(s1));
	}
	item4Meta.setLore(item4Lore);
	item4.setItemMeta(item4Meta);
	main.invangryvillager.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Slot"), item4);
        
	// Go Back is placed last, so it overwrites any entry configured for the same slot.
	ItemStack item29 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.Material")), main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.Amount"), (short) main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.MaterialData"));
	ItemMeta item29Meta = item29.getItemMeta();
	item29Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features."+ name +".Go Back.Name")));
	ArrayList<String> item29Lore = new ArrayList<String>();
	for (String s1 : main.getParticlesFile().getStringList("Particles Features."+ name +".Go Back.Lore")) {
	    item29Lore.add(ChatUtil.format(s1));
	}
	item29Meta.setLore(item29Lore);
	item29.setItemMeta(item29Meta);
	main.invangryvillager.setItem(main.getParticlesFile().getInt("Particles Features."+ name +".Go Back.Slot"), item29);
        // Opened only after all placements, so the player sees the values just read rather than
        // those left by an earlier call.
        p.openInventory(main.invangryvillager);
    }
}
