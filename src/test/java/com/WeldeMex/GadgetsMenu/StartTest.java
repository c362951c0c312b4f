/*
 * Starts the plugin in a fresh folder and checks the defaults it writes, that a second start keeps
 * edited and added config values, and that on an unsupported server version a joining player gets
 * a message instead of the hotbar items.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

	@TempDir
	File dir;

	@Test
	void startWritesDefaultsAndASecondStartKeepsEdits() throws Exception {
		List<String> stopped;
		// Each test starts its own server, and try-with-resources stops it.
		try (TestServer server = new TestServer(dir)) {
			assertTrue(server.startOutput.contains("[GadgetsMenu] Enabling GadgetsMenu v1.0"), server.startOutput.toString());
			YamlConfiguration config = server.yaml("config.yml");
			assertEquals("&3GadgetsMenu &6\u00bb ", config.getString("GadgetsMenu.Prefix"));
			// The default prefix is written under two keys, GadgetsMenu.Prefix and GadgetsMenu
			// Prefix.Global.
			assertEquals("&3GadgetsMenu &6\u00bb ", config.getString("GadgetsMenu Prefix.Global"));
			assertTrue(server.yaml("messages.yml").contains("No-Permission"));
			assertTrue(server.yaml("Particles.yml").contains("GadgetsMenu Particles"));
			// The stop output is captured here, before close() runs.
			stopped = server.run("stop");
		}
		assertTrue(stopped.contains("[GadgetsMenu] Disabling GadgetsMenu v1.0"), stopped.toString());

		File configFile = new File(dir, "plugins/GadgetsMenu/config.yml");
		YamlConfiguration edited = YamlConfiguration.loadConfiguration(configFile);
		// An existing value is changed, and Prefix.Hats is a key the defaults check did not cover.
		edited.set("GadgetsMenu.Prefix", "&aEdited ");
		edited.set("GadgetsMenu Prefix.Hats", "&aHats ");
		edited.save(configFile);
		try (TestServer server = new TestServer(dir)) {
			YamlConfiguration config = server.yaml("config.yml");
			// The second start reads the edited files without putting the defaults back.
			assertEquals("&aEdited ", config.getString("GadgetsMenu.Prefix"));
			assertEquals("&aHats ", config.getString("GadgetsMenu Prefix.Hats"));
		}
	}

	@Test
	void onAnUnsupportedServerVersionAJoiningPlayerIsToldSo() {
		// A v1_12_R1 server is given to the second constructor.
		try (TestServer server = new TestServer(new org.bukkit.craftbukkit.v1_12_R1.CraftServer(dir, null), dir)) {
			List<String> out = server.run("join Steve", "look Steve");
			assertTrue(out.contains("[Steve] GadgetsMenu \u00bb GadgetsMenu does not support this server version!"), out.toString());
			// No hotbar items are handed out there.
			assertFalse(out.toString().contains("hotbar"), out.toString());
		}
	}
}
