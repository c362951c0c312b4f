/*
 * Menu tests on one server where the operator Steve has joined. They cover the main menu's
 * category buttons and its small form when four categories are left, reset, settings, buying with
 * Mystery Dust, the admin toggles and menu signs. Saved results are read from the userdata and
 * config YAML files through TestServer.yaml. The small menu needs a restart with a changed config,
 * and a finally block restores the full menu for the tests after it.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main menu (full, and of four categories or fewer), the settings, purchase and admin menus, and menu signs. */
class MenusTest {

	@TempDir
	static File dir;
	static TestServer server;

	@BeforeAll
	static void start() {
		server = new TestServer(dir);
		server.run("join Steve", "op Steve", "tick 20");
	}

	@AfterAll
	static void stop() {
		server.close();
	}

	static void assertPrinted(List<String> out, String part) {
		assertTrue(out.stream().anyMatch(line -> line.contains(part)), out.toString());
	}

	/**
	 * Each player's data lives in userdata/<uuid>.yml.
	 */
	static YamlConfiguration userdata(String player) {
		return server.yaml("userdata/" + server.player(player).getUniqueId() + ".yml");
	}

	/**
	 * getInt gives 0 when the key is absent, so a player who has never had dust reads as 0.
	 */
	static int dust(String player) {
		return userdata(player).getInt("Mystery Dust");
	}

	@Test
	void eachCategoryOfTheMainMenuOpensItsMenu() {
		// Each entry holds a two-digit slot, a space and the part of the title that should open;
		// "10 Hats (Page 1/7)" clicks slot 10 and looks for "Hats (Page 1/7)".
		String[] menus = {"10 Hats (Page 1/7)", "12 Particles (", "14 Suits (", "16 Gadgets (", "27 Pets (", "29 Morphs (",
				"31 Banners (Page 1/1)", "33 Emotes (Page 1/1)", "35 Cloaks ("};
		for (String menu : menus) {
			String slot = menu.substring(0, 2);
			// Each round reopens the main menu and closes again, so every click starts from the
			// same menu.
			List<String> out = server.run("Steve /gmenu menu main", "tick 2", "click Steve " + slot, "tick 2", "inv Steve", "close Steve");
			assertPrinted(out, menu.substring(3));
		}
	}

	@Test
	void fourCategoriesMakeTheSmallMenuWithItsButtons() throws Exception {
		// Turning off five of the nine categories leaves four: hats, particles, suits and gadgets.
		restart(true);
		try {
			List<String> out = server.run("Steve /gmenu menu main", "tick 2", "inv Steve");
			assertPrinted(out, "GadgetsMenu (27 slots)");
			assertPrinted(out, "16: PISTON_BASE:0 x1 \"Gadgets\"");
			assertPrinted(out, "23: STAINED_GLASS:14 x1 \"Reset Cosmetics\"");
			// In the 27-slot menu the settings button is at slot 26.
			assertPrinted(server.run("click Steve 26", "tick", "inv Steve"), "Settings (54 slots)");
		} finally {
			// In a finally block, so a failed check still puts the five categories back for the
			// tests that follow.
			restart(false);
		}
	}

	/** Restarts the server with five categories turned off or on; Steve, an operator, joins again. */
	static void restart(boolean disabled) throws Exception {
		server.close();
		for (String category : new String[] {"Pets", "Morphs", "Banners", "Emotes", "Cloaks"}) {
			// Each category is written to config.yml while the server is down.
			TestServer.preset(dir, "config.yml", "Disabled Cosmetics." + category, disabled);
		}
		server = new TestServer(dir);
		// Steve has to join again and be made operator, because the new server does not have him.
		server.run("join Steve", "op Steve", "tick 20");
	}

	@Test
	void resetCosmeticsRemovesEveryCosmetic() {
		// Equips a hat, a gadget and a pet by command; "world" lets the pet spawn.
		server.run("join Ray", "op Ray", "tick 20", "Ray /gmenu equip hat Cool", "Ray /gmenu equip gadget Paintball_Gun", "Ray /gmenu equip pet Cow", "world");
		// Slot 50 of the main menu is the reset button.
		List<String> out = server.run("Ray /gmenu menu main", "tick 2", "click Ray 50", "world");
		assertPrinted(out, "[Ray] Reset your Cosmetics.");
		assertPrinted(out, "removed COW");
		assertNull(server.player("Ray").inventory.getHelmet());
		// Slot 5 is where the gadget item was placed.
		assertNull(server.player("Ray").inventory.getItem(5));
	}

	@Test
	void settingsAreToggledKeptAndIgnoreCooldownNeedsItsPermission() {
		// Slot 53 opens settings, 29 toggles bypass cooldown and 33 toggles morph self view.
		// Quitting and joining again checks that the values come back from the file.
		server.run("Steve /gmenu menu main", "tick 2", "click Steve 53", "tick", "click Steve 29", "tick", "click Steve 33", "tick", "quit Steve", "join Steve", "tick 20");
		// Stored as the string "false", not as a YAML boolean.
		assertEquals("false", userdata("Steve").getString("Settings.Bypass-Cooldown"));
		assertFalse(userdata("Steve").getBoolean("Settings.Morphs-Self-View"));
		List<String> out = server.run("Steve /gmenu menu main", "tick 2", "click Steve 53", "tick", "inv Steve", "close Steve");
		assertPrinted(out, "29: INK_SACK:8 x1 \"Disabled\"");
		assertPrinted(out, "33: INK_SACK:8 x1 \"Disabled\"");

		// Nia is not an operator, so the bypass cooldown toggle shows as no permission.
		server.run("join Nia", "tick 20");
		out = server.run("Nia /gmenu menu main", "tick 2", "click Nia 53", "tick", "click Nia 29", "tick", "inv Nia", "close Nia");
		assertPrinted(out, "29: STAINED_GLASS_PANE:15 x1 \"No Permission!\"");
		// The refused click writes nothing, so the key stays absent.
		assertNull(userdata("Nia").getString("Settings.Bypass-Cooldown"));
	}

