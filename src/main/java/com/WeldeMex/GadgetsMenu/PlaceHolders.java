/*
 * Static helpers for placeholder values. Two of them collect the players or armour stands inside a
 * box around a location, and getCredits reads a player's mystery dust from that player's
 * PlayerManager.
 */
package com.WeldeMex.GadgetsMenu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class PlaceHolders {

	/**
	 * Armor stands within radius blocks of the location (the stand-in holograms).
	 */
	public static List<LivingEntity> getNearbyArmorStands(Location location, int radius) {
		List<LivingEntity> armorStands = new ArrayList<LivingEntity>();
		// Bukkit takes half-sizes here, so radius 3 searches a 6×6×6 box centred on the location.
		// The location must have a world.
		for (Entity entity : location.getWorld().getNearbyEntities(location, radius, radius, radius)) {
			if (entity instanceof ArmorStand) {
				// The cast to LivingEntity holds because ArmorStand extends it in Bukkit.
				armorStands.add((LivingEntity) entity);
			}
		}
		return armorStands;
	}

	public static List<Player> getNearbyPlayers(Location location, int radius) {
		List<Player> players = new ArrayList<Player>();
		for (Entity entity : location.getWorld().getNearbyEntities(location, radius, radius, radius)) {
			if (entity instanceof Player) {
				players.add((Player) entity);
			}
		}
		return players;
	}

	public static int getCredits(Player player) {
		// This creates the player's PlayerManager if it does not exist yet.
		return GadgetsMenu.getPlayerManager(player).getMysteryDust();
	}
}
