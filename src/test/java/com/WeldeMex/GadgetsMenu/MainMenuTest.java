package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main menu of four categories or fewer (MenusTest has the full one). */
class MainMenuTest {

	static void assertPrinted(List<String> out, String part) {
		assertTrue(out.stream().anyMatch(line -> line.contains(part)), out.toString());
	}

	@Test
	void fourCategoriesMakeTheSmallMenuWithItsButtons(@TempDir File dir) throws Exception {
		for (String category : new String[] {"Pets", "Morphs", "Banners", "Emotes", "Cloaks"}) {
			TestServer.preset(dir, "config.yml", "Disabled Cosmetics." + category, true);
		}
		try (TestServer server = new TestServer(dir)) {
			List<String> out = server.run("join Steve", "op Steve", "Steve /gmenu menu main", "tick 2", "inv Steve");
			assertPrinted(out, "GadgetsMenu (27 slots)");
			assertPrinted(out, "16: PISTON_BASE:0 x1 \"Gadgets\"");
			assertPrinted(out, "23: STAINED_GLASS:14 x1 \"Reset Cosmetics\"");
			assertPrinted(server.run("click Steve 26", "tick", "inv Steve"), "Settings (54 slots)");
		}
	}
}
