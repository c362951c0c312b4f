// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerToggleSneakEvent extends PlayerEvent implements Cancellable {
    private final boolean isSneaking;
    private boolean cancel;

    public PlayerToggleSneakEvent(Player player, boolean isSneaking) {
        super(player);
        this.isSneaking = isSneaking;
    }

    public boolean isCancelled() { return cancel; }
}
