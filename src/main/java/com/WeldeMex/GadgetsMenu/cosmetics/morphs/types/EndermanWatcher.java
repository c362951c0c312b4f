/*
 * Teleports a player to a random point within maxRadius on X and Z, placed at that column's
 * highest block, with a sound and flame particles.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class EndermanWatcher {

	public static void randomTeleport(Player player, int maxRadius) {
		Location location = player.getLocation().clone();
		// Offsets are uniform in [-maxRadius, maxRadius); with maxRadius 10, each axis moves by up
		// to 10 blocks.
		location.setX(player.getLocation().getX() + ((Math.random() * maxRadius * 2) - maxRadius));
		location.setZ(player.getLocation().getZ() + ((Math.random() * maxRadius * 2) - maxRadius));
		// Y is set to the highest block in the target column, placing the player on that column's
		// top surface.
		location.setY(player.getLocation().getWorld().getHighestBlockAt(location.getBlockX(), location.getBlockZ()).getY());
		player.teleport(location);
		SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player.getLocation());
		ParticleEffect.FLAME.display(player.getLocation().add(0, 1.5, 0), 0.5F, 0.5F, 0.5F, 0, 8);
	}
}
