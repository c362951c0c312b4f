/*
 * Launches a tagged arrow in the direction the player faces, at 1.25 times the unit direction plus
 * a 0.1 upward push. A polling task then removes the arrow once it lands or becomes invalid.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class SkeletonWatcher {

	public static void throwArrow(Player player) {
		final Arrow arrow = player.launchProjectile(Arrow.class,
				player.getLocation().getDirection().multiply(1.25).add(new Vector(0, 0.1, 0)));
		// The true value stored under the plugin's name marks this arrow as one launched here.
		arrow.setMetadata(GadgetsMenu.getInstance().getPluginName(),
				new FixedMetadataValue(GadgetsMenu.getInstance(), true));

		// Polls every 5 ticks and ends when the arrow is on the ground or no longer valid.
		new BukkitRunnable() {
			public void run() {
				if (arrow.isOnGround() || !arrow.isValid()) {
					arrow.remove();
					cancel();
				}
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 1L, 5L);
	}
}
