// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.event.hanging;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class HangingBreakEvent extends Event implements Cancellable {
    private final Entity hanging;
    private final RemoveCause cause;
    private boolean cancel;

    public HangingBreakEvent(Entity hanging, RemoveCause cause) {
        this.hanging = hanging;
        this.cause = cause;
    }

    public Entity getEntity() { return hanging; }
    public RemoveCause getCause() { return cause; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    /**
     * Two causes only; Bukkit's RemoveCause also has DEFAULT, OBSTRUCTION and PHYSICS.
     */
    public enum RemoveCause {
        ENTITY, EXPLOSION
    }
}
