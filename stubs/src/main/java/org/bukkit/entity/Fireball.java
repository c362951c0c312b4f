// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

public interface Fireball extends Projectile {
    void setYield(float yield);

    void setIsIncendiary(boolean isIncendiary);
}
