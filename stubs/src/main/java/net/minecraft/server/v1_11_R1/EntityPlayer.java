// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a connected player's entity.
package net.minecraft.server.v1_11_R1;

public class EntityPlayer extends EntityHuman {
    public PlayerConnection playerConnection = new PlayerConnection(this);

    public EntityPlayer(org.bukkit.entity.Entity bukkitEntity) {
        super(bukkitEntity);
    }
}
