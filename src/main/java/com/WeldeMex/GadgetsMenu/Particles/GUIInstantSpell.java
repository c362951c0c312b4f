/*
 * Assembles the Instant Spell menu from five entries in the particles configuration: four numbered
 * slots and a Go Back entry. Each entry is turned into a named item with lore and placed at its
 * configured index in main.invinstantspell. Keys follow "Particles Features.Instant
 * Spell.<entry>.<field>". The method must run to the end before the player sees anything, since
 * opening the shared inventory is its last step.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIInstantSpell {

	/**
	 * Held for the life of this object; every configuration read and inventory write goes through
	 * it.
	 */
	private final Main main;

	public GUIInstantSpell(Main plugin) {
		main = plugin;
	}

	/**
	 * Joined into each key, e.g. "Particles Features.Instant Spell.Go Back.Slot".
	 */
	String name = "Instant Spell";

	/**
	 * One call rebuilds all five entries from the current configuration and then opens the menu
	 * for p; no field of this object changes.
	 */
	public void guiinstantspell(Player p) {

		// An unset Amount or MaterialData reads as 0. MaterialData is cast to short, so only its
		// low 16 bits survive, e.g. 70000 gives 4464.
		ItemStack item1 = new ItemStack(
				Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
		// The display name text is read with getString and passed through ChatUtil.format before
		// being set.
		ItemMeta item1Meta = item1.getItemMeta();
		item1Meta.setDisplayName(
				ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
		ArrayList<String> item1Lore = new ArrayList<>();
		// The list is built fresh for each item, so lore from one slot never leaks into another.
		for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
			item1Lore.add(ChatUtil.format(s1));
		}
		item1Meta.setLore(item1Lore);
		item1.setItemMeta(item1Meta);
		// Written into the inventory owned by main; a Slot value shared with a later entry is
		// overwritten by that entry.
		main.invinstantspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"),
				item1);

		ItemStack item2 = new ItemStack(
				Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
		ItemMeta item2Meta = item2.getItemMeta();
		item2Meta.setDisplayName(
				ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
		ArrayList<String> item2Lore = new ArrayList<>();
		for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 2.Lore")) {
			item2Lore.add(ChatUtil.format(s1));
		}
		item2Meta.setLore(item2Lore);
		item2.setItemMeta(item2Meta);
		main.invinstantspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Slot"),
				item2);

		ItemStack item3 = new ItemStack(
				Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.MaterialData"));
		ItemMeta item3Meta = item3.getItemMeta();
		item3Meta.setDisplayName(
				ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 3.Name")));
		ArrayList<String> item3Lore = new ArrayList<>();
		for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 3.Lore")) {
			item3Lore.add(ChatUtil.format(s1));
		}
		item3Meta.setLore(item3Lore);
		item3.setItemMeta(item3Meta);
		main.invinstantspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Slot"),
				item3);

		ItemStack item4 = new ItemStack(
				Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.MaterialData"));
		ItemMeta item4Meta = item4.getItemMeta();
		item4Meta.setDisplayName(
				ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 4.Name")));
		ArrayList<String> item4Lore = new ArrayList<>();
		for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 4.Lore")) {
			item4Lore.add(ChatUtil.format(s1));
		}
		item4Meta.setLore(item4Lore);
		item4.setItemMeta(item4Meta);
		main.invinstantspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Slot"),
				item4);

		// Last entry written, so its Slot takes priority over any numbered slot that names the
		// same index.
		ItemStack item29 = new ItemStack(
				Material.getMaterial(
						main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.MaterialData"));
		ItemMeta item29Meta = item29.getItemMeta();
		item29Meta.setDisplayName(
				ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Go Back.Name")));
		ArrayList<String> item29Lore = new ArrayList<>();
		for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Go Back.Lore")) {
			item29Lore.add(ChatUtil.format(s1));
		}
		item29Meta.setLore(item29Lore);
		item29.setItemMeta(item29Meta);
		main.invinstantspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Slot"),
				item29);

		// Opens the same inventory instance that every call fills, after all entries are in place.
		p.openInventory(main.invinstantspell);

	}

}
