/*
 * Builds the Magic Crit particle menu from the particles config and opens it for a player. One
 * method reads three entries (Slot 1, Slot 2 and Go Back), each under the key path "Particles
 * Features.Magic Crit.<entry>". It turns each entry into an item with a formatted name and lore,
 * then places it in the inventory that Main holds as invmagiccrit. That inventory is kept on Main
 * and reused, so every call rewrites the same slots before opening it.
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

public class GUIMagicCrit {

  /**
   * Supplies both the particles config and the inventory this menu fills; it is final, so it is
   * fixed at construction.
   */
  private final Main main;

  public GUIMagicCrit(Main main) {
    this.main = main;
  }

  /**
   * Forms the second segment of every config key read below, so changing it changes which config
   * section the menu is built from.
   */
  String name = "Magic Crit";

  /**
   * Reads every value from the config on each call rather than caching the built items.
   */
  public void guimagiccrit(Player p) {
    // The material is looked up by numeric id and the stack size comes from Amount. MaterialData
    // is narrowed to a short data value, which keeps only the low 16 bits, so 65537 becomes 1.
    ItemStack item2 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
    ItemMeta item2Meta = item2.getItemMeta();
    item2Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
    List<String> item2Lore = new ArrayList<>();
    // If the Lore key is absent, getStringList returns an empty list and the item gets no lore
    // lines; otherwise the configured line order is kept.
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
      item2Lore.add(ChatUtil.format(s1));
    }
    item2Meta.setLore(item2Lore);
    item2.setItemMeta(item2Meta);
    // The Slot value is the inventory index. If two entries share an index, the later write
    // replaces the earlier one, so Go Back wins any clash here.
    main.invmagiccrit.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"), item2);

    ItemStack item3 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
    ItemMeta item3Meta = item3.getItemMeta();
    item3Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
    List<String> item3Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 2.Lore")) {
      item3Lore.add(ChatUtil.format(s1));
    }
    item3Meta.setLore(item3Lore);
    item3.setItemMeta(item3Meta);
    main.invmagiccrit.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Slot"), item3);

    ItemStack item29 = new ItemStack(Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Material")), main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Amount"), (short) main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.MaterialData"));
    ItemMeta item29Meta = item29.getItemMeta();
    item29Meta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Go Back.Name")));
    List<String> item29Lore = new ArrayList<>();
    for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Go Back.Lore")) {
      item29Lore.add(ChatUtil.format(s1));
    }
    item29Meta.setLore(item29Lore);
    item29.setItemMeta(item29Meta);
    main.invmagiccrit.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Slot"), item29);

    // Opens Main's single invmagiccrit object itself, so every player who opens this menu sees the
    // same contents.
    p.openInventory(main.invmagiccrit);
  }
}
