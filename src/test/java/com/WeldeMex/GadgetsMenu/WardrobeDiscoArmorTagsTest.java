/*
 * Tests the wardrobe, disco armor and chat tags on one shared server: paging, per-piece
 * permissions and reset; disco colours changing and resetting one piece or all; signs that open
 * the menus; tags in chat, kept over a rejoin and hidden when disabled. restart() and the last
 * test restart the server on the same folder with preset config values, reassigning the static
 * field so stop() closes the latest server.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WardrobeDiscoArmorTagsTest {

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

	/** The armour line of `look`. */
	static String armour(String player) {
		return server.run("look " + player).get(1);
	}

	@Test
	void theWardrobeHasThreePagesAndWearsADyedPieceOnlyWithItsPermissionUntilReset() {
		server.run("join Ann");
		List<String> out = server.run("Ann /wardrobe", "tick", "inv Ann");
		assertPrinted(out, "Wardrobe (Page 1/3)");
		assertPrinted(out, "10: INK_SACK:8 x1 \"Aqua Chestplate\"");
		// Slot 41 goes to the next wardrobe page and slot 39 to the previous one; three pages in
		// all.
		assertPrinted(server.run("click Ann 41", "tick", "inv Ann"), "28: INK_SACK:8 x1 \"Maroon Boots\"");
		assertPrinted(server.run("click Ann 41", "tick", "inv Ann"), "Wardrobe (Page 3/3)");
		assertPrinted(server.run("click Ann 39", "tick", "inv Ann"), "Wardrobe (Page 2/3)");

		server.run("close Ann", "Ann /wardrobe", "tick");
		// Without the piece's permission, nothing is worn.
		assertPrinted(server.run("click Ann 10"), "[Ann] GadgetsMenu \u00bb You don't have the required permission gadgetsmenu.wardrobe.aqua.chestplate!");
		assertNull(server.player("Ann").inventory.getChestplate());

		server.run("perm Ann gadgetsmenu.wardrobe.aqua.chestplate", "perm Ann gadgetsmenu.wardrobe.black.boots");
		// Once the permission is given, the menu shows the dyed leather piece instead of the grey
		// dye.
		assertPrinted(server.run("Ann /wardrobe", "tick", "inv Ann"), "10: LEATHER_CHESTPLATE:0 x1 \"Aqua Chestplate\" colour #00FFFF");
		server.run("click Ann 10", "Ann /wardrobe", "tick", "click Ann 29");
		// The chestplate and the boots from slot 29 are worn together, each keeping its own
		// colour.
		assertTrue(armour("Ann").contains("chest: LEATHER_CHESTPLATE:0 x1 \"Wardrobe\" colour #00FFFF; legs: empty; feet: LEATHER_BOOTS:0 x1 \"Wardrobe\" colour #000000"), armour("Ann"));

		assertPrinted(server.run("Ann /wardrobe", "tick", "click Ann 40"), "[Ann] Reset your Wardrobe.");
		assertEquals("head: empty; chest: empty; legs: empty; feet: empty", armour("Ann").trim());
	}

	@Test
	void aDiscoPieceChangesColourEveryFewTicksAndResetTakesOffOneOrAll() {
		server.run("join Bob", "op Bob", "Bob /menu discoarmor", "tick");
		// Slot 11 gives the disco helmet and slot 12 the chestplate; the menu is reopened before
		// each click.
		server.run("click Bob 11", "Bob /menu discoarmor", "tick", "click Bob 12", "tick");
		String before = armour("Bob");
		assertTrue(before.contains("head: LEATHER_HELMET:0 x1 \"Disco Armor\" colour #") && before.contains("chest: LEATHER_CHESTPLATE:0"), before);
		server.run("tick 10");
		// After 10 ticks the armour line differs, so the colours have changed.
		assertNotEquals(before, armour("Bob"));

		// Clicking slot 20 takes off the helmet and leaves the chestplate on, and its colours keep
		// changing.
		server.run("Bob /menu discoarmor", "tick", "click Bob 20", "tick 10");
		String chest = armour("Bob");
		assertTrue(chest.contains("head: empty; chest: LEATHER_CHESTPLATE:0"), chest);
		server.run("tick 10");
		assertNotEquals(chest, armour("Bob"));
		assertTrue(armour("Bob").contains("head: empty;"));

		// Slot 40 resets all disco pieces; the 20 ticks show they are not put back.
		assertPrinted(server.run("Bob /menu discoarmor", "tick", "click Bob 40"), "[Bob] Reset your DiscoArmor.");
		server.run("tick 20");
		assertEquals("head: empty; chest: empty; legs: empty; feet: empty", armour("Bob").trim());
		// The command needs a player, so it is refused from the console.
		assertPrinted(server.run("/menu discoarmor"), "[Server] You cannot use this command from console!");
	}

	@Test
	void signsOpenTheWardrobeAndDiscoArmor() {
		// The four sign lines are separated by |, and the first line [gadgetsmenu] makes the sign
		// open the menu named on the second.
		server.run("join Cid", "op Cid", "sign Cid 20 64 20 [gadgetsmenu]|wardrobe||", "sign Cid 21 64 20 [gadgetsmenu]|discoarmor||");
		assertPrinted(server.run("useon Cid 20 64 20", "tick", "inv Cid"), "Wardrobe (Page 1/3)");
		assertPrinted(server.run("close Cid", "useon Cid 21 64 20", "tick", "inv Cid"), "Disco Armor (54 slots)");
	}

	@Test
	void aChosenTagStartsTheChatLinesSurvivesRejoiningAndIsTakenOffAgain() throws Exception {
		server.run("join Dan", "Dan /tag", "tick");
		// Without the permission, the tag is refused and chat stays plain.
		assertPrinted(server.run("click Dan 0"), "[Dan] GadgetsMenu \u00bb You don't have the required permission gadgetsmenu.tags.vip!");
		assertPrinted(server.run("chat Dan hi"), "[chat] <Dan> hi");

		server.run("perm Dan gadgetsmenu.tags.vip", "Dan /tag", "tick");
		assertPrinted(server.run("click Dan 0"), "[Dan] You selected VIP Tag.");
		assertPrinted(server.run("chat Dan hi"), "[chat] [VIP] <Dan> hi");
		// The tag is kept over a quit and rejoin.
		assertPrinted(server.run("quit Dan", "join Dan", "chat Dan back"), "[chat] [VIP] <Dan> back");

		assertPrinted(server.run("Dan /tag", "tick", "inv Dan"), "0: NAME_TAG:0 x1 \"VIP Tag\" [Chat tag: [VIP], , Already selected] (glowing)");
		// Clicking the selected tag again removes it.
		assertPrinted(server.run("click Dan 0", "chat Dan plain"), "[chat] <Dan> plain");

		server.run("Dan /tag", "tick", "click Dan 0");
		// The tag is picked again and then removed with reset in slot 40.
		assertPrinted(server.run("Dan /tag", "tick", "click Dan 40", "chat Dan reset"), "[chat] <Dan> reset");

		// Turned off, the tag is kept but no longer shown, and the menus say so.
		server.run("Dan /tag", "tick", "click Dan 0");
		// The tag is selected before the restart, so it is kept while tags are disabled.
		restart(true);
		List<String> out = server.run("join Dan", "chat Dan off", "Dan /tag", "Dan /wardrobe", "Dan /menu discoarmor", "tick", "inv Dan");
		assertPrinted(out, "[chat] <Dan> off");
		assertPrinted(out, "[Dan] Tags \u00bb Tag Features has been disabled!");
		assertPrinted(out, "[Dan] GadgetsMenu \u00bb Cosmetic wardrobe is disabled!");
		assertPrinted(out, "[Dan] GadgetsMenu \u00bb Cosmetic disco armor is disabled!");
		// An inventory still shows, but the messages above say that each disabled menu was
		// refused.
		assertPrinted(out, "Dan's inventory");
		restart(false);
		assertPrinted(server.run("join Dan", "chat Dan on"), "[chat] [VIP] <Dan> on");
		// In disableworld1 the tag is not shown and the tag menu is refused.
		out = server.run("move Dan 0 64 0 disableworld1", "chat Dan away", "Dan /tag");
		assertPrinted(out, "[chat] <Dan> away");
		assertPrinted(out, "[Dan] GadgetsMenu \u00bb You don't have permission to do that on this world!");
	}

	@Test
	void aTagWithAPercentSignShowsInChatAndAKeyThatIsNoNumberDoesNotHangTheMenu() throws Exception {
		server.close();
		// The % sign has to reach chat as it stands; the "staff" key is no number and still must
		// not hang the menu.
		TestServer.preset(dir, "Tags.yml", "GadgetsMenu Tags.2.Tag", "&b[100%] ");
		TestServer.preset(dir, "Tags.yml", "GadgetsMenu Tags.staff.Name", "&cStaff Tag");
		server = new TestServer(dir);
		server.run("join Eve", "perm Eve gadgetsmenu.tags.mvp");
		// The menu is built under a ten-second limit, which fails the test instead of letting it
		// run on if building the menu hangs.
		List<String> out = assertTimeoutPreemptively(Duration.ofSeconds(10), () -> server.run("Eve /tag", "tick", "inv Eve"));
		assertPrinted(out, "1: NAME_TAG:0 x1 \"MVP Tag\"");
		// The tag shows in chat with its percent sign kept.
		assertPrinted(server.run("click Eve 1", "chat Eve hi"), "[chat] [100%] <Eve> hi");
	}

	/** Restarts the server with tags, wardrobe and disco armor turned off or on. */
	static void restart(boolean disabled) throws Exception {
		// The server is closed before the config is written, and the new one reads it at start.
		server.close();
		for (String cosmetic : new String[] { "Tags", "Wardrobe", "Disco Armor" }) {
			TestServer.preset(dir, "config.yml", "Disabled Cosmetics." + cosmetic, disabled);
		}
		server = new TestServer(dir);
	}
}
