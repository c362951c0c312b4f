package com.WeldeMex.GadgetsMenu.utils;

import org.bukkit.ChatColor;

public class ChatUtil {
    /**
     * Turns '&' colour codes from config text into Minecraft colour codes.
     */
    public static String format(String string){
		return ChatColor.translateAlternateColorCodes('&', string);
    }

    /**
     * The text with its '&' colour codes and Minecraft colour codes removed.
     */
    public static String stripColor(String string){
		return ChatColor.stripColor(format(string));
    }
}
