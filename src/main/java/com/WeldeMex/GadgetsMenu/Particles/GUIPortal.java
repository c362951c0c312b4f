/*
 * Builds the Portal particle menu from the particles config and opens it for a player. Three
 * entries (Slot 1, Slot 2 and Go Back) are read from "Particles Features.Portal.<entry>", each
 * made into an item with a formatted name and lore, and placed in Main's invportal inventory at
 * its configured Slot index. The inventory is shared through Main, so every call overwrites the
 * same slots before showing it.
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

public class GUIPortal {

  /**
   * Holds the particles config and the invportal inventory; final, so fixed once the constructor
   * runs.
   */
  private final Main main;

  public GUIPortal(Main main) {
    this.main = main;
  }

  /**
   * Used as the config section in every key, for example "Particles Features.Portal.Go Back.Slot".
   */
  String name = "Portal";

  /**
   * Rereads the config on every call instead of keeping the built items.
   */
  public void guiportal(Player p) {
    // The material comes from a numeric id, Amount sets the stack size, and MaterialData is cast
    // to short, keeping only its low 16 bits (65538 becomes 2).
    ItemStack item2 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
    ItemMeta item2Meta = item2.getItemMeta();
    item2Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
    List<String> item2Lore = new ArrayList<>();
    // A missing Lore key gives an empty list from getStringList, so the item carries no lore
    // lines.
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
      item2Lore.add(ChatUtil.format(s1));
    }
    item2Meta.setLore(item2Lore);
    item2.setItemMeta(item2Meta);
    // The Slot value picks the index; entries that share an index overwrite one another in write
    // order, so Go Back wins.
    main.invportal.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"), item2);

    ItemStack item3 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
    ItemMeta item3Meta = item3.getItemMeta();
    item3Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
    List<String> item3Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 2.Lore")) {
      item3Lore.add(ChatUtil.format(s1));
    }
    item3Meta.setLore(item3Lore);
    item3.setItemMeta(item3Meta);
    main.invportal.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Slot"), item3);

    ItemStack item29 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.MaterialData"));
    ItemMeta item29Meta = item29.getItemMeta();
    item29Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Go Back.Name")));
    List<String> item29Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Go Back.Lore")) {
      item29Lore.add(ChatUtil.format(s1));
    }
    item29Meta.setLore(item29Lore);
    item29.setItemMeta(item29Meta);
    main.invportal.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Slot"), item29);

    // Opens the shared invportal object directly, so every viewer sees the same items.
    p.openInventory(main.invportal);
  }
}
