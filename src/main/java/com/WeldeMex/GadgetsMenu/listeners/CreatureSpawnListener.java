/*
 * Undoes another listener's cancellation of creature spawns with the CUSTOM reason while pets or
 * gadgets are enabled, so those entities still appear.
 */
package com.WeldeMex.GadgetsMenu.listeners;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class CreatureSpawnListener implements Listener {

	/**
	 * MONITOR handlers run after all other priorities, so this uncancel is applied last.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void onCreatureSpawn(CreatureSpawnEvent e) {
		if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.CUSTOM) {
			if (PetAPI.isPetsEnabled() || GadgetAPI.isGadgetsEnabled()) {
				if (e.isCancelled()) {
					e.setCancelled(false);
				}
			}
		}
	}

}
