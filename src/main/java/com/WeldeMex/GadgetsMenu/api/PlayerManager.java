/*
 * Keeps one player's live cosmetic state in fields and sends each stored value to its backing
 * store on every call. Mystery dust goes to PlayerPoints, the MySQL table or the userdata file,
 * checked in that order. Pet name and settings go to the table when the database is enabled, and
 * to the file otherwise; mystery boxes live only in the file. Only the bypass setting is cached,
 * so every other getter reads storage again. Methods that call getPlayer() need the player online,
 * since Bukkit returns null for an offline UUID.
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.types.Suit;
import com.WeldeMex.GadgetsMenu.hook.PlayerPoints;
import com.WeldeMex.GadgetsMenu.mystery.dust.MysteryDustStorage;
import com.WeldeMex.GadgetsMenu.mystery.newbox.MysteryBox;
import com.WeldeMex.GadgetsMenu.mysql.SelectQuery;
import com.WeldeMex.GadgetsMenu.mysql.UpdateQuery;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Quality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * One player's state: what is active now (gadget, suit, cooldowns, reward task) and what is
 * stored (mystery dust, mystery boxes, pet name, settings) in the userdata file or, in database
 * mode, the player table.
 */
public class PlayerManager
{

	private UUID uuid;
	private Gadget currentGadget;
	private Suit currentSuit;
	/**
	 * Handed out as the live map by gadgetCooldown(), so callers add, read and remove entries on
	 * it directly; nothing here clears it.
	 */
	private HashMap<GadgetType, Long> gadgetCooldown = new HashMap<GadgetType, Long>();
	/**
	 * Starts at -1, meaning no reward task id is held yet.
	 */
	private int mysteryBoxRewardRunnable = -1;
	/**
	 * String form of the bypass setting, null until isBypassCooldown first reads storage or
	 * setBypassCooldown writes it.
	 */
	private String bypassCooldown;

	public PlayerManager(UUID uuid) {
		this.uuid = uuid;
	}

	public Player getPlayer() {
		return Bukkit.getPlayer(uuid);
	}

	private FileManager getPlayerDataFile() {
		// Looked up through the offline player, so file reads and writes work while the player is
		// offline.
		return FileManager.getPlayerDataFile(Bukkit.getOfflinePlayer(uuid));
	}

	/**
	 * Writes the player's UUID, starting mystery dust and settings to the userdata file where they
	 * are missing, and in database mode adds the player's row.
	 */
	public void registerToFile() {
		FileManager file = getPlayerDataFile();
		int starterDust = FileManager.getConfigFile().getInt("Coin System.Starter Credits");
		file.addDefault("UUID", uuid.toString());
		// Mystery dust was called Credits before.
		file.addDefault("Mystery Dust", file.get("Credits", starterDust));
		file.addDefault("Settings.Morphs-Self-View", true);
		if (MainAPI.isDatabaseEnabled()) {
			// The row starts with the configured starter dust, not a carried-over Credits value,
			// and takes the name from the online player.
			new UpdateQuery(uuid).insert(getPlayer().getName(), getDefaultPetName(), starterDust);
		}
	}

	public void updatePlayerName() {
		getPlayerDataFile().set("Name", getPlayer().getName());
		if (MainAPI.isDatabaseEnabled()) {
			new UpdateQuery(uuid).update("Name", getPlayer().getName());
		}
	}

	// Mystery Dust, kept where MainAPI.getMysteryDustStorage() says

	public int getMysteryDust() {
		if (MysteryDustStorage.isUsingPlayerPointsStorage()) {
			return PlayerPoints.look(uuid);
		}
		if (MysteryDustStorage.isUsingMySQLStorage()) {
			String dust = new SelectQuery(uuid).getData("Mystery_Dust");
			// An empty column reads as 0; any other value must parse as an int or parseInt throws.
			return dust.equals("") ? 0 : Integer.parseInt(dust);
		}
		// Reached only when neither PlayerPoints nor MySQL storage is in use.
		return getPlayerDataFile().getInt("Mystery Dust");
	}

	public void setMysteryDust(int mysteryDust) {
		if (MysteryDustStorage.isUsingPlayerPointsStorage()) {
			PlayerPoints.set(uuid, mysteryDust);
		} else if (MysteryDustStorage.isUsingMySQLStorage()) {
			new UpdateQuery(uuid).update("Mystery_Dust", mysteryDust);
		} else {
			getPlayerDataFile().set("Mystery Dust", mysteryDust);
		}
	}

	public void addMysteryDust(int mysteryDust) {
		// Read-modify-write through the chosen store: with 50 held, adding 20 sets 70.
		setMysteryDust(getMysteryDust() + mysteryDust);
	}

