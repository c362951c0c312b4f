/*
 * Drives the particle cosmetic through one test server shared by the whole class, started in a
 * temporary folder before the first test and closed after the last. Each test types console lines
 * with server.run and searches the printed lines. Because the server is shared, each test uses a
 * player of its own. particles() reads the `world` report, so calling `world` just before some
 * ticks limits later counts to those ticks.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParticlesTest {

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

	/** The particles of one kind that `world` shows drawn since it was last asked. */
	static List<String> particles(String kind) {
		// The space after the kind makes it match only as a whole word, so asking for CRIT does
		// not also count a kind whose name only begins with CRIT.
		return server.run("world").stream().filter(line -> line.startsWith("particle " + kind + " ")).collect(Collectors.toList());
	}

	@Test
	void theEquippedParticleIsDrawnAroundThePlayerAsTheyMove() {
		List<String> out = server.run("join Pam", "op Pam", "Pam /gmenu menu particles", "tick", "inv Pam");
		// Every selectable particle on the menu page carries this lore line, so the count is the
		// number of particles listed, here 20.
		assertEquals(20, out.stream().filter(line -> line.contains("[Right-Click to select a")).count(), out.toString());
		assertPrinted(out, "40: STAINED_GLASS:14 x1 \"Reset Particle\"");

		assertPrinted(server.run("click Pam 12"), "[Pam] You selected Crit particle.");
		// The `world` line here only clears the draw record, so the check below counts just the
		// draws of the four ticks after the move.
		server.run("move Pam 10 64 10", "world", "tick 4");
		List<String> drawn = particles("CRIT");
		// Four ticks give two CRIT draws, so the particle is drawn every second tick.
		assertEquals(2, drawn.size(), drawn.toString());
		for (String line : drawn) {
			String[] at = line.split(" ");
			// Fields 5 to 7 of a particle line are x, y and z; subtracting the player's x 10 and z
			// 10 leaves the horizontal offset from the player.
			double x = Double.parseDouble(at[5]) - 10, y = Double.parseDouble(at[6]), z = Double.parseDouble(at[7]) - 10;
			// The draws lie on a ring of radius 0.43 around the player: for example, an offset of
			// 0.3 on both x and z gives sqrt(0.18) ≈ 0.424, which is inside the 0.01 tolerance.
			assertEquals(0.43, Math.sqrt(x * x + z * z), 0.01, line);
			// Height 66 is two blocks above the feet at y 64.
			assertEquals(66, y, 0.001, line);
		}
	}

	@Test
	void resetOrPickingTheParticleAgainStopsIt() {
		// Opens the menu, selects the particle in slot 9 (WATER_SPLASH, going by the checks
		// below), then opens the menu again so slot 40 can be clicked.
		server.run("join Rex", "op Rex", "Rex /particle", "tick", "click Rex 9", "Rex /particle", "tick");
		assertPrinted(server.run("click Rex 40"), "[Rex] Reset your Particle.");
		server.run("world", "tick 4");
		assertEquals(0, particles("WATER_SPLASH").size());

		// Picks slot 9 again and then clicks the same slot a second time, which toggles the
		// particle off instead of selecting it again.
		server.run("Rex /particle", "tick", "click Rex 9", "Rex /particle", "tick");
		assertPrinted(server.run("click Rex 9"), "[Rex] Reset your Particle.");
		server.run("world", "tick 4");
		assertEquals(0, particles("WATER_SPLASH").size());
	}

	@Test
	void equipCommandStartsAParticleThatComesBackAfterRejoining() {
		server.run("join Sam", "join Tod", "op Sam");
		// An unknown particle name is refused with a message, and nothing is equipped.
		assertPrinted(server.run("Sam /gmenu equip particle Nope Tod"), "[Sam] GadgetsMenu \u00bb Invalid particle type!");
		// Sam equips a particle on another player, Tod, by naming him at the end of the command.
		server.run("Sam /gmenu equip particle Heart Tod", "world", "tick 2");
		assertFalse(particles("HEART").isEmpty());

		// While Tod is offline, no hearts are drawn for him.
		server.run("quit Tod", "tick 4");
		assertEquals(0, particles("HEART").size());
		// The check waits 11 ticks after the rejoin, so the particle only has to be back within
		// that time.
		server.run("join Tod", "tick 11");
		assertFalse(particles("HEART").isEmpty());
	}

	@Test
	void aLockedParticleSaysWhyItCannotBeWorn() throws Exception {
		// Una is not an operator, and the lore of the locked particle tells how many credits she
		// still needs.
		assertPrinted(server.run("join Una", "Una /particle", "tick", "inv Una"), "custom Crit Particle., You need 15 more credits!]");
		assertPrinted(server.run("click Una 12"), "[Una] GadgetsMenu \u00bb Sorry, you don't have enough Mystery Dust to buy this item!");

		// With purchasing off, a particle marked unpurchasable still gets its place in the menu.
		server.close();
		TestServer.preset(dir, "config.yml", "Purchase System.Enabled Cosmetics.Particles", false);
		TestServer.preset(dir, "cosmetics/particles.yml", "Particles.Crit.Purchasable", false);
		server = new TestServer(dir);
		// With purchasing off, the unpurchasable particle still takes slot 12. Clicking it now
		// asks for its permission instead of for Mystery Dust.
		assertPrinted(server.run("join Una", "Una /particle", "tick", "inv Una"), "12: INK_SACK:8 x1 \"Crit\" [Right-Click to select a, custom Crit Particle.]");
		assertPrinted(server.run("click Una 12"), "[Una] GadgetsMenu \u00bb You don't have the required permission gadgetsmenu.particles.crit!");
	}
}
