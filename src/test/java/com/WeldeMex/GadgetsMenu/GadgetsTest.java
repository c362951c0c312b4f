/*
 * Runs every gadget through the menu on a shared TestServer and checks its effect, its cooldown,
 * its requirement failures, reset, and its place in the hotbar slot also used by a morph's skill
 * item. Purchasing of gadgets is switched off before the server starts, so locked gadgets can only
 * be unlocked by permission. Each parameterized case sets up its own pair of players far from the
 * others and removes them afterwards.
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
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class GadgetsTest {

	@TempDir
	static File dir;
	static TestServer server;

	/** Purchasing is off for gadgets, and Parachute could not be bought anyway. */
	@BeforeAll
	static void start() throws Exception {
		TestServer.preset(dir, "config.yml", "Purchase System.Enabled Cosmetics.Gadgets", false);
		TestServer.preset(dir, "cosmetics/gadgets.yml", "Gadgets.Parachute.Purchasable", false);
		// Created after both presets, so the server starts with them in place.
		server = new TestServer(dir);
	}

	@AfterAll
	static void stop() {
		server.close();
	}

	static void assertPrinted(List<String> out, String part) {
		assertTrue(out.stream().anyMatch(line -> line.contains(part)), out.toString());
	}

	/**
	 * Hotbar slot 5 holds the gadget item; an empty slot makes this throw.
	 */
	static String gadgetSlotName(String player) {
		return server.player(player).inventory.getItem(5).getItemMeta().getDisplayName();
	}

	/** Each player stands on ground of their own, 50 blocks from the others, and looks ahead and down. */
	@ParameterizedTest
	@CsvSource({
			"9, Paintball Gun, -> STAINED_CLAY", "10, Parachute, spawned CHICKEN", "11, Cowboy, rides Mate11",
			"12, Gold Fountain, (GOLD", "13, Kawarimi No Jutsu, -> LOG", "14, Explosive Bow, spawned PRIMED_TNT",
			"15, Fire Trail, -> FIRE", "16, Let It Snow, particle SNOW_SHOVEL", "17, Paint Trail, -> STAINED_CLAY",
			"18, Poop Bomb, (INK_SACK)", "19, Rocket, -> QUARTZ_BLOCK", "20, CATapult, spawned OCELOT",
			"21, Cryotube, -> ICE", "22, Diamond Shower, (DIAMOND", "23, Dracula, spawned BAT",
			"24, Ghosts, rides BAT", "25, TNT Fountain, spawned PRIMED_TNT", "26, Teleport Stick, sound ENTITY_ENDERMEN_TELEPORT",
			"27, Party Popper, (WOOL)", "28, Exploding Sheep, spawned SHEEP", "29, Creeper Astronaut, spawned CREEPER",
			"30, Melon Launcher, (MELON_BLOCK)"})
	void eachGadgetPickedFromTheMenuActsOnARightClick(int menuSlot, String name, String trace) {
		// Each case sits at x = slot × 50 + 0.5, so slot 9 stands at 450.5 and slot 30 at 1500.5;
		// its mate is 1.5 blocks ahead in z, for gadgets that need a nearby player.
		String p = "User" + menuSlot, x = String.valueOf(menuSlot * 50 + 0.5);
		// Pitch 60 points the view forward and down, so gadgets that target a block have one.
		server.run("join " + p, "op " + p, "join Mate" + menuSlot, "move " + p + " " + x + " 64 0.5", "move Mate" + menuSlot + " " + x + " 64 2",
				"turn " + p + " 0 60", p + " /menu gadgets", "tick");
		assertPrinted(server.run("click " + p + " " + menuSlot), "[" + p + "] You selected " + name + " Gadget.");
		assertEquals("\u00a7e" + name + " Gadget", gadgetSlotName(p));
		server.run("world", "hotbar " + p + " 5");
		// Forty ticks let the gadget act before the trace text is looked for in the output.
		assertPrinted(server.run("use " + p, "tick 40", "world"), trace);
		// Both players quit, so later cases cannot find them as nearby players.
		server.run("quit " + p, "quit Mate" + menuSlot);
	}

	@Test
	void aSecondUseWithinTheCooldownSaysHowLongToWaitUnlessThePlayerMayBypassIt() {
		// Only two gadget permissions and no op, so the cooldown is not bypassed.
		server.run("join Coo", "perm Coo gadgetsmenu.gadgets.paintballgun", "perm Coo gadgetsmenu.gadgets.melonlauncher",
				"Coo /menu gadgets", "tick", "click Coo 9", "hotbar Coo 5", "world");
		long since = System.currentTimeMillis();
		// The second use is refused with a 1-second wait, and only one snowball is spawned.
		List<String> out = server.run("use Coo", "use Coo", "world");
		TestServer.assertWait(out, "Coo", 1, since);
		assertEquals(1, out.stream().filter(line -> line.startsWith("spawned SNOWBALL")).count(), out.toString());

		// Slot 30 selects Melon Launcher, whose wait is 3 seconds.
		server.run("Coo /menu gadgets", "tick", "click Coo 30");
		since = System.currentTimeMillis();
		TestServer.assertWait(server.run("use Coo", "use Coo"), "Coo", 3, since);

		// With the bypass permission both uses act: two snowballs and no wait message.
		server.run("perm Coo gadgetsmenu.cooldown.bypass", "Coo /menu gadgets", "tick", "click Coo 9", "world");
		out = server.run("use Coo", "use Coo", "world");
		assertFalse(out.stream().anyMatch(line -> line.contains("You must wait")), out.toString());
		assertEquals(2, out.stream().filter(line -> line.startsWith("spawned SNOWBALL")).count(), out.toString());
	}

	@Test
	void aGadgetWhoseRequirementFailsSaysWhy() {
		// At x 2000.5 the player is about 500 blocks beyond the farthest case (1500.5), so no
		// other player is near.
		server.run("join Req", "op Req", "move Req 2000.5 64 0.5", "hotbar Req 5", "world");
		assertPrinted(server.run("Req /gmenu equip gadget Nope"), "[Req] GadgetsMenu \u00bb Invalid gadget type!");
		assertPrinted(server.run("Req /gmenu equip gadget Cowboy", "use Req"), "[Req] GadgetsMenu \u00bb There aren't any players nearby!");
		assertPrinted(server.run("Req /gmenu equip gadget Teleport_Stick", "use Req"), "[Req] GadgetsMenu \u00bb You must target a block!");
		// At y 70 the player is off the ground, so Rocket refuses.
		assertPrinted(server.run("Req /gmenu equip gadget Rocket", "move Req 2000.5 70 0.5", "use Req"), "[Req] GadgetsMenu \u00bb You must be on the ground to use this!");
		// At y 20 there is not enough space above, so Parachute refuses.
		assertPrinted(server.run("Req /gmenu equip gadget Parachute", "move Req 2000.5 20 0.5", "use Req"), "[Req] GadgetsMenu \u00bb There isn't enough space above you!");
		// None of the refused uses spawned an entity or changed a block.
		List<String> out = server.run("world");
		assertFalse(out.stream().anyMatch(line -> line.startsWith("spawned") || line.contains("->")), out.toString());
	}

	@Test
	void resetOrPickingTheGadgetAgainTakesItAwayAndAMorphGetsItsSkillBack() {
		// Slot 24 is Ghosts; Reset in slot 40 empties slot 5 and clears the saved selection.
		server.run("join Res", "op Res", "Res /menu gadgets", "tick", "click Res 24");
		assertPrinted(server.run("Res /menu gadgets", "tick", "click Res 40"), "[Res] Reset your Gadget.");
		assertNull(server.player("Res").inventory.getItem(5));
		assertNull(server.yaml("userdata/" + server.player("Res").getUniqueId() + ".yml").getString("Selected-Cosmetics.Gadget"));

		server.run("Res /menu gadgets", "tick", "click Res 12");
		assertPrinted(server.run("Res /menu gadgets", "tick", "click Res 12"), "[Res] Reset your Gadget.");
		assertNull(server.player("Res").inventory.getItem(5));

		// A morph's skill item sits in the gadget slot: a gadget takes its place without dropping it, and
		// comes out again on Reset.
		server.run("Res /gmenu menu morphs", "tick", "click Res 10", "Res /menu gadgets", "tick", "world");
		List<String> out = server.run("click Res 12", "world");
		assertFalse(out.stream().anyMatch(line -> line.contains("SLIME_BALL")), out.toString());
		assertEquals("\u00a7eGold Fountain Gadget", gadgetSlotName("Res"));
		server.run("Res /menu gadgets", "tick", "click Res 40");
		assertEquals("\u00a7aMorph Skill", gadgetSlotName("Res"));
	}

	@Test
	void aLockedUnpurchasableGadgetIsListedAndSaysWhichPermissionIsMissing() {
		// Without op or permission, Parachute is still listed as grey dye in slot 10.
		assertPrinted(server.run("join Loc", "Loc /menu gadgets", "tick", "inv Loc"), "10: INK_SACK:8 x1 \"Parachute Gadget\"");
		assertPrinted(server.run("click Loc 10"), "[Loc] GadgetsMenu \u00bb You don't have the required permission gadgetsmenu.gadgets.parachute!");
		assertNull(server.player("Loc").inventory.getItem(5));
	}
}
