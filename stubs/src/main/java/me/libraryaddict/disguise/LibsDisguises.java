// Stand-in for the LibsDisguises plug-in: its plug-in class, which the server enables; GadgetsMenu only asks whether it is enabled.
package me.libraryaddict.disguise;

import org.bukkit.plugin.java.JavaPlugin;

public class LibsDisguises extends JavaPlugin {
}
