/*
 * Throws a tagged snowball along the player's eye direction, plays a throw sound, then checks it
 * every 5 ticks. When the snowball is dead, 15 coloured item-crack particles appear where it was
 * last, and the task stops.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class SnowmanWatcher {

	public static void throwSnowball(Player player) {
		final Snowball snowball = player.launchProjectile(Snowball.class,
				player.getEyeLocation().getDirection().multiply(1.25).add(new Vector(0, 0.1, 0)));
		snowball.setMetadata(GadgetsMenu.getInstance().getPluginName(),
				new FixedMetadataValue(GadgetsMenu.getInstance(), true));
		SoundEffect.ENTITY_SNOWBALL_THROW.playSound(snowball.getLocation());
		new BukkitRunnable() {
			int step = 0;

			public void run() {
				step++;
				// After 100 checks, at tick 1 + 99 × 5 = 496, the task cancels even if the
				// snowball is still alive. cancel only stops later runs, so the dead check below
				// still runs this once.
				if (step >= 100)
					cancel();
				if (snowball.isDead()) {
					for (int i = 1; i <= 15; i++) {
						// The data byte comes from nextInt(15), so it is 0 to 14. The particles
						// appear 0.7 blocks above the snowball, with a 0.5 spread on each axis.
						ParticleEffect.ITEM_CRACK.display(new ParticleEffect.ItemData(Material.INK_SACK,
								(byte) GadgetsMenu.random().nextInt(15)), snowball.getLocation().add(0, 0.7, 0), 0.5f,
								0.5f, 0.5f);
					}
					cancel();
					return;
				}
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 1L, 5L);
	}
}
