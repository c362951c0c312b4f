/*
 * Morph tests on one shared server with LibsDisguises. Picking a morph disguises the player and
 * puts a skill item in slot 5; using that item fires the skill and starts a cooldown that an
 * operator skips. Other checks cover each skill's trace in the world, the self-view setting and
 * the menu's message when LibsDisguises is missing. The click helper reopens the morphs menu each
 * time, so every pick starts from a fresh menu.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MorphsTest {

	@TempDir
	static File dir;
	/**
	 * Swapped for a server without LibsDisguises in the last test, then swapped back.
	 */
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

	/** Opens the morphs menu and clicks the given slot. */
	static List<String> click(String player, int slot) {
		// The two ticks before the click let the menu open; the tick after lets the choice take
		// effect.
		return server.run(player + " /gmenu menu morphs", "tick 2", "click " + player + " " + slot, "tick");
	}

	@Test
	void aMorphDisguisesGivesTheSkillWithACooldownAndPickingItAgainOrResetEndsIt() {
		// Bob is not an operator and is given only the pig's permission.
		server.run("join Bob", "tick 20", "perm Bob gadgetsmenu.morphs.pig");
		assertPrinted(click("Bob", 19), "[Bob] You selected Pig Morph.");
		assertPrinted(server.run("look Bob"), "disguised as PIG (saddled=true)");
		// The skill item goes in slot 5.
		assertEquals(Material.SLIME_BALL, server.player("Bob").inventory.getItem(5).getType());

		// The time is taken before the first use, so the wait check can allow for the time gone
		// since.
		long since = System.currentTimeMillis();
		assertPrinted(server.run("hotbar Bob 5", "use Bob", "tick 25", "world"), "(GRILLED_PORK)");
		// TestServer.assertWait checks the wait message from a second use, given the 10 and the
		// start time.
		TestServer.assertWait(server.run("use Bob"), "Bob", 10, since);
		// an operator may skip the cooldown
		assertFalse(server.run("op Bob", "use Bob").toString().contains("You must wait"));

		assertPrinted(click("Bob", 19), "[Bob] Reset your Morph.");
		assertNull(server.player("Bob").inventory.getItem(5));
		// The morph is picked again so the reset button at slot 40 has something to end.
		click("Bob", 19);
		assertPrinted(click("Bob", 40), "[Bob] Reset your Morph.");
		assertFalse(server.run("look Bob").toString().contains("disguised"));
		assertNull(server.player("Bob").inventory.getItem(5));
		// With no morph, reset gives a message instead.
		assertPrinted(click("Bob", 40), "[Bob] You're not currently morphed!");
	}

	@Test
	void eachMorphsSkillLeavesItsTrace() {
		server.run("join Ann", "op Ann", "join Alf", "tick 20");
		// Each row is a menu slot and a text that the skill's output must contain: an entity
		// spawned, an item dropped in brackets or a sound.
		Object[][] skills = {{11, "spawned FIREBALL"}, {12, "(EGG)"}, {13, "(MILK_BUCKET)"}, {14, "ENTITY_CREEPER_PRIMED"},
				{15, "ENTITY_ENDERMEN_TELEPORT"}, {16, "ENTITY_IRONGOLEM_ATTACK"}, {19, "(GRILLED_PORK)"}, {20, "ENTITY_SHEEP_AMBIENT"},
				{21, "spawned ARROW"}, {23, "spawned SNOWBALL"}, {24, "(WEB)"}, {25, "spawned SPLASH_POTION"}};
		// Slot 5 stays selected, so each new morph's skill item is the one held.
		server.run("hotbar Ann 5");
		for (Object[] skill : skills) {
			click("Ann", (Integer) skill[0]);
			// The first "world" clears the listing; 25 ticks let the skill play out before the
			// second listing is read.
			assertPrinted(server.run("world", "use Ann", "tick 25", "world"), (String) skill[1]);
		}

		// the zombie turns a player near by into a zombie, away from what the other skills left lying about
		click("Ann", 28);
		// Both players move to 200 64 200, so the target is Alf and not something left by the
		// earlier skills.
		server.run("move Ann 200 64 200", "move Alf 200 64 200", "use Ann", "tick 25");
		assertPrinted(server.run("look Alf"), "disguised as ZOMBIE");

		// the bat leaps where the player would start to fly
		click("Ann", 10);
		// Allowing flight lets the fly command fire the flight toggle that the bat's leap takes
		// over.
		server.player("Ann").player().setAllowFlight(true);
		assertPrinted(server.run("world", "fly Ann", "world"), "ENTITY_BAT_LOOP");
		// The player is still not flying, so the toggle was turned into a leap.
		assertFalse(server.player("Ann").player().isFlying());
	}

	@Test
	void selfViewTogglesFromTheMenuForTheNextMorph() {
		server.run("join Cid", "op Cid", "tick 20", "Cid /gmenu menu morphs", "tick 2");
		// Self view starts enabled, so the first morph is seen by its player.
		assertPrinted(server.run("inv Cid"), "\"Morphs Self View\" [Status: Enabled");
		click("Cid", 24);
		assertFalse(server.run("look Cid").toString().contains("hidden from self"));

		// Slot 50 toggles self view; the change holds only for the morph picked after it.
		click("Cid", 50);
		assertPrinted(server.run("inv Cid"), "\"Morphs Self View\" [Status: Disabled");
		click("Cid", 21);
		assertPrinted(server.run("look Cid"), "disguised as SKELETON, hidden from self");
	}

	@Test
	void withoutLibsDisguisesTheMenuSaysItIsRequired() {
		server.close();
		// The second argument leaves LibsDisguises out of the new server.
		server = new TestServer(dir, "LibsDisguises");
		assertPrinted(server.run("join Dan", "op Dan", "Dan /gmenu menu morphs"), "[Dan] GadgetsMenu \u00bb Required LibsDisguises and ProtocolLib.");
		assertTrue(server.run("tick 2", "inv Dan").contains("Dan's inventory"));
		server.close();
		// A server with LibsDisguises again, for the tests that run after this one.
		server = new TestServer(dir);
	}
}
