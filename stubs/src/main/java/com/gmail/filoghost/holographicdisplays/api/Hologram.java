// Stand-in for the HolographicDisplays plug-in's API: a floating text of lines at a location, recorded on the world.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.plugin.Plugin;

/**
 * Lines are only kept in a list and logged to a CraftWorld; unlike HolographicDisplays, nothing
 * appears in the world and appendTextLine returns no line.
 */
public class Hologram {
    final Plugin plugin;
    private final Location location;
    private final List<String> lines = new ArrayList<String>();
    private boolean deleted;

    Hologram(Plugin plugin, Location location) {
        this.plugin = plugin;
        this.location = location;
    }

    public void appendTextLine(String text) {
        lines.add(text);
        log("hologram line " + lines.size() + " \"" + text + "\" at " + location);
    }

    public void delete() {
        if (deleted) return;
        deleted = true;
        HologramsAPI.HOLOGRAMS.remove(this);
        log("hologram deleted at " + location + " " + lines);
    }

    private void log(String line) {
        if (location.getWorld() instanceof CraftWorld) ((CraftWorld) location.getWorld()).log(line);
    }
}
