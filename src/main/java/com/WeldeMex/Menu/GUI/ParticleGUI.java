/*
 * Builds and opens a particle menu for one player, filling an inventory held by main with items
 * whose look comes entirely from the particles config file. For each of nine particle entries, the
 * player's permission node picks between two config sections: the entry's own section, or its
 * nested No Permission section, which has its own material, amount, data value, lore and slot. Two
 * fixed entries, Go Back and Reset Particle, are then added without any permission check. The
 * inventory is cleared first and opened only after every item is set, so the player sees one menu
 * built from the current config values.
 */
package com.WeldeMex.Menu.GUI;

import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds only the plugin reference, and each call to guiparticles rebuilds the menu from scratch,
 * so no menu state lives in this object between calls.
 */
public class ParticleGUI {
	
	/**
	 * Source of both the invparticles inventory and the particles config; every read and write in
	 * guiparticles goes through it.
	 */
	private final Main main;
	
	/**
	 * Keeps the given plugin instance; nothing is read from it until guiparticles runs.
	 */
	public ParticleGUI(Main main){
		this.main = main;
	}
	
	/**
	 * Fills main.invparticles for player p and opens it for p, who is used both for the permission
	 * checks and as the viewer. Config values are read again on every call, so a changed file
	 * shows on the next open as long as getParticlesFile returns the new data.
	 */
	public void guiparticles(Player p){
		// Emptying first drops every item from the previous build, such as one left in a slot the
		// config has since moved, so it cannot linger beside the new items. Because the inventory
		// belongs to main and is refilled on each call, its contents match whichever player it was
		// last built for.
		main.invparticles.clear();
		ItemStack item1;
		ItemMeta item1Meta;
		ArrayList<String> item1Lore;
		// A player without the node gets the No Permission variant, and a player with it gets the
		// normal variant. Only material, amount, data, lore and slot differ between the two: the
		// display name is read from the shared Name key in both branches.
		if(!(p.hasPermission("gadgetsmenu.particle.watersplash"))){
			// The material is looked up by the numeric id stored in config, and a missing int key
			// reads as 0 through Bukkit's configuration API. The data value is narrowed to short,
			// so a config value of 14 stays 14, while 40000 would wrap to -25536.
			item1 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Water Splash.No Permission.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Water Splash.No Permission.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Water Splash.No Permission.MaterialData"));
			// The meta returned here changes the stack only when it is passed back through
			// setItemMeta below, so the name and lore must be set on it before that call.
			item1Meta = item1.getItemMeta();
			// translateAlternateColorCodes turns each & followed by a valid colour or format code
			// into the section-sign form the client renders, so "&aSplash" shows as green text; an
			// & before any other character is left as it is.
			item1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Water Splash.Name")));
			item1Lore = new ArrayList<>();
			// Each lore line gets the same colour translation. A missing Lore key yields an empty
			// list from getStringList, which leaves the item with no lore lines.
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Water Splash.No Permission.Lore")){
				item1Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item1Meta.setLore(item1Lore);
			// Writing the meta back before setItem matters, because the stack placed in the
			// inventory must already carry the name and lore.
			item1.setItemMeta(item1Meta);
			// The slot comes from config. If two entries resolve to the same slot, the one set
			// later in this method replaces the earlier one, and a missing Slot key reads as 0,
			// the first slot.
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Water Splash.No Permission.Slot"), item1);
		} else {
			// The permitted variant reads the same fields one level up, directly under the
			// particle's own section rather than under No Permission.
			item1 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Water Splash.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Water Splash.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Water Splash.MaterialData"));
			item1Meta = item1.getItemMeta();
			item1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Water Splash.Name")));
			item1Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Water Splash.Lore")){
				item1Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item1Meta.setLore(item1Lore);
			item1.setItemMeta(item1Meta);
			// Both branches end in a setItem call, so exactly one of the two variants of this
			// entry lands in the inventory on any call.
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Water Splash.Slot"), item1);
		}
		ItemStack item2;
		ItemMeta item2Meta;
		ArrayList<String> item2Lore;
		// Same two-way pattern for the next node; only the permission string and config section
		// change, so any change to how an item is built has to be repeated in all nine blocks and
		// in both branches of each.
		if(!(p.hasPermission("gadgetsmenu.particle.dripwater"))){
			item2 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Water.No Permission.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Water.No Permission.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Water.No Permission.MaterialData"));
			item2Meta = item2.getItemMeta();
			item2Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Drip Water.Name")));
			item2Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Drip Water.No Permission.Lore")){
				item2Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item2Meta.setLore(item2Lore);
			item2.setItemMeta(item2Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Water.No Permission.Slot"), item2);
		} else {
			item2 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Water.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Water.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Water.MaterialData"));
			item2Meta = item2.getItemMeta();
			item2Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Drip Water.Name")));
			item2Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Drip Water.Lore")){
				item2Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item2Meta.setLore(item2Lore);
			item2.setItemMeta(item2Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Water.Slot"), item2);
		}
		ItemStack item3;
		ItemMeta item3Meta;
		ArrayList<String> item3Lore;
		// Each entry is decided independently, so a player may see any mix of normal and No
		// Permission variants across the nine items.
		if(!(p.hasPermission("gadgetsmenu.particle.driplava"))){
			item3 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Lava.No Permission.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Lava.No Permission.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Lava.No Permission.MaterialData"));
			item3Meta = item3.getItemMeta();
			item3Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Drip Lava.Name")));
			item3Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Drip Lava.No Permission.Lore")){
				item3Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item3Meta.setLore(item3Lore);
			item3.setItemMeta(item3Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Lava.No Permission.Slot"), item3);
		} else {
			item3 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Lava.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Lava.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Lava.MaterialData"));
			item3Meta = item3.getItemMeta();
			item3Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Drip Lava.Name")));
			item3Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Drip Lava.Lore")){
				item3Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item3Meta.setLore(item3Lore);
			item3.setItemMeta(item3Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Drip Lava.Slot"), item3);
		}
		ItemStack item4;
		ItemMeta item4Meta;
		ArrayList<String> item4Lore;
		// The node checked here is tied to this block only; holding it affects no other entry.
		if(!(p.hasPermission("gadgetsmenu.particle.crit"))){
			item4 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Crit.No Permission.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Crit.No Permission.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Crit.No Permission.MaterialData"));
			item4Meta = item4.getItemMeta();
			item4Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Crit.Name")));
			item4Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Crit.No Permission.Lore")){
				item4Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item4Meta.setLore(item4Lore);
			item4.setItemMeta(item4Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Crit.No Permission.Slot"), item4);
		} else {
			item4 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Crit.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Crit.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Crit.MaterialData"));
			item4Meta = item4.getItemMeta();
			item4Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Crit.Name")));
			item4Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Crit.Lore")){
				item4Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item4Meta.setLore(item4Lore);
			item4.setItemMeta(item4Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Crit.Slot"), item4);
		}
		ItemStack item5;
		ItemMeta item5Meta;
		ArrayList<String> item5Lore;
		// Example: a player holding gadgetsmenu.particle.magiccrit but not
		// gadgetsmenu.particle.crit sees Magic Crit built from its own section and Crit built from
		// its No Permission section.
		if(!(p.hasPermission("gadgetsmenu.particle.magiccrit"))){
			item5 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Magic Crit.No Permission.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Magic Crit.No Permission.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Magic Crit.No Permission.MaterialData"));
			item5Meta = item5.getItemMeta();
			item5Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Magic Crit.Name")));
			item5Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Magic Crit.No Permission.Lore")){
				item5Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item5Meta.setLore(item5Lore);
			item5.setItemMeta(item5Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Magic Crit.No Permission.Slot"), item5);
		} else {
			item5 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Magic Crit.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Magic Crit.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Magic Crit.MaterialData"));
			item5Meta = item5.getItemMeta();
			item5Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Magic Crit.Name")));
			item5Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Magic Crit.Lore")){
				item5Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item5Meta.setLore(item5Lore);
			item5.setItemMeta(item5Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Magic Crit.Slot"), item5);
		}
		ItemStack item6;
		ItemMeta item6Meta;
		ArrayList<String> item6Lore;
		// The node and the config section for an entry are separate strings, so renaming one
		// without the other changes what is checked but not what is shown, or the reverse.
		if(!(p.hasPermission("gadgetsmenu.particle.spell"))){
			item6 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Spell.No Permission.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Spell.No Permission.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Spell.No Permission.MaterialData"));
			item6Meta = item6.getItemMeta();
			item6Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Spell.Name")));
			item6Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Spell.No Permission.Lore")){
				item6Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item6Meta.setLore(item6Lore);
			item6.setItemMeta(item6Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Spell.No Permission.Slot"), item6);
		} else {
			item6 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Spell.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Spell.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Spell.MaterialData"));
			item6Meta = item6.getItemMeta();
			item6Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Spell.Name")));
			item6Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Spell.Lore")){
				item6Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item6Meta.setLore(item6Lore);
			item6.setItemMeta(item6Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Spell.Slot"), item6);
		}
		ItemStack item7;
		ItemMeta item7Meta;
		ArrayList<String> item7Lore;
		// Entries are placed in the order they appear here, which only matters when two of them
		// are configured to share a slot.
		if(!(p.hasPermission("gadgetsmenu.particle.instantspell"))){
			item7 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Instant Spell.No Permission.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Instant Spell.No Permission.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Instant Spell.No Permission.MaterialData"));
			item7Meta = item7.getItemMeta();
			item7Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Instant Spell.Name")));
			item7Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Instant Spell.No Permission.Lore")){
				item7Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item7Meta.setLore(item7Lore);
			item7.setItemMeta(item7Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Instant Spell.No Permission.Slot"), item7);
		} else {
			item7 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Instant Spell.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Instant Spell.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Instant Spell.MaterialData"));
			item7Meta = item7.getItemMeta();
			item7Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Instant Spell.Name")));
			item7Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Instant Spell.Lore")){
				item7Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item7Meta.setLore(item7Lore);
			item7.setItemMeta(item7Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Instant Spell.Slot"), item7);
		}
		ItemStack item8;
		ItemMeta item8Meta;
		ArrayList<String> item8Lore;
		// As in every block, the No Permission branch's lore and material come from the nested
		// section, while its name does not.
		if(!(p.hasPermission("gadgetsmenu.particle.mobspell"))){
			item8 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Mob Spell.No Permission.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Mob Spell.No Permission.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Mob Spell.No Permission.MaterialData"));
			item8Meta = item8.getItemMeta();
			item8Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Mob Spell.Name")));
			item8Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Mob Spell.No Permission.Lore")){
				item8Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item8Meta.setLore(item8Lore);
			item8.setItemMeta(item8Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Mob Spell.No Permission.Slot"), item8);
		} else {
			item8 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Mob Spell.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Mob Spell.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Mob Spell.MaterialData"));
			item8Meta = item8.getItemMeta();
			item8Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Mob Spell.Name")));
			item8Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Mob Spell.Lore")){
				item8Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item8Meta.setLore(item8Lore);
			item8.setItemMeta(item8Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Mob Spell.Slot"), item8);
		}
		ItemStack item9;
		ItemMeta item9Meta;
		ArrayList<String> item9Lore;
		// Last permission-gated entry; the two items after it are shown to every player alike.
		if(!(p.hasPermission("gadgetsmenu.particle.witchspell"))){
			item9 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Witch Spell.No Permission.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Witch Spell.No Permission.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Witch Spell.No Permission.MaterialData"));
			item9Meta = item9.getItemMeta();
			item9Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Witch Spell.Name")));
			item9Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Witch Spell.No Permission.Lore")){
				item9Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item9Meta.setLore(item9Lore);
			item9.setItemMeta(item9Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Witch Spell.No Permission.Slot"), item9);
		} else {
			item9 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Witch Spell.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Witch Spell.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Witch Spell.MaterialData"));
			item9Meta = item9.getItemMeta();
			item9Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Witch Spell.Name")));
			item9Lore = new ArrayList<>();
			for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Witch Spell.Lore")){
				item9Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
			}
			item9Meta.setLore(item9Lore);
			item9.setItemMeta(item9Meta);
			main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Witch Spell.Slot"), item9);
		}
		// Go Back has no permission branch and no No Permission section, so every player sees the
		// same item built from its keys.
		ItemStack item29 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Go Back.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Go Back.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Go Back.MaterialData"));
		ItemMeta item29Meta = item29.getItemMeta();
		item29Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Go Back.Name")));
		ArrayList<String> item29Lore = new ArrayList<>();
		for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Go Back.Lore")){
			item29Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
		}
		item29Meta.setLore(item29Lore);
		item29.setItemMeta(item29Meta);
		// Set after the nine particle items, so if its Slot equals one of theirs, this item
		// replaces that one.
		main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Go Back.Slot"), item29);
		// Reset Particle is built the same way and set after Go Back, so it takes any slot it
		// shares with an earlier item.
		ItemStack item30 = new ItemStack((Material.getMaterial(main.getParticlesFile().getInt("GadgetsMenu Particles.Reset Particle.Material"))), main.getParticlesFile().getInt("GadgetsMenu Particles.Reset Particle.Amount"), (short) main.getParticlesFile().getInt("GadgetsMenu Particles.Reset Particle.MaterialData"));
		ItemMeta item30Meta = item30.getItemMeta();
		item30Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', main.getParticlesFile().getString("GadgetsMenu Particles.Reset Particle.Name")));
		ArrayList<String> item30Lore = new ArrayList<>();
		for(String s1 : main.getParticlesFile().getStringList("GadgetsMenu Particles.Reset Particle.Lore")){
			item30Lore.add(ChatColor.translateAlternateColorCodes('&', s1));
		}
		item30Meta.setLore(item30Lore);
		item30.setItemMeta(item30Meta);
		// This is the final setItem call, so its slot holds this item no matter what any earlier
		// entry was configured to use.
		main.invparticles.setItem(main.getParticlesFile().getInt("GadgetsMenu Particles.Reset Particle.Slot"), item30);

		// Opening comes after every setItem call, so p is shown the inventory with all eleven
		// placements already applied.
		p.openInventory(main.invparticles);
	}
	
}
