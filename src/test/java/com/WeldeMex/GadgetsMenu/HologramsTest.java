/*
 * Checks that, with the HolographicDisplays plugin left out, a mystery vault's hologram is made of
 * named armour stands and that they are spawned again when the server starts over the same folder.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HologramsTest {

	/**
	 * Not static, so this test has its own folder, and the second server starts from the first
	 * one's files.
	 */
	@TempDir
	File dir;

	/**
	 * Removes colour codes before matching, because the stand names are coloured. The name is put
	 * into the regex as it is, so a name must contain no regex characters.
	 */
	static boolean spawned(List<String> out, String name, String at) {
		for (String line : out) {
			if (ChatColor.stripColor(line).matches("spawned ARMOR_STAND#\\d+ \"" + name + "\" at world " + at)) return true;
		}
		return false;
	}

	@Test
	void withoutHolographicDisplaysAVaultHologramIsNamedArmourStandsMadeAgainAtStart() {
		// The second argument names the plugin to leave out, as in this test's name.
		try (TestServer server = new TestServer(dir, "HolographicDisplays")) {
			List<String> out = server.run("join Steve", "op Steve", "Steve /mystery create", "place Steve 0 65 2", "world");
			assertTrue(spawned(out, "Mystery Vault", "0.50 65.35 2.50"), out.toString());
			// The "RIGHT CLICK" line is 0.24 lower than the title, at the same x and z.
			assertTrue(spawned(out, "RIGHT CLICK", "0.50 65.11 2.50"), out.toString());
		}
		// A new server on the same folder: the vault file is read back and the stands are made
		// again from it.
		try (TestServer server = new TestServer(dir, "HolographicDisplays")) {
			List<String> out = server.run("world");
			assertTrue(spawned(out, "Mystery Vault", "0.50 65.35 2.50"), out.toString());
		}
	}
}
