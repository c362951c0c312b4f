/*
 * Handles a player's pet command. It checks the world and whether pets are disabled, and a "name"
 * subcommand then joins the remaining arguments into a name. The name is held to 25 characters and
 * requires an activated pet before it is echoed and passed to PetAPI.renamePet. Console senders
 * get no action, and any other sender gets a coming-soon message. Tab completion offers the single
 * subcommand "name", filtered by case-insensitive prefix.
 */
package com.WeldeMex.GadgetsMenu.Commands;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.PetAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class PetNameCommand implements CommandExecutor, TabCompleter {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//********* Player ***********//
		if (sender instanceof Player) {
			Player player = (Player) sender;

			// A true result from either check ends handling with no further output from this
			// method.
			if (MainAPI.disabledWorlds(player)) {
				return true;
			}
			if (PetAPI.isPetsDisabled(player)) {
				return true;
			}

			if (args.length == 0) {
				player.sendMessage(ChatUtil.format("&e/gpet name <name> &b- Rename your pet."));
				return true;
			}

			if (args[0].equalsIgnoreCase("name")) {
				if (MainAPI.noPermission("gadgetsmenu.namepet", MainAPI.getPrefix(), player)) {
					return true;
				}
				if (args.length < 2) {
					player.sendMessage(ChatUtil.format("&e/gpet name <name> &b- Rename your pet."));
					return true;
				}
				// Arguments from index 1 on are joined with single spaces, so "/gpet name Fluffy
				// Bun" builds "Fluffy Bun " and the trailing space is trimmed below.
				String name = "";
				for (int x = 1; x < args.length; x++) {
					String temp = args[x] + " ";
					name += temp;
				}

				if (name.endsWith(" ")) {
					name = name.substring(0, name.length() - 1);
				}

				// Length is counted on the raw text, including any & color codes, since the name
				// is not formatted here.
				if (name.length() > 25) {
					player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Pet Name Too Long")));
					return true;
				}
				// The activated-pet map is keyed by player name, and without an entry there is no
				// pet to rename.
				if (!PetAPI.getActivatedPet().containsKey(player.getName())) {
					player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.No Pet Spawned")));
					return true;
				}
				player.sendMessage("" + name);
				PetAPI.renamePet(player, name);
				return true;

			} else {
				player.sendMessage(ChatUtil.format("&e/gpet name <name> &b- Rename your pet."));
			}
			return true;

			//******** Console **********//
		} else if (sender instanceof ConsoleCommandSender) {
			return true;
		}
		// Reached only by senders that are neither players nor the console, such as command
		// blocks.
		sender.sendMessage(ChatUtil.format(getPlugin().consoleprefix + "&cComing soon!"));
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Returning null for later arguments leaves completion to Bukkit's default, which suggests
		// online player names.
		if (args.length == 1) {
			ArrayList<String> completes = new ArrayList<String>();
			ArrayList<String> List = new ArrayList<String>();
			List.add("name");
			// An empty first argument lists every option; otherwise only options starting with the
			// typed text, ignoring case, are kept, so "N" gives "name".
			if (!args[0].equals("")) {
				for (String complete : List) {
					if (complete.toLowerCase().startsWith(args[0].toLowerCase())) {
						completes.add(complete);
					}
				}
			} else {
				for (String complete : List) {
					completes.add(complete);
				}
			}
			Collections.sort(completes);
			return completes;
		} else {
			return null;
		}
	}

	private static Main getPlugin() {
		return Main.GadgetsMenu;
	}
}
