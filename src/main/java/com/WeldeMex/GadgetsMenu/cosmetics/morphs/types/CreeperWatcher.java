/*
 * Plays the creeper morph skill. It disguises the player as an ignited creeper; 30 ticks later it
 * shows an explosion, pushes nearby players upward and re-disguises the player as a powered,
 * non-ignited creeper. The activated list blocks repeat use until that delayed task has finished.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.utils.MathUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.UUID;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.MainHand;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class CreeperWatcher {

	/**
	 * UUIDs of players whose explosion is pending; a UUID is added on use and removed at the end
	 * of the delayed task.
	 */
	private static ArrayList<UUID> activated = new ArrayList<UUID>();

	public static void explode(final Player player, final DisguiseType disguiseType) {
		if (activated.contains(player.getUniqueId())) {
			player.sendMessage(MessageType.MORPH_SKILL_IS_ACTIVATED.getFormatMessage().replace("{MORPH}", MorphType.CREEPER.getDisplayNameStripColor()));
			return;
		}
		activated.add(player.getUniqueId());
		SoundEffect.ENTITY_CREEPER_PRIMED.playSound(player);
		// Builds a new disguise from the given type; the cast to the library's CreeperWatcher
		// below expects that type to be a creeper.
		final MobDisguise disguise = new MobDisguise(disguiseType);
		DisguiseAPI.disguiseToAll(player, disguise);
		// Self-view is turned off after the disguise is applied, for players whose setting says
		// they should not see their own morph.
		if (!GadgetsMenu.getPlayerManager(player).canSeeSelfMorph()) {
			disguise.setViewSelfDisguise(false);
		}
		disguise.setShowName(true);
		final me.libraryaddict.disguise.disguisetypes.watchers.CreeperWatcher watcher = (me.libraryaddict.disguise.disguisetypes.watchers.CreeperWatcher) disguise.getWatcher();
		watcher.setIgnited(true);
		watcher.setMainHand(MainHand.LEFT);
		new BukkitRunnable() {
			public void run() {
				ParticleEffect.EXPLOSION_HUGE.display(player.getLocation());
				ParticleEffect.SMOKE_LARGE.display(player.getLocation());
				SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(player.getLocation());
				// Searches a box reaching 3 blocks on X and Z and 2.5 blocks on Y around the
				// player.
				for (Entity entity : player.getNearbyEntities(3, 2.5, 3)) {
					if (entity == player) {
						continue;
					}
					if (entity instanceof Player) {
						// Only other players are pushed; they keep their X and Z velocity, get Y
						// set to 1, and receive a random circle vector scaled by 0.7.
						MathUtil.applyVelocity(entity, new Vector(entity.getVelocity().getX(), 1, entity.getVelocity().getZ()).add(MathUtil.getRandomCircleVector().multiply(0.7)));
					}
				}
				// Swaps the ignited look for a powered one and applies the disguise to everyone
				// again so the change is shown.
				watcher.setIgnited(false);
				watcher.setPowered(true);
				DisguiseAPI.disguiseToAll(player, disguise);
				if (!GadgetsMenu.getPlayerManager(player).canSeeSelfMorph()) {
					disguise.setViewSelfDisguise(false);
				}
				disguise.setModifyBoundingBox(true);
				if (activated.contains(player.getUniqueId())) {
					activated.remove(player.getUniqueId());
				}
			};
		}.runTaskLater(GadgetsMenu.getInstance(), 30L);
	}
}
