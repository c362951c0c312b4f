/*
 * Handles the /mystery command and its tab completion. For a player it first stops if the world or
 * mystery boxes are disabled, then dispatches on the first argument. No argument or an unknown one
 * prints usage, create hands the sender a named ender chest, and give grants one box of a chosen
 * star quality to an online player. Senders that are neither players nor the console get a
 * coming-soon message, and the console gets no reply.
 */
package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MysteryBoxAPI;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Quality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MysteryBoxCommand implements CommandExecutor, TabCompleter {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// Each early check returns true, so Bukkit never prints the usage text from the plugin
			// description.
			if (MainAPI.disabledWorlds(player)) {
				return true;
			}
			if (MysteryBoxAPI.isMysteryBoxDisabled(player)) {
				return true;
			}
			if (args.length == 0) {
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery", true)) return true;
				player.sendMessage(ChatUtil.format("&e/mystery create &b- Give you an EnderChest."));
				player.sendMessage(ChatUtil.format("&e/mystery give <player> <star> <type|random> &b- Give a player Mystery Box."));
				return true;
			} else if (args[0].equalsIgnoreCase("create")) {
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery.create", true)) return true;
				ItemStack item = new ItemStack(Material.ENDER_CHEST, 1); 
				ItemMeta itemMeta = item.getItemMeta();
				itemMeta.setDisplayName(ChatUtil.format("&fMystery Vault"));
				item.setItemMeta(itemMeta);
				player.getInventory().addItem(item);
				player.sendMessage(ChatUtil.format("&ePlace it on ground!"));
				return true;
			} else if (args[0].equalsIgnoreCase("remove")) {
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery.remove", true)) return true;
			} else if (args[0].equalsIgnoreCase("give")) {
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery.give", true)) return true;
				// Four arguments are required (give, player, star, type), but only args[1] and
				// args[2] are read below; a shorter form prints the same usage as the bare
				// command.
				if (args.length < 4) {
					player.sendMessage(ChatUtil.format("&e/mystery create &b- Give you an EnderChest."));
					player.sendMessage(ChatUtil.format("&e/mystery give <player> <star> <type|random> &b- Give a player Mystery Box."));
					return true;
				}
				// Looks the name up among online players; null means nobody matched, and the
				// sender is told so.
				Player target = player.getServer().getPlayer(args[1]);
				if (target == null) {
					player.sendMessage(MessageType.PLAYER_NOT_FOUND.getFormatMessage());
					return true;
				}
				Quality quality;
				try {
					// The star number comes from args[2], e.g. /mystery give someone 3 random
					// parses 3; a non-numeric value throws NumberFormatException and ends with a
					// format message.
					quality = MysteryBoxAPI.getQualityByNumber(Integer.parseInt(args[2]));
				} catch (NumberFormatException ex) {
					player.sendMessage(MessageType.REQUIRED_NUMBER_FORMAT.getFormatMessage());
					return true;
				}
				// One box of that quality is credited through the target's player manager, and the
				// confirmation reports the quality's star value.
				GadgetsMenu.getPlayerManager(target).giveMysteryBoxes(quality, 1);
				player.sendMessage(ChatUtil.format("&eGave " + target.getName() + " a " + quality.getQuality() + " Star Mystery Box."));
				return true;
			} else {
				// Any unrecognised first argument is treated like no argument, with the same
				// permission and usage lines.
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery", true)) return true;
				player.sendMessage(ChatUtil.format("&e/mystery create &b- Give you an EnderChest."));
				player.sendMessage(ChatUtil.format("&e/mystery give <player> <star> <type|random> &b- Give a player Mystery Box."));
				return true;
			}
		} else if (!(sender instanceof ConsoleCommandSender)) {
			sender.sendMessage(MessageType.COMING_SOON.getFormatMessage());
			return true;
		} return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		List<String> completes;
        // Only the first argument is completed, e.g. cr gives [create], G gives [give], and an
        // empty argument gives both.
        if (args.length == 1) {
          completes = new ArrayList<String>();
          // Only create and give are offered. A typed remove is still handled by onCommand.
          ArrayList<String> List = new ArrayList<String>();
          List.add("create");
          List.add("give");
          	if (!(args[0].equals(""))) {
            	for (String complete : List) {
            		if (complete.toLowerCase().startsWith(args[0].toLowerCase()))
            		completes.add(complete);
            	}
            } else {
            	for (String complete : List) {
            		completes.add(complete);
            	}
            }
          Collections.sort(completes);
          return completes;
        }
		// Returning null for later arguments lets Bukkit use its default completion, which lists
		// online player names.
		return null;
	}
}
