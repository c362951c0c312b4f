/*
 * Checks the suits cosmetic on one shared server. Each piece goes into its armour slot, and only
 * the full set of four gives the suit's speed and cloud particles. Clicking a worn piece or reset
 * takes pieces off. Disco colours change over ticks, and a piece needs its own permission.
 * openSuit() opens the suits menu and the suit in a given slot; the pieces sit in slots 4, 13, 22
 * and 31 of that suit's page.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SuitsTest {

	@TempDir
	static File dir;
	static TestServer server;

	@BeforeAll
	static void start() {
		server = new TestServer(dir);
	}

	@AfterAll
	static void stop() {
		server.close();
	}

	static void assertPrinted(List<String> out, String part) {
		assertTrue(out.stream().anyMatch(line -> line.contains(part)), out.toString());
	}

	/** Opens the suits menu and the suit in the given slot. */
	static void openSuit(String player, int slot) {
		// Two ticks after each click give the next menu time to open.
		server.run(player + " /gmenu menu suits", "tick 2", "click " + player + " " + slot, "tick 2");
	}

	@Test
	void eachPieceGoesIntoItsSlotAllFourRunTheSuitAndClickOrResetTakesThemOff() {
		server.run("join Ann", "op Ann", "tick 20");
		Player ann = server.player("Ann").player();
		PlayerInventory inv = server.player("Ann").inventory;
		// Slot 11 is the Speedster suit.
		openSuit("Ann", 11);
		assertPrinted(server.run("click Ann 4", "tick 2"), "[Ann] You selected Speedster Helmet.");
		assertEquals(Material.SKULL_ITEM, inv.getHelmet().getType());
		server.run("click Ann 13", "tick 2", "click Ann 22", "tick 2");
		assertEquals(Material.LEATHER_CHESTPLATE, inv.getChestplate().getType());
		assertEquals(Material.LEATHER_LEGGINGS, inv.getLeggings().getType());
		// Three pieces give no speed, because the suit effect needs all four.
		assertFalse(ann.hasPotionEffect(PotionEffectType.SPEED));

		// The `world` line clears the draw record, so the next check only sees draws after the
		// fourth piece.
		server.run("world");
		List<String> out = server.run("click Ann 31", "tick 2", "world");
		assertEquals(Material.LEATHER_BOOTS, inv.getBoots().getType());
		assertTrue(ann.hasPotionEffect(PotionEffectType.SPEED));
		assertPrinted(out, "particle CLOUD");

		// Clicking a worn piece takes it off, and after that the suit's cloud particles stop.
		assertPrinted(server.run("click Ann 13"), "[Ann] Reset your Chestplate.");
		assertNull(inv.getChestplate());
		assertFalse(server.run("tick 2", "world").toString().contains("CLOUD"));

		// Slot 40 resets the whole suit, removing the pieces that were still worn.
		assertPrinted(server.run("click Ann 40"), "[Ann] Reset your Suit.");
		assertNull(inv.getHelmet());
		assertNull(inv.getBoots());
	}

	@Test
	void discoColoursChangeOverTicks() {
		server.run("join Bob", "op Bob", "tick 20");
		// Slot 10 is the disco suit, and the clicks that follow put on all four pieces.
		openSuit("Bob", 10);
		server.run("click Bob 4", "tick 2", "click Bob 13", "tick 2", "click Bob 22", "tick 2", "click Bob 31");
		Set<String> colours = new HashSet<String>();
		for (int i = 0; i < 10; i++) {
			server.run("tick");
			// Each tick's chestplate is described, colour included, so a changed colour adds a new
			// entry.
			colours.add(CraftServer.describe(server.player("Bob").inventory.getChestplate()));
		}
		assertTrue(colours.size() > 1, colours.toString());
	}

	@Test
	void onlyAPieceWithItsPermissionIsWorn() {
		// Cid is not an operator and holds only the helmet's permission.
		server.run("join Cid", "tick 20", "perm Cid gadgetsmenu.suits.speedsterhelmet");
		openSuit("Cid", 11);
		// Without the chestplate's permission, the chestplate is offered for purchase, which fails
		// for lack of Mystery Dust.
		assertPrinted(server.run("click Cid 13"), "[Cid] GadgetsMenu \u00bb Sorry, you don't have enough Mystery Dust to buy this item!");
		assertNull(server.player("Cid").inventory.getChestplate());
		openSuit("Cid", 11);
		assertPrinted(server.run("click Cid 4"), "[Cid] You selected Speedster Helmet.");
	}
}
