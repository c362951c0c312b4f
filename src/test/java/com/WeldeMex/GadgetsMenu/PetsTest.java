/*
 * Drives the pet cosmetic through one shared test server: it spawns pets, moves their owner and
 * resets them, then checks that the picked variant spawns. It also renames pets by command and by
 * chat prompt. pet() finds the spawned entity by type and bare name in the world `world`, so the
 * tests can read its state directly. summon() wraps the menu clicks that pick a pet. Each test
 * uses its own player because the server is shared.
 */
package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.entity.EntityImpl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PetsTest {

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

	/** The living pet of a type named so (the pet's name carries colour codes). */
	static Entity pet(EntityType type, String name) {
		// server.server is the underlying CraftServer, and only the world named `world` is
		// searched.
		for (Entity e : server.server.getWorld("world").getEntities()) {
			// Dead entities are skipped so that a reset pet is not found again. The name is
			// compared with its colour codes stripped, so "Ann Pet" matches whatever colours the
			// plugin adds. The method returns null when nothing matches.
			if (e.getType() == type && !e.isDead() && name.equals(org.bukkit.ChatColor.stripColor(e.getCustomName()))) return e;
		}
		return null;
	}

	/** Opens the pets menu, the category in the given slot, and clicks the pet in the other slot. */
	static List<String> summon(String player, int category, int slot) {
		// The two ticks after each open give the menu time to appear before its slot is clicked;
		// category and slot are inventory slot numbers.
		return server.run(player + " /gmenu menu pets", "tick 2", "click " + player + " " + category, "tick 2", "click " + player + " " + slot);
	}

	@Test
	void aPetSpawnsNamedFollowsItsOwnerAndGoesAwayWhenPickedAgainOrReset() {
		// The 20 ticks after joining let the join handling finish before the menu is used.
		server.run("join Ann", "op Ann", "tick 20");
		assertPrinted(summon("Ann", 9, 10), "[Ann] Spawned your Cow pet.");
		Entity cow = pet(EntityType.COW, "Ann Pet");
		// The plugin tags entities it spawns with metadata under the key "GadgetsMenu".
		assertTrue(cow.hasMetadata("GadgetsMenu"));

		List<String> out = server.run("move Ann 6.5 64 0.5", "tick 10", "world");
		// After the owner moves to 6.5 64 0.5, the cow walks to a point one block off on both x
		// and z (7.50 64 1.50), not onto the owner.
		assertPrinted(out, "COW#" + cow.getEntityId() + " \"Ann Pet\" walks to world 7.50 64 1.50");
		server.run("move Ann 40.5 64 0.5", "tick 10");
		// After a 34-block jump, the cow ends at exactly the owner's x, 40.5, instead of the
		// offset position it walks to nearby.
		assertEquals(40.5, cow.getLocation().getX());

		// Picking the pet that is already out despawns it instead of spawning a second one.
		assertPrinted(summon("Ann", 9, 10), "[Ann] Reset your Pet.");
		assertTrue(cow.isDead());

		summon("Ann", 9, 10);
		cow = pet(EntityType.COW, "Ann Pet");
		// Slot 40 of the pets menu is the reset button.
		assertPrinted(server.run("Ann /gmenu menu pets", "tick 2", "click Ann 40"), "[Ann] Reset your Pet.");
		assertTrue(cow.isDead());
	}

	@Test
	void theVariantPickedIsTheOneThatSpawns() {
		server.run("join Bob", "op Bob", "tick 20");
		summon("Bob", 9, 11);
		// Slot 11 of category 9 is a baby cow; props holds the entity state set by the plugin.
		assertEquals(true, EntityImpl.of(pet(EntityType.COW, "Bob Pet")).props.get("baby"));

		summon("Bob", 18, 12);
		assertEquals(DyeColor.BLUE, EntityImpl.of(pet(EntityType.SHEEP, "Bob Pet")).props.get("color"));

		summon("Bob", 15, 12);
		Entity helper = pet(EntityType.ZOMBIE, "Bob Pet");
		assertEquals(true, EntityImpl.of(helper).props.get("baby"));
		// Index 3 of the armor array holds the helmet.
		ItemStack helmet = ((ItemStack[]) EntityImpl.of(helper).props.get("armor"))[3];
		assertEquals("LEATHER_HELMET:0 x1 colour #FF0000", CraftServer.describe(helmet));
	}

	@Test
	void renamingByCommandOrChatNamesTheLivingPetAndKeepsTheName() {
		server.run("join Cid", "op Cid", "tick 20");
		// A name can be set before any pet exists; the pet spawned next takes it.
		assertPrinted(server.run("Cid /gmenu namepet Rex"), "[Cid] Set your pet's name to Rex.");
		summon("Cid", 9, 10);
		Entity cow = pet(EntityType.COW, "Rex");

		// The & colour code is turned into a § code on the living pet, while the message shows the
		// name without colours.
		assertPrinted(server.run("Cid /gmenu namepet &aBuddy"), "[Cid] Set your pet's name to Buddy.");
		assertEquals("\u00a7aBuddy", cow.getCustomName());
		// A 31-character name is refused, and the pet keeps its name.
		assertPrinted(server.run("Cid /gmenu namepet " + "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx"), "[Cid] GadgetsMenu \u00bb Length is too long! Please try it again.");
		assertEquals("\u00a7aBuddy", cow.getCustomName());

		// Slot 53 of the pets menu starts a chat prompt for the new name.
		assertPrinted(server.run("Cid /gmenu menu pets", "tick 2", "click Cid 53"), "[Cid] GadgetsMenu \u00bb Type your pet's new name in chat, or cancel.");
		// The chat answer is applied on the following tick, so the line is followed by a tick.
		assertPrinted(server.run("chat Cid Max", "tick"), "[Cid] Set your pet's name to Max.");
		assertEquals("Max", cow.getCustomName());

		server.run("Cid /gmenu menu pets", "tick 2", "click Cid 53");
		assertPrinted(server.run("chat Cid cancel"), "[Cid] GadgetsMenu \u00bb Cancelled renaming your pet.");
		// A fresh prompt after a cancelled one, so the timing below also covers an earlier
		// prompt's timer.
		server.run("Cid /gmenu menu pets", "tick 2", "click Cid 53");
		// The prompt runs its full 400 ticks from the last click; an earlier prompt's timer does not cut it short.
		assertFalse(server.run("tick 399").toString().contains("Timed out!"));
		assertPrinted(server.run("tick 2"), "[Cid] GadgetsMenu \u00bb Timed out!");
		// After the timeout, chat is no longer taken as a name.
		assertFalse(server.run("chat Cid Late", "tick").toString().contains("Late."));
		assertEquals("Max", cow.getCustomName());
		// The name is also saved under "Pet Name" in the player's userdata file.
		assertEquals("Max", server.yaml("userdata/" + server.player("Cid").getUniqueId() + ".yml").getString("Pet Name"));
	}
}
