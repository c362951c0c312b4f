// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityUnleashEvent extends EntityEvent {
    public EntityUnleashEvent(Entity entity) {
        super(entity);
    }
}
