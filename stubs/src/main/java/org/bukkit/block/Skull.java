// Stand-in for the Bukkit API of the Minecraft server (host): a placed skull's state.
package org.bukkit.block;

public interface Skull extends BlockState {
}
