/*
 * Mystery box tests on one server set up before start so that every 40 ticks of play gives a 3
 * star box. Vaults are ender chests placed with /mystery create; each test puts its own at a
 * different x, so vaults never clash. Opening a box at a vault shows an animation, then grants an
 * item by permission or turns an owned item into Mystery Dust; boxes and dust are read back from
 * the userdata files. The credit commands are checked for their messages and the stored total.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Mystery vaults, boxes earned by play time and opened at a vault, mystery dust (credits) commands. One
 * server whose reward timer gives a 3 star box every 2 seconds (40 ticks) of play.
 */
class MysteryBoxTest {

	@TempDir
	static File dir;
	/**
	 * Shared by every test; players and vaults from earlier tests stay.
	 */
	static TestServer server;

	@BeforeAll
	static void start() throws Exception {
		// These presets are written before the server starts. 0 hours and 2 seconds make the timer
		// 40 ticks.
		TestServer.preset(dir, "config.yml", "Mystery Box.Mystery-Box-Reward.Time-Played.Hours", 0);
		TestServer.preset(dir, "config.yml", "Mystery Box.Mystery-Box-Reward.Time-Played.Seconds", 2);
		// A chance of 100 gives a box every time the timer fires.
		TestServer.preset(dir, "config.yml", "Mystery Box.Mystery-Box-Reward.How-Many-Chance-Will-Get-Mystery-Box", 100);
		for (String stars : new String[] {"One-Star", "Two-Star", "Four-Star", "Five-Star"}) {
			// With every other star's chance at 0, each box earned is 3 star.
			TestServer.preset(dir, "config.yml", "Mystery Box.Mystery-Box-Reward.Chance." + stars, 0);
		}
		server = new TestServer(dir);
		server.run("join Admin", "op Admin");
	}

	@AfterAll
	static void stop() {
		server.close();
	}

	/** Makes a vault at x 65 2 (Admin stands at 0.5 64 0.5) and returns what was printed. */
	static List<String> vault(int x) {
		return server.run("Admin /mystery create", "place Admin " + x + " 65 2", "world");
	}

	static List<String> boxes(String player) {
		// The box list lives under "Mystery Boxes" in the player's userdata file.
		return server.yaml("userdata/" + server.player(player).uuid + ".yml").getStringList("Mystery Boxes");
	}

	static List<String> lore(String player, int slot) {
		// Reads from the open top inventory, so the vault menu must already be open.
		ItemStack box = server.player(player).getOpenInventory().getTopInventory().getItem(slot);
		return box.getItemMeta().getLore();
	}

	/** The found item's name, from "You found <item> (<rarity>)!". */
	static String found(List<String> out, String player) {
		// The name is the text between "You found " and the last " (": "[Alex] You found Pig Morph
		// (Rare)!" gives "Pig Morph".
		for (String line : out) {
			if (line.startsWith("[" + player + "] You found ") && line.endsWith(")!")) {
				return line.substring(("[" + player + "] You found ").length(), line.lastIndexOf(" ("));
			}
		}
		// null when no such line was printed.
		return null;
	}

	@Test
	void placedVaultIsStoredWithItsHologramAndCannotBeBroken() {
		List<String> out = vault(-4);
		assertTrue(out.contains("block -4 65 2 -> ENDER_CHEST"), out.toString());
		// The hologram is centred on the block at x + 0.5, so -4 gives -3.50.
		assertTrue(out.contains("hologram line 1 \"\u00a7b\u00a7lMystery Vault\" at world -3.50 66.86 2.50"), out.toString());
		String key = null;
		// Vault keys are not known ahead, so the vault is found by its stored x.
		for (String vault : server.yaml("Mystery Vault.yml").getConfigurationSection("Mystery Vault").getKeys(false)) {
			if (server.yaml("Mystery Vault.yml").getInt("Mystery Vault." + vault + ".Location.x") == -4) key = vault;
		}
		assertEquals(65, server.yaml("Mystery Vault.yml").getInt("Mystery Vault." + key + ".Location.y"));
		assertEquals("NORTH", server.yaml("Mystery Vault.yml").getString("Mystery Vault." + key + ".BlockFace"));

		// A vault cannot be broken, even by an operator.
		assertTrue(server.run("break Admin -4 65 2").contains("(the block stays)"));
	}

