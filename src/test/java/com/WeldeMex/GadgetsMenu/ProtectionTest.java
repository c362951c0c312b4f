/*
 * Checks what the plugin does to keep its cosmetics in bounds: its entities take no damage, and
 * cosmetics go away on death, on quit and on entering a disabled world. It also checks that
 * sneaking gets a player off another player they ride. One shared server with Steve as operator
 * and Alex is set up before all tests, and hatAndPet() re-equips Steve each time.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.craftbukkit.v1_11_R1.entity.PlayerImpl;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProtectionTest {

	@TempDir
	static File dir;
	static TestServer server;

	@BeforeAll
	static void start() {
		server = new TestServer(dir);
		// Steve is made an operator before joining, so the equip commands work for him. The 20
		// ticks let both joins settle.
		server.run("op Steve", "join Steve", "join Alex", "tick 20");
	}

	@AfterAll
	static void stop() {
		server.close();
	}

	static void assertPrinted(List<String> out, String part) {
		assertTrue(out.toString().contains(part), out.toString());
	}

	/** Steve puts on a hat and calls his pet; returns the pet's number. */
	static String hatAndPet() {
		List<String> out = server.run("Steve /gmenu equip hat Angel", "Steve /gmenu equip pet Cow", "world");
		Matcher pet = Pattern.compile("spawned COW#(\\d+)").matcher(out.toString());
		String last = null;
		while (pet.find()) last = pet.group(1);
		assertTrue(last != null, out.toString());
		return last;
	}

	@Test
	void thePluginsEntitiesTakeNoDamage() {
		String pet = hatAndPet();
		// Only the end of the line is checked, because it names the entity as the server prints
		// it.
		assertPrinted(server.run("damage " + pet + " 4"), " takes no damage)");
		// A plain player does take the damage, which shows the damage line itself works.
		assertPrinted(server.run("damage Alex 4"), "(Alex takes 4 damage)");
	}

	@Test
	void cosmeticsGoOnDeathAndTheDroppedHatCannotBePickedUp() {
		String pet = hatAndPet();
		List<String> out = server.run("kill Steve", "world");
		assertPrinted(out, "removed COW#" + pet);
		// The dropped skull is the hat, and its id is kept to see it removed.
		Matcher hat = Pattern.compile("spawned (DROPPED_ITEM#\\d+) \\(SKULL_ITEM\\)").matcher(out.toString());
		assertTrue(hat.find(), out.toString());
		out = server.run("tick 20", "world");
		assertPrinted(out, "removed " + hat.group(1));
		// Within the 20 ticks the dropped hat is removed, and no entity picks it up.
		assertFalse(out.toString().contains("picks up"), out.toString());
	}

	@Test
	void cosmeticsGoOnQuitAndOnEnteringADisabledWorld() {
		String pet = hatAndPet();
		PlayerImpl steve = server.player("Steve");
		assertPrinted(server.run("quit Steve", "world"), "removed COW#" + pet);
		// The reference taken before the quit shows the helmet slot cleared.
		assertNull(steve.inventory.getHelmet());
		server.run("join Steve", "tick 20");
		pet = hatAndPet();
		// Entering disableworld1 removes the pet and the hat just as quitting does.
		assertPrinted(server.run("move Steve 5 64 5 disableworld1", "world"), "removed COW#" + pet);
		assertNull(server.player("Steve").inventory.getHelmet());
		// Steve goes back to the normal world so the other tests on the shared server start there.
		server.run("move Steve 0.5 64 0.5 world");
	}

	@Test
	void sneakingLeavesThePlayerRiddenOn() {
		// Equips the Cowboy gadget, selects hotbar slot 5 and uses it, which puts Steve on Alex.
		server.run("Steve /gmenu equip gadget Cowboy", "hotbar Steve 5", "use Steve");
		assertPrinted(server.run("look Steve"), "riding Alex");
		// the carrying player's client is told at once
		assertPrinted(server.run("sneak Steve", "world"), "packet mount Alex carries [] to Alex");
		assertFalse(server.run("look Steve").toString().contains("riding"));
		server.run("sneak Steve");
	}
}
