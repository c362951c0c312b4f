/*
 * Checks the PlaceholderAPI values of Mystery Dust, unlocked hats and locked hats before and after
 * one hat permission is granted, and that an unknown placeholder is left as typed.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlaceholdersTest {

	@TempDir
	File dir;

	@Test
	void mysteryDustAndUnlockedAndLockedCountsAnswerThroughPlaceholderAPI() {
		// Try-with-resources stops the server at the end, because each test here starts its own.
		try (TestServer server = new TestServer(dir)) {
			server.run("join Steve", "tick 20", "/menu creditsadd Steve 7");
			String line = "papi Steve %gadgetsmenu_mystery_dust% %gadgetsmenu_unlocked_hats% %gadgetsmenu_locked_hats% %gadgetsmenu_unknown%";
			String[] before = server.run(line).get(0).split(" ");
			String[] after = server.run("perm Steve gadgetsmenu.hats.angel", line).get(1).split(" ");
			assertEquals("7 0", before[0] + " " + before[1]);
			assertEquals("7 1", after[0] + " " + after[1]);
			assertEquals(Integer.parseInt(before[2]) - 1, Integer.parseInt(after[2]));
			assertEquals("%gadgetsmenu_unknown%", after[3]);
		}
	}
}
