/*
 * Maps star numbers to mystery box qualities and reads the box's enabled flag from the config,
 * with a variant that also tells the player when the box is off.
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Quality;

import org.bukkit.entity.Player;

public class MysteryBoxAPI {
	
	/**
	 * Numbers 1 to 5 map to the matching star quality. Any other number, such as 0 or 7, falls
	 * back to ONE_STAR.
	 */
	public static Quality getQualityByNumber(int quality) {
		if(quality == 1) {
			return Quality.ONE_STAR;
		}
		else if(quality == 2) {
			return Quality.TWO_STAR;
		}
		else if(quality == 3) {
			return Quality.THREE_STAR;
		}
		else if(quality == 4) {
			return Quality.FOUR_STAR;
		}
		else if(quality == 5) {
			return Quality.FIVE_STAR;
		}
		return Quality.ONE_STAR;
	}
	
	public static boolean isMysteryBoxEnabled() {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Enabled")) {
			return true;
		}
		else {
			return false;
		}
	}

	public static boolean isMysteryBoxDisabled(Player player) {
		if(!isMysteryBoxEnabled()) {
			player.sendMessage(MessageType.MYSTERY_BOX_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}

}
