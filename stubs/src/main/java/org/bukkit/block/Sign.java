// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.block;

public interface Sign extends BlockState {

    String getLine(int index);

}
