// Stand-in for CraftBukkit's zombie (host, v1_10_R1): the type the plug-in casts a zombie to on that server version.
package org.bukkit.craftbukkit.v1_10_R1.entity;

import org.bukkit.entity.Zombie;

public interface CraftZombie extends Zombie {
    void setBaby(boolean flag);
}
