// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a player's entity.
package net.minecraft.server.v1_11_R1;

public class EntityHuman extends EntityLiving {
    public EntityHuman(org.bukkit.entity.Entity bukkitEntity) {
        super(bukkitEntity);
    }
}
