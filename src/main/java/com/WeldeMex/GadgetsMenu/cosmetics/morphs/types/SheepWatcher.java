/*
 * Disguises a player as the given mob type and plays a sheep sound. For about 160 ticks it
 * recolours the disguise's wool at random, then sets it to white. The colour loop is a timer that
 * writes through the disguise's watcher, so it can only start once the disguise exists.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.DyeColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class SheepWatcher {

	public static void rainbowSheep(final Player player, final DisguiseType disguiseType) {
		SoundEffect.ENTITY_SHEEP_AMBIENT.playSound(player);
		MobDisguise disguise = new MobDisguise(disguiseType);
		DisguiseAPI.disguiseToAll(player, disguise);
		if (!GadgetsMenu.getPlayerManager(player).canSeeSelfMorph())
			disguise.setViewSelfDisguise(false);
		disguise.setModifyBoundingBox(true);
		disguise.setShowName(true);
		// The library watcher needs its fully qualified name because this class's own name hides
		// the simple name.
		final me.libraryaddict.disguise.disguisetypes.watchers.SheepWatcher watcher = (me.libraryaddict.disguise.disguisetypes.watchers.SheepWatcher) disguise
				.getWatcher();

		final String[] colors = new String[] { "BLACK", "BLUE", "BROWN", "CYAN", "GRAY", "GREEN", "LIGHT_BLUE", "LIME",
				"MAGENTA", "ORANGE", "PINK", "PURPLE", "RED", "SILVER", "WHITE", "YELLOW" };

		BukkitRunnable runnable = new BukkitRunnable() {
			int step = 0;

			@Override
			public void run() {
				step++;
				if (!disguiseType.equals(DisguiseType.SHEEP))
					cancel();
				// The timer starts after 1 tick and repeats every 5. Steps 1 to 32 each pick a
				// random colour. Step 33, at tick 1 + 32 × 5 = 161, sets white and stops the
				// timer.
				if (step <= 32) {
					// Every name in colors must match a DyeColor constant, because valueOf throws
					// IllegalArgumentException for an unknown name.
					watcher.setColor(DyeColor.valueOf(colors[GadgetsMenu.random().nextInt(colors.length)]));
				} else {
					watcher.setColor(DyeColor.WHITE);
					cancel();
				}
			}
		};
		runnable.runTaskTimer(GadgetsMenu.getInstance(), 1, 5);
	}
}
