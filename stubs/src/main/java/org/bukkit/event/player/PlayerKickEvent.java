// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerKickEvent extends PlayerEvent implements Cancellable {
    private final String kickReason;
    private boolean cancel;

    public PlayerKickEvent(Player playerKicked, String kickReason) {
        super(playerKicked);
        this.kickReason = kickReason;
    }

    public String getReason() { return kickReason; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
