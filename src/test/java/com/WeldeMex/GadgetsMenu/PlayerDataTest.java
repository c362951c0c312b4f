/*
 * Checks that selected cosmetics and Mystery Dust survive a quit and rejoin with file storage,
 * with a MySQL database and with PlayerPoints. All tests share one temporary folder: storage()
 * writes the settings each test needs before it starts its own server. chooseQuitAndJoin() makes
 * the selections, and assertBack() checks that they came back. userdata() reads the player's file
 * to see where the data was kept.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerDataTest {

	/**
	 * One folder for the tests (a start in a fresh one writes every default, which takes seconds): each sets
	 * the storage it needs and has players of its own.
	 */
	@TempDir
	static File dir;

	/**
	 * The particles category is switched back on each time, because the first test turns it off in
	 * the shared config.
	 */
	static void storage(boolean database, String mysteryDust) throws IOException {
		TestServer.preset(dir, "config.yml", "Player-Data.Use Database", database);
		TestServer.preset(dir, "config.yml", "Player-Data.Mystery Dust Storage", mysteryDust);
		TestServer.preset(dir, "config.yml", "Disabled Cosmetics.Particles", false);
	}

	/** Chooses a hat and a particle, is given mystery dust, quits and joins again; returns what the second join shows. */
	static List<String> chooseQuitAndJoin(TestServer server, String name) {
		// The player is made an operator before the equip commands. The `world` line after the
		// quit clears the draw record, so the returned output only shows what is drawn after the
		// rejoin.
		server.run("join " + name, "op " + name, "tick 20", "/menu creditsadd " + name + " 50", name + " /gmenu equip hat Angel",
				name + " /gmenu equip particle Flame", "quit " + name, "tick 5", "world");
		return server.run("join " + name, "tick 20", "world", "look " + name);
	}

	static void assertBack(List<String> out) {
		assertTrue(out.toString().contains("head: SKULL_ITEM:3 x1 \"Hat\""), out.toString());
		assertTrue(out.toString().contains("particle FLAME"), out.toString());
		assertTrue(out.toString().contains("Mystery Dust: 50"), out.toString());
	}

	YamlConfiguration userdata(TestServer server, String name) {
		// uuid is the player's UUID field on the server's player state, which names the userdata
		// file.
		return server.yaml("userdata/" + server.player(name).uuid + ".yml");
	}

	@Test
	void chosenCosmeticsAndMysteryDustComeBackAfterQuitAndJoinUnlessUnknownOrTheirCategoryIsDisabled() throws Exception {
		storage(false, "file");
		String userdata;
		try (TestServer server = new TestServer(dir)) {
			assertBack(chooseQuitAndJoin(server, "Steve"));
			assertEquals("Angel", userdata(server, "Steve").getString("Selected-Cosmetics.Hat"));
			// The path is taken while the server still runs, because server.player needs an online
			// player.
			userdata = "userdata/" + server.player("Steve").uuid + ".yml";
		}
		// Writes a hat name that no hat has and disables particles, so the next join meets both
		// cases.
		TestServer.preset(dir, userdata, "Selected-Cosmetics.Hat", "No Such Hat");
		TestServer.preset(dir, "config.yml", "Disabled Cosmetics.Particles", true);
		try (TestServer server = new TestServer(dir)) {
			List<String> out = server.run("join Steve", "tick 20", "world", "look Steve");
			assertTrue(out.toString().contains("head: empty"), out.toString());
			assertFalse(out.toString().contains("particle FLAME"), out.toString());
			// On join, the unknown hat and the particle of the disabled category are removed from
			// the file as well as not being worn.
			assertFalse(server.yaml(userdata).contains("Selected-Cosmetics.Hat"));
			assertFalse(server.yaml(userdata).contains("Selected-Cosmetics.Particle"));
		}
	}

	/** The tests' database (.ci/run makes it): without it these tests fail on CI and are skipped elsewhere. */
	static void assumeDatabase() {
		// Database, user and password are the same as those the database test writes into
		// config.yml.
		try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/gadgetsmenu_test?useSSL=false", "gadgetsmenu", "gadgetsmenu")) {
			connection.isValid(1);
		} catch (SQLException e) {
			// The CI environment variable decides the outcome: when it is set, a missing database
			// fails the test, and otherwise the test is skipped.
			assertNull(System.getenv("CI"), "no database on CI: " + e);
			assumeTrue(false, "no database: " + e);
		}
	}

	@Test
	void inDatabaseModeAnUnreachableDatabaseIsReportedAndAReachableOneGivesTheDataBack() throws Exception {
		storage(true, "mysql");
		// Port 1 makes the first start fail to reach the database.
		String[][] settings = {{"MySQL.hostname", "localhost"}, {"MySQL.port", "1"}, {"MySQL.database", "gadgetsmenu_test"},
				{"MySQL.username", "gadgetsmenu"}, {"MySQL.password", "gadgetsmenu"}};
		for (String[] setting : settings) {
			TestServer.preset(dir, "config.yml", "Player-Data." + setting[0], setting[1]);
		}
		try (TestServer server = new TestServer(dir)) {
			assertTrue(server.startOutput.contains("[Server] GadgetsMenu \u00bb Failed to get the data from the database!"), server.startOutput.toString());
			// Even with the database unreachable, a hat can still be equipped during the session.
			List<String> out = server.run("join Steve", "op Steve", "tick 20", "Steve /gmenu equip hat Angel", "look Steve");
			assertTrue(out.toString().contains("head: SKULL_ITEM:3 x1 \"Hat\""), out.toString());
		}

		assumeDatabase();
		// Only from here on is a reachable database needed, after assumeDatabase() has passed.
		TestServer.preset(dir, "config.yml", "Player-Data.MySQL.port", "3306");
		// a player of its own, so each run has fresh rows
		String name = "Db" + Long.toString(System.currentTimeMillis(), 36);
		try (TestServer server = new TestServer(dir)) {
			assertBack(chooseQuitAndJoin(server, name));
			// In database mode, neither the selections nor the dust are written to the userdata
			// file.
			assertFalse(userdata(server, name).contains("Selected-Cosmetics"));
			assertEquals(0, userdata(server, name).getInt("Mystery Dust"));
		}
	}

	@Test
	void mysteryDustIsKeptByPlayerPointsWhenItIsTheStorage() throws Exception {
		storage(false, "playerpoints");
		try (TestServer server = new TestServer(dir)) {
			assertBack(chooseQuitAndJoin(server, "Alex"));
			UUID uuid = server.player("Alex").uuid;
			// PlayerPoints holds the 50 credits given, looked up by UUID, while the userdata file
			// keeps 0.
			assertEquals(50, ((PlayerPoints) server.server.getPluginManager().getPlugin("PlayerPoints")).getAPI().look(uuid));
			assertEquals(0, userdata(server, "Alex").getInt("Mystery Dust"));
		}
	}
}
