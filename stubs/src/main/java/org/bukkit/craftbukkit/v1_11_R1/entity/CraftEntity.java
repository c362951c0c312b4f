// Stand-in for CraftBukkit's entity class (host): every entity of the stand-in world is one of these.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import org.bukkit.entity.Entity;

public interface CraftEntity extends Entity {
    /** The server-internal entity behind this one (kept by EntityImpl). */
    net.minecraft.server.v1_11_R1.Entity getHandle();
}
