// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

public interface Ageable extends LivingEntity {
    void setBaby();

    void setAdult();

    void setAgeLock(boolean lock);
}
