/*
 * Cancels a kick only when all four conditions hold: the player's UUID is in
 * GadgetsMenu.disableKick(), the kick reason contains "Flying", gadgets are enabled, and the
 * ROCKET gadget is enabled.
 */
package com.WeldeMex.GadgetsMenu.listeners.gadgets;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;

public class PlayerKickListener implements Listener {
	/**
	 * LOWEST priority runs this before other handlers, so they already see the kick as cancelled.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onKick(PlayerKickEvent e) {

		if (!GadgetsMenu.disableKick().contains(e.getPlayer().getUniqueId())) {

			return;
		}

		// A case-sensitive substring test, so a reason worded without "Flying" is not cancelled.
		if (!e.getReason().contains("Flying")) {

			return;
		}

		if (!GadgetAPI.isGadgetsEnabled()) {

			return;
		}

		if (!GadgetType.ROCKET.isEnabled()) {

			return;
		}

		e.setCancelled(true);
	}
}
