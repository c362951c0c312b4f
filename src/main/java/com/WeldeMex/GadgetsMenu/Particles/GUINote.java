/*
 * Builds the Note particle menu from the particles config and opens it for a player. For each of
 * five entries (Slot 1 to Slot 4, then Go Back), the method reads material id, amount, data value,
 * name, lore and slot index from "Particles Features.Note.<entry>". It formats the name and lore
 * lines through ChatUtil.format and stores the item in Main's invnote inventory. Because that
 * inventory belongs to Main rather than to the player, each call rewrites the same slots and every
 * viewer shares them.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUINote {

  /**
   * Source of the particles config and owner of invnote; final and assigned once in the
   * constructor.
   */
  private final Main main;

  public GUINote(Main main) {
    this.main = main;
  }

  /**
   * Inserted into every key, as in "Particles Features.Note.Slot 1.Material", so it must match the
   * config section exactly.
   */
  String name = "Note";

  /**
   * Each call rebuilds all five items from the config before opening the menu; nothing is cached
   * between calls.
   */
  public void guinote(Player p) {
    // The Material key is a numeric id and Amount sets the stack size. MaterialData is cast from
    // int to short, so values outside the short range wrap, for example 32768 becomes -32768.
    ItemStack item1 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
    ItemMeta item1Meta = item1.getItemMeta();
    item1Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
    List<String> item1Lore = new ArrayList<>();
    // The configured lore lines are formatted one by one in order; a missing Lore key yields an
    // empty list and so no lore.
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
      item1Lore.add(ChatUtil.format(s1));
    }
    item1Meta.setLore(item1Lore);
    item1.setItemMeta(item1Meta);
    // The Slot key is the inventory index, so two entries configured with the same index leave
    // only the later one in place.
    main.invnote.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"), item1);

    ItemStack item2 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
    ItemMeta item2Meta = item2.getItemMeta();
    item2Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
    List<String> item2Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 2.Lore")) {
      item2Lore.add(ChatUtil.format(s1));
    }
    item2Meta.setLore(item2Lore);
    item2.setItemMeta(item2Meta);
    main.invnote.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Slot"), item2);

    // Slot 3 repeats the same steps. Missing numeric keys read as 0 through getInt's default,
    // which would put the item at index 0.
    ItemStack item3 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.MaterialData"));
    ItemMeta item3Meta = item3.getItemMeta();
    item3Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 3.Name")));
    List<String> item3Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 3.Lore")) {
      item3Lore.add(ChatUtil.format(s1));
    }
    item3Meta.setLore(item3Lore);
    item3.setItemMeta(item3Meta);
    main.invnote.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Slot"), item3);

    // Slot 4 is written after Slot 1 to Slot 3 and before Go Back, so it overrides any earlier
    // entry that uses its index.
    ItemStack item4 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.MaterialData"));
    ItemMeta item4Meta = item4.getItemMeta();
    item4Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 4.Name")));
    List<String> item4Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 4.Lore")) {
      item4Lore.add(ChatUtil.format(s1));
    }
    item4Meta.setLore(item4Lore);
    item4.setItemMeta(item4Meta);
    main.invnote.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Slot"), item4);

    // Go Back is the final write, so it replaces any earlier entry configured at the same index.
    ItemStack item29 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.MaterialData"));
    ItemMeta item29Meta = item29.getItemMeta();
    item29Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Go Back.Name")));
    List<String> item29Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Go Back.Lore")) {
      item29Lore.add(ChatUtil.format(s1));
    }
    item29Meta.setLore(item29Lore);
    item29.setItemMeta(item29Meta);
    main.invnote.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Slot"), item29);

    // Opens Main's invnote object itself, so all players opening this menu see the one shared set
    // of items.
    p.openInventory(main.invnote);
  }
}
