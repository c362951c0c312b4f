// Stand-in for CraftBukkit's player class (host): every player of the stand-in server is one of these.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import net.minecraft.server.v1_11_R1.EntityPlayer;

import org.bukkit.entity.Player;

public interface CraftPlayer extends CraftEntity, Player {
    EntityPlayer getHandle();
}
