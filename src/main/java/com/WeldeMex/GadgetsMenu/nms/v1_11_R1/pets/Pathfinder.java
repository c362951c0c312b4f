package com.WeldeMex.GadgetsMenu.nms.v1_11_R1.pets;

import com.google.common.collect.Sets;

import java.lang.reflect.Field;

import net.minecraft.server.v1_11_R1.EntityHuman;
import net.minecraft.server.v1_11_R1.EntityInsentient;
import net.minecraft.server.v1_11_R1.PathfinderGoalFloat;
import net.minecraft.server.v1_11_R1.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_11_R1.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_11_R1.PathfinderGoalSelector;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class Pathfinder {
    /*
        Removes Minecraft's pathfinding from mobs. The NMS entity's PathfinderGoalSelectors are
        cleared through reflection, then goals are added that make the pet look at the player
        (PathfinderGoalLookAtPlayer), look around randomly (PathfinderGoalRandomLookaround) and
        float in water (PathfinderGoalFloat).
     */
    public static void removePathfinders(Entity entity) {
        // An entity that is not a CraftEntity throws ClassCastException here, outside the try, so
        // it reaches the caller.
        net.minecraft.server.v1_11_R1.Entity PetEntity = (((CraftEntity) entity).getHandle());
        try {
            // Both fields are looked up before anything is written, so if a name is missing the
            // selectors stay untouched.
            Field goalField = PathfinderGoalSelector.class.getDeclaredField("b");
            goalField.setAccessible(true);
            Field targetField = PathfinderGoalSelector.class.getDeclaredField("c");
            targetField.setAccessible(true);

            // The pet's handle is an 'EntityInsentient', so it can be cast to reach its selectors
            goalField.set((((EntityInsentient) PetEntity).goalSelector), (Sets.newLinkedHashSet()));
            // Each selector gets its own new set in both fields, so every existing goal and target
            // is dropped and no set is shared.
            goalField.set((((EntityInsentient) PetEntity).targetSelector), (Sets.newLinkedHashSet()));
            targetField.set((((EntityInsentient) PetEntity).goalSelector), (Sets.newLinkedHashSet()));
            targetField.set((((EntityInsentient) PetEntity).targetSelector), (Sets.newLinkedHashSet()));
            ((EntityInsentient) PetEntity).goalSelector.a(0, (new PathfinderGoalLookAtPlayer((net.minecraft.server.v1_11_R1.EntityInsentient) PetEntity, EntityHuman.class, 6.0F)));
            ((EntityInsentient) PetEntity).goalSelector.a(1, (new PathfinderGoalRandomLookaround((net.minecraft.server.v1_11_R1.EntityInsentient) PetEntity)));
            ((EntityInsentient) PetEntity).goalSelector.a(2, (new PathfinderGoalFloat((net.minecraft.server.v1_11_R1.EntityInsentient) PetEntity)));
        } catch (Exception ex) {
            // Failures are only printed. The entity keeps whatever goals it had when the exception
            // was thrown, and none of the three goals are added.
            ex.printStackTrace();
        }
    }
}