	public void removeMysteryDust(int mysteryDust) {
		// The result is not clamped, so with 10 held, removing 30 passes -20 to setMysteryDust.
		setMysteryDust(getMysteryDust() - mysteryDust);
	}

	// Mystery Boxes: the vault menus read them from the userdata list "Mystery Boxes"

	public int getMysteryBoxes() {
		// Counts the file list's entries whatever the dust storage or database mode.
		return getPlayerDataFile().getStringList("Mystery Boxes").size();
	}

	public void giveMysteryBoxes(Quality quality, int amount) {
		for (int i = 0; i < amount; i++) {
			// Boxes are handed out one call at a time; zero or a negative amount gives none.
			MysteryBox.giveMysteryBox(getPlayer(), quality);
		}
	}

	public void removeMysteryBox(int index) {
		// Works on a new ArrayList so the element can be removed, then writes the whole list back;
		// an index outside the list makes ArrayList.remove throw before anything is written.
		List<String> boxes = new ArrayList<String>(getPlayerDataFile().getStringList("Mystery Boxes"));
		boxes.remove(index);
		getPlayerDataFile().set("Mystery Boxes", boxes);
	}

	public int getMysteryBoxRewardRunnable() {
		return mysteryBoxRewardRunnable;
	}

	public void setMysteryBoxRewardRunnable(int taskId) {
		mysteryBoxRewardRunnable = taskId;
	}

	// Pet name

	private String getDefaultPetName() {
		// Replaces {PLAYER} with the online player's name, e.g. a setting of "{PLAYER}'s Pet" for
		// player Sam gives "Sam's Pet".
		return FileManager.getConfigFile().getString("GadgetsMenu.Settings.Default Pet Name").replace("{PLAYER}", getPlayer().getName());
	}

	public String getPetName() {
		String petName = MainAPI.isDatabaseEnabled() ? new SelectQuery(uuid).getData("Pet_Name") : getPlayerDataFile().getString("Pet Name");
		// A null or empty stored name falls back to the default, so an unset name shows the
		// configured default.
		return petName == null || petName.equals("") ? getDefaultPetName() : petName;
	}

	public void setPetName(String petName) {
		if (MainAPI.isDatabaseEnabled()) {
			new UpdateQuery(uuid).update("Pet_Name", petName);
		} else {
			getPlayerDataFile().set("Pet Name", petName);
		}
	}

	// Settings

	/**
	 * A player with the bypass permission skips cooldowns unless the Ignore Cooldown setting was
	 * switched off ("none" or no value: never set). Gadgets ask every tick, so it is read from
	 * storage once.
	 */
	public boolean isBypassCooldown() {
		if (bypassCooldown == null) {
			// String.valueOf turns a missing value into "null", so the cache is filled from then
			// on and only a stored "false" turns the bypass off.
			bypassCooldown = String.valueOf(MainAPI.isDatabaseEnabled() ? new SelectQuery(uuid).getData("Bypass_Cooldown") : getPlayerDataFile().getString("Settings.Bypass-Cooldown"));
		}
		// The permission is checked live on each call; only the setting is cached.
		return getPlayer().hasPermission("gadgetsmenu.cooldown.bypass") && !bypassCooldown.equals("false");
	}

	public void setBypassCooldown(boolean bypassCooldown) {
		// Updating the cache first lets the next isBypassCooldown use the new value without
		// reading storage.
		this.bypassCooldown = String.valueOf(bypassCooldown);
		if (MainAPI.isDatabaseEnabled()) {
			new UpdateQuery(uuid).update("Bypass_Cooldown", String.valueOf(bypassCooldown));
		} else {
			getPlayerDataFile().set("Settings.Bypass-Cooldown", String.valueOf(bypassCooldown));
		}
	}

	public boolean canSeeSelfMorph() {
		if (MainAPI.isDatabaseEnabled()) {
			// In the table any value other than "false", an empty one included, means the morph is
			// shown.
			return !new SelectQuery(uuid).getData("Morphs_Self_View").equals("false");
		}
		// A missing file key reads as false; registerToFile writes true as the default.
		return getPlayerDataFile().getBoolean("Settings.Morphs-Self-View");
	}

	public void setSelfMorph(boolean selfMorph) {
		if (MainAPI.isDatabaseEnabled()) {
			new UpdateQuery(uuid).update("Morphs_Self_View", String.valueOf(selfMorph));
		} else {
			getPlayerDataFile().set("Settings.Morphs-Self-View", selfMorph);
		}
	}

	// Unlocked cosmetics: the enabled ones the player has the permission of

	private int countPermitted(List<String> permissions) {
		int unlocked = 0;
		for (String permission : permissions) {
			// Each list entry is checked separately, so a permission listed twice counts twice.
			if (getPlayer().hasPermission(permission)) {
				unlocked++;
			}
		}
		return unlocked;
	}