	@Test
	void mysteryCommandsShowTheirHelpToThoseAllowed() {
		server.run("join Erin");
		List<String> out = server.run("Erin /mysteryboxes", "Erin /mystery", "Admin /mystery");
		// /mysteryboxes shows help to anyone; /mystery needs gadgetsmenu.mystery, which only Admin
		// has.
		assertEquals("[Erin] ---------------Help: Mystery Boxes---------------", out.get(0));
		assertTrue(out.contains("[Erin] GadgetsMenu \u00bb You don't have the required permission gadgetsmenu.mystery!"), out.toString());
		// The create line comes second from the end of Admin's help.
		assertEquals("[Admin] /mystery create - Give you an EnderChest.", out.get(out.size() - 2));
	}

	@Test
	void vaultNeedsTwoFreeBlocksAbove() {
		vault(-6);
		// Here the block is placed right under the vault made just before, so the space above is
		// taken.
		List<String> out = server.run("Admin /mystery create", "place Admin -6 64 2");
		assertTrue(out.contains("[Admin] GadgetsMenu \u00bb Not enough space!"), out.toString());
		assertTrue(out.contains("(the block is not placed)"), out.toString());
	}

	@Test
	void playTimeGivesABoxWhoseItemIsGivenWhenOpenedAtAVault() {
		vault(2);
		// 41 ticks is just past the 40-tick timer, so exactly one box is earned.
		List<String> earned = server.run("join Alex", "tick 41");
		assertTrue(earned.contains("[Alex] You found a 3 Star Mystery Box for playing! Open it at a Mystery Vault."), earned.toString());
		assertEquals(1, boxes("Alex").size());

		server.run("useon Alex 2 65 2", "tick 2");
		assertTrue(server.player("Alex").getOpenInventory().getTitle().startsWith("\u00a78Mystery Vault"));
		List<String> lore = lore("Alex", 0);
		int items = 0;
		for (String line : lore) {
			// Colours are removed, then the lines that begin "- " are counted as the items the box
			// may give.
			if (ChatColor.stripColor(line).startsWith("- ")) items++;
		}
		assertEquals(7, items, lore.toString());

		// Clicking the box in slot 0 shows it again in slot 13 with the same lore.
		server.run("click Alex 0");
		assertEquals(lore, lore("Alex", 13));
		// The opening: an ender chest over the vault, and a nether star rising for each star above the first.
		List<String> opening = server.run("click Alex 29", "tick 21", "world");
		// A 3 star box raises 3 - 1 = 2 stands at this spot.
		assertEquals(2, opening.stream().filter(line -> line.matches("spawned ARMOR_STAND#\\d+ at world 2.48 63.25 2.75")).count());
		assertTrue(opening.stream().anyMatch(line -> line.matches("spawned ARMOR_STAND#\\d+ at world 2.50 67.20 2.50")), opening.toString());

		// 125 more ticks let the opening end and the item be given.
		List<String> out = server.run("tick 125");
		// The opening's lines are put first, so the whole run is searched for the found line.
		out.addAll(0, opening);
		String item = found(out, "Alex");
		assertTrue(item != null && lore.toString().contains("- " + item), out + " " + lore);
		// Alex owns no cosmetic, so the console grants the item's permission with the Run-Command.
		String granted = null;
		for (String line : out) {
			// The third word of "[Server] Permission <node> added to Alex" is the node.
			if (line.startsWith("[Server] Permission gadgetsmenu.") && line.endsWith(" added to Alex")) granted = line.split(" ")[2];
		}
		// The node must be marked granted in the player's grants map.
		assertTrue(granted != null && server.player("Alex").grants.get(granted), out.toString());
		// The opened box is gone; the others were earned while it opened.
		int earnedMeanwhile = 0;
		for (String line : out) {
			// Boxes still earned by playing during the opening each print a found line.
			if (line.startsWith("[Alex] You found a ")) earnedMeanwhile++;
		}
		// The opened box was removed, so what is left equals the boxes earned meanwhile.
		assertEquals(earnedMeanwhile, boxes("Alex").size());
	}

	@Test
	void anOwnedItemGivesMysteryDustAndOneBoxOpensAtATime() {
		vault(6);
		// Both join, 41 ticks give each a box, then Steve selects his box and starts it.
		server.run("join Steve", "op Steve", "join Bob", "tick 41", "useon Steve 6 65 2", "tick 2", "click Steve 0", "click Steve 29");

		// A second box of the same player, and a second box at the same vault, wait.
		List<String> again = server.run("useon Steve 6 65 2");
		// Steve is still opening one, so a second is refused.
		assertTrue(again.contains("[Steve] GadgetsMenu \u00bb You can only open one mystery box at a time!"), again.toString());
		List<String> other = server.run("useon Bob 6 65 2", "tick 2", "click Bob 0");
		// Bob is turned away because Steve's box is opening at this vault.
		assertTrue(other.contains("[Bob] GadgetsMenu \u00bb Someone is opening a mystery box at this vault! Please try again later."),
				other.toString());

		// An op owns every cosmetic: the item turns into mystery dust.
		List<String> out = server.run("tick 125");
		int dust = server.yaml("userdata/" + server.player("Steve").uuid + ".yml").getInt("Mystery Dust");
		// The message names the item found and the dust given, which must equal the stored total.
		assertTrue(out.contains("[Steve] You already have " + found(out, "Steve") + ", so you got " + dust + " Mystery Dust instead."),
				out.toString());
		assertTrue(dust > 0);
	}

