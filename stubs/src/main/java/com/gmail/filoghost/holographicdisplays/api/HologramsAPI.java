// Stand-in for the HolographicDisplays plug-in's API: holograms kept in memory per owning plug-in.
package com.gmail.filoghost.holographicdisplays.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;

public class HologramsAPI {
    static final List<Hologram> HOLOGRAMS = new ArrayList<Hologram>();

    public static Hologram createHologram(Plugin plugin, Location location) {
        Hologram hologram = new Hologram(plugin, location.clone());
        HOLOGRAMS.add(hologram);
        return hologram;
    }

    /** A copy: callers delete holograms while iterating it. */
    public static Collection<Hologram> getHolograms(Plugin plugin) {
        List<Hologram> owned = new ArrayList<Hologram>();
        for (Hologram hologram : HOLOGRAMS) {
            if (hologram.plugin == plugin) owned.add(hologram);
        }
        return owned;
    }
}
