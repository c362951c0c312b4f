// Stand-in for the ProtocolLib plug-in: its plug-in class, which the server enables; GadgetsMenu calls nothing of it.
package com.comphenix.protocol;

import org.bukkit.plugin.java.JavaPlugin;

public class ProtocolLib extends JavaPlugin {
}
