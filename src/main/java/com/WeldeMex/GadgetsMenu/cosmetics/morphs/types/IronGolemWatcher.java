package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.utils.MathUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class IronGolemWatcher {

	/**
	 * Throws the other players within 3 blocks up into the air, as an iron golem does.
	 */
	public static void launch(Player player) {
		SoundEffect.ENTITY_IRONGOLEM_ATTACK.playSound(player.getLocation());
		for (Entity entity : player.getNearbyEntities(3, 2.5, 3)) {
			if (entity instanceof Player) {
				MathUtil.applyVelocity(entity, new Vector(entity.getVelocity().getX(), 1.2, entity.getVelocity().getZ()));
			}
		}
	}
}
