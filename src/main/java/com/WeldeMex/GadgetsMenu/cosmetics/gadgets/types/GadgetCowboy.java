/*
 * Cowboy gadget. A click passes the user and the first eligible player within 15 blocks to the NMS
 * manager's setPassenger, or messages the user when none qualifies. It has no per-tick behaviour.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.PlaceHolders;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class GadgetCowboy extends Gadget {
	
	public GadgetCowboy(UUID uuid) {
		super(uuid, GadgetType.COWBOY);
	}

	@Override
	public void onClick() {
		for (Player players : PlaceHolders.getNearbyPlayers(getPlayer().getLocation(), 15)) {
			if (players instanceof Player) {
				if (players == getPlayer()) {
					continue;
				}
				if (players.getPassenger() != null) {
					continue;
				}
				if (players.getVehicle() == getPlayer() || getPlayer().getVehicle() == players) {
					continue;
				}
				if (players.hasMetadata("NPC")) {
					continue;
				}
				
				GadgetsMenu.getNMSManager().setPassenger(players, getPlayer());
				return;
			}
			getPlayer().sendMessage(MessageType.NO_PLAYER_NEARBY.getFormatMessage());
			return;
		}
		getPlayer().sendMessage(MessageType.NO_PLAYER_NEARBY.getFormatMessage());
	}
	
	@Override
	public void onUpdate() {
	
	}
	
	@Override
	public void onClear() {
		// Unregisters only this object, not the inherited GadgetListener.
		HandlerList.unregisterAll(this);
	}
}
