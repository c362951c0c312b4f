/*
 * Abstract base for gadgets that pairs a GadgetType with a per-player cooldown map keyed by UUID;
 * subclasses supply the click action.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public abstract class Gadget implements Listener {
	private GadgetType type;
	private HashMap<UUID, Integer> cooldown = new HashMap<>();
	
	public Gadget(GadgetType type, HashMap<UUID, Integer> cooldown) {
		this.type = type;
		// Stores the caller's map itself, replacing the field's default, so the caller and this
		// gadget share cooldown entries.
		this.cooldown = cooldown;
		if(!type.isEnabled()) return;
	}
	
	public GadgetType getType() {
		return type;
	}
	
	public HashMap<UUID, Integer> cooldown() {
		return cooldown;
	}
	
	public abstract void onClick(Player p);
	
	/**
	 * Allows every player by default; subclasses override to add checks.
	 */
	protected boolean checkRequirements(Player player) {
		return true;
	}
}
