/*
 * Tests for the menu item, a nether star kept in hotbar slot 4 that opens the main menu. Steve
 * joins once in @BeforeAll and the tests share him: using or clicking the item, death and respawn,
 * and moving in and out of a world where the item is turned off. Slot contents are compared as the
 * text CraftServer.describe makes.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MenuItemTest {

	@TempDir
	static File dir;
	static TestServer server;

	@BeforeAll
	static void start() {
		server = new TestServer(dir);
		// Twenty ticks give the join time to hand out the menu item before any test reads slot 4.
		server.run("join Steve", "tick 20");
	}

	@AfterAll
	static void stop() {
		server.close();
	}

	/**
	 * describe gives "empty" for an empty slot, as the disabled-world test expects.
	 */
	static String slot4() {
		return CraftServer.describe(server.player("Steve").inventory.getItem(4));
	}

	/**
	 * The lore's first line shows the player's Mystery Dust, 0 here, so the value would change if
	 * Steve got dust.
	 */
	static final String MENU_ITEM = "NETHER_STAR:0 x1 \"GadgetsMenu (Right Click)\" [Mystery Dust: 0, , Right click to open the menu!]";

	@Test
	void givenOnJoinInItsSlotAndUsingOrClickingItOpensTheMainMenu() {
		assertEquals(MENU_ITEM, slot4());
		// Selecting hotbar slot 4 before "use" makes the held item the menu item.
		List<String> out = server.run("hotbar Steve 4", "use Steve", "tick 2", "inv Steve", "close Steve");
		assertTrue(out.contains("GadgetsMenu (54 slots)"), out.toString());
		// clicked in the inventory, it stays where it is (Menu Item.Able to Move is false)
		out = server.run("click Steve 40", "tick 2", "inv Steve", "close Steve");
		assertTrue(out.contains("GadgetsMenu (54 slots)"), out.toString());
		assertEquals(MENU_ITEM, slot4());
	}

	@Test
	void notDroppedOnDeathAndGivenBackOnRespawn() {
		// "world" lists the items lying in the world; no nether star means it was not dropped on
		// death.
		List<String> out = server.run("kill Steve", "world");
		assertFalse(out.toString().contains("NETHER_STAR"), out.toString());
		assertEquals(MENU_ITEM, slot4());
	}

	@Test
	void takenAwayInADisabledWorldAndGivenBackOutside() {
		// disableworld1 is a world where the menu item is turned off, so slot 4 is cleared on
		// entry.
		server.run("move Steve 5 64 5 disableworld1");
		assertEquals("empty", slot4());
		// what the player put in the freed slot is kept, moved to a free slot
		server.player("Steve").inventory.setItem(4, new ItemStack(Material.DIRT, 3));
		server.run("move Steve 0.5 64 0.5 world");
		assertEquals(MENU_ITEM, slot4());
		// The dirt that was in slot 4 moves to slot 0, the first free slot, so the menu item can
		// take slot 4 back.
		assertEquals("DIRT:0 x3", CraftServer.describe(server.player("Steve").inventory.getItem(0)));
	}
}
