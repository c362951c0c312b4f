/*
 * Static entry points for pet cosmetics: spawning a pet through Pet.spawnEntity, renaming it, and
 * tearing down its state. Two maps here hold pet state by player name: the spawned entity in pets
 * and a scheduler task id in ActivatedPet. PetManager and PetEntityManager hold further state by
 * UUID. removePet clears all four, and clears the saved selection only when syncToDatabase is
 * true. Config reads decide whether pets are disabled, purchasable or findable in the mystery box.
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.Pet;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.GEntityType;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PetAPI {
	
	public static Integer PetTask;
	
	/**
	 * Player name to the task id of the player's active pet task. renamePet takes a key here as
	 * the sign that a pet entity is out.
	 */
	private static HashMap<String, Integer> ActivatedPet = new HashMap<String, Integer>();
	/**
	 * Player name to the spawned pet entity. getPet returns this live map.
	 */
	private static HashMap<String, Entity> pets = new HashMap<String, Entity>();
	
	public static String getName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Pets"));
	}
	
	public static void equipPet(Player player, String petName, GEntityType petType) {
		Pet.spawnEntity(player, petName, petType);
	}
	
	/**
	 * The entity is renamed only when ActivatedPet holds the player. The new name is stored
	 * through the player manager in every case, so it still applies when no pet is out.
	 */
	public static void renamePet(Player player, String petName) {
		if(ActivatedPet.containsKey(player.getName())) {
			Entity pet = getPet().get(player.getName());
			pet.setCustomName(ChatUtil.format(petName));
		}
		GadgetsMenu.getPlayerManager(player).setPetName(petName);
	}
	
	/**
	 * Removes the entity from the world before dropping its entry, then cancels the pet task. Each
	 * step is skipped when its entry is absent, so a player without a pet passes through without
	 * effect.
	 */
	public static void removePet(Player player, boolean syncToDatabase) {
		if(getPet().containsKey(player.getName())) {
			getPet().get(player.getName()).remove();
			getPet().remove(player.getName());
		}
		if(getActivatedPet().containsKey(player.getName())) {
			Bukkit.getScheduler().cancelTask(getActivatedPet().get(player.getName()));
			getActivatedPet().remove(player.getName());
		}
		if(PetManager.getSelectedPet().containsKey(player.getUniqueId())) {
			PetManager.getSelectedPet().remove(player.getUniqueId());
		}
		if(PetEntityManager.getSelectedPetsEntity().containsKey(player.getUniqueId())) {
			PetEntityManager.getSelectedPetsEntity().remove(player.getUniqueId());
		}
		if(syncToDatabase) {
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedPet();
		}
	}
	
	public static boolean isPetsDisabled(Player player) {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Pets")) {
			player.sendMessage(MessageType.PET_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}
	
	public static boolean isPetsEnabled() {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Pets")) {
			return false;
		}
		return true;
	}
	
	public static boolean isPurchasePetEnabled() {
		// Pets are purchasable only when this flag and MainAPI's global purchase switch are both
		// on.
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Pets") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}
		return false;
	}
	
	public static boolean canBeFound() {
		// Pet loot needs both this flag and an enabled mystery box.
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Pets") && MysteryBoxAPI.isMysteryBoxEnabled()) {
			return true;
		}
		return false;
	}
	
	public static HashMap<String, Entity> getPet() {
		return pets;
	}
	
	public static HashMap<String, Integer> getActivatedPet() {
		return ActivatedPet;
	}

	public static Integer getPetTask() {
		return PetTask;
	}
	
}
