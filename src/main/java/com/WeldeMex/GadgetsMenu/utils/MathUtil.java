package com.WeldeMex.GadgetsMenu.utils;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class MathUtil {

	/**
	 * A random number from min (included) to max (excluded).
	 */
	public static double randomDouble(double min, double max) {
		return min + GadgetsMenu.random().nextDouble() * (max - min);
	}

	/**
	 * Sets the entity's velocity and lets it fall without fall damage afterwards.
	 */
	public static void applyVelocity(Entity entity, Vector vector) {
		entity.setVelocity(vector);
		GadgetsMenu.disableFallDamage().add(entity);
	}

	/**
	 * A vector of length 1 in a random horizontal direction.
	 */
	public static Vector getRandomCircleVector() {
		double angle = GadgetsMenu.random().nextDouble() * 2 * Math.PI;
		return new Vector(Math.cos(angle), 0, Math.sin(angle));
	}

	/**
	 * Turns the vector in place about the x, then the y, then the z axis, by the given angles in
	 * radians.
	 */
	public static Vector rotateVector(Vector v, double angleX, double angleY, double angleZ) {
		double y = v.getY() * Math.cos(angleX) - v.getZ() * Math.sin(angleX);
		double z = v.getY() * Math.sin(angleX) + v.getZ() * Math.cos(angleX);
		v.setY(y).setZ(z);
		double x = v.getX() * Math.cos(angleY) + v.getZ() * Math.sin(angleY);
		z = -v.getX() * Math.sin(angleY) + v.getZ() * Math.cos(angleY);
		v.setX(x).setZ(z);
		x = v.getX() * Math.cos(angleZ) - v.getY() * Math.sin(angleZ);
		y = v.getX() * Math.sin(angleZ) + v.getY() * Math.cos(angleZ);
		return v.setX(x).setY(y);
	}
}
