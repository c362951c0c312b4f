/*
 * Cancels fall damage for entities registered in GadgetsMenu.disableFallDamage(), and on each such
 * event clears that set of every entity that is on the ground.
 */
package com.WeldeMex.GadgetsMenu.listeners.gadgets;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import java.util.Iterator;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FallDamageListener implements Listener {

	@EventHandler(priority = EventPriority.MONITOR)
	public void onEntityDamage(EntityDamageEvent e) {

		if (e.getCause() != EntityDamageEvent.DamageCause.FALL) {

			return;
		}

		if (!GadgetsMenu.disableFallDamage().contains(e.getEntity())) {

			return;
		}

		// The Iterator is needed so entries can be removed while looping without a
		// ConcurrentModificationException. The damaged entity can be among those removed, but its
		// damage is still cancelled because membership was checked before this sweep.
		Iterator<Entity> iter = GadgetsMenu.disableFallDamage().iterator();

		while (iter.hasNext()) {

			Entity entityPlayer = iter.next();

			if (entityPlayer.isOnGround()) {

				iter.remove();
			}
		}

		e.setCancelled(true);
	}
}
