// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.entity;

import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Declares only the part of Bukkit's living-entity interface that the plug-in calls.
 */
public interface LivingEntity extends Entity {
    Location getEyeLocation();

    boolean addPotionEffect(PotionEffect effect);

    boolean hasPotionEffect(PotionEffectType type);

    void removePotionEffect(PotionEffectType type);

    <T extends Projectile> T launchProjectile(Class<? extends T> projectile);

    <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity);

    boolean setLeashHolder(Entity holder);

    EntityEquipment getEquipment();

    Block getTargetBlock(Set<Material> transparent, int maxDistance);

    List<Block> getLastTwoTargetBlocks(Set<Material> transparent, int maxDistance);
}
