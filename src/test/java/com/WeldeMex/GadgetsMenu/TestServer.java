package com.WeldeMex.GadgetsMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;

/**
 * Starts the plug-in in the stand-in server, in a folder of its own, as the start command does, and types
 * console lines at it.
 */
public class TestServer implements AutoCloseable {
	public final File dir;
	public final CraftServer server;
	public final List<String> startOutput;

	public TestServer(File dir) {
		this.dir = dir;
		this.server = CraftServer.start(dir, null);
		this.startOutput = server.output();
	}

	/** Runs the console lines and returns what was printed meanwhile. */
	public List<String> run(String... lines) {
		List<String> out = new ArrayList<String>();
		for (String line : lines) out.addAll(server.handle(line));
		return out;
	}

	public File file(String path) {
		return new File(dir, "plugins/GadgetsMenu/" + path);
	}

	public YamlConfiguration yaml(String path) {
		return YamlConfiguration.loadConfiguration(file(path));
	}

	@Override
	public void close() {
		server.stop();
	}
}
