// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class VehicleDestroyEvent extends Event implements Cancellable {
    private final Entity vehicle;
    private boolean cancel;

    public VehicleDestroyEvent(Entity vehicle) {
        this.vehicle = vehicle;
    }

    public Entity getVehicle() { return vehicle; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
