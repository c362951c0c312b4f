/*
 * Builds the Town Aura particle menu from the particles config and shows it to a player. Four
 * numbered entries and a go-back button each come from a section under "Particles Features.Town
 * Aura". Each section gives a numeric material id, an amount, a data value, a name, lore and a
 * slot index. Each stack is written into the inventory Main exposes as invtownaura, which is
 * refilled on every call and then opened.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUITownAura {
	/**
	 * Owner of the particles config and of the invtownaura field; the inventory is reused, not
	 * built per call, so all players opening this menu share it.
	 */
	private final Main main;

	public GUITownAura(Main main) {
		this.main = main;
	}

	/**
	 * Key segment containing a space; every lookup becomes "Particles Features.Town
	 * Aura.<entry>.<field>", so the config section must use exactly this spelling.
	 */
	String name = "Town Aura";

	public void guitownaura(Player player) {

		// Material.getMaterial(int) looks the type up by numeric id; Amount and MaterialData read
		// as 0 when absent, and MaterialData is narrowed to short, so values past 32767 wrap.
		ItemStack myitem1 = new ItemStack(
				Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.MaterialData"));
		ItemMeta myitemMeta1 = myitem1.getItemMeta();
		myitemMeta1
				.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 1.Name")));
		ArrayList<String> myitemLore1 = new ArrayList<String>();
		for (String str : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 1.Lore")) {
			myitemLore1.add(ChatUtil.format(str));
		}
		myitemMeta1.setLore(myitemLore1);
		// The edited meta must be written back here; without it the stack would keep its default
		// name and no lore.
		myitem1.setItemMeta(myitemMeta1);

		// Slot indexes come straight from config without a range check; entries that share an
		// index overwrite each other in the order placed, slot 1 first and go-back last.
		main.invtownaura.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 1.Slot"), myitem1);

		ItemStack myitem2 = new ItemStack(
				Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.MaterialData"));
		ItemMeta myitemMeta2 = myitem2.getItemMeta();
		myitemMeta2
				.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 2.Name")));
		ArrayList<String> myitemLore2 = new ArrayList<String>();
		for (String str : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 2.Lore")) {
			myitemLore2.add(ChatUtil.format(str));
		}
		myitemMeta2.setLore(myitemLore2);
		myitem2.setItemMeta(myitemMeta2);

		main.invtownaura.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 2.Slot"), myitem2);

		ItemStack myitem3 = new ItemStack(
				Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.MaterialData"));
		ItemMeta myitemMeta3 = myitem3.getItemMeta();
		myitemMeta3.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 3.Name")));
		ArrayList<String> myitemLore3 = new ArrayList<String>();
		for (String str : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 3.Lore")) {
			myitemLore3.add(ChatUtil.format(str));
		}
		myitemMeta3.setLore(myitemLore3);
		myitem3.setItemMeta(myitemMeta3);

		main.invtownaura.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 3.Slot"), myitem3);

		ItemStack myitem4 = new ItemStack(
				Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.MaterialData"));
		ItemMeta myitemMeta4 = myitem4.getItemMeta();
		myitemMeta4.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Slot 4.Name")));
		ArrayList<String> myitemLore4 = new ArrayList<String>();
		for (String str : main.getParticlesFile().getStringList("Particles Features." + name + ".Slot 4.Lore")) {
			myitemLore4.add(ChatUtil.format(str));
		}
		myitemMeta4.setLore(myitemLore4);
		myitem4.setItemMeta(myitemMeta4);

		main.invtownaura.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Slot 4.Slot"), myitem4);

		// Built the same way as the numbered entries, read from the "Go Back" section.
		ItemStack mygoback = new ItemStack(
				Material.getMaterial(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Material")),
				main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Amount"),
				(short) main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.MaterialData"));
		ItemMeta mygobackMeta = mygoback.getItemMeta();
		mygobackMeta.setDisplayName(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + name + ".Go Back.Name")));
		ArrayList<String> mygobackLore = new ArrayList<String>();
		for (String gb : main.getParticlesFile().getStringList("Particles Features." + name + ".Go Back.Lore")) {
			mygobackLore.add(ChatUtil.format(gb));
		}
		mygobackMeta.setLore(mygobackLore);
		mygoback.setItemMeta(mygobackMeta);

		main.invtownaura.setItem(main.getParticlesFile().getInt("Particles Features." + name + ".Go Back.Slot"), mygoback);

		// Opened last so all five stacks are already in place; earlier contents of slots no entry
		// names are left untouched because the inventory is never cleared.
		player.openInventory(main.invtownaura);

	}

}
