/*
 * Gives nearby players a zombie disguise for 80 ticks on a caster's behalf. activated blocks a
 * repeat use while one is running. players maps the caster's UUID to the entities this use
 * disguised, so onClear undoes only those. If nothing is in the first box, or the scan meets any
 * non-player, the caster is told no player is nearby and the guard is lifted at once.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ZombieWatcher {

	/**
	 * Caster UUID to the entities disguised by that caster's current use.
	 */
	private static HashMap<UUID, ArrayList<Entity>> players = new HashMap<>();
	private static ArrayList<UUID> activated = new ArrayList<>();

	public static void infectNearbyPlayers(final Player player) {

		if (activated.contains(player.getUniqueId())) {
			player.sendMessage(MessageType.MORPH_SKILL_IS_ACTIVATED.getFormatMessage().replace("{MORPH}", MorphType.ZOMBIE.getDisplayNameStripColor()));
			return;
		}

		activated.add(player.getUniqueId());

		players.put(player.getUniqueId(), new ArrayList<>());

		SoundEffect.ENTITY_ZOMBIE_AMBIENT.playSound(player);

		// The 2.5-block box only decides whether anything is near. The loop then scans a wider
		// box, 3.5 horizontally and 2.5 vertically.
		if (player.getNearbyEntities(2.5, 2.5, 2.5).size() > 0) {
			for (Entity en : player.getNearbyEntities(3.5, 2.5, 3.5)) {
				if (en instanceof Player) {
					// Players who already have a disguise are skipped and not recorded, so cleanup
					// never removes a disguise this code did not add.
					if (!DisguiseAPI.isDisguised(en)) {
						MobDisguise disguise = new MobDisguise(DisguiseType.ZOMBIE);
						DisguiseAPI.disguiseToAll(en, disguise);
						if (!GadgetsMenu.getPlayerManager(player).canSeeSelfMorph())
							disguise.setViewSelfDisguise(false);
						disguise.setModifyBoundingBox(true);
						disguise.setShowName(true);
						players.get(player.getUniqueId()).add(en);
					}
				} else {
					// Any non-player entity nearby aborts the skill
					onClear(player);
					// Any players disguised earlier in this scan have already been undisguised by
					// the onClear call above.
					player.sendMessage(MessageType.NO_PLAYER_NEARBY.getFormatMessage());
					if (activated.contains(player.getUniqueId()))
						activated.remove(player.getUniqueId());
					return;
				}
			}
		} else {
			player.sendMessage(MessageType.NO_PLAYER_NEARBY.getFormatMessage());
			if (activated.contains(player.getUniqueId()))
				activated.remove(player.getUniqueId());
			return;
		}

		// Runs only after a scan that met no non-player entity. 80 ticks later it plays a death
		// sound, undoes the disguises and frees the caster.
		new BukkitRunnable() {
			public void run() {
				SoundEffect.ENTITY_ZOMBIE_DEATH.playSound(player.getLocation());
				onClear(player);
				if (activated.contains(player.getUniqueId()))
					activated.remove(player.getUniqueId());
			}
		}.runTaskLater(GadgetsMenu.getInstance(), 80);
	}

	/**
	 * Only entities still disguised are undisguised. Removing the caster's entry means the next
	 * use starts with a fresh list.
	 */
	public static void onClear(Player player) {
		if (players.containsKey(player.getUniqueId())) {
			for (Entity en : players.get(player.getUniqueId())) {
				if (DisguiseAPI.isDisguised(en))
					DisguiseAPI.undisguiseToAll(en);
			}
			players.remove(player.getUniqueId());
		}
	}

	/**
	 * Undisguises every recorded entity, for all casters, that is still disguised.
	 */
	public static void onClear() {
		if (players != null) {
			for (ArrayList<Entity> entities : players.values()) {
				for (Entity en : entities) {
					if (DisguiseAPI.isDisguised(en))
						DisguiseAPI.undisguiseToAll(en);
				}
			}
		}
	}
}
