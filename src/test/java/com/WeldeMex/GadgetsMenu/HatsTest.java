/*
 * Hats menu tests driven through one shared TestServer, which takes text commands (join, click,
 * tick, inv) and returns the lines it prints. The menu is paged and reached by command, from the
 * main menu and by /hat. Picking a hat sets a skull helmet and stores its name in the player's
 * userdata file; picking it again or using the reset button clears both. The locked-hat and
 * switched-off cases need a changed config.yml, so they restart the server, and each puts the
 * setting back on its way out.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Base64;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.authlib.GameProfile;

class HatsTest {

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

	/**
	 * Matches a part of any printed line rather than a whole line; on failure it shows all the
	 * output.
	 */
	static void assertPrinted(List<String> out, String part) {
		assertTrue(out.stream().anyMatch(line -> line.contains(part)), out.toString());
	}

	/** The texture link the head's profile carries, as the client would read it. */
	static String texture(ItemStack head) {
		// The skin sits in the skull meta's game profile under the "textures" property, whose
		// first value is Base64 text holding the texture link.
		GameProfile profile = (GameProfile) ((CraftMetaItem) head.getItemMeta()).getProfile();
		return new String(Base64.getDecoder().decode(profile.getProperties().get("textures").iterator().next().getValue()));
	}

	@Test
	void menuIsPagedAndOpensFromMainMenuCommandAndHat() {
		// Page 2 of 7 is asked for directly; slot 10 is the first hat shown on that page.
		List<String> out = server.run("join Ann", "op Ann", "Ann /gmenu menu hats 2", "tick", "inv Ann");
		assertPrinted(out, "Hats (Page 2/7) (54 slots)");
		assertPrinted(out, "10: SKULL_ITEM:3 x1 \"Netherlands Hat\"");
		// Slot 41 moves forward one page and slot 39 moves back, so 2 goes to 3 and then back to
		// 2.
		assertPrinted(server.run("click Ann 41", "tick", "inv Ann"), "Hats (Page 3/7)");
		assertPrinted(server.run("click Ann 39", "tick", "inv Ann"), "Hats (Page 2/7)");
		// Page 9 is past the last of the 7 pages, and the menu opens on page 1.
		assertPrinted(server.run("Ann /gmenu menu hats 9", "tick", "inv Ann"), "Hats (Page 1/7)");
		assertPrinted(server.run("Ann /gmenu menu main", "tick 2", "click Ann 10", "tick", "inv Ann"), "Hats (Page 1/7)");
		// /hat opens the same menu with the reset button at slot 40; the menu is closed first so
		// the command starts fresh.
		assertPrinted(server.run("close Ann", "Ann /hat", "tick", "inv Ann"), "40: STAINED_GLASS:14 x1 \"Reset Hat\"");
	}

	@Test
	void equipPutsTheHatOnAndPickingItAgainOrResetTakesItOff() {
		server.run("join Bob", "op Bob", "Bob /gmenu menu hats 2", "tick");
		// Bob is an operator, so the click equips the hat at once with no purchase step.
		assertPrinted(server.run("click Bob 10"), "[Bob] You selected Netherlands Hat.");
		ItemStack head = server.player("Bob").inventory.getHelmet();
		assertEquals("\u00a7eHat", head.getItemMeta().getDisplayName());
		assertTrue(texture(head).contains("textures.minecraft.net/texture/c23cf210edea396f2f5dfbced69848434f93404eefeabf54b23c073b090adf"), texture(head));
		assertEquals("Netherlands", server.yaml("userdata/" + server.player("Bob").getUniqueId() + ".yml").getString("Selected-Cosmetics.Hat"));

		// Clicking the hat that is already worn takes it off instead of putting it on again.
		assertPrinted(server.run("Bob /gmenu menu hats 2", "tick", "click Bob 10"), "[Bob] Reset your Hat.");
		assertNull(server.player("Bob").inventory.getHelmet());

		// The hat is put back on so the reset button in slot 40 has something to take off.
		server.run("Bob /gmenu menu hats 2", "tick", "click Bob 10", "Bob /gmenu menu hats 2", "tick");
		assertPrinted(server.run("click Bob 40"), "[Bob] Reset your Hat.");
		assertNull(server.player("Bob").inventory.getHelmet());
		assertNull(server.yaml("userdata/" + server.player("Bob").getUniqueId() + ".yml").getString("Selected-Cosmetics.Hat"));
	}

	@Test
	void aHatDropsTheOwnHelmetAndResetKeepsAHelmetOfAnotherName() {
		server.run("join Cid", "op Cid");
		server.player("Cid").inventory.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		// With no hat worn, reset leaves an ordinary diamond helmet alone.
		server.run("Cid /hat", "tick", "click Cid 40");
		assertEquals(Material.DIAMOND_HELMET, server.player("Cid").inventory.getHelmet().getType());
		// Run once so the world listing from here on shows only what changes next.
		server.run("world");
		// Putting a hat on over the diamond helmet drops that helmet into the world, where the
		// listing shows it.
		List<String> out = server.run("Cid /hat", "tick", "click Cid 10", "world");
		assertPrinted(out, "DIAMOND_HELMET");
		assertEquals(Material.SKULL_ITEM, server.player("Cid").inventory.getHelmet().getType());
	}

	@Test
	void aLockedHatOffersThePurchaseMenuOrSaysWhyNot() throws Exception {
		// Eve is not an operator, so she does not own the hat.
		List<String> out = server.run("join Eve", "Eve /hat", "tick", "inv Eve");
		// MenusTest buys it; what is missing shows in its lore.
		assertPrinted(out, "10: INK_SACK:8 x1 \"Hamburger Hat\" [You need 12 more credits!]");

		// With purchasing off for hats, a locked hat only tells which permission is missing.
		restart("Purchase System.Enabled Cosmetics.Hats", false);
		// Eve has to join again because restart made a new server.
		assertPrinted(server.run("join Eve", "Eve /hat", "tick", "click Eve 10"), "[Eve] GadgetsMenu \u00bb You don't have the required permission gadgetsmenu.hats.hamburger!");
		restart("Purchase System.Enabled Cosmetics.Hats", true);
	}

	@Test
	void switchedOffHatsSayWhyAndOpenNoMenu() throws Exception {
		// With hats switched off, the command gives a message and no inventory opens.
		restart("Disabled Cosmetics.Hats", true);
		assertPrinted(server.run("join Fay", "op Fay", "Fay /gmenu menu hats"), "[Fay] GadgetsMenu \u00bb Cosmetic hats is disabled!");
		// Only the player's own inventory shows, so no menu was opened.
		assertTrue(server.run("tick", "inv Fay").contains("Fay's inventory"));
		restart("Disabled Cosmetics.Hats", false);
	}

	/** Restarts the server with a setting changed; the next test gets the restarted server. */
	static void restart(String key, Object value) throws Exception {
		// The server is closed before config.yml is changed, so the running server cannot write
		// over the new value.
		server.close();
		TestServer.preset(dir, "config.yml", key, value);
		server = new TestServer(dir);
	}
}
