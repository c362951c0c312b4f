/*
 * Provides a static drawParticleLine method that takes two end locations, a dust flag and a
 * particle count.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import org.bukkit.Location;

public class GuardianWatcher {

	public static void drawParticleLine(Location a, Location b, boolean dust, int particles) {
	}
}