	@Test
	void aLockedCosmeticIsBoughtWithDustOnlyWhenConfirmedAndAffordable() {
		// The hat costs 12 dust: Ann's 500 is enough, Bea's 5 is not.
		server.run("join Ann", "join Bea", "tick 20", "/menu creditsadd Ann 500", "/menu creditsadd Bea 5");
		List<String> out = server.run("Ann /gmenu menu hats", "tick", "click Ann 10", "tick", "inv Ann");
		assertPrinted(out, "Confirm Purchase (27 slots)");
		// Slot 15 of the confirm menu cancels and takes no dust.
		assertPrinted(server.run("click Ann 15"), "[Ann] GadgetsMenu \u00bb Purchase cancelled.");
		assertEquals(500, dust("Ann"));
		assertFalse(server.player("Ann").hasPermission("gadgetsmenu.hats.hamburger"));

		// Slot 11 confirms; the permission is granted and 500 - 12 = 488 dust remain.
		out = server.run("Ann /gmenu menu hats", "tick", "click Ann 10", "tick", "click Ann 11");
		assertPrinted(out, "[Server] Permission gadgetsmenu.hats.hamburger added to Ann");
		assertPrinted(out, "[Ann] GadgetsMenu \u00bb You've purchased Hamburger Hat.");
		assertEquals(488, dust("Ann"));
		assertTrue(server.player("Ann").hasPermission("gadgetsmenu.hats.hamburger"));

		// Without enough dust the confirm menu never opens.
		out = server.run("Bea /gmenu menu hats", "tick", "click Bea 10", "tick", "inv Bea");
		assertPrinted(out, "[Bea] GadgetsMenu \u00bb Sorry, you don't have enough Mystery Dust to buy this item!");
		assertFalse(out.toString().contains("Confirm Purchase"), out.toString());
		assertEquals(5, dust("Bea"));
	}

	@Test
	void adminSettingsToggleAConfigSettingAndADisabledCategorySaysSo() {
		assertPrinted(server.run("Steve /menu admin", "inv Steve"), "GadgetsMenu Admin (27 slots)");
		// Slot 11 opens the category toggles; slot 9 there shows hats as enabled.
		assertPrinted(server.run("click Steve 11", "inv Steve"), "9: STAINED_GLASS_PANE:5 x1 \"Hats: Enabled\"");
		// These clicks disable Hats and Disco Armor in config.yml. Kim joins after, to see how a
		// new player is met.
		server.run("click Steve 9", "click Steve 12", "click Steve 38", "close Steve", "join Kim");
		assertTrue(server.yaml("config.yml").getBoolean("Disabled Cosmetics.Hats"));
		assertTrue(server.yaml("config.yml").getBoolean("Disabled Cosmetics.Disco Armor"));
		assertNull(server.player("Kim").inventory.getItem(4));
		assertPrinted(server.run("Steve /gmenu menu main", "tick 2", "click Steve 10"), "[Steve] GadgetsMenu \u00bb Cosmetic hats is disabled!");
		assertPrinted(server.run("close Steve", "Steve /menu discoarmor"), "[Steve] GadgetsMenu \u00bb Cosmetic disco armor is disabled!");
		// The same clicks again turn the settings back.
		server.run("Steve /menu admin", "click Steve 11", "click Steve 9", "click Steve 12", "click Steve 38", "close Steve");
		assertFalse(server.yaml("config.yml").getBoolean("Disabled Cosmetics.Hats"));

		server.run("join Bob");
		// Bob is not an operator and lacks the admin permission.
		assertPrinted(server.run("Bob /menu admin"), "You don't have the required permission gadgetsmenu.commands.admin!");
	}

	@Test
	void menuSignsAreMadeUsedAndBrokenByWhoMay() {
		assertPrinted(server.run("sign Steve 1 64 1 [gadgetsmenu]|hats||"), "[Steve] GadgetsMenu \u00bb Created a hats sign.");
		server.run("join Joe", "tick 20");
		List<String> out = server.run("sign Joe 2 64 2 [gadgetsmenu]|hats||", "world");
		assertPrinted(out, "You don't have the required permission gadgetsmenu.sign.create!");
		// Joe may not create it, and the sign stays as plain text.
		assertPrinted(out, "sign 2 64 2 [[gadgetsmenu], hats, , ]");
		assertPrinted(server.run("sign Steve 3 64 3 [gadgetsmenu]|foo||"), "[Steve] Line 2: menu, hats, particles");

		// Anyone may use a sign that an operator made.
		assertPrinted(server.run("useon Joe 1 64 1", "tick", "inv Joe", "close Joe"), "Hats (Page 1/7) (54 slots)");
		// The refused sign opens nothing, and only Joe's inventory shows.
		assertPrinted(server.run("useon Joe 2 64 2", "tick", "inv Joe"), "Joe's inventory");

		// Joe may not break the sign, so the block is never set to air.
		out = server.run("break Joe 1 64 1", "world");
		assertPrinted(out, "You don't have the required permission gadgetsmenu.sign.break!");
		assertFalse(out.toString().contains("block 1 64 1 -> AIR"), out.toString());
		assertPrinted(server.run("break Steve 1 64 1", "world"), "block 1 64 1 -> AIR");
	}
}
