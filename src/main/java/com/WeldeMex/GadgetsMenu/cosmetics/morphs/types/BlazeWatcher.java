/*
 * Fires a fireball as the blaze morph skill and stops blaze-morphed players from being kicked with
 * a reason containing "Flying". A player's UUID stays in activated from launch until the fireball
 * dies or 100 ticks pass; a second call in that window only sends a message.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.UUID;

import me.libraryaddict.disguise.disguisetypes.DisguiseType;

import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class BlazeWatcher implements Listener {

	/**
	 * UUIDs of players whose fireball is still being tracked; a UUID is added at launch and
	 * removed by the timer task.
	 */
	private static ArrayList<UUID> activated = new ArrayList<UUID>();

	public static void shootFireballs(final Player player) {
		if (activated.contains(player.getUniqueId())) {
			player.sendMessage(MessageType.MORPH_SKILL_IS_ACTIVATED.getFormatMessage().replace("{MORPH}", MorphType.BLAZE.getDisplayNameStripColor()));
			return;
		}
		activated.add(player.getUniqueId());
		Fireball fireball = (Fireball) player.launchProjectile(Fireball.class);
		// No fire and zero yield, so the fireball's impact sets nothing alight and has no
		// explosion power.
		fireball.setIsIncendiary(false);
		fireball.setYield(0);
		// Tags the fireball with metadata keyed by the plugin name.
		fireball.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
		new BukkitRunnable() {
			int time = 0;

			@Override
			public void run() {
				// The task runs every tick from delay 0, so time counts ticks; 100 ticks is about
				// five seconds at 20 ticks per second.
				time++;
				if ((fireball.isDead() || time >= 100)) {
					if (activated.contains(player.getUniqueId())) {
						activated.remove(player.getUniqueId());
					}
					cancel();
				}
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 0, 1);
	}

	@EventHandler(priority = EventPriority.LOWEST)
	public void onKick(PlayerKickEvent e) {
		if (MorphAPI.getSelected().containsKey(e.getPlayer().getUniqueId())) {
			// Only kicks whose reason contains "Flying" are considered.
			if (e.getReason().contains("Flying")) {
				if (MorphAPI.getSelected().get(e.getPlayer().getUniqueId()) != DisguiseType.BLAZE.name()) {
					return;
				}
				e.setCancelled(true);
			}
		}
	}
}
