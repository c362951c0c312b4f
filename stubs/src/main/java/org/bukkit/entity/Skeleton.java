// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {
    void setSkeletonType(SkeletonType type);

    enum SkeletonType {
        NORMAL, WITHER, STRAY
    }
}
