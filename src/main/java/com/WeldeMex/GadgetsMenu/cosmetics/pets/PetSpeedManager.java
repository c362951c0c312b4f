/*
 * Picks a pet's movement speed by entity type: villagers get 0.5, horses 1.25, and every other
 * type 1.05.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.pets;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class PetSpeedManager {

	public static double petSpeedWatcher(Entity Pet) {
		double Speed = 1.05;
		if (Pet.getType().equals(EntityType.VILLAGER)) {
			Speed = 0.5;
		} else if (Pet.getType().equals(EntityType.HORSE)) {
			Speed = 1.25;
		}
		return Speed;
	}

}
