/*
 * Makes a bat-morphed player's flight toggle a leap instead: it boosts them along their view with
 * a fixed upward part, plays a bat sound and keeps them out of flight.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.utils.MathUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import me.libraryaddict.disguise.disguisetypes.DisguiseType;

import org.bukkit.GameMode;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.util.Vector;

public class BatWatcher implements Listener {

	/**
	 * LOWEST priority runs this before other handlers of the event.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerToggleFlight(PlayerToggleFlightEvent e) {
		if (MorphAPI.getSelected().containsKey(e.getPlayer().getUniqueId())) {
			// Creative players, and players who are already flying, keep normal flight toggling.
			if (e.getPlayer().getGameMode() == GameMode.CREATIVE || e.getPlayer().isFlying()) {
				return;
			}
			if (MorphAPI.getSelected().get(e.getPlayer().getUniqueId()) != DisguiseType.BAT.name()) {
				return;
			}
			Vector v = e.getPlayer().getLocation().getDirection();
			// Overwrites the vertical part with 0.75, so even looking straight down gives an
			// upward leap.
			v.setY(0.75);
			MathUtil.applyVelocity(e.getPlayer(), v);
			SoundEffect.ENTITY_BAT_LOOP.playSound(e.getPlayer());
			// Forcing flight off and cancelling the toggle leaves the player in normal movement
			// after the boost.
			e.getPlayer().setFlying(false);
			e.setCancelled(true);
		}
	}
}
