package com.WeldeMex.GadgetsMenu.log;

import org.bukkit.Bukkit;

public class LoggerManager {

	/**
	 * Prints the message, colour codes and all, on the server console.
	 */
	public static void consoleMessage(String message) {
		Bukkit.getConsoleSender().sendMessage(message);
	}
}
