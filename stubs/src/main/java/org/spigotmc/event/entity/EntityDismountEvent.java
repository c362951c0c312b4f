// Stand-in for the Spigot API of the Minecraft server (host): only what GadgetsMenu calls.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDismountEvent extends Event {
    private final Entity what;
    private final Entity dismounted;

    public EntityDismountEvent(Entity what, Entity dismounted) {
        this.what = what;
        this.dismounted = dismounted;
    }

    public Entity getDismounted() { return dismounted; }
}
