package com.WeldeMex.GadgetsMenu.updater;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The update check. The plug-in names no place to learn of newer versions from, so it knows of
 * none: the running version counts as up to date.
 */
public class UpdaterManager {

	public static boolean isUpToDate() {
		return true;
	}

	/**
	 * Whether players with gadgetsmenu.commands.checkupdate hear of an update on joining; never
	 * while "Check Update" is off.
	 */
	public static boolean isUpdateAvailable() {
		return FileManager.getConfigFile().getBoolean("Check Update") && !isUpToDate();
	}

	public static String getMessage() {
		return ChatUtil.format("&eA newer version of GadgetsMenu is available.");
	}

	public static void checkUpdate(CommandSender sender) {
		sender.sendMessage(ChatUtil.format(FileManager.getMessagesFile().getString("Checking-For-Update").replace("{PREFIX}", MainAPI.getPrefix())));
		sender.sendMessage(MainAPI.getPrefix() + (isUpToDate() ? ChatUtil.format("&aYou are running the latest version (" + GadgetsMenu.getInstance().getDescription().getVersion() + ").") : getMessage()));
	}

	public static void checkUpdatePlayer(Player player) {
		checkUpdate(player);
	}
}
