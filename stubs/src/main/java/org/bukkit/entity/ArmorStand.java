// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends LivingEntity {
    ItemStack getHelmet();

    void setHelmet(ItemStack item);

    void setVisible(boolean visible);

    void setGravity(boolean gravity);

    void setSmall(boolean small);

    void setBasePlate(boolean basePlate);
}
