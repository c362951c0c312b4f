// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit;

import java.util.Collection;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * World access: blocks, entity spawning and drops, sounds, effects and particles, with Spigot's
 * longer playEffect reached through spigot().
 */
public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    <T extends Entity> T spawn(Location location, Class<T> clazz);

    Entity spawnEntity(Location location, EntityType type);

    Item dropItem(Location location, ItemStack item);

    Item dropItemNaturally(Location location, ItemStack item);

    List<Entity> getEntities();

    Collection<Entity> getNearbyEntities(Location location, double x, double y, double z);

    void playSound(Location location, Sound sound, float volume, float pitch);

    FallingBlock spawnFallingBlock(Location location, Material material, byte data);

    Block getHighestBlockAt(int x, int z);

    void playEffect(Location location, Effect effect, int data);

    <T> void playEffect(Location location, Effect effect, T data);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);

    <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data);

    Spigot spigot();

    /** Spigot's additions to the world. */
    interface Spigot {
        void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius);
    }
}
