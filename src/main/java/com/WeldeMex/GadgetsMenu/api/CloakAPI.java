package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakManager;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.entity.Player;

/**
 * Static helpers for the Cloaks cosmetic, covering equipping, removal and the config switches.
 */
public class CloakAPI {

	public static String getName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Cloaks"));
	}

	/** Equip a Cloak to a player.
	 * 
	 * @param player
	 * @param cloakType
	 */
	public static void equipCloak(Player player, CloakType cloakType) {
		// valueOf finds the type by its name, so this equips the given type.
		CloakType.valueOf(cloakType.getName()).equip(player);
	}
	
	/** Remove Cloak from a Player.
	 * 
	 * @param player
	 * @param removeFromDatabase
	 */
	public static void removeCloak(Player player, boolean removeFromDatabase) {
		
		GadgetsMenu.getPlayerManager(player).removeCloak();
		
		if(CloakManager.getSelectedCloak().containsKey(player.getUniqueId())) 
			CloakManager.getSelectedCloak().remove(player.getUniqueId());
		
		// With false only the in-memory selection is cleared, and the stored selection survives
		// for the next load.
		if(removeFromDatabase)
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedCloak();
	}
	
	/**	Check if Cloaks Cosmetic are disabled in the config, and tell the Player if so.
	 * 
	 * @param player
	 * @return boolean
	 */
	public static boolean isCloaksDisabled(Player player) {
		// Tells the player only when the cosmetic is disabled. isCloaksEnabled checks the same key
		// without messaging.
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Cloaks")) {
			player.sendMessage(MessageType.CLOAK_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}
	
	/** Check if Cloaks Cosmetic are enabled in the config.
	 * 
	 * @return boolean
	 */
	public static boolean isCloaksEnabled() {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Cloaks")) {
			return false;
		}
		return true;
	}
	
	/** Check if Purchase Cosmetics and Purchase Cloaks is enabled in the config.
	 * 
	 * @return boolean
	 */
	public static boolean isPurchaseCloakEnabled() {
		// True only when both the cloak flag and the global purchase switch are on.
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Cloaks") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}
		return false;
	}
	
	/** Check if Cloaks can be found in the Mystery box and the Mystery box is enabled.
	 * 
	 * @return boolean
	 */
	public static boolean canBeFound() {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Cloaks") && MysteryBoxAPI.isMysteryBoxEnabled()) {
			return true;
		}
		return false;
	}
}
