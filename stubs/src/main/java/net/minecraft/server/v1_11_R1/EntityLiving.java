// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a living entity.
package net.minecraft.server.v1_11_R1;

public class EntityLiving extends Entity {
    public EntityLiving(org.bukkit.entity.Entity bukkitEntity) {
        super(bukkitEntity);
    }
}
