// Stand-in for CraftBukkit's zombie (host, v1_8_R3): the type the plug-in casts a zombie to on that server version.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.entity.Zombie;

public interface CraftZombie extends Zombie {
    void setBaby(boolean flag);
}
