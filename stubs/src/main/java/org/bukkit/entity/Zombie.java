// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

public interface Zombie extends LivingEntity {

    void setVillagerProfession(Villager.Profession profession);
}
