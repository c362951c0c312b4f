/*
 * Checks the command layer through a shared TestServer: help paging, about, opening menus, equip,
 * update checks, and the order of the world and permission checks. One server serves every test;
 * an op player and a player without permissions join once at start, and each test adds any further
 * players it needs.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {

	@TempDir
	static File dir;
	static TestServer server;

	@BeforeAll
	static void start() {
		server = new TestServer(dir);
		// One op player and one ordinary player; 20 ticks pass before any test runs.
		server.run("join Steve", "op Steve", "join Alex", "tick 20");
	}

	@AfterAll
	static void stop() {
		server.close();
	}

	static void assertPrinted(List<String> out, String part) {
		assertTrue(out.stream().anyMatch(line -> line.contains(part)), out.toString());
	}

	@Test
	void helpIsPagedAndTheConsoleSeesOnlyWhatItMayUse() {
		// Page 2 of 2 lists /menu gadgets but not /menu admin.
		List<String> out = server.run("Steve /menu help 2");
		assertPrinted(out, "[Steve] Usage: Menu [command|help] - Menu Commands [2/2]");
		assertPrinted(out, "/menu gadgets");
		assertFalse(out.toString().contains("/menu admin"), out.toString());
		// A page past the last one falls back to page 1.
		assertPrinted(server.run("Steve /menu help 9"), "Menu Commands [1/2]");
		assertPrinted(server.run("Steve /gmenu"), "/gmenu namepet <name>");
		// The console sees a single help page, so page 2 shows 1/1, and /gmenu menu is left out
		// since the console cannot use it.
		out = server.run("/gmenu help 2");
		assertPrinted(out, "[Server] Usage: GadgetsMenu [command|help] - GadgetsMenu Commands [1/1]");
		assertPrinted(out, "[Server]  /gmenu about - About the plugin.");
		assertFalse(out.toString().contains("/gmenu menu"), out.toString());
		assertPrinted(server.run("Steve /mysteryboxes"), "[Steve] ---------------Help: Mystery Boxes---------------");
	}

	@Test
	void aboutTellsThePluginAndAnExtraArgumentGetsTheUsage() {
		List<String> about = server.run("Alex /gmenu about");
		assertPrinted(about, "[Alex] Plugin Name: GadgetsMenu");
		assertPrinted(about, "[Alex] Website: http://links.example");
		// An extra argument after about prints the usage line instead.
		assertPrinted(server.run("Alex /gmenu about x"), "/gmenu about");
	}

	@Test
	void menuOpensTheNamedMenuAtThePageAndRefusesWhatItCannotOpen() {
		// Page 2 of the hats menu, 7 pages of 54 slots; the inventory is closed so that later
		// tests start without a menu.
		assertPrinted(server.run("Alex /gmenu menu hats 2", "tick", "inv Alex", "close Alex"), "Hats (Page 2/7) (54 slots)");
		// An unknown menu name prints the list of menus.
		assertPrinted(server.run("Alex /gmenu menu foo"), "[Alex] Menus: Main, Hats, Particles, Suits, Gadgets, Pets, Morphs, Banners, Emotes, Cloaks");
		assertPrinted(server.run("Alex /gmenu menu hats x"), "[Alex] GadgetsMenu \u00bb A number is required!");
		// Opening a menu needs a player, so the console is refused.
		assertPrinted(server.run("/gmenu menu hats"), "[Server] You cannot use this command from console!");
	}

	@Test
	void equipPutsTheCosmeticOnAnotherPlayerAndNamesWhatIsWrong() {
		// The last argument names the target: the hat goes on the other player and the sender's
		// head stays empty.
		server.run("Steve /gmenu equip hat Cool Alex");
		assertEquals("SKULL_ITEM", server.player("Alex").inventory.getHelmet().getType().name());
		assertNull(server.player("Steve").inventory.getHelmet());
		assertPrinted(server.run("Steve /gmenu equip hat Foo"), "[Steve] GadgetsMenu \u00bb Invalid hat type!");
		assertPrinted(server.run("Steve /gmenu equip hat Cool Nobody"), "[Steve] GadgetsMenu \u00bb Player not found!");
		// An unknown cosmetic type prints the list of types.
		assertPrinted(server.run("Steve /gmenu equip foo bar"), "[Steve] Cosmetics: Hat, Particle,");
		assertPrinted(server.run("Alex /gmenu equip hat Cool"), "You don't have the required permission gadgetsmenu.commands.equip!");
	}

	@Test
	void checkUpdateAnswersWhoMayAsk() {
		List<String> out = server.run("/menu checkupdate");
		assertPrinted(out, "[Server] GadgetsMenu \u00bb Checking for updates...");
		assertPrinted(out, "[Server] GadgetsMenu \u00bb You are running the latest version (1.0).");
		// cu is an alias; the player without permissions is refused by name of the permission.
		assertPrinted(server.run("Alex /menu cu"), "You don't have the required permission gadgetsmenu.commands.checkupdate!");
	}

	@Test
	void aDisabledWorldRefusesTheCommandsBeforeTheirPermission() {
		server.run("join Dan", "move Dan 5 64 5 disableworld1");
		// The player has no admin permission, yet gets the world message, so the disabled-world
		// check runs before the permission check.
		assertPrinted(server.run("Dan /menu admin"), "[Dan] GadgetsMenu \u00bb You don't have permission to do that on this world!");
		assertPrinted(server.run("Dan /gmenu"), "[Dan] GadgetsMenu \u00bb You don't have permission to do that on this world!");
		assertPrinted(server.run("Dan /hat"), "[Dan] GadgetsMenu \u00bb You don't have permission to do that on this world!");
	}

	@Test
	void hatAndParticleNeedTheirPermissions() {
		// The permissions are set explicitly to false, so both commands are refused.
		server.run("join Bob", "perm Bob gadgetsmenu.hat false", "perm Bob gadgetsmenu.particle false");
		assertPrinted(server.run("Bob /hat"), "[Bob] GadgetsMenu \u00bb You don't have the required permission gadgetsmenu.hat!");
		assertPrinted(server.run("Bob /particle"), "[Bob] GadgetsMenu \u00bb You don't have the required permission gadgetsmenu.particle!");
	}
}
