// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

public interface Villager extends Ageable {
    void setProfession(Profession profession);

    enum Profession {
        NORMAL, FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER, HUSK
    }
}
