// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

public interface Ocelot extends Ageable {
    void setCatType(Type type);

    enum Type {
        WILD_OCELOT, BLACK_CAT, RED_CAT, SIAMESE_CAT
    }
}
