package com.WeldeMex.GadgetsMenu.utils;

import org.bukkit.Effect;
import org.bukkit.Location;

/**
 * Plays an org.bukkit.Effect as particles at a location through the Spigot world API, seen by
 * players within 64 blocks. id and data pick the item or block of the crack effects.
 */
public class ParticlesUtil {

	public static void display(Location location, Effect effect) {
		display(location, effect, 0, 0, 0.0F, 0.0F, 0.0F, 0.0F, 1);
	}

	public static void display(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int amount) {
		location.getWorld().spigot().playEffect(location, effect, id, data, offsetX, offsetY, offsetZ, speed, amount, 64);
	}
}
