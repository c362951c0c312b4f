// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

public interface Horse extends Ageable {
    void setColor(Color color);

    void setVariant(Variant variant);

    void setTamed(boolean tame);

    enum Color {
        WHITE, CREAMY, CHESTNUT, BROWN, BLACK, GRAY, DARK_BROWN
    }

    enum Variant {
        HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE, LLAMA
    }
}
