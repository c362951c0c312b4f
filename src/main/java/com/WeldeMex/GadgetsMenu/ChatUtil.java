package com.WeldeMex.GadgetsMenu;

import org.bukkit.ChatColor;

public class ChatUtil {
    /**
     * Turns '&' colour codes from config text into Minecraft colour codes.
     */
    public static String format(String string){
		return ChatColor.translateAlternateColorCodes('&', string);
    }
}
