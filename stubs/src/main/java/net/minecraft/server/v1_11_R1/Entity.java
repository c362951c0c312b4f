// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): the server's own entity behind a Bukkit entity (CraftEntity.getHandle).
package net.minecraft.server.v1_11_R1;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class Entity {
    private final org.bukkit.entity.Entity bukkitEntity;

    public Entity(org.bukkit.entity.Entity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    /** The handle of a Bukkit entity: a connected player's for players, a mob (with AI goals) for other living entities but armour stands. */
    public static Entity of(org.bukkit.entity.Entity entity) {
        if (entity instanceof Player) return new EntityPlayer(entity);
        if (entity instanceof LivingEntity && entity.getType() != EntityType.ARMOR_STAND) return new EntityInsentient(entity);
        if (entity instanceof LivingEntity) return new EntityLiving(entity);
        return new Entity(entity);
    }

    public org.bukkit.entity.Entity getBukkitEntity() { return bukkitEntity; }
}
