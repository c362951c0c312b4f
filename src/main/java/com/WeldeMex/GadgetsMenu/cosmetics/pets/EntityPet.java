/*
 * Static helpers that classify an entity type and apply appearance options to a pet entity. The
 * is*, canBreed and isAgeAble checks tell a caller which options a type supports. The set* methods
 * then cast the given Entity to the matching Bukkit interface and change it, so a caller should
 * check the type before setting anything. Zombie age goes through the server's version-specific
 * CraftZombie class chosen by VersionManager, while other ageable mobs go through Ageable. No
 * state is kept between calls.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.pets;

import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import org.bukkit.DyeColor;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftZombie;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;

/**
 * This class makes it possible for players to set the pet variants.
 *
 */
public class EntityPet extends PetAPI {

    /**
     * Compares against a fixed list of names turned into EntityType constants with valueOf; for
     * example "Mushroom_Cow" becomes "MUSHROOM_COW" and then MUSHROOM_COW. valueOf throws
     * IllegalArgumentException if a name has no constant on the running server, so every listed
     * name must exist there. Returns true on the first match and false when none match.
     */
    public static boolean canBreed(EntityType entityType) {

        String[] types = {"Chicken", "Cow", "Mushroom_Cow", "Horse", "Ocelot", "Pig", "Rabbit", "Sheep", "Villager", "Wolf"};
        for (String ent : types)
            if (entityType == EntityType.valueOf(ent.toUpperCase())) {

                return true;
            }
        return false;
    }

    /**
     * Same lookup as canBreed, with zombie and zombie pigman added, since setAge handles those two
     * separately from Ageable.
     */
    public static boolean isAgeAble(EntityType entityType) {

        String[] types = {"Chicken", "Cow", "Mushroom_Cow", "Horse", "Ocelot", "Pig", "Rabbit", "Sheep", "Villager", "Wolf", "Zombie", "Pig_Zombie"};
        for (String ent : types)
            if (entityType == EntityType.valueOf(ent.toUpperCase()))
                return true;

        return false;
    }

