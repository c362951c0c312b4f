package com.WeldeMex.GadgetsMenu;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.entity.EntityImpl;
import org.bukkit.craftbukkit.v1_11_R1.entity.PlayerImpl;

/**
 * Starts the plug-in in the stand-in server, in a folder of its own, as the start command does, and types
 * console lines at it.
 */
public class TestServer implements AutoCloseable {
	public final File dir;
	public final CraftServer server;
	public final List<String> startOutput;

	/** Starts with every stand-in plug-in but those named. */
	public TestServer(File dir, String... without) {
		this(new CraftServer(dir, null), dir, without);
	}

	/** Starts the given stand-in server (e.g. v1_12_R1.CraftServer: another version) in dir. */
	public TestServer(CraftServer server, File dir, String... without) {
		this.dir = dir;
		this.server = CraftServer.start(server, Arrays.asList(without));
		this.startOutput = server.output();
	}

	/** Runs the console lines and returns what was printed meanwhile. */
	public List<String> run(String... lines) {
		List<String> out = new ArrayList<String>();
		for (String line : lines) out.addAll(server.handle(line));
		return out;
	}

	/** The stand-in's state of an online (or known) player. */
	public PlayerImpl player(String name) {
		return (PlayerImpl) EntityImpl.of(server.getOfflinePlayer(name).getPlayer());
	}

	public File file(String path) {
		return new File(dir, "plugins/GadgetsMenu/" + path);
	}

	public YamlConfiguration yaml(String path) {
		return YamlConfiguration.loadConfiguration(file(path));
	}

	/** Sets a value in a file of the plug-in's data folder, e.g. before a start (the plug-in keeps edited values). */
	public static void preset(File dir, String path, String key, Object value) throws IOException {
		File file = new File(dir, "plugins/GadgetsMenu/" + path);
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
		yaml.set(key, value);
		yaml.save(file);
	}

	/**
	 * Asserts that out tells the player to wait for a cooldown of the given seconds begun after since: a cooldown
	 * runs on the wall clock ((left / 1000) + 1) or counts whole seconds down, so the seconds told lie between what
	 * the time gone since then leaves, rounded up, and the whole cooldown plus one. Skips when the machine stalled
	 * past the whole cooldown.
	 */
	public static void assertWait(List<String> out, String player, int seconds, long since) {
		long left = seconds * 1000L - (System.currentTimeMillis() - since);
		assumeTrue(left > 0, "stalled past the cooldown");
		boolean told = false;
		for (String line : out) {
			if (line.matches("\\[" + player + "\\] GadgetsMenu \u00bb You must wait \\d+s before using this!")) {
				long wait = Long.parseLong(line.replaceAll("\\D+", ""));
				assertTrue(wait >= (left + 999) / 1000 && wait <= seconds + 1, line + ", " + left + " ms left at least");
				told = true;
			}
		}
		assertTrue(told, out.toString());
	}

	@Override
	public void close() {
		server.stop();
	}
}
