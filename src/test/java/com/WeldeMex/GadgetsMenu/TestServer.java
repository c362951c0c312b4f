package com.WeldeMex.GadgetsMenu;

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

	@Override
	public void close() {
		server.stop();
	}
}
