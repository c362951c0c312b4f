// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): how a mob finds its way. No path finding: the mob is moved there (written down for `world`).
package net.minecraft.server.v1_11_R1;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_11_R1.entity.EntityImpl;

public class NavigationAbstract {
    private final EntityInsentient entity;

    public NavigationAbstract(EntityInsentient entity) {
        this.entity = entity;
    }

    /** Sends the mob to a point (at a speed no one measures): it stands there, facing the way it went. */
    public boolean a(double x, double y, double z, double speed) {
        Location from = entity.getBukkitEntity().getLocation();
        Location to = new Location(from.getWorld(), x, y, z, from.getYaw(), from.getPitch());
        if (to.distanceSquared(from) > 0) {
            to.setDirection(to.toVector().subtract(from.toVector()));
            ((CraftWorld) to.getWorld()).log(EntityImpl.describe(entity.getBukkitEntity()) + " walks to " + to);
        }
        return entity.getBukkitEntity().teleport(to);
    }
}