	public int getUnlockedHats() {
		List<String> permissions = new ArrayList<String>();
		for (HatType type : HatType.enabled()) permissions.add(type.getPermission());
		return countPermitted(permissions);
	}

	public int getUnlockedParticles() {
		List<String> permissions = new ArrayList<String>();
		for (ParticleType type : ParticleType.enabled()) permissions.add(type.getPermission());
		return countPermitted(permissions);
	}

	/**
	 * Counts pieces: every suit has four.
	 */
	public int getUnlockedSuits() {
		List<String> permissions = new ArrayList<String>();
		// Each piece's permission is added, so a suit with two of its four pieces permitted adds
		// 2.
		for (SuitType type : SuitType.enabled()) permissions.addAll(type.getPermission());
		return countPermitted(permissions);
	}

	public int getUnlockedGadgets() {
		List<String> permissions = new ArrayList<String>();
		for (GadgetType type : GadgetType.enabled()) permissions.add(type.getPermission());
		return countPermitted(permissions);
	}

	public int getUnlockedPets() {
		List<String> permissions = new ArrayList<String>();
		for (PetEntityType type : PetEntityType.enabled()) permissions.add(type.getPermission());
		return countPermitted(permissions);
	}

	public int getUnlockedMorphs() {
		List<String> permissions = new ArrayList<String>();
		for (MorphType type : MorphType.enabled()) permissions.add(type.getPermission());
		return countPermitted(permissions);
	}

	public int getUnlockedBanners() {
		List<String> permissions = new ArrayList<String>();
		for (BannerType type : BannerType.enabled()) permissions.add(type.getPermission());
		return countPermitted(permissions);
	}

	public int getUnlockedEmotes() {
		List<String> permissions = new ArrayList<String>();
		for (EmoteType type : EmoteType.enabled()) permissions.add(type.getPermission());
		return countPermitted(permissions);
	}

	public int getUnlockedCloaks() {
		List<String> permissions = new ArrayList<String>();
		for (CloakType type : CloakType.enabled()) permissions.add(type.getPermission());
		return countPermitted(permissions);
	}

	// Active cosmetics

	public Gadget getCurrentGadget() {
		return currentGadget;
	}

	public void setCurrentGadget(Gadget gadget) {
		currentGadget = gadget;
	}

	public void removeGadget() {
		if (currentGadget != null) {
			// clear() runs on the gadget before the reference is dropped; with no gadget active
			// the call does nothing.
			currentGadget.clear();
			currentGadget = null;
		}
	}

	public Suit getCurrentSuit() {
		return currentSuit;
	}

	public void setCurrentSuit(Suit suit) {
		currentSuit = suit;
	}

	public void removeSuit() {
		if (currentSuit != null) {
			// As with gadgets, the suit is cleared before the field is nulled.
			currentSuit.clear();
			currentSuit = null;
		}
	}

	public void removeCloak() {
		// Handled by CloakType, since this manager keeps no cloak reference.
		CloakType.remove(getPlayer());
	}

	// Cooldowns

	/**
	 * The time, in milliseconds, at which each gadget may be used again.
	 */
	public HashMap<GadgetType, Long> gadgetCooldown() {
		return gadgetCooldown;
	}

	public boolean isCooldownInActionBarEnabled() {
		// Fixed to true; no setting is read.
		return true;
	}

	/**
	 * Shows in the action bar how long the cooldown still runs: a bar of ten marks, green for
	 * the time gone and red for the time left, and the seconds left.
	 */
	public void sendCooldownBar(String name, long endMillis, int cooldownSeconds) {
		// Seconds left, floored at zero once the end time has passed.
		double left = Math.max(0, endMillis - System.currentTimeMillis()) / 1000.0;
		// Marks elapsed out of ten: with a 10 s cooldown and 4000 ms left, left is 4.0 and gone is
		// round(10 * 0.6) = 6. A cooldown of 0 or less counts as fully elapsed, which avoids
		// dividing by zero.
		int gone = cooldownSeconds > 0 ? (int) Math.round(10 * (1 - left / cooldownSeconds)) : 10;
		StringBuilder bar = new StringBuilder("&a");
		for (int i = 0; i < 10; i++) {
			// The colour switches to red at index gone, so the marks before it stay green; when
			// gone is 10 no index matches and all ten are green.
			bar.append(i == gone ? "&c" : "").append("\u258C");
		}
		// For the example above this sends the name, six green and four red marks, then "4.0s" in
		// white.
		GadgetsMenu.getNMSManager().sendActionBar(getPlayer(), ChatUtil.format(name + " " + bar + " &f" + String.format("%.1f", left) + "s"));
	}

	public void resetCooldownBar() {
		// An empty message replaces the bar so that no stale cooldown stays shown.
		GadgetsMenu.getNMSManager().sendActionBar(getPlayer(), "");
	}
}
