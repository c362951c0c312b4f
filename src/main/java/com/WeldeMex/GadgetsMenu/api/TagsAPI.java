/*
 * Reads, writes and clears a player's chat tag prefix in that player's own YAML data file, and
 * checks the tags switch in the main config. Each call gets a fresh SettingsManager from
 * getPlayerData, and set saves to disk at once, so no per-player state is kept in memory here.
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.cosmetics.tags.TagManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.entity.Player;

public class TagsAPI {

	private static String tagsPrefix = ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu Prefix.Tags"));
	
	public static String getName() {
		return ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Tags"));
	}
	
	public static String getPlayerTag(Player player) {
		// Gives null both when the key is absent and when reading fails, so callers can't tell the
		// two apart.
		try {
			return SettingsManager.getPlayerData(player).getString("Tag.Prefix");
		} catch(Exception Ex) {
			Ex.printStackTrace();
		}
		return null;
    }
	
	public static void setPlayerTag(Player player, String prefix) {
		try {
			// The appended "&r" resets formatting after the tag, e.g. "&a[VIP]" is stored as
			// "&a[VIP]&r".
			SettingsManager.getPlayerData(player).set("Tag.Prefix", prefix + "&r");
		} catch(Exception Ex) {
			Ex.printStackTrace();
		}
	}
	
	public static void removePlayerTag(Player player) {
		// Setting the path to null deletes the key and saves the file; the glow entry here is
		// keyed by UUID, not by name.
		if (SettingsManager.getPlayerData(player).contains("Tag.Prefix")) {
			try {
				SettingsManager.getPlayerData(player).set("Tag.Prefix", null);
				if (TagManager.getTagsAddGlow().containsKey(player.getUniqueId())) {
					TagManager.getTagsAddGlow().remove(player.getUniqueId());
				}
			} catch(Exception Ex) {
				Ex.printStackTrace();
			}
		}
	}
	
	public static boolean disabledTags(Player player) {
		if (SettingsManager.getConfigFile().getBoolean("Disabled Cosmetics.Tags")) {
			player.sendMessage(ChatUtil.format(getPrefix() + "&cTag Features has been disabled!"));
			return true;
		}
		return false;
	}
	
	public static boolean isEnabledTags() {
		if (SettingsManager.getConfigFile().getBoolean("Disabled Cosmetics.Tags")) {
			return false;
		}
		return true;
	}
	
	public static String getPrefix() {
		return tagsPrefix;
	}
	
}
