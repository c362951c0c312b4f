/*
 * Cancels suffocation damage, but only for entities held in GadgetsMenu.disableBlockDamage();
 * damage from every other cause, and to every other entity, is left alone.
 */
package com.WeldeMex.GadgetsMenu.listeners.gadgets;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class BlockDamageListener implements Listener {

	@EventHandler(priority = EventPriority.MONITOR)
	public void onBlockDamage(EntityDamageEvent e) {

		if (e.getCause() != EntityDamageEvent.DamageCause.SUFFOCATION) {
			return;
		}

		// Membership is tested with contains on the entity object itself; the set is not changed
		// here.
		if (!GadgetsMenu.disableBlockDamage().contains(e.getEntity())) {
			return;
		}

		e.setCancelled(true);
	}
}
