/*
 * Spawns and removes per-player pets, and reports whether the pet feature is switched off in the
 * main config. activePet picks a version-specific spawner class from the server's Bukkit version
 * string. Each pet entity and its scheduler task id live in two static maps keyed by player name,
 * and removePet clears both along with the player's PetsGUI glow entry. The getters hand out the
 * maps themselves, so callers share and change the same state.
 */
package com.WeldeMex.GadgetsMenu.API;

import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Pets.Pet.V1_8_R1;
import com.WeldeMex.GadgetsMenu.Cosmetics.Pets.Pet.V1_8_R2;
import com.WeldeMex.GadgetsMenu.Cosmetics.Pets.Pet.V1_8_R3;
import com.WeldeMex.GadgetsMenu.Cosmetics.Pets.PetsGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class PetsAPI {

	/**
	 * Player name to Bukkit scheduler task id; removePet cancels the task by this id.
	 */
	private static HashMap<String, Integer> ActivatedPet = new HashMap<>();
	/**
	 * Player name to that player's live pet entity.
	 */
	private static HashMap<String, Entity> Pet = new HashMap<>();
	public static Integer PetTask;
	/**
	 * Read and colour-formatted once, when the class loads, so later edits or reloads of the
	 * config file don't change this prefix.
	 */
	private static String petsPrefix = ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu Prefix.Pets"));
	
	public static String getName() {
		return ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Pets"));
	}
	
	/**
	 * Tests run from the most specific prefix to the least, because "1.8.3" and "1.8.8" also start
	 * with "1.8". For example, "1.8.8-R0.1-SNAPSHOT" reaches V1_8_R3, "1.8.3-R0.1" reaches
	 * V1_8_R2, and any other 1.8 string such as "1.8-R0.1" falls to V1_8_R1. Non-1.8 servers get
	 * only a chat message and no pet.
	 */
	public static void activePet(Player player, EntityType entityType, boolean adult, DyeColor dyeColor, int size) {
		String bukkitVersion = Bukkit.getBukkitVersion();
		
		if (!bukkitVersion.startsWith("1.8")) {
			player.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&crequired Spigot 1.8 or higher!"));
		} else if (bukkitVersion.startsWith("1.8.4") || bukkitVersion.startsWith("1.8.4") || bukkitVersion.startsWith("1.8.5") || bukkitVersion.startsWith("1.8.6") || bukkitVersion.startsWith("1.8.7") || bukkitVersion.startsWith("1.8.8") || bukkitVersion.startsWith("1.8.9")) {
			V1_8_R3.pet(player, entityType, adult, dyeColor, size);
		} else if (bukkitVersion.startsWith("1.8.3")) {
			V1_8_R2.pet(player, entityType, adult, dyeColor, size);
		} else if (bukkitVersion.startsWith("1.8")) {
			V1_8_R1.pet(player, entityType, adult, dyeColor, size);
		}
	}
	
	/**
	 * Each step is guarded, so calling this for a player with no pet does nothing. The entity is
	 * removed from the world before its map entry, since that entry is the only reference held
	 * here.
	 */
	public static void removePet(Player player) {
		if (getPet().containsKey(player.getName())) {
			getPet().get(player.getName()).remove();
			getPet().remove(player.getName());
		}
		if (getActivatedPet().containsKey(player.getName())) {
			Bukkit.getScheduler().cancelTask(getActivatedPet().get(player.getName()));
			getActivatedPet().remove(player.getName());
		}
		if (PetsGUI.PetsAddGlow.containsKey(player.getName())) {
			PetsGUI.PetsAddGlow.remove(player.getName());
		}
	}
	
	/**
	 * Returns true when pets are disabled and, unlike isEnabledPets, also tells the player.
	 */
	public static boolean disabledPets(Player player) {
		if (SettingsManager.getConfigFile().getBoolean("Disabled Cosmetics.Pets")) {
			player.sendMessage(ChatUtil.format(getPrefix() + "&cPet Features has been disabled!"));
			return true;
		}
		return false;
	}
	
	/**
	 * getBoolean reads a missing key as false, so pets count as enabled unless the config
	 * explicitly disables them.
	 */
	public static boolean isEnabledPets() {
		if (SettingsManager.getConfigFile().getBoolean("Disabled Cosmetics.Pets")) {
			return false;
		}
		return true;
	}
	
	public static String getPrefix() {
		return petsPrefix;
	}
	
	public static HashMap<String, Entity> getPet() {
		return Pet;
	}
	
	public static HashMap<String, Integer> getActivatedPet() {
		return ActivatedPet;
	}
	
	public static Integer getPetTask() {
		return PetTask;
	}
	
}