	@Test
	void giveCommandGivesABoxOpenedAtAVaultAndRefusesUnknownPlayersAndWords() {
		vault(4);
		// One good give, then an unknown player, then a star count written as a word.
		List<String> out = server.run("join Pat", "Admin /mystery give Pat 3 random", "Admin /mystery give Nobody 3 random",
				"Admin /mystery give Pat three random", "useon Pat 4 65 2", "tick 2");
		assertTrue(out.contains("[Admin] Gave Pat a 3 Star Mystery Box."), out.toString());
		assertTrue(out.contains("[Admin] GadgetsMenu \u00bb Player not found!"), out.toString());
		assertTrue(out.contains("[Admin] GadgetsMenu \u00bb A number is required!"), out.toString());
		// Only the good command stored a box.
		assertEquals(1, boxes("Pat").size());
		// The first lore line shows the box quality.
		assertEquals("\u00a77Quality: \u00a7e3 Star", lore("Pat", 0).get(0));
	}

	@Test
	void aVaultShowsWhenThePlayerHasNoBoxYet() {
		vault(-2);
		server.run("join Finn", "useon Finn -2 65 2", "tick 2");
		// Slot 22 shows the empty notice when the player has no box.
		ItemStack none = server.player("Finn").getOpenInventory().getTopInventory().getItem(22);
		assertEquals("\u00a7cNo Mystery Boxes", none.getItemMeta().getDisplayName());
	}

	@Test
	void creditsAreAddedRemovedSetPaidAndCheckedInTheFile() {
		server.run("join Carl");
		// 50 added, 10 removed, 15 paid to Admin: 50 - 10 - 15 = 25. The console then sets Admin
		// to 7.
		List<String> out = server.run("Admin /menu creditsadd Carl 50", "Admin /menu creditsremove Carl 10", "Carl /menu creditspay Admin 15",
				"Carl /menu creditscheck", "/menu creditsset Admin 7", "/menu creditscheck Admin");
		assertTrue(out.contains("[Carl] GadgetsMenu \u00bb You've received 50 credits from Admin."), out.toString());
		assertTrue(out.contains("[Carl] GadgetsMenu \u00bb 10 credits has been removed from your account."), out.toString());
		assertTrue(out.contains("[Admin] GadgetsMenu \u00bb You've received 15 credits from Carl."), out.toString());
		assertTrue(out.contains("[Carl] Carl Credits: 25."), out.toString());
		assertTrue(out.contains("[Server] Admin Credits: 7."), out.toString());
		assertEquals(25, server.yaml("userdata/" + server.player("Carl").uuid + ".yml").getInt("Mystery Dust"));
	}

	@Test
	void creditsRefuseBadAmountsUnknownPlayersAndPayingYourself() {
		// Dave starts at 5 so that paying 6 is more than he has.
		server.run("join Dave", "Admin /menu creditsset Dave 5");
		List<String> out = server.run("Admin /menu creditsadd Dave abc", "Admin /menu creditsremove Dave -3", "Admin /menu creditsset Nobody 4",
				"Dave /menu creditspay Dave 1", "Dave /menu creditspay Admin 6", "Dave /menu creditsadd Dave 5");
		assertEquals("[Admin] GadgetsMenu \u00bb A number is required!", out.get(0));
		assertEquals("[Admin] GadgetsMenu \u00bb A positive number is required!", out.get(1));
		assertEquals("[Admin] GadgetsMenu \u00bb Player not found!", out.get(2));
		assertEquals("[Dave] GadgetsMenu \u00bb You can't pay credits to yourself!", out.get(3));
		assertEquals("[Dave] GadgetsMenu \u00bb Sorry, you don't have enough Credits to buy this item!", out.get(4));
		// Dave cannot add credits, even to himself, without the permission.
		assertEquals("[Dave] GadgetsMenu \u00bb You don't have the required permission gadgetsmenu.commands.addcredits!", out.get(5));
		// No refused command changed the 5.
		assertEquals(5, server.yaml("userdata/" + server.player("Dave").uuid + ".yml").getInt("Mystery Dust"));
	}
}
