/*
 * Drives a TestServer with text commands (join, op, click, tick, inv, look, world, move, turn) and
 * checks its printed lines, the userdata YAML of each player and the entities in the world, for
 * banners, cloaks, emotes and their purchase rules. All tests share one static server whose files
 * live in a class-wide temp directory. A test that changes settings closes that server, writes the
 * setting and assigns a new server to the same field, so later tests run on the restarted one. The
 * purchase test therefore ends by writing the default flags back.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftMetaItem;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.mojang.authlib.GameProfile;

class BannersCloaksEmotesTest {

	/**
	 * Static, so JUnit gives the whole class one directory, and files written there survive a
	 * restart of the server.
	 */
	@TempDir
	static File dir;
	/**
	 * Reassigned by restart and by the purchase test; each test reads it afresh instead of keeping
	 * its own reference.
	 */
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
	 * Passes if any printed line contains the part. On failure the message is the whole output,
	 * which shows what was printed instead.
	 */
	static void assertPrinted(List<String> out, String part) {
		assertTrue(out.stream().anyMatch(line -> line.contains(part)), out.toString());
	}

	/**
	 * Reads Selected-Cosmetics.<cosmetic> from userdata/<uuid>.yml. It returns null when nothing
	 * is selected, which the tests use to check a reset.
	 */
	static String selected(String player, String cosmetic) {
		return server.yaml("userdata/" + server.player(player).getUniqueId() + ".yml").getString("Selected-Cosmetics." + cosmetic);
	}

	/**
	 * Takes the first armour stand within 1 block of the player. The cloak sits 0.5 up and 0.3
	 * behind, about 0.58 blocks away (square root of 0.25 + 0.09), so it is found; null means no
	 * stand is near.
	 */
	static ArmorStand cloakOf(String player) {
		for (Entity e : server.player(player).getWorld().getEntities()) {
			if (e instanceof ArmorStand && e.getLocation().distance(server.player(player).getLocation()) < 1) return (ArmorStand) e;
		}
		return null;
	}

	@Test
	void aBannerFromTheMenusIsWornOnTheHeadAndPickingItAgainOrResetTakesItOff() {
		// Op lets the player select every item without buying it.
		server.run("join Ann", "op Ann");
		// Slot 31 of the main menu opens the banners menu; two ticks pass before the click so that
		// the menu is open.
		assertPrinted(server.run("Ann /gmenu menu main", "tick 2", "click Ann 31", "tick", "inv Ann"), "Banners (Page 1/1)");
		// /menu banners opens the same menu as /gmenu menu banners, with its Reset item in slot
		// 40.
		assertPrinted(server.run("close Ann", "Ann /menu banners", "tick", "inv Ann"), "40: STAINED_GLASS:14 x1 \"Reset Banner\"");
		List<String> out = server.run("close Ann", "Ann /gmenu menu banners", "tick", "inv Ann");
		assertPrinted(out, "10: BANNER:0 x1 \"Snow Bunny\" [, Click To Select] banner WHITE [BLACK CIRCLE_MIDDLE");

		assertPrinted(server.run("click Ann 10"), "[Ann] You selected Snow Bunny.");
		// The worn helmet is a banner named "Banner" carrying the selected pattern layers.
		assertPrinted(server.run("look Ann"), "head: BANNER:0 x1 \"Banner\" banner WHITE [BLACK CIRCLE_MIDDLE, WHITE BORDER");
		assertEquals("Snow Bunny", selected("Ann", "Banner"));

		// Clicking the banner already worn takes it off, just as Reset does.
		assertPrinted(server.run("Ann /gmenu menu banners", "tick", "click Ann 10"), "[Ann] Reset your Banner.");
		assertNull(server.player("Ann").inventory.getHelmet());

		// Selects another banner (slot 23) and reopens the menu, so that Reset in slot 40 has
		// something to remove; Reset also clears the userdata key.
		server.run("Ann /gmenu menu banners", "tick", "click Ann 23", "Ann /gmenu menu banners", "tick");
		assertPrinted(server.run("click Ann 40"), "[Ann] Reset your Banner.");
		assertNull(server.player("Ann").inventory.getHelmet());
		assertNull(selected("Ann", "Banner"));
	}

	@Test
	void aCloakIsDrawnBehindThePlayerAsTheyMoveAndPickingItAgainOrResetTakesItOff() {
		server.run("join Bob", "op Bob", "move Bob 10 64 10");
		assertPrinted(server.run("Bob /gmenu menu main", "tick 2", "click Bob 35", "tick", "inv Bob"), "10: WOOL:14 x1 \"Red Cloak\"");
		assertPrinted(server.run("click Bob 10", "world"), "spawned ARMOR_STAND");
		// Facing yaw 0, the stand sits 0.3 lower in z and 0.5 higher in y than the player: from
		// (10, 64, 10) it goes to (10, 64.5, 9.7).
		assertEquals(new Location(server.player("Bob").getWorld(), 10, 64.5, 9.7), cloakOf("Bob").getLocation());
		assertEquals("Red Cloak", selected("Bob", "Cloak"));

		// Two ticks let the cloak follow the move: at (12, 64, 12) it goes to (12, 64.5, 11.7).
		server.run("move Bob 12 64 12", "tick 2");
		assertEquals(new Location(server.player("Bob").getWorld(), 12, 64.5, 11.7), cloakOf("Bob").getLocation());
		// At yaw 90 the 0.3 offset moves onto x, 12 + 0.3 = 12.3; the 1e-9 tolerance absorbs
		// trigonometric rounding.
		assertPrinted(server.run("turn Bob 90 0", "tick", "look Bob"), "beside: ARMOR_STAND#");
		assertEquals(12.3, cloakOf("Bob").getLocation().getX(), 1e-9);

		// Picking the worn cloak again removes its armour stand in the same click.
		assertPrinted(server.run("Bob /gmenu menu cloaks", "tick", "click Bob 10", "world"), "removed ARMOR_STAND");
		assertNull(cloakOf("Bob"));

		// Selects slot 14 and then resets from slot 40; the two ticks afterwards check that no
		// stand comes back.
		server.run("Bob /gmenu menu cloaks", "tick", "click Bob 14", "Bob /gmenu menu cloaks", "tick");
		assertPrinted(server.run("click Bob 40", "world"), "removed ARMOR_STAND");
		assertNull(selected("Bob", "Cloak"));
		server.run("tick 2");
		assertNull(cloakOf("Bob"));
	}

	/** The texture link a head's profile carries. */
	static String texture(ItemStack head) {
		// Casting to CraftMetaItem reaches the head's GameProfile; only the first textures value
		// is read, and a head without that property makes this throw.
		GameProfile profile = (GameProfile) ((CraftMetaItem) head.getItemMeta()).getProfile();
		return profile.getProperties().get("textures").iterator().next().getValue();
	}

	@Test
	void anEmotePlaysItsFramesOnTheHeadThenEndsAndASecondUseInsideTheCooldownWaits() {
		// The player gets only the Wink permission and is not an op, so the cooldown applies.
		server.run("join Cid", "perm Cid gadgetsmenu.emotes.wink", "Cid /menu emotes", "tick");
		assertPrinted(server.run("click Cid 10"), "[Cid] You selected Wink Emote.");
		// The emote item goes to hotbar slot 5; the section-sign code gives its colour.
		assertEquals("\u00a7aWink Emote", server.player("Cid").inventory.getItem(5).getItemMeta().getDisplayName());

		// Taken before the first use so that assertWait can check the remaining cooldown against
		// it.
		long since = System.currentTimeMillis();
		server.run("hotbar Cid 5", "use Cid");
		List<String> frames = new ArrayList<String>();
		// Across 70 ticks it records the helmet texture each time it differs from the last one
		// recorded. At tick 20 a second use is refused while the emote still plays.
		for (int tick = 0; tick < 70; tick++) {
			if (tick == 20) assertPrinted(server.run("use Cid"), "[Cid] GadgetsMenu \u00bb Emote is already activate!");
			server.run("tick");
			ItemStack head = server.player("Cid").inventory.getHelmet();
			if (head != null && (frames.isEmpty() || !frames.get(frames.size() - 1).equals(texture(head)))) frames.add(texture(head));
		}
		// Five changes with frames 0 and 2 equal and frames 1 and 3 equal mean that two faces
		// alternate; afterwards the head is empty again.
		assertEquals(5, frames.size(), frames.toString());
		assertEquals(frames.get(0), frames.get(2));
		assertEquals(frames.get(1), frames.get(3));
		assertNotEquals(frames.get(0), frames.get(1));
		assertNull(server.player("Cid").inventory.getHelmet());
		// A use after the emote ends still waits out a 10-second cooldown counted from since, and
		// puts nothing on the head.
		TestServer.assertWait(server.run("use Cid"), "Cid", 10, since);
		assertNull(server.player("Cid").inventory.getHelmet());

		// Reset also takes the emote item out of hotbar slot 5.
		assertPrinted(server.run("Cid /menu emotes", "tick", "click Cid 40"), "[Cid] Reset your Emote.");
		assertNull(server.player("Cid").inventory.getItem(5));
	}

	@Test
	void theEquipCommandPutsEachOnAndNamesTheTypesWhenOneIsWrong() {
		// Underscores stand for spaces in equip names: Golden_Cloak selects "Golden Cloak".
		server.run("join Dan", "op Dan", "Dan /gmenu equip banner Pug", "Dan /gmenu equip cloak Golden_Cloak", "tick 2");
		assertPrinted(server.run("look Dan"), "head: BANNER:0 x1 \"Banner\" banner ORANGE [WHITE BRICKS");
		assertEquals("Golden Cloak", selected("Dan", "Cloak"));
		assertEquals("GOLD_BLOCK", cloakOf("Dan").getHelmet().getType().name());

		// Equipping an emote leaves the head empty, so the banner worn before is gone.
		server.run("Dan /gmenu equip emote Cry");
		assertNull(server.player("Dan").inventory.getHelmet());
		assertEquals("\u00a79Cry Emote", server.player("Dan").inventory.getItem(5).getItemMeta().getDisplayName());
		// An unknown name prints the error and then the list of valid emote types.
		List<String> out = server.run("Dan /gmenu equip emote Nope");
		assertPrinted(out, "[Dan] GadgetsMenu \u00bb Invalid emote type!");
		assertPrinted(out, "[Dan] Emote Types: Wink, Cry, Laugh, Shocked");
	}

	@Test
	void aLockedItemOffersThePurchaseMenuOrSaysWhyNot() throws Exception {
		// Without op or credits, a locked item shows as grey dye, with lore naming how many
		// credits are still needed.
		List<String> out = server.run("join Eve", "Eve /gmenu menu banners", "tick", "inv Eve");
		assertPrinted(out, "10: INK_SACK:8 x1 \"Snow Bunny\" [You need 15 more credits!]");
		assertPrinted(server.run("click Eve 10"), "[Eve] GadgetsMenu \u00bb Sorry, you don't have enough Mystery Dust to buy this item!");
		assertNull(server.player("Eve").inventory.getHelmet());
		// The console adds 100 credits, enough for the purchase menu to open on slot 11.
		server.run("/menu creditsadd Eve 100");
		assertPrinted(server.run("Eve /gmenu menu banners", "tick", "click Eve 11", "tick", "inv Eve"), "Confirm Purchase");
		assertPrinted(server.run("click Eve 11"), "[Eve] GadgetsMenu \u00bb You've purchased Reindeer.");
		assertPrinted(server.run("Eve /gmenu menu banners", "tick", "click Eve 11"), "[Eve] You selected Reindeer.");
		assertPrinted(server.run("Eve /gmenu menu cloaks", "tick", "click Eve 11", "tick", "inv Eve"), "Confirm Purchase");
		assertPrinted(server.run("close Eve", "Eve /gmenu menu emotes", "tick", "click Eve 10", "tick", "inv Eve"), "Confirm Purchase");

		// The Purchasable flags are written while the server is closed and only take effect in the
		// new server.
		server.close();
		TestServer.preset(dir, "cosmetics/banners.yml", "Banners.Snow Bunny.Purchasable", false);
		TestServer.preset(dir, "cosmetics/cloaks.yml", "Cloaks.Red Cloak.Purchasable", false);
		TestServer.preset(dir, "cosmetics/emotes.yml", "Emotes.Wink.Purchasable", false);
		server = new TestServer(dir);
		server.run("join Eve");
		assertPrinted(server.run("Eve /gmenu menu banners", "tick", "inv Eve"), "10: INK_SACK:8 x1 \"Snow Bunny\" [This item can't be purchased!]");
		assertPrinted(server.run("click Eve 10"), "[Eve] GadgetsMenu \u00bb This item can't be purchased!");
		assertPrinted(server.run("Eve /gmenu menu cloaks", "tick", "click Eve 10"), "[Eve] GadgetsMenu \u00bb This item can't be purchased!");
		assertPrinted(server.run("Eve /gmenu menu emotes", "tick", "inv Eve"), "10: INK_SACK:8 x1 \"Wink Emote\" [This item can't be purchased!]");

		// With purchasing off, a locked item that can't be bought still shows and only names its permission.
		TestServer.preset(dir, "config.yml", "Purchase System.Enabled Cosmetics.Cloaks", false);
		// Turns both purchase flags off: cloaks are written directly, and banners through restart,
		// which also starts the new server.
		restart("Purchase System.Enabled Cosmetics.Banners", false);
		// Each restart drops the players, so the player joins again.
		assertPrinted(server.run("join Eve", "Eve /gmenu menu banners", "tick", "inv Eve"), "10: INK_SACK:8 x1 \"Snow Bunny\"");
		assertPrinted(server.run("click Eve 10"), "You don't have the required permission gadgetsmenu.banners.snowbunny!");
		assertPrinted(server.run("Eve /gmenu menu cloaks", "tick", "inv Eve"), "10: INK_SACK:8 x1 \"Red Cloak\"");
		assertPrinted(server.run("click Eve 10"), "You don't have the required permission gadgetsmenu.cloaks.redcloak!");

		restart("Disabled Cosmetics.Banners", true);
		// With banners disabled the command only prints the message; the next inv still lists the
		// player's own inventory and no menu.
		assertPrinted(server.run("join Eve", "Eve /gmenu menu banners"), "[Eve] GadgetsMenu \u00bb Cosmetic banners is disabled!");
		assertPrinted(server.run("tick", "inv Eve"), "Eve's inventory");

		// Writes back the default flags so that later tests see purchasing and banners enabled
		// again.
		TestServer.preset(dir, "config.yml", "Purchase System.Enabled Cosmetics.Banners", true);
		TestServer.preset(dir, "config.yml", "Purchase System.Enabled Cosmetics.Cloaks", true);
		restart("Disabled Cosmetics.Banners", false);
	}

	/** Restarts the server with a setting changed; the next test gets the restarted server. */
	static void restart(String key, Object value) throws Exception {
		// The server is closed first, so that the written setting is read by the next TestServer.
		server.close();
		TestServer.preset(dir, "config.yml", key, value);
		server = new TestServer(dir);
	}
}