    /**
     * Does nothing unless isAgeAble accepts the type. entityType is taken to describe entity, and
     * a mismatch makes a cast fail with ClassCastException.
     */
    public static void setAge(Entity entity, EntityType entityType, boolean baby) {

        if (isAgeAble(entityType))
            if (entityType.equals(EntityType.ZOMBIE) || entityType.equals(EntityType.PIG_ZOMBIE)) {
                // The first VersionManager check that matches picks the CraftZombie class for that
                // server build. If no check matches, the zombie is left unchanged.
                if (baby) {
                    if (VersionManager.is1_11_R1Version())
                        ((CraftZombie) entity).setBaby(true);
                    else if (VersionManager.is1_10_R1Version())
                        ((org.bukkit.craftbukkit.v1_10_R1.entity.CraftZombie) entity).setBaby(true);
                    else if (VersionManager.is1_9_R2Version())
                        ((org.bukkit.craftbukkit.v1_9_R2.entity.CraftZombie) entity).setBaby(true);
                    else if (VersionManager.is1_9_R1Version())
                        ((org.bukkit.craftbukkit.v1_9_R1.entity.CraftZombie) entity).setBaby(true);
                    else if (VersionManager.is1_8_R3Version())
                        ((org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie) entity).setBaby(true);
                    else if (VersionManager.is1_8_R2Version())
                        ((org.bukkit.craftbukkit.v1_8_R2.entity.CraftZombie) entity).setBaby(true);
                    else if (VersionManager.is1_8_R1Version())
                        ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftZombie) entity).setBaby(true);
                } else {
                    // Mirrors the baby branch check for check, passing false so the zombie becomes
                    // an adult.
                    if (VersionManager.is1_11_R1Version())
                        ((CraftZombie) entity).setBaby(false);
                    else if (VersionManager.is1_10_R1Version())
                        ((org.bukkit.craftbukkit.v1_10_R1.entity.CraftZombie) entity).setBaby(false);
                    else if (VersionManager.is1_9_R2Version())
                        ((org.bukkit.craftbukkit.v1_9_R2.entity.CraftZombie) entity).setBaby(false);
                    else if (VersionManager.is1_9_R1Version())
                        ((org.bukkit.craftbukkit.v1_9_R1.entity.CraftZombie) entity).setBaby(false);
                    else if (VersionManager.is1_8_R3Version())
                        ((org.bukkit.craftbukkit.v1_8_R3.entity.CraftZombie) entity).setBaby(false);
                    else if (VersionManager.is1_8_R2Version())
                        ((org.bukkit.craftbukkit.v1_8_R2.entity.CraftZombie) entity).setBaby(false);
                    else if (VersionManager.is1_8_R1Version())
                        ((org.bukkit.craftbukkit.v1_8_R1.entity.CraftZombie) entity).setBaby(false);
                }
            } else {
                // The age lock is set in both branches so the mob keeps the chosen age instead of
                // changing over time.
                if (baby) {
                    ((Ageable) entity).setBaby();
                    ((Ageable) entity).setAgeLock(true);
                } else if (!baby) {
                    ((Ageable) entity).setAdult();
                    ((Ageable) entity).setAgeLock(true);
                }
            }
    }

    /**
     * Only slimes and magma cubes count as sized; every other type gives false.
     */
    public static boolean isSizeAble(EntityType entityType) {

        boolean sizeAble = false;

        if (entityType == EntityType.SLIME || entityType == EntityType.MAGMA_CUBE)
            sizeAble = true;

        return sizeAble;
    }

    public static boolean isCreeper(EntityType entityType) {

        boolean creeper = false;
        if (entityType == EntityType.CREEPER)
            creeper = true;
        return creeper;
    }

    public static boolean isHorse(EntityType entityType) {

        boolean horse = false;
        if (entityType == EntityType.HORSE)
            horse = true;
        return horse;
    }

    public static boolean isOcelot(EntityType entityType) {

        boolean ocelot = false;
        if (entityType == EntityType.OCELOT)
            ocelot = true;
        return ocelot;
    }

    public static boolean isRabbit(EntityType entityType) {

        boolean rabbit = false;
        if (entityType == EntityType.RABBIT)
            rabbit = true;
        return rabbit;
    }

    public static boolean isSheep(EntityType entityType) {

        boolean sheep = false;
        if (entityType == EntityType.SHEEP)
            sheep = true;
        return sheep;
    }

    public static boolean isSkeleton(EntityType entityType) {

        boolean skeleton = false;
        if (entityType == EntityType.SKELETON)
            skeleton = true;
        return skeleton;
    }

    public static boolean isVillager(EntityType entityType) {

        boolean villager = false;
        if (entityType == EntityType.VILLAGER)
            villager = true;
        return villager;
    }

    public static boolean isZombie(EntityType entityType) {

        boolean zombie = false;
        if (entityType == EntityType.ZOMBIE)
            zombie = true;
        return zombie;
    }

    /**
     * The result is read from the sheep itself, whatever dyeColor holds on entry. entity must be a
     * Sheep or the cast fails.
     */
    public static DyeColor getColor(Entity entity, DyeColor dyeColor) {

        dyeColor = ((Sheep) entity).getColor();
        return dyeColor;
    }

    /**
     * Like the other setters below, casts without a check, so entity must already be of the named
     * type or a ClassCastException is thrown.
     */
    public static void setCreeperPowered(Entity entity, boolean powered) {

        ((Creeper) entity).setPowered(powered);
    }

    public static void setHorseColor(Entity entity, Horse.Color color) {

        ((Horse) entity).setColor(color);
    }

    public static void setSheepColor(Entity entity, DyeColor dyeColor) {

        ((Sheep) entity).setColor(dyeColor);
    }

    /**
     * Changes the collar dye, not the wolf's fur.
     */
    public static void setWolfColor(Entity entity, DyeColor dyeColor) {

        ((Wolf) entity).setCollarColor(dyeColor);
    }

    /**
     * Also marks the horse tamed along with setting the variant.
     */
    public static void setHorseVariant(Entity entity, Horse.Variant variant) {

        ((Horse) entity).setVariant(variant);
        ((Horse) entity).setTamed(true);
    }

    public static void setOcelotType(Entity entity, Ocelot.Type type) {

        ((Ocelot) entity).setCatType(type);
    }

    public static void setRabbitType(Entity entity, Rabbit.Type type) {

        ((Rabbit) entity).setRabbitType(type);
    }

    public static void setSkeletonType(Entity entity, Skeleton.SkeletonType skeletonType) {

        ((Skeleton) entity).setSkeletonType(skeletonType);
    }

    /**
     * On servers below 1.9 the call is skipped and the villager keeps its current profession.
     */
    public static void setVillagerProfession(Entity entity, Villager.Profession profession) {

        if (VersionManager.is1_9OrAbove())
            ((Villager) entity).setProfession(profession);
    }

    public static void setZombieProfession(Entity entity, Villager.Profession profession) {

        ((Zombie) entity).setVillagerProfession(profession);
    }

    /**
     * Returns true for the listed types, matched by name the same way as canBreed, so a caller can
     * tell which mob types are flagged as not working as pets. Any name without a constant on the
     * server makes valueOf throw.
     */
    public static boolean getPetNotWorking(EntityType entityType) {

        String test[] = {"Ghast", "Enderman", "Magma_Cube", "Ender_Dragon", "Wither", "Guardian", "Bat", "Squid", "Endermite"};
        for (String ent : test)
            if (entityType == EntityType.valueOf(ent.toUpperCase()))
                return true;
        return false;
    }
}
