/*
 * Builds the Mob Spell particle menu from the particles config and shows it to a player. Five
 * entries (Slot 1 to Slot 4, plus Go Back) are each read from "Particles Features.Mob
 * Spell.<entry>". Each is turned into an item with a formatted display name and lore, then written
 * into Main's invmobspell inventory at the index given by that entry's Slot key. The inventory is
 * held on Main and reused, so each call overwrites the same slots and then opens it for the given
 * player.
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

public class GUIMobSpell {

  /**
   * Gives access to both the particles config and the invmobspell inventory; it is final and set
   * only in the constructor.
   */
  private final Main main;

  public GUIMobSpell(Main main) {
    this.main = main;
  }

  /**
   * Used as the config section name, so every key below expands to a path such as "Particles
   * Features.Mob Spell.Slot 2.Name".
   */
  String name = "Mob Spell";

  /**
   * Builds all five items afresh from the config on each call, so each opening reflects whatever
   * config Main returns at that moment.
   */
  public void guimobspell(Player p) {
    // Stack size comes from Amount and the material from a numeric id under Material. The
    // MaterialData value is cast to short, which keeps only the low 16 bits, so 70000 becomes
    // 4464.
    ItemStack item1 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
    ItemMeta item1Meta = item1.getItemMeta();
    item1Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
    List<String> item1Lore = new ArrayList<>();
    // An absent Lore key gives an empty list from getStringList, leaving the item with no lore.
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
      item1Lore.add(ChatUtil.format(s1));
    }
    item1Meta.setLore(item1Lore);
    item1.setItemMeta(item1Meta);
    // The Slot key picks the inventory index. When two entries share an index, the one written
    // later replaces the earlier one.
    main.invmobspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"), item1);

    ItemStack item2 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
    ItemMeta item2Meta = item2.getItemMeta();
    item2Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
    List<String> item2Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 2.Lore")) {
      item2Lore.add(ChatUtil.format(s1));
    }
    item2Meta.setLore(item2Lore);
    item2.setItemMeta(item2Meta);
    main.invmobspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Slot"), item2);

    // Slot 3 and Slot 4 follow the same pattern. For an entry missing from the config, getInt
    // returns 0 for Amount, MaterialData and Slot, so its item would be placed at index 0.
    ItemStack item3 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.MaterialData"));
    ItemMeta item3Meta = item3.getItemMeta();
    item3Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 3.Name")));
    List<String> item3Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 3.Lore")) {
      item3Lore.add(ChatUtil.format(s1));
    }
    item3Meta.setLore(item3Lore);
    item3.setItemMeta(item3Meta);
    main.invmobspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Slot"), item3);

    ItemStack item4 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.MaterialData"));
    ItemMeta item4Meta = item4.getItemMeta();
    item4Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 4.Name")));
    List<String> item4Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 4.Lore")) {
      item4Lore.add(ChatUtil.format(s1));
    }
    item4Meta.setLore(item4Lore);
    item4.setItemMeta(item4Meta);
    main.invmobspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Slot"), item4);

    // Go Back is written last, so it takes any index it shares with Slot 1 to Slot 4.
    ItemStack item29 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.MaterialData"));
    ItemMeta item29Meta = item29.getItemMeta();
    item29Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Go Back.Name")));
    List<String> item29Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Go Back.Lore")) {
      item29Lore.add(ChatUtil.format(s1));
    }
    item29Meta.setLore(item29Lore);
    item29.setItemMeta(item29Meta);
    main.invmobspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Slot"), item29);

    // Opens the shared invmobspell object directly, so everyone viewing this menu looks at the
    // same contents.
    p.openInventory(main.invmobspell);
  }
}
