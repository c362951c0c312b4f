/*
 * Lays out the Witch Spell particle menu from the particles config and opens it for a player. Five
 * buttons are built the same way: Slot 1 to Slot 4 and Go Back. For each one, a numeric material
 * id, an amount and a data value make the ItemStack. A colour-formatted name and lore then go onto
 * its meta, and the button's Slot value picks its index in main.invwitchspell. That inventory is
 * one shared object, so every call re-reads the config and rewrites the same slots before opening
 * it.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIWitchSpell {

	private final Main main;

	public GUIWitchSpell(Main main) {
		this.main = main;
	}

	/**
	 * Section key used in every path below, for example "Particles Features.Witch Spell.Slot
	 * 1.Slot" for the first button's index.
	 */
	String name = "Witch Spell";

	/**
	 * Deprecation is suppressed for the numeric Material.getMaterial(int) lookup and the short
	 * data value. Each button follows one order: fetch the meta, edit it, write it back with
	 * setItemMeta, then place the stack. Bukkit's getItemMeta hands out a copy, so edits show on
	 * the stack only after setItemMeta.
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	public void guiwitchspell(Player p) {

		// Material, Amount and MaterialData are all read with getInt, which gives 0 for a missing
		// key. The data value is narrowed to short, so a MaterialData of 3 becomes damage value 3.
		ItemStack item1 = new ItemStack(Material.getMaterial(
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"), (short) main
						.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
		ItemMeta item1Meta = item1.getItemMeta();
		item1Meta.setDisplayName(ChatUtil
				.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
		// Lore lines are formatted one by one in config order; a missing Lore key yields an empty
		// list and so an empty lore.
		ArrayList<String> item1Lore = new ArrayList<>();
		for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
			item1Lore.add(ChatUtil.format(s1));
		}
		item1Meta.setLore(item1Lore);
		item1.setItemMeta(item1Meta);
		// The index is taken straight from config. If two buttons share an index, the one placed
		// later replaces the earlier, and Go Back is placed last.
		main.invwitchspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"),
				item1);

		ItemStack item2 = new ItemStack(Material.getMaterial(
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"), (short) main
						.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
		ItemMeta item2Meta = item2.getItemMeta();
		item2Meta.setDisplayName(ChatUtil
				.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
		ArrayList<String> item2Lore = new ArrayList<>();
		for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 2.Lore")) {
			item2Lore.add(ChatUtil.format(s1));
		}
		item2Meta.setLore(item2Lore);
		item2.setItemMeta(item2Meta);
		main.invwitchspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Slot"),
				item2);

		ItemStack item3 = new ItemStack(Material.getMaterial(
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Amount"), (short) main
						.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.MaterialData"));
		ItemMeta item3Meta = item3.getItemMeta();
		item3Meta.setDisplayName(ChatUtil
				.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 3.Name")));
		ArrayList<String> item3Lore = new ArrayList<>();
		for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 3.Lore")) {
			item3Lore.add(ChatUtil.format(s1));
		}
		item3Meta.setLore(item3Lore);
		item3.setItemMeta(item3Meta);
		main.invwitchspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Slot"),
				item3);

		ItemStack item4 = new ItemStack(Material.getMaterial(
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Amount"), (short) main
						.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.MaterialData"));
		ItemMeta item4Meta = item4.getItemMeta();
		item4Meta.setDisplayName(ChatUtil
				.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 4.Name")));
		ArrayList<String> item4Lore = new ArrayList<>();
		for (String s1 : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 4.Lore")) {
			item4Lore.add(ChatUtil.format(s1));
		}
		item4Meta.setLore(item4Lore);
		item4.setItemMeta(item4Meta);
		main.invwitchspell.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Slot"),
				item4);

		// The back button uses the same five fields, read under the "Go Back" key instead of a
		// slot number.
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
		main.invwitchspell
				.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Slot"), item29);

		// The menu is opened only after all five stacks are placed, so the player sees it fully
		// filled.
		p.openInventory(main.invwitchspell);
	}
}
