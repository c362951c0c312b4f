// Stand-in for the HolographicDisplays plug-in: the plug-in class the server enables; holograms live in HologramsAPI.
package com.gmail.filoghost.holographicdisplays;

import org.bukkit.plugin.java.JavaPlugin;

public class HolographicDisplays extends JavaPlugin {

    public HolographicDisplays() {
    }
}
