// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): who rides an entity, as its passengers were when the packet was made.
package net.minecraft.server.v1_11_R1;

import java.util.ArrayList;
import java.util.List;

public class PacketPlayOutMount implements Packet<Object> {
    private final String vehicle;
    private final List<String> passengers = new ArrayList<String>();

    public PacketPlayOutMount(Entity entity) {
        this.vehicle = entity.getBukkitEntity().getName();
        for (org.bukkit.entity.Entity p : entity.getBukkitEntity().getPassengers()) passengers.add(p.getName());
    }

    @Override
    public String toString() {
        return "mount " + vehicle + " carries " + passengers;
    }
}
